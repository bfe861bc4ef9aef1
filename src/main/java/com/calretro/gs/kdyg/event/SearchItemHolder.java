package com.calretro.gs.kdyg.event;

import com.calretro.gs.kdyg.bean.SearchItem;

/**
 * Immutable pair of a search item and an int position, both set once at construction and read back
 * through the getters.
 */
public final class SearchItemHolder {
    private final SearchItem item;
    private final int position;

    public SearchItemHolder(SearchItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public final SearchItem getItem() {
        return item;
    }

    public final int getPosition() {
        return position;
    }
}
