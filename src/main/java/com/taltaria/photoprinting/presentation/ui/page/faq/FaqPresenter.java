/*
 * Loads the help page for the device locale and hands it to the attached FaqView, keeping the last
 * page so the activity can save and restore it. loadFaq names the page by locale code and runs the
 * use case with a subscriber. The subscriber shows progress on start and hides it on completion or
 * error.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.page.LoadPageUseCase;
import com.taltaria.photoprinting.presentation.model.faq.FaqPage;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

public class FaqPresenter extends BasePresenter<FaqView> {

    private final LoadPageUseCase faqInteractor;

    /**
     * Set either by a successful load or by the activity's restore, and read when the activity
     * saves state.
     */
    private FaqPage faqModel;

    public FaqPresenter(LoadPageUseCase faqInteractor) {
        this.faqInteractor = faqInteractor;
    }

    public void loadFaq() {
        final String locale = LocaleInfo.getDefaultLocaleCode();
        faqInteractor.setPageName(locale);

        faqInteractor.execute(new FaqSubscriber());
    }

    public FaqPage getFaqModel() {
        return faqModel;
    }

    public void setFaqModel(final FaqPage faqModel) {
        this.faqModel = faqModel;
    }

    private class FaqSubscriber extends ObserverErrorHandler<FaqPage> {
        @Override
        protected void onStart() {
            if (!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(Throwable ex) {
            // Base error handling runs first, even when no view is attached.
            super.onError(ex);
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onNext(FaqPage model) {
            handleModel(model);
        }

        public void handleModel(FaqPage model) {
            // A page that arrives while no view is attached is dropped without being stored.
            if (!isViewAttached()) return;

            faqModel = model;
            getView().showFaq(faqModel);
        }
    }

}
