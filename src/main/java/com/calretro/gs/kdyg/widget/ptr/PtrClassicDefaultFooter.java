/*
 * Indicator view built in code that implements the container's UI callbacks. It switches among
 * three texts and shows its progress bar only while a refresh or load is running.
 */
package com.calretro.gs.kdyg.widget.ptr;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer of a {@link PtrFrameLayout}: a spinner and a line of text that follow the pull. Headers
 * reuse it with their own texts.
 */
public class PtrClassicDefaultFooter extends LinearLayout implements PtrFrameLayout.PtrUIHandler {

    private final String pullText, releaseText, refreshingText;
    private final ProgressBar progressBar;
    private final TextView textView;

    public PtrClassicDefaultFooter(Context context) {
        // The public constructor supplies load-more texts; subclasses pass their own three strings
        // through the protected constructor.
        this(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }

    protected PtrClassicDefaultFooter(Context context, String pullText, String releaseText, String refreshingText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.refreshingText = refreshingText;
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar stays hidden until onUIRefreshBegin. Every position change hides it again,
        // including the return to offset 0 after refreshComplete.
        progressBar.setVisibility(GONE);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding / 2, 0, 0, 0);
        textView.setText(pullText);
        addView(textView);
    }

    @Override
    public void onUIPositionChange(int offset, boolean armed) {
        progressBar.setVisibility(GONE);
        // armed is always false at offset 0, so the text resets to the pull text when the content
        // returns to rest.
        textView.setText(armed ? releaseText : pullText);
    }

    @Override
    public void onUIRefreshBegin() {
        // startRefresh moves the children before it calls this, so the refreshing text replaces
        // the release text that the move set.
        progressBar.setVisibility(VISIBLE);
        textView.setText(refreshingText);
    }
}
