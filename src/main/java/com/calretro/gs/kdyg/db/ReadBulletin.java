/*
 * Holds one READ_BULLETIN row: a nullable key id, which ReadBulletinDao sets after insert, and the
 * bulletinId it stores, both as Long.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "READ_BULLETIN".
 */
public class ReadBulletin {

    private Long id;
    private Long bulletinId;

    public ReadBulletin() {
    }

    public ReadBulletin(Long id, Long bulletinId) {
        this.id = id;
        this.bulletinId = bulletinId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBulletinId() {
        return bulletinId;
    }

    public void setBulletinId(Long bulletinId) {
        this.bulletinId = bulletinId;
    }

}
