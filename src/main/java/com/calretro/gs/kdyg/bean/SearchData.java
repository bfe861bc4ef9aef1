/*
 * Search body: id matches for pets, props and skills, plus an article page.
 */
package com.calretro.gs.kdyg.bean;

public class SearchData {
    public SearchItem Pet;
    public SearchItem Prop;
    public SearchItem Skill;

    public ArticleData Article;
}
