/*
 * Fills a PetIllustrationPresenter's injected fields from a BasePresenter members injector and
 * nine providers. create stores them through the private constructor. injectMembers runs the base
 * injector on the same object first and then assigns each presenter field from one get() call. The
 * provider names differ from the fields they fill, so the mapping is set by the assignments, not
 * by the names.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.content.Context;

import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;

import javax.inject.Provider;

public final class PetIllustrationPresenter_MembersInjector
    implements dagger.MembersInjector<PetIllustrationPresenter> {
  /**
   * Handles the fields inherited from BasePresenter, so this class sets only the presenter's own
   * fields.
   */
  private final dagger.MembersInjector<BasePresenter<PetIllustrationView>> baseInjector;
  /**
   * Fills the presenter's repository field.
   */
  private final Provider<DataRepository> dataManagerProvider;
  /**
   * Fills the presenter's cateLoader field.
   */
  private final Provider<CategoryRepository> commonHelperProvider;
  private final Provider<PetDao> petDaoProvider;
  private final Provider<PetCateDao> petCateDaoProvider;
  /**
   * Fills the field the presenter uses for string resources. Which Context this provider returns
   * is decided where the provider is bound.
   */
  private final Provider<Context> contextProvider;
  private final Provider<NetworkChecker> networkCheckerProvider;
  private final Provider<ToastUtil> messageHelperProvider;
  private final Provider<SettingsPrefs> prefsProvider;
  private final Provider<CateDao> cateDaoProvider;

  @Override
  public final void injectMembers(PetIllustrationPresenter obj) {
    PetIllustrationPresenter petIllustrationPresenter = (PetIllustrationPresenter) obj;
    // Throws before any provider is called, so nothing is created for a null target.
    if (petIllustrationPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so that the inherited state is present before the presenter's own fields are
    // assigned.
    baseInjector.injectMembers(petIllustrationPresenter);
    petIllustrationPresenter.repository = dataManagerProvider.get();
    petIllustrationPresenter.cateLoader = commonHelperProvider.get();
    petIllustrationPresenter.petDao = petDaoProvider.get();
    petIllustrationPresenter.petCateDao = petCateDaoProvider.get();
    petIllustrationPresenter.context = contextProvider.get();
    petIllustrationPresenter.networkChecker = networkCheckerProvider.get();
    petIllustrationPresenter.messageHelper = messageHelperProvider.get();
    petIllustrationPresenter.prefs = prefsProvider.get();
    petIllustrationPresenter.cateDao = cateDaoProvider.get();
  }

  private PetIllustrationPresenter_MembersInjector(
      dagger.MembersInjector<BasePresenter<PetIllustrationView>> baseInjector,
      Provider<DataRepository> dataManagerProvider,
      Provider<CategoryRepository> commonHelperProvider,
      Provider<PetDao> petDaoProvider,
      Provider<PetCateDao> petCateDaoProvider,
      Provider<Context> contextProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<ToastUtil> messageHelperProvider,
      Provider<SettingsPrefs> prefsProvider,
      Provider<CateDao> cateDaoProvider) {
    // The asserts check only when the JVM has assertions enabled. Otherwise nulls are stored and
    // surface at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
    assert petDaoProvider != null;
    this.petDaoProvider = petDaoProvider;
    assert petCateDaoProvider != null;
    this.petCateDaoProvider = petCateDaoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert messageHelperProvider != null;
    this.messageHelperProvider = messageHelperProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert cateDaoProvider != null;
    this.cateDaoProvider = cateDaoProvider;
  }

  /**
   * The only way to build this injector, because the constructor is private.
   */
  public static dagger.MembersInjector<PetIllustrationPresenter> create(
      dagger.MembersInjector<BasePresenter<PetIllustrationView>> baseInjector,
      Provider<DataRepository> dataManagerProvider,
      Provider<CategoryRepository> commonHelperProvider,
      Provider<PetDao> petDaoProvider,
      Provider<PetCateDao> petCateDaoProvider,
      Provider<Context> contextProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<ToastUtil> messageHelperProvider,
      Provider<SettingsPrefs> prefsProvider,
      Provider<CateDao> cateDaoProvider) {
    return new PetIllustrationPresenter_MembersInjector(baseInjector, dataManagerProvider, commonHelperProvider, petDaoProvider, petCateDaoProvider, contextProvider, networkCheckerProvider, messageHelperProvider, prefsProvider, cateDaoProvider);
  }
  
}
