/*
 * Shows the full description of one product on a single screen. A caller builds the launching
 * intent with createIntent, which stores the product id. onCreate reads that id back and asks the
 * presenter to load the product, and the presenter later calls showProduct with the result.
 * showProduct fills the header texts and starts the inspiration image loads. It then shows or
 * hides each detail and customisation row depending on whether that row has both a title and a
 * description, and it hides a section header when all three of its rows are hidden.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.di.module.GlideApp;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument ties the base window activity to MoreInfoPresenter, which is what
 * getPresenter() returns here.
 */
public class MoreInfoActivity extends BaseWindowActivity<MoreInfoPresenter> implements MoreInfoView {

    @BindView(R.id.toolbar)                     Toolbar         mToolbar;
    @BindView(R.id.text_category_name)          TextView        mCategoryNameText;
    @BindView(R.id.text_product_name)           TextView        mProductNameText;
    @BindView(R.id.text_product_description_title) TextView     mProductDescriptionTitleText;
    @BindView(R.id.text_product_description)    TextView        mProductDescriptionText;

    @BindView(R.id.text_details_title)          TextView        mProductDetailsTitleText;
    @BindView(R.id.text_product_size_title)     TextView        mProductSizeTitleText;
    @BindView(R.id.text_product_size)           TextView        mProductSizeText;
    @BindView(R.id.text_product_shipping_title) TextView        mProductShippingTitleText;
    @BindView(R.id.text_product_shipping)       TextView        mProductShippingText;
    @BindView(R.id.text_product_packaging_title)TextView        mProductPackagingTitleText;
    @BindView(R.id.text_product_packaging)      TextView        mProductPackagingText;

    @BindView(R.id.text_customization_title)    TextView        mProductCustomizationTitleText;
    @BindView(R.id.text_product_colour_pattern_title)TextView   mProductColourPatternTitleText;
    @BindView(R.id.text_product_colour_pattern) TextView        mProductColourPatternText;
    @BindView(R.id.text_product_add_text_title) TextView        mProductAddTextTitleText;
    @BindView(R.id.text_product_add_text)       TextView        mProductAddTextText;
    @BindView(R.id.text_product_finish_title)   TextView        mProductFinishTitleText;
    @BindView(R.id.text_product_finish)         TextView        mProductFinishText;

    /**
     * Each container wraps one title and its text, and showProduct toggles the container rather
     * than the two texts.
     */
    @BindView(R.id.container_size_stock)                LinearLayout    mProductSizeContainer;
    @BindView(R.id.container_shipping_delivery)         LinearLayout    mProductShippingContainer;
    @BindView(R.id.container_packaging)                 LinearLayout    mProductPackagingContainer;
    @BindView(R.id.container_colours_patterns)          LinearLayout    mProductColourContainer;
    @BindView(R.id.container_add_text)                  LinearLayout    mProductAddTextContainer;
    @BindView(R.id.container_matte_gloss_finish)        LinearLayout    mProductFinishContainer;

    /**
     * mImage2 is only loaded when there are two inspirational images; with one, only mImage1 is
     * loaded.
     */
    @BindView(R.id.image_1)                     ImageView       mImage1;
    @BindView(R.id.image_2)                     ImageView       mImage2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies, and MoreInfoActivity_MembersInjector shows that
        // the presenter and navigator are set this way.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        // Supplies the bound toolbar to the base class.
        return mToolbar;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_gradient_yellow_pink;
    }

    /**
     * Stores the id under the "id" extra, and onCreate reads the same key with -1 as its default,
     * so the key must match in both places.
     */
    public static Intent createIntent(BaseActivity context, long productId) {
        Intent intent = new Intent(context, MoreInfoActivity.class);
        intent.putExtra("id", productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup must run first, because the action bar and the presenter are used right after
        // it.
        super.onCreate(savedInstanceState);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_oval);
        // Clears the title so the bar shows no text, while the product name appears in
        // mProductNameText instead.
        getSupportActionBar().setTitle("");

        // Without an intent, no load is requested and the views keep their layout defaults.
        if (getIntent() == null) {
            return;
        }
        // A missing extra yields -1, which loadProduct ignores, so the screen stays unfilled.
        getPresenter().loadProduct(getIntent().getLongExtra("id", -1L));
    }

    @Override
    public void showProduct(ProductDetails product) {
        // Null texts become empty strings so setText never receives null, and the category text is
        // taken from getPricing().getName().
        mCategoryNameText.setText(product.getPricing().getName() == null ? "" : product.getPricing().getName());
        mProductNameText.setText(product.getTitle() == null ? "" : product.getTitle());
        mProductDescriptionTitleText.setText(product.getDescriptionTitle() == null ? "" : product.getDescriptionTitle());
        mProductDescriptionText.setText(product.getDescription() == null ? "" : product.getDescription());

        // Images are requested before the visibility pass, and Glide loads them asynchronously, so
        // this order does not hold up the text.
        loadInspirationImages(product);

        // A row is shown only when its title and description are both non-null and non-empty; for
        // example, title "Size" with description "" hides the whole row.
        boolean productSizeVisibleTemp = product.getSizeTitle() != null && !product.getSizeTitle().isEmpty() &&
                product.getSizeDescription() != null && !product.getSizeDescription().isEmpty();
        if (productSizeVisibleTemp) {
            mProductSizeContainer.setVisibility(View.VISIBLE);
            mProductSizeTitleText.setText(product.getSizeTitle());
            mProductSizeText.setText(product.getSizeDescription());
        } else {
            mProductSizeContainer.setVisibility(View.GONE);
        }

        boolean productShippingVisibleTemp = product.getShippingTitle() != null && !product.getShippingTitle().isEmpty() &&
                product.getShippingDescription() != null && !product.getShippingDescription().isEmpty();
        if (productShippingVisibleTemp) {
            mProductShippingContainer.setVisibility(View.VISIBLE);
            mProductShippingTitleText.setText(product.getShippingTitle());
            mProductShippingText.setText(product.getShippingDescription());
        } else {
            mProductShippingContainer.setVisibility(View.GONE);
        }

        boolean productPackagingVisibleTemp = product.getPackagingTitle() != null && !product.getPackagingTitle().isEmpty() &&
                product.getPackagingDescription() != null && !product.getPackagingDescription().isEmpty();
        if (productPackagingVisibleTemp) {
            mProductPackagingContainer.setVisibility(View.VISIBLE);
            mProductPackagingTitleText.setText(product.getPackagingTitle());
            mProductPackagingText.setText(product.getPackagingDescription());
        } else {
            mProductPackagingContainer.setVisibility(View.GONE);
        }

        // The details header is hidden only when all three rows above are hidden. If any one of
        // them shows, the header shows the detail title, or an empty string when that title is
        // null.
        if (!productSizeVisibleTemp && !productShippingVisibleTemp && !productPackagingVisibleTemp) {
            mProductDetailsTitleText.setVisibility(View.GONE);
        } else {
            mProductDetailsTitleText.setVisibility(View.VISIBLE);
            mProductDetailsTitleText.setText(product.getDetailTitle() == null ? "" : product.getDetailTitle());
        }

        // Applies the same both-present rule as the detail rows, here to the customisation rows.
        boolean productColourVisibleTemp = product.getColourPatternTitle() != null && !product.getColourPatternTitle().isEmpty() &&
                product.getColourPatternDescription() != null && !product.getColourPatternDescription().isEmpty();
        if (productColourVisibleTemp) {
            mProductColourContainer.setVisibility(View.VISIBLE);
            mProductColourPatternTitleText.setText(product.getColourPatternTitle());
            mProductColourPatternText.setText(product.getColourPatternDescription());
        } else {
            mProductColourContainer.setVisibility(View.GONE);
        }

        boolean productAddTextVisibleTemp = product.getMessageTitle() != null && !product.getMessageTitle().isEmpty() &&
                product.getMessageDescription() != null && !product.getMessageDescription().isEmpty();
        if (productAddTextVisibleTemp) {
            mProductAddTextContainer.setVisibility(View.VISIBLE);
            mProductAddTextTitleText.setText(product.getMessageTitle());
            mProductAddTextText.setText(product.getMessageDescription());
        } else {
            mProductAddTextContainer.setVisibility(View.GONE);
        }

        boolean productFinishVisibleTemp = product.getFinishTitle() != null && !product.getFinishTitle().isEmpty() &&
                product.getFinishDescription() != null && !product.getFinishDescription().isEmpty();
        if (productFinishVisibleTemp) {
            mProductFinishContainer.setVisibility(View.VISIBLE);
            mProductFinishTitleText.setText(product.getFinishTitle());
            mProductFinishText.setText(product.getFinishDescription());
        } else {
            mProductFinishContainer.setVisibility(View.GONE);
        }

        // Mirrors the details header: it is hidden only when the colour, text and finish rows are
        // all hidden.
        if (!productColourVisibleTemp && !productAddTextVisibleTemp && !productFinishVisibleTemp) {
            mProductCustomizationTitleText.setVisibility(View.GONE);
        } else {
            mProductCustomizationTitleText.setVisibility(View.VISIBLE);
            mProductCustomizationTitleText.setText(product.getCustomisationTitle() == null ? "" : product.getCustomisationTitle());
        }
    }

    /**
     * Collects the SKU strings of inspirational variants in variant order, then loads them into
     * the two image views with a placeholder, a centre crop and rounded corners.
     */
    private void loadInspirationImages(ProductDetails product) {
        // getDimension returns pixels as a float and the cast truncates, so 7.5 px becomes a 7 px
        // corner radius.
        float radius = getResources().getDimension(R.dimen.d3);
        int radius1 = (int) radius;
        // One transformation instance is reused for every load below.
        RoundedCorners mTransformation = new RoundedCorners(radius1);

        List<String> inspImageList = new ArrayList<>();
        for (ProductImageInfo productImage: product.getVariants()) {
            // Only INSPIRATIONAL variants count, and the SKU string itself is passed to Glide as
            // the load model.
            if (productImage.getType() == ProductImageType.INSPIRATIONAL) {
                inspImageList.add(productImage.getSku());
            }
        }

        // Images are only shown when there are exactly one or two inspirational images
        switch (inspImageList.size()) {
            case 1:
                // With one image, mImage2 is left untouched.
                GlideApp.with(this)
                        .load(inspImageList.get(0))
                        .placeholder(R.drawable.img_placeholder_logo_5)
                        .centerCrop()
                        .transform(mTransformation)
                        .into(mImage1);
                break;
            case 2:
                GlideApp.with(this)
                        .load(inspImageList.get(0))
                        .placeholder(R.drawable.img_placeholder_logo_5)
                        .centerCrop()
                        .transform(mTransformation)
                        .into(mImage1);

                // The second SKU in the list goes to mImage2.
                GlideApp.with(this)
                        .load(inspImageList.get(1))
                        .placeholder(R.drawable.img_placeholder_logo_5)
                        .centerCrop()
                        .transform(mTransformation)
                        .into(mImage2);
                break;
        }
    }
}
