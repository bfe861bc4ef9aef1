/*
 * Shows one article in an embedded web fragment under a toolbar, with collect and share actions in
 * the menu. start packs the article's details into intent extras, and initViews reads them back,
 * hands them to the injected presenter and then attaches the activity as the presenter's view. The
 * presenter reports back through setCollected and showShareDialog. Menu taps and share dialog
 * choices are forwarded to the presenter.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserFragment;
import com.calretro.gs.kdyg.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

public class ArticleDetailActivity extends BaseSwipeBackActivity implements ArticleDetailView,
    ShareDialog.ShareListener {
  @Inject ArticleDetailPresenter presenter;
  private WebBrowserFragment webFragment;
  private MenuItem collectMenuItem;
  @Bind(R.id.toolbar) Toolbar toolbar;
  /**
   * Last state received from setCollected, kept so that a menu created later still shows the right
   * icon; false until the presenter reports.
   */
  private boolean collected = false;
  private ShareDialog shareDialog;
  /**
   * Read from the "collect" extra with true as its default, so an intent without that extra gets
   * the first menu and the stored lookup.
   */
  private boolean initialCollect;

  /**
   * Every extra written here is read back in initViews under the same key. "collect" also picks
   * the menu and decides whether the presenter looks up the stored collect state.
   */
  public static void start(Context context, long articleId, String url, String illustratedName, String title
      , String imgUrl, String insertTime, boolean collect) {
    Intent intent = new Intent(context, ArticleDetailActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    intent.putExtra("id", articleId);
    intent.putExtra("name", illustratedName);
    intent.putExtra("img", imgUrl);
    intent.putExtra("time", insertTime);
    intent.putExtra("collect", collect);
    context.startActivity(intent);
  }

  @Override public final int getLayoutId() {
    return R.layout.pm_base_content_toolbar_layout;
  }

  @Override public final void initInjector() {
    activityComponent.inject(this);
  }

  @Override public final void initViews() {
    ButterKnife.bind(this);
    setToolbar(toolbar);
    String url;
    Bundle argue = getIntent().getExtras();
    url = argue.getString("url");
    String title = argue.getString("title");
    long id = argue.getLong("id");
    String name = argue.getString("name");
    String img = argue.getString("img");
    String insertTime = argue.getString("time");
    initialCollect = argue.getBoolean("collect", true);
    // Must run before attachView, which reads the collect-check flag and article id stored here.
    // The "name" extra goes into the presenter's title slot.
    presenter.setArticleInfo(id, name, url, img, insertTime, initialCollect);
    setTitle(title);
    webFragment = WebBrowserFragment.newInstance(url, true);
    // replace swaps out anything already in the content container, so only this fragment is shown
    // there.
    getSupportFragmentManager().beginTransaction().replace(R.id.content, webFragment).commit();
    presenter.attachView(this);
    shareDialog = new ShareDialog(this);
    shareDialog.setShareListener(this);
  }

  @Override public void onBackPressed() {
    // Back is handed entirely to the web fragment; the activity's own back handling is not called
    // here.
    webFragment.onBackPressed();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(initialCollect ? R.menu.menu_illustrated_detail : R.menu.menu_news_detail, menu);
    // findItem returns null when the inflated menu has no collect item, hence the null checks here
    // and in setCollected.
    collectMenuItem = menu.findItem(R.id.action_collect);
    if (collectMenuItem != null) collectMenuItem.setIcon(collected ? R.drawable.pm_menu_collect
        : R.drawable.pm_menu_uncollect);
    return true;
  }

  /**
   * Home acts like back. Any other item counts as collect when its id matches and as share
   * otherwise, then goes to the superclass, whose return value becomes the result.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    if (item.getItemId() == android.R.id.home) {
      webFragment.onBackPressed();
      handled = true;
    } else {
      if (item.getItemId() == R.id.action_collect){
        presenter.toggleCollect();
      }else {
        presenter.onShareClick();
      }
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override public final void setCollected(boolean collected) {
    // Stored even when the menu does not exist yet, so onCreateOptionsMenu can apply it later.
    this.collected = collected;
    if (collectMenuItem != null) collectMenuItem.setIcon(collected ? R.drawable.pm_menu_collect
        : R.drawable.pm_menu_uncollect);
  }

  @Override public final void showShareDialog() {
    // Skipped while the activity is finishing or the dialog is already showing, so repeated share
    // taps do not open a second dialog.
    if (!isFinishing() && !shareDialog.isShowing()) {
      shareDialog.show();
    }
  }

  @Override public final void onShare(int code) {
    // The code is a platform number that shareTo maps to a share target.
    presenter.shareTo(code);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results so the sharing library can finish platform flows that return to this
    // activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
