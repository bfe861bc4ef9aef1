/*
 * Response envelope whose Data is a list of Illustration records from db.
 */
package com.calretro.gs.kdyg.bean;

import com.calretro.gs.kdyg.db.Illustration;

import java.util.List;

public class MainIllustrationResult extends BaseResult<List<Illustration>> {
}
