/*
 * Fills the injected fields of a WebBrowserFragment. injectMembers first hands the instance to the
 * StatusFragment injector for its inherited fields, then sets activity, networkChecker, toaster,
 * propDao and skillDao from one provider each. The providers come from create, the only way to
 * build this class, and are asked again on every injection.
 */
package com.calretro.gs.kdyg.ui.web;

import android.app.Activity;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.StatusFragment;

import javax.inject.Provider;

public final class WebBrowserFragmentMembersInjector
  implements MembersInjector<WebBrowserFragment> {
  private final MembersInjector<StatusFragment> superMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<PropDao> propDaoProvider;

  private final Provider<SkillDao> skillDaoProvider;

  private WebBrowserFragmentMembersInjector(
    MembersInjector<StatusFragment> superMembersInjector,
    Provider<Activity> activityProvider,
    Provider<NetworkChecker> networkCheckerProvider,
    Provider<ToastUtil> toastUtilProvider,
    Provider<PropDao> propDaoProvider,
    Provider<SkillDao> skillDaoProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert toastUtilProvider != null;
    this.toastUtilProvider = toastUtilProvider;
    assert propDaoProvider != null;
    this.propDaoProvider = propDaoProvider;
    assert skillDaoProvider != null;
    this.skillDaoProvider = skillDaoProvider;
  }

  @Override
  public void injectMembers(WebBrowserFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields.
    superMembersInjector.injectMembers(instance);
    // Each get call may return a new or a shared object, as the provider's binding decides.
    instance.activity = activityProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.toaster = toastUtilProvider.get();
    instance.propDao = propDaoProvider.get();
    instance.skillDao = skillDaoProvider.get();
  }

  /**
   * Public factory for the private constructor; the arguments are passed through in the same
   * order.
   */
  public static MembersInjector<WebBrowserFragment> create(
    MembersInjector<StatusFragment> superMembersInjector,
    Provider<Activity> activityProvider,
    Provider<NetworkChecker> networkCheckerProvider,
    Provider<ToastUtil> toastUtilProvider,
    Provider<PropDao> propDaoProvider,
    Provider<SkillDao> skillDaoProvider) {
    return new WebBrowserFragmentMembersInjector(
        superMembersInjector,
        activityProvider,
        networkCheckerProvider,
        toastUtilProvider,
        propDaoProvider,
        skillDaoProvider);
  }
}
