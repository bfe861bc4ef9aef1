/*
 * Names the page and event identifiers sent to MobclickAgent and wraps its calls. Page helpers
 * mark a named page's start and end, optionally together with the context's session resume or
 * pause. trackEvent sends an event carrying a single Type attribute. The constants are the literal
 * ids reported, so changing a value changes what is recorded.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计辅助类
 */
public final class AnalyticsHelper {

	/**
	 * These are plain strings, not an enum, so callers may also pass any other name.
	 */
	public static final String PAGE_NATURE = "page_nature";
	public static final String HOMEPAGE_GUIDES = "homepage_guides";
	public static final String PAGE_NEWPOPTEACHING = "page_newpopteaching";
	public static final String PAGE_PETCAPTURE = "page_petcapture";
	public static final String PAGE_ADVANCEDTUTORIAL = "page_advancedtutorial";
	public static final String PAGE_TOPLIST = "page_toplist";
	public static final String PAGE_PETCOOPERATE = "page_petcooperate";
	public static final String HOMEPAGE_MORE = "homepage_more";
	public static final String PAGE_PICTURECOLLECTION = "page_picturecollection";
	public static final String PAGE_PICTURECOLLECTION_PETS = "page_picturecollection_pets";
	public static final String PAGE_PICTURECOLLECTION_SKILLS = "page_picturecollection_skills";
	public static final String PAGE_PICTURECOLLECTION_POINTS = "page_picturecollection_points";
	public static final String PAGE_GUIDESCOLLECTION = "page_guidescollection";
	public static final String PAGE_GIFT = "page_gift";
	public static final String PICTURES_COLLECTION = "pictures_collection";
	public static final String
			PICTURES_COLLECTION_PETS = "pictures_collection_pets";
	/**
	 * Holds the same string as PICTURES_COLLECTION_PETS, so both constants report one and the same
	 * event id.
	 */
	public static final String PICTURES_COLLECTION_PETS_LEGACY = "pictures_collection_pets";
	public static final String PICTURES_COLLECTION_POINTS = "pictures_collection_points";
	public static final String APP_SHARE_DETAIL = "app_share_detail";
	public static final String APP_SHARE_DETAIL_LEGACY = "app_share_detail";
	/**
	 * The space inside the value is part of the id that gets reported.
	 */
	public static final String KDGL_CLEAR_CACHE = "kdgl_clear the cache";
	public static final String KDGL_QQ_GROUP = "kdgl_qq group";
	public static final String KDGL_QQ_GROUP_LEGACY = "kdgl_qq group";
	public static final String KDGL_FEEDBACK = "kdgl_feedback";
	public static final String PAGE_SEARCH = "page_search";
	public static final String PAGE_SEARCH_HOMEPAGE_PICTURE = "page_search_homepage_picture";
	public static final String PAGE_SEARCH_HOMEPAGE_GUIDES = "page_search_homepage_guides";
	public static final String PAGE_SEARCH_PETS = "page_search_pets";
	public static final String PAGE_SEARCH_SKILLS = "page_search_skills";
	public static final String PAGE_SEARCH_PROPS = "page_search_props";
	public static final String HOMEPAGE_PICTURES = "homepage_pictures";
	public static final String PAGE_ARTICLES = "page_articles";
	public static final String PAGE_NEWS = "page_news";
	public static final String PAGE_PETS = "page_pets";
	public static final String PAGE_SKILLS = "page_skills";
	public static final String PAGE_PROPS = "page_props";
	public static final String PAGE_POINTS = "page_points";
	public static final String PAGE_CHARACTER = "page_character";
	public static final String PAGE_SANDBAGS = "page_sandbags";
	public static final String PAGE_WEATHER = "page_weather";

	/**
	 * The end variant mirrors this pairing: onPageEnd(name) with onPause(context) against onPageStart(name) with
	 * onResume(context). Use the same name for both calls.
	 */
	private static void startPageWithResume(Context context, String name) {
		MobclickAgent.onPageStart(name);
		MobclickAgent.onResume(context);
	}

	private static void endPageWithPause(Context context, String name) {
		MobclickAgent.onPageEnd(name);
		MobclickAgent.onPause(context);
	}

	private static void startPage(String name) {
		// Marks the page only; unlike startPageWithResume, no session resume is reported with it.
		MobclickAgent.onPageStart(name);
	}

	private static void endPage(String name) {
		// Closes only the named page; the session pause is left to callers such as
		// BaseActivity.onPause.
		MobclickAgent.onPageEnd(name);
	}

	private static void reportEvent(Context context, String event) {
		// Sends a bare event with no attributes; trackEvent is the variant that adds a Type
		// attribute.
		MobclickAgent.onEvent(context, event);
	}


	public static void trackEvent(Context context, String eventType, String fromType) {
		// A fresh map per call holds one entry; for example, trackEvent(ctx, PAGE_SEARCH, "home")
		// sends event page_search with Type=home. A null fromType is stored as a null value.
		HashMap<String, String> map = new HashMap<>();
		map.put("Type", fromType);
		MobclickAgent.onEvent(context, eventType, map);
	}
}
