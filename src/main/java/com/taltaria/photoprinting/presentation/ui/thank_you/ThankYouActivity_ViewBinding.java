/*
 * Connects the five TextView fields of ThankYouActivity to views found by id in a source view, and
 * clears them again on unbind. Lookup uses Butter Knife's required-view helper, so a missing id or
 * a view of another type fails in the constructor, with the quoted field name in the message.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class ThankYouActivity_ViewBinding implements Unbinder {
  private ThankYouActivity target;

  public ThankYouActivity_ViewBinding(ThankYouActivity target, View source) {
    this.target = target;

    target.mThankTitle = Utils.findRequiredViewAsType(source, R.id.text_view_thank_header, "field 'mThankTitle'", TextView.class);
    target.mTextOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'mTextOrderNumber'", TextView.class);
    target.mThankEmailCode = Utils.findRequiredViewAsType(source, R.id.text_view_thank_email_code, "field 'mThankEmailCode'", TextView.class);
    target.mThankText = Utils.findRequiredViewAsType(source, R.id.text_view_thank_message, "field 'mThankText'", TextView.class);
    target.mThankCounter = Utils.findRequiredViewAsType(source, R.id.text_view_thank_counter, "field 'mThankCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    ThankYouActivity target = this.target;
    // Calling unbind a second time throws. The target reference is dropped before the fields are
    // nulled, so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThankTitle = null;
    target.mTextOrderNumber = null;
    target.mThankEmailCode = null;
    target.mThankText = null;
    target.mThankCounter = null;
  }
}
