/*
 * Shows one barrier category. start puts the chosen BarrierCate into the intent as a serializable
 * extra. initViews reads it back to title the toolbar and hands it to a detail fragment placed in
 * the content container.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

public class BarrierIllustrationDetailActivity extends BaseSwipeBackActivity {

    private static final String KEY_NAME = "name";
    private static final String KEY_ID = "id";

    public static void start(Activity activity, BarrierCate cate) {
        Intent intent = new Intent(activity, BarrierIllustrationDetailActivity.class);
        // This key must match the one read in initViews, and both use the literal barrierCate.
        intent.putExtra("barrierCate", cate);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {
        ButterKnife.bind(this);
        setToolbar(toolbar);
        // The precondition is that the activity was launched through start, which sets this extra.
        // Otherwise barrierCate is null when its Name is read.
        BarrierCate barrierCate = (BarrierCate) getIntent().getSerializableExtra("barrierCate");
        setTitle(barrierCate.Name);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, BarrierIllustrationDetailFragment.newInstance(barrierCate)).commit();
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;

}
