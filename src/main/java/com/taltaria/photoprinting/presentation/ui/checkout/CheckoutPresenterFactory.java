/*
 * Builds checkout presenters for dependency injection. Each call takes one instance from each of
 * the eight use-case providers, passes them to the presenter constructor in its parameter order,
 * and runs the members injector on the new presenter before returning it. Nothing is cached, so
 * every call yields a new presenter. Whether those presenters share use-case instances depends on
 * the providers.
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.order.AddDiscountUseCase;
import com.taltaria.photoprinting.usecase.order.CheckoutUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.usecase.order.LoadCartUseCase;
import com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Factory<CheckoutPresenter> {
  /**
   * Applied to every new presenter after construction, to fill the fields the constructor does not
   * set.
   */
  private final MembersInjector<CheckoutPresenter> membersInjector;

  private final Provider<CompletableRequest> getUserUseCaseProvider;

  private final Provider<LoadProductSummaryUseCase> getBasketUseCaseProvider;

  private final Provider<AddDiscountUseCase> orderUseCaseProvider;

  private final Provider<ClearOrderUseCase> currentOrderUseCaseProvider;

  private final Provider<MaybeAllUseCase> basketItemsUseCaseProvider;

  private final Provider<LoadCartUseCase> getOrderUseCaseProvider;

  private final Provider<CheckoutUseCase> paymentUseCaseProvider;

  private final Provider<FetchCurrentOrderUseCase> createOrderUseCaseProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled. Otherwise a null provider
   * fails only when a presenter is first built.
   */
  public CheckoutPresenterFactory(
      MembersInjector<CheckoutPresenter> membersInjector,
      Provider<CompletableRequest> getUserUseCaseProvider,
      Provider<LoadProductSummaryUseCase> getBasketUseCaseProvider,
      Provider<AddDiscountUseCase> orderUseCaseProvider,
      Provider<ClearOrderUseCase> currentOrderUseCaseProvider,
      Provider<MaybeAllUseCase> basketItemsUseCaseProvider,
      Provider<LoadCartUseCase> getOrderUseCaseProvider,
      Provider<CheckoutUseCase> paymentUseCaseProvider,
      Provider<FetchCurrentOrderUseCase> createOrderUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUserUseCaseProvider != null;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    assert getBasketUseCaseProvider != null;
    this.getBasketUseCaseProvider = getBasketUseCaseProvider;
    assert orderUseCaseProvider != null;
    this.orderUseCaseProvider = orderUseCaseProvider;
    assert currentOrderUseCaseProvider != null;
    this.currentOrderUseCaseProvider = currentOrderUseCaseProvider;
    assert basketItemsUseCaseProvider != null;
    this.basketItemsUseCaseProvider = basketItemsUseCaseProvider;
    assert getOrderUseCaseProvider != null;
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    assert paymentUseCaseProvider != null;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    assert createOrderUseCaseProvider != null;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Delegates to createPresenter, so each call of this Factory method builds a fresh presenter.
    return createPresenter();
  }

  /**
   * Static entry point that wraps the constructor behind the Factory interface. The arguments keep
   * the constructor's order.
   */
  public static Factory<CheckoutPresenter> create(
      MembersInjector<CheckoutPresenter> membersInjector,
      Provider<CompletableRequest> getUserUseCaseProvider,
      Provider<LoadProductSummaryUseCase> getBasketUseCaseProvider,
      Provider<AddDiscountUseCase> orderUseCaseProvider,
      Provider<ClearOrderUseCase> currentOrderUseCaseProvider,
      Provider<MaybeAllUseCase> basketItemsUseCaseProvider,
      Provider<LoadCartUseCase> getOrderUseCaseProvider,
      Provider<CheckoutUseCase> paymentUseCaseProvider,
      Provider<FetchCurrentOrderUseCase> createOrderUseCaseProvider) {
    return new CheckoutPresenterFactory(
        membersInjector,
        getUserUseCaseProvider,
        getBasketUseCaseProvider,
        orderUseCaseProvider,
        currentOrderUseCaseProvider,
        basketItemsUseCaseProvider,
        getOrderUseCaseProvider,
        paymentUseCaseProvider,
        createOrderUseCaseProvider);
  }

  /**
   * Asks each provider once per call, in the order of the presenter's constructor parameters.
   * Member injection happens after construction, so injected fields are not yet set while the
   * constructor runs.
   */
  public CheckoutPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CheckoutPresenter(
            getUserUseCaseProvider.get(),
            getBasketUseCaseProvider.get(),
            orderUseCaseProvider.get(),
            currentOrderUseCaseProvider.get(),
            basketItemsUseCaseProvider.get(),
            getOrderUseCaseProvider.get(),
            paymentUseCaseProvider.get(),
            createOrderUseCaseProvider.get()));
  }
}
