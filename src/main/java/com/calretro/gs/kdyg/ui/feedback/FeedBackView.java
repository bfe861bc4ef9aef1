/*
 * Callbacks FeedBackPresenter makes on the feedback screen for the loading dialog, closing and the
 * keyboard.
 */
package com.calretro.gs.kdyg.ui.feedback;

import com.calretro.gs.kdyg.ui.BaseView;

public interface FeedBackView extends BaseView {
    void showLoading();

    void hideLoading();

    void closeView();

    void showKeyboard();
}
