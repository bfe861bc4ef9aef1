/*
 * Injects FeedBackActivity: after a null check, the BaseSwipeBackActivity injector fills the
 * inherited fields, then presenter is taken from its provider.
 */
package com.calretro.gs.kdyg.ui.feedback;

import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseSwipeBackActivity> supertypeMembersInjector;
  private final Provider<FeedBackPresenter> presenterProvider;

  private FeedBackActivityMembersInjector(MembersInjector<BaseSwipeBackActivity> supertypeMembersInjector, Provider<FeedBackPresenter> presenterProvider) {  
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {  
    // A null target throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, so inherited state is in place before presenter is set.
    supertypeMembersInjector.injectMembers(instance);    
    instance.presenter = presenterProvider.get();  
  }

  /**
   * The constructor is private, so this is the only way to build the injector; its asserts on the
   * arguments fire only when assertions are enabled.
   */
  public static MembersInjector<FeedBackActivity> create(MembersInjector<BaseSwipeBackActivity> supertypeMembersInjector, Provider<FeedBackPresenter> presenterProvider) {      
      return new FeedBackActivityMembersInjector(supertypeMembersInjector, presenterProvider);  
  }
}
