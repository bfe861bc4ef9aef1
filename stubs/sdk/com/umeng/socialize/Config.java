// Stand-in for the Umeng social share SDK's global settings (no registry serves that SDK).
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    /**
     * The loading dialog the screens hand to the share SDK. The stand-in shares at once, so it is
     * kept but never shown.
     */
    public static Dialog dialog;
}
