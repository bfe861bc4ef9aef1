/*
 * Response envelope whose Data is a boxed Integer, so it may be null.
 */
package com.calretro.gs.kdyg.bean;

public class CollectionResult extends BaseResult<Integer>{
}
