/*
 * Response envelope whose Data holds one BarrierInfo level.
 */
package com.calretro.gs.kdyg.bean;

public class BarrierInfoResult extends BaseResult<BarrierInfo> {
}
