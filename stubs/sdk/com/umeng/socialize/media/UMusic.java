// Stand-in for the Umeng social share SDK's music media (no registry serves that SDK).
package com.umeng.socialize.media;

import java.util.HashMap;
import java.util.Map;

/**
 * A music known by its URL (getMediaUrl); it carries no image data.
 */
public class UMusic extends BaseMediaObject {

    @Override
    public MediaType getMediaType() {
        return MediaType.MUSIC;
    }

    @Override
    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    @Override
    public byte[] getImageData() {
        return null;
    }

    @Override
    public boolean isDirect() {
        return false;
    }
}
