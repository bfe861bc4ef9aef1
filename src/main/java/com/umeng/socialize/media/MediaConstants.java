/*
 * String keys naming an image's target URL, its local path, its remote path and an audio URL.
 */
package com.umeng.socialize.media;

public final class MediaConstants
{
  public static final String imageTargetUrl = "image_target_url";
  public static final String imagePathLocal = "image_path_local";
  public static final String imagePathUrl = "image_path_url";
  public static final String audioUrl = "audio_url";
}
