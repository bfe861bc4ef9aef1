/*
 * Creates FeedBackPresenter objects: get() calls the no-argument constructor, then the members
 * injector supplies dataManager and toaster; each call returns a new instance.
 */
package com.calretro.gs.kdyg.ui.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> membersInjector;

  private FeedBackPresenterFactory(MembersInjector<FeedBackPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FeedBackPresenter get() {    
    FeedBackPresenter instance = new FeedBackPresenter();
    // Without this step dataManager and toaster would stay null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> membersInjector) {    
    return new FeedBackPresenterFactory(membersInjector);
  }
}
