/*
 * Lets the presenter pass the summed page count back to the alert window.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface PackAlertView extends RetryableView<PackAlertPresenter> {

    void showItemCount(int itemCount);
}
