/*
 * One level entry; Serializable because a serializable BarrierCate holds a list of them.
 */
package com.calretro.gs.kdyg.bean;

import java.io.Serializable;

public class BarrierInfo implements Serializable {


    public int Id;          //	关卡ID
    public String Name;     //	关卡名称
    public String Img;      //	LOGO图标
    public String Url;       //	跳转URL
    public String AppSign;      //	应用标识
}
