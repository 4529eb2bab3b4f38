/*
 * Builds NewAddressPresenter instances for Dagger. It holds one Provider per constructor
 * dependency plus a MembersInjector. Each get() call pulls a value from every provider, constructs
 * the presenter with them in a fixed order, and then runs member injection on the result. The
 * static create method wires the providers together, and the constructor only stores them. Apart
 * from the stored providers no state is shared between calls, so whether two presenters share a
 * dependency depends on how each Provider scopes its value.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import com.taltaria.photoprinting.usecase.FetchOrdersTask;
import com.taltaria.photoprinting.usecase.FetchPricesTask;
import com.taltaria.photoprinting.usecase.LoadCartTask;
import com.taltaria.photoprinting.usecase.SyncStatusTask;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableItemsUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeIdLookupUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeItemUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListUseCase;
import com.taltaria.photoprinting.usecase.session.SessionUseCase;
import com.taltaria.photoprinting.domain.usecase.price.RangeLoader;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewAddressFactory implements Factory<NewAddressPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields; NewAddressMembersInjector
   * shows what it sets.
   */
  private final MembersInjector<NewAddressPresenter> membersInjector;

  /**
   * Each Provider field is read once per get() call and none is invoked while the factory is being
   * built.
   */
  private final Provider<FetchOrdersTask> fetchOrdersTask;

  private final Provider<RangeLoader> rangeLoader;

  private final Provider<CompletableItemUseCase> completableItemUseCase;

  private final Provider<CompletableItemsUseCase> completableItemsUseCase;

  private final Provider<SessionUseCase> sessionUseCase;

  private final Provider<LoadCartTask> loadCartTask;

  private final Provider<CompletableRequest> completableRequest;

  private final Provider<FetchPricesTask> fetchPricesTask;

  private final Provider<SyncStatusTask> syncStatusTask;

  private final Provider<PhotoByKeyUseCase> photoByKeyUseCase;

  private final Provider<PhotoListUseCase> photoListUseCase;

  private final Provider<MaybeItemUseCase> maybeItemUseCase;

  private final Provider<MaybeIdLookupUseCase> maybeIdLookupUseCase;

  private final Provider<MaybeAllUseCase> maybeAllUseCase;

  /**
   * Stores the providers without calling them, so building the factory creates no use case. The
   * asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a null
   * provider surfaces later as a NullPointerException inside get().
   */
  public NewAddressFactory(
      MembersInjector<NewAddressPresenter> membersInjector,
      Provider<FetchOrdersTask> fetchOrdersTask,
      Provider<RangeLoader> rangeLoader,
      Provider<CompletableItemUseCase> completableItemUseCase,
      Provider<CompletableItemsUseCase> completableItemsUseCase,
      Provider<SessionUseCase> sessionUseCase,
      Provider<LoadCartTask> loadCartTask,
      Provider<CompletableRequest> completableRequest,
      Provider<FetchPricesTask> fetchPricesTask,
      Provider<SyncStatusTask> syncStatusTask,
      Provider<PhotoByKeyUseCase> photoByKeyUseCase,
      Provider<PhotoListUseCase> photoListUseCase,
      Provider<MaybeItemUseCase> maybeItemUseCase,
      Provider<MaybeIdLookupUseCase> maybeIdLookupUseCase,
      Provider<MaybeAllUseCase> maybeAllUseCase) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fetchOrdersTask != null;
    this.fetchOrdersTask = fetchOrdersTask;
    assert rangeLoader != null;
    this.rangeLoader = rangeLoader;
    assert completableItemUseCase != null;
    this.completableItemUseCase = completableItemUseCase;
    assert completableItemsUseCase != null;
    this.completableItemsUseCase = completableItemsUseCase;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert loadCartTask != null;
    this.loadCartTask = loadCartTask;
    assert completableRequest != null;
    this.completableRequest = completableRequest;
    assert fetchPricesTask != null;
    this.fetchPricesTask = fetchPricesTask;
    assert syncStatusTask != null;
    this.syncStatusTask = syncStatusTask;
    assert photoByKeyUseCase != null;
    this.photoByKeyUseCase = photoByKeyUseCase;
    assert photoListUseCase != null;
    this.photoListUseCase = photoListUseCase;
    assert maybeItemUseCase != null;
    this.maybeItemUseCase = maybeItemUseCase;
    assert maybeIdLookupUseCase != null;
    this.maybeIdLookupUseCase = maybeIdLookupUseCase;
    assert maybeAllUseCase != null;
    this.maybeAllUseCase = maybeAllUseCase;
  }

  @Override
  public NewAddressPresenter get() {
    // Calls every provider's get() in argument order, so a provider that throws stops construction
    // before later providers are asked. Member injection runs only after the constructor returns,
    // so fields it sets are not yet available inside the NewAddressPresenter constructor.
    // MembersInjectors.injectMembers returns the same instance it injected, and that instance is
    // what get() hands back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewAddressPresenter(
            fetchOrdersTask.get(),
            rangeLoader.get(),
            completableItemUseCase.get(),
            completableItemsUseCase.get(),
            sessionUseCase.get(),
            loadCartTask.get(),
            completableRequest.get(),
            fetchPricesTask.get(),
            syncStatusTask.get(),
            photoByKeyUseCase.get(),
            photoListUseCase.get(),
            maybeItemUseCase.get(),
            maybeIdLookupUseCase.get(),
            maybeAllUseCase.get()));
  }

  /**
   * Static entry point for the component, taking the same arguments in the same order as the
   * constructor and adding no checks beyond the constructor's asserts.
   */
  public static Factory<NewAddressPresenter> create(
      MembersInjector<NewAddressPresenter> membersInjector,
      Provider<FetchOrdersTask> fetchOrdersTask,
      Provider<RangeLoader> rangeLoader,
      Provider<CompletableItemUseCase> completableItemUseCase,
      Provider<CompletableItemsUseCase> completableItemsUseCase,
      Provider<SessionUseCase> sessionUseCase,
      Provider<LoadCartTask> loadCartTask,
      Provider<CompletableRequest> completableRequest,
      Provider<FetchPricesTask> fetchPricesTask,
      Provider<SyncStatusTask> syncStatusTask,
      Provider<PhotoByKeyUseCase> photoByKeyUseCase,
      Provider<PhotoListUseCase> photoListUseCase,
      Provider<MaybeItemUseCase> maybeItemUseCase,
      Provider<MaybeIdLookupUseCase> maybeIdLookupUseCase,
      Provider<MaybeAllUseCase> maybeAllUseCase) {
    return new NewAddressFactory(
        membersInjector,
        fetchOrdersTask,
        rangeLoader,
        completableItemUseCase,
        completableItemsUseCase,
        sessionUseCase,
        loadCartTask,
        completableRequest,
        fetchPricesTask,
        syncStatusTask,
        photoByKeyUseCase,
        photoListUseCase,
        maybeItemUseCase,
        maybeIdLookupUseCase,
        maybeAllUseCase);
  }
}
