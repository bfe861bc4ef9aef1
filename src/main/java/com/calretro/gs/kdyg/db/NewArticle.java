/*
 * Plain bean for one NEW_ARTICLE row: id is the table's primary key, which NewArticleDao fills in
 * after an insert, and articleId is an ordinary column.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "NEW_ARTICLE".
 */
public class NewArticle {

    private Long id;
    private Long articleId;

    public NewArticle() {
    }

    public NewArticle(Long id, Long articleId) {
        this.id = id;
        this.articleId = articleId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

}
