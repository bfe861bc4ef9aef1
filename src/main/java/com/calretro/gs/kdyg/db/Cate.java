/*
 * Row object for the CATE table, whose Long id is the primary key. CateDao copies the SQLite row
 * id into it after an insert and reads it back as the key; the other fields are boxed so that NULL
 * columns stay null.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "CATE".
 */
public class Cate {

    /**
     * Stays null before the insert unless it was set beforehand.
     */
    private Long id;
    private String name;
    private Integer status;
    private Integer cateId;
    private String cateName;

    public Cate() {
    }

    public Cate(Long id, String name, Integer status, Integer cateId, String cateName) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.cateId = cateId;
        this.cateName = cateName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

}
