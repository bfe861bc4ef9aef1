/*
 * Keeps small settings in the private CommonPrefs SharedPreferences file: stored version numbers
 * per data set, with a key per navigation type, plus counters, a timestamp and flags. Every getter
 * falls back to 0 or false when its key has never been written. Every setter commits through
 * apply, so readers see the new value at once while the disk write happens in the background.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs {

    /**
     * Instances opened on the same file name share the same data.
     */
    private SharedPreferences prefs;

    public SettingsPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    //萌宠版本相关
    public final int getPetVersion() {
        // 0 doubles as the answer for a value never stored, so callers cannot tell a saved 0 from
        // a missing one.
        return prefs.getInt("pet_version", 0);
    }

    public final void setPetVersion(int version) {
        prefs.edit().putInt("pet_version", version).apply();
    }

    /**
     * Each category version has its own key, so updating one leaves the others and the pet version
     * untouched.
     */
    private int getPetLevelCategoryVersion() {
        return prefs.getInt("pet_level_category_version", 0);
    }

    private void setPetLevelCategoryVersion(int version) {
        prefs.edit().putInt("pet_level_category_version", version).apply();
    }

    private int getPetRarityCategoryVersion() {
        return prefs.getInt("pet_rarity_category_version", 0);
    }

    private void setPetRarityCategoryVersion(int version) {
        prefs.edit().putInt("pet_rarity_category_version", version).apply();
    }

    private int getPetNumCategoryVersion() {
        return prefs.getInt("pet_num_category_version", 0);
    }

    private void setPetNumCategoryVersion(int version) {
        prefs.edit().putInt("pet_num_category_version", version).apply();
    }

    //点数相关
    public final int getPropVersion() {
        return prefs.getInt("prop_version", 0);
    }

    public final void setPropVersion(int version) {
        prefs.edit().putInt("prop_version", version).apply();
    }

    private int getPropTypeCategoryVersion() {
        return prefs.getInt("prop_type_category_version", 0);
    }

    private void setPropTypeCategoryVersion(int version) {
        prefs.edit().putInt("prop_type_category_version", version).apply();
    }

    //技能相关
    public final int getSkillVersion() {
        return prefs.getInt("skill_version", 0);
    }

    public final void setSkillVersion(int version) {
        prefs.edit().putInt("skill_version", version).apply();
    }

    private void setSkillPropCategoryVersion(int version) {
        prefs.edit().putInt("skill_prop_category_version", version).apply();
    }

    private int getSkillPropCategoryVersion() {
        return prefs.getInt("skill_prop_category_version", 0);
    }

    private void setSkillTypeCategoryVersion(int version) {
        prefs.edit().putInt("skill_type_category_version", version).apply();
    }

    private int getSkillTypeCategoryVersion() {
        return prefs.getInt("skill_type_category_version", 0);
    }

    public final int getBarrierVersion() {
        return prefs.getInt("barrier_version", 0);
    }

    public final void setBarrierVersion(int version) {
        prefs.edit().putInt("barrier_version", version).apply();
    }

    //导航相关
    public final int getNavigationVersion(int type) {
        // Each navigation type has its own key, e.g. type 3 uses "navigation_version_3". Types never
        // written read as 0.
        return prefs.getInt("navigation_version" + "_" + type, 0);
    }

    /**
     * Must build the same composed key as getNavigationVersion, or a write would not be read back.
     */
    public final void setNavigationVersion(int type, int version) {
        prefs.edit().putInt("navigation_version" + "_" + type, version).apply();
    }

    private int getOpenCount() {
        return prefs.getInt("open_count", 0);
    }

    private void setOpenCount(int count) {
        // Stores the count as given; nothing here increments it, so callers read it, add to it and
        // write it back.
        prefs.edit().putInt("open_count", count).apply();
    }

    private long getCancelTime() {
        // A long with default 0, the only value here that is neither an int nor a boolean.
        return prefs.getLong("cancel_time", 0);
    }

    private void setCancelTime(long time) {
        prefs.edit().putLong("cancel_time", time).apply();
    }

    private boolean isPraise() {
        return prefs.getBoolean("is_praise", false);
    }

    private void setPraise(boolean isPraise) {
        prefs.edit().putBoolean("is_praise", isPraise).apply();
    }

    //天气版本
    public final int getWeatherVersion() {
        return prefs.getInt("weather_version", 0);
    }

    public final void setWeatherVersion(int version) {
        prefs.edit().putInt("weather_version", version).apply();
    }

    //是否联机
    public final boolean isOnline() {
        // This key is camel case while the others use underscores; the exact spelling must stay
        // unchanged for stored values to be found.
        return prefs.getBoolean("isOnline", false);
    }

    public final void setOnline(boolean isOnline) {
        prefs.edit().putBoolean("isOnline", isOnline).apply();
    }
}
