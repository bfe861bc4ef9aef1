/*
 * Wraps one UMImage built from a URL string or a File and reports itself as an IMAGE media object.
 * Its request parameters carry the URL and the type only when a URL is present.
 */
package com.umeng.socialize.media;

import android.content.Context;

import com.umeng.socialize.net.base.RequestKeys;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ImageMediaObject extends BaseMediaObject
{
  public UMImage thumb;
  public UMImage image;

  private ImageMediaObject(Context paramContext, String paramString)
  {
    super(paramString);
    this.image = new UMImage(paramContext, paramString);
  }

  /**
   * Leaves mediaUrl at its default, so hasMediaUrl is false and getParams returns an empty map for
   * images made this way.
   */
  private ImageMediaObject(Context paramContext, File paramFile)
  {
    this.image = new UMImage(paramContext, paramFile);
  }

  @Override
  public final UMediaObject.MediaType getMediaType()
  {
    return UMediaObject.MediaType.IMAGE;
  }

  @Override
  public final Map<String, Object> getParams()
  {
    // Both keys are added together or not at all, so the map has either two entries or none.
    Map<String, Object> localHashMap = new HashMap<>();
    if (hasMediaUrl())
    {
      localHashMap.put(RequestKeys.KEY_MEDIA_URL, this.mediaUrl);
      localHashMap.put(RequestKeys.KEY_MEDIA_TYPE, UMediaObject.MediaType.IMAGE);
    }
    return localHashMap;
  }

  private void setThumb(UMImage paramUMImage)
  {
    this.thumb = paramUMImage;
  }

  @Override
  public final byte[] getImageData()
  {
    byte[] arrayOfByte = null;
    // The bytes come from image, whether or not a thumb was set.
    if (this.image != null)
      arrayOfByte = this.image.getImageData();
    return arrayOfByte;
  }

  private UMImage getThumb()
  {
    return this.thumb;
  }

  @Override
  public final boolean isDirect()
  {
    return true;
  }

  @Override
  public final String toString()
  {
    return "UMEmoji [" + this.thumb + "]";
  }
}
