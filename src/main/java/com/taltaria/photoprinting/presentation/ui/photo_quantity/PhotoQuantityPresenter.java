/*
 * Writes a new page count onto a photo and saves it through PhotoSaveUseCase. saveQuantity sets
 * the count, stores the photo in the use case, then runs the use case. A nested observer shows
 * progress on subscribe. On an emitted item it reports the count back; on failure it shows the
 * error text. Every view call is skipped when no view is attached.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Saves how many prints of one photo are ordered (its page count).
 */
public class PhotoQuantityPresenter extends BasePresenter<PhotoQuantityView> {

    private final PhotoSaveUseCase saveUseCase;

    public PhotoQuantityPresenter(PhotoSaveUseCase saveUseCase) {
        this.saveUseCase = saveUseCase;
    }

    public void saveQuantity(ProductItem item, int quantity) {
        // The item is changed in place before the save runs, so the caller's object already holds
        // the new count even if the save fails.
        item.setPageCount(quantity);
        // The use case must hold the photo before execute is called.
        saveUseCase.setPhoto(item);
        // The base presenter keeps the subscription through addDisposable.
        addDisposable((Disposable) saveUseCase.execute(new SaveObserver(quantity)));
    }

    private class SaveObserver extends DisposableObserver<ProductItem> {
        private final int quantity;

        SaveObserver(int quantity) {
            this.quantity = quantity;
        }

        @Override
        protected void onStart() {
            if (isViewAttached()) {
                getView().setProgressVisible(true);
            }
        }

        @Override
        public void onNext(ProductItem item) {
            if (isViewAttached()) {
                getView().setProgressVisible(false);
                // Reports the count passed to saveQuantity, not a value read from the emitted
                // item.
                getView().showQuantitySaved(quantity);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                getView().setProgressVisible(false);
                getView().showMessage(e.getLocalizedMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
