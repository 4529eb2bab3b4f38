/*
 * Connects UserFragment to its inflated layout with ButterKnife. The constructor looks up the
 * eight label TextViews and writes them into the fragment's fields, then finds five container
 * views and gives each a debouncing click listener that calls the matching fragment handler.
 * unbind reverses all of this, clearing the fields and listeners and dropping its own references,
 * so a binding can be unbound only once.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private UserFragment target;

  /**
   * The container views are kept only so unbind can remove their listeners later.
   */
  private View viewMyOrders;

  private View viewMyDetails;

  private View viewAddressBook;

  private View viewPaymentDetails;

  private View viewChangePassword;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView;
    // the quoted field name is used in that error message.
    target.mClaimGiftLabel = Utils.findRequiredViewAsType(source, R.id.text_claim_gift_label, "field 'mClaimGiftLabel'", TextView.class);
    target.mMyOrdersLabel = Utils.findRequiredViewAsType(source, R.id.text_my_orders, "field 'mMyOrdersLabel'", TextView.class);
    target.mMyDetailsLabel = Utils.findRequiredViewAsType(source, R.id.text_my_details, "field 'mMyDetailsLabel'", TextView.class);
    target.mAddressBookLabel = Utils.findRequiredViewAsType(source, R.id.text_address_book, "field 'mAddressBookLabel'", TextView.class);
    target.mPaymentDetailsLabel = Utils.findRequiredViewAsType(source, R.id.text_payment_details, "field 'mPaymentDetailsLabel'", TextView.class);
    target.mAccountLabel = Utils.findRequiredViewAsType(source, R.id.text_account_label, "field 'mAccountLabel'", TextView.class);
    target.mChangePasswordLabel = Utils.findRequiredViewAsType(source, R.id.text_change_password, "field 'mChangePasswordLabel'", TextView.class);
    target.mMenuLabel = Utils.findRequiredViewAsType(source, R.id.text_menu_label, "field 'mMenuLabel'", TextView.class);
    // Clicks are bound to container_my_orders, an id separate from the text_my_orders label set
    // above.
    view = Utils.findRequiredView(source, R.id.container_my_orders, "method 'onMyOrdersClicked'");
    viewMyOrders = view;
    // DebouncingOnClickListener ignores further debounced clicks until a runnable it posts to the
    // main thread has run, which filters double taps before the fragment's navigating flag is even
    // checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyOrdersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_my_details, "method 'onMyDetailsClicked'");
    viewMyDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_address_book, "method 'onAddressBookClicked'");
    viewAddressBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressBookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_payment_details, "method 'onPaymentDetailsClicked'");
    // The payment-details handler only starts a load, so this debounce is the only filter on
    // repeated taps before the load begins.
    viewPaymentDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_change_password, "method 'onChangePasswordClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released while the fragment object itself
    // stays alive.
    target.mClaimGiftLabel = null;
    target.mMyOrdersLabel = null;
    target.mMyDetailsLabel = null;
    target.mAddressBookLabel = null;
    target.mPaymentDetailsLabel = null;
    target.mAccountLabel = null;
    target.mChangePasswordLabel = null;
    target.mMenuLabel = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listeners
    // stop pointing at the fragment.
    viewMyOrders.setOnClickListener(null);
    viewMyOrders = null;
    viewMyDetails.setOnClickListener(null);
    viewMyDetails = null;
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewPaymentDetails.setOnClickListener(null);
    viewPaymentDetails = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
