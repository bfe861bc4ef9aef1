/*
 * Plain data holder for one row of the POST table, filled and read by PostDao. The full
 * constructor takes every column except rowId. A row read from the database therefore gets its
 * rowId through setRowId afterwards, and a new Post keeps a null rowId until
 * PostDao.updateKeyAfterInsert stores the key SQLite assigned.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "POST".
 */
public class Post {

    /** The row's own key, in the order the rows were saved; id is the article's id. */
    private Long rowId;
    private Long id;
    private String name;
    private String img;
    private String url;
    private String editContent;
    /**
     * Held as text, not as a number or date, and nothing here checks its format.
     */
    private String insertTime;
    private String modular;

    public Post() {
    }

    /**
     * Leaves rowId null, so passing this object to an insert lets the database pick the key, which
     * is then written back through setRowId.
     */
    public Post(Long id, String name, String img, String url, String editContent, String insertTime, String modular) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.editContent = editContent;
        this.insertTime = insertTime;
        this.modular = modular;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

}
