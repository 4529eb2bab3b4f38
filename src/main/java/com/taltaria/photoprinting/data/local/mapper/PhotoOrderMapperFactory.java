/*
 * Dagger factory that builds a PhotoOrderMapper from three providers, asking each provider for its
 * mapper on every create() call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoOrderMapperFactory implements Factory {
  private final Provider<PageMapper> pageMapperProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  private final Provider<LayoutMapper> layoutMapperProvider;

  public PhotoOrderMapperFactory(Provider<PageMapper> pageMapperProvider,
      Provider<FrameMapper> frameMapperProvider, Provider<LayoutMapper> layoutMapperProvider) {
    // These checks run only when the JVM has assertions enabled; with them off a null provider is
    // accepted here and fails later in create().
    assert pageMapperProvider != null;
    this.pageMapperProvider = pageMapperProvider;
    assert frameMapperProvider != null;
    this.frameMapperProvider = frameMapperProvider;
    assert layoutMapperProvider != null;
    this.layoutMapperProvider = layoutMapperProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public PhotoOrderMapper create() {
    // Whether sub-mappers are shared between PhotoOrderMapper instances depends on the providers'
    // own scoping, since each get() is called anew.
    return new PhotoOrderMapper(pageMapperProvider.get(), frameMapperProvider.get(), layoutMapperProvider.get());
  }

  public static Factory<PhotoOrderMapper> createFactory(Provider<PageMapper> pageMapperProvider,
      Provider<FrameMapper> frameMapperProvider, Provider<LayoutMapper> layoutMapperProvider) {
    return new PhotoOrderMapperFactory(pageMapperProvider, frameMapperProvider, layoutMapperProvider);
  }
}
