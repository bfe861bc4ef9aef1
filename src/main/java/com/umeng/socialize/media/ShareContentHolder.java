/*
 * Carries the text, title, target URL and media of one share, taken from a ShareContent, behind
 * getters for builders to read. Only an image is taken from the content's media here. Music and
 * video stay null until a subclass or caller sets them.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class ShareContentHolder
{
  private String text;
  private String title;
  private UMImage image;
  private String targetUrl;
  private UMusic music;
  private UMVideo video;

  public ShareContentHolder(ShareContent paramShareContent)
  {
    this.text = paramShareContent.mText;
    this.title = paramShareContent.mTitle;
    this.targetUrl = paramShareContent.mTargetUrl;
    // Media of any other type, or no media at all, leaves image null.
    if ((paramShareContent.mMedia != null) && ((paramShareContent.mMedia instanceof UMImage)))
      this.image = ((UMImage)paramShareContent.mMedia);
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public final String getTitle()
  {
    return this.title;
  }

  /**
   * Text and image have private setters, so outside code can set them only through the
   * constructor.
   */
  private void setText(String paramString)
  {
    this.text = paramString;
  }

  public final String getText()
  {
    return this.text;
  }

  private void setImage(UMImage paramUMImage)
  {
    this.image = paramUMImage;
  }

  public final UMImage getImage()
  {
    return this.image;
  }

  public final void setTargetUrl(String paramString)
  {
    this.targetUrl = paramString;
  }

  public final String getTargetUrl()
  {
    return this.targetUrl;
  }

  public final void setMusic(UMusic paramUMusic)
  {
    this.music = paramUMusic;
  }

  public final UMusic getMusic()
  {
    return this.music;
  }

  public final void setVideo(UMVideo paramUMVideo)
  {
    this.video = paramUMVideo;
  }

  public final UMVideo getVideo()
  {
    return this.video;
  }
}
