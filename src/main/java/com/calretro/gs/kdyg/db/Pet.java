/*
 * Plain bean for one PET row, read and written by PetDao, plus a cates list that PetDao neither
 * reads nor writes.
 */
package com.calretro.gs.kdyg.db;

import java.util.List;

/**
 * Entity mapped to table "PET".
 */
public class Pet {

    /**
     * petNo is text, unlike the numeric id; neither field is a table key, so duplicates are
     * possible.
     */
    private String petNo;
    private Integer cateRarity;
    private Integer cateNumber;
    private String name;
    private String img;
    private String url;
    /**
     * id comes last in PET's column order as well, at ordinal 6, and is Integer, not Long.
     */
    private Integer id;

    // KEEP FIELDS - put your custom fields here
    // cate ids from PET_CATE, attached by DataRepository; not a column
    private List<Integer> cates;
    // KEEP FIELDS END

    public Pet() {
    }

    /**
     * Takes the seven column values only; cates is left null until setCates is called.
     */
    public Pet(String petNo, Integer cateRarity, Integer cateNumber, String name, String img, String url, Integer id) {
        this.petNo = petNo;
        this.cateRarity = cateRarity;
        this.cateNumber = cateNumber;
        this.name = name;
        this.img = img;
        this.url = url;
        this.id = id;
    }

    public String getPetNo() {
        return petNo;
    }

    public void setPetNo(String petNo) {
        this.petNo = petNo;
    }

    public Integer getCateRarity() {
        return cateRarity;
    }

    public void setCateRarity(Integer cateRarity) {
        this.cateRarity = cateRarity;
    }

    public Integer getCateNumber() {
        return cateNumber;
    }

    public void setCateNumber(Integer cateNumber) {
        this.cateNumber = cateNumber;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // KEEP METHODS - put your custom methods here
    public List<Integer> getCates() {
        // Returns null until setCates has been called, since no constructor sets it.
        return cates;
    }

    public void setCates(List<Integer> cates) {
        // Keeps a reference to the given list itself, without copying it.
        this.cates = cates;
    }
    // KEEP METHODS END

}
