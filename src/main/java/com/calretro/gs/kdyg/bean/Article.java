package com.calretro.gs.kdyg.bean;

/**
 * Id is a long here, unlike the int ids of most other beans.
 */
public class Article {
    public long Id;          //	文章ID
    public String Modular;   //	文章模块
    public String Name;      //	文章名称
    public String Img;       //	文章图片
    public String Url;       //	文章URL
    public String NewsUrl;   //	文章原始网址
    public String AppSign;   //	应用标识
    public String EditContent;//	文章内容
    public String InsertTime;  //	添加时间
}
