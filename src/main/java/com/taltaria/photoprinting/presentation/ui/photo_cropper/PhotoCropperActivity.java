/*
 * Shows one photo in a ScalableImageView so the user can pan and zoom it inside a fixed crop box,
 * then returns the chosen scale and offsets to the caller. The caller passes geometry through
 * createIntent, and onCreate reads it back, places the crop box and apply button, and covers the
 * screen with a clickable overlay while Glide loads a rotated, size-capped bitmap. Once the bitmap
 * is shown, the overlay stops taking touches and the saved transform is applied again. Offsets
 * move between view pixels and original-image pixels through minImageScale, which onResourceReady
 * and onApplyClicked compute in the same way.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.ScalableImageView;
import com.taltaria.photoprinting.presentation.ui.view.transformation.RotateTransformation;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

public class PhotoCropperActivity extends BaseWindowActivity<PhotoCropperPresenter> implements PhotoCropperView {
    private static final String TAG = "PhotoCropperActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.image_view)
    ScalableImageView mImageView;

    @BindView(R.id.button_apply)
    ImageButton mApplyButton;

    @BindView(R.id.root_container)
    RelativeLayout mRootContainer;

    private String imageUrl;
    /**
     * Size of the source image in its own pixels, used only to compute minImageScale.
     */
    private int originalWidth;
    private int originalHeight;
    /**
     * imageHeight and imageWidth are the size of the crop box in view pixels.
     */
    private int imageHeight;
    private int imageWidth;
    /**
     * Zoom to restore on load; defaults to 1 when the extra is missing.
     */
    private float scaleFactor;
    private float translateX, translateY;
    private int screenWidth;
    private int viewHeight;
    private int availableHeight;
    /**
     * Passed as an offset inside the caller's view; onCreate turns it into the crop box's top in
     * this window.
     */
    private int imageTopMargin;
    /**
     * Added once in onCreate; blocks touches until the bitmap is shown.
     */
    private View overlayView;
    private int imageAngle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_cropper;
    }

    @Override
    protected int getBackgroundResId() {
        return R.color.navigation_bar_gray;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The keys here must match those read in onCreate. Translations go in as floats, but
     * onApplyClicked returns them under the same keys as ints.
     */
    public static Intent createIntent(BaseActivity target, String imageUrl, int originalWidth, int originalHeight,
                                      int imageHeight, int imageWidth, int viewHeight, int imageTopMargin,
                                      int imageAngle, float scaleFactor, float translateX,
                                      float translateY){
        final Intent intent = new Intent(target, PhotoCropperActivity.class);
        intent.putExtra("com.pettersonapps.taltaria.image_url_extra", imageUrl);
        intent.putExtra("com.taltaria.photoprinting.extra_original_width", originalWidth);
        intent.putExtra("com.taltaria.photoprinting.extra_original_height", originalHeight);
        intent.putExtra("com.pettersonapps.taltaria.extra_image_height", imageHeight);
        intent.putExtra("com.pettersonapps.taltaria.extra_image_width", imageWidth);
        intent.putExtra("com.pettersonapps.taltaria.extra_view_height", viewHeight);
        intent.putExtra("com.pettersonapps.taltaria.extra_image_top_margin", imageTopMargin);
        intent.putExtra("com.pettersonapps.taltaria.extra_image_angle", imageAngle);
        intent.putExtra("com.pettersonapps.taltaria.extra_scale_factor", scaleFactor);
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_x", translateX);
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_y", translateY);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window.setNavigationBarColor needs API 21 and Context.getColor(int) needs API 23, hence
        // the M check. It runs before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setNavigationBarColor(getColor(R.color.navigation_bar_gray));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        if(getSupportActionBar() != null){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
            getSupportActionBar().setTitle(translateResource(R.string.lbl_crop_image_crop_tool));
        }

        imageUrl = getIntent().getStringExtra("com.pettersonapps.taltaria.image_url_extra");
        originalWidth = getIntent().getIntExtra("com.taltaria.photoprinting.extra_original_width", 0);
        originalHeight = getIntent().getIntExtra("com.taltaria.photoprinting.extra_original_height", 0);
        imageHeight = getIntent().getIntExtra("com.pettersonapps.taltaria.extra_image_height", 0);
        imageWidth = getIntent().getIntExtra("com.pettersonapps.taltaria.extra_image_width", 0);
        viewHeight = getIntent().getIntExtra("com.pettersonapps.taltaria.extra_view_height", 0);
        imageTopMargin = getIntent().getIntExtra("com.pettersonapps.taltaria.extra_image_top_margin", 0);
        imageAngle = getIntent().getIntExtra("com.pettersonapps.taltaria.extra_image_angle", 0);
        scaleFactor = getIntent().getFloatExtra("com.pettersonapps.taltaria.extra_scale_factor", 1.0f);
        translateX = getIntent().getFloatExtra("com.pettersonapps.taltaria.extra_translate_x", 0.0f);
        translateY = getIntent().getFloatExtra("com.pettersonapps.taltaria.extra_translate_y", 0.0f);

        // Centres the crop box vertically within the caller's view height and adds the toolbar
        // height. For example, view 1000, box 600, margin 50 and action bar 56 give 50 + 200 + 56
        // = 306.
        imageTopMargin += (viewHeight - imageHeight) / 2 + ViewUtils.getActionBarSize(this);

        mImageView.setActionListener(new ScalableImageView.ActionListener() {

            @Override
            public void onTransformStarted() {
                mApplyButton.setEnabled(false);
            }

            @Override
            public void onTransformFinished() {
                mApplyButton.setEnabled(true);
            }
        });

        // Places the apply button midway between the crop box's bottom and the screen's bottom.
        // With screen 1920, box 600 and top 306: 906 + (1920 - 906) / 2 = 1413.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mApplyButton.getLayoutParams();
        int intermediateHeight = imageHeight + imageTopMargin;
        int spaceHeightBetweenBitmapAndScreenButton = screenHeight - intermediateHeight;
        int topMargin = spaceHeightBetweenBitmapAndScreenButton / 2 + intermediateHeight;
        params.topMargin = topMargin;

        screenWidth = size.x;
        availableHeight = size.y - ViewUtils.getStatusBarHeight(this);

        // Centres the box horizontally using integer division: with screen 1080 and box 800, left
        // is 540 - 400 = 140.
        int left = screenWidth / 2 - imageWidth / 2;
        int top = imageTopMargin;

        addOverlay();
        // Caps the decoded size at 1.9 times the box's longer side (800x600 gives 1520). The count
        // of 3 allows up to four loads in total.
        loadBitmap(left, top , (int)(Math.max(imageHeight, imageWidth) * 1.9), 3);

    }

    /**
     * DATA disk caching keeps the source bytes so a retry decodes again without fetching again.
     * skipMemoryCache keeps the large bitmap out of Glide's memory cache.
     */
    private void loadBitmap(final int left, final int top, final int maxSize, final int attempt) {
        GlideRequestsProvider.getGlideRequests(this)
                .asBitmap()
                .load(imageUrl)
                .transform(new RotateTransformation(imageAngle))
                .override(maxSize)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        System.gc();
                        super.onLoadStarted(placeholder);
                        setProgressVisible(true);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Takes the larger of the two ratios so the bitmap covers the box on both
                        // axes. A 1000x1500 bitmap in an 800x600 box gives max(0.8, 0.4) = 0.8, so
                        // the width fits and the height of 1200 overflows the box.
                        float bitmapWidth = bitmap.getWidth();
                        float bitmapHeight = bitmap.getHeight();
                        float scaleW = imageWidth / bitmapWidth;
                        float scaleH = imageHeight / bitmapHeight;
                        float scaleRatioToPrintWidth = Math.max(scaleW, scaleH);

                        // Original pixels per view pixel on the tighter axis: a 4000x3000 original
                        // with an 800x600 box gives min(5, 5) = 5.
                        float minImageScale = Math.min((float) originalWidth / imageWidth,
                                (float) originalHeight / imageHeight);
                        Matrix matrix = new Matrix();
                        matrix.set(mImageView.getImageMatrix());

                        // Scales about the origin and only then translates, so the bitmap's
                        // top-left lands exactly on the crop box corner. Translating first would
                        // scale the offset as well.
                        matrix.postScale(scaleRatioToPrintWidth, scaleRatioToPrintWidth, 0, 0);
                        matrix.postTranslate(left, top);

                        mImageView.setCropBounds(left, top, left + imageWidth, top + imageHeight);

                        mImageView.setImageMatrix(matrix);
                        mImageView.setImageBitmap(bitmap);
                        // Saved offsets arrive in original pixels and are divided back into view
                        // pixels: translateX 500 with minImageScale 5 gives 100.
                        mImageView.setTransform(scaleFactor, translateX / minImageScale, translateY / minImageScale);
                        // The overlay stays in the layout but no longer consumes touches.
                        overlayView.setClickable(false);
                        setProgressVisible(false);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.e("OUT OF MEMMORY", "ATTEMPT: " + attempt);
                        if(attempt > 0){
                            System.gc();
                            loadBitmap(left, top , maxSize, attempt - 1);
                        } else {
                            showLoadError("Cannot load bitmap");
                        }
                    }
                });
    }

    /**
     * Leaves through onBackPressed without setResult, so the caller receives RESULT_CANCELED.
     */
    private void showLoadError(String message) {
        Toast.makeText(this, "Cannot load image: " + message, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * A full-size view below the toolbar that swallows touches aimed at the image while loading.
     */
    private void addOverlay(){
        if(overlayView == null){
            overlayView = new View(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.toolbar);
            overlayView.setLayoutParams(params);
            overlayView.setClickable(true);
        }

        mRootContainer.addView(overlayView);
    }

    /**
     * Finishes directly instead of calling super, so that the fade-out exit animation can be
     * applied.
     */
    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    /**
     * Negative offsets are clamped to 0 before being converted into original pixels. The bottom
     * corner is the top-left plus the visible box size in original pixels. With offset 100, zoom
     * 2, minImageScale 5 and width 800: x is 500 and bottom x is 500 + 400 × 5 = 2500.
     */
    @OnClick(R.id.button_apply)
    public void onApplyClicked(){
        float minImageScale = Math.min((float) originalWidth / imageWidth,
                (float) originalHeight / imageHeight);
        int translationX = Math.round(mImageView.getTransitionX() > 0 ? mImageView.getTransitionX() * minImageScale : 0);
        int translationY = Math.round(mImageView.getTransitionY() > 0 ? mImageView.getTransitionY() * minImageScale : 0);

        int bottomTranslationX = Math.round(translationX + (imageWidth / mImageView.getScaleFactor()) * minImageScale);
        int bottomTranslationY = Math.round(translationY + (imageHeight / mImageView.getScaleFactor()) * minImageScale);
        Intent intent = new Intent();
        intent.putExtra("com.pettersonapps.taltaria.extra_scale_factor", mImageView.getScaleFactor());
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_x", translationX);
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_y", translationY);
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_bottom_x", bottomTranslationX);
        intent.putExtra("com.pettersonapps.taltaria.extra_translate_bottom_y", bottomTranslationY);

        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Clears Glide's memory cache every time the screen stops.
     */
    @Override
    public void onStop() {
        Glide.get(this).clearMemory();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops the image view's hold on the large bitmap before the activity goes away.
        mImageView.setImageDrawable(null);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
