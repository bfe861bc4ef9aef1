/*
 * Response envelope whose Data holds a SearchData result set.
 */
package com.calretro.gs.kdyg.bean;

public class SearchResult extends BaseResult<SearchData> {
}
