/*
 * Builds a SyncRepository on demand from four providers. get() delegates to
 * provideSyncRepository(), which pulls one value from each Provider and passes them in a fixed
 * order to RepositoryProviders.createSyncRepository. Nothing is cached here, so whether callers
 * share one repository depends on the providers and on whatever wraps this factory.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CardMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartRepositoryFactory2 implements Factory<SyncRepository> {
  private final Provider<CardApi> cardApi;

  private final Provider<CardMapper> cardMapper;

  private final Provider<SessionApi> sessionApi;

  private final Provider<OrderUploadRepository> orderUploadRepository;

  /**
   * Every provider must be non-null, and the assert statements check this only when the JVM runs
   * with assertions enabled.
   */
  public CartRepositoryFactory2(
      Provider<CardApi> cardApiProvider,
      Provider<CardMapper> cardMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    assert cardApiProvider != null;
    this.cardApi = cardApiProvider;
    assert cardMapperProvider != null;
    this.cardMapper = cardMapperProvider;
    assert sessionApiProvider != null;
    this.sessionApi = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepository = orderUploadRepositoryProvider;
  }

  @Override
  public SyncRepository get() {
    return provideSyncRepository();
  }

  /**
   * The four get() calls run left to right in argument order before creation starts. A null
   * repository makes Preconditions.checkNotNull throw a NullPointerException carrying the given
   * message.
   */
  public SyncRepository provideSyncRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createSyncRepository(
            cardApi.get(), cardMapper.get(), sessionApi.get(), orderUploadRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same parameter list and order as the constructor.
   */
  public static Factory<SyncRepository> createCartRepositoryFactory(
      Provider<CardApi> cardApiProvider,
      Provider<CardMapper> cardMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    return new CartRepositoryFactory2(
        cardApiProvider, cardMapperProvider, sessionApiProvider, orderUploadRepositoryProvider);
  }
}
