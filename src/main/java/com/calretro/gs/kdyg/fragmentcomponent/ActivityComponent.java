/*
 * Dagger component for the activity graph: it adds activity-level bindings from ActivityModule on
 * top of the bindings that ApplicationComponent exposes, and fills the @Inject members of each
 * listed activity. An ApplicationComponent instance has to be handed to the generated builder
 * before this component is built, and a new one is normally built for each activity.
 */
package com.calretro.gs.kdyg.fragmentcomponent;

import android.app.Activity;
import android.content.Context;

import com.calretro.gs.kdyg.di2.ActivityScope;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.di.ActivityModule;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.feedback.FeedBackActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.ui.splash.SplashActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;

import dagger.Component;

/**
 * With component dependencies, this graph sees only the provision methods declared on
 * ApplicationComponent, not that component's modules.
 */
@ActivityScope
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    /**
     * The qualifier name keeps the two Context bindings apart; without it Dagger would report a
     * duplicate Context binding.
     */
    @ContextQualifier(name = "Application")
    Context applicationContext();

    @ContextQualifier(name = "Activity")
    Context activityContext();

    Activity activity();

    /**
     * Members injection matches the exact declared parameter type, so each activity class needs
     * its own overload here.
     */
    void inject(SplashActivity mActivity);

    void inject(MainActivity mActivity);

    void inject(WebBrowserActivity mActivity);

    void inject(IllustrationDetailActivity mActivity);

    void inject(PetIllustrationActivity mIllustrationActivity);

    void inject(FeedBackActivity mFeedBackActivity);

    void inject(SearchActivity mSearchActivity);

    void inject(ArticleDetailActivity mActivity);
}
