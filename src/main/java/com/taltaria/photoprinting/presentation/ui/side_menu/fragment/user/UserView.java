/*
 * Lets UserPresenter hand payment details to the account screen; progress and retry calls come
 * from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface UserView extends RetryableView<UserPresenter> {
    void showPaymentDetails(Address paymentDetails);
}
