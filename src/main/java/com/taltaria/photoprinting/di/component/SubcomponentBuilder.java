/*
 * Hands out the three injector interfaces, for activities, fragments and sync services, each
 * created from the one module passed in.
 */
package com.taltaria.photoprinting.di.component;

import com.taltaria.photoprinting.di.module.PresenterModule;
import com.taltaria.photoprinting.di.module.SyncAdapterModule;
import com.taltaria.photoprinting.di.module.ViewModule;

/**
 * Creates the injectors for activities, fragments and sync services.
 */
public interface SubcomponentBuilder {
    ActivityInjector createActivityInjector(PresenterModule module);
    FragmentInjector createFragmentInjector(ViewModule module);
    ServiceInjector createServiceInjector(SyncAdapterModule syncAdapterModule);
}
