// Stand-in for the Umeng social share SDK's resource lookup (no registry serves that SDK).
package com.umeng.socialize.common;

import android.content.Context;

public class ResourceUtil {

    /**
     * The id of the app's resource of that type and name, 0 when there is none.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
