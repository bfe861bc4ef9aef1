/*
 * Fills SearchPresenter's injected fields. It first delegates to the BasePresenter injector, then
 * assigns dataRepository, toaster and eventBus from their providers. Those fields are
 * package-private, which lets this class in the same package set them directly. The static create
 * bundles the four dependencies into one injector.
 */
package com.calretro.gs.kdyg.ui.search.result;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements dagger.MembersInjector<SearchPresenter> {
  /**
   * Injector for the BasePresenter part, run before this class's own fields.
   */
  private final dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<ToastUtil> toasterProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance fails at once with a NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, then the three fields. Each injection asks every provider
    // again.
    membersInjector.injectMembers(instance);
    // Whether the same object comes back each time is up to each provider, and this class keeps
    // none of the results.
    instance.dataRepository = dataRepositoryProvider.get();
    instance.toaster = toasterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  private SearchPresenter_MembersInjector(dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> dataRepositoryProvider, Provider<ToastUtil> toasterProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, in injectMembers().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<SearchPresenter> create(dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> dataRepositoryProvider, Provider<ToastUtil> toasterProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {  
      return new SearchPresenter_MembersInjector(membersInjector, dataRepositoryProvider, toasterProvider, eventBusProvider);
  }
}
