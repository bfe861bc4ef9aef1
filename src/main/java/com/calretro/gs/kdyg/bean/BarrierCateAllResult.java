/*
 * Response envelope whose Data holds a page of BarrierCate categories.
 */
package com.calretro.gs.kdyg.bean;

public class BarrierCateAllResult extends BaseResult<BarrierCateData> {
}
