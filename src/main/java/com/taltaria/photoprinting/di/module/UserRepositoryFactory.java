/*
 * Provides a PresetRepository built by RepositoryProviders.createLanguageRepository. The factory
 * holds five providers: a LanguageApi, a LanguageMapper, a ProductStore and the shared SessionApi
 * and OrderUploadRepository. The static create method constructs the factory, and get delegates to
 * provideUserRepository. That method resolves each provider on every call and refuses a null
 * result.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.store.product.ProductStore;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.LanguageMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PresetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory
{
  private final Provider<LanguageApi> userApi;

  private final Provider<LanguageMapper> userModel;

  private final Provider<ProductStore> userDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Stores providers only; no dependency is looked up until a repository is requested.
   */
  public UserRepositoryFactory(Provider<LanguageApi> userApi,
      Provider<LanguageMapper> userModel,
      Provider<ProductStore> userDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // These checks are active only with assertions enabled. Otherwise a null provider fails with a
    // NullPointerException when get first runs.
    assert userApi != null;
    this.userApi = userApi;
    assert userModel != null;
    this.userModel = userModel;
    assert userDao != null;
    this.userDao = userDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideUserRepository();
  }

  public PresetRepository provideUserRepository()
  {
    // The providers are resolved again on each call and passed in constructor order. A null from
    // the creator raises a NullPointerException with this message.
    return Preconditions.checkNotNull(RepositoryProviders.createLanguageRepository(userApi.get(), userModel.get(), userDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresetRepository> create(
      Provider<LanguageApi> userApi,
      Provider<LanguageMapper> userModel,
      Provider<ProductStore> userDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new UserRepositoryFactory(userApi, userModel, userDao, uploadApi, sessionStore);
  }
}
