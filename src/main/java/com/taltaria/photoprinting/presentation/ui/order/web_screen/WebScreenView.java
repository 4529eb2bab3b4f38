package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * Web page screen contract; the page is the only content.
 */
public interface WebScreenView extends RetryableView<WebScreenPresenter> {

    /**
     * Starts loading url; the activity shows its spinner until the page finishes.
     */
    void showPage(String url);
}
