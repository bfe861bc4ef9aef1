package com.calretro.gs.kdyg.bean;

/**
 * ContentId is a long while Id and Uid are ints; CollectionTime stays a raw string.
 */
public class Collection {
    public int Id;            //	收藏ID
    public int Uid;           //	用户标识
    public String Idfa;       //	用户识别码
    public long ContentId;    //	内容ID
    public String ContentName;//	内容名称
    public String ContentModular;   //	内容模块
    public String ContentImg;       //	内容图片
    public String Url;          //	跳转URL
    public int Status;        //	收藏状态
    public String AppSign;    //	应用标识
    public String CollectionTime;   //	收藏时间
}
