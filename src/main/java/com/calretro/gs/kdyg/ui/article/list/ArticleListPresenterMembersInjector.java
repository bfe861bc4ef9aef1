/*
 * Sets the injectable fields of an ArticleListPresenter: base presenter members first via the
 * supertype injector, then the repository, toast helper, post store and network checker from their
 * providers. The presenter factory uses such an injector right after constructing each presenter.
 */
package com.calretro.gs.kdyg.ui.article.list;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

public final class ArticleListPresenterMembersInjector implements MembersInjector<ArticleListPresenter> {
  private final MembersInjector<BasePresenter<ArticleListView>> supertypeInjector;
  private final Provider<ArticleRepository> articleRepositoryProvider;
  private final Provider<ToastUtil> toasterProvider;
  private final Provider<PostDao> postDaoProvider;
  private final Provider<NetworkChecker> networkMonitorProvider;

  @Override
  public void injectMembers(ArticleListPresenter instance) {
    // Rejects a null presenter before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Every call fetches from each provider anew; sharing of instances depends on the provider's
    // binding.
    instance.articleRepository = articleRepositoryProvider.get();
    instance.toaster = toasterProvider.get();
    instance.postDao = postDaoProvider.get();
    // The presenter uses this checker to choose between the load-failed and no-network toasts.
    instance.networkMonitor = networkMonitorProvider.get();
  }

  private ArticleListPresenterMembersInjector(MembersInjector<BasePresenter<ArticleListView>> supertypeInjector,                                          Provider<ArticleRepository> articleRepositoryProvider,                                          Provider<ToastUtil> toasterProvider,                                          Provider<PostDao> postDaoProvider,                                          Provider<NetworkChecker> networkMonitorProvider) {  
    // Null providers are caught here only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert articleRepositoryProvider != null;
    this.articleRepositoryProvider = articleRepositoryProvider;  
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;  
    assert postDaoProvider != null;
    this.postDaoProvider = postDaoProvider;  
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  /**
   * Static entry point forwarding its five arguments to the private constructor in the same order.
   */
  public static MembersInjector<ArticleListPresenter> create(MembersInjector<BasePresenter<ArticleListView>> supertypeInjector,                                          Provider<ArticleRepository> articleRepositoryProvider,                                          Provider<ToastUtil> toasterProvider,                                          Provider<PostDao> postDaoProvider,                                          Provider<NetworkChecker> networkMonitorProvider) {
    return new ArticleListPresenterMembersInjector(supertypeInjector, articleRepositoryProvider, toasterProvider, postDaoProvider, networkMonitorProvider);
  }
}
