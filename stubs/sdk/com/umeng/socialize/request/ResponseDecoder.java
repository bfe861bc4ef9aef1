// Stand-in for the Umeng social share SDK's response decoder (no registry serves that SDK).
package com.umeng.socialize.request;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * HttpRequester falls back to this when a response body is not plain JSON: the body is read as
 * Base64 and its bytes as text in the given charset.
 */
public class ResponseDecoder {

    public static String decode(String body, String charset) {
        return new String(Base64.decode(body, Base64.DEFAULT), Charset.forName(charset));
    }
}
