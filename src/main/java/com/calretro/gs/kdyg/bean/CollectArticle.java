/*
 * Groups Collect records under a title; the list starts as an empty ArrayList, not null.
 */
package com.calretro.gs.kdyg.bean;

import com.calretro.gs.kdyg.db.Collect;

import java.util.ArrayList;
import java.util.List;

public class CollectArticle {
    public String title;
    public List<Collect> collects = new ArrayList<>();
}
