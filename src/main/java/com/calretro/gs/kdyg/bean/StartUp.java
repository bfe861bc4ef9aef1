/*
 * Startup payload with an update code, title, text and link, an embedded Bulletin and an online
 * status. It is Serializable, so Bulletin must be serializable as well.
 */
package com.calretro.gs.kdyg.bean;

import java.io.Serializable;

public class StartUp implements Serializable{
    public int UpdateCode;            //更新码
    public String UpdateTitle;        //	更新标题
    public String UpdateContent;       //	更新内容
    public String UpdateURL;        //更新URL
    public Bulletin Bulletin;          //	公告内容
    public int Online;        //	上线状态
}
