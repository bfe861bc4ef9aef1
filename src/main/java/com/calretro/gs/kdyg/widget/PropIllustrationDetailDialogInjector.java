/*
 * Dagger members injector for the detail dialog. It runs the base dialog's injection first, then
 * sets the dialog's skillDao from its provider.
 */
package com.calretro.gs.kdyg.widget;

import com.calretro.gs.kdyg.db.SkillDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropIllustrationDetailDialogInjector implements MembersInjector<PropIllustrationDetailDialog> {
  private final MembersInjector<BaseDialog> membersInjector;
  private final Provider<SkillDao> skillDaoProvider;

  private PropIllustrationDetailDialogInjector(
      MembersInjector<BaseDialog> membersInjector,
      Provider<SkillDao> skillDaoProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert skillDaoProvider != null;
    this.skillDaoProvider = skillDaoProvider;
  }

  @Override
  public void injectMembers(PropIllustrationDetailDialog instance) {
    // A null instance fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether dialogs share one SkillDao depends on
    // how that provider is bound.
    instance.skillDao = skillDaoProvider.get();
  }

  public static MembersInjector<PropIllustrationDetailDialog> create(
      MembersInjector<BaseDialog> membersInjector,
      Provider<SkillDao> skillDaoProvider) {
    return new PropIllustrationDetailDialogInjector(membersInjector, skillDaoProvider);
  }
}
