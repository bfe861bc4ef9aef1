// Stand-in for the Sina Weibo SDK's video part of a message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
}
