/*
 * Shows one illustrated item in a web fragment, keeps its collected state in the local Collect
 * table in step with a menu icon, and shares it through the social SDK. start packs the extras
 * that initViews unpacks. initData then queries the table off the main thread, and setCollected
 * stores the flag. The icon only changes once onCreateOptionsMenu has found the item, which may
 * happen before or after the query returns.
 */
package com.calretro.gs.kdyg.ui.illustration.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserFragment;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.widget.ShareDialog;
import com.squareup.otto.Bus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The page of one pet, skill, level or weather in the web fragment (with the JS bridge), titled
 * with its name. Collecting stores a Collect row whose collectModular is the item's type, which
 * is the tab of the collections screen it shows in.
 */
public class IllustrationDetailActivity extends BaseSwipeBackActivity implements
    ShareDialog.ShareListener, UMShareListener {
  @Inject CollectDao collectDao;
  @Inject DataRepository collectApi;
  @Inject ToastUtil toaster;
  @Inject Bus eventBus;
  @Inject ShareImageUtil shareImageHelper;
  private WebBrowserFragment webFragment;
  private MenuItem collectMenuItem;
  private ShareDialog shareDialog;
  /**
   * This is the last known collected state. toggleCollect derives the requested change from it,
   * and onCreateOptionsMenu replays it onto the icon.
   */
  private boolean collected;
  private long id;
  private String url;
  private String name;
  private String type;
  private String img;

  /**
   * type is "pet", "skill", "barrier" or "weather".
   */
  public static void start(Context context, long id, String url, String name, String type,
      String img) {
    Intent intent = new Intent(context, IllustrationDetailActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("url", url);
    intent.putExtra("name", name);
    intent.putExtra("type", type);
    intent.putExtra("img", img);
    context.startActivity(intent);
  }

  @Override public final int getLayoutId() {
    return R.layout.pm_base_content_toolbar_layout;
  }

  @Override protected void initInjector() {
    activityComponent.inject(this);
  }

  @Override public final void initViews() {
    setToolbar((Toolbar) findViewById(R.id.toolbar));
    Bundle extras = getIntent().getExtras();
    // The keys read here must match those written by start; a missing id reads as 0.
    id = extras.getLong("id");
    url = extras.getString("url");
    name = extras.getString("name");
    type = extras.getString("type");
    img = extras.getString("img");
    setTitle(name);
    webFragment = WebBrowserFragment.newInstance(url, true);
    getSupportFragmentManager().beginTransaction().replace(R.id.content, webFragment).commit();
    shareDialog = new ShareDialog(this);
    shareDialog.setShareListener(this);
  }

  /**
   * Reads whether this item is collected.
   */
  @Override public final void initData() {
    // Matching on type and id together keeps, say, pet 5 and skill 5 apart. Any count above zero
    // counts as collected.
    Observable.fromCallable(() -> collectDao.queryBuilder()
        .where(CollectDao.Properties.CollectModular.eq(type), CollectDao.Properties.ContentId.eq(id))
        .count() > 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::setCollected, Throwable::printStackTrace);
  }

  @Override public void onBackPressed() {
    // Back goes to the fragment and super is never called, so whether the activity closes is left
    // to the fragment.
    webFragment.onBackPressed();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_illustrated_detail, menu);
    collectMenuItem = menu.findItem(R.id.action_collect);
    // The query in initData may have finished before the menu existed, so replaying the stored
    // flag sets the right icon now.
    setCollected(collected);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      webFragment.onBackPressed();
    } else if (item.getItemId() == R.id.action_collect) {
      toggleCollect();
    } else if (!isFinishing() && !shareDialog.isShowing()) {
      shareDialog.show();
    }
    return true;
  }

  private void setCollected(boolean collected) {
    this.collected = collected;
    if (collectMenuItem != null) {
      collectMenuItem.setIcon(collected ? R.drawable.pm_menu_collect : R.drawable.pm_menu_uncollect);
    }
  }

  /**
   * Removes this item's Collect rows, and when collecting stores a new one; then tells the server
   * and the collections screen (StringHolder with the type).
   */
  private void toggleCollect() {
    // The target state is fixed before the background work, so the result handler reports the
    // change that was asked for.
    final boolean collect = !collected;
    Observable.fromCallable(() -> {
      // Deleting first means collecting again replaces a row rather than adding a second one.
      // Uncollecting removes every matching row.
      collectDao.queryBuilder()
          .where(CollectDao.Properties.CollectModular.eq(type), CollectDao.Properties.ContentId.eq(id))
          .buildDelete().executeDeleteWithoutDetachingEntities();
      if (!collect) {
        return true;
      }
      Date now = new Date();
      // Both date formats are taken from the same instant. insertOrReplace returns the row id, so
      // a positive value counts as success.
      return collectDao.insertOrReplace(new Collect(null, type, id, img, name, url,
          new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(now),
          new SimpleDateFormat("yyyy/MM/dd").format(now))) > 0;
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(done -> {
          if (done) {
            setCollected(collect);
            eventBus.post(new StringHolder(type));
          }
          // Four messages cover collect or uncollect, each succeeded or failed. An exception in
          // the database step skips the toast and only prints the trace.
          toaster.showToast(collect
              ? (done ? R.string.pm_collect_success : R.string.pm_collect_fail)
              : (done ? R.string.pm_collect_cancel : R.string.pm_collect_cancel_fail));
        }, Throwable::printStackTrace);
    if (collect) {
      // The server is told at once, without waiting for the local change, and its result is
      // ignored.
      collectApi.addCollection(type, id).subscribe(result -> { }, Throwable::printStackTrace);
    } else {
      collectApi.clearCollection(type, id).subscribe(result -> { }, Throwable::printStackTrace);
    }
  }

  /**
   * The share dialog's codes 1 to 6: Sina, Tencent, QZone, WeChat, WeChat Moments, QQ.
   */
  @Override public final void onShare(int code) {
    SHARE_MEDIA[] platforms = {SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE,
        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
    // Code 4 picks platforms[3], the fourth entry; any code outside 1 to 6 falls back to QQ.
    SHARE_MEDIA platform = code >= 1 && code <= 6 ? platforms[code - 1] : SHARE_MEDIA.QQ;
    String text = getString(R.string.pm_share_article_content);
    // Only WEIXIN_CIRCLE gets the share text as its title; the rest use the item name. The share
    // flag is joined with & when the url already has a query and with ? otherwise, e.g.
    // a.html?id=3 becomes a.html?id=3&share=1.
    new ShareAction(this).setCallback(this)
        .withText(text)
        .withTitle(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? text : name)
        .withTargetUrl(url + (url.indexOf("?") > 0 ? "&share=1" : "?share=1"))
        .setPlatform(platform)
        .withMedia(shareImageHelper.buildShareMedia(img, platform))
        .share();
  }

  @Override public final void onResult(SHARE_MEDIA platform) {
    toaster.showToast(R.string.share_success);
  }

  @Override public final void onError(SHARE_MEDIA platform, Throwable throwable) {
    toaster.showToast(R.string.share_failed);
  }

  @Override public final void onCancel(SHARE_MEDIA platform) {
    toaster.showToast(R.string.share_cancel);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is forwarded to the share SDK as well.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
