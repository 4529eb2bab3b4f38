/*
 * Builds a ProductDetailsPresenter for injection: get() pulls a loader and a range use case from
 * their providers, constructs the presenter, then runs the members injector on it before
 * returning. Each call to get() creates a new presenter.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import com.taltaria.photoprinting.domain.usecase.product.StringQueryLoader;
import com.taltaria.photoprinting.usecase.photo.RangeUseCase;

import dagger.internal.MembersInjectors;

public final class ProductDetailsPresenter_Factory implements dagger.internal.Factory<ProductDetailsPresenter> {
	
	private final dagger.MembersInjector<ProductDetailsPresenter> membersInjector;
	
	private final javax.inject.Provider<StringQueryLoader> productUseCaseProvider;
	
	private final javax.inject.Provider<RangeUseCase> cartUseCaseProvider;
	
	public ProductDetailsPresenter_Factory(dagger.MembersInjector<ProductDetailsPresenter> membersInjector, javax.inject.Provider<StringQueryLoader> productUseCaseProvider, javax.inject.Provider<RangeUseCase> cartUseCaseProvider) {
		// As in the injectors, these asserts reject null arguments only when assertions are
		// enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert productUseCaseProvider != null;
		this.productUseCaseProvider = productUseCaseProvider;
		assert cartUseCaseProvider != null;
		this.cartUseCaseProvider = cartUseCaseProvider;
	}
	
	public ProductDetailsPresenter get() {
		// Members injection runs after the constructor returns, so the field-injected base
		// presenter state is not yet set while the constructor executes.
		return MembersInjectors.injectMembers(membersInjector, new ProductDetailsPresenter(productUseCaseProvider.get(), cartUseCaseProvider.get()));
	}
	
	public static dagger.internal.Factory<ProductDetailsPresenter> create(dagger.MembersInjector<ProductDetailsPresenter> membersInjector, javax.inject.Provider<StringQueryLoader> productUseCaseProvider, javax.inject.Provider<RangeUseCase> cartUseCaseProvider) {
		return new ProductDetailsPresenter_Factory(membersInjector, productUseCaseProvider, cartUseCaseProvider);
	}
	
}
