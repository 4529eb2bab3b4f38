/*
 * Renders a gift voucher row in the basket as a swipeable item and passes its taps to the basket
 * listener. The constructor runs once per holder: it looks up the child views, sets up the swipe,
 * then attaches the click handlers. bind must run before any tap, because every handler passes the
 * Order saved by the latest bind. The voucher button and the email button both call onItemClick,
 * and the delete label calls onPreview.
 */
package com.taltaria.photoprinting.presentation.ui.basket.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.basket.callback.BasketAdapter;

public class GiftVoucherViewHolder extends BaseViewHolder {

  private Order basketItem;

  private TextView titleText;
  private TextView amountText;
  private TextView deleteTitle;
  private TextView emailText;

  private LinearLayout giftVoucherButton;
  private LinearLayout emailButton;

  private Translator stringProvider;
  private BasketAdapter.BasketItemListener listener;

  private SwipeLayout swipeLayout;

  public GiftVoucherViewHolder(View itemView, Translator stringProvider,
                               BasketAdapter.BasketItemListener listener) {
    super(itemView);
    this.stringProvider = stringProvider;
    this.listener = listener;

    bindViews(itemView);
    setupSwipe(itemView);
    setListeners();
  }

  /**
   * Saves the order for the click handlers and fills the texts. The amount text is the currency's
   * getCity() value placed directly before the layout label, with no separator between them.
   */
  public void bind(Order basketItem, GeoLocation currency) {
    this.basketItem = basketItem;
    titleText.setText(stringProvider.translateResource(R.string.lbl_basket_gift_voucher_title));
    deleteTitle.setText(stringProvider.translateResource(R.string.lbl_basket_delete_title));
    amountText.setText(currency.getCity() + basketItem.getLayout().getLabel());
    emailText.setText(basketItem.getFullImageUrl());
  }

  private void bindViews(View itemView) {
    titleText = (TextView) itemView.findViewById(R.id.text_gift_voucher_title);
    amountText = (TextView) itemView.findViewById(R.id.text_gift_voucher_amount);
    deleteTitle = (TextView) itemView.findViewById(R.id.text_delete_title);
    emailText = (TextView) itemView.findViewById(R.id.text_email);
    giftVoucherButton = (LinearLayout) itemView.findViewById(R.id.layout_button_gift_voucher);
    emailButton = (LinearLayout) itemView.findViewById(R.id.layout_button_email);
  }

  /**
   * LayDown mode keeps bottom_wrapper still while the surface slides over it. The wrapper is
   * registered on the left drag edge, with left swipe turned off and right swipe turned on.
   */
  private void setupSwipe(View itemView) {
    swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_for_delete);
    swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
    View bottomWrapper = itemView.findViewById(R.id.bottom_wrapper);
    swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
    swipeLayout.setLeftSwipeEnabled(false);
    swipeLayout.setRightSwipeEnabled(true);
  }

  /**
   * These run only once per holder. The lambdas read the basketItem field at tap time, so a
   * recycled holder reports whichever order was bound to it last.
   */
  private void setListeners() {
    giftVoucherButton.setOnClickListener(v -> onGiftVoucherClick(v));
    emailButton.setOnClickListener(v -> onEmailClick(v));
    deleteTitle.setOnClickListener(v -> onDeleteClick(v));
  }

  private void onGiftVoucherClick(View view) {
    listener.onItemClick(basketItem);
  }

  private void onEmailClick(View view) {
    listener.onItemClick(basketItem);
  }

  private void onDeleteClick(View view) {
    listener.onPreview(basketItem);
  }
}
