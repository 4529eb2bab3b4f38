/*
 * Creates GalleryPresenter instances for dependency injection. It holds one provider for each
 * constructor dependency plus a members injector. Each get() call fetches every dependency, builds
 * a new presenter, then injects its fields. The static create does nothing beyond forwarding its
 * arguments to the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdsUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.usecase.photo.AllPhotosUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  /**
   * Applied after construction, so field-injected members are set only once the constructor has
   * finished.
   */
  private final MembersInjector<GalleryPresenter> membersInjector;

  /**
   * Supplies the first constructor argument. Each provider field below maps to one
   * GalleryPresenter constructor parameter, in the order they are declared.
   */
  private final Provider<LongQueryLoader> dataProvider;

  private final Provider<PhotoByKeyUseCase> photoByKeyUseCaseProvider;

  private final Provider<PagedPhotoUseCase> pagedPhotoUseCaseProvider;

  private final Provider<PhotoKeysUseCase> photoKeysUseCaseProvider;

  private final Provider<NamedPhotoUseCase> namedPhotoUseCaseProvider;

  private final Provider<PhotoByIdUseCase> photoByIdUseCaseProvider;

  private final Provider<AllPhotosUseCase> allPhotosUseCaseProvider;

  /**
   * Provides the CompletableItemUseCase that is passed as the eighth constructor argument.
   */
  private final Provider<CompletableItemUseCase> goToOrderCreationUseCaseProvider;

  private final Provider<PhotoIdsUseCase> photoIdsUseCaseProvider;

  public GalleryPresenter_Factory(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<LongQueryLoader> dataProvider,
      Provider<PhotoByKeyUseCase> photoByKeyUseCaseProvider,
      Provider<PagedPhotoUseCase> pagedPhotoUseCaseProvider,
      Provider<PhotoKeysUseCase> photoKeysUseCaseProvider,
      Provider<NamedPhotoUseCase> namedPhotoUseCaseProvider,
      Provider<PhotoByIdUseCase> photoByIdUseCaseProvider,
      Provider<AllPhotosUseCase> allPhotosUseCaseProvider,
      Provider<CompletableItemUseCase> goToOrderCreationUseCaseProvider,
      Provider<PhotoIdsUseCase> photoIdsUseCaseProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails with NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert photoByKeyUseCaseProvider != null;
    this.photoByKeyUseCaseProvider = photoByKeyUseCaseProvider;
    assert pagedPhotoUseCaseProvider != null;
    this.pagedPhotoUseCaseProvider = pagedPhotoUseCaseProvider;
    assert photoKeysUseCaseProvider != null;
    this.photoKeysUseCaseProvider = photoKeysUseCaseProvider;
    assert namedPhotoUseCaseProvider != null;
    this.namedPhotoUseCaseProvider = namedPhotoUseCaseProvider;
    assert photoByIdUseCaseProvider != null;
    this.photoByIdUseCaseProvider = photoByIdUseCaseProvider;
    assert allPhotosUseCaseProvider != null;
    this.allPhotosUseCaseProvider = allPhotosUseCaseProvider;
    assert goToOrderCreationUseCaseProvider != null;
    this.goToOrderCreationUseCaseProvider = goToOrderCreationUseCaseProvider;
    assert photoIdsUseCaseProvider != null;
    this.photoIdsUseCaseProvider = photoIdsUseCaseProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Each call asks every provider for a value in parameter order and always builds a new
    // presenter. membersInjector then fills its fields, and the same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GalleryPresenter(
            dataProvider.get(),
            photoByKeyUseCaseProvider.get(),
            pagedPhotoUseCaseProvider.get(),
            photoKeysUseCaseProvider.get(),
            namedPhotoUseCaseProvider.get(),
            photoByIdUseCaseProvider.get(),
            allPhotosUseCaseProvider.get(),
            goToOrderCreationUseCaseProvider.get(),
            photoIdsUseCaseProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, with the arguments in the same
   * order.
   */
  public static Factory<GalleryPresenter> create(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<LongQueryLoader> dataProvider,
      Provider<PhotoByKeyUseCase> photoByKeyUseCaseProvider,
      Provider<PagedPhotoUseCase> pagedPhotoUseCaseProvider,
      Provider<PhotoKeysUseCase> photoKeysUseCaseProvider,
      Provider<NamedPhotoUseCase> namedPhotoUseCaseProvider,
      Provider<PhotoByIdUseCase> photoByIdUseCaseProvider,
      Provider<AllPhotosUseCase> allPhotosUseCaseProvider,
      Provider<CompletableItemUseCase> goToOrderCreationUseCaseProvider,
      Provider<PhotoIdsUseCase> photoIdsUseCaseProvider) {
    return new GalleryPresenter_Factory(
        membersInjector,
        dataProvider,
        photoByKeyUseCaseProvider,
        pagedPhotoUseCaseProvider,
        photoKeysUseCaseProvider,
        namedPhotoUseCaseProvider,
        photoByIdUseCaseProvider,
        allPhotosUseCaseProvider,
        goToOrderCreationUseCaseProvider,
        photoIdsUseCaseProvider);
  }
}
