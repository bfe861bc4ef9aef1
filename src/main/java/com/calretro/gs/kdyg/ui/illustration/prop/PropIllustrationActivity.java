/*
 * Hosts the prop illustration screen. initViews binds the toolbar, sets the title and places a
 * PropIllustrationFragment into the content container. The options menu offers a search action
 * that opens SearchActivity.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.app.ui.search.SearchActivity;

public class PropIllustrationActivity extends BaseSwipeBackActivity {
	@Bind(R.id.toolbar) Toolbar mToolbar;

	@Override public final int getLayoutId() {
		return R.layout.pm_base_content_toolbar_layout;
	}

	@Override public final void initInjector() {

	}

	@Override public final void initViews() {
		// Must run before setToolbar, which would otherwise receive a null mToolbar.
		ButterKnife.bind(this);
		setToolbar(mToolbar);
		setTitle(R.string.pm_prop_illustration);

		// Uses replace rather than add, so the content container holds only this one fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.content, PropIllustrationFragment.newInstance()).commit();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_illustrated, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_search) {
			SearchActivity.start(this);
		}
		return super.onOptionsItemSelected(item);
	}
}
