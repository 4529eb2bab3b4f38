/*
 * Fills a payment-method row holder's five view fields from an inflated item view and later clears
 * them. The constructor looks up each view by id and type, and fails if one is absent. unbind
 * releases the holder and its views, and it may run only once per binding.
 */
package com.taltaria.photoprinting.presentation.ui.checkout.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

/**
 * Holds the holder whose fields it filled, so that unbind can null them out; after unbind this
 * reference is null.
 */
public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.PaymentMethodViewHolder target;

  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(PaymentMethodAdapter.PaymentMethodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class, naming the field in the message.
    target.mImgCardBrand = Utils.findRequiredViewAsType(source, R.id.image_card_brand, "field 'mImgCardBrand'", AppCompatImageView.class);
    target.mTextCardNumber = Utils.findRequiredViewAsType(source, R.id.text_card_number, "field 'mTextCardNumber'", AppCompatTextView.class);
    target.mTextCardExpiration = Utils.findRequiredViewAsType(source, R.id.text_card_expiration, "field 'mTextCardExpiration'", AppCompatTextView.class);
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button_choose, "field 'mLayoutButton'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind call fail instead of
    // writing to a released holder.
    PaymentMethodAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCardBrand = null;
    target.mTextCardNumber = null;
    target.mTextCardExpiration = null;
    target.mLayoutButton = null;
    target.mLayoutContent = null;
  }
}
