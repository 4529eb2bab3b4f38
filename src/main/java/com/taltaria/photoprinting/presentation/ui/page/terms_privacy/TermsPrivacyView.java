/*
 * Contract through which the presenter hands loaded legal content to the screen, on top of the
 * RetryableView calls it inherits.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import com.taltaria.photoprinting.presentation.model.legal.LegalContent;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface TermsPrivacyView extends RetryableView<TermsPrivacyPresenter> {
    void showTermsConditions(LegalContent termsConditions);
}
