package com.calretro.gs.kdyg.ui.more;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new MorePresenter with the empty constructor, then injects its fields before
 * returning it.
 */
public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final MembersInjector<MorePresenter> parentInjector;

  @Override
  public MorePresenter get() {
    MorePresenter instance = new MorePresenter();
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MorePresenter> create(MembersInjector<MorePresenter> parentInjector) {
    return new MorePresenter_Factory(parentInjector);
  }

  private MorePresenter_Factory(MembersInjector<MorePresenter> parentInjector) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }
}
