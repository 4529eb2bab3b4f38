/*
 * The view side of the device gallery. One RecyclerView switches between a two-column album grid
 * and a three-column photo grid as GalleryDevicePresenter drives it through DeviceGalleryView
 * calls. Album data and check state belong to the host Activity, reached through the
 * GalleryFragmentListener captured in onAttach. The fragment fetches albums from the host and
 * sends photo check changes back to it. Clicks on albums, photos, the two tabs and the enable
 * button go to the presenter or the host. restoreState needs the listener from onAttach, since
 * bindTexts calls it with no null check.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.adapters.AlbumAdapter;
import com.taltaria.photoprinting.presentation.ui.gallery.adapters.PhotoAdapter;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.GalleryFragmentListener;

import java.util.List;

/**
 * Class to show device gallery
 */
public class GalleryDeviceFragment extends BaseFragment<GalleryDevicePresenter>
        implements Translator, GalleryActivity.FragmentCallback, AlbumAdapter.OnAlbumClickListener,
        PhotoAdapter.OnPhotoListener, DeviceGalleryView
{
    public static final String TAG = "GalleryDeviceFragment";

    @BindView(R.id.txt_albums)
    AppCompatTextView mTxtAlbums;

    @BindView(R.id.txt_photos)
    AppCompatTextView mTxtPhotos;

    @BindView(R.id.recycler_gallery)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_placeholder)
    LinearLayout mLayoutPlaceholder;

    @BindView(R.id.button_enable_gallery)
    AppCompatButton mButtonEnableGallery;

    @BindView(R.id.text_access_description)
    AppCompatTextView mTextAccessDescription;

    @BindView(R.id.layout_content)
    RelativeLayout mLayoutContent;

    /**
     * The host Activity, cast in onAttach. It is the source of albums, translations and check
     * state.
     */
    private GalleryFragmentListener listener;
    private AlbumAdapter albumAdapter;
    private PhotoAdapter photoAdapter;

    /**
     * First visible album index, saved when switching to photos and scrolled back to when albums
     * are shown again.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private boolean accessGranted;

    public static BaseFragment newInstance()
    {
        return new GalleryDeviceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_device;
    }

    @Override
    protected void initViews() {
        // Runs the component's injector, which sets the presenter through
        // GalleryDeviceFragment_MembersInjector.
        getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here with a message naming the
            // context.
            listener = (GalleryFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement GalleryFragmentListener");
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        bindTexts();
        // Labels are set first, then loadData calls back into getSelectedPhotos and the show
        // methods below.
        getPresenter().loadData();
    }

    @Override
    public void showContent() {
        // Colours Albums aquamarine and Photos dark slate gray. The presenter calls this after the
        // album grid or a single album (index above 0) is shown.
        mTxtAlbums.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.aquamarine));
        mTxtPhotos.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.dark_slate_gray));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoading() {
        // The reverse colouring, with Photos highlighted. The presenter calls this after showing
        // bundle 0.
        mTxtAlbums.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.dark_slate_gray));
        mTxtPhotos.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.aquamarine));
    }

    @Override
    public List<TranslationBundle> getSelectedPhotos()
    {
        if (listener != null) {
            // Albums for the DEVICE source come from the host. A null result, including when no
            // host is attached, makes the presenter show the access placeholder.
            return listener.getItems(ImageSourceType.DEVICE);
        }
        return null;
    }

    @Override
    public void showAlbums(List<TranslationBundle> albums) {
        // A new two-column manager is set on each call, replacing the photo grid's manager.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The adapter is built once and reused. This fragment serves as both its Translator and
        // its click listener.
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(getContext(), this, this);
        }

        mRecyclerView.setPadding(dpToPx(8), 0, dpToPx(8), 0);

        albumAdapter.setAlbums(albums);
        mRecyclerView.setAdapter(albumAdapter);

        // Returns to the album that was in view before showPhotos replaced the grid.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            mRecyclerView.getLayoutManager().scrollToPosition(selectedPosition);
        }
    }

    @Override
    public void showPhotos(List<PhotoFile> photos) {
        // This must run before the manager is replaced, because it reads the first visible
        // position of the grid still in place. The cast assumes that grid is a GridLayoutManager.
        selectedPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(getContext(), this);
        }

        // Worked example at density 2.0: 15 dp becomes 30 px on the sides and 8 dp becomes 16 px
        // on top.
        mRecyclerView.setPadding(dpToPx(15), dpToPx(8), dpToPx(15), 0);

        photoAdapter.setPhotos(photos);
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onPhotoSelected(int album, int index, boolean isSelected) {
        if (listener != null) {
            // The presenter supplies the new state. This fragment only forwards it to the host for
            // the DEVICE source.
            listener.setPhotoChecked(ImageSourceType.DEVICE, album, index, isSelected);
        }
    }

    @Override
    public void showEmptyState() {
        // Shows the content layout and hides the access placeholder. loadData and reloadData call
        // this before any albums or photos are shown.
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Hides content and shows the placeholder with the enable-gallery button. loadData calls
        // this when no albums are available.
        mLayoutContent.setVisibility(View.GONE);
        mLayoutPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSelection(boolean isSelected, int album, int index) {
        if (photoAdapter != null) {
            // Only index is used. The cell at that position in the photo grid is rebound so its
            // check icon matches the photo's flag.
            photoAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void reloadPhotos() {
        getPresenter().reloadData();
    }

    @Override
    public boolean isBusy() {
        return accessGranted;
    }

    @Override
    public String translateResource(int resourceId) {
        if (listener != null) {
            // Returns null when no host is attached.
            return listener.translateResource(resourceId);
        }
        return null;
    }

    @Override
    public void onAlbumClick(int index, TranslationBundle album) {
        // The adapter position is passed on and the bundle argument is not used. The presenter
        // looks the album up by index.
        getPresenter().selectAlbum(index);
    }

    @Override
    public void onPhotoClick(int index, PhotoFile photo) {
        getPresenter().togglePhotoSelection(index);
    }

    @OnClick(R.id.layout_btn_albums)
    protected void onAlbumsButtonClick() {
        getPresenter().onAlbumsTabSelected();
    }

    @OnClick(R.id.layout_btn_photos)
    protected void onPhotosButtonClick() {
        getPresenter().onPhotosTabSelected();
    }

    @OnClick(R.id.button_enable_gallery)
    protected void onEnableGalleryClick() {
        if (listener != null) {
            listener.requestGalleryAccess();
        }
    }

    /**
     * Every label comes from the host's translations. listener must already be set.
     */
    private void bindTexts() {
        mTxtAlbums.setText(listener.translateResource(R.string.lbl_gallery_albums));
        mTxtPhotos.setText(listener.translateResource(R.string.lbl_gallery_photos));
        mTextAccessDescription.setText(listener.translateResource(R.string.lbl_gallery_access_description));
        mButtonEnableGallery.setText(listener.translateResource(R.string.lbl_gallery_btn_enable_gallery));
    }

    private int dpToPx(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
