/*
 * Holds one WEATHER row as four nullable fields, id, name, img and url. WeatherDao builds new
 * instances through the four-argument constructor and refills existing ones through the setters.
 */
package com.calretro.gs.kdyg.db;

/**
 * Entity mapped to table "WEATHER".
 */
public class Weather {

    private Integer id;
    private String name;
    private String img;
    private String url;

    public Weather() {
    }

    /**
     * The argument order matches the table's column order, because WeatherDao.readEntity passes
     * the cursor values by position.
     */
    public Weather(Integer id, String name, String img, String url) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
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

}
