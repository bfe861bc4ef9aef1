package com.calretro.gs.kdyg.ui.more;

/**
 * Each get() builds a new MorePresenter with the empty constructor, then injects its fields before
 * returning it.
 */
public final class MorePresenter_Factory implements dagger.internal.Factory<MorePresenter> {
  private final dagger.MembersInjector<MorePresenter> parentInjector;

  @Override
  public MorePresenter get() {
    MorePresenter instance = new MorePresenter();
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<MorePresenter> create(dagger.MembersInjector<MorePresenter> parentInjector) {
    return new MorePresenter_Factory(parentInjector);
  }

  private MorePresenter_Factory(dagger.MembersInjector<MorePresenter> parentInjector) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }
}
