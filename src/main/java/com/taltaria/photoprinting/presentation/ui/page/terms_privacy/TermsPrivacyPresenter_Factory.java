/*
 * Builds a TermsPrivacyPresenter on request. Each get constructs a new presenter with a use case
 * from the provider, then runs the members injector on it so its base fields are filled before it
 * is returned. create is a static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import com.taltaria.photoprinting.usecase.page.LoadPageByTypeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TermsPrivacyPresenter_Factory implements Factory<TermsPrivacyPresenter> {
  private final MembersInjector<TermsPrivacyPresenter> membersInjector;

  private final Provider<LoadPageByTypeUseCase> interactorProvider;

  public TermsPrivacyPresenter_Factory(MembersInjector<TermsPrivacyPresenter> membersInjector, Provider<LoadPageByTypeUseCase> interactorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TermsPrivacyPresenter get() {
    // Construction comes first and field injection second, so the presenter is fully set up before
    // any caller receives it.
    return MembersInjectors.injectMembers(membersInjector, new TermsPrivacyPresenter(interactorProvider.get()));
  }

  public static Factory<TermsPrivacyPresenter> create(MembersInjector<TermsPrivacyPresenter> membersInjector, Provider<LoadPageByTypeUseCase> interactorProvider) {
    return new TermsPrivacyPresenter_Factory(membersInjector, interactorProvider);
  }
}
