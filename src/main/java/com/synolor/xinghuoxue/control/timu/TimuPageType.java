/*
 * Defines integer constants for question page types, grouped by course family. The values are not
 * contiguous. The SUB_TYPE_TT values 1 to 3 reuse numbers already taken by TYPE_TEN_KQYX,
 * TYPE_TEN_KHZY and TYPE_TEN_KTFX, so a single comparison cannot tell a sub type from a type.
 */
package com.synolor.xinghuoxue.control.timu;

/**
 * 题目页面类型定义
 */

public class TimuPageType {

    //---------------------------以下是易考特公开课稿定义---------------------------
    public static final int TYPE_TEN_KQYX    = 1;
    public static final int TYPE_TEN_KHZY    = 2;
    public static final int TYPE_TEN_KTFX    = 3; // 语数外开课题目分析
    public static final int TYPE_TEN_RMC     = 14; // 二级页面入门测
    public static final int TYPE_TEN_CMC     = 15; // 二级页面出门测属于内容模块，放入到内容模块之前
    public static final int TYPE_OO_CTFX     = 16; // 语数外结课题目分析

    //---------------------------以下是天天课稿定义---------------------------
    public static final int TYPE_TT_KQYX     = 8;
    public static final int TYPE_TT_KHZY     = 9;
    public static final int TYPE_TT_KTT      = 10;

    //---------------------------以下是天天课稿二级页面定义---------------------------
    public static final int SUB_TYPE_TT_KHZY_LYL            = 1;
    public static final int SUB_TYPE_TT_KHZY_PYP            = 2;
    public static final int SUB_TYPE_TT_CHINESE_MATH_KHLZ   = 3;

    /**
     * Belongs to the TEN family by its prefix, even though it is listed after the TT sub types.
     */
    public static final int TYPE_TEN_TKKHLX  = 36; //特快课后练习
}
