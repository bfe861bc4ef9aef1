/*
 * Plain holder of six nullable values with no logic beyond getters and setters, so any field may
 * be null, including id. The full constructor takes them in the order serieId, classifyId, id,
 * name, img, url, and callers that pass values by position must keep that order.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "SKILL".
 */
public class Skill {

    private Integer serieId;
    private Integer classifyId;
    /**
     * An Integer rather than a Long, so ids outside the 32-bit range cannot be held.
     */
    private Integer id;
    private String name;
    private String img;
    private String url;

    public Skill() {
    }

    public Skill(Integer serieId, Integer classifyId, Integer id, String name, String img, String url) {
        this.serieId = serieId;
        this.classifyId = classifyId;
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
    }

    public Integer getSerieId() {
        return serieId;
    }

    public void setSerieId(Integer serieId) {
        this.serieId = serieId;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
