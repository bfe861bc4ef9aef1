package com.calretro.gs.kdyg.ui.illustration.weather;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

/**
 * Hosts WeatherIllustrationFragment under a toolbar. It has no injected fields of its own, so
 * initInjector stays empty.
 */
public class WeatherIllustrationActivity extends BaseSwipeBackActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public final void initInjector() {
    }

    @Override
    public final void initViews() {
        // Binding must come before setToolbar, which reads the toolbar field.
        ButterKnife.bind(this);
        setToolbar(toolbar);
        setTitle("天气");
        // Uses replace, not add, so the container never holds more than this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, WeatherIllustrationFragment.newInstance()).commit();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WeatherIllustrationActivity.class);
        context.startActivity(starter);
    }

}
