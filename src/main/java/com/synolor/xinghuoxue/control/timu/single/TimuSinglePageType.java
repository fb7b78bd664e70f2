package com.synolor.xinghuoxue.control.timu.single;

/**
 * 单页显示类型管理
 */
public class TimuSinglePageType {

    //十全十美学习- 一本练习期末考试
    public static final int TYPE_TEN_YBLX_FINAL_EXAM = 1;

    //十全十美学习- 电脑练习过词检测
    public static final int TYPE_TEN_DCLX_WORD_TEST = 2;

    //十全十美学习- 电脑练习期末考试
    public static final int TYPE_TEN_DCLX_FINAL_EXAM = 3;

    //十全十美-听力练习
    public static final int TYPE_TEN_TLLX = 4;

}
