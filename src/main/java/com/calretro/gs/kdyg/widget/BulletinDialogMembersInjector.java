/*
 * Dagger members injector for BulletinDialog: it first runs the injector given for the BaseDialog
 * superclass, then fills the readBulletinDao field from its provider. Instances come only from
 * create, and injectMembers expects a dialog that has already been constructed.
 */
package com.calretro.gs.kdyg.widget;

import com.calretro.gs.kdyg.db.ReadBulletinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinDialogMembersInjector implements MembersInjector<BulletinDialog> {
  private final MembersInjector<BaseDialog> membersInjector;
  private final Provider<ReadBulletinDao> readBulletinDaoProvider;

  private BulletinDialogMembersInjector(
      MembersInjector<BaseDialog> membersInjector,
      Provider<ReadBulletinDao> readBulletinDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null dependency
    // shows up on the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert readBulletinDaoProvider != null;
    this.readBulletinDaoProvider = readBulletinDaoProvider;
  }

  @Override
  public final void injectMembers(BulletinDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, so BaseDialog's dependencies are in
    // place before readBulletinDao is assigned.
    membersInjector.injectMembers(instance);
    instance.readBulletinDao = readBulletinDaoProvider.get();
  }

  public static MembersInjector<BulletinDialog> create(
      MembersInjector<BaseDialog> membersInjector,
      Provider<ReadBulletinDao> readBulletinDaoProvider) {
    return new BulletinDialogMembersInjector(membersInjector, readBulletinDaoProvider);
  }
}
