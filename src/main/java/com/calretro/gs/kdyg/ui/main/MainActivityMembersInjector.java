/*
 * Fills MainActivity's injected fields from Dagger providers. create builds the injector from a
 * MembersInjector for BaseActivity and five providers. injectMembers first runs the BaseActivity
 * injection, then asks each provider for a value and assigns it to the matching package-private
 * field.
 */
package com.calretro.gs.kdyg.ui.main;

import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BaseActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<PropDao> propDaoProvider;

  private final Provider<DataRepository> remoteApiProvider;

  private final Provider<PetDao> petDaoProvider;

  private final Provider<SkillDao> skillDaoProvider;

  private final Provider<SettingsPrefs> prefsProvider;

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in BaseActivity are injected before the activity's own fields.
    membersInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared depends on each
    // provider's scope.
    instance.propDao = propDaoProvider.get();
    instance.remoteApi = remoteApiProvider.get();
    instance.petDao = petDaoProvider.get();
    instance.skillDao = skillDaoProvider.get();
    instance.preferences = prefsProvider.get();
  }

  private MainActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<PropDao> propDaoProvider,
      Provider<DataRepository> remoteApiProvider,
      Provider<PetDao> petDaoProvider,
      Provider<SkillDao> skillDaoProvider,
      Provider<SettingsPrefs> prefsProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert propDaoProvider != null;
    this.propDaoProvider = propDaoProvider;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert petDaoProvider != null;
    this.petDaoProvider = petDaoProvider;
    assert skillDaoProvider != null;
    this.skillDaoProvider = skillDaoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<PropDao> propDaoProvider,
      Provider<DataRepository> remoteApiProvider,
      Provider<PetDao> petDaoProvider,
      Provider<SkillDao> skillDaoProvider,
      Provider<SettingsPrefs> prefsProvider) {
    return new MainActivityMembersInjector(
        membersInjector,
        propDaoProvider,
        remoteApiProvider,
        petDaoProvider,
        skillDaoProvider,
        prefsProvider);
  }
}
