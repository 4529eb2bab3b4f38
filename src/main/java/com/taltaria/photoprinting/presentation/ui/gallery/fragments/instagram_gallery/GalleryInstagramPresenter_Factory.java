/*
 * Builds a new GalleryInstagramPresenter on each get call. It takes one instance from each of the
 * three providers, passes them to the constructor in that order, and then runs the members
 * injector on the new presenter. The static create method only forwards its arguments to the
 * constructor.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.usecase.lookup.ProductLookupUseCase;
import com.taltaria.photoprinting.usecase.lookup.ProductVariantLookupUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GalleryInstagramPresenter_Factory implements Factory<GalleryInstagramPresenter> {
  private final MembersInjector<GalleryInstagramPresenter> mMembersInjector;

  private final Provider<ProductLookupUseCase> mAuthRepositoryProvider;

  private final Provider<ProductVariantLookupUseCase> mMediaRepositoryProvider;

  private final Provider<AccessTokenStore> mTokenManagerProvider;

  public GalleryInstagramPresenter_Factory(
      MembersInjector<GalleryInstagramPresenter> mMembersInjector,
      Provider<ProductLookupUseCase> mAuthRepositoryProvider,
      Provider<ProductVariantLookupUseCase> mMediaRepositoryProvider,
      Provider<AccessTokenStore> mTokenManagerProvider) {
    // These checks run only when Java assertions are enabled. With assertions off, a null provider
    // fails later, inside get.
    assert mMembersInjector != null;
    this.mMembersInjector = mMembersInjector;
    assert mAuthRepositoryProvider != null;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    assert mMediaRepositoryProvider != null;
    this.mMediaRepositoryProvider = mMediaRepositoryProvider;
    assert mTokenManagerProvider != null;
    this.mTokenManagerProvider = mTokenManagerProvider;
  }

  @Override
  public GalleryInstagramPresenter get() {
    // All three provider calls happen before the presenter exists. The members injector then runs
    // on the constructed presenter, which is returned.
    return MembersInjectors.injectMembers(
        mMembersInjector,
        new GalleryInstagramPresenter(
            mAuthRepositoryProvider.get(),
            mMediaRepositoryProvider.get(),
            mTokenManagerProvider.get()));
  }

  public static Factory<GalleryInstagramPresenter> create(
      MembersInjector<GalleryInstagramPresenter> membersInjector,
      Provider<ProductLookupUseCase> authRepositoryProvider,
      Provider<ProductVariantLookupUseCase> mediaRepositoryProvider,
      Provider<AccessTokenStore> tokenManagerProvider) {
    return new GalleryInstagramPresenter_Factory(
        membersInjector, authRepositoryProvider, mediaRepositoryProvider, tokenManagerProvider);
  }
}
