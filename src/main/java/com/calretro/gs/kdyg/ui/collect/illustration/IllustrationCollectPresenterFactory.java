/*
 * Dagger factory that creates IllustrationCollectPresenter objects. It holds one provider for each
 * of the nine constructor arguments plus a members injector. get() takes a value from every
 * provider, calls the constructor, then runs the members injector on the result before returning
 * it, so each get() builds a new presenter.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IllustrationCollectPresenterFactory implements Factory<IllustrationCollectPresenter> {
  /**
   * It is applied to the finished object, so any member injection it performs sees the fields the
   * constructor has already assigned.
   */
  private final MembersInjector<IllustrationCollectPresenter> collectPresenterMembersInjector;
  /**
   * Each provider is asked once per get() call; how it is bound decides whether the DAOs, bus,
   * repository and prefs are shared between presenters.
   */
  private final Provider<CollectDao> collectDaoProvider;
  private final Provider<PetDao> petDaoProvider;
  private final Provider<PetCateDao> petCateDaoProvider;
  private final Provider<BarrierSectionDao> barrierSectionDaoProvider;
  private final Provider<BarrierDao> barrierDaoProvider;
  private final Provider<SkillDao> skillDaoProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<SettingsPrefs> settingsPrefsProvider;

  /**
   * The constructor is private, so instances come only from create; each assert checks one
   * argument, and only when assertions are enabled.
   */
  private IllustrationCollectPresenterFactory(MembersInjector<IllustrationCollectPresenter> collectPresenterMembersInjector, Provider<CollectDao> collectDaoProvider, Provider<PetDao> petDaoProvider, Provider<PetCateDao> petCateDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<Bus> busProvider, Provider<DataRepository> dataRepositoryProvider, Provider<SettingsPrefs> settingsPrefsProvider) {  
    assert collectPresenterMembersInjector != null;
    this.collectPresenterMembersInjector = collectPresenterMembersInjector;
    assert collectDaoProvider != null;
    this.collectDaoProvider = collectDaoProvider;
    assert petDaoProvider != null;
    this.petDaoProvider = petDaoProvider;
    assert petCateDaoProvider != null;
    this.petCateDaoProvider = petCateDaoProvider;
    assert barrierSectionDaoProvider != null;
    this.barrierSectionDaoProvider = barrierSectionDaoProvider;
    assert barrierDaoProvider != null;
    this.barrierDaoProvider = barrierDaoProvider;
    assert skillDaoProvider != null;
    this.skillDaoProvider = skillDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert settingsPrefsProvider != null;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  @Override
  public IllustrationCollectPresenter get() {    
    // Argument order must match the presenter constructor: collectDao, petDao, petCateDao,
    // barrierSectionDao, barrierDao, skillDao, bus, dataRepository, settingsPrefs.
    IllustrationCollectPresenter instance = new IllustrationCollectPresenter(collectDaoProvider.get(), petDaoProvider.get(), petCateDaoProvider.get(), barrierSectionDaoProvider.get(), barrierDaoProvider.get(), skillDaoProvider.get(), busProvider.get(), dataRepositoryProvider.get(), settingsPrefsProvider.get());
    // Member injection runs only after the constructor has returned, so it works on a fully built
    // presenter.
    collectPresenterMembersInjector.injectMembers(instance);
    // The returned presenter has no view yet, and loadCollects dereferences view, so attachView
    // has to be called before refresh, reload or a matching bus event.
    return instance;
  }

  /**
   * Static entry point that builds the factory; the arguments follow the same order as the fields
   * above.
   */
  public static Factory<IllustrationCollectPresenter> create(MembersInjector<IllustrationCollectPresenter> collectPresenterMembersInjector, Provider<CollectDao> collectDaoProvider, Provider<PetDao> petDaoProvider, Provider<PetCateDao> petCateDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<Bus> busProvider, Provider<DataRepository> dataRepositoryProvider, Provider<SettingsPrefs> settingsPrefsProvider) {    
    return new IllustrationCollectPresenterFactory(collectPresenterMembersInjector, collectDaoProvider, petDaoProvider, petCateDaoProvider, barrierSectionDaoProvider, barrierDaoProvider, skillDaoProvider, busProvider, dataRepositoryProvider, settingsPrefsProvider);
  }
}
