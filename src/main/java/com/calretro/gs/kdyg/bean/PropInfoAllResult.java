/*
 * Response envelope whose Data holds a PropInfoData page of entries.
 */
package com.calretro.gs.kdyg.bean;

public class PropInfoAllResult extends BaseResult<PropInfoData> {
}
