/*
 * Builds PreviewWarningPresenter instances for Dagger. On each request it takes one instance from
 * each of four use-case providers and passes them to the presenter constructor in a fixed order.
 * It then runs the members injector over the new object, so the presenter's injected fields are
 * filled before it is returned. The static create method and the constructor take the same five
 * arguments in the same order, and get simply delegates to createPresenter.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<PreviewWarningPresenter> {
    /**
     * Fills the presenter's field-injected members after construction, as the second step of
     * createPresenter.
     */
    private final MembersInjector<PreviewWarningPresenter> membersInjector;
    private final Provider<PhotoKeysUseCase> photoUseCaseProvider;
    private final Provider<NamedPhotoUseCase> uploadUseCaseProvider;
    private final Provider<PhotoSaveUseCase> deleteUseCaseProvider;
    private final Provider<PhotoByKeyUseCase> fetchUseCaseProvider;

    public PresenterFactory(
            MembersInjector<PreviewWarningPresenter> membersInjector,
            Provider<PhotoKeysUseCase> photoUseCaseProvider,
            Provider<NamedPhotoUseCase> uploadUseCaseProvider,
            Provider<PhotoSaveUseCase> deleteUseCaseProvider,
            Provider<PhotoByKeyUseCase> fetchUseCaseProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, on first use in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert photoUseCaseProvider != null;
        this.photoUseCaseProvider = photoUseCaseProvider;
        assert uploadUseCaseProvider != null;
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        assert deleteUseCaseProvider != null;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        assert fetchUseCaseProvider != null;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
    }

    @Override
    public PreviewWarningPresenter get() {
        return createPresenter();
    }

    /**
     * The providers are queried again on every call, so whether two presenters share use-case
     * objects depends on how those providers are scoped. Arguments are matched to the constructor
     * by type: the upload provider feeds the NamedPhotoUseCase slot, delete feeds PhotoSaveUseCase
     * and fetch feeds PhotoByKeyUseCase.
     */
    public PreviewWarningPresenter createPresenter() {
        // The presenter is constructed first and then injected, so field injection can rely on the
        // constructor having run; the injected instance is what callers receive.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PreviewWarningPresenter(
                        photoUseCaseProvider.get(),
                        uploadUseCaseProvider.get(),
                        deleteUseCaseProvider.get(),
                        fetchUseCaseProvider.get()));
    }

    /**
     * Equivalent to calling the constructor, with the result typed as the Factory interface.
     */
    public static Factory<PreviewWarningPresenter> create(
            MembersInjector<PreviewWarningPresenter> membersInjector,
            Provider<PhotoKeysUseCase> photoUseCaseProvider,
            Provider<NamedPhotoUseCase> uploadUseCaseProvider,
            Provider<PhotoSaveUseCase> deleteUseCaseProvider,
            Provider<PhotoByKeyUseCase> fetchUseCaseProvider) {
        return new PresenterFactory(
                membersInjector,
                photoUseCaseProvider,
                uploadUseCaseProvider,
                deleteUseCaseProvider,
                fetchUseCaseProvider);
    }
}
