// Stand-in for the Sina Weibo SDK's voice part of a message (no registry serves that SDK).
// WeiboMessageBuilder only names the type and never builds one.
package com.sina.weibo.sdk.api;

public class VoiceObject {
}
