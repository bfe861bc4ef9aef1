package com.calretro.gs.kdyg.di;

import android.app.Activity;
import android.content.Context;

import com.calretro.gs.kdyg.di2.ActivityScope;
import com.calretro.gs.kdyg.di2.ContextQualifier;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public final class ActivityModule {
    private Activity activity;

    /**
     * The same activity backs both the Context and the Activity binding for the whole scope.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    @ContextQualifier(name = "Activity")
    @ActivityScope
    public final Context provideContext() {
        // Qualified as "Activity" so it stays apart from the "Application" context the singletons
        // use.
        return activity;
    }

    @Provides
    @ActivityScope
    public final Activity provideActivity() {
        return activity;
    }
}
