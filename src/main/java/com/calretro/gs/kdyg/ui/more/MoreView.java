/*
 * Presenter-to-screen callbacks: show the cache size text and show the praise dialog.
 */
package com.calretro.gs.kdyg.ui.more;

import com.calretro.gs.kdyg.ui.BaseView;

public interface MoreView extends BaseView {
    void setCacheSize(String text);

    void showPraiseDialog();
}
