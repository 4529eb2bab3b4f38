/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface, so get() returns the module's
 * Application and throws a NullPointerException with the shown message if the module returns null.
 */
package com.taltaria.photoprinting.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;


  @Override
  public Application get() {
    return provideApplication();
  }

  public ApplicationFactory(AppModule module) {  
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Application provideApplication() {  
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {  
    return new ApplicationFactory(module);
  }

  
}
