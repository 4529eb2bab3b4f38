/*
 * Builds a new PhotoEditorPresenter on every get call by taking one instance from each of five use
 * case providers and then running the members injector on the result. Providers are stored at
 * construction and asked for values only when a presenter is created, so each presenter receives
 * whatever the providers hand out at that moment. create is a static shorthand for the
 * constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoDeleteUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoEditorPresenter_Factory
    implements Factory<PhotoEditorPresenter> {
  private final MembersInjector<PhotoEditorPresenter> presenterInjector;

  private final Provider<PhotoByKeyUseCase> editsUseCaseProvider;

  private final Provider<PhotoDeleteUseCase> itemUseCaseProvider;

  private final Provider<PagedPhotoUseCase> batchUseCaseProvider;

  private final Provider<PhotoKeysUseCase> cropUseCaseProvider;

  private final Provider<PhotoIdUseCase> historyUseCaseProvider;



  @Override
  public PhotoEditorPresenter get() {
    return createPresenter();
  }

  /**
   * The asserts only run when the JVM has assertions enabled. Without them, a null use case
   * provider is accepted here and fails later with a NullPointerException in createPresenter.
   */
  public PhotoEditorPresenter_Factory(MembersInjector<PhotoEditorPresenter> presenterInjector,
      Provider<PhotoByKeyUseCase> editsUseCaseProvider,
      Provider<PhotoDeleteUseCase> itemUseCaseProvider,
      Provider<PagedPhotoUseCase> batchUseCaseProvider,
      Provider<PhotoKeysUseCase> cropUseCaseProvider,
      Provider<PhotoIdUseCase> historyUseCaseProvider) {    
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert editsUseCaseProvider != null;
    this.editsUseCaseProvider = editsUseCaseProvider;
    assert itemUseCaseProvider != null;
    this.itemUseCaseProvider = itemUseCaseProvider;
    assert batchUseCaseProvider != null;
    this.batchUseCaseProvider = batchUseCaseProvider;
    assert cropUseCaseProvider != null;
    this.cropUseCaseProvider = cropUseCaseProvider;
    assert historyUseCaseProvider != null;
    this.historyUseCaseProvider = historyUseCaseProvider;
  }

  public PhotoEditorPresenter createPresenter() {
    // Arguments follow the constructor's parameter order, which is not the field order: key,
    // delete, paged, keys, then id use case. Member injection runs only after construction.
    return MembersInjectors.injectMembers(presenterInjector,
        new PhotoEditorPresenter(
            editsUseCaseProvider.get(),
            itemUseCaseProvider.get(),
            batchUseCaseProvider.get(),
            cropUseCaseProvider.get(),
            historyUseCaseProvider.get()));
  }

  public static Factory<PhotoEditorPresenter> create(
      MembersInjector<PhotoEditorPresenter> presenterInjector,
      Provider<PhotoByKeyUseCase> editsUseCaseProvider,
      Provider<PhotoDeleteUseCase> itemUseCaseProvider,
      Provider<PagedPhotoUseCase> batchUseCaseProvider,
      Provider<PhotoKeysUseCase> cropUseCaseProvider,
      Provider<PhotoIdUseCase> historyUseCaseProvider) {    
    return new PhotoEditorPresenter_Factory(presenterInjector,
      editsUseCaseProvider, itemUseCaseProvider, batchUseCaseProvider, cropUseCaseProvider, historyUseCaseProvider);
  }
}
