/*
 * Declares what GiftVoucherPresenter calls on the voucher form. This covers errors for the
 * recipient name, email and date, and scrolling to the first error. It also covers leaving, either
 * to the basket or back to the caller with a result.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import android.view.View;

import com.taltaria.photoprinting.presentation.model.PhotoGroup;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * Gift voucher form contract: showData for a new voucher, restoreData when editing one.
 */
public interface GiftVoucherView extends RetryableView<GiftVoucherPresenter> {

    void showData(PhotoGroup group);

    void restoreData(PhotoGroup group);

    void showRecipientNameEmptyError();

    void clearRecipientNameError();

    void showEmailEmptyError();

    void showEmailIncorrectError();

    void clearEmailError();

    void showDateError();

    void scrollToFirstError(View view);

    void openBasket();

    void closeWithResult();
}
