// Stand-in for the Sina Weibo SDK's image part of a message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * The image travels as thumbData, which WeiboMessageBuilder shrinks when it is over 32 KB.
 */
public class ImageObject extends BaseMediaObject {

    /**
     * This stub stores the bitmap in thumbData; the SDK's ImageObject keeps it in its own
     * imageData field.
     */
    public void setImageObject(Bitmap bitmap) {
        setThumbImage(bitmap);
    }
}
