package com.calretro.gs.kdyg.ui.search.result;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

/**
 * Injects SearchPresenter's fields after the BasePresenter members.
 */
public final class SearchPresenter_MembersInjector implements b.d_2<SearchPresenter> {
  private final b.d_2<BasePresenter<SearchResultView>> membersInjector;
  private final Provider<DataRepository> searchServiceProvider;
  private final Provider<ToastUtil> userRepositoryProvider;
  private final Provider<com.squareup.a.b_2> eventBusProvider;

  @Override
  public void a(SearchPresenter instance) {
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, then the three fields. The field named userRepository
    // receives the ToastUtil, and each injection asks every provider again.
    membersInjector.a(instance);
    instance.searchService = searchServiceProvider.a();
    instance.userRepository = userRepositoryProvider.a();
    instance.eventBus = eventBusProvider.a();
  }

  private SearchPresenter_MembersInjector(b.d_2<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> searchServiceProvider, Provider<ToastUtil> userRepositoryProvider, Provider<com.squareup.a.b_2> eventBusProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, in a().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static b.d_2<SearchPresenter> create(b.d_2<BasePresenter<SearchResultView>> membersInjector,
      Provider<DataRepository> searchServiceProvider, Provider<ToastUtil> userRepositoryProvider, Provider<com.squareup.a.b_2> eventBusProvider) {  
      return new SearchPresenter_MembersInjector(membersInjector, searchServiceProvider, userRepositoryProvider, eventBusProvider);
  }
}
