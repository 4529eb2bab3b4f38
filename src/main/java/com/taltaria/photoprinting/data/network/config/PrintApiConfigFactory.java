/*
 * Dependency-injection factory for PrintApiConfig. Each get() pulls an OrderUploadRepository from
 * its provider and builds a new config with it. It then runs the members injector on that instance
 * before returning it. The static create method just wraps both arguments in a new factory.
 */
package com.taltaria.photoprinting.data.network.config;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrintApiConfigFactory implements Factory<PrintApiConfig> {
  private final MembersInjector<PrintApiConfig> membersInjector;

  private final Provider<OrderUploadRepository> prefsManagerProvider;

  public PrintApiConfigFactory(MembersInjector<PrintApiConfig> membersInjector,
      Provider<OrderUploadRepository> prefsManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public PrintApiConfig get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PrintApiConfig(prefsManagerProvider.get()));
  }

  public static Factory<PrintApiConfig> create(MembersInjector<PrintApiConfig> membersInjector,
      Provider<OrderUploadRepository> prefsManagerProvider) {
    return new PrintApiConfigFactory(membersInjector, prefsManagerProvider);
  }
}
