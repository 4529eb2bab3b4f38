/*
 * Callbacks driven by ThankYouPresenter: show an order number or return home, plus the inherited
 * retry support.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface ThankYouView extends RetryableView<ThankYouPresenter> {

  void showOrderNumber(long orderNumber);

  void goHome();
}
