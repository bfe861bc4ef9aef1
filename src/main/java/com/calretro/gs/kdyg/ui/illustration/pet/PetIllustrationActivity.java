/*
 * Hosts the pet illustration screen as a swipe-back activity whose layout holds a toolbar and a
 * content container. initInjector passes the activity to activityComponent. initViews binds the
 * toolbar, sets it and the title, then puts a new PetIllustrationFragment into R.id.content. The
 * options menu adds a search action that opens SearchActivity.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

public class PetIllustrationActivity extends BaseSwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public final void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public final void initViews() {
        // Bind before setToolbar, since toolbar stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        setToolbar(toolbar);
        setTitle(R.string.pm_pet_illustration);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction uses replace, so a fragment already in R.id.content is removed, and each
        // initViews call installs a fresh fragment.
        transaction.replace(R.id.content, PetIllustrationFragment.newInstance()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_illustrated, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search){
            SearchActivity.start(this);
        }
        // The search item is handled here but still passed on to the superclass, and the
        // superclass's return value is what gets reported.
        return super.onOptionsItemSelected(item);
    }
}
