/*
 * Plain bean for one ILLUSTRATION row: IllustrationDao fills it from a cursor and writes it back,
 * and fastjson fills it from server JSON.
 */
package com.calretro.gs.kdyg.db;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Entity mapped to table "ILLUSTRATION".
 * Also a fastjson bean: the server's PascalCase keys are mapped with @JSONField.
 */
public class Illustration {

    /**
     * id is an ordinary column, not a table key, so nothing stops two rows from sharing a value.
     */
    @JSONField(name = "Id")
    private Integer id;
    @JSONField(name = "Name")
    private String name;
    @JSONField(name = "Img")
    private String img;
    @JSONField(name = "Url")
    private String url;
    private String modular;

    public Illustration() {
    }

    /**
     * Any argument may be null; IllustrationDao passes null for each NULL column.
     */
    public Illustration(Integer id, String name, String img, String url, String modular) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.modular = modular;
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

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

}
