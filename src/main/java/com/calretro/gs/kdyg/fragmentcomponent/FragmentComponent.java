/*
 * Declares a fragment-scoped Dagger component. Its bindings come from FragmentModule plus whatever
 * ApplicationComponent exposes. It provides two Context bindings told apart by ContextQualifier
 * names, the Activity itself, and one members-injection method for each fragment class listed.
 */
package com.calretro.gs.kdyg.fragmentcomponent;

import android.app.Activity;
import android.content.Context;

import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.di2.FragmentScope;
import com.calretro.gs.kdyg.di.FragmentModule;
import com.calretro.gs.news.ui.article.ArticleFragment;
import com.calretro.gs.kdyg.ui.article.list.ArticleListFragment;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectFragment;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectListFragment;
import com.calretro.gs.kdyg.ui.game.GameFragment;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailFragment;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationFragment;
import com.calretro.app.ui.illustration.main.MainIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationFragment;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherIllustrationFragment;
import com.calretro.gs.kdyg.ui.more.MoreFragment;
import com.calretro.app.ui.search.history.SearchHistoryFragment;
import com.calretro.gs.kdyg.ui.search.result.SearchResultFragment;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleListFragment;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationListFragment;
import com.calretro.gs.kdyg.ui.web.WebBrowserFragment;

/**
 * Fragment-scoped component that depends on {@link ApplicationComponent} and injects the
 * app's fragments.
 */
@dagger.Component(
		modules = FragmentModule.class,
		dependencies = ApplicationComponent.class
)
@FragmentScope
public interface FragmentComponent {
	/**
	 * Return the android application context; qualified since it's the same type
	 * as the activity context
	 */
	@ContextQualifier(name = "Application")
	Context applicationContext();

	/**
	 * Return the android activity context; qualified since it's the same type
	 * as the application context
	 */
	@ContextQualifier(name = "Activity")
	Context activityContext();

	/**
	 * Return the android activity
	 */
	Activity activity();

	/**
	 * Each overload is chosen by the argument's compile-time type, and only members known for that
	 * declared class are injected. A fragment passed under a supertype reference gets that
	 * supertype's injection. Anything these fragments need that FragmentModule does not bind must
	 * be exposed by an ApplicationComponent accessor, such as the DAO and repository methods
	 * DaggerAppComponent implements.
	 */
	void inject(final ArticleFragment fragment);

	void inject(final ArticleListFragment fragment);

	void inject(final ArticleCollectFragment fragment);

	void inject(final IllustrationCollectListFragment fragment);

	void inject(final GameFragment fragment);

	void inject(final BarrierIllustrationDetailFragment fragment);

	void inject(final BarrierIllustrationFragment fragment);

	void inject(final MainIllustrationFragment fragment);

	void inject(final PetIllustrationFragment fragment);

	void inject(final PropIllustrationFragment fragment);

	void inject(final SkillIllustrationFragment fragment);

	void inject(final WeatherIllustrationFragment fragment);

	void inject(final MoreFragment fragment);

	void inject(final SearchHistoryFragment fragment);

	void inject(final SearchResultFragment fragment);

	void inject(final SearchArticleListFragment fragment);

	void inject(final SearchIllustrationListFragment fragment);

	/**
	 * A new fragment that needs injection needs its own overload here; without one, this component
	 * has no inject method that takes its type.
	 */
	void inject(final WebBrowserFragment fragment);
}
