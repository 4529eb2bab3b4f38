/*
 * Loads one product by id through a query loader and passes the result to the view's showProduct.
 * loadProduct sets the key, starts the query with an inner subscriber, and registers the returned
 * subscription with the base presenter. Errors go to the inherited handler.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class MoreInfoPresenter extends BasePresenter<MoreInfoView> {
    private final LongQueryLoader productRepository;

    public MoreInfoPresenter(LongQueryLoader productRepository) {
        this.productRepository = productRepository;
    }

    public void loadProduct(long productId) {
        // -1 marks a missing product id
        if (productId == -1L) {
            return;
        }
        // The key must be set before execute so that the query runs for this id.
        productRepository.setKey(productId);
        addDisposable((Disposable) productRepository.execute(new ProductSubscriber()));
    }

    private class ProductSubscriber extends ObserverErrorHandler {
        @Override
        public void onNext(Object product) {
            // Each emitted item is cast to ProductDetails, and any other type throws
            // ClassCastException.
            onProductLoaded((ProductDetails) product);
        }

        @Override
        public void onComplete() {
        }

        public void onProductLoaded(ProductDetails product) {
            MoreInfoPresenter.this.getView().showProduct(product);
        }
    }
}
