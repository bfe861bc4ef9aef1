/*
 * Matching ids for one kind of item, plus the count of matches.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class SearchItem {
    public List<Integer> Id;
    public int TotalCount;
}
