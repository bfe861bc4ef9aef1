/*
 * Response envelope whose Data holds a CategoryData page of categories.
 */
package com.calretro.gs.kdyg.bean;

public class CategoryResult extends BaseResult<CategoryData> {
}
