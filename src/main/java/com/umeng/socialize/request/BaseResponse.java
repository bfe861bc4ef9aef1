/*
 * Base for response types. HttpRequester builds each one by reflection, through a public
 * constructor that takes the parsed JSONObject.
 */
package com.umeng.socialize.request;

import org.json.JSONObject;

public abstract class BaseResponse{
    public static final class Status {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        private static final int[] VALUES = {FIRST, SECOND};

        private static int[] values() {
            return VALUES.clone();
        }
    }
    public BaseResponse(JSONObject jsonObject) {
    }
}
