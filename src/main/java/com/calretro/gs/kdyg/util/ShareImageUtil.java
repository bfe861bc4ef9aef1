/*
 * Builds the image to attach to a share. It prefers the encoded bytes already held in the image
 * pipeline's disk caches, falls back to the URL, and uses the launcher icon when no URL is given.
 * For SINA the bytes are shrunk toward 32 KB, and an image that is still missing or over 32768
 * bytes is replaced with the launcher icon.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import com.calretro.gs.kdyg.R;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

public final class ShareImageUtil {

	private Context context;

	public ShareImageUtil(Context context) {
		this.context = context;
	}

	/**
	 * 构建分享的图片
	 */
	public final UMImage buildShareMedia(String imgUrl, SHARE_MEDIA platform) {
		if (!TextUtils.isEmpty(imgUrl)) {
			byte[] bytes = fetchCachedImage(imgUrl);
			UMImage image;
			// Null or empty bytes mean the image is not cached, so the URL itself is handed over.
			if (bytes != null && bytes.length > 0) {
				if (platform == SHARE_MEDIA.SINA) {
					image = new UMImage(context, compressImage(bytes));
				} else {
					image = new UMImage(context, bytes);
				}
			} else {
				image = new UMImage(context, imgUrl);
			}
			if (platform == SHARE_MEDIA.SINA
					&& (image.toByte() == null || image.toByte().length > 32768)) {
				image = new UMImage(context,
						BitmapFactory.decodeResource(context.getResources(),
								R.mipmap.ic_launcher));
			}
			return image;
		} else {
			return new UMImage(context,
					BitmapFactory.decodeResource(context.getResources(),
							R.mipmap.ic_launcher));
		}
	}

	/**
	 * 从缓存中获取图片字节码
	 */
	private static byte[] fetchCachedImage(String imgUrl) {
		byte[] bytes = null;
		if (!TextUtils.isEmpty(imgUrl)) {
			ImageRequest request = ImageRequest
					.fromUri(Uri.parse(imgUrl));
			CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request);
			try {
				// The main cache is tried before the small-image cache, and the first hit wins.
				if (ImagePipelineFactory.getInstance().getMainFileCache()
						.hasKey(cacheKey)) {
					bytes = ImagePipelineFactory
							.getInstance().getMainFileCache()
							.getResource(cacheKey).read();
				} else if (ImagePipelineFactory.getInstance().getSmallImageFileCache()
						.hasKey(cacheKey)) {
					bytes = ImagePipelineFactory
							.getInstance().getSmallImageFileCache()
							.getResource(cacheKey).read();
				}
			} catch (Exception e) {
				// Any read failure is printed and leaves bytes null, which the caller treats like
				// a cache miss.
				e.printStackTrace();
			}
		}
		return bytes;
	}

	/**
	 * 将图片数据压缩到 32kb 以内
	 */
	private static byte[] compressImage(byte[] bytes) {
		Bitmap bitmap;
		byte[] targetBytes = null;
		try {
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);

			int realContentBytesLength = baos.toByteArray().length;
			int suitContentBytesLength = 32 * 1024;
			// Size scales with area, so the side ratio is a square root: 131072 bytes gives
			// 32768/131072 = 0.25, whose square root 0.5 halves the width and height.
			float ratio = ((float) suitContentBytesLength)
					/ realContentBytesLength;
			ratio = (float) Math.sqrt(ratio);

			Matrix matrix = new Matrix();
			matrix.setScale(ratio, ratio);

			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);

			baos.reset();//reset
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);//调用压缩的函数

			// While the result is still too large, each pass shrinks both sides to 90%, about 81%
			// of the area, and re-encodes at quality 85.
			while (baos.toByteArray().length > 32 * 1024) {
				System.out.println(baos.toByteArray().length);
				matrix.setScale(0.9f, 0.9f);//每次缩小10%
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);//重新bitmap
				baos.reset();//将baos清空
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
			}

			targetBytes = baos.toByteArray();
		} catch (Throwable e) {
			// Any failure, including a bitmap that cannot be decoded, is printed and returns null.
			e.printStackTrace();
		}
		return targetBytes;
	}
}
