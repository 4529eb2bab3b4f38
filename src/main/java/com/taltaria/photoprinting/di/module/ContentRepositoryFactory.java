/*
 * Supplies OrderRepository by gathering thirteen collaborators from providers and passing them to
 * RepositoryProviders.createOrderRepository. These are local stores and repositories, order and
 * session network APIs, three mappers and the order upload repository. The constructor and the
 * static creator only store providers. The work happens when get() calls
 * provideContentRepository(), which resolves every provider, builds the repository and rejects
 * null. No instance is kept between calls.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.local.store.page.PageStore;
import com.taltaria.photoprinting.data.local.repository.product.ProductRepository;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Read each field by its type parameter. The field's position in the argument list of
 * provideContentRepository is what binds it to a parameter of createOrderRepository.
 */
public final class ContentRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<ProductRepository> localDataSource;

  private final Provider<OrderApi> remoteDataSource;

  private final Provider<OrderMapper> remoteModelMapper;

  private final Provider<PageStore> localCache;

  private final Provider<ProductMapper> remoteModelSource;

  private final Provider<UploadItemDao> localStore;

  /**
   * OrderMapper2 is a distinct type from the OrderMapper held by remoteModelMapper, so swapping
   * the two mapper providers causes a compile error.
   */
  private final Provider<OrderMapper2> remoteModelProvider;

  private final Provider<OptionDataSource> localFetcher;

  private final Provider<UserRepository> localIndex;

  private final Provider<DiscountDataSource> localRegistry;

  private final Provider<SettingStore> localSettings;

  private final Provider<SessionApi> remoteApi;

  private final Provider<OrderUploadRepository> contentConfig;

  /**
   * The thirteen parameters follow the same order as the fields and as the arguments to
   * createOrderRepository. The asserts reject null providers only when assertions are enabled.
   */
  public ContentRepositoryFactory(
      Provider<ProductRepository> localDataSourceProvider,
      Provider<OrderApi> remoteDataSourceProvider,
      Provider<OrderMapper> remoteModelMapperProvider,
      Provider<PageStore> localCacheProvider,
      Provider<ProductMapper> remoteModelSourceProvider,
      Provider<UploadItemDao> localStoreProvider,
      Provider<OrderMapper2> remoteModelProvider,
      Provider<OptionDataSource> localFetcherProvider,
      Provider<UserRepository> localIndexProvider,
      Provider<DiscountDataSource> localRegistryProvider,
      Provider<SettingStore> localSettingsProvider,
      Provider<SessionApi> remoteApiProvider,
      Provider<OrderUploadRepository> contentConfigProvider) {
    assert localDataSourceProvider != null;
    this.localDataSource = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSource = remoteDataSourceProvider;
    assert remoteModelMapperProvider != null;
    this.remoteModelMapper = remoteModelMapperProvider;
    assert localCacheProvider != null;
    this.localCache = localCacheProvider;
    assert remoteModelSourceProvider != null;
    this.remoteModelSource = remoteModelSourceProvider;
    assert localStoreProvider != null;
    this.localStore = localStoreProvider;
    assert remoteModelProvider != null;
    this.remoteModelProvider = remoteModelProvider;
    assert localFetcherProvider != null;
    this.localFetcher = localFetcherProvider;
    assert localIndexProvider != null;
    this.localIndex = localIndexProvider;
    assert localRegistryProvider != null;
    this.localRegistry = localRegistryProvider;
    assert localSettingsProvider != null;
    this.localSettings = localSettingsProvider;
    assert remoteApiProvider != null;
    this.remoteApi = remoteApiProvider;
    assert contentConfigProvider != null;
    this.contentConfig = contentConfigProvider;
  }

  /**
   * Provider values are resolved left to right, so a provider that throws on get() stops creation
   * before any later provider is touched. For example, if the localCache provider throws,
   * remoteModelSource and every provider after it are never asked. A null repository ends in a
   * NullPointerException carrying the message.
   */
  public OrderRepository provideContentRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createOrderRepository(
            localDataSource.get(),
            remoteDataSource.get(),
            remoteModelMapper.get(),
            localCache.get(),
            remoteModelSource.get(),
            localStore.get(),
            remoteModelProvider.get(),
            localFetcher.get(),
            localIndex.get(),
            localRegistry.get(),
            localSettings.get(),
            remoteApi.get(),
            contentConfig.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory entry point that adds no caching, so each call runs the full creation in
   * provideContentRepository again.
   */
  @Override
  public OrderRepository get() {
    return provideContentRepository();
  }

  /**
   * Static creator that forwards all thirteen providers to the constructor in the same order.
   */
  public static Factory<OrderRepository> createContentRepositoryFactory(
      Provider<ProductRepository> localDataSourceProvider,
      Provider<OrderApi> remoteDataSourceProvider,
      Provider<OrderMapper> remoteModelMapperProvider,
      Provider<PageStore> localCacheProvider,
      Provider<ProductMapper> remoteModelSourceProvider,
      Provider<UploadItemDao> localStoreProvider,
      Provider<OrderMapper2> remoteModelProvider,
      Provider<OptionDataSource> localFetcherProvider,
      Provider<UserRepository> localIndexProvider,
      Provider<DiscountDataSource> localRegistryProvider,
      Provider<SettingStore> localSettingsProvider,
      Provider<SessionApi> remoteApiProvider,
      Provider<OrderUploadRepository> contentConfigProvider) {
    return new ContentRepositoryFactory(
        localDataSourceProvider,
        remoteDataSourceProvider,
        remoteModelMapperProvider,
        localCacheProvider,
        remoteModelSourceProvider,
        localStoreProvider,
        remoteModelProvider,
        localFetcherProvider,
        localIndexProvider,
        localRegistryProvider,
        localSettingsProvider,
        remoteApiProvider,
        contentConfigProvider);
  }
}
