/*
 * Supplies a DetailRepository built from two providers, an InstagramApi and an InstagramMapper.
 * create builds the factory, and get calls providePaymentRepository. That method resolves both
 * providers, passes them to RepositoryProviders.createDetailRepository and refuses a null result.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.model.mapper.InstagramMapper;
import com.taltaria.photoprinting.domain.repository.DetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory
{
  private final Provider<InstagramApi> paymentApi;

  private final Provider<InstagramMapper> paymentModel;

  public PaymentRepositoryFactory(Provider<InstagramApi> paymentApi,
      Provider<InstagramMapper> paymentModel)
  {
    // Checked only when assertions are enabled; otherwise a null provider fails later at get time.
    assert paymentApi != null;
    this.paymentApi = paymentApi;
    assert paymentModel != null;
    this.paymentModel = paymentModel;
  }

  @Override
  public Object get()
  {
    return providePaymentRepository();
  }

  public DetailRepository providePaymentRepository()
  {
    // Both providers are resolved on every call. A null repository leads to a NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(RepositoryProviders.createDetailRepository(paymentApi.get(), paymentModel.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailRepository> create(
      Provider<InstagramApi> paymentApi,
      Provider<InstagramMapper> paymentModel)
  {
    return new PaymentRepositoryFactory(paymentApi, paymentModel);
  }
}
