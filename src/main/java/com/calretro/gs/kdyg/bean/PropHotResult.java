/*
 * Response envelope whose Data is a plain list of PropInfo entries.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class PropHotResult extends BaseResult<List<PropInfo>> {
}
