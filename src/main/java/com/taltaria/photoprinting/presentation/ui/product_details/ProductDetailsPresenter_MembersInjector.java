/*
 * Injects the base presenter field of a ProductDetailsPresenter, taking the value from a
 * TranslationCache provider through the base presenter's static helper; the constructor-supplied
 * use cases are handled by the factory instead.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

public final class ProductDetailsPresenter_MembersInjector implements dagger.MembersInjector<ProductDetailsPresenter> {
	
	private final javax.inject.Provider<TranslationCache> errorHandlerProvider;
	
	public ProductDetailsPresenter_MembersInjector(javax.inject.Provider<TranslationCache> errorHandlerProvider) {
		assert errorHandlerProvider != null;
		this.errorHandlerProvider = errorHandlerProvider;
	}
	
	public static dagger.MembersInjector<ProductDetailsPresenter> create(javax.inject.Provider<TranslationCache> errorHandlerProvider) {
		return new ProductDetailsPresenter_MembersInjector(errorHandlerProvider);
	}
	
	@Override
	public void injectMembers(ProductDetailsPresenter instance) {
		// A null instance fails fast with NullPointerException before the provider is consulted.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider itself is passed, not its value, so the helper decides when get() is
		// called.
		BasePresenter_MembersInjector.injectPresenterField(instance, errorHandlerProvider);
	}
	
}
