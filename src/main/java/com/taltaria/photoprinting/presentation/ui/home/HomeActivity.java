/*
 * Home screen that lists discounts and product groups vertically and routes taps to HomePresenter,
 * which answers through HomeView. onStart triggers the product-and-discount load, and onResume
 * starts watching the basket count. Several callbacks do other work than their names say:
 * showError sets the basket badge, showMessage2 copies text to the clipboard, showLoading shows a
 * copied toast, and hideLoading opens the side menu. Product, side-menu and basket taps share one
 * clickGuard flag, which a Handler clears a second after the last tap.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseStatusBarActivity;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.home.adapters.HomeAdapter;
import com.taltaria.photoprinting.presentation.ui.home.adapters.HomeItemBuilder;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.BetterRecyclerView;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;

import java.util.List;

public class HomeActivity extends BaseStatusBarActivity<HomePresenter> implements HomeView
{
    @Override
    protected void injectComponent()
    {
        getComponent().inject(this);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_home)
    BetterRecyclerView mRecyclerView;
    @BindView(R.id.txt_basket_count)
    AppCompatTextView mTxtBasketCount;
    @BindView(R.id.button_smile)
    ImageView mSmileButton;
    @BindView(R.id.button_basket)
    ImageView mBasketButton;

    private FirebaseAnalytics analytics;
    private HomeAdapter adapter;

    // Set by a tap and cleared a second later, so that only every other quick tap acts
    private boolean clickGuard = false;
    /**
     * Created on the activity's thread, so the delayed guard reset runs on that thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected Toolbar getToolbar()
    {
        return mToolbar;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_home;
    }

    public static Intent createIntent(BaseActivity activity)
    {
        return createIntent(activity, false);
    }

    /**
     * With clear set, FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
     * HomeActivity and returns to it instead of stacking a new one.
     */
    public static Intent createIntent(BaseActivity activity, boolean clear)
    {
        final Intent intent = new Intent(activity, HomeActivity.class);

        if (clear)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Home is a root screen, so the up arrow is hidden whenever an action bar exists.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Stores the smile flag as false each time the activity is created.
        getPresenter().setSmileEnabled(false);
        analytics = FirebaseAnalytics.getInstance(this);
        // Logs the view_item_list analytics event with no parameters.
        analytics.logEvent("view_item_list", Bundle.EMPTY);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Runs on every start, so returning to the screen reloads products and discounts and
        // rebuilds the adapter.
        getPresenter().loadProductGroups();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refreshes the basket badge whenever the screen comes back to the foreground.
        getPresenter().observeBasketCount();
    }

    @Override
    public void showProducts(List<Discount> categories, List<List<Product>> productGroups)
    {
        // List order is discounts, then product lists, then a footer.
        final HomeItemBuilder homeItemBuilder = new HomeItemBuilder();

        final List items = homeItemBuilder
                .addDiscounts(categories)
                .addProductLists(productGroups)
                .addFooter()
                .getItems();

        // The adapter's index arguments are dropped; only the discount or product reaches the
        // presenter.
        adapter = new HomeAdapter(this, items, this, (index, discount) ->
        {
            onCategoryClick(index, discount);
        }, (groupIndex, itemIndex, product) ->
        {
            onProductClick(groupIndex, itemIndex, product);
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    private void onCategoryClick(int index, Discount discount)
    {
        getPresenter().onCategoryClicked(discount);
    }

    /**
     * Toggles the shared guard: the first tap sets it and acts, and a second tap within a second
     * clears it and does nothing. For taps at 0 ms and 300 ms, the first opens the product and the
     * second flips the guard to false; the reset then fires 1000 ms after the second tap.
     */
    private void onProductClick(int groupIndex, int index, Product product)
    {
        clickGuard = !clickGuard;

        if (clickGuard)
        {
            getPresenter().onProductClicked(product);
        }

        postClickReset();
    }

    /**
     * Serves as the basket badge: zero or a negative count hides it, and a count of 3 shows "3".
     */
    @Override
    public void showError(int value)
    {
        if (value <= 0)
        {
            mTxtBasketCount.setVisibility(View.GONE);
        }
        else
        {
            mTxtBasketCount.setVisibility(View.VISIBLE);
            mTxtBasketCount.setText(String.valueOf(value));
        }
    }

    /**
     * Copies the given text (a discount code from the presenter) to the clipboard under the copied
     * label, and does nothing if the clipboard service is unavailable.
     */
    @Override
    public void showMessage2(String message)
    {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText(translateResource(R.string.lbl_home_copied), message);

        if (clipboard != null)
        {
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Shows the copied toast; the presenter calls this right after showMessage2.
     */
    @Override
    public void showLoading()
    {
        Toast.makeText(this, translateResource(R.string.lbl_home_copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the side menu with a slide-in transition; the presenter's openSideMenu leads here.
     */
    @Override
    public void hideLoading()
    {
        getNavigator().openScreen(SideMenuActivity.showAddress(this));
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    /**
     * Opens the basket; the presenter calls this only when the basket has items.
     */
    @Override
    public void showEmpty()
    {
        getNavigator().openScreen(BasketActivity.createIntent(this));
    }

    @Override
    public void showProduct(Product product)
    {
        getNavigator().openScreen(ProductDetailsListActivity.createIntent(this, product));
        overridePendingTransition(R.anim.push_bottom_to_up, R.anim.hold);
    }

    @Override
    public void showSelectedProduct(Product product)
    {
        // The product argument is not passed to the gift voucher screen.
        getNavigator().openScreen(GiftVoucherActivity.createIntent(this));
        overridePendingTransition(R.anim.push_bottom_to_up, R.anim.hold);
    }

    @OnClick(R.id.button_smile)
    protected void onSmileButtonClick()
    {
        // Shares the guard with product taps, so a product tap followed quickly by this button
        // leaves the guard false and the button tap is ignored.
        clickGuard = !clickGuard;

        if (clickGuard)
        {
            getPresenter().openSideMenu();
        }

        postClickReset();
    }

    @OnClick(R.id.button_basket)
    protected void onBasketButtonClick()
    {
        clickGuard = !clickGuard;

        if (clickGuard)
        {
            getPresenter().openBasketIfAvailable();
        }

        postClickReset();
    }

    private void resetClickGuard()
    {
        clickGuard = false;
    }

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending reset.
     */
    private Runnable clickResetRunnable = this::resetClickGuard;

    private void postClickReset()
    {
        // Cancelling first means the guard clears one second after the most recent tap rather than
        // after the first.
        handler.removeCallbacks(clickResetRunnable);
        handler.postDelayed(clickResetRunnable, 1000);
    }

    @Override
    public void onBackPressed()
    {
        // Resets PhotoPreviewActivity's photo-added marker before the default back handling runs.
        PhotoPreviewActivity.clearPhotoAdded();
        super.onBackPressed();
    }
}
