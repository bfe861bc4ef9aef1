/*
 * Backs the "more" screen. attachView stores the view, installs a loading dialog as the share
 * library's global dialog, and starts an asynchronous cache-size read whose text reaches
 * view.setCacheSize on the main thread. As a UMShareListener, it turns each share outcome into a
 * toast, and MoreFragment passes it as the share callback. The fragment also reads this
 * presenter's package-private fields directly. Every field is filled by injection after the empty
 * constructor, so no method may run before injectMembers.
 */
package com.calretro.gs.kdyg.ui.more;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.event.Marker;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class MorePresenter extends BasePresenter<MoreView> implements UMShareListener {
    @Inject
    CacheManager cacheManager;
    @Inject
    Activity activity;
    @Inject
    ToastUtil toaster;
    @Inject
    ReadArticleDao readArticleDao;
    @Inject
    AnalyticsHelper analyticsHelper;
    @Inject
    Bus bus;

    /**
     * The constructor sets nothing. MorePresenter_Factory calls MorePresenter_MembersInjector
     * right after it to fill the fields.
     */
    @Inject
    @Singleton
    public MorePresenter() {
    }

    @Override
    public void attachView(@NonNull MoreView view) {
        super.attachView(view);
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(R.string.pm_share_loading);
        // Config.dialog is static, so the share library uses the dialog from the most recent
        // attachView, and that dialog keeps a reference to the activity.
        Config.dialog = dialog;
        loadCacheSize();
    }

    private void loadCacheSize() {
        // getCacheSize runs on the io scheduler and emits exactly one value. The cast to String is
        // needed because the raw Observable delivers an Object.
        Observable.create(subscriber -> subscriber.onNext(cacheManager.getCacheSize())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> view.setCacheSize((String) o));
    }

    @Override
    public void detachView() {

    }

    private void clearCache() {
        Observable.create(subscriber -> {
            // Rows are deleted in the database without detaching entities from the DAO session, so
            // entity objects already loaded stay cached in memory.
            readArticleDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            cacheManager.clearPreferences();
            cacheManager.clearImages();
            cacheManager.clearTempFiles();
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            toaster.showToast(R.string.pm_clear_cache_finish);
            view.setCacheSize("0KB");
            bus.post(new Marker());
        }, e -> { });
        MobclickAgent.onEvent(activity, AnalyticsHelper.KDGL_CLEAR_CACHE);
    }

    /**
     * First tries to open the group link. If no app takes it, startActivity throws and the catch
     * copies the group number instead.
     */
    private void joinQqGroup() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("1234567");
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("content", "1234567");
                clipboard.setPrimaryClip(clip);
            }
            toaster.showToast(R.string.pm_qq_group_copied);
        }
        MobclickAgent.onEvent(activity, AnalyticsHelper.KDGL_QQ_GROUP);
    }

    /**
     * Runs only the clipboard half of joinQqGroup. Below API 11 it uses the text clipboard, and
     * otherwise it uses ClipData. Then it shows the copied toast.
     */
    private void copyQqGroup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText("1234567");
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("content", "1234567");
            clipboard.setPrimaryClip(clip);
        }
        toaster.showToast(R.string.pm_qq_group_copied);

    }

    /**
     * position picks the platform, and anything outside 1 to 6 stays QQ. The title is the share
     * text only for WEIXIN_CIRCLE and the app name for every other platform. For example, position
     * 5 uses the share text as the title, and position 2 uses the app name.
     */
    private void share(int position) {
        SHARE_MEDIA share_media = SHARE_MEDIA.QQ;
        switch (position) {
            case 1: {
                share_media = SHARE_MEDIA.SINA;
                break;
            }
            case 2: {
                share_media = SHARE_MEDIA.TENCENT;
                break;
            }
            case 3: {
                share_media = SHARE_MEDIA.QZONE;
                break;
            }
            case 4: {
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            }
            case 5: {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            }
            case 6: {
                share_media = SHARE_MEDIA.QQ;
                break;
            }
        }
        new ShareAction(activity)
                .setCallback(this)
                .withText(activity.getString(R.string.pm_share_friend_content))
                .withTitle(share_media == SHARE_MEDIA.WEIXIN_CIRCLE ? activity.getString(R.string.pm_share_friend_content) : activity.getString(R.string.app_name))
                .withTargetUrl("http://www.share-site.example/share?share=1")
                .setPlatform(share_media)
                .withMedia(new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher)))
                .share();
        MobclickAgent.onEvent(activity, AnalyticsHelper.KDGL_QQ_GROUP);
    }

    /**
     * Opens the store app when one handles the market scheme. Otherwise it opens the https store
     * page in the in-app browser.
     */
    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            WebBrowserActivity.start(activity, url, "");
        }
    }

    private static void onIconClick() {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        toaster.showToast(R.string.share_success);
    }

    /**
     * The log line reads "onError:null" when the throwable has no message.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        Logger.log("onError:" + throwable.getMessage());
        toaster.showToast(R.string.share_failed);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        toaster.showToast(R.string.share_cancel);
    }
}
