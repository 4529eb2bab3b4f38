/*
 * Produces the AuthRepository binding from seven providers: user network and mapping types, local
 * user and order repositories, session access, and the upload and address repositories.
 * provideAuthRepository() resolves each provider once per call, passes the values positionally to
 * RepositoryProviders.createAuthRepository and rejects a null result. get() is the Factory entry
 * point and delegates to it. Instances come either from the constructor or from the static
 * creator, which only forwards its arguments.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.model.mapper.UserMapper;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<UserApi> userApi;

  private final Provider<UserMapper> userMapper;

  private final Provider<UserRepository> userRepository;

  private final Provider<OrderRepository> orderRepository;

  private final Provider<SessionApi> sessionApi;

  private final Provider<OrderUploadRepository> orderUploadRepository;

  private final Provider<AddressRepository> addressRepository;

  /**
   * Each argument is stored in the field of its own type, so passing providers in a swapped order
   * fails to compile rather than handing over the wrong dependency. The asserts catch null
   * providers only when assertions are enabled.
   */
  public CheckoutRepositoryFactory(
      Provider<UserApi> userApiProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    assert userApiProvider != null;
    this.userApi = userApiProvider;
    assert userMapperProvider != null;
    this.userMapper = userMapperProvider;
    assert userRepositoryProvider != null;
    this.userRepository = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepository = orderRepositoryProvider;
    assert sessionApiProvider != null;
    this.sessionApi = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepository = orderUploadRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepository = addressRepositoryProvider;
  }

  /**
   * Every call fetches all seven dependencies anew from their providers, so with unscoped
   * providers each AuthRepository gets its own collaborators. A null from the creator ends in a
   * NullPointerException with the given message.
   */
  public AuthRepository provideAuthRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createAuthRepository(
            userApi.get(),
            userMapper.get(),
            userRepository.get(),
            orderRepository.get(),
            sessionApi.get(),
            orderUploadRepository.get(),
            addressRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository();
  }

  /**
   * Convenience creator with the constructor's exact parameter list and order.
   */
  public static Factory<AuthRepository> createCheckoutRepositoryFactory(
      Provider<UserApi> userApiProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new CheckoutRepositoryFactory(
        userApiProvider,
        userMapperProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        sessionApiProvider,
        orderUploadRepositoryProvider,
        addressRepositoryProvider);
  }
}
