/*
 * Follows the same two-layer pattern for fragments: eight abstract methods, one per fragment type,
 * and eight default inject overloads that forward to them so a fragment can call inject(this).
 */
package com.taltaria.photoprinting.di.component;

import com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery.GalleryDeviceFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery.GalleryFacebookFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery.GalleryInstagramFragment;
import com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsFragment;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserFragment;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimpleFragment;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingFragment;

/**
 * Injects the dependencies of the fragments.
 */
public interface FragmentInjector {
    void injectGalleryDeviceFragment(GalleryDeviceFragment fragment);
    void injectGalleryFacebookFragment(GalleryFacebookFragment fragment);
    void injectGalleryInstagramFragment(GalleryInstagramFragment fragment);
    void injectProductDetailsFragment(ProductDetailsFragment fragment);
    void injectSignInFragment(SignInFragment fragment);
    void injectUserFragment(UserFragment fragment);
    void injectSplashLoadingFragment(SplashLoadingFragment fragment);
    /**
     * The SplashSimpleFragment method is named injectSplashBaseFragment, and the overload below
     * lets callers reach it without using that name.
     */
    void injectSplashBaseFragment(SplashSimpleFragment fragment);
    /**
     * Overloads are picked at compile time from the declared type, so a reference typed as a
     * general Fragment matches none of them. Each overload passes its argument on unchanged, a
     * null included.
     */
    default void inject(GalleryDeviceFragment x) { injectGalleryDeviceFragment(x); }
    default void inject(GalleryFacebookFragment x) { injectGalleryFacebookFragment(x); }
    default void inject(GalleryInstagramFragment x) { injectGalleryInstagramFragment(x); }
    default void inject(ProductDetailsFragment x) { injectProductDetailsFragment(x); }
    default void inject(SignInFragment x) { injectSignInFragment(x); }
    default void inject(UserFragment x) { injectUserFragment(x); }
    default void inject(SplashLoadingFragment x) { injectSplashLoadingFragment(x); }
    default void inject(SplashSimpleFragment x) { injectSplashBaseFragment(x); }
}
