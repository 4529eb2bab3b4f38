/*
 * Butter Knife binding for the side menu activity. The constructor finds the toolbar, six
 * clickable rows and seven labels in the source view and stores them in the activity's fields. It
 * wires each row to its handler method. unbind reverses this once: it nulls every field and
 * removes the row listeners; a second call throws IllegalStateException.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class SideMenuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated unbind is detected.
   */
  private SideMenuActivity target;

  /**
   * Row views are kept so unbind can remove their listeners; the labels and toolbar get no
   * listener and need no such reference.
   */
  private View addressBookView;
  private View giftVoucherView;
  private View faqView;
  private View contactUsView;
  private View termsConditionsView;
  private View privacyPolicyView;

  public SideMenuActivity_ViewBinding(final SideMenuActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type; the description
    // string names the field, and for rows also the method, in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Each row is found once, cast to LinearLayout for its field, remembered for unbind, and given
    // a listener that calls the matching activity method.
    view = Utils.findRequiredView(source, R.id.container_address_book, "field 'mAddressBook' and method 'onClickAddressBook'");
    target.mAddressBook = Utils.castView(view, R.id.container_address_book, "field 'mAddressBook'", LinearLayout.class);
    addressBookView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted
    // re-enable has run on the main thread, so two rows tapped together start one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddressBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_gift_voucher, "field 'mGiftVoucher' and method 'onGiftVoucherClicked'");
    target.mGiftVoucher = Utils.castView(view, R.id.container_gift_voucher, "field 'mGiftVoucher'", LinearLayout.class);
    giftVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGiftVoucherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_faq, "field 'mFaq' and method 'onFaqClicked'");
    target.mFaq = Utils.castView(view, R.id.container_faq, "field 'mFaq'", LinearLayout.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFaqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_contact_us, "field 'mContactUs' and method 'onContactUsClicked'");
    target.mContactUs = Utils.castView(view, R.id.container_contact_us, "field 'mContactUs'", LinearLayout.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_terms_conditions, "field 'mTermsConditions' and method 'onClickTermsConditions'");
    target.mTermsConditions = Utils.castView(view, R.id.container_terms_conditions, "field 'mTermsConditions'", LinearLayout.class);
    termsConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTermsConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_privacy_policy, "field 'mPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.container_privacy_policy, "field 'mPrivacyPolicy'", LinearLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrivacyPolicy();
      }
    });
    // Labels are looked up only so the activity can set their text; none gets a click listener.
    target.mAddressBookLabel = Utils.findRequiredViewAsType(source, R.id.text_address_book, "field 'mAddressBookLabel'", TextView.class);
    target.mGiftVoucherLabel = Utils.findRequiredViewAsType(source, R.id.text_gift_voucher, "field 'mGiftVoucherLabel'", TextView.class);
    target.mFAQLabel = Utils.findRequiredViewAsType(source, R.id.text_faq, "field 'mFAQLabel'", TextView.class);
    target.mContactUsLabel = Utils.findRequiredViewAsType(source, R.id.text_contact_us, "field 'mContactUsLabel'", TextView.class);
    target.mTermsAndConditionsLabel = Utils.findRequiredViewAsType(source, R.id.text_terms_and_conditions, "field 'mTermsAndConditionsLabel'", TextView.class);
    target.mPrivacyPolicyLabel = Utils.findRequiredViewAsType(source, R.id.text_privacy_policy, "field 'mPrivacyPolicyLabel'", TextView.class);
    target.mVersionLabel = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and nulled before anything is cleared, so a second call throws instead of
    // clearing twice.
    SideMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer points at views after unbind.
    target.mToolbar = null;
    target.mAddressBook = null;
    target.mGiftVoucher = null;
    target.mFaq = null;
    target.mContactUs = null;
    target.mTermsConditions = null;
    target.mPrivacyPolicy = null;
    target.mAddressBookLabel = null;
    target.mGiftVoucherLabel = null;
    target.mFAQLabel = null;
    target.mContactUsLabel = null;
    target.mTermsAndConditionsLabel = null;
    target.mPrivacyPolicyLabel = null;
    target.mVersionLabel = null;

    // Removing the listeners breaks the link from each row view back to the activity, which the
    // anonymous listeners hold through the captured target.
    addressBookView.setOnClickListener(null);
    addressBookView = null;
    giftVoucherView.setOnClickListener(null);
    giftVoucherView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    termsConditionsView.setOnClickListener(null);
    termsConditionsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
