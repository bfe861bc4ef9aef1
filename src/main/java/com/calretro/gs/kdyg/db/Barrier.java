/*
 * Plain row object for the BARRIER table, read and written by BarrierDao. Its readEntity uses the
 * full constructor to create a Barrier and the no-argument constructor plus setters to refill one.
 * Every field is a boxed type so that a NULL column maps to null.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "BARRIER".
 */
public class Barrier {

    private Integer id;
    private String name;
    private String img;
    private String url;
    /**
     * A plain Integer; no related object is loaded from it.
     */
    private Integer barrierCateId;

    public Barrier() {
    }

    public Barrier(Integer id, String name, String img, String url, Integer barrierCateId) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.barrierCateId = barrierCateId;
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

    public Integer getBarrierCateId() {
        return barrierCateId;
    }

    public void setBarrierCateId(Integer barrierCateId) {
        this.barrierCateId = barrierCateId;
    }

}
