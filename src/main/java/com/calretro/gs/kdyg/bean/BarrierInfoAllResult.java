/*
 * Response envelope whose Data holds a page of BarrierInfo levels.
 */
package com.calretro.gs.kdyg.bean;

public class BarrierInfoAllResult extends BaseResult<BarrierInfoData> {
}
