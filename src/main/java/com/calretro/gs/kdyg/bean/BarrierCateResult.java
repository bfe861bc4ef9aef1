/*
 * Response envelope whose Data holds one BarrierCate category.
 */
package com.calretro.gs.kdyg.bean;

public class BarrierCateResult extends BaseResult<BarrierCate> {
}
