/*
 * Builds a PhotoQuantityPresenter from the save use case provider, then runs the stored members
 * injector on it. The presenter returned by get() therefore already has its base presenter fields
 * filled. create only wraps the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a PhotoQuantityPresenter with a fresh use case and then runs its member injection.
 */
public final class PhotoQuantityPresenter_Factory implements Factory<PhotoQuantityPresenter> {
  private final MembersInjector<PhotoQuantityPresenter> membersInjector;

  private final Provider<PhotoSaveUseCase> saveUseCaseProvider;

  public PhotoQuantityPresenter_Factory(
      MembersInjector<PhotoQuantityPresenter> membersInjector,
      Provider<PhotoSaveUseCase> saveUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  @Override
  public PhotoQuantityPresenter get() {
    // One use case is fetched per get() call, and injection runs on the new presenter before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new PhotoQuantityPresenter(saveUseCaseProvider.get()));
  }

  public static Factory<PhotoQuantityPresenter> create(
      MembersInjector<PhotoQuantityPresenter> membersInjector,
      Provider<PhotoSaveUseCase> saveUseCaseProvider) {
    return new PhotoQuantityPresenter_Factory(membersInjector, saveUseCaseProvider);
  }
}
