/*
 * Presenter for the thank-you screen. subscribeToUploadStatus runs CurrentOrderLoader with an
 * inner observer, keeps the returned disposable through addDisposable, and turns each emitted
 * OrderUploadRecord into a view call. Errors and completion are received but change nothing on the
 * view.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ThankYouPresenter extends BasePresenter<ThankYouView> {
  private final CurrentOrderLoader orderUseCase;

  public ThankYouPresenter(CurrentOrderLoader orderUseCase) {
    this.orderUseCase = orderUseCase;
  }

  public void subscribeToUploadStatus() {
    addDisposable((Disposable) orderUseCase
        .execute(new OrderUploadObserver()));
  }

  private class OrderUploadObserver extends io.reactivex.observers.DisposableObserver {

    @Override public void onNext(Object value) {
      handleUploadStatus((OrderUploadRecord) value);
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }

    public void handleUploadStatus(OrderUploadRecord record) {
      // Emissions that arrive while no view is attached are dropped, not queued.
      if (!isViewAttached()) return;
      // A null record or an UNDEFINED status sends the view home; any other status shows the
      // record's order id.
      if (record == null || record.getStatus() == OrderUploadingStatus.UNDEFINED) {
        getView().goHome();
      } else if (record.getStatus() != OrderUploadingStatus.UNDEFINED) {
        getView().showOrderNumber(record.getOrderId());
      }
    }
  }
}
