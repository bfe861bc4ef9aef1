// Stand-in for the Sina Weibo SDK's message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

/**
 * Text, image and one media card (web page, music or video).
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
