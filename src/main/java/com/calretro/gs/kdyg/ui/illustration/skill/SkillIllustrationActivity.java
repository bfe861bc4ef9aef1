/*
 * Hosts the skill illustration list: it inflates the shared toolbar layout, sets the toolbar as
 * action bar with the skill title, and puts a SkillIllustrationFragment into the content
 * container. Its options menu opens search.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.app.ui.search.SearchActivity;

public class SkillIllustrationActivity extends BaseSwipeBackActivity {

  @Bind(R.id.toolbar) Toolbar toolbar;

  @Override public final int getLayoutId() {
    return R.layout.pm_base_content_toolbar_layout;
  }

  @Override public final void initInjector() {

  }

  @Override public final void initViews() {
    // Binding must happen before setSupportActionBar, or toolbar would still be null.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    setTitle(R.string.pm_skill_illustration);
    // replace swaps out whatever fragment already sits in R.id.content, so the container holds a
    // single skill fragment.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content, SkillIllustrationFragment.newInstance())
        .commit();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_illustrated, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.action_search) {
      SearchActivity.start(this);
    }

    // The search item still falls through to super, so its result is returned for every item.
    return super.onOptionsItemSelected(item);
  }
}
