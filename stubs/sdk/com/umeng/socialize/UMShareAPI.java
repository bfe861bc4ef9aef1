// Stand-in for the Umeng social share SDK's entry point (no registry serves that SDK).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * ShareAction reports its result as soon as the chooser starts, so no activity result is
     * waited for and nothing is forwarded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
