/*
 * Drives the terms/privacy screen. It holds the page type and the last LegalContent received.
 * loadTerms hands the page type and the device's default locale code to the use case and
 * subscribes an inner observer. That observer shows progress on start and hides it on completion
 * or error. On each result it stores the content and forwards it to the view.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.page.LoadPageByTypeUseCase;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.model.legal.LegalContent;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

public class TermsPrivacyPresenter extends BasePresenter<TermsPrivacyView> {

    private final LoadPageByTypeUseCase interactor;
    private PageType pageType;
    private LegalContent terms;

    public TermsPrivacyPresenter(LoadPageByTypeUseCase interactor) {
        this.interactor = interactor;
    }

    public void loadTerms() {
        String lang = LocaleInfo.getDefaultLocaleCode();
        // The page type must already be set by the activity. Otherwise a null type is passed to
        // the use case.
        interactor.setPage(pageType, lang);
        interactor.execute(new PresenterSubscriber());
    }

    public PageType getPageType() {
        return pageType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public LegalContent getTerms() {
        return terms;
    }

    public void setTerms(LegalContent terms) {
        this.terms = terms;
    }

    private class PresenterSubscriber extends ObserverErrorHandler<LegalContent> {
        @Override
        protected void onStart() {
            // Every callback bails out when no view is attached, so UI calls never reach a
            // detached view.
            if (!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(LegalContent terms) {
            if (!isViewAttached()) return;
            // The content is stored only while a view is attached. A result that arrives with no
            // view is dropped and is not available for saving.
            TermsPrivacyPresenter.this.terms = terms;
            getView().showTermsConditions(terms);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs before the attachment check, so it still happens when
            // the view is gone.
            super.onError(e);
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }
    }
}
