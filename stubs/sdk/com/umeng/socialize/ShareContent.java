// Stand-in for the Umeng social share SDK's share content holder (no registry serves that SDK).
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;

/**
 * What one share carries; ShareAction fills it.
 */
public class ShareContent {
    public String mText;
    public String mTitle;
    public String mTargetUrl;
    public UMediaObject mMedia;
}
