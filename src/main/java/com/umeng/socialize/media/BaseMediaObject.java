/*
 * Holds the URL and the QZone and QQ text fields shared by the media types, with a constructor
 * that restores four of the strings from a Parcel. Subclasses call hasMediaUrl before putting the
 * URL into request parameters.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

public abstract class BaseMediaObject
  implements UMediaObject
{
  /**
   * Starts null, unlike the string fields below, which start empty.
   */
  public String title = null;
  protected String mediaUrl = "";
  protected String qzoneTitle = "";
  protected String qzoneThumb = "";
  protected String description = "";
  protected String qqTitle = "";
  protected String qqThumb = "";
  protected int mediaType = 0;

  public BaseMediaObject()
  {
  }

  /**
   * Reads mediaUrl, qzoneTitle, qzoneThumb and description in that order, which must match the
   * order they were written. A null parcel leaves the defaults.
   */
  protected BaseMediaObject(Parcel paramParcel)
  {
    if (paramParcel != null)
    {
      this.mediaUrl = paramParcel.readString();
      this.qzoneTitle = paramParcel.readString();
      this.qzoneThumb = paramParcel.readString();
      this.description = paramParcel.readString();
    }
  }

  public BaseMediaObject(String paramString)
  {
    this.mediaUrl = paramString;
  }

  @Override
  public final String getMediaUrl()
  {
    return this.mediaUrl;
  }

  private void setMediaUrl(String paramString)
  {
    this.mediaUrl = paramString;
  }

  @Override
  public final boolean hasMediaUrl()
  {
    // False for both a null URL and an empty one.
    return !TextUtils.isEmpty(this.mediaUrl);
  }

  public String getQzoneTitle()
  {
    return this.qzoneTitle;
  }

  public void setQzoneTitle(String paramString)
  {
    this.qzoneTitle = paramString;
  }

  public final String getQzoneThumb()
  {
    return this.qzoneThumb;
  }

  private void setQzoneThumb(String paramString)
  {
    this.qzoneThumb = paramString;
  }

  public void setDescription(String paramString)
  {
    this.description = paramString;
  }

  public final String getDescription()
  {
    return this.description;
  }

  @Override
  public String toString()
  {
    return "BaseMediaObject [media_url=" + this.mediaUrl + ", qzone_title=" + this.qzoneTitle + ", qzone_thumb=" + this.qzoneThumb + "]";
  }
}
