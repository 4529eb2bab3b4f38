/*
 * Builds a CategoryRepository on demand from five injected providers. Every get call goes through
 * provideCartRepository, which resolves each provider and hands the values to
 * RepositoryProviders.createCategoryRepository. The static create method is the usual way to
 * obtain an instance. A null repository is turned into an exception instead of being returned.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapper;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory
{
  private final Provider<CountryApi> cartApi;

  private final Provider<CountryMapper> cartModel;

  private final Provider<ItemDataSource> cartDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Keeps the providers unresolved; lookup happens lazily inside provideCartRepository.
   */
  public CartRepositoryFactory(Provider<CountryApi> cartApi,
      Provider<CountryMapper> cartModel,
      Provider<ItemDataSource> cartDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // These checks are skipped unless assertions are enabled. A null provider would then surface
    // as a NullPointerException only when get is first called.
    assert cartApi != null;
    this.cartApi = cartApi;
    assert cartModel != null;
    this.cartModel = cartModel;
    assert cartDao != null;
    this.cartDao = cartDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideCartRepository();
  }

  public CategoryRepository provideCartRepository()
  {
    // The values are fetched fresh on every call and passed positionally, so their order must
    // match the creator's parameter list. A null result is converted into a NullPointerException
    // with the given message rather than being returned.
    return Preconditions.checkNotNull(RepositoryProviders.createCategoryRepository(cartApi.get(), cartModel.get(), cartDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(
      Provider<CountryApi> cartApi,
      Provider<CountryMapper> cartModel,
      Provider<ItemDataSource> cartDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new CartRepositoryFactory(cartApi, cartModel, cartDao, uploadApi, sessionStore);
  }
}
