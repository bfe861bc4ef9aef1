/*
 * Row object for the COLLECT table, holding one saved entry: the entry's own key, a module label,
 * the id of the collected content with its image, name, URL and time, and when it was collected.
 * Every field is boxed or a String, so every column may be NULL. CollectDao uses the full
 * constructor to read a row and the setters to refill one. Times are kept as strings, so their
 * format and order are whatever callers store.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "COLLECT".
 */
public class Collect {

    /**
     * Null before the insert; CollectDao then sets it to the row id.
     */
    private Long id;
    private String collectModular;
    /**
     * Kept apart from id, and the table declares no unique constraint on it, so several rows may
     * share one contentId.
     */
    private Long contentId;
    private String contentImg;
    private String contentName;
    private String contentUrl;
    private String contentTime;
    private String collectTime;

    public Collect() {
    }

    public Collect(Long id, String collectModular, Long contentId, String contentImg, String contentName, String contentUrl, String contentTime, String collectTime) {
        this.id = id;
        this.collectModular = collectModular;
        this.contentId = contentId;
        this.contentImg = contentImg;
        this.contentName = contentName;
        this.contentUrl = contentUrl;
        this.contentTime = contentTime;
        this.collectTime = collectTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCollectModular() {
        return collectModular;
    }

    public void setCollectModular(String collectModular) {
        this.collectModular = collectModular;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentTime() {
        return contentTime;
    }

    public void setContentTime(String contentTime) {
        this.contentTime = contentTime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

}
