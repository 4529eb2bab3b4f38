/*
 * Supplies PriceRepository from four providers by passing their values to
 * RepositoryProviders.createPriceRepository: the local order item repository, a shipping cost
 * mapper, the session API and the order upload repository. get() delegates to
 * providePriceRepository(), and the static creator only wraps the constructor.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PriceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory2 implements Factory<PriceRepository> {
  private final Provider<OrderItemRepository> orderItemRepository;

  private final Provider<ShippingCostMapper> shippingCostMapper;

  private final Provider<SessionApi> sessionApi;

  private final Provider<OrderUploadRepository> orderUploadRepository;

  /**
   * Parameter order matches that of createPriceRepository. The asserts reject null providers only
   * when assertions are enabled.
   */
  public UserRepositoryFactory2(
      Provider<OrderItemRepository> orderItemRepositoryProvider,
      Provider<ShippingCostMapper> shippingCostMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    assert orderItemRepositoryProvider != null;
    this.orderItemRepository = orderItemRepositoryProvider;
    assert shippingCostMapperProvider != null;
    this.shippingCostMapper = shippingCostMapperProvider;
    assert sessionApiProvider != null;
    this.sessionApi = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepository = orderUploadRepositoryProvider;
  }

  /**
   * Injector entry point that stores no instance, so each call runs the whole creation again.
   */
  @Override
  public PriceRepository get() {
    return providePriceRepository();
  }

  /**
   * The four providers are resolved left to right before the creator runs, and if one throws, the
   * later ones are never asked. A null repository makes checkNotNull throw a NullPointerException
   * with the message.
   */
  public PriceRepository providePriceRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createPriceRepository(
            orderItemRepository.get(),
            shippingCostMapper.get(),
            sessionApi.get(),
            orderUploadRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the constructor's parameter order.
   */
  public static Factory<PriceRepository> createUserRepositoryFactory(
      Provider<OrderItemRepository> orderItemRepositoryProvider,
      Provider<ShippingCostMapper> shippingCostMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    return new UserRepositoryFactory2(
        orderItemRepositoryProvider,
        shippingCostMapperProvider,
        sessionApiProvider,
        orderUploadRepositoryProvider);
  }
}
