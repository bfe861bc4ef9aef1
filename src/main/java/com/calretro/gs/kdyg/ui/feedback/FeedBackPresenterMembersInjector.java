/*
 * Fills FeedBackPresenter's injected fields. injectMembers rejects null, runs the BasePresenter
 * injector for the inherited members, then sets dataManager and toaster from their providers;
 * FeedBackPresenterFactory calls it right after construction.
 */
package com.calretro.gs.kdyg.ui.feedback;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenterMembersInjector implements MembersInjector<FeedBackPresenter> {
  private final MembersInjector<BasePresenter<FeedBackView>> supertypeMembersInjector;
  private final Provider<DataRepository> dataManagerProvider;
  private final Provider<ToastUtil> toasterProvider;

  /**
   * Each provider is stored after an assert that checks it only when assertions are enabled.
   */
  private FeedBackPresenterMembersInjector(MembersInjector<BasePresenter<FeedBackView>> supertypeMembersInjector, Provider<DataRepository> dataManagerProvider, Provider<ToastUtil> toasterProvider) {  
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass fields, the same order the other injectors
    // use.
    supertypeMembersInjector.injectMembers(instance);    
    instance.dataManager = dataManagerProvider.get();    
    instance.toaster = toasterProvider.get();  
  }

  /**
   * This is the only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<FeedBackPresenter> create(MembersInjector<BasePresenter<FeedBackView>> supertypeMembersInjector, Provider<DataRepository> dataManagerProvider, Provider<ToastUtil> toasterProvider) {      
      return new FeedBackPresenterMembersInjector(supertypeMembersInjector, dataManagerProvider, toasterProvider);  
  }
}
