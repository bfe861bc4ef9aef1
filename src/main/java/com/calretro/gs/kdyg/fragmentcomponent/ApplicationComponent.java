/*
 * Dagger root component for the whole app, scoped @Singleton and assembled from four modules. Its
 * provision methods publish shared objects such as the context, utilities, repositories, the Otto
 * event bus and the DAO classes. Dependent components like ActivityComponent can use only what
 * these methods expose. Its inject methods fill the @Inject members of the application object, two
 * dialogs and an article view. Each of these is created outside the graph rather than by Dagger.
 */
package com.calretro.gs.kdyg.fragmentcomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.di.AppModule;
import com.calretro.gs.kdyg.di.ApplicationModule;
import com.calretro.gs.kdyg.di.DbModule;
import com.calretro.gs.kdyg.di.NetworkModule;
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
import com.calretro.gs.kdyg.db.ReadBulletinDao;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.db.WeatherDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.repository.BannerRepository;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.repository.DeviceInfoProvider;
import com.calretro.gs.news.ui.article.ArticleItemView;
import com.calretro.gs.kdyg.widget.BulletinDialog;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        AppModule.class,
        NetworkModule.class,
        DbModule.class})
public interface ApplicationComponent {
    // This is the only Context exposed to dependents. Its qualifier must match the one used on
    // ActivityComponent.applicationContext(), or that lookup will not resolve.
    @ContextQualifier(name = "Application")
    Context applicationContext();

    AppConfig appConfig();

    Encryptor encryptor();

    LayoutInflater layoutInflater();

    NetworkChecker networkChecker();

    CacheManager cacheManager();

    BannerRepository bannerRepository();

    DataRepository dataRepository();

    DeviceInfoProvider deviceInfoProvider();

    CategoryRepository categoryRepository();

    ToastUtil toastUtil();

    // Members injection of the application instance. Its @Inject fields stay null until this runs.
    void inject(MyApplication application);

    SettingsPrefs settingsPrefs();

    // DAO provision methods let dependent components inject DAOs; deleting one breaks any
    // dependent graph that still requests that type.
    PetDao petDao();

    PetCateDao petCateDao();

    BarrierDao barrierDao();

    BarrierSectionDao barrierSectionDao();

    PropDao propDao();

    SkillDao skillDao();

    CateDao cateDao();

    SearchDao searchDao();

    NavigationDao navigationDao();

    InputMethodManager inputMethodManager();

    // Dialogs are constructed outside Dagger, so they must call this themselves to receive their
    // @Inject members.
    void inject(PropIllustrationDetailDialog propIllustrationDetailDialog);

    void inject(BulletinDialog bulletinDialog);

    CollectDao collectDao();

    PostDao postDao();

    ReadArticleDao readArticleDao();

    NewArticleDao newArticleDao();

    IllustrationDao illustrationDao();

    // Declared with its fully qualified Otto type. Whether one bus is shared depends on how the
    // module scopes it.
    com.squareup.otto.Bus eventBus();

    ShareImageUtil shareImageUtil();

    AnalyticsHelper analyticsHelper();

    WeatherDao weatherDao();

    ReadBulletinDao readBulletinDao();

    TimeFormatter timeFormatter();

    ArticleRepository articleRepository();

    // The view lives in another package, yet it is injected straight from this app-level graph
    // rather than from ActivityComponent.
    void inject(ArticleItemView articleItemView);
}
