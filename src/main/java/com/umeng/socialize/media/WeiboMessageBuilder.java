/*
 * Turns one share's content into a Weibo multi-message: always a text object, plus an image
 * object, plus one media object chosen from a web page, music or video. setContext must be called
 * before buildMessage whenever the bundled logo is needed, which is for a web page without an
 * image, for music, or for video. After the objects are assembled, an image thumbnail above 32 KB
 * is re-encoded as JPEG at falling quality. The private create helpers build the same objects as
 * the matching blocks of buildMessage.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.common.ResourceUtil;

import java.io.ByteArrayOutputStream;

public final class WeiboMessageBuilder extends ShareContentHolder
{
  /**
   * 32768 bytes (32 KB) is the size above which buildMessage compresses the thumbnail, and the
   * size compressThumb tries to get under.
   */
  private static final int MAX_THUMB_BYTES = 32768;
  /**
   * Used only to load the bundled sina_logo drawable as a fallback thumbnail. It stays null until
   * setContext is called.
   */
  private Context context;

  public WeiboMessageBuilder(ShareContent paramShareContent)
  {
    super(paramShareContent);
    // Adds what the base constructor skips: a UMVideo or UMusic media object is routed to the
    // video or music slot.
    if ((paramShareContent.mMedia != null) && ((paramShareContent.mMedia instanceof UMVideo)))
      setVideo((UMVideo)paramShareContent.mMedia);
    if ((paramShareContent.mMedia != null) && ((paramShareContent.mMedia instanceof UMusic)))
      setMusic((UMusic)paramShareContent.mMedia);
  }

  public final void setContext(Context paramContext)
  {
    this.context = paramContext;
  }

  public final WeiboMultiMessage buildMessage()
  {
    WeiboMultiMessage localWeiboMultiMessage = new WeiboMultiMessage();
    // A text object is attached even when the text is null.
    TextObject localTextObject = new TextObject();
    localTextObject.text = getText();
    localWeiboMultiMessage.textObject = localTextObject;
    if (getImage() != null)
    {
      ImageObject localImageObject = new ImageObject();
      // An image whose bitmap is null still puts an empty ImageObject on the message.
      if (getImage().asBitmap() != null)
        localImageObject.setImageObject(getImage().asBitmap());
      localWeiboMultiMessage.imageObject = localImageObject;
    }
    // Each media block assigns mediaObject, so when several apply the later one wins: video
    // replaces music, which replaces the web page.
    if (!TextUtils.isEmpty(getTargetUrl()))
    {
      WebpageObject localWebpageObject = new WebpageObject();
      localWebpageObject.identify = Utility.generateGUID();
      // A null or empty title falls back to a fixed default title. The music and video blocks use
      // the same rule.
      if (TextUtils.isEmpty(getTitle()))
        localWebpageObject.title = "分享视频";
      else
        localWebpageObject.title = getTitle();
      localWebpageObject.description = getText();
      // With no image, the thumbnail is the bundled logo, and this.context must be set for that
      // lookup.
      if (getImage() != null)
        localWebpageObject.setThumbImage(getImage().asBitmap());
      else
        localWebpageObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
      localWebpageObject.actionUrl = getTargetUrl();
      localWebpageObject.defaultText = getText();
      localWeiboMultiMessage.mediaObject = localWebpageObject;
    }
    if (getMusic() != null)
    {
      MusicObject localMusicObject = new MusicObject();
      localMusicObject.identify = Utility.generateGUID();
      if (TextUtils.isEmpty(getTitle()))
        localMusicObject.title = "分享视频";
      else
        localMusicObject.title = getTitle();
      localMusicObject.description = getText();
      // Music always uses the logo as its thumbnail, even when an image was shared.
      localMusicObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
      // Only the action URL comes from the shared music. The data URLs and the duration of 10 are
      // fixed values.
      localMusicObject.actionUrl = getMusic().getMediaUrl();
      localMusicObject.dataUrl = "www.umeng.com";
      localMusicObject.dataHdUrl = "www.umeng.com";
      localMusicObject.duration = 10;
      localMusicObject.defaultText = getText();
      localWeiboMultiMessage.mediaObject = localMusicObject;
    }
    if (getVideo() != null)
    {
      VideoObject localVideoObject = new VideoObject();
      localVideoObject.identify = Utility.generateGUID();
      if (TextUtils.isEmpty(getTitle()))
        localVideoObject.title = "分享视频";
      else
        localVideoObject.title = getTitle();
      localVideoObject.description = getText();
      localVideoObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
      localVideoObject.actionUrl = getVideo().getMediaUrl();
      localVideoObject.dataUrl = "www.umeng.com";
      localVideoObject.dataHdUrl = "www.umeng.com";
      localVideoObject.duration = 10;
      // Unlike the other two media blocks, the default text here is fixed rather than taken from
      // getText.
      localVideoObject.defaultText = "Vedio 默认文案";
      localWeiboMultiMessage.mediaObject = localVideoObject;
    }
    // Only the image object's thumbnail is checked. Thumbnails on media objects are passed on
    // unchanged.
    if (localWeiboMultiMessage.imageObject != null)
    {
      byte[] arrayOfByte = localWeiboMultiMessage.imageObject.thumbData;
      // For example, a 40000-byte thumbnail exceeds 32768 and is recompressed, while one of
      // exactly 32768 bytes is left as is.
      if ((arrayOfByte != null) && (arrayOfByte.length > MAX_THUMB_BYTES))
      {
        new StringBuilder("原始缩略图大小 : ").append(localWeiboMultiMessage.imageObject.thumbData.length / 1024).append(" KB.");
        localWeiboMultiMessage.imageObject.thumbData = compressThumb(arrayOfByte);
        new StringBuilder("压缩之后缩略图大小 : ").append(localWeiboMultiMessage.imageObject.thumbData.length / 1024).append(" KB.");
      }
    }
    return localWeiboMultiMessage;
  }

  private TextObject createTextObject()
  {
    TextObject localTextObject = new TextObject();
    localTextObject.text = getText();
    return localTextObject;
  }

  /**
   * Calls getImage() without a null check, so an image must be present.
   */
  private ImageObject createImageObject()
  {
    ImageObject localImageObject = new ImageObject();
    if (getImage().asBitmap() != null)
      localImageObject.setImageObject(getImage().asBitmap());
    return localImageObject;
  }

  private WebpageObject createWebpageObject()
  {
    WebpageObject localWebpageObject = new WebpageObject();
    localWebpageObject.identify = Utility.generateGUID();
    if (TextUtils.isEmpty(getTitle()))
      localWebpageObject.title = "分享视频";
    else
      localWebpageObject.title = getTitle();
    localWebpageObject.description = getText();
    if (getImage() != null)
      localWebpageObject.setThumbImage(getImage().asBitmap());
    else
      localWebpageObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
    localWebpageObject.actionUrl = getTargetUrl();
    localWebpageObject.defaultText = getText();
    return localWebpageObject;
  }

  /**
   * Needs music to be set, since it reads getMusic().getMediaUrl() directly.
   */
  private MusicObject createMusicObject()
  {
    MusicObject localMusicObject = new MusicObject();
    localMusicObject.identify = Utility.generateGUID();
    if (TextUtils.isEmpty(getTitle()))
      localMusicObject.title = "分享视频";
    else
      localMusicObject.title = getTitle();
    localMusicObject.description = getText();
    localMusicObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
    localMusicObject.actionUrl = getMusic().getMediaUrl();
    localMusicObject.dataUrl = "www.umeng.com";
    localMusicObject.dataHdUrl = "www.umeng.com";
    localMusicObject.duration = 10;
    localMusicObject.defaultText = getText();
    return localMusicObject;
  }

  /**
   * Needs video to be set, since it reads getVideo().getMediaUrl() directly.
   */
  private VideoObject createVideoObject()
  {
    VideoObject localVideoObject = new VideoObject();
    localVideoObject.identify = Utility.generateGUID();
    if (TextUtils.isEmpty(getTitle()))
      localVideoObject.title = "分享视频";
    else
      localVideoObject.title = getTitle();
    localVideoObject.description = getText();
    localVideoObject.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), ResourceUtil.getResourceId(this.context, "drawable", "sina_logo")));
    localVideoObject.actionUrl = getVideo().getMediaUrl();
    localVideoObject.dataUrl = "www.umeng.com";
    localVideoObject.dataHdUrl = "www.umeng.com";
    localVideoObject.duration = 10;
    localVideoObject.defaultText = "Vedio 默认文案";
    return localVideoObject;
  }

  private static VoiceObject createVoiceObject()
  {
    return null;
  }

  // Re-encodes the image as JPEG with falling quality until it is below 32 KB (at most 10 tries;
  // the last try is kept even when it is not).
  private static byte[] compressThumb(byte[] paramArrayOfByte)
  {
    // Null input, or input below 32 KB, is returned unchanged.
    if ((paramArrayOfByte != null) && (paramArrayOfByte.length >= MAX_THUMB_BYTES))
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      Bitmap localBitmap = BitmapFactory.decodeByteArray(paramArrayOfByte, 0, paramArrayOfByte.length);
      int i = 0;
      // i becomes 1 once an encoding fits, and j counts tries from 1 to 10.
      for (int j = 1; (i == 0) && (j <= 10); j++)
      {
        // Quality is 100 times 0.8 to the power j, truncated: j=1 gives 80, j=2 gives 64, j=3
        // gives 51.2, cut to 51, down to j=10, which gives 10.
        localBitmap.compress(Bitmap.CompressFormat.JPEG, (int)(Math.pow(0.8D, j) * 100.0D), localByteArrayOutputStream);
        // Clearing the stream after a failed try means the next size check measures one encoding
        // alone. Nothing clears it after the tenth try, so those bytes are returned.
        if (localByteArrayOutputStream.size() < MAX_THUMB_BYTES)
          i = 1;
        else if (j < 10)
          localByteArrayOutputStream.reset();
      }
      // Once the bytes are taken the decoded bitmap is no longer needed, so it is recycled.
      paramArrayOfByte = localByteArrayOutputStream.toByteArray();
      if (!localBitmap.isRecycled())
        localBitmap.recycle();
    }
    return paramArrayOfByte;
  }
}
