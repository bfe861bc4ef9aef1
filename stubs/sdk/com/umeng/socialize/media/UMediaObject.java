// Stand-in for the Umeng social share SDK's media interface (no registry serves that SDK).
package com.umeng.socialize.media;

import java.util.Map;

/**
 * What the project's BaseMediaObject and ImageMediaObject implement.
 */
public interface UMediaObject {

    String getMediaUrl();

    boolean hasMediaUrl();

    MediaType getMediaType();

    Map<String, Object> getParams();

    byte[] getImageData();

    boolean isDirect();

    enum MediaType {
        IMAGE, MUSIC, VIDEO
    }
}
