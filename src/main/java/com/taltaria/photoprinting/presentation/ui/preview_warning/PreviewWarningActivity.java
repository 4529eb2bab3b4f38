/*
 * Takes a product, size, photos, parallel warning types, order properties and an order from its
 * intent. It hands all but the properties to the presenter and shows the presenter's photos as
 * snapping horizontal cards. Card buttons call onRetry, onKeep and onRemove, which forward to the
 * presenter unless a request is running. The presenter drives the list through setLoading and the
 * show methods, using adapter positions, and ends the screen with showList or showEmpty.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.adapter.WarningAdapter;

import java.util.ArrayList;

/**
 * Shows the photos that failed validation one card at a time. Each can be kept, retried or
 * removed; once none is left, the preview opens (or, when the order is empty, the gallery shows
 * again).
 */
public class PreviewWarningActivity extends BaseWindowActivity<PreviewWarningPresenter>
        implements PreviewWarningView, WarningAdapter.Callback {
    /**
     * Each key is read back in onCreate except EXTRA_PROPERTIES. That one is read only in showList
     * and passed on to the preview screen without going through the presenter.
     */
    private static final String EXTRA_PRODUCT = "com.taltaria.photoprinting.preview_warning_product_extra";
    private static final String EXTRA_PRODUCT_SIZE = "com.taltaria.photoprinting.preview_warning_product_size_extra";
    private static final String EXTRA_PHOTOS = "com.taltaria.photoprinting.preview_warning_photos_extra";
    private static final String EXTRA_WARNINGS = "com.taltaria.photoprinting.preview_warning_types_extra";
    private static final String EXTRA_PROPERTIES = "com.taltaria.photoprinting.preview_warning_properties_extra";
    private static final String EXTRA_BASKET_ITEM = "com.taltaria.photoprinting.preview_warning_basket_item_extra";

    private RecyclerView mRecyclerView;
    /**
     * Stays null until the runnable posted in onCreate runs. Until then the show methods skip
     * notifications, so a presenter update that arrives earlier triggers none.
     */
    private WarningAdapter adapter;
    /**
     * Set only through setLoading by the presenter. While true, taps on retry, keep and remove are
     * dropped, so a second request cannot start while the presenter reports one in progress.
     */
    private boolean loading;

    /**
     * photos and warningTypes are parallel lists; each type is a WarningType ordinal.
     */
    public static Intent createIntent(BaseActivity activity, ProductDetails product, CanvasSpec productSize,
                                      ArrayList<ProductItem> photos, ArrayList<Integer> warningTypes,
                                      OrderItem properties, Order basketItem) {
        Intent intent = new Intent(activity, PreviewWarningActivity.class);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_PRODUCT_SIZE, productSize);
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putIntegerArrayListExtra(EXTRA_WARNINGS, warningTypes);
        intent.putExtra(EXTRA_PROPERTIES, properties);
        intent.putExtra(EXTRA_BASKET_ITEM, basketItem);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_warning;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(translateResource(R.string.lbl_preview_warning_title));
        }
        Intent intent = getIntent();
        ArrayList<ProductItem> photos = intent.getParcelableArrayListExtra(EXTRA_PHOTOS);
        // The presenter must be initialized here, before the posted runnable reads its photo and
        // warning lists.
        getPresenter().initialize(intent.getParcelableExtra(EXTRA_PRODUCT), intent.getParcelableExtra(EXTRA_PRODUCT_SIZE),
                photos, intent.getIntegerArrayListExtra(EXTRA_WARNINGS), intent.getParcelableExtra(EXTRA_BASKET_ITEM));

        mRecyclerView = findViewById(R.id.recycler_warnings);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snaps the list so that each swipe settles on a single card.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        // Cards shrink their square preview to fit the list's height, known once it is laid out.
        mRecyclerView.post(() -> {
            adapter = new WarningAdapter(this, getPresenter().getPhotos(), getPresenter().getWarningTypes(),
                    mRecyclerView.getHeight(), this, this);
            // Until this runs no cards exist, so none of the card callbacks can fire before the
            // adapter is set.
            mRecyclerView.setAdapter(adapter);
        });
    }

    @Override
    public void onRetry(ProductItem item) {
        // Dropped while loading; onKeep and onRemove follow the same rule.
        if (!loading) {
            getPresenter().retryUpload(item);
        }
    }

    @Override
    public void onKeep(ProductItem item) {
        if (!loading) {
            getPresenter().replacePhoto(item);
        }
    }

    @Override
    public void onRemove(ProductItem item) {
        if (!loading) {
            getPresenter().deletePhoto(item);
        }
    }

    @Override
    public void setLoading(boolean value) {
        loading = value;
    }

    @Override
    public void showItemChanged(int pendingPosition) {
        // Positions come from the presenter and refer to the adapter's current list.
        if (adapter != null) {
            adapter.notifyItemChanged(pendingPosition);
        }
    }

    @Override
    public void showItemRemoved(int pendingRemovePosition) {
        if (adapter != null) {
            // The position must be the one the card held before the presenter dropped the item, as
            // RecyclerView expects for a removal.
            adapter.notifyItemRemoved(pendingRemovePosition);
        }
    }

    @Override
    public void showItemError(int pendingPosition) {
        // The failure message is shown even when there is no card to refresh.
        showMessage(translateResource(R.string.lbl_preview_warning_retry_failed));
        // A negative position means no card is pending, so only the message appears.
        if (adapter != null && pendingPosition >= 0) {
            adapter.notifyItemChanged(pendingPosition);
        }
    }

    /**
     * Every warning is resolved and the order still has photos: on to the preview.
     */
    @Override
    public void showList() {
        Intent intent = getIntent();
        // The properties come straight from the launching intent and are not changed by anything
        // on this screen.
        OrderItem properties = intent.getParcelableExtra(EXTRA_PROPERTIES);
        // The order, price and size specs come from the presenter's current state.
        getNavigator().openScreen(PhotoPreviewActivity.createIntent(this, getPresenter().getOrderSpec(),
                getPresenter().getPriceSpec(), properties, getPresenter().getSizeSpec()));
        // Finishing after opening the preview takes this screen off the back stack, so going back
        // from the preview does not return to the warnings.
        finish();
    }

    /**
     * Every photo was removed: back to the gallery, which reloads the order.
     */
    @Override
    public void showEmpty() {
        // Only finishes; no result is set for the caller.
        finish();
    }
}
