/*
 * Fragment that shows Facebook albums and photos and acts as the FacebookGalleryView for its
 * presenter. One RecyclerView swaps layout manager, padding and adapter to switch between a
 * two-column album grid and a three-column photo grid. It keeps the album scroll position across
 * that switch. Album data, selection and label translation go through the host's
 * GalleryFragmentListener under ImageSourceType.FACEBOOK, while clicks and load-more go to the
 * presenter. Login runs through the SDK LoginButton, whose result returns via onActivityResult
 * into callbackManager.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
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

public class GalleryFacebookFragment extends BaseFragment<FacebookGalleryPresenter>
        implements Translator, GalleryActivity.FragmentCallback, AlbumAdapter.OnAlbumClickListener, PhotoAdapter.OnPhotoListener, FacebookGalleryView {

    @SuppressWarnings("unused")
    public static final String TAG = "GalleryFacebookFragment";

    @BindView(R.id.layout_content)
    RelativeLayout mLayoutContent;

    @BindView(R.id.recycler_gallery)
    RecyclerView mRecyclerView;

    @BindView(R.id.login_button)
    LoginButton mLoginButton;

    @BindView(R.id.txt_albums)
    AppCompatTextView mTxtAlbums;

    @BindView(R.id.layout_placeholder)
    LinearLayout mLayoutPlaceholder;

    @BindView(R.id.text_access_description)
    AppCompatTextView mTextAccessDescription;

    @BindView(R.id.text_button_login)
    AppCompatTextView mTextButtonLogin;

    /**
     * Host activity, cast in onAttach; album lists, selection changes and translated labels all go
     * through it.
     */
    private GalleryFragmentListener listener;

    // Facebook related
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    private AlbumAdapter albumsAdapter;
    private PhotoAdapter photosAdapter;
    /**
     * First visible album position saved by showPhotoGrid and restored by showAlbumGrid; -1 means
     * nothing is saved.
     */
    private int scrollPosition = -1;

    /**
     * Mirrors the last setProgressVisible call and is reported through isBusy.
     */
    private boolean loading;

    public static BaseFragment newInstance() {
        return new GalleryFacebookFragment();
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_facebook;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement GalleryFragmentListener; otherwise attaching fails with a
            // ClassCastException that names the context.
            listener = (GalleryFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement GalleryFragmentListener");
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        mTextButtonLogin.setText(listener.translateResource(R.string.lbl_gallery_btn_login_facebook));
        mTextAccessDescription.setText(listener.translateResource(R.string.lbl_gallery_access_facebook_description));

        // Both adapters must exist before start, since the presenter may draw the album grid at
        // once.
        albumsAdapter = new AlbumAdapter(getContext(), this, this);
        photosAdapter = new PhotoAdapter(getContext(), this);

        getPresenter().start();
    }

    /**
     * Each activity result goes to callbackManager before the superclass, which is how a login
     * started by LoginButton reaches the registered callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    // METHODS -------------------------------------------------------------------------------------

    @OnClick({R.id.button_login})
    protected void onLoginButtonClick() {
        // The layout's own login button forwards its click to the SDK LoginButton, which starts
        // the flow set up in showLoginButton.
        mLoginButton.performClick();
    }

    @OnClick({R.id.txt_albums})
    protected void onAlbumsButtonClick() {
        getPresenter().onAlbumsButtonClicked();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        loading = visible;
        super.setProgressVisible(visible);
    }

    @Override
    public void showLoginButton(FacebookCallback<LoginResult> callback) {
        mLayoutPlaceholder.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);

        // Requests the user_photos read permission and ties the login result to this fragment, so
        // it arrives through onActivityResult.
        mLoginButton.setReadPermissions("user_photos");
        mLoginButton.setFragment(this);
        mLoginButton.registerCallback(callbackManager, callback);
    }

    @Override
    public void showContent() {
        mLayoutPlaceholder.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);

        mTxtAlbums.setText(listener.translateResource(R.string.lbl_gallery_albums));
    }

    @Override
    public void setAlbumsEnabled(boolean enabled) {
        // Enabled means dark slate gray and clickable; disabled means aquamarine and not
        // clickable, as while the album grid is shown.
        if (enabled) {
            mTxtAlbums.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.dark_slate_gray));
            mTxtAlbums.setEnabled(true);
        } else {
            mTxtAlbums.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.aquamarine));
            mTxtAlbums.setEnabled(false);
        }
    }

    // ADAPTERS ------------------------------------------------------------------------------------

    @Override
    public void onAlbumClick(int albumIndex, TranslationBundle album) {
        getPresenter().openAlbum(albumIndex);
    }

    @Override
    public void onPhotoClick(int photoIndex, PhotoFile photo) {
        getPresenter().onPhotoClicked(photoIndex);
    }

    @Override
    public void onLoadMore() {
        // The photo adapter's load-more request is handled as a retry of the open album's fetch.
        getPresenter().retry();
    }

    // LOGIC ---------------------------------------------------------------------------------------

    @Override
    public List<TranslationBundle> getPhotoSources() {
        // Returns null without a listener, which the presenter treats as no cached albums.
        return listener != null ? listener.getItems(ImageSourceType.FACEBOOK) : null;
    }

    @Override
    public void setAlbums(List<TranslationBundle> albums) {
        if (listener != null) {
            listener.setAlbums(albums, ImageSourceType.FACEBOOK);
        }
    }

    @Override
    public void showAlbumGrid(List<TranslationBundle> albums) {
        // Detaching stops the photo grid's scroll listener from firing while albums are shown.
        photosAdapter.detachScrollListener(mRecyclerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        mRecyclerView.setAdapter(albumsAdapter);

        albumsAdapter.setAlbums(albums);
        // Scrolls back to where the album grid was before an album was opened.
        if (scrollPosition != -1) {
            mRecyclerView.getLayoutManager().scrollToPosition(scrollPosition);
        }
    }

    @Override
    public void showPhotoGrid() {
        // Puts the adapter in its loading state until showPhotos clears it.
        photosAdapter.setLoading(true);

        // Saved before the album layout manager is replaced, so showAlbumGrid can return to it.
        scrollPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setPadding(dpToPx(15), dpToPx(8), dpToPx(15), 0);
        mRecyclerView.setAdapter(photosAdapter);
        photosAdapter.attachScrollListener(mRecyclerView);
    }

    @Override
    public void showPhotos(List<PhotoFile> photos) {
        photosAdapter.setLoading(false);
        photosAdapter.setPhotos(photos);
    }

    @Override
    public void onPhotoSelected(int albumIndex, int photoIndex, boolean selected) {
        if (listener != null) {
            listener.setPhotoChecked(ImageSourceType.FACEBOOK, albumIndex, photoIndex, selected);
        }
    }

    /**
     * Only the row at photoIndex is rebound; albumIndex and selected are not used here.
     */
    @Override
    public void updateSelection(boolean selected, int albumIndex, int photoIndex) {
        if (photosAdapter != null) {
            photosAdapter.notifyItemChanged(photoIndex);
        }
    }

    @Override
    public void reloadPhotos() {
        // Delegates to refresh, which re-reads albums from the listener and redraws the current
        // grid.
        getPresenter().refresh();
    }

    @Override
    public boolean isBusy() {
        return loading;
    }

    private int dpToPx(float dps) {
        // Rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.0, so 23 px; 8dp
        // at density 2.0 gives 16.5, truncated to 16.
        return (int) (dps * getResources().getDisplayMetrics().density + 0.5f);
    }
}
