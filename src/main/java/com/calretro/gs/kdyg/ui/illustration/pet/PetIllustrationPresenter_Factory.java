/*
 * Provides PetIllustrationPresenter instances through the factory interface. create wraps a
 * members injector, and get delegates to createPresenter.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

/**
 * Each get() call builds a new PetIllustrationPresenter and fills its fields through the members
 * injector before returning it.
 */
public final class PetIllustrationPresenter_Factory implements dagger.internal.Factory<PetIllustrationPresenter> {
  private final dagger.MembersInjector<PetIllustrationPresenter> membersInjector;

  @Override
  public PetIllustrationPresenter get() {
    return createPresenter();
  }

  private PetIllustrationPresenter_Factory(
      dagger.MembersInjector<PetIllustrationPresenter> membersInjector) {
    // Active only when assertions are enabled. Otherwise a null injector fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  private PetIllustrationPresenter createPresenter() {
    // The constructor leaves every injected field null, so injectMembers must run before the
    // instance is returned.
    PetIllustrationPresenter instance = new PetIllustrationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<PetIllustrationPresenter> create(
      dagger.MembersInjector<PetIllustrationPresenter> membersInjector) {
    return new PetIllustrationPresenter_Factory(membersInjector);
  }
  
}
