/*
 * Completes a PaymentDetailsPresenter after construction by passing the TranslationCache provider
 * to BasePresenter's injector for its inherited field.
 */
package com.taltaria.photoprinting.presentation.ui.payment_details;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentDetailsPresenter_MembersInjector
    implements MembersInjector<PaymentDetailsPresenter> {
  private final Provider<TranslationCache> analyticsProvider;

  public PaymentDetailsPresenter_MembersInjector(Provider<TranslationCache> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PaymentDetailsPresenter> create(
      Provider<TranslationCache> analyticsProvider) {
    return new PaymentDetailsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsPresenter instance) {
    // Rejects null explicitly, so the failure points at injection and not at the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a value from it.
    BasePresenter_MembersInjector.injectPresenterField(instance, analyticsProvider);
  }
}
