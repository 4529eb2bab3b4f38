/*
 * Builds PaymentDetailsPresenter for Dagger. Each get takes one instance from each of the three
 * use-case providers, constructs a new presenter, and runs the members injector on it before
 * returning it.
 */
package com.taltaria.photoprinting.presentation.ui.payment_details;

import com.taltaria.photoprinting.usecase.product.CountItemsUseCase;
import com.taltaria.photoprinting.usecase.product.SaveProductUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PaymentDetailsPresenter_Factory
    implements Factory<PaymentDetailsPresenter> {
  private final MembersInjector<PaymentDetailsPresenter> membersInjector;

  private final Provider<SaveProductUseCase> paymentUseCaseProvider;

  private final Provider<CountItemsUseCase> cardsUseCaseProvider;

  private final Provider<CompletableRequest> userUseCaseProvider;

  public PaymentDetailsPresenter_Factory(
      MembersInjector<PaymentDetailsPresenter> membersInjector,
      Provider<SaveProductUseCase> paymentUseCaseProvider,
      Provider<CountItemsUseCase> cardsUseCaseProvider,
      Provider<CompletableRequest> userUseCaseProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert paymentUseCaseProvider != null;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    assert cardsUseCaseProvider != null;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PaymentDetailsPresenter get() {
    // Gives a new presenter on every call; nothing is cached.
    return createPresenter();
  }

  public PaymentDetailsPresenter createPresenter() {
    // Provider values are passed in the constructor's order: save use case, count use case, user
    // request.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentDetailsPresenter(
            paymentUseCaseProvider.get(),
            cardsUseCaseProvider.get(),
            userUseCaseProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<PaymentDetailsPresenter> create(
      MembersInjector<PaymentDetailsPresenter> membersInjector,
      Provider<SaveProductUseCase> paymentUseCaseProvider,
      Provider<CountItemsUseCase> cardsUseCaseProvider,
      Provider<CompletableRequest> userUseCaseProvider) {
    return new PaymentDetailsPresenter_Factory(
        membersInjector, paymentUseCaseProvider, cardsUseCaseProvider, userUseCaseProvider);
  }
}
