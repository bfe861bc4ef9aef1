/*
 * Builds the application-wide object graph by wiring factories from four modules into provider
 * fields, then serves them through ApplicationComponent's accessor and inject methods. Builder
 * collects the modules and insists only on ApplicationModule; it creates default AppModule,
 * NetworkModule and DbModule instances for the others. build() passes the builder to the private
 * constructor, which runs initialize() once. initialize() assigns every field in dependency order:
 * the context and helpers first, then the HTTP chain ending in the API, then the open-helper,
 * DaoMaster and DaoSession chain that feeds every DAO, then the repositories and members injectors
 * that consume them. After that, accessors only call get() on stored providers, and each inject
 * method delegates to a prebuilt members injector.
 */
package com.calretro.gs.kdyg.fragmentcomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.MyApplication_MembersInjector;
import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.DaoMaster;
import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.db.ReadBulletinDao;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.db.WeatherDao;
import com.calretro.gs.kdyg.di.AppModule;
import com.calretro.gs.kdyg.di.ApplicationModule;
import com.calretro.gs.kdyg.di.ApplicationModule_ProvideApplicationContextFactory;
import com.calretro.gs.kdyg.di.BarrierDaoFactory;
import com.calretro.gs.kdyg.di.BarrierSectionDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideSettingsPrefsFactory;
import com.calretro.gs.kdyg.di.CateDaoFactory;
import com.calretro.gs.kdyg.di.ClientFactory;
import com.calretro.gs.kdyg.di.CollectDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideEncryptorFactory;
import com.calretro.gs.kdyg.di.DaoMasterFactory;
import com.calretro.gs.kdyg.di.DaoSessionFactory;
import com.calretro.gs.kdyg.di.DbModule;
import com.calretro.gs.kdyg.di.DevOpenHelperFactory;
import com.calretro.gs.kdyg.di.EventBusFactory;
import com.calretro.gs.kdyg.di.IllustrationDaoFactory;
import com.calretro.gs.kdyg.di.InputMethodManagerFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideTimeFormatterFactory;
import com.calretro.gs.kdyg.di.LayoutInflaterFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideEventBusFactory;
import com.calretro.gs.kdyg.di.NavigationDaoFactory;
import com.calretro.gs.kdyg.di.NetworkModule;
import com.calretro.gs.kdyg.di.NewArticleDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideShareImageUtilFactory;
import com.calretro.gs.kdyg.di.OkHttpClientFactory;
import com.calretro.gs.kdyg.di.PetCateDaoFactory;
import com.calretro.gs.kdyg.di.PetDaoFactory;
import com.calretro.gs.kdyg.di.PokeMonApiFactory;
import com.calretro.gs.kdyg.di.PostDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideNetworkCheckerFactory;
import com.calretro.gs.kdyg.di.PropDaoFactory;
import com.calretro.gs.kdyg.di.ReadArticleDaoFactory;
import com.calretro.gs.kdyg.di.ReadBulletinDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideAppConfigFactory;
import com.calretro.gs.kdyg.di.RetrofitFactory;
import com.calretro.gs.kdyg.di.SearchDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideCacheManagerFactory;
import com.calretro.gs.kdyg.di.SkillDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideToastUtilFactory;
import com.calretro.gs.kdyg.di.WeatherDaoFactory;
import com.calretro.gs.kdyg.di.AppModule_ProvideAnalyticsHelperFactory;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.EventBus;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.repository.ArticleRepositoryFactory;
import com.calretro.gs.kdyg.repository.ArticleRepository_MembersInjector;
import com.calretro.gs.kdyg.repository.BannerRepository;
import com.calretro.gs.kdyg.repository.BannerRepositoryFactory;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.CategoryRepositoryFactory;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.repository.DataRepositoryFactory;
import com.calretro.gs.kdyg.repository.DataRepositoryMembersInjector;
import com.calretro.gs.kdyg.repository.DeviceInfoProvider;
import com.calretro.gs.kdyg.repository.DeviceInfoProviderFactory;
import com.calretro.gs.news.ui.article.ArticleItemView;
import com.calretro.gs.news.ui.article.ArticleItemViewMembersInjector;
import com.calretro.gs.kdyg.widget.BulletinDialog;
import com.calretro.gs.kdyg.widget.BulletinDialogMembersInjector;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialogInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component that wires the modules' bindings into providers.
 */
public final class DaggerAppComponent implements ApplicationComponent {
  /**
   * Named without the Provider suffix, unlike its siblings. Many of the factories in initialize()
   * take it, and the applicationContext() accessor reads it.
   */
  private Provider<Context> applicationContext;

  private Provider<AppConfig> appConfigProvider;

  private Provider<Encryptor> encryptorProvider;

  private Provider<LayoutInflater> layoutInflaterProvider;

  private Provider<NetworkChecker> networkCheckerProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  /**
   * Base client from ApplicationModule. MyApplication is injected from this provider, while the
   * API chain reaches it only through apiClientProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Client that NetworkModule derives from okHttpClientProvider. Retrofit is built on this one,
   * not on the base client.
   */
  private Provider<OkHttpClient> apiClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<PokeMonApi> pokeMonApiProvider;

  private Provider<SettingsPrefs> settingsPrefsProvider;

  private Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider;

  private Provider<DaoMaster> daoMasterProvider;

  private Provider<DaoSession> daoSessionProvider;

  private Provider<PetCateDao> petCateDaoProvider;

  private Provider<PetDao> petDaoProvider;

  private Provider<BarrierDao> barrierDaoProvider;

  private Provider<BarrierSectionDao> barrierSectionDaoProvider;

  private Provider<PropDao> propDaoProvider;

  private Provider<SkillDao> skillDaoProvider;

  private Provider<IllustrationDao> illustrationDaoProvider;

  /**
   * Built before dataRepositoryProvider because DataRepositoryFactory takes this injector as its
   * only argument.
   */
  private dagger.MembersInjector<DataRepository> dataRepositoryMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<PostDao> postDaoProvider;

  private Provider<NavigationDao> navigationDaoProvider;

  private dagger.MembersInjector<ArticleRepository> articleRepositoryMembersInjector;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<CateDao> cateDaoProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<ToastUtil> toastUtilProvider;

  private Provider<SearchDao> searchDaoProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  private Provider<CollectDao> collectDaoProvider;

  private Provider<ReadArticleDao> readArticleDaoProvider;

  private Provider<NewArticleDao> newArticleDaoProvider;

  /**
   * Otto Bus from ApplicationModule, and the object that eventBus() returns. It is a different
   * type and provider from eventBusProvider, which holds the app's own EventBus from AppModule.
   */
  private Provider<com.squareup.otto.Bus> busProvider;

  private Provider<ShareImageUtil> shareImageUtilProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<WeatherDao> weatherDaoProvider;

  private Provider<ReadBulletinDao> readBulletinDaoProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Members injectors used by the inject overloads below. Each is assigned once, at the end of
   * initialize().
   */
  private dagger.MembersInjector<MyApplication> myApplicationMembersInjector;

  private dagger.MembersInjector<ArticleItemView> articleItemViewMembersInjector;

  private dagger.MembersInjector<BulletinDialog> bulletinDialogMembersInjector;

  private dagger.MembersInjector<PropIllustrationDetailDialog>
      propIllustrationDetailDialogMembersInjector;

  /**
   * Private, so instances come only through Builder.build(). build() has already replaced any
   * unset optional module with a default, so initialize() can read all four module fields.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. applicationModule(...) must be called on it before build(), or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives the current value of the provider fields
   * passed to it, so reading a field before its own assignment would hand null to that factory.
   * applicationContext, encryptorProvider, the HTTP chain and the database chain must stay ahead of
   * everything that takes them.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider creates the context on the first get() and returns that same object
    // afterwards. Many later factories take this provider, so it is assigned first.
    this.applicationContext =
        dagger.internal.ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Assigned before appConfigProvider, deviceInfoProvider's inputs and the repository wiring,
    // all of which take it.
    this.encryptorProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideEncryptorFactory.create(builder.helperModule));

    // Takes encryptorProvider, so the assignment above must stay before this one.
    this.appConfigProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideAppConfigFactory.create(builder.helperModule, encryptorProvider));

    // Needs applicationContext, which is one reason the context comes first.
    this.layoutInflaterProvider =
        dagger.internal.ScopedProvider.create(
            LayoutInflaterFactory.create(builder.applicationModule, applicationContext));

    this.networkCheckerProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideNetworkCheckerFactory.create(builder.helperModule, applicationContext));

    this.timeFormatterProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideTimeFormatterFactory.create(builder.helperModule));

    // Takes both applicationContext and timeFormatterProvider, so both must already be assigned
    // above it.
    this.cacheManagerProvider =
        dagger.internal.ScopedProvider.create(
            AppModule_ProvideCacheManagerFactory.create(
                builder.helperModule, applicationContext, timeFormatterProvider));

    // Unlike most providers here, this one is not passed through dagger.internal.ScopedProvider.create. The same
    // deviceInfoProvider object is shared by the data, article and category repository wiring
    // below. appConfigProvider and applicationContext must already be assigned.
    this.deviceInfoProvider =
        DeviceInfoProviderFactory.create(appConfigProvider, applicationContext);

    // Start of the HTTP chain. okHttpClientProvider feeds apiClientProvider, which feeds
    // retrofitProvider, which feeds pokeMonApiProvider; swapping any two of these hands null to
    // the later factory.
    this.okHttpClientProvider =
        dagger.internal.ScopedProvider.create(OkHttpClientFactory.create(builder.applicationModule));

    this.apiClientProvider =
        dagger.internal.ScopedProvider.create(ClientFactory.create(builder.apiModule, okHttpClientProvider));

    this.retrofitProvider =
        dagger.internal.ScopedProvider.create(RetrofitFactory.create(builder.apiModule, apiClientProvider));

    this.pokeMonApiProvider =
        dagger.internal.ScopedProvider.create(PokeMonApiFactory.create(builder.apiModule, retrofitProvider));

    // The data and article repository wiring both take this scoped provider, so it must precede
    // them.
    this.settingsPrefsProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideSettingsPrefsFactory.create(builder.helperModule, applicationContext));

    // Start of the database chain: open helper, then DaoMaster, then DaoSession. Every DAO
    // provider below is built from the one scoped daoSessionProvider, so this chain must stay
    // ahead of all of them.
    this.devOpenHelperProvider =
        dagger.internal.ScopedProvider.create(DevOpenHelperFactory.create(builder.dbModule, applicationContext));

    this.daoMasterProvider =
        dagger.internal.ScopedProvider.create(DaoMasterFactory.create(builder.dbModule, devOpenHelperProvider));

    this.daoSessionProvider =
        dagger.internal.ScopedProvider.create(DaoSessionFactory.create(builder.dbModule, daoMasterProvider));

    // The seven DAO providers from here through illustrationDaoProvider are exactly the DAOs the
    // DataRepository injector takes, so all seven must be assigned before it.
    this.petCateDaoProvider =
        dagger.internal.ScopedProvider.create(PetCateDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.petDaoProvider =
        dagger.internal.ScopedProvider.create(PetDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.barrierDaoProvider =
        dagger.internal.ScopedProvider.create(BarrierDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.barrierSectionDaoProvider =
        dagger.internal.ScopedProvider.create(BarrierSectionDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.propDaoProvider =
        dagger.internal.ScopedProvider.create(PropDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.skillDaoProvider =
        dagger.internal.ScopedProvider.create(SkillDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.illustrationDaoProvider =
        dagger.internal.ScopedProvider.create(IllustrationDaoFactory.create(builder.dbModule, daoSessionProvider));

    // Eleven providers: four shared ones (device info, encryptor, API, settings) plus the seven
    // DAOs above. The injector itself is not scoped; it holds providers, and the
    // ScopedProvider-wrapped ones among them hand back their cached instances.
    this.dataRepositoryMembersInjector =
        DataRepositoryMembersInjector.create(
            deviceInfoProvider,
            encryptorProvider,
            pokeMonApiProvider,
            settingsPrefsProvider,
            petCateDaoProvider,
            petDaoProvider,
            barrierDaoProvider,
            barrierSectionDaoProvider,
            propDaoProvider,
            skillDaoProvider,
            illustrationDaoProvider);

    // Not wrapped in ScopedProvider, so nothing in this component caches the repository. Each
    // dataRepository() call asks DataRepositoryFactory again.
    this.dataRepositoryProvider =
        DataRepositoryFactory.create(dataRepositoryMembersInjector);

    this.postDaoProvider =
        dagger.internal.ScopedProvider.create(PostDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.navigationDaoProvider =
        dagger.internal.ScopedProvider.create(NavigationDaoFactory.create(builder.dbModule, daoSessionProvider));

    // postDaoProvider and navigationDaoProvider are assigned just above for this injector. It
    // reuses the shared deviceInfoProvider, encryptorProvider, pokeMonApiProvider and
    // settingsPrefsProvider.
    this.articleRepositoryMembersInjector =
        ArticleRepository_MembersInjector.create(
            deviceInfoProvider,
            encryptorProvider,
            pokeMonApiProvider,
            settingsPrefsProvider,
            postDaoProvider,
            navigationDaoProvider);

    // Like dataRepositoryProvider, this is left unwrapped, so articleRepository() goes to this
    // factory on every call.
    this.articleRepositoryProvider =
        ArticleRepositoryFactory.create(articleRepositoryMembersInjector);

    // Assigned just before categoryRepositoryProvider, its only consumer here besides the
    // cateDao() accessor.
    this.cateDaoProvider =
        dagger.internal.ScopedProvider.create(CateDaoFactory.create(builder.dbModule, daoSessionProvider));

    // Receives its providers directly as factory arguments, not through a members injector as the
    // data and article repositories do. It is also unwrapped, so nothing here caches it.
    this.categoryRepositoryProvider =
        CategoryRepositoryFactory.create(
            applicationContext,
            deviceInfoProvider,
            encryptorProvider,
            pokeMonApiProvider,
            cateDaoProvider);

    // The providers from here to eventBusProvider take only applicationContext, daoSessionProvider
    // or nothing. Their order among themselves can change, as long as each stays before the
    // injectors that use it.
    this.toastUtilProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideToastUtilFactory.create(builder.helperModule, applicationContext));

    this.searchDaoProvider =
        dagger.internal.ScopedProvider.create(SearchDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.inputMethodManagerProvider =
        dagger.internal.ScopedProvider.create(InputMethodManagerFactory.create(builder.applicationModule, applicationContext));

    this.collectDaoProvider =
        dagger.internal.ScopedProvider.create(CollectDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.readArticleDaoProvider =
        dagger.internal.ScopedProvider.create(ReadArticleDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.newArticleDaoProvider =
        dagger.internal.ScopedProvider.create(NewArticleDaoFactory.create(builder.dbModule, daoSessionProvider));

    // ArticleItemView's injector and the eventBus() accessor both use this Otto bus.
    this.busProvider =
        dagger.internal.ScopedProvider.create(EventBusFactory.create(builder.applicationModule));

    this.shareImageUtilProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideShareImageUtilFactory.create(builder.helperModule, applicationContext));

    this.analyticsHelperProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideAnalyticsHelperFactory.create(builder.helperModule));

    this.weatherDaoProvider =
        dagger.internal.ScopedProvider.create(WeatherDaoFactory.create(builder.dbModule, daoSessionProvider));

    this.readBulletinDaoProvider =
        dagger.internal.ScopedProvider.create(ReadBulletinDaoFactory.create(builder.dbModule, daoSessionProvider));

    // AppModule's EventBus. MyApplication's injector is the only one in this component that takes
    // it, and no accessor returns it.
    this.eventBusProvider =
        dagger.internal.ScopedProvider.create(AppModule_ProvideEventBusFactory.create(builder.helperModule));

    // Injectors come last because each takes providers assigned above. MyApplication receives the
    // base okHttpClientProvider rather than apiClientProvider, and eventBusProvider rather than
    // busProvider.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(
            dagger.internal.MembersInjectors.noOp(), okHttpClientProvider, eventBusProvider);

    // Gets the same scoped timeFormatterProvider that the timeFormatter() accessor and
    // cacheManagerProvider use.
    this.articleItemViewMembersInjector =
        ArticleItemViewMembersInjector.create(
            dagger.internal.MembersInjectors.noOp(),
            readArticleDaoProvider,
            newArticleDaoProvider,
            busProvider,
            timeFormatterProvider);

    this.bulletinDialogMembersInjector =
        BulletinDialogMembersInjector.create(dagger.internal.MembersInjectors.noOp(), readBulletinDaoProvider);

    // Shares the scoped skillDaoProvider with the DataRepository injector and the skillDao()
    // accessor.
    this.propIllustrationDetailDialogMembersInjector =
        PropIllustrationDetailDialogInjector.create(dagger.internal.MembersInjectors.noOp(), skillDaoProvider);
  }

  /**
   * Each accessor calls get() on a field set in initialize(). For fields wrapped in
   * ScopedProvider, every call after the first returns the same cached instance.
   */
  @Override
  public InputMethodManager inputMethodManager() {
    return inputMethodManagerProvider.get();
  }

  /**
   * The provider is unwrapped, so repeated calls are not served from a cache in this component.
   */
  @Override
  public ArticleRepository articleRepository() {
    return articleRepositoryProvider.get();
  }

  @Override
  public AnalyticsHelper analyticsHelper() {
    return analyticsHelperProvider.get();
  }

  @Override
  public AppConfig appConfig() {
    return appConfigProvider.get();
  }

  @Override
  public Encryptor encryptor() {
    return encryptorProvider.get();
  }

  @Override
  public PropDao propDao() {
    return propDaoProvider.get();
  }

  /**
   * No field backs this binding. Each call builds a new BannerRepositoryFactory through create()
   * and calls get() on it, so nothing is kept between calls here.
   */
  @Override
  public BannerRepository bannerRepository() {
    return BannerRepositoryFactory.create().get();
  }

  @Override
  public ShareImageUtil shareImageUtil() {
    return shareImageUtilProvider.get();
  }

  @Override
  public CateDao cateDao() {
    return cateDaoProvider.get();
  }

  @Override
  public IllustrationDao illustrationDao() {
    return illustrationDaoProvider.get();
  }

  @Override
  public ToastUtil toastUtil() {
    return toastUtilProvider.get();
  }

  /**
   * The method and the field share the name deviceInfoProvider. The field is unwrapped, so each
   * call reaches DeviceInfoProviderFactory again.
   */
  @Override
  public DeviceInfoProvider deviceInfoProvider() {
    return deviceInfoProvider.get();
  }

  @Override
  public WeatherDao weatherDao() {
    return weatherDaoProvider.get();
  }

  @Override
  public PetCateDao petCateDao() {
    return petCateDaoProvider.get();
  }

  @Override
  public LayoutInflater layoutInflater() {
    return layoutInflaterProvider.get();
  }

  @Override
  public NewArticleDao newArticleDao() {
    return newArticleDaoProvider.get();
  }

  @Override
  public Context applicationContext() {
    return applicationContext.get();
  }

  @Override
  public ReadArticleDao readArticleDao() {
    return readArticleDaoProvider.get();
  }

  @Override
  public PostDao postDao() {
    return postDaoProvider.get();
  }

  @Override
  public SearchDao searchDao() {
    return searchDaoProvider.get();
  }

  @Override
  public NavigationDao navigationDao() {
    return navigationDaoProvider.get();
  }

  @Override
  public BarrierDao barrierDao() {
    return barrierDaoProvider.get();
  }

  @Override
  public CategoryRepository categoryRepository() {
    return categoryRepositoryProvider.get();
  }

  @Override
  public SkillDao skillDao() {
    return skillDaoProvider.get();
  }

  @Override
  public TimeFormatter timeFormatter() {
    return timeFormatterProvider.get();
  }

  @Override
  public DataRepository dataRepository() {
    return dataRepositoryProvider.get();
  }

  @Override
  public BarrierSectionDao barrierSectionDao() {
    return barrierSectionDaoProvider.get();
  }

  @Override
  public SettingsPrefs settingsPrefs() {
    return settingsPrefsProvider.get();
  }

  @Override
  public ReadBulletinDao readBulletinDao() {
    return readBulletinDaoProvider.get();
  }

  @Override
  public NetworkChecker networkChecker() {
    return networkCheckerProvider.get();
  }

  /**
   * Returns the Otto Bus from busProvider, not the EventBus held in eventBusProvider, even though
   * the method is named eventBus.
   */
  @Override
  public com.squareup.otto.Bus eventBus() {
    return busProvider.get();
  }

  @Override
  public PetDao petDao() {
    return petDaoProvider.get();
  }

  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  @Override
  public CollectDao collectDao() {
    return collectDaoProvider.get();
  }

  /**
   * Each inject method reuses an injector created once in initialize(). Injecting many targets
   * shares that one injector, which calls get() on its providers for each target.
   */
  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(ArticleItemView articleItemView) {
    // This injector was wired with readArticleDaoProvider, newArticleDaoProvider,
    // busProvider and timeFormatterProvider.
    articleItemViewMembersInjector.injectMembers(articleItemView);
  }

  @Override
  public void inject(BulletinDialog bulletinDialog) {
    // readBulletinDaoProvider is the only provider wired into this injector besides noOp(), so
    // that DAO is all the dialog receives from this component.
    bulletinDialogMembersInjector.injectMembers(bulletinDialog);
  }

  @Override
  public void inject(PropIllustrationDetailDialog propIllustrationDetailDialog) {
    // This injector's only provider besides dagger.internal.MembersInjectors.noOp() is skillDaoProvider.
    propIllustrationDetailDialogMembersInjector.injectMembers(propIllustrationDetailDialog);
  }

  /**
   * Field names differ from their types: helperModule holds an AppModule, apiModule a
   * NetworkModule.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AppModule helperModule;

    private NetworkModule apiModule;

    private DbModule dbModule;

    private Builder() {
    }

    /**
     * Accepts null without a check. A missing module is reported only later, by build(), as an
     * IllegalStateException.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Unlike applicationModule(...), rejects null at once with a NullPointerException whose
     * message is the field name.
     */
    private Builder helperModule(AppModule helperModule) {
      if (helperModule == null) {
        throw new NullPointerException("helperModule");
      }
      this.helperModule = helperModule;
      return this;
    }

    /**
     * Performs the same null check. The module stored here feeds the client, Retrofit and API
     * factories.
     */
    private Builder apiModule(NetworkModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    /**
     * The module stored here feeds the open helper, DaoMaster, DaoSession and every DAO factory.
     */
    private Builder dbModule(DbModule dbModule) {
      if (dbModule == null) {
        throw new NullPointerException("dbModule");
      }
      this.dbModule = dbModule;
      return this;
    }

    /**
     * Validates and then fills defaults before constructing, so initialize() never reads a null
     * module. For example, a builder with only applicationModule set leaves here holding new
     * AppModule, NetworkModule and DbModule instances.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (helperModule == null) {
        this.helperModule = new AppModule();
      }
      if (apiModule == null) {
        this.apiModule = new NetworkModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
