package com.calretro.gs.kdyg.di;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.di2.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Fragment state and expose it to the graph.
 */
@Module
public final class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Expose the fragment's activity to dependents in the graph.
     */
    @Provides
    @ContextQualifier(name = "Activity")
    @FragmentScope
    public final Context provideContext() {
        // getActivity() returns null while the fragment is detached, so this module must be built
        // after attachment. The value is then fixed for the fragment scope.
        return fragment.getActivity();
    }

    @Provides
    @FragmentScope
    public final Activity provideActivity() {
        return fragment.getActivity();
    }
}
