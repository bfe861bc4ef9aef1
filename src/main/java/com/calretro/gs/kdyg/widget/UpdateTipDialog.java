/*
 * Update prompt that shows a title and description from a StartUp object and, on confirmation,
 * downloads the new APK with FileDownloader while reporting progress in a notification.
 * setUpdateInfo must be called before OK is pressed, because btOKClick reads the download URL from
 * it. The download listener drives the rest: progress updates the notification, and completion
 * checks that the file's package name matches this app, makes the file readable and starts the
 * system installer. The builder and manager are shared by btOKClick and the listener, and every
 * post uses notification id 0, so each update replaces the one before it.
 */
package com.calretro.gs.kdyg.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.ui.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class UpdateTipDialog extends BaseDialog {
    private Context context;

    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Set by setUpdateInfo and null until then.
     */
    private StartUp updateInfo;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Computed once when the class loads, from the external storage root. Both the download path
     * and apkUri are built on it.
     */
    public static final String downloadDir= Environment.getExternalStorageDirectory().getAbsolutePath() + "/calretro/pokemon";
    /**
     * Holds a bare path with no scheme, so getPath returns the file path that completed verifies
     * and installs.
     */
    private Uri apkUri;
    private int downloadProgress = 0;

    public UpdateTipDialog(Context context) {
        super(context);
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        setContentView(R.layout.pm_dialog_update_tip);
        ButterKnife.bind(this);
    }

    /**
     * Returns this for chaining. updateInfo must be non-null, since its fields go straight into
     * the text views.
     */
    public final UpdateTipDialog setUpdateInfo(StartUp updateInfo){
        this.updateInfo = updateInfo;
        tvContent.setText(updateInfo.UpdateContent);
        tvTitle.setText(updateInfo.UpdateTitle);
        return this;
    }

    @OnClick(R.id.btCancel)
    public void btCancelClick(){
        dismiss();
    }

    @OnClick(R.id.btOK)
    public void btOKClick(){
        // Any exception here skips the toast and the dismiss, so the dialog stays open; this
        // includes getPackageInfo's NameNotFoundException.
        try {
            String url = updateInfo.UpdateURL;
            notificationBuilder.setContentTitle(context.getString(R.string.app_name) + "正在更新")
                    .setAutoCancel(true)
                    .setSmallIcon(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon);
            // completed later reads this path to check and install the downloaded file.
            apkUri = Uri.parse(downloadDir + File.separator + fileNameFromUrl(url));
            // start() returns before the download finishes. The listener handles the rest, which
            // is why the dialog can dismiss straight away.
            FileDownloader.getImpl().create(url)
                    .setPath(downloadDir + File.separator + fileNameFromUrl(url))
                    .setListener(downloadListener).start();

            Toast.makeText(context, "开始下载新版本，稍后会开始安装", Toast.LENGTH_SHORT).show();
            dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the text after the last '/' and, if a '?' appears past index 1, cuts the query off:
     * for a/b/app.apk?v=2 the result is app.apk. A blank result, such as for a URL that ends in
     * '/', becomes a random UUID plus ".apk".
     */
    private static String fileNameFromUrl(String url){
        String fileName;
        int suffixIndex = url.lastIndexOf('?');
        if (suffixIndex > 1)
            fileName = url.substring(url.lastIndexOf('/') + 1, suffixIndex);
        else
            fileName = url.substring(url.lastIndexOf('/') + 1);
        if ("".equals(fileName.trim()))
            fileName = UUID.randomUUID() + ".apk";
        return fileName;
    }

    /**
     * Of these callbacks only completed, error and progress do any work; the others are left
     * empty.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected final void completed(BaseDownloadTask task) {
            // A file that cannot be parsed, or whose package name differs from this app's, is
            // deleted, and no install starts.
            String apkPath = apkUri.getPath();
            if (!isOwnPackage(apkPath)) {
                Logger.log("error:downloaded package does not match this application");
                new File(apkPath).delete();
                return;
            }
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // Make the downloaded APK accessible to the package installer
            chmodFile("644", apkPath);
            installIntent.setDataAndType(Uri.parse("file://" + apkUri.getPath()), "application/vnd.android.package-archive");
            // The same intent is used both for a later tap on the notification and for the
            // immediate launch below. FLAG_ACTIVITY_NEW_TASK allows startActivity from a context
            // that is not an Activity.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(installIntent);
            // setProgress(0, 0, false) removes the progress bar and leaves only the success text.
            notificationBuilder.setContentText("下载成功（点击安装）").setProgress(0,0, false);
            notificationManager.notify(0, notificationBuilder.build());
        }

        @Override
        protected final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected final void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected final void error(BaseDownloadTask task, Throwable e) {
            Logger.log("error:" + e.getMessage());
        }

        @Override
        protected final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected final void warn(BaseDownloadTask task) {

        }

        @Override
        protected final void progress(BaseDownloadTask task, int progress, int total) {
            // The multiplication uses long so that large byte counts do not overflow: 50,000,000
            // of 100,000,000 bytes gives 5,000,000,000 / 100,000,000 = 50.
            int newProgress = (int) (progress * 100L / total);
            String text = String.format("正在下载:%1$d%%", newProgress);
            notificationBuilder.setContentText(text).setProgress(total,
                    progress, false);
            // During the download, tapping the notification opens MainActivity.
            // FLAG_CANCEL_CURRENT replaces the previous PendingIntent on every update.
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
            // Uses the same id 0 as completed, so the success notification later replaces this
            // progress one.
            notificationManager.notify(0, notificationBuilder.build());
            downloadProgress = newProgress;
        }
    };

    /**
     * getPackageArchiveInfo returns null for a file it cannot parse, and that counts as a
     * mismatch.
     */
    private boolean isOwnPackage(String filePath){
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }

    /**
     * Mode 644 gives the owner read and write and everyone else read. Only an IOException from
     * starting the chmod process is caught.
     */
    private static void chmodFile(String permissionStr, String filePath){
        try{
            String[] command = {"chmod", permissionStr, filePath};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

}
