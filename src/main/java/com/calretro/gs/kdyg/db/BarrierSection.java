/*
 * Row object for BARRIER_SECTION with a nullable id, name and img. BarrierSectionDao uses the full
 * constructor when it reads a row and the setters when it refills one.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "BARRIER_SECTION".
 */
public class BarrierSection {

    /**
     * Boxed so that a NULL ID column reads back as null, not 0.
     */
    private Integer id;
    private String name;
    private String img;

    public BarrierSection() {
    }

    public BarrierSection(Integer id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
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

}
