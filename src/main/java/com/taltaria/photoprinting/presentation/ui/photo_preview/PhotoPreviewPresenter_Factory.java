/*
 * Builds PhotoPreviewPresenter instances for dependency injection. Each get() call asks the four
 * use case providers for a value, passes those values to the presenter constructor in a fixed
 * order, and then hands the new presenter to the stored members injector, so its inherited fields
 * are filled before it is returned. The static create method only wraps the constructor, and the
 * instance keeps no state besides the five references it was given.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListDeleteUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a PhotoPreviewPresenter from fresh use cases and then runs its member injection.
 */
public final class PhotoPreviewPresenter_Factory implements Factory<PhotoPreviewPresenter> {
  /**
   * Runs after construction and fills the fields that the presenter constructor does not take.
   */
  private final MembersInjector<PhotoPreviewPresenter> membersInjector;

  /**
   * The provider field names do not match their use case types. What matters is the position each
   * value takes in the constructor call in get().
   */
  private final Provider<PhotoByKeyUseCase> loadBasketItemUseCaseProvider;

  private final Provider<MaybeRequestUseCase> addToBasketUseCaseProvider;

  private final Provider<CompletableItemUseCase> updateBasketItemUseCaseProvider;

  private final Provider<PhotoListDeleteUseCase> updateImagesUseCaseProvider;

  public PhotoPreviewPresenter_Factory(
      MembersInjector<PhotoPreviewPresenter> membersInjector,
      Provider<PhotoByKeyUseCase> loadBasketItemUseCaseProvider,
      Provider<MaybeRequestUseCase> addToBasketUseCaseProvider,
      Provider<CompletableItemUseCase> updateBasketItemUseCaseProvider,
      Provider<PhotoListDeleteUseCase> updateImagesUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.loadBasketItemUseCaseProvider = loadBasketItemUseCaseProvider;
    this.addToBasketUseCaseProvider = addToBasketUseCaseProvider;
    this.updateBasketItemUseCaseProvider = updateBasketItemUseCaseProvider;
    this.updateImagesUseCaseProvider = updateImagesUseCaseProvider;
  }

  @Override
  public PhotoPreviewPresenter get() {
    // The providers are queried again on every call, so each get() yields a new presenter.
    // Injection runs on it before anyone else can use it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PhotoPreviewPresenter(
            loadBasketItemUseCaseProvider.get(),
            addToBasketUseCaseProvider.get(),
            updateBasketItemUseCaseProvider.get(),
            updateImagesUseCaseProvider.get()));
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<PhotoPreviewPresenter> create(
      MembersInjector<PhotoPreviewPresenter> membersInjector,
      Provider<PhotoByKeyUseCase> loadBasketItemUseCaseProvider,
      Provider<MaybeRequestUseCase> addToBasketUseCaseProvider,
      Provider<CompletableItemUseCase> updateBasketItemUseCaseProvider,
      Provider<PhotoListDeleteUseCase> updateImagesUseCaseProvider) {
    return new PhotoPreviewPresenter_Factory(
        membersInjector,
        loadBasketItemUseCaseProvider,
        addToBasketUseCaseProvider,
        updateBasketItemUseCaseProvider,
        updateImagesUseCaseProvider);
  }
}
