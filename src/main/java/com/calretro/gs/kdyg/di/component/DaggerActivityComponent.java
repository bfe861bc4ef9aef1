/*
 * Builds the activity-level object graph and injects dependencies into the app's activities. The
 * Builder collects an ActivityModule and an ApplicationComponent, build() checks both, and the
 * constructor runs initialize once to wire every provider and members injector. The Activity and
 * its Context come from the module and are cached per component by ScopedProvider. All shared
 * services, DAOs and the Bus are method references that call the application component on every
 * get(). The inject overloads hand each activity to its matching injector, so the component must
 * be fully built before any inject call.
 */
package com.calretro.gs.kdyg.di.component;

import android.app.Activity;
import android.content.Context;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.app.ui.search.SearchActivityMembersInjector;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.di.ActivityModule;
import com.calretro.gs.kdyg.di.ActivityModule_ProvideActivityFactory;
import com.calretro.gs.kdyg.di.ActivityModule_ProvideContextFactory;
import com.calretro.gs.kdyg.fragmentcomponent.ActivityComponent;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivityMembersInjector;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailPresenter;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailPresenterFactory;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.feedback.FeedBackActivity;
import com.calretro.gs.kdyg.ui.feedback.FeedBackActivityMembersInjector;
import com.calretro.gs.kdyg.ui.feedback.FeedBackPresenter;
import com.calretro.gs.kdyg.ui.feedback.FeedBackPresenterFactory;
import com.calretro.gs.kdyg.ui.feedback.FeedBackPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.main.MainActivityMembersInjector;
import com.calretro.gs.kdyg.ui.splash.SplashActivity;
import com.calretro.gs.kdyg.ui.splash.SplashActivity_MembersInjector;
import com.calretro.gs.kdyg.ui.splash.SplashPresenter;
import com.calretro.gs.kdyg.ui.splash.SplashPresenter_Factory;
import com.calretro.gs.kdyg.ui.splash.SplashPresenter_MembersInjector;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Activity-scoped component: the activity and its Context come from activityModule, everything
 * else from the application component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * A method reference to ApplicationComponent.applicationContext, so every get() asks the
   * application component and nothing is cached here.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Wrapped in ScopedProvider, so after the first call activityContext() returns the same object
   * for this component's lifetime.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached the same way, so the component stays tied to the Activity the module supplied on the
   * first get().
   */
  private Provider<Activity> activityProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

  private MembersInjector<IllustrationDetailActivity> illustrationDetailActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already rejected missing
   * parts.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider or injector is assigned before any line that passes it on.
   */
  private void initialize(final Builder builder) {
    // Method references such as app::dataRepository serve as Providers that delegate each get() to
    // the application component, so any sharing of those objects is whatever the application
    // component applies.
    final ApplicationComponent app = builder.appComponent;
    this.applicationContextProvider = app::applicationContext;
    // ScopedProvider.create only wraps the factory; the module is first called on the first get(),
    // not here.
    this.contextProvider =
        ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    Provider<DataRepository> dataRepositoryProvider = app::dataRepository;
    Provider<Bus> busProvider = app::eventBus;
    Provider<SettingsPrefs> settingsPrefsProvider = app::settingsPrefs;
    Provider<ToastUtil> toastUtilProvider = app::toastUtil;
    Provider<CollectDao> collectDaoProvider = app::collectDao;

    // MembersInjectors.noOp() fills the superclass slot, so no inherited fields are injected. The
    // other providers are passed in the order the injector's create expects, and swapping two
    // providers of the same type would still compile.
    Provider<SplashPresenter> splashPresenterProvider = SplashPresenter_Factory.create(
        SplashPresenter_MembersInjector.create(MembersInjectors.noOp(), app::appConfig,
            applicationContextProvider, dataRepositoryProvider, busProvider, settingsPrefsProvider,
            app::encryptor));
    // Built after splashPresenterProvider because the splash injector takes that provider as an
    // argument.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);

    // MainActivity receives three DAOs, the repository and the settings straight from the
    // application component, with no presenter in between.
    this.mainActivityMembersInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(),
        app::propDao, dataRepositoryProvider, app::petDao, app::skillDao, settingsPrefsProvider);

    Provider<FeedBackPresenter> feedBackPresenterProvider = FeedBackPresenterFactory.create(
        FeedBackPresenterMembersInjector.create(MembersInjectors.noOp(), dataRepositoryProvider,
            toastUtilProvider));
    this.feedBackActivityMembersInjector =
        FeedBackActivityMembersInjector.create(MembersInjectors.noOp(), feedBackPresenterProvider);

    // SearchActivity gets the toast helper, the search DAO and the input method manager, the last
    // resolved through the application component.
    this.searchActivityMembersInjector = SearchActivityMembersInjector.create(
        MembersInjectors.noOp(), toastUtilProvider, app::searchDao, app::inputMethodManager);

    // This presenter is the only member of the graph that takes activityProvider, so it receives
    // this component's cached Activity.
    Provider<ArticleDetailPresenter> articleDetailPresenterProvider =
        ArticleDetailPresenterFactory.create(ArticleDetailPresenterMembersInjector.create(
            MembersInjectors.noOp(), dataRepositoryProvider, toastUtilProvider, collectDaoProvider,
            busProvider, activityProvider, app::shareImageUtil, app::analyticsHelper, app::postDao));
    this.articleDetailActivityMembersInjector = ArticleDetailActivityMembersInjector.create(
        MembersInjectors.noOp(), articleDetailPresenterProvider);

    // The illustration detail activity is injected directly with its collaborators, with no
    // presenter in between.
    this.illustrationDetailActivityMembersInjector =
        IllustrationDetailActivity_MembersInjector.create(MembersInjectors.noOp(),
            collectDaoProvider, dataRepositoryProvider, toastUtilProvider, busProvider,
            app::shareImageUtil);
  }

  /**
   * Goes back to the application component on every call, since applicationContextProvider is an
   * uncached method reference.
   */
  @Override
  public Context applicationContext() {
    return applicationContextProvider.get();
  }

  @Override
  public Context activityContext() {
    return contextProvider.get();
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SplashActivity mActivity) {
    splashActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(MainActivity mActivity) {
    mainActivityMembersInjector.injectMembers(mActivity);
  }

  /**
   * No @Inject members.
   */
  @Override
  public void inject(WebBrowserActivity mActivity) {
    MembersInjectors.<WebBrowserActivity>noOp().injectMembers(mActivity);
  }

  @Override
  public void inject(IllustrationDetailActivity mActivity) {
    illustrationDetailActivityMembersInjector.injectMembers(mActivity);
  }

  /**
   * No @Inject members.
   */
  @Override
  public void inject(PetIllustrationActivity mIllustrationActivity) {
    MembersInjectors.<PetIllustrationActivity>noOp().injectMembers(mIllustrationActivity);
  }

  @Override
  public void inject(FeedBackActivity mFeedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(mFeedBackActivity);
  }

  @Override
  public void inject(SearchActivity mSearchActivity) {
    searchActivityMembersInjector.injectMembers(mSearchActivity);
  }

  @Override
  public void inject(ArticleDetailActivity mActivity) {
    articleDetailActivityMembersInjector.injectMembers(mActivity);
  }

  /**
   * Both parts are required; build() fails with IllegalStateException when one is missing.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent appComponent;

    private Builder() {
    }

    /**
     * Missing parts are reported here, at build time, instead of surfacing later as a
     * NullPointerException inside initialize.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at the setter, so a later build() failure can only mean this setter was
      // never called.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * A second call replaces the earlier component; only the last one set reaches initialize.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
