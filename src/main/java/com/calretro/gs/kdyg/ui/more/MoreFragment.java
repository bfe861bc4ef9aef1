/*
 * Runs the "more" settings screen. After injection, initViews binds the views, builds the share
 * and praise dialogs, and attaches the presenter, which loads the cache size into tvCache. The
 * click handlers open a store page, clear caches on a background thread, try a group-join link
 * with a clipboard fallback, open the collection screen, show the share dialog, open a download
 * page, and open feedback. onShare maps the dialog's choice to a share platform and sends the
 * share with the presenter as its callback. Several handlers reach the activity, toaster, DAO and
 * cache manager through the presenter's package-private fields rather than through the fragment's
 * own fields.
 */
package com.calretro.gs.kdyg.ui.more;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.event.Marker;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.collect.CollectActivity;
import com.calretro.gs.kdyg.ui.feedback.FeedBackActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.widget.PraiseDialog;
import com.calretro.gs.kdyg.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Implements MoreView so the presenter can call back into it, and ShareDialog.ShareListener so the
 * share dialog reports the user's choice to onShare.
 */
public class MoreFragment extends StatusFragment implements MoreView, ShareDialog.ShareListener {
    @Inject
    MorePresenter presenter;

    @Inject
    Activity activity;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Bind(R.id.tvCache)
    TextView tvCache;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    /**
     * Both dialogs are created in initViews, so they stay null until then, and showPraiseDialog or
     * rlRecommendClick would fail if called earlier.
     */
    private ShareDialog shareDialog;
    private PraiseDialog praiseDialog;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public final void initPresenter() {
        // presenter, activity and analyticsHelper stay null until this runs, and initViews dereferences
        // all of them.
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_more;
    }

    @Override
    public final void readArguments(Bundle arguments) {

    }

    @Override
    public final void initViews(View root) {
        ButterKnife.bind(this, root);
        // The dialogs are built on the injected activity, so initPresenter must already have run.
        shareDialog = new ShareDialog(activity);
        // Without this registration, a choice made in the share dialog would never reach onShare.
        shareDialog.setShareListener(this);
        praiseDialog = new PraiseDialog(activity);
        // attachView starts the cache-size load, which ends in setCacheSize on tvCache.
        // ButterKnife.bind above must therefore run first, or that callback would hit a null
        // field.
        presenter.attachView(this);
        showContentView();
    }

    @Override
    public final void initListeners() {
        // The label is a fixed string and is not read from the package info.
        tvVersion.setText("V1.2.0");
    }

    @Override
    public final void onReload() {

    }

    @Override
    public final void setCacheSize(String content) {
        tvCache.setText(content);
    }

    @Override
    public final void showPraiseDialog() {
        praiseDialog.show();
    }

    @OnClick(R.id.rlPraise)
    void rlPraiseClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme asks an installed store app to show this package's own page.
        intent.setData(Uri.parse("market://details?id=" + presenter.activity.getPackageName()));
        // resolveActivity returns null when no installed app handles the market scheme. In that
        // case the same page opens over https in the app's own browser activity.
        if (intent.resolveActivity(presenter.activity.getPackageManager()) != null) {
            presenter.activity.startActivity(intent);
        } else {
            String url = "https://play.google.com/store/apps/details?id=" + presenter.activity.getPackageName();
            WebBrowserActivity.start(presenter.activity, url, "");
        }
    }

    @OnClick(R.id.rlCache)
    void rlCacheClick() {
        // Runs on the io scheduler. It deletes every read-article row, clears preferences, images
        // and temp files plus the image pipeline's caches, and then emits a single null item.
        Observable.create(subscriber -> {
            presenter.readArticleDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            presenter.cacheManager.clearPreferences();
            presenter.cacheManager.clearImages();
            presenter.cacheManager.clearTempFiles();
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            presenter.toaster.showToast(R.string.pm_clear_cache_finish);
            presenter.view.setCacheSize("0KB");
            presenter.bus.post(new Marker());
        }, e -> { });
        // The event is recorded when the click happens, before the background clearing has
        // finished.
        MobclickAgent.onEvent(presenter.activity, AnalyticsHelper.KDGL_CLEAR_CACHE);
    }

    @OnClick(R.id.rlJoin)
    void rlJoinClick() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY"));
        // The intent has data but no action. startActivity throws when no installed app accepts
        // it, and that case falls into the catch below.
        try {
            presenter.activity.startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) presenter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("1234567");
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) presenter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("content", "1234567");
                clipboard.setPrimaryClip(clip);
            }
            presenter.toaster.showToast(R.string.pm_qq_group_copied);
        }
        // The event is logged whether the link opened or the number was copied.
        MobclickAgent.onEvent(presenter.activity, AnalyticsHelper.KDGL_QQ_GROUP);
    }

    @OnClick(R.id.rlCollect)
    void rlCollectClick() {
        activity.startActivity(new Intent(activity, CollectActivity.class));
    }

    @OnClick(R.id.rlRecommend)
    void rlRecommendClick() {
        // The first check keeps a finishing activity from getting a new window. The second keeps a
        // tap from showing an already open dialog again.
        if (!activity.isFinishing() && !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @OnClick(R.id.llDownload)
    void llDownloadClick() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://m.tongbu.com/android/1958253132554090076");
        intent.setData(content_url);
        startActivity(intent);
    }

    @OnClick(R.id.rlFeedBack)
    void rlFeedBack() {
        FeedBackActivity.start(activity);
        MobclickAgent.onEvent(activity, AnalyticsHelper.KDGL_FEEDBACK);
    }

    @Override
    public final void onShare(int shareType) {
        // QQ is the default, so any shareType outside 1 to 6 also shares to QQ. For example, 5
        // selects WEIXIN_CIRCLE, and 9 falls through to QQ.
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        switch (shareType) {
            case 1: {
                platform = SHARE_MEDIA.SINA;
                break;
            }
            case 2: {
                platform = SHARE_MEDIA.TENCENT;
                break;
            }
            case 3: {
                platform = SHARE_MEDIA.QZONE;
                break;
            }
            case 4: {
                platform = SHARE_MEDIA.WEIXIN;
                break;
            }
            case 5: {
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            }
            case 6: {
                platform = SHARE_MEDIA.QQ;
                break;
            }
        }
        // The presenter receives the outcome through onResult, onError or onCancel, and each of
        // these shows a toast. The launcher icon is decoded from resources again on every share.
        new ShareAction(presenter.activity)
                .setCallback(presenter)
                .withText(presenter.activity.getString(R.string.pm_share_friend_content))
                .withTitle(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? presenter.activity.getString(R.string.pm_share_friend_content) : presenter.activity.getString(R.string.app_name))
                .withTargetUrl("http://www.share-site.example/share?share=1")
                .setPlatform(platform)
                .withMedia(new UMImage(presenter.activity, BitmapFactory.decodeResource(presenter.activity.getResources(), R.mipmap.ic_launcher)))
                .share();
        MobclickAgent.onEvent(presenter.activity, AnalyticsHelper.KDGL_QQ_GROUP);
    }

    @OnClick(R.id.ivIcon)
    void ivIcon() {
    }

    /**
     * onPageStart here pairs with onPageEnd in onPause, so analytics times only the period the
     * page is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AnalyticsHelper.HOMEPAGE_MORE);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AnalyticsHelper.HOMEPAGE_MORE);
    }
}
