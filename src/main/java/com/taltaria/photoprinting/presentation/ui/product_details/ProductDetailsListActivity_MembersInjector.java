/*
 * Supplies a ProductDetailsListActivity with its dependencies after construction: the presenter
 * goes through the shared base-activity injection helper, and the navigator is taken from its
 * provider and handed to the activity's setter.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

public final class ProductDetailsListActivity_MembersInjector implements dagger.MembersInjector<ProductDetailsListActivity> {
	
	private final javax.inject.Provider<ProductDetailsPresenter> presenterProvider;
	
	private final javax.inject.Provider<Navigator> navigatorProvider;
	
	public ProductDetailsListActivity_MembersInjector(javax.inject.Provider<ProductDetailsPresenter> presenterProvider, javax.inject.Provider<Navigator> navigatorProvider) {
		// These null checks run only when Java assertions are enabled; otherwise a null provider
		// is stored and fails only when get() is first called on it.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}
	
	public static dagger.MembersInjector<ProductDetailsListActivity> create(javax.inject.Provider<ProductDetailsPresenter> presenterProvider, javax.inject.Provider<Navigator> navigatorProvider) {
		return new ProductDetailsListActivity_MembersInjector(presenterProvider, navigatorProvider);
	}
	
	@Override
	public void injectMembers(ProductDetailsListActivity instance) {
		// A null instance fails fast with NullPointerException before either provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
		instance.setNavigator(navigatorProvider.get());
	}
	
}
