/*
 * Defers loadData until the fragment is both laid out and visible, and calls it at most once per
 * instance. View creation, resume or becoming visible may each trigger it. For example, a hint set
 * to true before the view exists is skipped, and onViewCreated then loads.
 */
package com.calretro.gs.kdyg.ui;

import android.os.Bundle;
import android.view.View;

/**
 * 首次对用户可见时才加载数据的fragment
 */
public abstract class LazyFragment extends StatusFragment {

    private boolean isFirstLoad = true;
    protected boolean isPrepared;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (isFirstLoad && isPrepared) {
            loadData();
            isFirstLoad = false;
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();
}
