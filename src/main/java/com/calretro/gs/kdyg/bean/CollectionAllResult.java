/*
 * Response envelope whose Data is a plain list of Collection records.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class CollectionAllResult extends BaseResult<List<Collection>> {
}
