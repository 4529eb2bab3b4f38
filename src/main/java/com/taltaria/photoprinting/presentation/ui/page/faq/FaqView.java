/*
 * Lets the presenter hand a loaded page to the screen; the rest of the contract comes from
 * RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import com.taltaria.photoprinting.presentation.model.faq.FaqPage;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface FaqView extends RetryableView<FaqPresenter> {

    void showFaq(final FaqPage faqModel);

}
