package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

/**
 * Keeps the address of the page shown by WebScreenActivity, e.g. an order's tracking page.
 */
public class WebScreenPresenter extends BasePresenter<WebScreenView> {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadPage() {
        // Does nothing before a view is attached or while no address is set, so a missing extra
        // shows no page.
        if (isViewAttached() && url != null) {
            getView().showPage(url);
        }
    }
}
