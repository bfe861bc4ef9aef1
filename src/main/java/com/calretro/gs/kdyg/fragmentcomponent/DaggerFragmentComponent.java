/*
 * Builds the fragment-level object graph. Builder collects a FragmentModule and an
 * ApplicationComponent, and build() checks both before running the constructor. The constructor
 * assigns the provider and members-injector fields once, in dependency order. Context and Activity
 * come from the fragment module through cached ScopedProviders. The other leaf dependencies are
 * anonymous Providers that ask the application component on each get(). Presenters and adapters
 * are made either by a factory wrapping a dedicated members injector, or by a factory given
 * MembersInjectors.noOp() and the dependency providers directly; each inject(...) then hands a
 * fragment to its prepared injector.
 */
package com.calretro.gs.kdyg.fragmentcomponent;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.ScopedProvider;

import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.repository.BannerRepository;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.db.WeatherDao;
import com.calretro.gs.kdyg.di.module.FragmentModule_ProvideActivityFactory;
import com.calretro.gs.kdyg.di.module.FragmentModule_ProvideContextFactory;
import com.calretro.gs.kdyg.di.FragmentModule;
import com.calretro.gs.news.ui.article.ArticleAdapter;
import com.calretro.gs.news.ui.article.ArticleAdapterFactory;
import com.calretro.gs.news.ui.article.ArticleAdapterMembersInjector;
import com.calretro.gs.news.ui.article.ArticleFragment;
import com.calretro.gs.news.ui.article.ArticleFragmentMembersInjector;
import com.calretro.gs.news.ui.article.ArticlePresenter;
import com.calretro.gs.news.ui.article.ArticlePresenterFactory;
import com.calretro.gs.news.ui.article.ArticlePresenterMembersInjector;
import com.calretro.gs.kdyg.ui.article.list.ArticleListFragment;
import com.calretro.gs.kdyg.ui.article.list.ArticleListFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.article.list.ArticleListPresenter;
import com.calretro.gs.kdyg.ui.article.list.ArticleListPresenterFactory;
import com.calretro.gs.kdyg.ui.article.list.ArticleListPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectAdapter;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectAdapterFactory;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectAdapterMembersInjector;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectFragment;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectPresenter;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectPresenterFactory;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectAdapter;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectAdapterFactory;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectListFragment;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectListFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectPresenter;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectPresenterFactory;
import com.calretro.gs.kdyg.ui.game.GameFragment;
import com.calretro.gs.kdyg.ui.game.GameFragment_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter_Factory;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationAdapter;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationAdapterFactory;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailAdapter;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailAdapterFactory;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailFragment;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailFragmentInjector;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailPresenter;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailPresenter_Factory;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationFragmentInjector;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationPresenter;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationPresenterInjector;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationPresenter_Factory;
import com.calretro.app.ui.illustration.main.BannerViewHolderFactory;
import com.calretro.app.ui.illustration.main.IllustrationMainMembersInjector;
import com.calretro.app.ui.illustration.main.IllustrationPresenter;
import com.calretro.app.ui.illustration.main.MainIllustrationFragment;
import com.calretro.app.ui.illustration.main.MainIllustrationFragmentMembersInjector;
import com.calretro.app.ui.illustration.main.MainIllustrationPresenterFactory;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationAdapter;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationAdapter_Factory;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationFragment_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationPresenter;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationPresenter_Factory;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationPresenter_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationAdapter;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationAdapterFactory;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationPresenter;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationPresenterFactory;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationPresenter_Factory;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationAdapter;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationAdapter_Factory;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationFragment_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationPresenter;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationPresenter_MembersInjector;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherAdapterFactory;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherAdapterMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherPresenterFactory;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherIllustrationAdapter;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherPresenter;
import com.calretro.gs.kdyg.ui.more.MoreFragment;
import com.calretro.gs.kdyg.ui.more.MoreFragment_MembersInjector;
import com.calretro.gs.kdyg.ui.more.MorePresenter;
import com.calretro.gs.kdyg.ui.more.MorePresenter_Factory;
import com.calretro.gs.kdyg.ui.more.MorePresenter_MembersInjector;
import com.calretro.app.ui.search.history.SearchHistoryAdapter;
import com.calretro.app.ui.search.history.SearchHistoryAdapterFactory;
import com.calretro.app.ui.search.history.SearchHistoryAdapterMembersInjector;
import com.calretro.app.ui.search.history.SearchHistoryFragment;
import com.calretro.app.ui.search.history.SearchHistoryFragmentMembersInjector;
import com.calretro.app.ui.search.history.SearchHistoryPresenter;
import com.calretro.app.ui.search.history.SearchHistoryPresenter_Factory;
import com.calretro.gs.kdyg.ui.search.result.SearchPresenter;
import com.calretro.gs.kdyg.ui.search.result.SearchPresenter_Factory;
import com.calretro.gs.kdyg.ui.search.result.SearchPresenter_MembersInjector;
import com.calretro.gs.kdyg.ui.search.result.SearchResultFragment;
import com.calretro.gs.kdyg.ui.search.result.SearchResultFragment_MembersInjector;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleAdapter;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleAdapterFactory;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleAdapterMembersInjector;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleListFragment;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleListFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticlePresenter;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticlePresenterFactory;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticlePresenterMembersInjector;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationAdapter;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationAdapterFactory;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationListFragment;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationListFragmentMembersInjector;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationPresenter;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationPresenterFactory;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationPresenterMembersInjector;
import com.calretro.gs.kdyg.ui.web.WebBrowserFragment;
import com.calretro.gs.kdyg.ui.web.WebBrowserFragmentMembersInjector;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by holding one Provider or MembersInjector per binding. The fields
 * are private and are assigned only in initialize and initialize2, so after construction they are
 * only read by the accessor and inject methods.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Forwards each get() to applicationComponent.applicationContext(). It is handed to the pet,
   * prop and skill presenter injectors and to the illustration category adapter factory, and it
   * backs applicationContext().
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Cached activity-level Context. Besides backing activityContext(), it goes only to the pet and
   * skill fragment injectors.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached Activity from the fragment module. It is passed to most adapter and fragment injectors
   * here and to one presenter, so its single instance is shared by everything this component
   * builds.
   */
  private Provider<Activity> activityProvider;

  /**
   * Delegates to applicationComponent.layoutInflater() on each call. Adapter factories and several
   * fragment injectors receive it.
   */
  private Provider<LayoutInflater> layoutInflaterProvider;

  /**
   * Made by a factory that gets the no-op injector, the layout inflater and the activity, rather
   * than a separate adapter members injector.
   */
  private Provider<PetIllustrationAdapter> petIllustrationAdapterProvider;

  /**
   * Delegating provider for the data repository. Most illustration presenters, the search
   * presenter and the illustration collect presenter receive it.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Typed CategoryRepository and filled from categoryRepository(), the same call
   * categoryRepositoryProvider makes. This is the instance the pet, prop and skill presenter
   * injectors receive.
   */
  private Provider<CategoryRepository> settingsRepositoryProvider;

  private Provider<PetDao> petDaoProvider;

  private Provider<PetCateDao> petCateDaoProvider;

  private Provider<NetworkChecker> networkCheckerProvider;

  private Provider<ToastUtil> toastUtilProvider;

  private Provider<SettingsPrefs> settingsPrefsProvider;

  private Provider<CateDao> cateDaoProvider;

  /**
   * Holds the nine-provider injector for the pet presenter, so that the presenter factory can
   * apply it to each presenter it produces.
   */
  private MembersInjector<PetIllustrationPresenter> petIllustrationPresenterMembersInjector;

  private Provider<PetIllustrationPresenter> petIllustrationPresenterProvider;

  /**
   * One provider is shared by the pet, prop and skill fragment injectors, which all take the same
   * category adapter binding.
   */
  private Provider<IllustrationCategoryAdapter> illustrationCategoryAdapterProvider;

  /**
   * Delegating provider for the analytics helper. Most fragment injectors and the more presenter
   * injector take it.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Pet fragment injector; after the no-op injector it takes seven providers, including both the
   * cached Context and the cached Activity.
   */
  private MembersInjector<PetIllustrationFragment> petIllustrationFragmentMembersInjector;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<BannerRepository> bannerRepositoryProvider;

  private Provider<PostDao> postDaoProvider;

  private Provider<SkillDao> skillDaoProvider;

  private Provider<IllustrationDao> illustrationDaoProvider;

  private Provider<PropDao> propDaoProvider;

  private Provider<BarrierSectionDao> barrierSectionDaoProvider;

  private Provider<BarrierDao> barrierDaoProvider;

  /**
   * The main illustration presenter injector takes twelve providers, the most of any injector in
   * this component.
   */
  private MembersInjector<IllustrationPresenter> illustrationPresenterMembersInjector;

  private Provider<IllustrationPresenter> illustrationPresenterProvider;

  /**
   * Unlike the other fragment injectors, this one also receives a value from
   * BannerViewHolderFactory.getInstance() that no field of this component holds.
   */
  private MembersInjector<MainIllustrationFragment> mainIllustrationFragmentMembersInjector;

  /**
   * The web browser fragment injector has no presenter provider; it takes the activity, network
   * checker, toast util and the prop and skill DAOs directly.
   */
  private MembersInjector<WebBrowserFragment> webBrowserFragmentMembersInjector;

  /**
   * Only the more presenter injector receives the cache manager.
   */
  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ReadArticleDao> readArticleDaoProvider;

  /**
   * Otto Bus obtained from applicationComponent.eventBus(). It is passed to presenters, adapters
   * and fragments of the article, search, collect and more screens.
   */
  private Provider<Bus> busProvider;

  /**
   * More presenter injector; of the presenters wired here, only this one receives
   * activityProvider.
   */
  private MembersInjector<MorePresenter> morePresenterMembersInjector;

  private Provider<MorePresenter> morePresenterProvider;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  /**
   * Shared by the two collect presenters, the illustration one and the article one.
   */
  private Provider<CollectDao> collectDaoProvider;

  /**
   * Built directly by its factory with the no-op injector and nine providers, so there is no
   * separate presenter members-injector field for it.
   */
  private Provider<IllustrationCollectPresenter> illustrationCollectPresenterProvider;

  private Provider<IllustrationCollectAdapter> illustrationCollectAdapterProvider;

  private MembersInjector<IllustrationCollectListFragment> illustrationCollectListFragmentMembersInjector;

  private Provider<NewArticleDao> newArticleDaoProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Injector for the article adapter; it takes seven providers, among them the read and new
   * article DAOs, settings prefs, bus and time formatter.
   */
  private MembersInjector<ArticleAdapter> articleAdapterMembersInjector;

  /**
   * A single provider serves both the ArticleFragment and ArticleListFragment injectors.
   */
  private Provider<ArticleAdapter> articleAdapterProvider;

  /**
   * The navigation DAO reaches only the article presenter injector.
   */
  private Provider<NavigationDao> navigationDaoProvider;

  private MembersInjector<ArticlePresenter> articlePresenterMembersInjector;

  private Provider<ArticlePresenter> articlePresenterProvider;

  private MembersInjector<ArticleFragment> articleFragmentMembersInjector;

  /**
   * Barrier list presenter injector, built from the network checker, data repository, barrier and
   * section DAOs, toast util and settings prefs.
   */
  private MembersInjector<BarrierIllustrationPresenter> barrierIllustrationPresenterMembersInjector;

  private Provider<BarrierIllustrationPresenter> barrierIllustrationPresenterProvider;

  private Provider<BarrierIllustrationAdapter> barrierIllustrationAdapterProvider;

  private MembersInjector<BarrierIllustrationFragment> barrierIllustrationFragmentMembersInjector;

  private Provider<PropIllustrationAdapter> propIllustrationAdapterProvider;

  private MembersInjector<PropIllustrationPresenter> propIllustrationPresenterMembersInjector;

  private Provider<PropIllustrationPresenter> propIllustrationPresenterProvider;

  private MembersInjector<PropIllustrationFragment> propIllustrationFragmentMembersInjector;

  /**
   * Barrier detail adapter made from the no-op injector, layout inflater and activity, like the
   * other list adapters here.
   */
  private Provider<BarrierIllustrationDetailAdapter> barrierIllustrationDetailAdapterProvider;

  private Provider<BarrierIllustrationDetailPresenter>
      barrierIllustrationDetailPresenterProvider;

  /**
   * The barrier detail fragment injector takes only the detail adapter, the detail presenter and
   * the activity, with no analytics helper.
   */
  private MembersInjector<BarrierIllustrationDetailFragment>
      barrierIllustrationDetailFragmentMembersInjector;

  private Provider<SkillIllustrationAdapter> skillIllustrationAdapterProvider;

  /**
   * Skill presenter injector; it shares settingsRepositoryProvider and applicationContextProvider
   * with the pet and prop presenter injectors.
   */
  private MembersInjector<SkillIllustrationPresenter> skillIllustrationPresenterMembersInjector;

  private Provider<SkillIllustrationPresenter> skillIllustrationPresenterProvider;

  private MembersInjector<SkillIllustrationFragment> skillIllustrationFragmentMembersInjector;

  /**
   * Search presenter injector built from the data repository, toast util and bus only.
   */
  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * The search result fragment injector takes just the search presenter and the activity.
   */
  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  /**
   * Delegates to applicationComponent.searchDao(). Only the search history adapter and presenter
   * use it.
   */
  private Provider<SearchDao> searchDaoProvider;

  private MembersInjector<SearchHistoryAdapter> searchHistoryAdapterMembersInjector;

  private Provider<SearchHistoryAdapter> searchHistoryAdapterProvider;

  /**
   * Made directly by its factory from the no-op injector and the search DAO, without a
   * members-injector field of its own.
   */
  private Provider<SearchHistoryPresenter> searchHistoryPresenterProvider;

  private MembersInjector<SearchHistoryFragment> searchHistoryFragmentMembersInjector;

  /**
   * Assigned at the end of initialize and consumed at the start of initialize2, where the adapter
   * factory wraps it.
   */
  private MembersInjector<ArticleCollectAdapter> articleCollectAdapterMembersInjector;

  private Provider<ArticleCollectAdapter> articleCollectAdapterProvider;

  /**
   * Built directly from the no-op injector plus the collect DAO, post DAO and bus.
   */
  private Provider<ArticleCollectPresenter> articleCollectPresenterProvider;

  private MembersInjector<ArticleCollectFragment> articleCollectFragmentMembersInjector;

  /**
   * Article list presenter injector; it takes the article repository, toast util, post DAO and
   * network checker.
   */
  private MembersInjector<ArticleListPresenter> articleListPresenterMembersInjector;

  private Provider<ArticleListPresenter> articleListPresenterProvider;

  private MembersInjector<ArticleListFragment> articleListFragmentMembersInjector;

  /**
   * The weather adapter has its own injector holding the layout inflater and activity, which the
   * adapter factory then wraps.
   */
  private MembersInjector<WeatherIllustrationAdapter> weatherIllustrationAdapterMembersInjector;

  private Provider<WeatherIllustrationAdapter> weatherIllustrationAdapterProvider;

  /**
   * The only delegating provider that initialize2 creates; nothing but the weather presenter
   * injector reads it.
   */
  private Provider<WeatherDao> weatherDaoProvider;

  private MembersInjector<WeatherPresenter> weatherPresenterMembersInjector;

  private Provider<WeatherPresenter> weatherPresenterProvider;

  private MembersInjector<WeatherIllustrationFragment> weatherIllustrationFragmentMembersInjector;

  /**
   * Takes the pet, prop and skill DAOs plus the bus, so search illustration results draw on those
   * three DAOs.
   */
  private MembersInjector<SearchIllustrationPresenter>
      searchIllustrationPresenterMembersInjector;

  private Provider<SearchIllustrationPresenter> searchIllustrationPresenterProvider;

  private Provider<SearchIllustrationAdapter> searchIllustrationAdapterProvider;

  private MembersInjector<SearchIllustrationListFragment>
      searchIllustrationListFragmentMembersInjector;

  /**
   * The search article presenter injector receives only the bus provider.
   */
  private MembersInjector<SearchArticlePresenter> searchArticlePresenterMembersInjector;

  private Provider<SearchArticlePresenter> searchArticlePresenterProvider;

  /**
   * Search article adapter injector with five providers, sharing the time formatter and read and
   * new article DAOs with the article adapter.
   */
  private MembersInjector<SearchArticleAdapter> searchArticleAdapterMembersInjector;

  private Provider<SearchArticleAdapter> searchArticleAdapterProvider;

  private MembersInjector<SearchArticleListFragment> searchArticleListFragmentMembersInjector;

  /**
   * Game fragment injector, holding the activity, network checker and toast util.
   */
  private MembersInjector<GameFragment> gameFragmentMembersInjector;

  /**
   * Runs initialize before initialize2 because the second reads fields the first assigns, such as
   * articleCollectAdapterMembersInjector, collectDaoProvider, postDaoProvider and busProvider.
   * Swapping the calls would pass nulls into those factories.
   */
  private DaggerFragmentComponent(Builder builder) {
    // Java assertions run only when the runtime enables them. build() is the sole caller and
    // passes itself, so builder is non-null here either way.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. fragmentModule and applicationComponent must both be set before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory or injector gets the current value of the fields handed to it, so a field used
   * before its own assignment would arrive as null. For example, activityProvider is assigned
   * before petIllustrationAdapterProvider, which takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.applicationComponent at get() time, not at construction, so it follows
    // whatever component the captured builder holds when the context is requested.
    this.applicationContextProvider = new Provider<Context>() {
      @Override
      public Context get() {
        return builder.applicationComponent.applicationContext();
      }
    };
    // contextProvider and activityProvider are the only bindings here that come from
    // fragmentModule, and both are passed through ScopedProvider.create. The other providers delegate to the
    // application component.
    this.contextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
    // ScopedProvider keeps the first value the factory yields and returns it on later calls, so
    // every fragment injected through this component sees one Activity.
    this.activityProvider = ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.layoutInflaterProvider = new Provider<LayoutInflater>() {
      @Override
      public LayoutInflater get() {
        return builder.applicationComponent.layoutInflater();
      }
    };
    // Depends on layoutInflaterProvider and activityProvider, both assigned just above.
    this.petIllustrationAdapterProvider = PetIllustrationAdapter_Factory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    this.dataRepositoryProvider = new Provider<DataRepository>() {
      @Override
      public DataRepository get() {
        return builder.applicationComponent.dataRepository();
      }
    };
    this.settingsRepositoryProvider = new Provider<CategoryRepository>() {
      @Override
      public CategoryRepository get() {
        return builder.applicationComponent.categoryRepository();
      }
    };
    // The DAO providers that follow forward straight to the application component and add no
    // caching of their own. Any instance reuse comes from the application component.
    this.petDaoProvider = new Provider<PetDao>() {
      @Override
      public PetDao get() {
        return builder.applicationComponent.petDao();
      }
    };
    this.petCateDaoProvider = new Provider<PetCateDao>() {
      @Override
      public PetCateDao get() {
        return builder.applicationComponent.petCateDao();
      }
    };
    this.networkCheckerProvider = new Provider<NetworkChecker>() {
      @Override
      public NetworkChecker get() {
        return builder.applicationComponent.networkChecker();
      }
    };
    this.toastUtilProvider = new Provider<ToastUtil>() {
      @Override
      public ToastUtil get() {
        return builder.applicationComponent.toastUtil();
      }
    };
    this.settingsPrefsProvider = new Provider<SettingsPrefs>() {
      @Override
      public SettingsPrefs get() {
        return builder.applicationComponent.settingsPrefs();
      }
    };
    this.cateDaoProvider = new Provider<CateDao>() {
      @Override
      public CateDao get() {
        return builder.applicationComponent.cateDao();
      }
    };
    // Every one of its nine providers must already be assigned; cateDaoProvider, set just above,
    // is its last argument and is used nowhere else.
    this.petIllustrationPresenterMembersInjector = PetIllustrationPresenter_MembersInjector.create(MembersInjectors.noOp(), dataRepositoryProvider, settingsRepositoryProvider, petDaoProvider, petCateDaoProvider, applicationContextProvider, networkCheckerProvider, toastUtilProvider, settingsPrefsProvider, cateDaoProvider);
    // The factory receives only the injector, which already carries the presenter's dependencies.
    this.petIllustrationPresenterProvider = PetIllustrationPresenter_Factory.create(petIllustrationPresenterMembersInjector);
    // Gets applicationContextProvider, whereas the pet adapter just above it gets
    // activityProvider.
    this.illustrationCategoryAdapterProvider = IllustrationCategoryAdapter_Factory.create(MembersInjectors.noOp(), layoutInflaterProvider, applicationContextProvider);
    this.analyticsHelperProvider = new Provider<AnalyticsHelper>() {
      @Override
      public AnalyticsHelper get() {
        return builder.applicationComponent.analyticsHelper();
      }
    };
    // Uses petIllustrationPresenterProvider and illustrationCategoryAdapterProvider, so it must
    // follow both assignments above.
    this.petIllustrationFragmentMembersInjector = PetIllustrationFragment_MembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, contextProvider, activityProvider, petIllustrationAdapterProvider, petIllustrationPresenterProvider, illustrationCategoryAdapterProvider, analyticsHelperProvider);
    // Repeats the categoryRepository() call made by settingsRepositoryProvider, as a separate
    // Provider object.
    this.categoryRepositoryProvider = new Provider<CategoryRepository>() {
      @Override
      public CategoryRepository get() {
        return builder.applicationComponent.categoryRepository();
      }
    };
    this.articleRepositoryProvider = new Provider<ArticleRepository>() {
      @Override
      public ArticleRepository get() {
        return builder.applicationComponent.articleRepository();
      }
    };
    this.bannerRepositoryProvider = new Provider<BannerRepository>() {
      @Override
      public BannerRepository get() {
        return builder.applicationComponent.bannerRepository();
      }
    };
    // Post DAO shared by the main illustration presenter and fragment, the article and article
    // list presenters, and the article collect presenter.
    this.postDaoProvider = new Provider<PostDao>() {
      @Override
      public PostDao get() {
        return builder.applicationComponent.postDao();
      }
    };
    // Skill DAO shared by the main illustration presenter, web browser fragment, illustration
    // collect presenter, skill presenter and search illustration presenter.
    this.skillDaoProvider = new Provider<SkillDao>() {
      @Override
      public SkillDao get() {
        return builder.applicationComponent.skillDao();
      }
    };
    this.illustrationDaoProvider = new Provider<IllustrationDao>() {
      @Override
      public IllustrationDao get() {
        return builder.applicationComponent.illustrationDao();
      }
    };
    // Prop DAO shared by the main illustration presenter, web browser fragment, prop presenter and
    // search illustration presenter.
    this.propDaoProvider = new Provider<PropDao>() {
      @Override
      public PropDao get() {
        return builder.applicationComponent.propDao();
      }
    };
    // The barrier section DAO and the barrier DAO below go to the same three consumers: the main
    // illustration, illustration collect and barrier list presenters.
    this.barrierSectionDaoProvider = new Provider<BarrierSectionDao>() {
      @Override
      public BarrierSectionDao get() {
        return builder.applicationComponent.barrierSectionDao();
      }
    };
    this.barrierDaoProvider = new Provider<BarrierDao>() {
      @Override
      public BarrierDao get() {
        return builder.applicationComponent.barrierDao();
      }
    };
    // All twelve providers are assigned above. barrierDaoProvider is the last one and is set
    // immediately before this statement.
    this.illustrationPresenterMembersInjector =
        IllustrationMainMembersInjector.create(MembersInjectors.noOp(), networkCheckerProvider, bannerRepositoryProvider, articleRepositoryProvider, dataRepositoryProvider, toastUtilProvider, postDaoProvider, petDaoProvider, skillDaoProvider, illustrationDaoProvider, propDaoProvider, barrierSectionDaoProvider, barrierDaoProvider);
    this.illustrationPresenterProvider = MainIllustrationPresenterFactory.create(illustrationPresenterMembersInjector);
    // BannerViewHolderFactory.getInstance() is evaluated once, during construction, and its result
    // is passed in directly.
    this.mainIllustrationFragmentMembersInjector =
        MainIllustrationFragmentMembersInjector.create(MembersInjectors.noOp(), activityProvider, illustrationPresenterProvider,
            BannerViewHolderFactory.getInstance(), postDaoProvider, analyticsHelperProvider);
    this.webBrowserFragmentMembersInjector =
        WebBrowserFragmentMembersInjector.create(MembersInjectors.noOp(), activityProvider, networkCheckerProvider, toastUtilProvider, propDaoProvider, skillDaoProvider);
    this.cacheManagerProvider = new Provider<CacheManager>() {
      @Override
      public CacheManager get() {
        return builder.applicationComponent.cacheManager();
      }
    };
    // Read-article DAO used by the more presenter and the article, article collect and search
    // article adapters.
    this.readArticleDaoProvider = new Provider<ReadArticleDao>() {
      @Override
      public ReadArticleDao get() {
        return builder.applicationComponent.readArticleDao();
      }
    };
    this.busProvider = new Provider<Bus>() {
      @Override
      public Bus get() {
        return builder.applicationComponent.eventBus();
      }
    };
    // Receives the cache manager, activity, toast util, read-article DAO, analytics helper and
    // bus.
    this.morePresenterMembersInjector =
        MorePresenter_MembersInjector.create(MembersInjectors.noOp(), cacheManagerProvider, activityProvider, toastUtilProvider, readArticleDaoProvider, analyticsHelperProvider, busProvider);
    this.morePresenterProvider = MorePresenter_Factory.create(morePresenterMembersInjector);
    // The more fragment gets its presenter through morePresenterProvider, which wraps the injector
    // assigned above.
    this.moreFragmentMembersInjector =
        MoreFragment_MembersInjector.create(MembersInjectors.noOp(), morePresenterProvider, activityProvider, analyticsHelperProvider);
    this.collectDaoProvider = new Provider<CollectDao>() {
      @Override
      public CollectDao get() {
        return builder.applicationComponent.collectDao();
      }
    };
    // Takes the no-op injector and nine providers directly: the collect, pet, pet category,
    // section, barrier and skill DAOs, then the bus, data repository and settings prefs.
    this.illustrationCollectPresenterProvider =
        IllustrationCollectPresenterFactory.create(MembersInjectors.noOp(), collectDaoProvider, petDaoProvider, petCateDaoProvider, barrierSectionDaoProvider, barrierDaoProvider, skillDaoProvider, busProvider, dataRepositoryProvider, settingsPrefsProvider);
    this.illustrationCollectAdapterProvider = IllustrationCollectAdapterFactory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // Needs illustrationCollectPresenterProvider and illustrationCollectAdapterProvider, both
    // assigned just above.
    this.illustrationCollectListFragmentMembersInjector =
        IllustrationCollectListFragmentMembersInjector.create(MembersInjectors.noOp(), illustrationCollectPresenterProvider, illustrationCollectAdapterProvider, activityProvider, analyticsHelperProvider);
    // New-article DAO used by the article, article collect and search article adapters.
    this.newArticleDaoProvider = new Provider<NewArticleDao>() {
      @Override
      public NewArticleDao get() {
        return builder.applicationComponent.newArticleDao();
      }
    };
    // Time formatter used only by the article adapter and the search article adapter.
    this.timeFormatterProvider = new Provider<TimeFormatter>() {
      @Override
      public TimeFormatter get() {
        return builder.applicationComponent.timeFormatter();
      }
    };
    this.articleAdapterMembersInjector = ArticleAdapterMembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider, readArticleDaoProvider, newArticleDaoProvider, settingsPrefsProvider, busProvider, timeFormatterProvider);
    // Wraps the adapter injector above; the same provider object is later handed to both article
    // fragment injectors.
    this.articleAdapterProvider = ArticleAdapterFactory.create(articleAdapterMembersInjector);
    this.navigationDaoProvider = new Provider<NavigationDao>() {
      @Override
      public NavigationDao get() {
        return builder.applicationComponent.navigationDao();
      }
    };
    // Article presenter injector from the network checker, article repository, navigation DAO,
    // settings prefs, toast util and post DAO.
    this.articlePresenterMembersInjector = ArticlePresenterMembersInjector.create(MembersInjectors.noOp(), networkCheckerProvider, articleRepositoryProvider, navigationDaoProvider, settingsPrefsProvider, toastUtilProvider, postDaoProvider);
    this.articlePresenterProvider = ArticlePresenterFactory.create(articlePresenterMembersInjector);
    // Beyond its adapter and presenter, the article fragment also receives the bus and settings
    // prefs directly.
    this.articleFragmentMembersInjector = ArticleFragmentMembersInjector.create(MembersInjectors.noOp(), activityProvider, articleAdapterProvider, articlePresenterProvider, analyticsHelperProvider, busProvider, settingsPrefsProvider);
    this.barrierIllustrationPresenterMembersInjector = BarrierIllustrationPresenterInjector.create(MembersInjectors.noOp(), networkCheckerProvider, dataRepositoryProvider, barrierDaoProvider, barrierSectionDaoProvider, toastUtilProvider, settingsPrefsProvider);
    // The factory takes only the barrier presenter injector from the line above.
    this.barrierIllustrationPresenterProvider = BarrierIllustrationPresenter_Factory.create(barrierIllustrationPresenterMembersInjector);
    this.barrierIllustrationAdapterProvider = BarrierIllustrationAdapterFactory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // Barrier list fragment injector: presenter, adapter, activity and analytics helper.
    this.barrierIllustrationFragmentMembersInjector = BarrierIllustrationFragmentInjector.create(MembersInjectors.noOp(), barrierIllustrationPresenterProvider, barrierIllustrationAdapterProvider, activityProvider, analyticsHelperProvider);
    this.propIllustrationAdapterProvider = PropIllustrationAdapterFactory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // Prop presenter injector; it gets applicationContextProvider and settingsRepositoryProvider,
    // as the pet presenter injector does.
    this.propIllustrationPresenterMembersInjector = PropIllustrationPresenterMembersInjector.create(MembersInjectors.noOp(), dataRepositoryProvider, settingsRepositoryProvider, propDaoProvider, applicationContextProvider, toastUtilProvider, networkCheckerProvider, settingsPrefsProvider);
    this.propIllustrationPresenterProvider = PropIllustrationPresenterFactory.create(propIllustrationPresenterMembersInjector);
    // Prop fragment injector; it takes the prop adapter and presenter, the layout inflater, the
    // activity, the shared category adapter and the analytics helper.
    this.propIllustrationFragmentMembersInjector = PropIllustrationFragmentMembersInjector.create(MembersInjectors.noOp(), propIllustrationAdapterProvider, propIllustrationPresenterProvider, layoutInflaterProvider, activityProvider, illustrationCategoryAdapterProvider, analyticsHelperProvider);
    this.barrierIllustrationDetailAdapterProvider = BarrierIllustrationDetailAdapterFactory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // The barrier detail presenter takes only the network checker and data repository. It has no DAO
    // providers, unlike the barrier list presenter, whose injector takes the barrier and section
    // DAOs.
    this.barrierIllustrationDetailPresenterProvider = BarrierIllustrationDetailPresenter_Factory.create(MembersInjectors.noOp(), networkCheckerProvider, dataRepositoryProvider);
    this.barrierIllustrationDetailFragmentMembersInjector = BarrierIllustrationDetailFragmentInjector.create(MembersInjectors.noOp(), barrierIllustrationDetailAdapterProvider, barrierIllustrationDetailPresenterProvider, activityProvider);
    this.skillIllustrationAdapterProvider = SkillIllustrationAdapter_Factory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    this.skillIllustrationPresenterMembersInjector =
        SkillIllustrationPresenter_MembersInjector.create(MembersInjectors.noOp(), dataRepositoryProvider, settingsRepositoryProvider, applicationContextProvider, skillDaoProvider, networkCheckerProvider, toastUtilProvider, settingsPrefsProvider);
    this.skillIllustrationPresenterProvider =
        SkillIllustrationPresenter_Factory.create(skillIllustrationPresenterMembersInjector);
    // Mirrors the pet fragment injector: the same seven provider kinds, in the same order, with
    // skill adapter and presenter in place of the pet ones.
    this.skillIllustrationFragmentMembersInjector =
        SkillIllustrationFragment_MembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, contextProvider, activityProvider, skillIllustrationAdapterProvider, skillIllustrationPresenterProvider, illustrationCategoryAdapterProvider, analyticsHelperProvider);
    // The bus given here lets the search presenter share the application component's event bus
    // with the search history adapter and fragment.
    this.searchPresenterMembersInjector = SearchPresenter_MembersInjector.create(MembersInjectors.noOp(), dataRepositoryProvider, toastUtilProvider, busProvider);
    this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);
    this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create(MembersInjectors.noOp(), searchPresenterProvider, activityProvider);
    this.searchDaoProvider = new Provider<SearchDao>() {
      @Override
      public SearchDao get() {
        return builder.applicationComponent.searchDao();
      }
    };
    // The search history adapter and fragment both take the search DAO or the Bus provider.
    // searchDaoProvider must be assigned above this line.
    this.searchHistoryAdapterMembersInjector = SearchHistoryAdapterMembersInjector.create(MembersInjectors.noOp(), activityProvider, layoutInflaterProvider, searchDaoProvider, busProvider);
    // The adapter factory wraps the injector from the line above.
    this.searchHistoryAdapterProvider = SearchHistoryAdapterFactory.create(searchHistoryAdapterMembersInjector);
    this.searchHistoryPresenterProvider = SearchHistoryPresenter_Factory.create(MembersInjectors.noOp(), searchDaoProvider);
    // Search history fragment injector; it takes the history adapter and presenter, the layout
    // inflater and the bus.
    this.searchHistoryFragmentMembersInjector = SearchHistoryFragmentMembersInjector.create(MembersInjectors.noOp(), searchHistoryAdapterProvider, searchHistoryPresenterProvider, layoutInflaterProvider, busProvider);
    // Last assignment in initialize. initialize2 reads it first, so it has to stay before the
    // adapter factory call that consumes it.
    this.articleCollectAdapterMembersInjector = ArticleCollectAdapterMembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider, readArticleDaoProvider, newArticleDaoProvider);
  }

  /**
   * Only weatherDaoProvider is a new application-component delegate here; every other argument
   * reuses fields assigned in initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Depends on articleCollectAdapterMembersInjector, which initialize assigns last.
    this.articleCollectAdapterProvider = ArticleCollectAdapterFactory.create(articleCollectAdapterMembersInjector);
    this.articleCollectPresenterProvider = ArticleCollectPresenterFactory.create(MembersInjectors.noOp(), collectDaoProvider, postDaoProvider, busProvider);
    // The article collect fragment injector receives adapter, presenter and analytics helper, but
    // no activity provider.
    this.articleCollectFragmentMembersInjector = ArticleCollectFragmentMembersInjector.create(MembersInjectors.noOp(), articleCollectAdapterProvider, articleCollectPresenterProvider, analyticsHelperProvider);
    this.articleListPresenterMembersInjector = ArticleListPresenterMembersInjector.create(MembersInjectors.noOp(), articleRepositoryProvider, toastUtilProvider, postDaoProvider, networkCheckerProvider);
    this.articleListPresenterProvider = ArticleListPresenterFactory.create(articleListPresenterMembersInjector);
    // Reuses articleAdapterProvider, the same adapter binding the article fragment injector takes.
    this.articleListFragmentMembersInjector = ArticleListFragmentMembersInjector.create(MembersInjectors.noOp(), articleListPresenterProvider, articleAdapterProvider, activityProvider, analyticsHelperProvider);
    this.weatherIllustrationAdapterMembersInjector = WeatherAdapterMembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // Wraps the weather adapter injector assigned on the line above.
    this.weatherIllustrationAdapterProvider = WeatherAdapterFactory.create(weatherIllustrationAdapterMembersInjector);
    this.weatherDaoProvider = new Provider<WeatherDao>() {
      @Override
      public WeatherDao get() {
        return builder.applicationComponent.weatherDao();
      }
    };
    // Weather presenter injector; weatherDaoProvider is its last argument and must be assigned
    // before this line.
    this.weatherPresenterMembersInjector = WeatherPresenterMembersInjector.create(MembersInjectors.noOp(), networkCheckerProvider, dataRepositoryProvider, toastUtilProvider, settingsPrefsProvider, weatherDaoProvider);
    this.weatherPresenterProvider = WeatherPresenterFactory.create(weatherPresenterMembersInjector);
    // Weather fragment injector: activity, weather adapter, weather presenter and analytics
    // helper.
    this.weatherIllustrationFragmentMembersInjector = WeatherFragmentMembersInjector.create(MembersInjectors.noOp(), activityProvider, weatherIllustrationAdapterProvider, weatherPresenterProvider, analyticsHelperProvider);
    // Pulls from the pet, prop and skill DAOs, which initialize assigns, plus the bus.
    this.searchIllustrationPresenterMembersInjector = SearchIllustrationPresenterMembersInjector.create(MembersInjectors.noOp(), petDaoProvider, propDaoProvider, skillDaoProvider, busProvider);
    this.searchIllustrationPresenterProvider = SearchIllustrationPresenterFactory.create(searchIllustrationPresenterMembersInjector);
    // Made from the no-op injector, layout inflater and activity, with no adapter injector field.
    this.searchIllustrationAdapterProvider = SearchIllustrationAdapterFactory.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider);
    // This fragment injector receives only its presenter and adapter providers, with no activity
    // or analytics helper provider. Adding one means changing
    // SearchIllustrationListFragmentMembersInjector.create to match.
    this.searchIllustrationListFragmentMembersInjector =
        SearchIllustrationListFragmentMembersInjector.create(
            MembersInjectors.noOp(), searchIllustrationPresenterProvider, searchIllustrationAdapterProvider);
    // With busProvider as its only dependency, this presenter injector has the fewest providers of
    // any injector here.
    this.searchArticlePresenterMembersInjector = SearchArticlePresenterMembersInjector.create(MembersInjectors.noOp(), busProvider);
    this.searchArticlePresenterProvider = SearchArticlePresenterFactory.create(searchArticlePresenterMembersInjector);
    // Needs timeFormatterProvider, readArticleDaoProvider and newArticleDaoProvider from
    // initialize.
    this.searchArticleAdapterMembersInjector = SearchArticleAdapterMembersInjector.create(MembersInjectors.noOp(), layoutInflaterProvider, activityProvider, timeFormatterProvider, readArticleDaoProvider, newArticleDaoProvider);
    this.searchArticleAdapterProvider = SearchArticleAdapterFactory.create(searchArticleAdapterMembersInjector);
    // Like the search illustration list injector, it takes only its presenter and adapter
    // providers.
    this.searchArticleListFragmentMembersInjector =
        SearchArticleListFragmentMembersInjector.create(MembersInjectors.noOp(), searchArticlePresenterProvider, searchArticleAdapterProvider);
    // Final assignment; after it returns, the component is fully wired and the inject methods may
    // be called.
    this.gameFragmentMembersInjector = GameFragment_MembersInjector.create(MembersInjectors.noOp(), activityProvider, networkCheckerProvider, toastUtilProvider);
  }

  /**
   * Asks the application component on every call; this component keeps no copy.
   */
  @Override
  public final Context applicationContext() {
    return applicationContextProvider.get();
  }

  /**
   * Returns the cached activity Context, so repeated calls give the same instance.
   */
  @Override
  public final Context activityContext() {
    return contextProvider.get();
  }

  /**
   * Returns the single cached Activity that the fragment injectors also use.
   */
  @Override
  public final Activity activity() {
    return activityProvider.get();
  }

  /**
   * Hands the fragment to its members injector; where that injector reads activityProvider or
   * contextProvider it gets the same cached instance as every other fragment injected here.
   */
  @Override
  public final void inject(PetIllustrationFragment petIllustrationFragment) {
    petIllustrationFragmentMembersInjector.injectMembers(petIllustrationFragment);
  }

  /**
   * Injects through the twelve-dependency illustration presenter chain held by
   * mainIllustrationFragmentMembersInjector.
   */
  @Override
  public final void inject(MainIllustrationFragment mainIllustrationFragment) {
    mainIllustrationFragmentMembersInjector.injectMembers(mainIllustrationFragment);
  }

  @Override
  public final void inject(WebBrowserFragment webBrowserFragment) {
    webBrowserFragmentMembersInjector.injectMembers(webBrowserFragment);
  }

  @Override
  public final void inject(MoreFragment moreFragment) {
    moreFragmentMembersInjector.injectMembers(moreFragment);
  }

  @Override
  public final void inject(IllustrationCollectListFragment illustrationCollectListFragment) {
    illustrationCollectListFragmentMembersInjector.injectMembers(illustrationCollectListFragment);
  }

  /**
   * ArticleFragment and ArticleListFragment are injected through different injectors that hold the
   * same article adapter provider.
   */
  @Override
  public final void inject(ArticleFragment articleFragment) {
    articleFragmentMembersInjector.injectMembers(articleFragment);
  }

  @Override
  public final void inject(BarrierIllustrationFragment barrierIllustrationFragment) {
    barrierIllustrationFragmentMembersInjector.injectMembers(barrierIllustrationFragment);
  }

  @Override
  public final void inject(PropIllustrationFragment propIllustrationFragment) {
    propIllustrationFragmentMembersInjector.injectMembers(propIllustrationFragment);
  }

  @Override
  public final void inject(BarrierIllustrationDetailFragment barrierIllustrationDetailFragment) {
    barrierIllustrationDetailFragmentMembersInjector.injectMembers(barrierIllustrationDetailFragment);
  }

  @Override
  public final void inject(SkillIllustrationFragment skillIllustrationFragment) {
    skillIllustrationFragmentMembersInjector.injectMembers(skillIllustrationFragment);
  }

  /**
   * The search result fragment is filled from its presenter and activity providers alone.
   */
  @Override
  public final void inject(SearchResultFragment searchResultFragment) {
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public final void inject(SearchHistoryFragment searchHistoryFragment) {
    searchHistoryFragmentMembersInjector.injectMembers(searchHistoryFragment);
  }

  @Override
  public final void inject(ArticleCollectFragment articleCollectFragment) {
    articleCollectFragmentMembersInjector.injectMembers(articleCollectFragment);
  }

  @Override
  public final void inject(ArticleListFragment articleListFragment) {
    articleListFragmentMembersInjector.injectMembers(articleListFragment);
  }

  @Override
  public final void inject(WeatherIllustrationFragment weatherIllustrationFragment) {
    weatherIllustrationFragmentMembersInjector.injectMembers(weatherIllustrationFragment);
  }

  @Override
  public final void inject(SearchIllustrationListFragment searchIllustrationListFragment) {
    // The search illustration list fragment receives only a presenter and an adapter.
    searchIllustrationListFragmentMembersInjector.injectMembers(searchIllustrationListFragment);
  }

  @Override
  public final void inject(SearchArticleListFragment searchArticleListFragment) {
    searchArticleListFragmentMembersInjector.injectMembers(searchArticleListFragment);
  }

  @Override
  public final void inject(GameFragment gameFragment) {
    // Game fragment injection uses just the activity, network checker and toast util providers.
    gameFragmentMembersInjector.injectMembers(gameFragment);
  }

  /**
   * Collects the two inputs. The constructor reads fragmentModule once to create the scoped
   * factories, while the anonymous providers keep this Builder and read applicationComponent on
   * every get(). Replacing it after build() therefore changes what an existing component returns.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    /**
     * Package-private, unlike fragmentModule, because the component's anonymous providers read it
     * through the captured builder.
     */
    ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {}

    /**
     * Checks fragmentModule first, so when neither input is set the IllegalStateException names
     * fragmentModule.
     */
    public final FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Accepts null without a check; a missing module surfaces only when build() runs.
     */
    public final Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException, then returns this for chaining, as in
     * builder().fragmentModule(m).applicationComponent(c).build().
     */
    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
