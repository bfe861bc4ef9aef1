/*
 * Holds one SEARCH row: a nullable key id assigned by SearchDao after insert, the key text and an
 * Integer type. Nothing here limits which type values are allowed.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "SEARCH".
 */
public class Search {

    private Long id;
    private String key;
    private Integer type;

    public Search() {
    }

    public Search(Long id, String key, Integer type) {
        this.id = id;
        this.key = key;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
