/*
 * Response envelope whose Data is a plain list of SkillInfo entries.
 */
package com.calretro.gs.kdyg.bean;

import java.util.List;

public class SkillHotResult extends BaseResult<List<SkillInfo>> {
}
