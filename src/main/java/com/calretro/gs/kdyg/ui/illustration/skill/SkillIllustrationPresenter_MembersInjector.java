/*
 * Wires the seven own fields of SkillIllustrationPresenter from seven providers, after handing the
 * instance to the BasePresenter<SkillIllustrationView> injector. injectMembers writes each field
 * directly, in a fixed order. That order matters if a provider fails partway: the earlier fields
 * stay set and the later ones stay unset.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.content.Context;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

/**
 * Fills the presenter's injected fields. The base presenter injector runs first, then this class
 * sets its own fields. Every call asks each provider for a value again.
 */
public final class SkillIllustrationPresenter_MembersInjector implements MembersInjector<SkillIllustrationPresenter> {
  /**
   * This is the injector for the fields BasePresenter declares for this view type, and it is
   * reused for every instance this injector fills.
   */
  private final MembersInjector<BasePresenter<SkillIllustrationView>> membersInjector;

  /**
   * Every provider field is final and set once, so one injector keeps the same seven sources for
   * its whole life.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SkillDao> skillDaoProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<SettingsPrefs> settingsPrefsProvider;

  /**
   * The factory calls this on every presenter it builds. It can fill any non-null instance,
   * including one created elsewhere.
   */
  @Override
  public final void injectMembers(SkillIllustrationPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own, so the assignments below come after
    // whatever the base injector sets.
    membersInjector.injectMembers(instance);
    // The field is named skillDataSource though it receives the DataRepository.
    instance.skillDataSource = dataRepositoryProvider.get();
    instance.categoryRepository = categoryRepositoryProvider.get();
    // The Context is whichever Context binding the graph supplies; appContext is only the field's
    // name.
    instance.appContext = contextProvider.get();
    instance.skillDao = skillDaoProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.toastUtil = toastUtilProvider.get();
    // If any get() throws, injection stops there: earlier fields keep their values and later ones
    // stay null.
    instance.settingsPrefs = settingsPrefsProvider.get();
  }

  private SkillIllustrationPresenter_MembersInjector(
      MembersInjector<BasePresenter<SkillIllustrationView>> membersInjector, 
      Provider<DataRepository> dataRepositoryProvider, 
      Provider<CategoryRepository> categoryRepositoryProvider, 
      Provider<Context> contextProvider, 
      Provider<SkillDao> skillDaoProvider, 
      Provider<NetworkChecker> networkCheckerProvider, 
      Provider<ToastUtil> toastUtilProvider, 
      Provider<SettingsPrefs> settingsPrefsProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null provider
    // fails later, inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert skillDaoProvider != null;
    this.skillDaoProvider = skillDaoProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert toastUtilProvider != null;
    this.toastUtilProvider = toastUtilProvider;
    assert settingsPrefsProvider != null;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain the injector.
   */
  public static MembersInjector<SkillIllustrationPresenter> create(
      MembersInjector<BasePresenter<SkillIllustrationView>> membersInjector, 
      Provider<DataRepository> dataRepositoryProvider, 
      Provider<CategoryRepository> categoryRepositoryProvider, 
      Provider<Context> contextProvider, 
      Provider<SkillDao> skillDaoProvider, 
      Provider<NetworkChecker> networkCheckerProvider, 
      Provider<ToastUtil> toastUtilProvider, 
      Provider<SettingsPrefs> settingsPrefsProvider) {  
    // Each call makes a new injector; nothing is cached here.
    return new SkillIllustrationPresenter_MembersInjector(
        membersInjector, 
        dataRepositoryProvider, 
        categoryRepositoryProvider, 
        contextProvider, 
        skillDaoProvider, 
        networkCheckerProvider, 
        toastUtilProvider, 
        settingsPrefsProvider);
  }
}
