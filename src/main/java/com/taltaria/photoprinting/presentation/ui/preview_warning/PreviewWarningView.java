/*
 * Callbacks the presenter uses to drive the warning screen: per-row updates given as indexes into
 * its photo list, a loading flag, and the switch between list and empty state.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface PreviewWarningView extends RetryableView<PreviewWarningPresenter> {

    void showItemChanged(int pendingPosition);

    void setLoading(boolean value);

    void showItemRemoved(int pendingRemovePosition);

    void showItemError(int pendingPosition);

    void showList();

    void showEmpty();
}
