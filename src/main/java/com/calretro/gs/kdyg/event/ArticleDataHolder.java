/*
 * Immutable wrapper that carries one ArticleData value, set at construction and read back through
 * getData.
 */
package com.calretro.gs.kdyg.event;

import com.calretro.gs.kdyg.bean.ArticleData;

public final class ArticleDataHolder {
    private final ArticleData data;

    public ArticleDataHolder(ArticleData data) {
        this.data = data;
    }

    public final ArticleData getData() {
        return data;
    }
}
