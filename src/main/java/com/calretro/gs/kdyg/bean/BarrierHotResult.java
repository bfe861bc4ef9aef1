/*
 * Response envelope whose Data is a plain list of BarrierCate categories.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class BarrierHotResult extends BaseResult<List<BarrierCate>> {
}
