/*
 * Dagger members injector that fills a PhotoPreviewActivity's presenter and navigator from two
 * providers. create builds it from the providers. injectMembers delegates to injectActivity, which
 * passes the presenter provider to the base-activity injector and sets the navigator from a
 * provider call.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoPreviewActivityMembersInjector implements MembersInjector<PhotoPreviewActivity> {
    private final Provider<PhotoPreviewPresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public PhotoPreviewActivityMembersInjector(Provider<PhotoPreviewPresenter> presenterProvider,
                                               Provider<Navigator> navigatorProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise null providers are
        // accepted here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<PhotoPreviewActivity> create(
            Provider<PhotoPreviewPresenter> presenterProvider,
            Provider<Navigator> navigatorProvider) {
        return new PhotoPreviewActivityMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(PhotoPreviewActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(PhotoPreviewActivity instance) {
        // A null instance fails fast with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
            // The navigator is fetched at injection time, with one get() call per injected
            // activity.
            instance.setNavigator(this.navigatorProvider.get());
        }
    }
}
