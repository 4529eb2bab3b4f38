/*
 * Builds an OrderHistoryPresenter on demand. get() takes one fresh value from each of the six
 * use-case providers, passes them to the constructor, and then runs the members injector on the
 * new instance before returning it. Nothing is cached, so each get() yields a separate presenter
 * with its own list, lock chain and disposables. create() is a static shortcut that builds the
 * same factory as the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import com.taltaria.photoprinting.usecase.impl.MaybeIdFetchUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;
import com.taltaria.photoprinting.usecase.order.OrderDetailsUseCase;
import com.taltaria.photoprinting.usecase.order.OrderTotalUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
  /**
   * Applied after construction, so fields filled by the injector are still unset while the
   * presenter's constructor runs.
   */
  private final MembersInjector<OrderHistoryPresenter> membersInjector;
  private final Provider<OrderTotalUseCase> orderUseCaseProvider;
  private final Provider<OrderDetailsUseCase> orderRequestUseCaseProvider;
  private final Provider<CompletableRequest> userUseCaseProvider;
  private final Provider<MaybeRequestUseCase> basketUseCaseProvider;
  private final Provider<PhotoListUseCase> imageUseCaseProvider;
  private final Provider<MaybeIdFetchUseCase> addressUseCaseProvider;

  public OrderHistoryPresenter_Factory(MembersInjector<OrderHistoryPresenter> membersInjector,
      Provider<OrderTotalUseCase> orderUseCaseProvider,
      Provider<OrderDetailsUseCase> orderRequestUseCaseProvider,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<MaybeRequestUseCase> basketUseCaseProvider,
      Provider<PhotoListUseCase> imageUseCaseProvider,
      Provider<MaybeIdFetchUseCase> addressUseCaseProvider) {
    // Nulls are caught here only when assertions are enabled. Otherwise a null provider fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orderUseCaseProvider != null;
    this.orderUseCaseProvider = orderUseCaseProvider;
    assert orderRequestUseCaseProvider != null;
    this.orderRequestUseCaseProvider = orderRequestUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert basketUseCaseProvider != null;
    this.basketUseCaseProvider = basketUseCaseProvider;
    assert imageUseCaseProvider != null;
    this.imageUseCaseProvider = imageUseCaseProvider;
    assert addressUseCaseProvider != null;
    this.addressUseCaseProvider = addressUseCaseProvider;
  }

  /**
   * The provider order must match the constructor's parameters. Swapping two arguments of the same
   * use-case type would not be caught by the compiler.
   */
  @Override
  public OrderHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderHistoryPresenter(
            orderUseCaseProvider.get(),
            orderRequestUseCaseProvider.get(),
            userUseCaseProvider.get(),
            basketUseCaseProvider.get(),
            imageUseCaseProvider.get(),
            addressUseCaseProvider.get()));
  }

  /**
   * Passes every argument through unchanged, so the null checks and behaviour are those of the
   * constructor.
   */
  public static Factory<OrderHistoryPresenter> create(MembersInjector<OrderHistoryPresenter> membersInjector,
      Provider<OrderTotalUseCase> orderUseCaseProvider,
      Provider<OrderDetailsUseCase> orderRequestUseCaseProvider,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<MaybeRequestUseCase> basketUseCaseProvider,
      Provider<PhotoListUseCase> imageUseCaseProvider,
      Provider<MaybeIdFetchUseCase> addressUseCaseProvider) {
    return new OrderHistoryPresenter_Factory(
        membersInjector,
        orderUseCaseProvider,
        orderRequestUseCaseProvider,
        userUseCaseProvider,
        basketUseCaseProvider,
        imageUseCaseProvider,
        addressUseCaseProvider);
  }
}
