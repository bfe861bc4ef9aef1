// Stand-in for the Umeng social share SDK's image media (no registry serves that SDK).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.socialize.net.base.RequestKeys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * An image given as a URL, a file, encoded bytes or a bitmap. Only local images have a bitmap and
 * bytes; a URL image is not downloaded here.
 */
public class UMImage extends BaseMediaObject {

    private Bitmap bitmap;
    private byte[] data;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        this.bitmap = BitmapFactory.decodeFile(file.getPath());
    }

    public UMImage(Context context, byte[] data) {
        this.data = data;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        if (bitmap == null && data != null)
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }

    /**
     * The encoded image: the bytes given, or the bitmap as PNG; null for a URL image.
     */
    public byte[] toByte() {
        if (data == null && bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            data = out.toByteArray();
        }
        return data;
    }

    @Override
    public byte[] getImageData() {
        return toByte();
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        if (hasMediaUrl()) {
            params.put(RequestKeys.KEY_MEDIA_URL, getMediaUrl());
            params.put(RequestKeys.KEY_MEDIA_TYPE, getMediaType());
        }
        return params;
    }

    @Override
    public boolean isDirect() {
        return !hasMediaUrl();
    }
}
