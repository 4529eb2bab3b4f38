/*
 * Builds an AccessTokenStore by taking a Context from its provider and passing it to
 * AppModule.provideCommonHelper, which wraps it in a new SharedPrefsAccessTokenStore. A null
 * result is rejected with a NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.common.token.AccessTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonServiceFactory implements Factory<AccessTokenStore> {
  private final AppModule module;


  /**
   * Read on every get() rather than once in the constructor, so creating this factory never
   * touches the Context.
   */
  private final Provider<Context> contextProvider;


  @Override
  public AccessTokenStore get() {
    return provideCommonHelper();
  }

  public CommonServiceFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AccessTokenStore provideCommonHelper() {  
    return Preconditions.checkNotNull(
        module.provideCommonHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccessTokenStore> create(AppModule module, Provider<Context> contextProvider) {
    return new CommonServiceFactory(module, contextProvider);
  }

}
