/*
 * Response envelope whose Data holds an ArticleData page of articles.
 */
package com.calretro.gs.kdyg.bean;

public class ArticleResult extends BaseResult<ArticleData> {
}
