/*
 * Page of PetInfo entries; the JSON key "List" fills the list field.
 */
package com.calretro.gs.kdyg.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PetInfoData {
    public int Version;         //	版本号

    public int TotalCount;      //	总条数

    @JSONField(name = "List")
    public List<PetInfo> list;
}
