/*
 * Supplies an ItemRepository, the widest repository in this module, taking ten providers. The
 * values come from the Android Context, an upload-item DAO, the order API, SessionApi,
 * ImageUploadApi, the AppDatabase, the OrderUploadRepository and three mappers. create builds the
 * factory, get calls provideRepository, and that method resolves all ten providers. It then
 * forwards them to RepositoryProviders.createItemRepository and throws instead of returning null.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapper;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModuleFactory implements Factory
{
  /**
   * Passed first to the creator; the remaining nine values follow in constructor order.
   */
  private final Provider<Context> context;

  private final Provider<UploadItemDao> photoDao;

  private final Provider<OrderMapper2> photoApi;

  private final Provider<OrderApi> orderApi;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  private final Provider<ShippingCostMapper> productApi;

  private final Provider<ImageUploadApi> cartApi;

  private final Provider<AppDatabase> appDatabase;

  private final Provider<LayoutMapper> addressDao;

  /**
   * Only stores the ten providers. None is called here, so constructing the factory triggers no
   * database or network setup.
   */
  public RepositoryModuleFactory(Provider<Context> context,
      Provider<UploadItemDao> photoDao,
      Provider<OrderMapper2> photoApi,
      Provider<OrderApi> orderApi,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore,
      Provider<ShippingCostMapper> productApi,
      Provider<ImageUploadApi> cartApi,
      Provider<AppDatabase> appDatabase,
      Provider<LayoutMapper> addressDao)
  {
    // Each assert runs only when assertions are enabled. With them off, a null provider stays
    // stored and surfaces as a NullPointerException on the first get call.
    assert context != null;
    this.context = context;
    assert photoDao != null;
    this.photoDao = photoDao;
    assert photoApi != null;
    this.photoApi = photoApi;
    assert orderApi != null;
    this.orderApi = orderApi;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
    assert productApi != null;
    this.productApi = productApi;
    assert cartApi != null;
    this.cartApi = cartApi;
    assert appDatabase != null;
    this.appDatabase = appDatabase;
    assert addressDao != null;
    this.addressDao = addressDao;
  }

  @Override
  public Object get()
  {
    return provideRepository();
  }

  public ItemRepository provideRepository()
  {
    // All ten providers are resolved per call, in the exact constructor order. The creator's
    // parameter list must match that order by type. Repeated calls may yield distinct or shared
    // dependencies depending on how each provider is scoped. A null repository throws a
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(RepositoryProviders.createItemRepository(context.get(), photoDao.get(), photoApi.get(), orderApi.get(), uploadApi.get(), sessionStore.get(), productApi.get(), cartApi.get(), appDatabase.get(), addressDao.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemRepository> create(Provider<Context> context,
      Provider<UploadItemDao> photoDao,
      Provider<OrderMapper2> photoApi,
      Provider<OrderApi> orderApi,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore,
      Provider<ShippingCostMapper> productApi,
      Provider<ImageUploadApi> cartApi,
      Provider<AppDatabase> appDatabase,
      Provider<LayoutMapper> addressDao)
  {
    // Parameters are forwarded unchanged and in the same order, so this method and the constructor
    // must stay aligned when a dependency is added or removed.
    return new RepositoryModuleFactory(context, photoDao, photoApi, orderApi, uploadApi, sessionStore, productApi, cartApi, appDatabase, addressDao);
  }
}
