/*
 * Response envelope whose Data holds one PropInfo entry.
 */
package com.calretro.gs.kdyg.bean;

public class PropInfoResult extends BaseResult<PropInfo> {
}
