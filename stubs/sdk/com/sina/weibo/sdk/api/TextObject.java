// Stand-in for the Sina Weibo SDK's text part of a message (no registry serves that SDK).
package com.sina.weibo.sdk.api;

/**
 * The SDK's TextObject extends BaseMediaObject; this stub does not.
 */
public class TextObject {
    public String text;
}
