/*
 * Fills SearchActivity's injected fields. injectMembers first runs the base-class injector, then
 * takes one value from each provider for toaster, searchDao and inputMethodManager. Instances come
 * only from the static create method because the constructor is private.
 */
package com.calretro.app.ui.search;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseSwipeBackActivity> baseMembersInjector;

  private final Provider<ToastUtil> toasterProvider;

  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private SearchActivityMembersInjector(
      MembersInjector<BaseSwipeBackActivity> baseMembersInjector,
      Provider<ToastUtil> toasterProvider,
      Provider<SearchDao> searchDaoProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when injectMembers calls it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert searchDaoProvider != null;
    this.searchDaoProvider = searchDaoProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so inherited fields are set before the subclass's own
    // fields.
    baseMembersInjector.injectMembers(instance);
    // A provider's get() is called on every injection; whether it returns a shared or a new object
    // depends on that provider.
    instance.toaster = toasterProvider.get();
    instance.searchDao = searchDaoProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseSwipeBackActivity> baseMembersInjector,
      Provider<ToastUtil> toasterProvider,
      Provider<SearchDao> searchDaoProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new SearchActivityMembersInjector(
        baseMembersInjector, toasterProvider, searchDaoProvider, inputMethodManagerProvider);
  }
}
