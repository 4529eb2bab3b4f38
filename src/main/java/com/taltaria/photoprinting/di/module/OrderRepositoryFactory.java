/*
 * Produces a BannerRepository for dependency injection. It stores six providers, including the
 * Android Context, and on each request resolves them all and forwards the values to
 * RepositoryProviders.createBannerRepository. Calls flow from create, which builds the factory, to
 * get, then provideOrderRepository. That last method guarantees a non-null result or an exception.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CurrencyMapper;
import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory
{
  /**
   * The Android Context is passed first to the creator, ahead of the network and storage
   * dependencies.
   */
  private final Provider<Context> context;

  private final Provider<CurrencyApi> orderApi;

  private final Provider<CurrencyMapper> orderModel;

  private final Provider<OptionDataSource> orderDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Assignment only; providers are not called until a repository is requested.
   */
  public OrderRepositoryFactory(Provider<Context> context,
      Provider<CurrencyApi> orderApi,
      Provider<CurrencyMapper> orderModel,
      Provider<OptionDataSource> orderDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // Active only with assertions enabled. Otherwise a null provider is kept and causes a
    // NullPointerException on the first get call.
    assert context != null;
    this.context = context;
    assert orderApi != null;
    this.orderApi = orderApi;
    assert orderModel != null;
    this.orderModel = orderModel;
    assert orderDao != null;
    this.orderDao = orderDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideOrderRepository();
  }

  public BannerRepository provideOrderRepository()
  {
    // All six providers are resolved again per call, in constructor order. So repeated get calls
    // may or may not share instances, depending on provider scoping. A null from the creator makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(RepositoryProviders.createBannerRepository(context.get(), orderApi.get(), orderModel.get(), orderDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerRepository> create(Provider<Context> context,
      Provider<CurrencyApi> orderApi,
      Provider<CurrencyMapper> orderModel,
      Provider<OptionDataSource> orderDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new OrderRepositoryFactory(context, orderApi, orderModel, orderDao, uploadApi, sessionStore);
  }
}
