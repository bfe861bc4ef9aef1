package com.calretro.gs.kdyg.ui.illustration.barrier;

/**
 * Uses the empty constructor, so every dependency arrives through the members injector.
 */
public final class BarrierIllustrationPresenter_Factory
    implements b.a.d_2<BarrierIllustrationPresenter> {
  private final b.d_2<BarrierIllustrationPresenter> membersInjector;

  private BarrierIllustrationPresenter_Factory(
      b.d_2<BarrierIllustrationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BarrierIllustrationPresenter a() {
    BarrierIllustrationPresenter instance = new BarrierIllustrationPresenter();
    // Injected fields stay null until this runs, so attachView must come after it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.d_2<BarrierIllustrationPresenter> create(
      b.d_2<BarrierIllustrationPresenter> membersInjector) {
    return new BarrierIllustrationPresenter_Factory(membersInjector);
  }
}
