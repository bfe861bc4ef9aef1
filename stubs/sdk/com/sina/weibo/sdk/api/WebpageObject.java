// Stand-in for the Sina Weibo SDK's web page part of a message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
