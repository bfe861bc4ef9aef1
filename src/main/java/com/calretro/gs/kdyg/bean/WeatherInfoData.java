/*
 * Page of weather entries, stored as Illustration records from db; the JSON key "List" fills the
 * list field.
 */
package com.calretro.gs.kdyg.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.calretro.gs.kdyg.db.Illustration;

import java.util.List;

public class WeatherInfoData {
    public int Version;     //版本号

    public int TotalCount;      //	总条数

    @JSONField(name = "List")
    public List<Illustration> list;
}
