/*
 * Response envelope whose Data is a boxed Boolean, so it may be null.
 */
package com.calretro.gs.kdyg.bean;

public class BooleanResult extends BaseResult<Boolean> {
}
