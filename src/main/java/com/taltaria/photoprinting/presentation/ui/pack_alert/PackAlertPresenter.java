/*
 * Loads the basket item's upload bundle through the use case and reports the total page count of
 * its items to the view. The activity must call setBasketItemId before loadItemCount, because the
 * stored id is the use case key. The subscriber turns the view's progress indicator on and off
 * around the load and ignores each callback once the view is detached. Its subscription is
 * registered with addDisposable in the base presenter.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class PackAlertPresenter extends BasePresenter<PackAlertView> {

    private final PhotoByKeyUseCase useCase;

    private long basketItemId;

    public PackAlertPresenter(PhotoByKeyUseCase useCase) {
        this.useCase = useCase;
    }

    public void setBasketItemId(long basketItemId) {
        this.basketItemId = basketItemId;
    }

    /**
     * Each call sets the key and starts a new subscription; this method cancels none of the
     * earlier ones.
     */
    public void loadItemCount() {
        useCase.setKey(basketItemId);
        addDisposable((Disposable) useCase.execute(new ItemCountSubscriber()));
    }

    private class ItemCountSubscriber extends io.reactivex.observers.DisposableObserver {
        public void onNext(Object bundle) {countItems((OrderUploadBundle) bundle);}
        protected void onStart() {
            if (!isViewAttached()) return;
            getView().setProgressVisible(true);
        }
        // Sums the page counts of all items in the bundle.
        public void countItems(OrderUploadBundle bundle) {
            if (!isViewAttached()) return;
            int count = 0;
            for (ProductItem item : bundle.getItems()) {
                count += item.getPageCount();
            }
            getView().showItemCount(count);
        }
        public void onError(Throwable e) {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }
        /**
         * The progress indicator is hidden only here and in onError, not when the count is shown.
         */
        public void onComplete() {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }
    }

}
