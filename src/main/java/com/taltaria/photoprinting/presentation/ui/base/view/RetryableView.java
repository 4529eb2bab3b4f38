package com.taltaria.photoprinting.presentation.ui.base.view;

import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

/**
 * What every screen offers its presenter: progress, messages and a retry prompt.
 */
public interface RetryableView<P> {
    void setProgressVisible(boolean visible);

    void hideProgress();

    void showMessage(String message);

    /**
     * Gives the view an action the user can run again; type is passed through as the presenter
     * chose it.
     */
    void showRetry(RetryAction retryAction, RetryAction.ActionType type);
}
