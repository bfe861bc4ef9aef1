/*
 * Fills SkillIllustrationFragment's @Inject fields for Dagger. injectMembers first delegates to
 * the StatusFragment injector so the inherited fields are set. It then assigns each of this
 * class's fields from its own provider. Both category adapter fields come from the same provider
 * through two separate get calls.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class SkillIllustrationFragment_MembersInjector implements dagger.MembersInjector<SkillIllustrationFragment> {
    private final dagger.MembersInjector<StatusFragment> membersInjector;

    private final Provider<LayoutInflater> inflaterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<SkillIllustrationAdapter> skillAdapterProvider;

    private final Provider<SkillIllustrationPresenter> presenterProvider;

    private final Provider<IllustrationCategoryAdapter> categoryAdapterProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * The asserts only run with Java assertions enabled; without them a null provider is stored
     * and fails later, inside injectMembers.
     */
    private SkillIllustrationFragment_MembersInjector(dagger.MembersInjector<StatusFragment> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<SkillIllustrationAdapter> skillAdapterProvider, Provider<SkillIllustrationPresenter> presenterProvider, Provider<IllustrationCategoryAdapter> categoryAdapterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert skillAdapterProvider != null;
        this.skillAdapterProvider = skillAdapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert categoryAdapterProvider != null;
        this.categoryAdapterProvider = categoryAdapterProvider;
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public final void injectMembers(SkillIllustrationFragment instance) {
        // This null check runs whether or not assertions are enabled, unlike the asserts in the
        // constructor.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent fields first, so anything StatusFragment injects is in place before this class's
        // fields.
        membersInjector.injectMembers(instance);
        instance.inflater = inflaterProvider.get();
        instance.context = contextProvider.get();
        instance.activity = activityProvider.get();
        instance.skillAdapter = skillAdapterProvider.get();
        instance.presenter = presenterProvider.get();
        // propCategoryAdapter and typeCategoryAdapter each get their own get call; they are
        // separate objects only if the provider does not hand back a shared instance.
        instance.propCategoryAdapter = categoryAdapterProvider.get();
        instance.typeCategoryAdapter = categoryAdapterProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
    }

    /**
     * The constructor is private; this factory method is the only way to build the injector.
     */
    public static dagger.MembersInjector<SkillIllustrationFragment> create(dagger.MembersInjector<StatusFragment> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<SkillIllustrationAdapter> skillAdapterProvider, Provider<SkillIllustrationPresenter> presenterProvider, Provider<IllustrationCategoryAdapter> categoryAdapterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new SkillIllustrationFragment_MembersInjector(membersInjector, inflaterProvider, contextProvider, activityProvider, skillAdapterProvider, presenterProvider, categoryAdapterProvider, analyticsHelperProvider);
    }
}
