/*
 * Shows the basket list and wires its rows and its checkout button to BasketPresenter, which
 * answers through the BasketView methods. The list is read again by loadBasket on create, on a new
 * intent, on every restart and after an OK result from the address book or the voucher editor.
 * showItems then either fills the one adapter or falls back to showEmpty. Several BasketView and
 * listener methods have names unlike what they do, so their comments, not their names, say which
 * event reaches them. A swipe removal shows progress until hideLoading turns it off.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.basket.callback.BasketAdapter;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;

import java.util.List;

/**
 * The basket: one row per print product or gift voucher, each product with its delivery address
 * and shipping; quantity changes, removal (swipe), address choice, then checkout once every item
 * is sent to the server order.
 */
public class BasketActivity extends BaseWindowActivity<BasketPresenter> implements BasketView, BasketAdapter.BasketItemListener {

    /**
     * Request codes for the address book and the voucher editor. onActivityResult reloads the
     * basket for either one on RESULT_OK, so any other outcome leaves the list as it was.
     */
    private static final int REQUEST_ADDRESS = 171;
    private static final int REQUEST_EDIT = 172;

    private RecyclerView recyclerView;
    private TextView emptyText;
    private View discountLayout;
    private TextView discountText;
    private TextView totalText;
    private View checkoutButton;
    /**
     * Created on the first non-empty showItems and reused after that. It is null until then, which
     * showItemRemoved checks.
     */
    private BasketAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, BasketActivity.class);
    }

    /**
     * Gives the same intent as createIntent under a second name.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basket;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_basket);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyText = (TextView) findViewById(R.id.text_basket_empty);
        discountLayout = findViewById(R.id.layout_basket_discount);
        discountText = (TextView) findViewById(R.id.text_basket_discount);
        totalText = (TextView) findViewById(R.id.text_basket_total);
        checkoutButton = findViewById(R.id.button_checkout);
        // Checkout only asks the presenter to validate; the move to CheckoutActivity happens in
        // showVoucherApplied.
        checkoutButton.setOnClickListener(v -> getPresenter().validateItems());
        setTitle(translateResource(R.string.lbl_basket_title));
        emptyText.setText(translateResource(R.string.lbl_basket_empty));
        ((TextView) findViewById(R.id.text_basket_discount_title)).setText(translateResource(R.string.lbl_checkout_discount_text));
        ((TextView) findViewById(R.id.text_basket_total_title)).setText(translateResource(R.string.lbl_checkout_total));
        ((TextView) checkoutButton).setText(translateResource(R.string.lbl_checkout_title));
        // Called last because showItems and showEmpty write to the views found above.
        getPresenter().loadBasket();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when the screen is reopened while it still exists. The list is read again
        // instead of keeping the rows already on screen.
        getPresenter().loadBasket();
    }

    /** Back from checkout, the rows are read again: they now carry their server order items. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to this screen reloads, including the return from photo preview, which is
        // opened without asking for a result.
        getPresenter().loadBasket();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADDRESS || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            getPresenter().loadBasket();
        }
    }

    @Override
    public void showItems(List<Order> items) {
        // An empty list never reaches the adapter: the empty state replaces the list and disables
        // checkout.
        if (items.isEmpty()) {
            showEmpty();
            return;
        }
        // The summary is refreshed before the adapter is built, so the first adapter gets the
        // summary for these items.
        getPresenter().updateSummary(items, this);
        if (adapter == null) {
            adapter = new BasketAdapter(this, this, getPresenter().getSummary());
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(items);
        emptyText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Checkout is enabled again here because showEmpty disables it.
        checkoutButton.setEnabled(true);
    }

    @Override
    public void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);
        checkoutButton.setEnabled(false);
        // The total then reads 0.00 after the prefix from currency(), and that prefix is empty
        // while there is no summary yet.
        showTotalPrice(0);
    }

    @Override
    public void showItemRemoved(long itemId) {
        if (adapter != null) {
            adapter.removeItemById(itemId);
            // Removing the last row switches to the empty state without a reload.
            if (adapter.getItemCount() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void showTotalPrice(double total) {
        // Two decimals after the summary's prefix: prefix "" and 12.5 give "12.50". String.format
        // uses the default locale, so the decimal separator follows that locale.
        totalText.setText(String.format("%s%.2f", currency(), total));
    }

    @Override
    public void showDiscount(double discount) {
        discountLayout.setVisibility(View.VISIBLE);
        // Same format with a leading minus: 3 with an empty prefix becomes "-3.00".
        discountText.setText(String.format("-%s%.2f", currency(), discount));
    }

    private String currency() {
        // The prefix is the summary's getCity value, or empty while getSummary() is null.
        return getPresenter().getSummary() == null ? "" : getPresenter().getSummary().getCity();
    }

    /** The order carries a discount code that gives nothing for this basket. */
    @Override
    public void showError() {
        discountLayout.setVisibility(View.VISIBLE);
        discountText.setText(translateResource(R.string.lbl_basket_discount_not_applied));
    }

    /** No discount to show. */
    @Override
    public void showLoading() {
        discountLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Ends the progress that onPreview shows during a removal.
        setProgressVisible(false);
    }

    /** A product has no delivery address yet. */
    @Override
    public void showCheckout() {
        showMessage(translateResource(R.string.lbl_basket_error_no_address));
    }

    /** A product has no shipping method yet. */
    @Override
    public void showProgress() {
        showMessage(translateResource(R.string.lbl_basket_error_no_delivery));
    }

    /** A product has no photos. */
    @Override
    public void navigateToCheckout() {
        showMessage(translateResource(R.string.lbl_basket_error_no_photos));
    }

    /** Every item is on the server order: go on to checkout. */
    @Override
    public void showVoucherApplied(String code, double totalPrice, String currency) {
        // The code, total and currency passed in are not used, and CheckoutActivity gets no extras
        // from here.
        getNavigator().openScreen(CheckoutActivity.createIntent(this));
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    @Override
    public void showSaveAddress(Order order, SaveAddressBasketType type) {
        // The address book gets the type's ordinal, so reordering SaveAddressBasketType's
        // constants changes the number it receives. Its OK result reloads the basket through
        // REQUEST_ADDRESS.
        getNavigator().openScreenForResult(AddressBookActivity.createIntent(this, order, type.ordinal()), REQUEST_ADDRESS);
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    @Override
    public void onBasketCleared() {
        getPresenter().loadBasket();
    }

    // Row callbacks, named as BasketAdapter's listener; the comment says which control calls each.

    /** Plus button. */
    @Override
    public void onRemoveById(long itemOrderId) {
        getPresenter().incrementQuantity(itemOrderId);
    }

    /** Minus button. */
    @Override
    public void onQuantityChangedById(long itemOrderId) {
        getPresenter().decrementQuantity(itemOrderId);
    }

    /** A gift voucher row: edit the voucher. */
    @Override
    public void onItemClick(Order item) {
        // Opened for a result, so a saved voucher reloads the basket through REQUEST_EDIT.
        getNavigator().openScreenForResult(GiftVoucherActivity.createIntentWithData(this, item), REQUEST_EDIT);
    }

    /** Product info: edit the prints. */
    @Override
    public void onDeleteItem(Order item) {
        // No result is requested here; onRestart reloads the basket on return.
        getNavigator().openScreen(PhotoPreviewActivity.createIntent(this, item.getArtwork(), item.getLayout(), null, item));
    }

    /** "Add address" on a product without one. */
    @Override
    public void onEditItem(Order item) {
        getPresenter().editAddress(item);
    }

    /** "Add another recipient": a copy of the product for a second address. */
    @Override
    public void onDuplicateItem(Order item) {
        getPresenter().addAddress(item);
    }

    /** The address or shipping of a product: change them. */
    @Override
    public void onAddToWishlist(Order item) {
        getPresenter().editAddressAgain(item);
    }

    /** The delete action behind a swiped row. */
    @Override
    public void onPreview(Order item) {
        // Progress goes on before the call and stays on until the presenter calls hideLoading.
        setProgressVisible(true);
        getPresenter().removeItem(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverse of the transition used when checkout or the address book is opened.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }
}
