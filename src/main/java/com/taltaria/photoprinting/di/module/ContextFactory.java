/*
 * Serves AppModule.provideContext through Dagger's Factory interface. That method returns the
 * module's Application, so get() yields the same object ApplicationFactory returns for the same
 * module.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;


  @Override
  public Context get() {
    return provideContext();
  }

  public ContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public Context provideContext() {  
    // Throws a NullPointerException if the module holds a null Application.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {  
    return new ContextFactory(module);
  }

  
}
