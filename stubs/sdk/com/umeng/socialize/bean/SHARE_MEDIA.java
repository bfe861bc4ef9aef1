// Stand-in for the Umeng social share SDK's platform enum (no registry serves that SDK).
package com.umeng.socialize.bean;

/**
 * The platforms the share dialog offers.
 */
public enum SHARE_MEDIA {
    QQ, SINA, TENCENT, QZONE, WEIXIN, WEIXIN_CIRCLE
}
