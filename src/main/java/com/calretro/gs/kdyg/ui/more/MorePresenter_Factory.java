package com.calretro.gs.kdyg.ui.more;

/**
 * Each a() builds a new MorePresenter with the empty constructor, then injects its fields before
 * returning it.
 */
public final class MorePresenter_Factory implements b.a.d_2<MorePresenter> {
  private final b.d_2<MorePresenter> parentInjector;

  @Override
  public MorePresenter a() {
    MorePresenter instance = new MorePresenter();
    parentInjector.a(instance);
    return instance;
  }

  public static b.a.d_2<MorePresenter> create(b.d_2<MorePresenter> parentInjector) {
    return new MorePresenter_Factory(parentInjector);
  }

  private MorePresenter_Factory(b.d_2<MorePresenter> parentInjector) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }
}
