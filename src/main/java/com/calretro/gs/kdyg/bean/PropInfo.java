package com.calretro.gs.kdyg.bean;

public class PropInfo {


    public int Id;          //	道具ID
    public String Name;     //	道具名称
    public String Img;      //	LOGO图标
    public String Url;      //	跳转URL
    public String AppSign;  //	应用标识
    public int Version;     //	版本号
    public int TypeId;      //	道具类型ID
    public String TypeName; //	道具类型名称
    public String PropsEffect;  //	道具效果
    /**
     * SkillId is an int like SkillInfo.Id, so the two compare directly.
     */
    public int SkillId;     //对应的技能ID
    public int Hot;         //	是否为热点
}
