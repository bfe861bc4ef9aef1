/*
 * Dagger members injector for ArticleDetailPresenter. It holds one provider for each injected
 * presenter field plus the base presenter's injector. injectMembers runs the base injector first
 * and then assigns each field from its provider. Instances come only from create, which passes its
 * arguments straight to the private constructor.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import android.app.Activity;

import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ArticleDetailPresenterMembersInjector implements dagger.MembersInjector<ArticleDetailPresenter> {
  /**
   * Covers fields declared on the base presenter; injectMembers runs it before this class's own
   * fields are assigned.
   */
  private final dagger.MembersInjector<BasePresenter<ArticleDetailView>> superInjector;
  private final Provider<DataRepository> collectApiProvider;
  private final Provider<ToastUtil> toasterProvider;
  private final Provider<CollectDao> collectDaoProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<ShareImageUtil> shareImageHelperProvider;
  private final Provider<AnalyticsHelper> eventTrackerProvider;
  private final Provider<PostDao> postDaoProvider;

  @Override
  public final void injectMembers(ArticleDetailPresenter instance) {
    // Rejects a null target before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Each get runs on every injection, so whether presenters share these objects depends on each
    // provider's scope.
    instance.collectApi = collectApiProvider.get();
    instance.toaster = toasterProvider.get();
    instance.collectDao = collectDaoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.activity = activityProvider.get();
    instance.shareImageHelper = shareImageHelperProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    // postDao is what the presenter uses to find an insert time when collecting without one.
    instance.postDao = postDaoProvider.get();
  }

  private ArticleDetailPresenterMembersInjector(
      dagger.MembersInjector<BasePresenter<ArticleDetailView>> superInjector, Provider<DataRepository> collectApiProvider, Provider<ToastUtil> toasterProvider, Provider<CollectDao> collectDaoProvider, Provider<Bus> eventBusProvider, Provider<Activity> activityProvider, Provider<ShareImageUtil> shareImageHelperProvider, Provider<AnalyticsHelper> eventTrackerProvider, Provider<PostDao> postDaoProvider) {  
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider is stored unchecked.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert collectApiProvider != null;
    this.collectApiProvider = collectApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert collectDaoProvider != null;
    this.collectDaoProvider = collectDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert shareImageHelperProvider != null;
    this.shareImageHelperProvider = shareImageHelperProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert postDaoProvider != null;
    this.postDaoProvider = postDaoProvider;
  }

  /**
   * The only way to build an instance, because the constructor is private; arguments pass through
   * in the same order.
   */
  public static dagger.MembersInjector<ArticleDetailPresenter> create(dagger.MembersInjector<BasePresenter<ArticleDetailView>> superInjector, Provider<DataRepository> collectApiProvider, Provider<ToastUtil> toasterProvider, Provider<CollectDao> collectDaoProvider, Provider<Bus> eventBusProvider, Provider<Activity> activityProvider, Provider<ShareImageUtil> shareImageHelperProvider, Provider<AnalyticsHelper> eventTrackerProvider, Provider<PostDao> postDaoProvider) {  
      return new ArticleDetailPresenterMembersInjector(superInjector, collectApiProvider, toasterProvider, collectDaoProvider, eventBusProvider, activityProvider, shareImageHelperProvider, eventTrackerProvider, postDaoProvider);
  }
}
