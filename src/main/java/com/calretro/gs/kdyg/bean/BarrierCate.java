/*
 * Level category parsed by fastjson that can also carry its own page of BarrierInfo entries. It
 * implements Serializable, so every object it holds must be serializable too.
 */
package com.calretro.gs.kdyg.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BarrierCate implements Serializable{
    public int Id;          // 关卡分类id
    public String Name;     //	分类名称
    public String Img;      //	LOGO图标
    public int Hot;         //	是否为热点
    public String Url;      //	跳转url
    public String AppSign;  //	应用标识
    public int Version;     //	版本号

    public int TotalCount;      //	总条数
    /**
     * The JSON key "List" fills the lowercase list field.
     */
    @JSONField(name = "List")
    public List<BarrierInfo> list;
}
