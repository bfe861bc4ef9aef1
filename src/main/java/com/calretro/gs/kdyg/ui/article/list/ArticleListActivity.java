/*
 * Screen that shows one article list: it sets its toolbar and title from the launching intent and
 * places an ArticleListFragment for the intent's type into the content container.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

public class ArticleListActivity extends BaseSwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.pm_base_content_toolbar_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Binding must happen before setToolbar, since the toolbar field stays null until then.
        ButterKnife.bind(this);
        setToolbar(toolbar);
        Intent it = getIntent();
        String type = it.getStringExtra("type");
        String title = it.getStringExtra("title");
        setTitle(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, ArticleListFragment.newInstance(type)).commit();
    }

    /**
     * The extra keys written here, "type" and "title", must match the ones initViews reads back.
     */
    public static void start(Context context, String type, String title) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
