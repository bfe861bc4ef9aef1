package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

/**
 * 关卡列表
 */
public class BarrierIllustrationActivity extends BaseSwipeBackActivity {

    /**
     * Shares the toolbar-plus-content layout with the detail screen. The category list itself
     * lives in a fragment placed into R.id.content.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {
        // Binding must come first so toolbar is set before setToolbar uses it. Using replace
        // means a repeated call swaps the fragment instead of stacking a second one.
        ButterKnife.bind(this);
        setToolbar(toolbar);
        setTitle(R.string.pm_barrier_illustration);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, BarrierIllustrationFragment.newInstance()).commit();
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
}
