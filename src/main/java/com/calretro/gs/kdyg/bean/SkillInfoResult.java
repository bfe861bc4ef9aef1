/*
 * Response envelope whose Data holds one SkillInfo entry.
 */
package com.calretro.gs.kdyg.bean;

public class SkillInfoResult extends BaseResult<SkillInfo> {
}
