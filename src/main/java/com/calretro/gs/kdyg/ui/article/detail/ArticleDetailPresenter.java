/*
 * Holds the state and actions behind the article detail screen: the cached collect flag, the
 * collect and uncollect writes, and sharing. The activity passes in article data through
 * setArticleInfo and then calls attachView, which may look up the local collect record and also
 * sets the sharing library's loading dialog. toggleCollect writes to the local collect table on an
 * io thread, updates the view on the main thread and fires a remote call whose result is not used.
 * shareTo builds a share action and receives its outcome through the UMShareListener callbacks.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.squareup.otto.Bus;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> implements UMShareListener {
  @Inject DataRepository collectApi;
  @Inject ToastUtil toaster;
  @Inject CollectDao collectDao;
  @Inject Bus eventBus;
  @Inject Activity activity;
  @Inject ShareImageUtil shareImageHelper;
  @Inject AnalyticsHelper eventTracker;
  @Inject PostDao postDao;
  /**
   * When true, attachView queries the collect table; when false, collected keeps its current
   * value.
   */
  private boolean shouldCheckCollect;
  private long articleId;
  private String url;
  private String title;
  private String imageUrl;
  private String insertTime;
  /**
   * Cached collect state. toggleCollect branches on it and flips it only after a successful local
   * write.
   */
  private boolean collected;

  @Inject
  @Singleton
  public ArticleDetailPresenter() {
  }

  /**
   * Only stores values, and must run before attachView, which reads shouldCheckCollect and
   * articleId. insertTime may be empty; a collect then falls back to the stored post's time.
   */
  public final void setArticleInfo(long articleId, String titile, String url, final String imageUrl, String
      insertTime, boolean shouldCheckCollect) {
    this.articleId = articleId;
    this.title = titile;
    this.url = url;
    this.shouldCheckCollect = shouldCheckCollect;
    this.imageUrl = imageUrl;
    this.insertTime = insertTime;
  }

  @Override public final void attachView(@NonNull ArticleDetailView view) {
    super.attachView(view);
    if (shouldCheckCollect) {
      // Counts collect rows with modular "article" and this article's id off the main thread. Any
      // count above zero means collected, and the result is applied on the main thread.
      Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override public void call(Subscriber<? super Boolean> s) {
          emitCollectState(s);
        }

        private void emitCollectState(Subscriber<? super Boolean> subscriber) {
          subscriber.onNext(collectDao.queryBuilder().where(CollectDao.Properties.CollectModular.eq("article"),
              CollectDao.Properties.ContentId.eq(articleId)).count() > 0);
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            @Override public void onNext(Boolean aBoolean) {
              applyCollectState(aBoolean);
            }

            @Override public void onCompleted() {}

            @Override public void onError(Throwable e) {
              e.printStackTrace();
            }

            private void applyCollectState(Boolean aBoolean) {
              // A null result is treated as not collected.
              ArticleDetailPresenter.this.collected = aBoolean != null && aBoolean;
              view.setCollected(ArticleDetailPresenter.this.collected);
            }
          });
    }
    // Runs whether or not the lookup happened, and sets the sharing library's Config.dialog to a
    // loading dialog that shows the share loading message.
    LoadingDialog dialog = new LoadingDialog(activity);
    dialog.setMessage(R.string.pm_share_loading);
    Config.dialog = dialog;
  }

  /**
   * Branches on the cached flag. The remote call's result is ignored, and only the local database
   * result changes the UI. A StringHolder("article") goes to eventBus in both branches, once the
   * local database write is done.
   */
  public final void toggleCollect() {
    if (collected) {
      // Remote removal; its values are discarded and errors are only printed.
      collectApi.clearCollection("article", articleId).subscribe(new Subscriber<Object>() {
        @Override public void onNext(Object s) {
          ignore();
        }

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
        }

        private void ignore() {}
      });
      Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override public void call(Subscriber<? super Boolean> s) {
          emitUncollect(s);
        }

        private void emitUncollect(Subscriber<? super Boolean> subscriber) {
          // Deletes every row for this article in the "article" modular, then emits true once the
          // delete has returned.
          collectDao.queryBuilder().where(CollectDao.Properties.CollectModular
              .eq("article"), CollectDao.Properties.ContentId.eq(articleId))
              .buildDelete().executeDeleteWithoutDetachingEntities();
          subscriber.onNext(true);
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            @Override public void onNext(Boolean aBoolean) {
              applyUncollectResult(aBoolean);
              eventBus.post(new StringHolder("article"));
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
            }

            private void applyUncollectResult(Boolean aBoolean) {
              if (aBoolean != null && aBoolean) {
                // Flips the cached flag, which was true when this branch was chosen, to false.
                ArticleDetailPresenter.this.collected = !collected;
                toaster.showToast(R.string.pm_collect_cancel);
                view.setCollected(ArticleDetailPresenter.this.collected);
              } else {
                toaster.showToast(R.string.pm_collect_cancel_fail);
              }
            }
          });
    } else {
      Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override public void call(Subscriber<? super Boolean> s) {
          emitCollect(s);
        }

        private void emitCollect(Subscriber<? super Boolean> subscriber) {
          // Drop any earlier record of this article before storing the new one
          collectDao.queryBuilder().where(CollectDao.Properties.CollectModular
              .eq("article"), CollectDao.Properties.ContentId.eq(articleId))
              .buildDelete().executeDeleteWithoutDetachingEntities();
          // Stamps the collect date in year/month/day form from the device clock.
          SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
          Date date = new Date(System.currentTimeMillis());
          String time = insertTime;
          // With no insertTime from the caller, the first stored post with this id supplies it; if
          // there is no such post, time stays empty.
          if (TextUtils.isEmpty(time)) {
            List<Post> list = postDao.queryBuilder().where(PostDao.Properties.Id.eq(articleId)).list();
            if (list != null && !list.isEmpty()) {
              time = list.get(0).getInsertTime();
            }
          }
          Collect collect = new Collect(null, "article", articleId, imageUrl, title, url, time,
              format.format(date));
          // insertOrReplace's return value counts as success only when it is positive.
          subscriber.onNext(collectDao.insertOrReplace(collect) > 0);
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
            @Override public void onNext(Boolean aBoolean) {
              applyCollectState(aBoolean);
              eventBus.post(new StringHolder("article"));
            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
              e.printStackTrace();
            }

            private void applyCollectState(Boolean aBoolean) {
              if (aBoolean != null && aBoolean){
                toaster.showToast(R.string.pm_collect_success);
                // Flips the cached flag from false to true after a successful insert.
                collected = !collected;
                view.setCollected(collected);
              }else {
                toaster.showToast(R.string.pm_collect_fail);
              }
            }
          });
      // The remote add runs alongside the local insert; its result and errors are discarded.
      collectApi.addCollection("article", articleId).subscribe(new Subscriber<Object>() {
        @Override public void onNext(Object s) {
          ignore();
        }

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
        }

        private void ignore() {}
      });
      AnalyticsHelper.trackEvent(activity, "app_share_detail", String.valueOf(articleId));
    }
  }


  @Override public final void detachView() {}

  /**
   * Opens the dialog through the view; the chosen platform comes back later through the activity's
   * onShare into shareTo.
   */
  public final void onShareClick() {
    view.showShareDialog();
    AnalyticsHelper.trackEvent(activity, "app_share_detail", String.valueOf(articleId));
  }

  public final void shareTo(int shareId) {
    // Codes 1 to 6 each pick a platform; any other code keeps the QQ default.
    SHARE_MEDIA platform = SHARE_MEDIA.QQ;
    switch (shareId) {
      case 1:
        platform = SHARE_MEDIA.SINA;
        break;
      case 2:
        platform = SHARE_MEDIA.TENCENT;
        break;
      case 3:
        platform = SHARE_MEDIA.QZONE;
        break;
      case 4:
        platform = SHARE_MEDIA.WEIXIN;
        break;
      case 5:
        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        break;
      case 6:
        platform = SHARE_MEDIA.QQ;
        break;
    }
    String shareUrl;
    // Appends the share flag with the right separator: "page?id=7" becomes "page?id=7&share=1",
    // and "page" becomes "page?share=1". A "?" at index 0 does not count, because the test needs a
    // position above zero.
    if (url.indexOf("?") > 0) {
      shareUrl = url + "&share=1";
    } else {
      shareUrl = url + "?share=1";
    }
    new ShareAction(activity).setCallback(this)
        .withText(activity.getString(R.string.pm_share_article_content))
        .withTitle(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? activity.getString(R.string
            .pm_share_article_content): title)
        .withTargetUrl(shareUrl)
        .setPlatform(platform)
        .withMedia(shareImageHelper.buildShareMedia(imageUrl, platform))
        .share();
  }

  /**
   * Called by the sharing library after share() with the outcome. Each outcome shows its own
   * toast, and errors are also logged.
   */
  @Override public final void onResult(SHARE_MEDIA platform) {
    toaster.showToast(R.string.share_success);
  }

  @Override public final void onError(SHARE_MEDIA platform, Throwable throwable) {
    Logger.log("onError:" + throwable.getMessage());
    toaster.showToast(R.string.share_failed);
  }

  @Override public final void onCancel(SHARE_MEDIA platform) {
    toaster.showToast(R.string.share_cancel);
  }
}
