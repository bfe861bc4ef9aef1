// Stand-in for the Sina Weibo SDK's music part of a message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
}
