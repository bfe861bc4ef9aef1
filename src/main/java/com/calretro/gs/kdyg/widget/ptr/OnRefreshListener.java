package com.calretro.gs.kdyg.widget.ptr;

import android.view.View;

/**
 * Pull-down refresh callbacks of a {@link PtrFrameLayout}.
 */
public interface OnRefreshListener {

    /**
     * Whether a pull down may start now, usually true when the content is scrolled to its top.
     */
    boolean checkCanRefresh(View content);

    /**
     * Called once a pull down is released past the header, or by autoRefresh. End it with
     * refreshComplete.
     */
    void onRefresh();
}
