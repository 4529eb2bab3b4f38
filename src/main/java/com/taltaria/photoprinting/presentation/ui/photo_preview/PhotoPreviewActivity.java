/*
 * Shows the photos of one print order in a three-column grid and lets the user open each one in
 * the photo editor, add more photos, change the finish or put the order in the basket. The
 * activity only displays and forwards. onCreate hands the presenter either an existing basket item
 * or new order properties and then asks it to load the product. The presenter answers through
 * showPhotos, showError, showPreview, showProperties, close and showPhotoInfo. Returning from the
 * editor reloads the product so edits appear. The static hasAddedPhoto flag is shared by all
 * instances and hides the tap hint once any photo has been tapped, until clearPhotoAdded resets
 * it.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseStatusBarActivity;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.ImagesAdapter;

import java.util.List;

public class PhotoPreviewActivity extends BaseStatusBarActivity<PhotoPreviewPresenter> implements PhotoPreviewView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txt_tap_a_print)
    AppCompatTextView mTextTapAPrint;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView mTextTitle;
    @BindView(R.id.button_add_to_cart)
    AppCompatButton mButtonAddToCart;
    @BindView(R.id.recycler_photo_preview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_tap_a_print)
    LinearLayout mLayoutTapAPrint;
    @BindView(R.id.radio_finish)
    RadioGroup mFinishRadioGroup;
    @BindView(R.id.layout_change_finish)
    LinearLayout mLayoutFinish;
    @BindView(R.id.text_change_a_finish_label)
    AppCompatTextView mTextChangeFinish;

    /**
     * Rebuilt on each showPhotos call; the click listeners read items from it by adapter position.
     */
    private ImagesAdapter imagesAdapter;
    /**
     * Static, so it outlives this activity instance; onPhotoClicked sets it, only clearPhotoAdded
     * clears it, and onCreate reads it to decide whether the tap hint shows.
     */
    private static boolean hasAddedPhoto;
    private FirebaseAnalytics analytics;
    /**
     * Intent extra keys; createIntent writes them, and onCreate and onActivityResult read them
     * back.
     */
    private static final String EXTRA_PRODUCT = "com.taltaria.photoprinting.photo_preview_product_extra";
    private static final String EXTRA_PRODUCT_SIZE = "com.taltaria.photoprinting.photo_preview_product_size_extra";
    private static final String EXTRA_PROPERTIES = "com.taltaria.photoprinting.photo_preview_properties_extra";
    private static final String EXTRA_BASKET_ITEM = "com.taltaria.photoprinting.photo_preview_basket_item_extra";

    /**
     * Guards showPreview so only one editor is launched per start of this activity; onStart clears
     * it when the user comes back.
     */
    private boolean editorLaunched;

    /**
     * onCreate treats a non-null basketItem as editing an existing basket entry and ignores
     * properties in that case; properties are used only when basketItem is null.
     */
    public static Intent createIntent(BaseActivity context, ProductDetails product, CanvasSpec productSize, OrderItem properties, Order basketItem) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_PRODUCT_SIZE, productSize);
        intent.putExtra(EXTRA_PROPERTIES, properties);
        intent.putExtra(EXTRA_BASKET_ITEM, basketItem);
        return intent;
    }
    /**
     * Resets the shared tap-hint flag so the next preview screen shows the hint again.
     */
    public static void clearPhotoAdded(){
       hasAddedPhoto = false;
    }
    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //StatusBar change Color
            if (Build.VERSION.SDK_INT >= 21) {
                // setStatusBarColor exists only from API 21, so older devices keep the theme
                // colour.
                Window window = this.getWindow();
                window.setStatusBarColor(this.getResources().getColor(R.color.white));
            }
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setStaticTexts();
        // With a basket item, the finish chooser is shown, the tap hint is hidden and the
        // presenter rebuilds properties from the item. With only properties, this is a new order:
        // the chooser is hidden and hasAddedPhoto decides the hint. If both are null, neither
        // layout is touched.
        Order basketItem = getIntent().getParcelableExtra(EXTRA_BASKET_ITEM);
        OrderItem properties = getIntent().getParcelableExtra(EXTRA_PROPERTIES);
        if (basketItem != null) {
            mLayoutFinish.setVisibility(View.VISIBLE);
            mLayoutTapAPrint.setVisibility(View.GONE);
            getPresenter().setBasketItem(basketItem);
            showFinishOptions(basketItem.getArtwork().getFinish(), basketItem.getFinish());
        } else if (properties != null) {
            mLayoutFinish.setVisibility(View.GONE);
            getPresenter().setProperties(properties);
            if(!hasAddedPhoto){
                mLayoutTapAPrint.setVisibility(View.VISIBLE);
            } else {
                mLayoutTapAPrint.setVisibility(View.GONE);
            }
        }
        // Must run after setBasketItem or setProperties, because the presenter picks its load key
        // from the basket item it already holds.
        getPresenter().loadProduct(getIntent().getParcelableExtra(EXTRA_PRODUCT), getIntent().getParcelableExtra(EXTRA_PRODUCT_SIZE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the photo editor, either opened on tap or for editing
        if (requestCode == 145 || requestCode == 146) {
            // Requests 145 (editor opened by tapping a photo) and 146 (edit button) both reload;
            // the result code is not checked, so any return from the editor refreshes the photos.
            getPresenter().loadProduct(getIntent().getParcelableExtra(EXTRA_PRODUCT), getIntent().getParcelableExtra(EXTRA_PRODUCT_SIZE));
        }
    }

    @Override
    public void showPhotos(final List<ProductItem> photos) {
        // Called after each load, so the layout manager and adapter are replaced rather than
        // updated.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imagesAdapter = new ImagesAdapter(this, GlideRequestsProvider.getGlideRequests(this), true, getPresenter().getProduct(), getPresenter().getProductSize(),
                new ImagesAdapter.NoOpListener() {
                    @Override
                    public void onImageClicked2(int itemPosition) {
                        // Tapping the image and tapping its card both go through onPhotoClicked.
                        onPhotoClicked(itemPosition, photos);
                    }

                    @Override
                    public void onRootClicked2(int itemPosition) {
                        onPhotoClicked(itemPosition, photos);
                    }

                    @Override
                    public void onEditClicked(int itemPosition) {
                        // Opens the editor directly with the flag true, bypassing the presenter
                        // and the editorLaunched guard; request 146 triggers a reload on return.
                        getNavigator().openScreenForResult(PhotoEditorActivity.createIntent(PhotoPreviewActivity.this, imagesAdapter.getItem(itemPosition),
                                getPresenter().getProduct(), getPresenter().getProductSize(), true), 146);
                    }
                }, this);
        imagesAdapter.setHasStableIds(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Each cell is a third of the usable screen width, e.g. a 1080 px screen with 24 px
        // padding on each side gives (1080 - 48) / 3 = 344 px.
        imagesAdapter.setViewSize((metrics.widthPixels - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight()) / 3,
                (int) getResources().getDimension(R.dimen.photo_preview_card_height));
        mRecyclerView.setAdapter(imagesAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        imagesAdapter.appendItems(photos);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-arms showPreview after the user returns from the editor or another screen.
        editorLaunched = false;
    }

    private void onPhotoClicked(int itemPosition, List<ProductItem> photos) {
        // Hides the tap hint for this and later preview screens; the presenter then calls back
        // showPreview to open the editor.
        hasAddedPhoto = true;
        mLayoutTapAPrint.setVisibility(View.GONE);
        getPresenter().onPhotoEditRequested(photos, imagesAdapter.getItem(itemPosition), getPresenter().getProduct(), getPresenter().getProductSize());
    }

    @Override
    public void showProperties(OrderItem properties) {
        // CLEAR_TOP together with finish() returns to the gallery instead of stacking screens. The
        // transition is set after finish so it applies to this screen's exit.
        Intent intent = GalleryActivity.createIntent(this, properties, getPresenter().getBasketItem());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getNavigator().openScreen(intent);
        // finish current activity i.e. this activity
        finish();
        overridePendingTransition(R.anim.push_bottom_to_up, R.anim.hold);
    }

    @Override
    public void showError(String errorMessage) {
        // The presenter also uses this for the print count and price summary, so the toolbar title
        // holds normal status text, not only errors.
        mTextTitle.setText(errorMessage);
    }

    @Override
    public void showPreview(List<ProductItem> items, ProductItem image, ProductDetails product, CanvasSpec productSize) {
        if (!editorLaunched) {
            // The false flag marks the tap path; the edit button in showPhotos passes true.
            getNavigator().openScreenForResult(PhotoEditorActivity.createIntent(this, image, product, productSize, false), 145);
            overridePendingTransition(R.anim.push_bottom_to_up, R.anim.hold);
            editorLaunched = true;
        }
    }

    @Override
    public void close() {
        // Request 147 goes to the basket, and finishing removes this screen from the back stack.
        Intent intent = BasketActivity.createIntent(this);
        // Clear all activities above basket activity i.e basket active and above activities are active
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getNavigator().openScreenForResult(intent, 147);
        // finish current activity i.e. this activity
        finish();
    }

    @Override
    public void showPhotoInfo(long id, String name, String category,int quantity, Double price, String currency, String size, String finish, int printCount,int quant, double price1) {
        // Maps the presenter's values onto a Firebase add_to_cart event, with quant logged as
        // images_count and price1 as the value. Any exception while building or logging the bundle
        // is caught and dropped.
        try {
            Bundle bundle = new Bundle();
            bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            bundle.putString("size", size);
            bundle.putString("finish", finish);
            bundle.putInt("prints_count", printCount);
            bundle.putInt("images_count", quant);
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, price1);
            analytics.logEvent("add_to_cart", bundle);
        }catch (Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        // When editing an existing basket entry, back goes to the basket screen with CLEAR_TOP
        // instead of the previous screen.
        Order basketItem = getPresenter().getBasketItem();
        if (basketItem != null) {
            Intent intent = BasketActivity.createIntent(this);
            // Clear all activities above basket activity i.e basket active and above activities are active
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getNavigator().openScreen(intent);
            // finish current activity i.e. this activity
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.button_add_photos)
    protected void onAddPhotosButtonClick() {
        getPresenter().onAddPhotosClick();
    }

    @OnClick(R.id.button_add_to_cart)
    protected void onAddToCartButtonClick() {
        getPresenter().onAddToCartClick();
    }

    @OnClick(R.id.button_close_finish)
    protected void onCloseFinishClick() {
        // Only hides the chooser; a finish already chosen stays saved.
        mLayoutFinish.setVisibility(View.GONE);
    }

    private void setStaticTexts() {
        mTextTapAPrint.setText(translateResource(R.string.lbl_photo_preview_tap_a_print));
        mButtonAddToCart.setText(translateResource(R.string.lbl_photo_preview_add_to_basket));
        mTextChangeFinish.setText(translateResource(R.string.lbl_photo_preview_change_a_finish));
    }

    /**
     * Rebuilds the chooser from scratch; removeAllViews keeps repeated calls from duplicating
     * buttons. A null or empty list hides the whole section.
     */
    private void showFinishOptions(List<ProductFinish> finishes, ProductFinish activeFinish) {
        mFinishRadioGroup.removeAllViews();
        if (finishes == null || finishes.size() == 0) {
            mLayoutFinish.setVisibility(View.GONE);
            return;
        }
        mLayoutFinish.setVisibility(View.VISIBLE);
        boolean firstChecked = false;
        for (ProductFinish finish : finishes) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.simple_finish_radio, null);
            // The enum ordinal becomes the view id, so each finish gets a distinct id within the
            // group.
            radioButton.setId(finish.ordinal());
            radioButton.setText(getFinishLabel(finish));
            // The listener is attached before setChecked, so the initial check also calls
            // onFinishChecked and presenter.setFinish, which for a basket item saves it straight
            // away.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onFinishChecked(finish, buttonView, isChecked));
            // With no active finish, only the first option is checked; otherwise only the button
            // matching activeFinish is checked.
            if (activeFinish == null) {
                if (!firstChecked) {
                    radioButton.setChecked(true);
                    firstChecked = true;
                }
            } else if (activeFinish == finish) {
                radioButton.setChecked(true);
            }
            RadioGroup.LayoutParams paramsText = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            mFinishRadioGroup.addView(radioButton, paramsText);
        }
    }

    private void onFinishChecked(ProductFinish finish, CompoundButton buttonView, boolean isChecked) {
        // Switching buttons also fires an unchecked event for the old one; only the newly checked
        // finish is forwarded.
        if (isChecked) {
            getPresenter().setFinish(finish);
        }
    }

    private String getFinishLabel(ProductFinish finish) {
        switch (finish) {
            case GLOSS:
                return translateResource(R.string.lbl_photo_preview_btn_finish_gloss);
            case SATIN:
                return translateResource(R.string.lbl_photo_preview_btn_finish_matte);
            default:
                // Finishes without a translated label fall back to the enum constant name.
                return finish.name();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_back_oval;
    }
}
