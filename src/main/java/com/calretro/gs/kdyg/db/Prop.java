/*
 * Plain data holder for one row of the PROP table, filled and read by PropDao. No field is a key
 * for that table: id and skillId are ordinary nullable integers. PropDao never writes anything
 * back into a Prop after inserting it, so a Prop object cannot be matched to its row by key.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "PROP".
 */
public class Prop {

    private Integer typeId;
    private String typeName;
    private String propsEffect;
    private Integer id;
    private String name;
    private String img;
    private String url;
    private Integer skillId;

    public Prop() {
    }

    /**
     * Argument order follows the column order of PROP, typeId first and skillId last.
     * PropDao.readEntity relies on this when it passes cursor values in by position.
     */
    public Prop(Integer typeId, String typeName, String propsEffect, Integer id, String name, String img, String url, Integer skillId) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.propsEffect = propsEffect;
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.skillId = skillId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPropsEffect() {
        return propsEffect;
    }

    public void setPropsEffect(String propsEffect) {
        this.propsEffect = propsEffect;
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

    public Integer getSkillId() {
        return skillId;
    }

    public void setSkillId(Integer skillId) {
        this.skillId = skillId;
    }

}
