package com.calretro.gs.kdyg.bean;

public class SkillInfo {
    public int Id;  //	技能ID
    public String Name;     //	技能名称
    public int PP;          //	PP
    public String Img;      //	LOGO图标
    public int SerieId;     //	系列ID
    public String SerieName;    //	系列名称
    public int ClassifyId;  //	分类ID
    public String ClassifyName; //	分类名称
    public String SkillDescription;     //	技能描述
    public String Url;      //	跳转URL
    public String AppSign;  //	应用标识
    public int Version;     //	版本号
    public int TargetScope; //	目标使用范围
    /**
     * Hot, IsVitalPart and IsCausingDeath are ints, not booleans, so callers compare them as
     * numbers.
     */
    public int Hot;         //	是否为热点
    /**
     * Power and HitRate are raw ints with no range check here.
     */
    public int Power;       //	威力
    public int HitRate;     //	命中率
    public int HurtOdds;    //	致伤几率
    public int PriorityValue;   //	优先值
    public int IsVitalPart; //	是否能要害
    public int AttackNum;   //	攻击次数
    public int IsCausingDeath;  //	是否为瀕死技能
}
