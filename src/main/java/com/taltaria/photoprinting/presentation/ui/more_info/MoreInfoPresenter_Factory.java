/*
 * Builds a MoreInfoPresenter for injection: each get() constructs a new presenter with a loader
 * from the provider, then runs the members injector on it before returning it.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MoreInfoPresenter_Factory implements Factory<MoreInfoPresenter> {
  private final MembersInjector<MoreInfoPresenter> membersInjector;

  /**
   * Queried once per get(), so each presenter receives whatever loader the provider returns at
   * that moment.
   */
  private final Provider<LongQueryLoader> productRepositoryProvider;

  public MoreInfoPresenter_Factory(
      MembersInjector<MoreInfoPresenter> membersInjector,
      Provider<LongQueryLoader> productRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public MoreInfoPresenter get() {
    // Injection after construction fills the fields that the constructor does not receive.
    return MembersInjectors.injectMembers(
        membersInjector, new MoreInfoPresenter(productRepositoryProvider.get())
    );
  }

  public static Factory<MoreInfoPresenter> create(
      MembersInjector<MoreInfoPresenter> membersInjector,
      Provider<LongQueryLoader> productRepositoryProvider) {
    return new MoreInfoPresenter_Factory(membersInjector, productRepositoryProvider);
  }
}
