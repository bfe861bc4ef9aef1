/*
 * One category with its id, name and status as plain fields.
 */
package com.calretro.gs.kdyg.bean;

public class Category {
    public int Id;            //分类名称ID
    public String Name;       //	分类名称
    public int Status;        //	分类状态
}
