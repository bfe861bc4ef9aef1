/*
 * Plain bean for one NAVIGATION row that NavigationDao fills from a cursor and writes back; every
 * field may be null.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "NAVIGATION".
 */
public class Navigation {

    /**
     * id is Long but is an ordinary column, not a table key; NavigationDao binds and reads it as a
     * 64-bit integer.
     */
    private Long id;
    private String name;
    private String img;
    /**
     * type is kept as Integer, so a NULL TYPE column reads back as null rather than 0.
     */
    private Integer type;
    private String url;
    private String modular;

    public Navigation() {
    }

    public Navigation(Long id, String name, String img, Integer type, String url, String modular) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.type = type;
        this.url = url;
        this.modular = modular;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

}
