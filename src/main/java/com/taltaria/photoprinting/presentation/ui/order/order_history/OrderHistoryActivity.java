/*
 * Lists the user's past orders and lets each row either start a reorder or open its tracking link
 * in a web screen. onCreate first puts any saved order list back into the presenter, then builds
 * the adapter, and only then either asks the presenter to load or redraws the restored list. The
 * presenter's list is the single copy, and it is written to the bundle on teardown. A boolean lock
 * lets only one reorder chain run at a time: a tap sets it, and the presenter's failure handlers
 * or the next onStart clear it. A reorder that succeeds leaves this screen for the address book.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.order.order_history.adapter.OrderAdapter;
import com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseWindowActivity<OrderHistoryPresenter> implements OrderHistoryView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.recycler_view_orders) RecyclerView mRvOrders;

    private OrderAdapter adapter;
    /**
     * True from a reorder tap until resetReorderLock runs. While it is set, further taps are
     * ignored, so a double tap cannot start a second chain for the same or another row.
     */
    private boolean reorderInProgress;

    public static Intent newIntent(BaseActivity activity){
        return new Intent(activity, OrderHistoryActivity.class);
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
    public int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the load decision below, so that getOrders() already reflects the saved list
        // when the decision is made.
        restoreState(savedInstanceState);
        setupRecyclerView();
        // A fresh start loads the user, which in turn loads the orders; a recreated screen shows
        // the restored list without a network call, or loads again when none was saved.
        if (savedInstanceState == null || getPresenter().getOrders() == null) {
            getPresenter().loadUser();
        } else {
            showOrders(getPresenter().getOrders());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears a lock left set when the screen was left with a chain still pending, so rows
        // respond again after coming back.
        resetReorderLock();
    }

    private void restoreState(Bundle savedInstance) {
        // The key is missing when teardown happened before the first list arrived. The presenter
        // then keeps its current list, which is null for a new presenter.
        if (savedInstance != null && savedInstance.containsKey("arg_order_list")) {
            getPresenter().setOrders(savedInstance.getParcelableArrayList("arg_order_list"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first load finishes, so a recreation then loads again.
        if (getPresenter().getOrders() != null) {
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type, while the presenter exposes a plain List.
            outState.putParcelableArrayList("arg_order_list", new ArrayList<>(getPresenter().getOrders()));
        }
    }

    private void setupRecyclerView() {
        setupTitle();
        // Both callbacks receive an adapter position. Reorder passes it on to the presenter, which
        // indexes its own orders list, so it relies on the adapter showing that list in the same
        // order. Tracking reads the adapter's item instead.
        adapter = new OrderAdapter(this, position -> onReorderClicked(position), position -> openTrackingUrl(position));

        mRvOrders.setAdapter(adapter);
        mRvOrders.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onReorderClicked(int position) {
        // A tap that arrives while a chain is running is dropped silently, without any message.
        if (!reorderInProgress) {
            reorderInProgress = true;
            getPresenter().reorder(position);
        }
    }

    private void setupTitle() {
        String title = getTranslatedString(R.string.lbl_order_history_title);
        setTitle(title);
    }

    @Override
    public void showOrders(List<OrderSummary> orders) {
        adapter.setNewData(orders);
    }

    @Override
    public void openAddressBook(Order order) {
        // The basket type is passed as the EDIT ordinal. finish() takes this screen off the back
        // stack, so Back from the address book does not return here.
        getNavigator().openScreen(AddressBookActivity.newIntent(this, order, SaveAddressBasketType.EDIT.ordinal()));
        finish();
    }

    @Override
    public void resetReorderLock() {
        reorderInProgress = false;
    }

    private void openTrackingUrl(int position) {
        OrderSummary item = adapter.getItem(position);
        // A position with no item is ignored. The tracking number itself is used as the page
        // address, and a null or invalid URL shows the same error message.
        if (item != null) {
            if (item.getTrackingNumber() != null) {
                if (ValidationUtils.isValidUrl(item.getTrackingNumber())){
                    startActivity(WebScreenActivity.newIntent(this, item.getTrackingNumber()));
                } else {
                    showMessage(getTranslatedString(R.string.lbl_tracking_url_error));
                }
            } else {
                showMessage(getTranslatedString(R.string.lbl_tracking_url_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so it replaces the default
        // exit animation.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }
}
