/*
 * One search-result cell. The constructor fixes id, name, url and img. typeName, propsEffect and
 * skillId are filled later through setters and stay null or 0 if nobody sets them.
 */
package com.calretro.gs.kdyg.bean;

/**
 * One search-result cell (pet, prop or skill). Only prop items get a type name, effect and skill
 * id.
 */
public class IllustrationItem {
    private int id;
    private String name;
    private String url;
    private String img;
    private String typeName;
    private String propsEffect;
    /**
     * Reads as 0 unless setSkillId is called, and a caller can't tell that apart from a real id of
     * 0.
     */
    private int skillId;

    public IllustrationItem(int id, String name, String url, String img) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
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

    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }
}
