package com.calretro.gs.kdyg.ui.illustration.pet;

/**
 * Each a() call builds a new PetIllustrationPresenter and fills its fields through the members
 * injector before returning it.
 */
public final class PetIllustrationPresenter_Factory implements b.a.d_2<PetIllustrationPresenter> {
  private final b.d_2<PetIllustrationPresenter> membersInjector;

  @Override
  public PetIllustrationPresenter a() {
    return createPresenter();
  }

  private PetIllustrationPresenter_Factory(
      b.d_2<PetIllustrationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Injection happens after the constructor returns, so the injected fields are still null during
   * construction.
   */
  private PetIllustrationPresenter createPresenter() {
    PetIllustrationPresenter instance = new PetIllustrationPresenter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.d_2<PetIllustrationPresenter> create(
      b.d_2<PetIllustrationPresenter> membersInjector) {
    return new PetIllustrationPresenter_Factory(membersInjector);
  }
  
}
