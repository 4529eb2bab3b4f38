/*
 * Builds a new BasketPresenter for Dagger each time one is requested. The factory holds a
 * MembersInjector and one Provider per use case the presenter's constructor takes. On each get()
 * it pulls a value from every provider, constructs the presenter, then runs the members injector
 * on it before returning it. Nothing is cached between calls, so every request yields a separate
 * presenter with whatever instances the providers hand out at that moment.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableIdUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.impl.QuantityUpdateUseCase;
import com.taltaria.photoprinting.usecase.order.AddGiftVoucherToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.AddItemToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase;
import com.taltaria.photoprinting.usecase.order.DeleteItemUseCase;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.usecase.order.RemoveItemUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase2;
import com.taltaria.photoprinting.usecase.order.SaveOrderItemUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateGiftVoucherUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateItemInOrderUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasketInjectorFactory implements Factory<BasketPresenter> {
  /**
   * Applied to each presenter after its constructor has run, to fill fields that are not
   * constructor arguments; BasketPresenterInjector is one implementation of this type.
   */
  private final MembersInjector<BasketPresenter> membersInjector;

  /**
   * Each provider field is identified by the use case type it supplies, not by its name, so match
   * fields to constructor parameters by type and position.
   */
  private final Provider<MaybeAllUseCase> orderProvider;

  private final Provider<CompletableIdUseCase> discountProvider;

  private final Provider<QuantityUpdateUseCase> priceProvider;

  private final Provider<AddItemToOrderUseCase> productProvider;

  private final Provider<AddGiftVoucherToOrderUseCase> itemMapperProvider;

  private final Provider<ClearOrderUseCase> shippingProvider;

  private final Provider<UpdateItemInOrderUseCase> voucherProvider;

  private final Provider<UpdateGiftVoucherUseCase> taxProvider;

  private final Provider<RemoveItemUseCase> addressProvider;

  private final Provider<DeleteItemUseCase> currencyProvider;

  private final Provider<FetchCurrentOrderUseCase> localeProvider;

  private final Provider<SaveOrderItemUseCase> userProvider;

  private final Provider<ClearOrderUseCase2> sessionProvider;

  private final Provider<CompletableFlagUseCase> checkoutProvider;

  /**
   * Takes the members injector first and then fourteen providers, in the same order the
   * presenter's constructor receives their values in createInstance.
   */
  public BasketInjectorFactory(
          MembersInjector<BasketPresenter> membersInjector,
          Provider<MaybeAllUseCase> orderProvider,
          Provider<CompletableIdUseCase> discountProvider,
          Provider<QuantityUpdateUseCase> priceProvider,
          Provider<AddItemToOrderUseCase> productProvider,
          Provider<AddGiftVoucherToOrderUseCase> itemMapperProvider,
          Provider<ClearOrderUseCase> shippingProvider,
          Provider<UpdateItemInOrderUseCase> voucherProvider,
          Provider<UpdateGiftVoucherUseCase> taxProvider,
          Provider<RemoveItemUseCase> addressProvider,
          Provider<DeleteItemUseCase> currencyProvider,
          Provider<FetchCurrentOrderUseCase> localeProvider,
          Provider<SaveOrderItemUseCase> userProvider,
          Provider<ClearOrderUseCase2> sessionProvider,
          Provider<CompletableFlagUseCase> checkoutProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert orderProvider != null;
    this.orderProvider = orderProvider;  
    assert discountProvider != null;
    this.discountProvider = discountProvider;  
    assert priceProvider != null;
    this.priceProvider = priceProvider;  
    assert productProvider != null;
    this.productProvider = productProvider;  
    assert itemMapperProvider != null;
    this.itemMapperProvider = itemMapperProvider;  
    assert shippingProvider != null;
    this.shippingProvider = shippingProvider;  
    assert voucherProvider != null;
    this.voucherProvider = voucherProvider;  
    assert taxProvider != null;
    this.taxProvider = taxProvider;  
    assert addressProvider != null;
    this.addressProvider = addressProvider;  
    assert currencyProvider != null;
    this.currencyProvider = currencyProvider;  
    assert localeProvider != null;
    this.localeProvider = localeProvider;  
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert checkoutProvider != null;
    this.checkoutProvider = checkoutProvider;
  }

  /**
   * There is no scoping or caching here, so each call constructs a new presenter.
   */
  @Override
  public BasketPresenter get() {
    return createInstance();
  }

  /**
   * Every provider's get() is called once per presenter, in argument order, before the presenter
   * exists; MembersInjectors.injectMembers then applies membersInjector to the new object and
   * returns that same object.
   */
  public BasketPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BasketPresenter(orderProvider.get(), discountProvider.get(), priceProvider.get(), productProvider.get(), itemMapperProvider.get(), shippingProvider.get(), voucherProvider.get(), taxProvider.get(), addressProvider.get(), currencyProvider.get(), localeProvider.get(), userProvider.get(), sessionProvider.get(), checkoutProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so the same argument order and null
   * checks apply.
   */
  public static Factory<BasketPresenter> create(
      MembersInjector<BasketPresenter> membersInjector,
          Provider<MaybeAllUseCase> orderProvider,
          Provider<CompletableIdUseCase> discountProvider,
          Provider<QuantityUpdateUseCase> priceProvider,
          Provider<AddItemToOrderUseCase> productProvider,
          Provider<AddGiftVoucherToOrderUseCase> itemMapperProvider,
          Provider<ClearOrderUseCase> shippingProvider,
          Provider<UpdateItemInOrderUseCase> voucherProvider,
          Provider<UpdateGiftVoucherUseCase> taxProvider,
          Provider<RemoveItemUseCase> addressProvider,
          Provider<DeleteItemUseCase> currencyProvider,
          Provider<FetchCurrentOrderUseCase> localeProvider,
          Provider<SaveOrderItemUseCase> userProvider,
          Provider<ClearOrderUseCase2> sessionProvider,
          Provider<CompletableFlagUseCase> checkoutProvider) {  
    return new BasketInjectorFactory(membersInjector, orderProvider, discountProvider, priceProvider, productProvider, itemMapperProvider, shippingProvider, voucherProvider, taxProvider, addressProvider, currencyProvider, localeProvider, userProvider, sessionProvider, checkoutProvider);
  }
}
