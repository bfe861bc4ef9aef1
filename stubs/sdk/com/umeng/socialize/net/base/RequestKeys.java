// Stand-in for the Umeng social share SDK's request parameter names (no registry serves that SDK).
package com.umeng.socialize.net.base;

public class RequestKeys {
    public static final String KEY_MEDIA_URL = "media_url";
    public static final String KEY_MEDIA_TYPE = "media_type";
}
