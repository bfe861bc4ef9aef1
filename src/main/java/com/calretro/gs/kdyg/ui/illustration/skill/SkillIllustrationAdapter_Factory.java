/*
 * Builds SkillIllustrationAdapter instances for Dagger. The static create method captures a
 * members injector and two providers. Each get call pulls a LayoutInflater and an Activity from
 * the providers and passes them to the adapter's constructor. It then runs field injection on the
 * new object before returning it.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.app.Activity;
import android.view.LayoutInflater;

import javax.inject.Provider;

public final class SkillIllustrationAdapter_Factory implements dagger.internal.Factory<SkillIllustrationAdapter> {

    private final dagger.MembersInjector<SkillIllustrationAdapter> membersInjector;

    private final Provider<LayoutInflater> inflaterProvider;

    private final Provider<Activity> activityProvider;

    private SkillIllustrationAdapter_Factory(dagger.MembersInjector<SkillIllustrationAdapter> membersInjector,
                                             Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {
        // These asserts only fire when Java assertions are enabled; otherwise a null provider is
        // stored and only fails later, when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public final SkillIllustrationAdapter get() {
        final SkillIllustrationAdapter instance =
                new SkillIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
        // Field injection runs after construction, so injected fields are not yet set while the
        // adapter's constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory.
     */
    public static dagger.internal.Factory<SkillIllustrationAdapter> create(
            dagger.MembersInjector<SkillIllustrationAdapter> membersInjector,
            Provider<LayoutInflater> inflaterProvider,
            Provider<Activity> activityProvider) {
        return new SkillIllustrationAdapter_Factory(membersInjector, inflaterProvider, activityProvider);
    }
}
