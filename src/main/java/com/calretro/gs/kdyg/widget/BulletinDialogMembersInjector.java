package com.calretro.gs.kdyg.widget;

import com.calretro.gs.kdyg.db.ReadBulletinDao;

import javax.inject.Provider;

public final class BulletinDialogMembersInjector implements b.d_2<BulletinDialog> {
  private final b.d_2<BaseDialog> membersInjector;
  private final Provider<ReadBulletinDao> readBulletinDaoProvider;

  private BulletinDialogMembersInjector(
      b.d_2<BaseDialog> membersInjector,
      Provider<ReadBulletinDao> readBulletinDaoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert readBulletinDaoProvider != null;
    this.readBulletinDaoProvider = readBulletinDaoProvider;
  }

  @Override
  public final void a(BulletinDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.a(instance);
    instance.readBulletinDao = readBulletinDaoProvider.get();
  }

  public static b.d_2<BulletinDialog> create(
      b.d_2<BaseDialog> membersInjector,
      Provider<ReadBulletinDao> readBulletinDaoProvider) {
    return new BulletinDialogMembersInjector(membersInjector, readBulletinDaoProvider);
  }
}
