/*
 * Notice with a title, body and button label; Serializable because StartUp embeds it.
 */
package com.calretro.gs.kdyg.bean;

import java.io.Serializable;

public class Bulletin implements Serializable{
    public long Id;             //	公告ID
    public String Title;        //	标题
    public String Content;      //	内容
    public String ButtonTitle;  //	按钮名称


}
