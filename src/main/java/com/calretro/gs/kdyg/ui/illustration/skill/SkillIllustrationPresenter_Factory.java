/*
 * Supplies SkillIllustrationPresenter to the injection graph without caching. get() goes through
 * newInstance, which calls the no-argument constructor and then the members injector.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new presenter and runs the members injector on it, so no caller ever
 * receives an instance with unset injected fields.
 */
public final class SkillIllustrationPresenter_Factory implements Factory<SkillIllustrationPresenter> {
  private final MembersInjector<SkillIllustrationPresenter> membersInjector;

  @Override
  public final SkillIllustrationPresenter get() {
    return newInstance();
  }

  private SkillIllustrationPresenter_Factory(MembersInjector<SkillIllustrationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  private SkillIllustrationPresenter newInstance() {
    // Code in the constructor that used an injected field would see null, because injection only
    // happens after this line.
    SkillIllustrationPresenter instance = new SkillIllustrationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SkillIllustrationPresenter> create(
      MembersInjector<SkillIllustrationPresenter> membersInjector) {
    return new SkillIllustrationPresenter_Factory(membersInjector);
  }
}
