/*
 * Hosts a photo picker screen that switches between device, Facebook and Instagram photo sources,
 * passes user actions to a GalleryPresenter and carries out the presenter's view commands. On
 * creation it reads the order item and basket order from the launching intent, lays out the three
 * source buttons, then checks storage permissions. The presenter is initialized either at once
 * when both permissions are held, or after the permission result arrives. Each show...Gallery
 * method marks one button selected and swaps the matching fragment into the container under a tag.
 * That stored tag is the shared state through which later selection updates, reloads and busy
 * checks reach the current fragment via FragmentCallback.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.activity.ComponentActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.GalleryFragmentListener;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery.GalleryDeviceFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery.GalleryFacebookFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery.GalleryInstagramFragment;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends ComponentActivity<GalleryPresenter> implements GalleryView, GalleryFragmentListener {
    /**
     * Intent extra keys written by createIntent and read back in onCreate; both sides must use the
     * same key for the order item and basket order to arrive.
     */
    private static final String EXTRA_GALLERY_PROPERTIES = "com.taltaria.photoprinting.gallery_properties_extra";
    private static final String EXTRA_BASKET_ITEM = "com.taltaria.photoprinting.basket_item_extra";
    /**
     * Used for every storage permission request made here, from both checkPermissions and
     * requestStoragePermissions, and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 246;
    /**
     * Shared by the photo preview and the preview warning screens, so onActivityResult treats a
     * return from either one the same way.
     */
    private static final int REQUEST_CODE_IMAGE_PREVIEW = 256;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.image_btn_device)
    AppCompatImageView mButtonDevice;

    @BindView(R.id.image_btn_facebook)
    AppCompatImageView mButtonFacebook;

    @BindView(R.id.image_btn_instagram)
    AppCompatImageView mButtonInstagram;

    @BindView(R.id.text_toolbar_title)
    AppCompatTextView mToolbarTitle;

    @BindView(R.id.button_upload)
    AppCompatButton mButtonUpload;

    /**
     * Tag of the fragment last placed by replaceFragment. It stays null until a source is first
     * shown, and every fragment lookup below goes through it.
     */
    private String fragmentTag = null;

    /**
     * Read from the launching intent in onCreate. Its variant id, width and finish feed presenter
     * initialization, and the whole object is passed on to both preview screens.
     */
    private OrderItem galleryProperties;
    private Order basketItem;

    /**
     * Current grant state. checkPermissions rebuilds it, onRequestPermissionsResult updates it per
     * permission, and requestStoragePermissions asks only for the ones still false.
     */
    private boolean readPermissionGranted = false;
    private boolean writePermissionGranted = false;

    @Override
    protected void initViews() {

        getComponent().inject(this);
    }

    /**
     * Both objects are stored as parcelable extras. galleryProperties must not be null, because
     * permission handling later calls its getters to initialize the presenter.
     */
    public static Intent createIntent(BaseActivity activity,
                                      OrderItem galleryProperties,
                                      Order basketItem) {
        Intent intent = new Intent(activity, GalleryActivity.class);

        intent.putExtra(EXTRA_GALLERY_PROPERTIES, galleryProperties);
        intent.putExtra(EXTRA_BASKET_ITEM, basketItem);

        return intent;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // setNavigationBarColor exists only from API 21, so older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.blur));
        }

        super.onCreate(savedInstanceState);

        // Extras are read before checkPermissions runs, because that call may initialize the
        // presenter immediately using them.
        galleryProperties = getIntent().getParcelableExtra(EXTRA_GALLERY_PROPERTIES);
        basketItem = getIntent().getParcelableExtra(EXTRA_BASKET_ITEM);

        setupButtons();
        checkPermissions();
    }

    @Override
    protected void onResume() {
        getPresenter().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code from either preview screen, including a cancel, makes the presenter
        // reload the order; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_PREVIEW:
                getPresenter().loadOrder();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array leaves both flags as they were. Otherwise each returned
            // permission updates its own flag by matching its name, not its position, so a request
            // for write alone still lands in the write flag.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        readPermissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        writePermissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
            }

            // The presenter gets the first say through onPermissionsResult. Only when that returns
            // false is it initialized with the current flags and order data, so initialize can run
            // again on each returned request.
            if (!getPresenter().onPermissionsResult(readPermissionGranted, writePermissionGranted)) {
                getPresenter().initialize(
                        readPermissionGranted,
                        writePermissionGranted,
                        galleryProperties.getVariantId(),
                        galleryProperties.getWidthMm(),
                        galleryProperties.getFinish(),
                        basketItem
                );
            }
        }
    }

    @Override
    public void showDeviceGallery() {
        // The selected states set here are what the click guards read to ignore a tap on the
        // source that is already shown.
        mButtonDevice.setSelected(true);
        mButtonFacebook.setSelected(false);
        mButtonInstagram.setSelected(false);

        // Replacing under the fragment's TAG also updates fragmentTag, so later lookups reach this
        // fragment.
        replaceFragment(GalleryDeviceFragment.newInstance(), GalleryDeviceFragment.TAG);
    }

    @Override
    public void showFacebookGallery() {
        mButtonDevice.setSelected(false);
        mButtonFacebook.setSelected(true);
        mButtonInstagram.setSelected(false);

        replaceFragment(GalleryFacebookFragment.newInstance(), GalleryFacebookFragment.TAG);
    }

    @Override
    public void showInstagramGallery() {
        mButtonDevice.setSelected(false);
        mButtonFacebook.setSelected(false);
        mButtonInstagram.setSelected(true);

        replaceFragment(GalleryInstagramFragment.newInstance(), GalleryInstagramFragment.TAG);
    }

    @Override
    public void updateFragmentSelection(boolean isChecked, int position, int fragmentHashCode) {

        // Finds the current fragment by the stored tag and forwards the change only when it
        // implements FragmentCallback; otherwise the call is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment != null && fragment instanceof FragmentCallback) {

            ((FragmentCallback) fragment).updateSelection(isChecked, position, fragmentHashCode);
        }
    }

    @Override
    public void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    @Override
    public void refreshFragment() {

        // Uses the same lookup as updateFragmentSelection: a fragment that is missing or lacks
        // FragmentCallback is not reloaded.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment != null && fragment instanceof FragmentCallback) {

            ((FragmentCallback) fragment).reloadPhotos();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    protected int getNavigationIconRes() {
        return R.drawable.ic_back_dark;
    }

    @Override
    public void openPhotoPreview() {
        // Opened for a result under REQUEST_CODE_IMAGE_PREVIEW. Product, size and order are read
        // from the presenter at the moment of the call.
        getNavigator().openScreenForResult(PhotoPreviewActivity.createIntent(
                this,
                getPresenter().getProduct(),
                getPresenter().getProductSize(),
                galleryProperties,
                getPresenter().getOrder()), REQUEST_CODE_IMAGE_PREVIEW);
    }

    @Override
    public void openPreviewWarning(ArrayList<ProductItem> productItems, ArrayList<Integer> ids) {
        // Uses the same request code as the photo preview, so returning from the warning screen
        // also reloads the order. The given items and ids are passed through together with the
        // presenter's product and order.
        getNavigator().openScreenForResult(PreviewWarningActivity.createIntent(
                this,
                getPresenter().getProduct(),
                getPresenter().getProductSize(),
                productItems,
                ids,
                galleryProperties,
                getPresenter().getOrder()), REQUEST_CODE_IMAGE_PREVIEW);
    }

    /**
     * Every close callback below only finishes the activity, so which one the presenter calls
     * makes no difference here.
     */
    @Override
    public void closeOnUploadStarted() {
        finish();
    }

    @Override
    public void closeOnUploadFailed() {
        finish();
    }

    @Override
    public void closeOnUploadCancelled() {
        finish();
    }

    @Override
    public void closeOnUploadSucceeded() {
        finish();
    }

    @Override
    public void closeOnDismiss() {
        finish();
    }

    @Override
    public void closeOnComplete() {
        finish();
    }

    // The arguments are ignored; the stored grant state decides what is requested.
    @Override
    public void requestStoragePermissions(boolean read, boolean write) {
        // Example: with read already granted and write not, only WRITE_EXTERNAL_STORAGE is
        // requested. With both granted nothing is requested, and no permission result callback
        // follows.
        List<String> arrayList = new ArrayList<>();

        if (!readPermissionGranted) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!writePermissionGranted) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        String[] permissions = arrayList.toArray(new String[arrayList.size()]);

        if (permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void setPhotoChecked(ImageSourceType sourceType, int position, int viewHashCode, boolean isChecked) {
        getPresenter().toggleSelection(sourceType, position, viewHashCode, isChecked);
    }

    @Override
    public void requestGalleryAccess() {
        getPresenter().requestStoragePermission();
    }

    @Override
    public List<TranslationBundle> getItems(ImageSourceType type) {
        return getPresenter().getSources(type);
    }

    @Override
    public void setAlbums(List<TranslationBundle> items, ImageSourceType imageSourceType) {
        getPresenter().setSources(items, imageSourceType);
    }

    @OnClick(R.id.button_upload)
    protected void onUploadButtonClick() {
        // Reached through the generated view binding's debouncing listener; what happens next is
        // decided by the presenter.
        getPresenter().requestPermissionToContinue();
    }

    private void replaceFragment(BaseFragment fragment, String tag) {

        // Stored first so that all later lookups go by the tag of the newly placed fragment.
        fragmentTag = tag;

        // getPadding supplies the container view id. A zero id stops here with an exception
        // instead of reaching the transaction.
        int id = getPadding();

        if (id == 0) {
            throw new RuntimeException("Layout resource id should be provided. Check the method description");
        }

        // replace removes whatever fragment is in the container and adds this one under the tag;
        // commit schedules the change rather than running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(id, fragment, fragmentTag)
                .commit();
    }

    private void checkPermissions() {

        // Flags are reset so they reflect only this check, then set true for each permission
        // already held.
        readPermissionGranted = false;
        writePermissionGranted = false;

        List<String> arrayList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            readPermissionGranted = true;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            writePermissionGranted = true;
        }

        String[] permissions = arrayList.toArray(new String[arrayList.size()]);

        // If anything is missing, initialization waits for onRequestPermissionsResult. Otherwise
        // both flags are true and the presenter is initialized right away.
        if (permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            getPresenter().initialize(
                    writePermissionGranted,
                    readPermissionGranted,
                    galleryProperties.getVariantId(),
                    galleryProperties.getWidthMm(),
                    galleryProperties.getFinish(),
                    basketItem
            );
        }
    }


    private void setupButtons() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        // Example: a 1080 px wide screen with 180 px buttons gives (1080 - 540) / 4 = 135 px. Each
        // button gets 135 px on its left, which leaves 135 px after the last one.
        float buttonSize = getResources().getDimension(R.dimen.gallery_content_selection_buutton_size);
        // Spreads the three source buttons evenly across the screen width.
        int leftMargin = (int) ((deviceWidth - buttonSize * 3f) / 4);

        // Density comes from the system resources rather than this activity's. At a density of
        // 2.625, dp8 is (int) 21.0 = 21 px of top and bottom margin.
        float dpi = Resources.getSystem().getDisplayMetrics().density;

        int dp8 = (int) (dpi * 8f);

        setButtonMargins(mButtonDevice, leftMargin, dp8);
        setButtonMargins(mButtonFacebook, leftMargin, dp8);
        setButtonMargins(mButtonInstagram, leftMargin, dp8);

        // These handlers route taps through guards that skip a source already selected, or any tap
        // while the current fragment reports busy.
        mButtonDevice.setOnClickListener(this::onDeviceButtonClick);
        mButtonFacebook.setOnClickListener(this::onFacebookButtonClick);
        mButtonInstagram.setOnClickListener(this::onInstagramButtonClick);

        mButtonUpload.setText(translateResource(R.string.lbl_gallery_upload));
    }

    private void onDeviceButtonClick(View v) {

        // The presenter is asked to switch only to a source that is not already shown, and only
        // while the current fragment is not busy.
        if (!isFragmentBusy() && !mButtonDevice.isSelected()) {
            getPresenter().selectDevice();
        }
    }

    private void onFacebookButtonClick(View v) {

        if (!isFragmentBusy() && !mButtonFacebook.isSelected()) {
            getPresenter().selectFacebook();
        }
    }

    private void onInstagramButtonClick(View v) {

        if (!isFragmentBusy() && !mButtonInstagram.isSelected()) {
            getPresenter().selectInstagram();
        }
    }

    private void setButtonMargins(View view, int leftMargin, int dp8) {
        // The cast assumes each button sits directly in a LinearLayout; any other parent throws
        // ClassCastException. The right margin stays 0, so spacing comes from the left margins
        // alone.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        layoutParams.setMargins(leftMargin, dp8, 0, dp8);

        view.setLayoutParams(layoutParams);
    }

    /**
     * With no current fragment, or one without FragmentCallback, nothing counts as busy, so taps
     * go through.
     */
    private boolean isFragmentBusy() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment != null && fragment instanceof FragmentCallback) {
            return ((FragmentCallback) fragment).isBusy();
        } else {
            return false;
        }
    }

    @Override
    public int getPadding() {
        return R.id.fragment_container;
    }

    /**
     * Contract the current fragment must implement to receive selection changes, reload requests
     * and busy checks from the activity. Every lookup here skips a fragment that does not
     * implement it.
     */
    public interface FragmentCallback {
        void updateSelection(boolean isChecked, int position, int fragmentHashCode);

        void reloadPhotos();

        boolean isBusy();
    }
}
