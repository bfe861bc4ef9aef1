package com.calretro.gs.kdyg.ui.search.result;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

/**
 * Injects SearchPresenter's fields after the BasePresenter members.
 */
public final class SearchPresenter_MembersInjector implements dagger.MembersInjector<SearchPresenter> {
  private final dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector;
  private final Provider<DataRepository> searchServiceProvider;
  private final Provider<ToastUtil> userRepositoryProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, then the three fields. The field named userRepository
    // receives the ToastUtil, and each injection asks every provider again.
    membersInjector.injectMembers(instance);
    instance.searchService = searchServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  private SearchPresenter_MembersInjector(dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> searchServiceProvider, Provider<ToastUtil> userRepositoryProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, in injectMembers().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<SearchPresenter> create(dagger.MembersInjector<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> searchServiceProvider, Provider<ToastUtil> userRepositoryProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {  
      return new SearchPresenter_MembersInjector(membersInjector, searchServiceProvider, userRepositoryProvider, eventBusProvider);
  }
}
