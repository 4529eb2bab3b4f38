/*
 * Injection factory that builds a new InstagramApiConfig on every get() call and passes it through
 * the members injector before returning it. create is a static shortcut to the constructor; the
 * null checks depend on assertions being enabled.
 */
package com.taltaria.photoprinting.data.network.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InstagramApiConfigFactory implements Factory<InstagramApiConfig> {
  private final MembersInjector<InstagramApiConfig> membersInjector;

  public InstagramApiConfigFactory(MembersInjector<InstagramApiConfig> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InstagramApiConfig get() {
    return MembersInjectors.injectMembers(membersInjector, new InstagramApiConfig());
  }

  public static Factory<InstagramApiConfig> create(MembersInjector<InstagramApiConfig> membersInjector) {
    return new InstagramApiConfigFactory(membersInjector);
  }
}
