/*
 * Response envelope whose Data is a boxed Boolean for a clear call.
 */
package com.calretro.gs.kdyg.bean;

public class CollectionClearResult extends BaseResult<Boolean> {
}
