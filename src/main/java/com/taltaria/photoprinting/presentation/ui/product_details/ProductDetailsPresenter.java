/*
 * Presents product details by driving two use cases: loadProduct sets a category query on the
 * loader and subscribes a list observer, while updateProduct sets a range on the other use case
 * and subscribes a completable observer. Each subscription is handed to addDisposable from the
 * base presenter. Every callback first checks that a view is attached and returns without effect
 * otherwise, so results arriving after detachment are dropped. Progress is shown when a
 * subscription starts and hidden on completion or error.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import com.taltaria.photoprinting.domain.usecase.product.StringQueryLoader;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.usecase.photo.RangeUseCase;

import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {
	
	private final StringQueryLoader productUseCase;
	private final RangeUseCase cartUseCase;
	
	public ProductDetailsPresenter(StringQueryLoader productUseCase, RangeUseCase cartUseCase) {
		this.productUseCase = productUseCase;
		this.cartUseCase = cartUseCase;
	}
	
	public void loadProduct(String productCategory) {
		productUseCase.setQuery(productCategory);
		addDisposable(productUseCase.execute(new ProductListObserver()));
	}
	
	public void updateProduct(long photoId) {
		// The range starts at the given photo id, with zero as the second value.
		cartUseCase.setRange(photoId, 0);
		addDisposable(cartUseCase.execute(new LoadingCompletableObserver()));
	}
	
	private class LoadingCompletableObserver extends io.reactivex.observers.DisposableCompletableObserver {
		// start
		@Override
		protected void onStart() {
			if (!isViewAttached()) {
				return;
			}
			getView().setProgressVisible(true);
		}
		
		// completion
		@Override
		public void onComplete() {
			if (!isViewAttached()) {
				return;
			}
			getView().setProgressVisible(false);
			getView().onUpdateComplete();
		}
		
		// error
		@Override
		public void onError(Throwable e) {
			if (!isViewAttached()) {
				return;
			}
			getView().setProgressVisible(false);
		}
	}
	
	private class ProductListObserver extends io.reactivex.observers.DisposableObserver {
		@Override
		protected void onStart() {
			if (!isViewAttached()) {
				return;
			}
			getView().setProgressVisible(true);
		}
		
		@Override
		public void onNext(Object loadedProducts) {
			// The stream is untyped, so each emission is cast to a product list; any other value
			// type would throw ClassCastException here.
			onProductsLoaded((List<ProductDetails>) loadedProducts);
		}
		
		public void onProductsLoaded(List<ProductDetails> loadedProducts) {
			if (!isViewAttached()) {
				return;
			}
			
			// Progress stays visible after products are shown; only onComplete or onError hides
			// it.
			getView().showProducts(loadedProducts);
		}
		
		@Override
		public void onError(Throwable e) {
			if (!isViewAttached()) {
				return;
			}
			
			getView().setProgressVisible(false);
		}
		
		@Override
		public void onComplete() {
			if (!isViewAttached()) {
				return;
			}
			
			getView().setProgressVisible(false);
		}
	}
}
