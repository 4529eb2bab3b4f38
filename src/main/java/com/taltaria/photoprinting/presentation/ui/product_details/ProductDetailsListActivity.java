/*
 * Shows the products of one category in a swipeable pager, with size, unit and finish pickers, and
 * starts an order from the current choice. The category and the starting product id arrive in the
 * launching intent. The presenter loads the products and hands them back through showProducts,
 * which picks the starting page. Each time a product becomes current, bindProduct fills the texts,
 * sorts and selects its sizes, and rebuilds the finish radios, resetting productSizeId, price and
 * finish. The create button asks the presenter to update the chosen size, and onUpdateComplete
 * then turns unit, finish, productId and productSizeId into an OrderItem for the gallery screen.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.adapter.ProductPagerAdapter;
import com.taltaria.photoprinting.presentation.ui.product_details.adapter.ProductSizeAdapter;
import com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetailsListActivity extends BaseWindowActivity<ProductDetailsPresenter>
        implements ViewPager.OnPageChangeListener, ProductSizeAdapter.SizeSelectionListener, ProductDetailsView {

    /**
     * Intent extras written by createIntent and read in onCreate; the id falls back to
     * DEFAULT_PRODUCT_ID when it is absent.
     */
    private static final String CURRENT_PRODUCT_ID_EXTRA = "com.taltaria.photoprinting.currenct_product_id_extra";
    private static final String CURRENT_PRODUCT_CATEGORY_EXTRA = "com.taltaria.photoprinting.currenct_product_category_extra";
    private static final long DEFAULT_PRODUCT_ID = 0L;

    /**
     * Keys for the state that onSaveInstanceState writes and onCreate reads back; the write and
     * read sides must use the same keys.
     */
    private static final String CURRENT_PRODUCT_ID_ARG = "arg_current_product_id";
    private static final String CATEGORY_NAME_ARG = "arg_category_name";
    private static final String PRODUCT_ARG = "arg_product";
    private static final String PRODUCT_LIST_ARG = "arg_product_list";
    private static final String CURRENT_PRODUCT_SIZE_ARG = "arg_current_product_size";
    private static final String CURRENT_PRODUCT_PRICE_ARG = "current_product_price_arg";

    private static final int MAX_PAGES = 3;

    /**
     * Extra parameter names for the add_to_wishlist analytics event logged by the create button.
     */
    private static final String PRODUCT_FINISH_KEY = "finish";
    private static final String PRODUCT_SIZE_KEY = "size";
    private static final String PRODUCT_PRICE_KEY = "price";
    private static final String PRODUCT_CURRENCY_KEY = "currency";
    private static final String PRODUCT_QUANTITY_KEY = "quantity";

    /**
     * The product's category must be non-null, since its name is read here and later drives
     * loadProduct.
     */
    public static Intent createIntent(BaseActivity from,
                                      Product product) {
        Intent i = new Intent(from, ProductDetailsListActivity.class);
        i.putExtra(CURRENT_PRODUCT_ID_EXTRA, product.getId());
        i.putExtra(CURRENT_PRODUCT_CATEGORY_EXTRA, product.getCategory().getName());
        return i;
    }

    private ProductPagerAdapter pagerAdapter;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.text_category_name)
    TextView mCategoryNameText;

    @BindView(R.id.text_product_name)
    TextView mProductNameText;

    @BindView(R.id.text_product_description1)
    TextView mProductDescription1Text;

    @BindView(R.id.text_product_description2)
    TextView mProductDescription2Text;

    @BindView(R.id.text_product_description3)
    TextView mProductDescription3Text;

    @BindView(R.id.recycler_size)
    RecyclerView mProductSizeList;

    @BindView(R.id.radio_finish)
    RadioGroup mFinishRadioGroup;

    @BindView(R.id.radio_cm)
    RadioButton mCmRadio;

    @BindView(R.id.radio_in)
    RadioButton mInRadio;

    @BindView(R.id.text_select_size_label)
    TextView mSelectSizeLabel;

    @BindView(R.id.text_pick_a_finish_label)
    TextView mPickAFinishLabel;

    @BindView(R.id.button_create)
    Button mCreateButton;

    @BindView(R.id.button_see_more_info)
    Button mSeeMoreInfoButton;

    @BindView(R.id.indicator)
    BubblePageIndicator mPageIndicator;

    private ProductSizeAdapter sizeAdapter;

    private long productId;
    /**
     * Record id of the selected canvas; it is set by bindProduct and onItemSelected, saved across
     * restarts, and sent to the presenter and into the order.
     */
    private long productSizeId;
    private String categoryName;
    private ProductDetails product;
    private List<ProductDetails> productList;
    private SizeUnit unit = SizeUnit.CM;
    /**
     * Finish for the order; populateFinishes resets it to the first finish, and checking a radio
     * replaces it.
     */
    private ProductFinish finish;

    /**
     * Pricing for the selected size; its latitude and address are logged as price and currency.
     */
    private GeoLocation price;
    private FirebaseAnalytics analytics;

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_oval);
        getSupportActionBar().setTitle("");

        analytics = FirebaseAnalytics.getInstance(this);

        // The app bar takes half the screen height in pixels, so a screen 1920 pixels high gives
        // 960.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int appBarHeight = metrics.heightPixels / 2;
        mAppBarLayout.getLayoutParams().height = appBarHeight;
        mAppBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        // Read before the saved-state branch so that a fresh start knows which category to load
        // and which product to open.
        categoryName = getIntent().getStringExtra(CURRENT_PRODUCT_CATEGORY_EXTRA);
        productId = getIntent().getLongExtra(CURRENT_PRODUCT_ID_EXTRA, DEFAULT_PRODUCT_ID);

        // Both adapters must exist before the restore branch below, which calls pagerAdapter
        // directly.
        setupViewPager();
        setupSizeList();

        mSelectSizeLabel.setText(translateResource(R.string.lbl_product_details_select_a_size));
        mCmRadio.setText(translateResource(R.string.lbl_product_details_cm));
        mInRadio.setText(translateResource(R.string.lbl_product_details_in));
        mPickAFinishLabel.setText(translateResource(R.string.lbl_product_details_pick_a_finish));
        mCreateButton.setText(translateResource(R.string.lbl_product_details_create));
        mSeeMoreInfoButton.setText(translateResource(R.string.lbl_product_details_see_more_info));

        // A fresh start loads products from the presenter, while a restore rebuilds state from the
        // bundle and reloads only when no product list was saved.
        if (savedInstanceState == null) {
            getPresenter().loadProduct(categoryName);
        } else {
            productId = savedInstanceState.getLong(CURRENT_PRODUCT_ID_ARG);
            categoryName = savedInstanceState.getString(CATEGORY_NAME_ARG);
            product = savedInstanceState.getParcelable(PRODUCT_ARG);
            productList = savedInstanceState.getParcelableArrayList(PRODUCT_LIST_ARG);
            // -1 marks that no size was saved.
            productSizeId = savedInstanceState.getLong(CURRENT_PRODUCT_SIZE_ARG, -1);
            price = savedInstanceState.getParcelable(CURRENT_PRODUCT_PRICE_ARG);

            if (productList == null) {
                getPresenter().loadProduct(categoryName);
            } else {
                pagerAdapter.setProducts(productList);
                // indexOf gives -1 when the saved product is null or not in the list; Math.max
                // then falls back to the first product.
                int i = productList.indexOf(product);
                bindProduct(productList.get(Math.max(0, i)));
            }
        }
    }

    /**
     * Moves the pager opposite to the app bar offset, so an offset of -120 as the bar collapses
     * sets the pager's y to 120.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        mViewPager.setY(-i);
    }

    private void setupViewPager() {
        pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Registering this activity means swipes reach onPageSelected, which rebinds the details
        // below the pager.
        mViewPager.addOnPageChangeListener(this);

        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setOnSurfaceCount(MAX_PAGES);
    }

    private void setupSizeList() {
        // Horizontal list whose snap helper settles on one size card at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mProductSizeList.setLayoutManager(layoutManager);
        sizeAdapter = new ProductSizeAdapter(this, this, this);
        mProductSizeList.setAdapter(sizeAdapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mProductSizeList);
    }

    @Override
    public void showProducts(final List<ProductDetails> products) {
        this.productList = products;
        // The first product whose id equals the requested one becomes current; if none does,
        // product keeps any earlier value or stays null.
        for (ProductDetails p : products) {
            if (p.getProductId() == productId) {
                product = p;
                break;
            }
        }
        pagerAdapter.setProducts(products);

        // Without a match, the pager opens at page 0.
        int i = product == null ? 0 : products.indexOf(product);
        mViewPager.setCurrentItem(i, false);
        // An empty list stops here, after the adapter has been given it, with nothing bound or
        // logged.
        if (products.size() == 0) return;

        if(product == null)
            product = products.get(0);

        // ViewPager reports onPageSelected only when the index changes, so staying on page 0 would
        // bind nothing; other pages are bound through onPageSelected.
        if(i == 0){
            ProductDetails current = products.get(products.indexOf(product));
            bindProduct(current);
        }

        Bundle params = new Bundle();
        // Logs the requested productId, which can differ from the shown product when no id
        // matched.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(productId));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getTitle());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i1) {
    }

    @Override
    public void onPageSelected(final int i) {
        ProductDetailsFragment current = (ProductDetailsFragment) pagerAdapter.getItem(i);
        product = pagerAdapter.getProduct(i);
        bindProduct(product);
        // Keeping productId in step means that More info, the create button and the order all use
        // the swiped product.
        productId = product.getProductId();
    }

    private void bindProduct(ProductDetails current) {
        mCategoryNameText.setText(current.getPricing().getName());
        mProductNameText.setText(current.getTitle());
        mProductDescription1Text.setText(current.getStrapline());
        mProductDescription2Text.setText(current.getDescription());
        mProductDescription3Text.setText(current.getDelivery());

        // Sort by width, then by height when widths are equal
        Collections.sort(current.getCanvases(), (size1, size2) -> {
            // For 20x30, 20x25 and 15x40 the order becomes 15x40, 20x25, 20x30; the sort reorders
            // the product's own canvas list in place.
            double scale1 = size1.getWidth() == size2.getWidth() ? size1.getHeight() : size1.getWidth();
            double scale2 = size1.getWidth() == size2.getWidth() ? size2.getHeight() : size2.getWidth();
            return Double.compare(scale1, scale2);
        });
        // The smallest size is the default: it is marked selected, and its record id and default
        // price become current. With no sizes, both keep their earlier values.
        if (current.getCanvases().size() > 0) {
            current.getCanvases().get(0).setSelected(true);
            productSizeId = current.getCanvases().get(0).getRecordId();
            price = sizeAdapter.findDefaultRegion(current.getCanvases().get(0).getLayers());
        }
        sizeAdapter.updateSizes(current.getCanvases(), current, findIconUrl(current.getVariants()), current.getFeatured());
        sizeAdapter.selectSize(0);

        // Cleared before populateFinishes removes and re-adds the radios, so no earlier check
        // carries over.
        mFinishRadioGroup.clearCheck();
        populateFinishes(current.getFinish());
    }

    /**
     * Returns the sku of the first ICON variant, or null when there is none.
     */
    private String findIconUrl(List<ProductImageInfo> variants) {
        for (ProductImageInfo variant : variants) {
            if (variant.getType() == ProductImageType.ICON)
                return variant.getSku();
        }
        return null;
    }

    @OnCheckedChanged({R.id.radio_cm, R.id.radio_in})
    public void onChangeUnit(RadioButton button) {
        // The listener also fires for the button being unchecked; only the newly checked one
        // changes the unit.
        if (button.isChecked()) {
            SizeUnit newUnit = null;
            switch (button.getId()) {
                case R.id.radio_cm:
                    newUnit = SizeUnit.CM;
                    break;
                case R.id.radio_in:
                    newUnit = SizeUnit.IN;
                    break;
            }
            setUnit(newUnit);
        }
    }

    private void setUnit(SizeUnit newUnit) {
        unit = newUnit;
        sizeAdapter.setSizeUnit(unit);
    }

    private void populateFinishes(final List<ProductFinish> finishes) {
        // Drops the previous product's radios before building new ones.
        mFinishRadioGroup.removeAllViews();
        if (finishes == null || finishes.size() == 0) {
            mPickAFinishLabel.setVisibility(View.GONE);
            mFinishRadioGroup.setVisibility(View.GONE);
            return;
        }
        mPickAFinishLabel.setVisibility(View.VISIBLE);
        mFinishRadioGroup.setVisibility(View.VISIBLE);
        boolean defaultSet = false;
        finish = finishes.get(0);
        for (final ProductFinish pf : finishes) {
            RadioButton radio = (RadioButton) getLayoutInflater().inflate(R.layout.simple_finish_radio, null);
            // Uses the enum ordinal as the view id, so each finish gets a distinct id within the
            // group.
            radio.setId(pf.ordinal());
            radio.setText(finishLabel(pf));
            radio.setOnCheckedChangeListener((buttonView, isChecked) -> onFinishChecked(pf, buttonView, isChecked));
            // The first radio is checked before it joins the group, and the group then records it
            // as its checked button; its listener runs too and sets finish to the same first
            // value.
            if (!defaultSet) {
                defaultSet = true;
                radio.setChecked(true);
            }
            // Weight 1 on every radio shares the row width equally.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            mFinishRadioGroup.addView(radio, params);
        }
    }

    private void onFinishChecked(ProductFinish pf, CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            finish = pf;
    }

    private String finishLabel(ProductFinish pf) {
        // Null gives an empty label, which is what analytics receives when no finish has been set.
        if (pf == null) return "";

        switch (pf) {
            case GLOSS:
                return translateResource(R.string.lbl_product_details_finish_gloss);
            case SATIN:
                return translateResource(R.string.lbl_product_details_finish_matte);
        }
        // Finishes other than GLOSS and SATIN show their enum name untranslated.
        return pf.name();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(CURRENT_PRODUCT_ID_ARG, productId);
        outState.putString(CATEGORY_NAME_ARG, categoryName);
        outState.putParcelable(PRODUCT_ARG, product);
        outState.putParcelable(CURRENT_PRODUCT_PRICE_ARG, price);
        // The cast needs productList to be an ArrayList or null.
        outState.putParcelableArrayList(PRODUCT_LIST_ARG, (ArrayList<? extends Parcelable>) productList);
        outState.putLong(CURRENT_PRODUCT_SIZE_ARG, productSizeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details_list;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the closing animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_up_to_bottom);
    }

    @Override
    public void onPageScrollStateChanged(final int i) {

    }

    @OnClick(R.id.button_see_more_info)
    public void onSeeMoreInfoClicked() {
        if (productId != -1)
            getNavigator().navigate(MoreInfoActivity.createIntent(this, productId));
    }

    @OnClick(R.id.button_create)
    public void onCreateButtonClicked() {
        // productId is never set to -1 in this class, so as shown only a missing product fails the check.
        if (productId != -1 && product != null) {
            // The presenter answers through onUpdateComplete, which builds the order and opens the
            // gallery.
            getPresenter().updateProduct(productSizeId);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(productId));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getTitle());
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
            params.putString(PRODUCT_FINISH_KEY, finishLabel(finish));

            // Only the first selected size is logged.
            List<CanvasSpec> selectedSizes = sizeAdapter.getSelectedSizes();
            if (selectedSizes != null && selectedSizes.size() > 0) {
                params.putString(PRODUCT_SIZE_KEY, String.valueOf(selectedSizes.get(0).getRecordId()));
            }

            if (price != null) {
                params.putString(PRODUCT_PRICE_KEY, String.valueOf(price.getLatitude()));
                params.putString(PRODUCT_CURRENCY_KEY, String.valueOf(price.getAddress()));
            }
            // Quantity is always logged as 1.
            params.putString(PRODUCT_QUANTITY_KEY, String.valueOf(1));

            analytics.logEvent("add_to_wishlist", params);
        }
    }

    @Override
    public void onUpdateComplete() {
        OrderItem newOrderItem = new OrderItem();
        newOrderItem.setSizeUnit(unit);
        newOrderItem.setFinish(finish);
        newOrderItem.setVariantId(productId);
        // The selected canvas record id goes into setWidthMm as it stands.
        newOrderItem.setWidthMm(productSizeId);

        getNavigator().navigate(GalleryActivity.createIntent(this, newOrderItem, null));
    }

    @Override
    public void onItemSelected(int position, CanvasSpec size, GeoLocation price) {
        // Called by the size adapter when a size is picked; the chosen record id and price replace
        // the defaults from bindProduct, and the list scrolls to the picked card.
        productSizeId = size.getRecordId();
        this.price = price;
        mProductSizeList.smoothScrollToPosition(position);

    }
}
