/*
 * Reuses the footer class's layout of progress bar and text, with pull-down refresh texts, so it
 * can serve as a refresh header.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;

import com.calretro.gs.kdyg.widget.ptr.PtrClassicDefaultFooter;

/**
 * Pull-down header of {@link PokeRefreshLayout}; it spins while the refresh runs.
 */
public class PokeMonHeader extends PtrClassicDefaultFooter {

    public PokeMonHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }
}
