/*
 * Response envelope whose Data holds a PetInfoData page of entries.
 */
package com.calretro.gs.kdyg.bean;

public class PetInfoAllResult extends BaseResult<PetInfoData> {
}
