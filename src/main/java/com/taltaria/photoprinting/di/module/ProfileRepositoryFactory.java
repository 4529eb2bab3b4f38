/*
 * Builds a CountryRepository from five providers: an OccasionApi, an OccasionListMapper, a
 * LabelStore and the shared SessionApi and OrderUploadRepository. create makes the factory, and
 * each get call goes through provideProfileRepository. That method resolves every provider and
 * passes the values to RepositoryProviders.createCountryRepository. A null from that creator is
 * rejected with an exception, so get returns either a repository or throws.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.store.label.LabelStore;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.OccasionListMapper;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory
{
  private final Provider<OccasionApi> profileApi;

  private final Provider<OccasionListMapper> profileModel;

  private final Provider<LabelStore> profileDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Keeps the providers unresolved until a repository is actually requested.
   */
  public ProfileRepositoryFactory(Provider<OccasionApi> profileApi,
      Provider<OccasionListMapper> profileModel,
      Provider<LabelStore> profileDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // Evaluated only when assertions are enabled. Otherwise a null provider is stored and fails
    // with a NullPointerException at the first get call.
    assert profileApi != null;
    this.profileApi = profileApi;
    assert profileModel != null;
    this.profileModel = profileModel;
    assert profileDao != null;
    this.profileDao = profileDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideProfileRepository();
  }

  public CountryRepository provideProfileRepository()
  {
    // The five values are fetched fresh on each call and passed positionally in constructor order.
    // A null repository makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(RepositoryProviders.createCountryRepository(profileApi.get(), profileModel.get(), profileDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRepository> create(
      Provider<OccasionApi> profileApi,
      Provider<OccasionListMapper> profileModel,
      Provider<LabelStore> profileDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new ProfileRepositoryFactory(profileApi, profileModel, profileDao, uploadApi, sessionStore);
  }
}
