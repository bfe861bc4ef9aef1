/*
 * Gives a support fragment four mutually exclusive views supplied by subclasses. All four are
 * stacked in one frame and switched by visibility through a single private method.
 */
package com.calretro.gs.kdyg.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 内容、加载、空数据、错误四种状态视图的fragment
 *
 * The root stacks the four views built by the factory methods, content first, and shows one at a
 * time. It starts in the loading state. The views exist once onCreateView returns, so subclasses
 * may switch states from onViewCreated on.
 */
public abstract class MultiStateFragment extends Fragment {

    /**
     * Each constant is the index of its view in stateViews, so the array order in onCreateView
     * must match these values.
     */
    private static final int CONTENT = 0, LOADING = 1, EMPTY = 2, ERROR = 3;

    private View[] stateViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The factories run on every onCreateView, so each view creation builds fresh views and
        // replaces the array.
        stateViews = new View[]{createContentView(inflater), createLoadingView(inflater),
                createEmptyView(inflater), createErrorView(inflater)};
        // Each view fills the whole frame. Only the visibility set by showState decides which one
        // is seen.
        for (View stateView : stateViews) {
            root.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        showState(LOADING);
        return root;
    }

    public abstract View createContentView(LayoutInflater inflater);

    public abstract View createLoadingView(LayoutInflater inflater);

    public abstract View createEmptyView(LayoutInflater inflater);

    public abstract View createErrorView(LayoutInflater inflater);

    // The public switches may be overridden by view interfaces of the same name; they all go
    // through the private showState, so a subclass calling super never loops back.
    public void showContentView() {
        showState(CONTENT);
    }

    public void showLoadingView() {
        showState(LOADING);
    }

    public void showEmptyView() {
        showState(EMPTY);
    }

    public void showErrorView() {
        showState(ERROR);
    }

    private void showState(int state) {
        // Views that are not selected become GONE rather than INVISIBLE, so they take up no
        // layout. Calling any switch before onCreateView throws, because stateViews is still null
        // then.
        for (int i = 0; i < stateViews.length; i++) {
            stateViews[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }
}
