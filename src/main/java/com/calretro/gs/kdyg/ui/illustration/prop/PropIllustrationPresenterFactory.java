/*
 * Builds presenters for Dagger by calling the no-argument constructor and then filling the
 * injected fields through the supplied members injector. Each get returns a new instance, and
 * create is the only way to obtain a factory because the constructor is private.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PropIllustrationPresenterFactory implements Factory<PropIllustrationPresenter> {
  private final MembersInjector<PropIllustrationPresenter> membersInjector;

  private PropIllustrationPresenterFactory(
      MembersInjector<PropIllustrationPresenter> membersInjector) {
    // Checked only when JVM assertions are enabled; otherwise a null injector fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PropIllustrationPresenter get() {
    return createPresenter();
  }

  private PropIllustrationPresenter createPresenter() {
    PropIllustrationPresenter presenter = new PropIllustrationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PropIllustrationPresenter> create(
      MembersInjector<PropIllustrationPresenter> membersInjector) {
    return new PropIllustrationPresenterFactory(membersInjector);
  }
}
