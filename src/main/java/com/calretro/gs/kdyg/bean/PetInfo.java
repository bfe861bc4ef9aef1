package com.calretro.gs.kdyg.bean;

import java.util.List;

public class PetInfo {
    public int Id;  //	宝可梦ID
    public String PetNo;    //	宝可梦编号
    public String Name;      //	宝可梦名称
    /**
     * Boxed Integers, so the list may be empty or hold null entries.
     */
    public List<Integer> Cates; //	宝可梦分类ID
    public String Img;      //	LOGO图标
    /**
     * Total is stored as received; nothing here recomputes it from the six stats.
     */
    public int Total;   //	总和
    public int HealthPoint;     //	体力
    public int PhysicalAttack;  //	物攻
    public int PhysicalDefense; //	物防
    public int SpeciallAttack;  //	特攻
    public int SpeciallDefense; //	特防
    public int Speed;       //	速度
    public String FiveAtlas;    //	五大天相
    public int CateNumber; //	属性类型
    public String CateNumberName;   //	属性类型名称
    public int CateRarity; //	稀有类型
    public String CateRarityName;   //属性稀有类型名称
    public String PropRecommend;    //	道具推荐
    public String CatchRecommend;   //	捕捉推荐
    public String ArchieveWay;      //	攻略方法
    public int Hot;         //	是否为热点
    public String Url;      //	跳转Url
    public String AppSign;  //	应用标识
    public int Version;     //	版本号
    public String CharacterRecommend;   //	性格推荐
}
