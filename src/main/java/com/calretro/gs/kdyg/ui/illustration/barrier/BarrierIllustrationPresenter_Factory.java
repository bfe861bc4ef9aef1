/*
 * Builds category presenters with the no-argument constructor and then runs the members injector,
 * so every injected field is set before get returns. Each call to get makes a new instance.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

public final class BarrierIllustrationPresenter_Factory
    implements dagger.internal.Factory<BarrierIllustrationPresenter> {
  private final dagger.MembersInjector<BarrierIllustrationPresenter> membersInjector;

  private BarrierIllustrationPresenter_Factory(
      dagger.MembersInjector<BarrierIllustrationPresenter> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BarrierIllustrationPresenter get() {
    BarrierIllustrationPresenter instance = new BarrierIllustrationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<BarrierIllustrationPresenter> create(
      dagger.MembersInjector<BarrierIllustrationPresenter> membersInjector) {
    return new BarrierIllustrationPresenter_Factory(membersInjector);
  }
}
