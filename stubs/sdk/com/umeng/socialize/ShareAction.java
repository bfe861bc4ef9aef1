// Stand-in for the Umeng social share SDK's share builder (no registry serves that SDK):
// it hands the share to Android's own ACTION_SEND chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        content.mTitle = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        content.mTargetUrl = targetUrl;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content.mMedia = image;
        return this;
    }

    /**
     * Text and target URL go out as the text, the title as subject and chooser title. An image
     * with a bitmap is stored through MediaStore and attached as a stream; an image known only by
     * its URL is left out. The platform only travels back to the listener: the user picks the app.
     */
    public void share() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, content.mTitle);
            intent.putExtra(Intent.EXTRA_TEXT, content.mTargetUrl == null ? content.mText : content.mText + " " + content.mTargetUrl);
            Bitmap bitmap = content.mMedia == null ? null : ((UMImage) content.mMedia).asBitmap();
            String stream = bitmap == null ? null : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, content.mTitle, content.mText);
            if (stream != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(stream));
            }
            activity.startActivity(Intent.createChooser(intent, content.mTitle));
        } catch (Exception e) {
            if (listener != null)
                listener.onError(platform, e);
            return;
        }
        // This fires as soon as the chooser opens, even if the user then backs out. Umeng's
        // ShareAction waits for the platform's answer and calls onCancel on a cancel, which this
        // stub never does.
        if (listener != null)
            listener.onResult(platform);
    }
}
