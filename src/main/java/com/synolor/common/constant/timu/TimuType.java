/*
 * Holds integer codes for question kinds as plain static constants, with no enum or check linking
 * them. The values are unordered and have gaps, so a kind can only be matched by exact value,
 * never by range.
 */
package com.synolor.common.constant.timu;

public class TimuType {

    public static final int TYPE_CHOICE_UNKNOWN = 1;//未知

    public static final int TYPE_CHOICE_SINGLE = 9;// 判断

    public static final int TYPE_CHOICE_DOUBLE = 10;// 双项选择

    public static final int TYPE_CHOICE_MULTIPLE = 13;// 多项选择

    public static final int TYPE_CHOICE_ENGLISH_CLOZE = 14;// 英语完形填空

    public static final int TYPE_CHOICE = 37; // 选择题

    public static final int TYPE_FILL_BLANK = 12;// 填空

    public static final int TYPE_FILL_BLANK_WORD_SPELL = 46;// 填空字母拼写

    public static final int TYPE_CHOICE_ENGLISH_LISTENING = 52; // 英语听力选择

    public static final int TYPE_FILL_BLANK_ENGLISH_LISTENING = 53;// 英语听力填词
}
