/*
 * Sets a GameFragment's injected fields. injectMembers rejects a null fragment, lets the
 * LazyFragment injector fill the inherited fields, then assigns the activity, network checker and
 * toast helper from their providers. create is the only way to build one, since the constructor is
 * private.
 */
package com.calretro.gs.kdyg.ui.game;

import android.app.Activity;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.LazyFragment;

import javax.inject.Provider;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final MembersInjector<LazyFragment> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<NetworkChecker> networkCheckerProvider;
  private final Provider<ToastUtil> toastHelperProvider;

  private GameFragment_MembersInjector(MembersInjector<LazyFragment> membersInjector,
      Provider<Activity> activityProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<ToastUtil> toastHelperProvider) {  
    // These checks act only when the JVM runs with assertions on; otherwise a null provider is
    // kept and throws later inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
  }

  @Override
  public final void injectMembers(GameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so LazyFragment's fields are set before this
    // fragment's own.
    membersInjector.injectMembers(instance);
    // Each provider is asked again on every call; whether it returns a shared or a new object
    // depends on its binding.
    instance.activity = activityProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.toastHelper = toastHelperProvider.get();
  }

  public static MembersInjector<GameFragment> create(MembersInjector<LazyFragment> membersInjector,
      Provider<Activity> activityProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<ToastUtil> toastHelperProvider) {
    return new GameFragment_MembersInjector(membersInjector, activityProvider, networkCheckerProvider, toastHelperProvider);
  }
}
