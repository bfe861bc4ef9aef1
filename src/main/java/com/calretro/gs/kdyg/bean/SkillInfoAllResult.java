/*
 * Response envelope whose Data holds a SkillInfoData page of entries.
 */
package com.calretro.gs.kdyg.bean;

public class SkillInfoAllResult extends BaseResult<SkillInfoData> {
}
