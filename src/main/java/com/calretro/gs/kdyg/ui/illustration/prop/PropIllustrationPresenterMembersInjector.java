/*
 * Fills a presenter's injected fields. The parent injector handles the fields inherited from
 * BasePresenter, and then one provider per field supplies the repositories, DAO, application
 * context and helpers. The factory calls it right after constructing a presenter, and the
 * presenter's methods rely on these fields being set before attachView runs.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.content.Context;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

public final class PropIllustrationPresenterMembersInjector
    implements MembersInjector<PropIllustrationPresenter> {
  /**
   * Injects the fields BasePresenter declares, which this class does not assign itself.
   */
  private final MembersInjector<BasePresenter<PropIllustrationView>> parentMembersInjector;
  private final Provider<DataRepository> propRepositoryProvider;
  private final Provider<CategoryRepository> categoryRepositoryProvider;
  private final Provider<PropDao> propDaoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ToastUtil> toastHelperProvider;
  private final Provider<NetworkChecker> networkHelperProvider;
  private final Provider<SettingsPrefs> appSettingsProvider;

  /**
   * Reached only through create; each provider is stored so that injectMembers can ask it for a
   * value later.
   */
  private PropIllustrationPresenterMembersInjector(
      MembersInjector<BasePresenter<PropIllustrationView>> parentMembersInjector,
      Provider<DataRepository> propRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PropDao> propDaoProvider,
      Provider<Context> contextProvider,
      Provider<ToastUtil> toastHelperProvider,
      Provider<NetworkChecker> networkHelperProvider,
      Provider<SettingsPrefs> appSettingsProvider) {
    // These asserts run only with JVM assertions enabled, so without them a null provider surfaces
    // as a NullPointerException inside injectMembers.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert propRepositoryProvider != null;
    this.propRepositoryProvider = propRepositoryProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    assert propDaoProvider != null;
    this.propDaoProvider = propDaoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert networkHelperProvider != null;
    this.networkHelperProvider = networkHelperProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(PropIllustrationPresenter instance) {
    // Rejects null before any provider is queried, so no dependency is fetched for a call that
    // cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so inherited state is set before this class's own fields.
    parentMembersInjector.injectMembers(instance);
    // Each provider is asked again on every injection; whether two presenters share an instance
    // depends on how that provider is scoped.
    instance.propRepository = propRepositoryProvider.get();
    instance.categoryRepository = categoryRepositoryProvider.get();
    instance.propDao = propDaoProvider.get();
    instance.context = contextProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.networkHelper = networkHelperProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  /**
   * The argument order must match the constructor, because several parameters differ only in their
   * provided type.
   */
  public static MembersInjector<PropIllustrationPresenter> create(
      MembersInjector<BasePresenter<PropIllustrationView>> parentMembersInjector,
      Provider<DataRepository> propRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PropDao> propDaoProvider,
      Provider<Context> contextProvider,
      Provider<ToastUtil> toastHelperProvider,
      Provider<NetworkChecker> networkHelperProvider,
      Provider<SettingsPrefs> appSettingsProvider) {
    return new PropIllustrationPresenterMembersInjector(parentMembersInjector, propRepositoryProvider,
                                                        categoryRepositoryProvider, propDaoProvider,
                                                        contextProvider, toastHelperProvider,
                                                        networkHelperProvider, appSettingsProvider);
  }
}
