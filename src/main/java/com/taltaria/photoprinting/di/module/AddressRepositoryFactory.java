/*
 * Supplies an AddressRepository to the dependency graph. The constructor stores five providers,
 * and each provide call, made directly or through get, pulls one value from every provider and
 * hands them to RepositoryProviders.createAddressRepository. The static create method is the typed
 * way to obtain an instance as a Factory.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory {
  private final Provider<OrderItemDao> orderItemDaoProvider;

  private final Provider<AddressApi> addressApiProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<OrderUploadRepository> orderUploadRepositoryProvider;

  public AddressRepositoryFactory(
      Provider<OrderItemDao> orderItemDaoProvider,
      Provider<AddressApi> addressApiProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored as is and fails with a NullPointerException on the first provide call, when its get
    // is invoked.
    assert orderItemDaoProvider != null;
    this.orderItemDaoProvider = orderItemDaoProvider;
    assert addressApiProvider != null;
    this.addressApiProvider = addressApiProvider;
    assert addressMapperProvider != null;
    this.addressMapperProvider = addressMapperProvider;
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepositoryProvider = orderUploadRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * No value is cached here. Every call invokes get on all five providers, left to right in the
   * order the arguments are written, so whether two calls share dependencies depends on how those
   * providers are scoped. A null result from the helper becomes a NullPointerException carrying
   * the message below.
   */
  public AddressRepository provide() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createAddressRepository(
                orderItemDaoProvider.get(),
                addressApiProvider.get(),
                addressMapperProvider.get(),
                sessionApiProvider.get(),
                orderUploadRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressRepository> create(
      Provider<OrderItemDao> orderItemDaoProvider,
      Provider<AddressApi> addressApiProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    return new AddressRepositoryFactory(
        orderItemDaoProvider,
        addressApiProvider,
        addressMapperProvider,
        sessionApiProvider,
        orderUploadRepositoryProvider);
  }
}
