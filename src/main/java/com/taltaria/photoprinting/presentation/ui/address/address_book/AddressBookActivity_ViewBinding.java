/*
 * Connects AddressBookActivity's fields and click handlers to the views of a layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. It
 * attaches click listeners for the add-address label, the delete label and the latest-used block,
 * and keeps those three views so the listeners can be removed later. unbind undoes this once: it
 * drops the target, nulls every view field and detaches the three listeners; a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
   */
  private AddressBookActivity target;

  /**
   * Each of these three views is kept only so unbind can clear its click listener.
   */
  private View viewAddAddress;

  private View viewDeleteLastUsedAddress;

  private View viewLastUsedAddress;

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, the lookup fails with the
    // quoted field name in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Views that carry a click handler are found once and then cast, so the field and the listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.text_view_add_address, "field 'mTvAddAddress' and method 'onClickAddAddress'");
    target.mTvAddAddress = Utils.castView(view, R.id.text_view_add_address, "field 'mTvAddAddress'", AppCompatTextView.class);
    viewAddAddress = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks across all views; the
    // activity's isNavigating flag is a separate guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAddress();
      }
    });
    target.mLlLatestUsedContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_latest_used_container, "field 'mLlLatestUsedContainer'", LinearLayout.class);
    target.mTvLatestUsedTitle = Utils.findRequiredViewAsType(source, R.id.text_view_latest_used_title, "field 'mTvLatestUsedTitle'", AppCompatTextView.class);
    target.mLlLatestUsed = Utils.findRequiredViewAsType(source, R.id.linear_layout_latest_used, "field 'mLlLatestUsed'", LinearLayout.class);
    target.mRlSavedAddressesContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_saved_addresses_container, "field 'mRlSavedAddressesContainer'", RelativeLayout.class);
    target.mTvSavedAddressesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_saved_addresses_title, "field 'mTvSavedAddressesTitle'", AppCompatTextView.class);
    target.mRvSavedAddresses = Utils.findRequiredViewAsType(source, R.id.recycler_view_saved_addresses, "field 'mRvSavedAddresses'", RecyclerView.class);
    target.mLastUsedRecipientName = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_name, "field 'mLastUsedRecipientName'", AppCompatTextView.class);
    target.mLastUsedAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'mLastUsedAddress'", AppCompatTextView.class);
    target.mLastUsedStateCountry = Utils.findRequiredViewAsType(source, R.id.text_view_city_state_country, "field 'mLastUsedStateCountry'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.text_delete_title, "field 'mDeleteLastUsetAddress' and method 'deleteLastUsedAddress'");
    target.mDeleteLastUsetAddress = Utils.castView(view, R.id.text_delete_title, "field 'mDeleteLastUsetAddress'", AppCompatTextView.class);
    viewDeleteLastUsedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLastUsedAddress();
      }
    });
    // No field is bound to this view, only its click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.layout_btn_address, "method 'clickLastUsedAddress'");
    viewLastUsedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLastUsedAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.mToolbar = null;
    target.mTvAddAddress = null;
    target.mLlLatestUsedContainer = null;
    target.mTvLatestUsedTitle = null;
    target.mLlLatestUsed = null;
    target.mRlSavedAddressesContainer = null;
    target.mTvSavedAddressesTitle = null;
    target.mRvSavedAddresses = null;
    target.mLastUsedRecipientName = null;
    target.mLastUsedAddress = null;
    target.mLastUsedStateCountry = null;
    target.mDeleteLastUsetAddress = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewDeleteLastUsedAddress.setOnClickListener(null);
    viewDeleteLastUsedAddress = null;
    viewLastUsedAddress.setOnClickListener(null);
    viewLastUsedAddress = null;
  }
}
