/*
 * Response envelope whose Data is a plain list of PetInfo entries.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class PetHotResult extends BaseResult<List<PetInfo>> {
}
