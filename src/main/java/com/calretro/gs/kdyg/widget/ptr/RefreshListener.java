package com.calretro.gs.kdyg.widget.ptr;

import android.view.View;

/**
 * Refresh callbacks plus a pull-up load more, which a {@link PtrFrameLayout} offers only to a
 * listener of this type.
 */
public interface RefreshListener extends OnRefreshListener {

    /**
     * Whether a pull up may start now, usually true when the content is scrolled to its bottom.
     */
    boolean checkCanLoadMore(View content);

    /**
     * Called once a pull up is released past the footer. End it with refreshComplete.
     */
    void onLoadMore();
}
