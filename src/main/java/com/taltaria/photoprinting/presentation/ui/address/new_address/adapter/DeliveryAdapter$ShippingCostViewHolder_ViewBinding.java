/*
 * Connects a ShippingCostViewHolder's six view fields to views found in its item layout and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * may run only once per binding because the target reference is dropped on the first call.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class DeliveryAdapter$ShippingCostViewHolder_ViewBinding implements Unbinder {
  private DeliveryAdapter.ShippingCostViewHolder target;

  public DeliveryAdapter$ShippingCostViewHolder_ViewBinding(DeliveryAdapter.ShippingCostViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type, so layout mismatches fail at bind time rather than as
    // later null dereferences.
    target.mImgChecker = Utils.findRequiredViewAsType(source, R.id.check_shipping, "field 'mImgChecker'", AppCompatImageView.class);
    target.mTextDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.text_delivery_title, "field 'mTextDeliveryTitle'", AppCompatTextView.class);
    target.mTextDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.text_delivery_price, "field 'mTextDeliveryPrice'", AppCompatTextView.class);
    target.mTextDeliverySubtitle = Utils.findRequiredViewAsType(source, R.id.text_delivery_subtitle, "field 'mTextDeliverySubtitle'", AppCompatTextView.class);
    target.mButtonChoose = Utils.findRequiredViewAsType(source, R.id.layout_button_choose, "field 'mButtonChoose'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAdapter.ShippingCostViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any second unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.mImgChecker = null;
    target.mTextDeliveryTitle = null;
    target.mTextDeliveryPrice = null;
    target.mTextDeliverySubtitle = null;
    target.mButtonChoose = null;
    target.mLayoutContent = null;
  }
}
