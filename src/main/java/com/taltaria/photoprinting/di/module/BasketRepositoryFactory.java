/*
 * Supplies a SectionRepository to dependency injection. The factory holds five providers and, on
 * each request, takes one value from every provider and passes them to
 * RepositoryProviders.createSectionRepository. The static create method builds the factory, get
 * delegates to provideBasketRepository, and that method rejects a null result.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.store.item.ItemStore;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.LabelMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.SectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketRepositoryFactory implements Factory
{
  private final Provider<LabelApi> basketApi;

  private final Provider<LabelMapper> basketModel;

  private final Provider<ItemStore> basketDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Only stores the providers, so building the factory is cheap. No dependency is resolved until
   * provideBasketRepository runs.
   */
  public BasketRepositoryFactory(Provider<LabelApi> basketApi,
      Provider<LabelMapper> basketModel,
      Provider<ItemStore> basketDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // These asserts run only when assertions are enabled in the runtime. When they are off, a null
    // provider is stored here and fails later with a NullPointerException on the first get call.
    assert basketApi != null;
    this.basketApi = basketApi;
    assert basketModel != null;
    this.basketModel = basketModel;
    assert basketDao != null;
    this.basketDao = basketDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideBasketRepository();
  }

  public SectionRepository provideBasketRepository()
  {
    // Each call resolves all five providers again, in constructor order. Whether instances are
    // shared therefore depends on how those providers are scoped. If the creator returns null,
    // checkNotNull throws a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(RepositoryProviders.createSectionRepository(basketApi.get(), basketModel.get(), basketDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionRepository> create(
      Provider<LabelApi> basketApi,
      Provider<LabelMapper> basketModel,
      Provider<ItemStore> basketDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new BasketRepositoryFactory(basketApi, basketModel, basketDao, uploadApi, sessionStore);
  }
}
