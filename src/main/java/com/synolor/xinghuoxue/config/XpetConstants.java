/*
 * Keeps the query strings for the pet web pages and the integer ids for rewarded tasks. Each URL
 * string begins with a question mark and holds %s placeholders for String.format: the pet page
 * takes two values in order, the token then the showguide flag, so String.format(XPET_WEB_URL_PET,
 * "abc", "true") gives ?page=pet&token=abc&showguide=true, while the explain, introduce and
 * integral pages take only the token.
 */
package com.synolor.xinghuoxue.config;

/**
 * The ids are listed out of numeric order, but all 26 values are distinct, and as static final
 * ints they can serve as switch case labels or map keys without clashing; a new id has to keep
 * them distinct.
 */
public class XpetConstants {

    /**
     * 奖励或故事详情url
     */
    public static final String XPET_WEB_URL_EXPLAIN = "?page=explain&token=%s";

    /**
     * 学龄超级宠物url
     */
    public static final String XPET_WEB_URL_PET = "?page=pet&token=%s&showguide=%s";

    /**
     * 学龄超级宠物介绍url
     */
    public static final String XPET_WEB_URL_INTRODUCE = "?page=introduce&token=%s";

    /**
     * 积分介绍url
     */
    public static final String XPET_WEB_URL_INTEGRAL = "?page=integral&token=%s";

    //课前预习-点击任意知识点
    public static final int ID_ZB_KHZY_RIGHT_100 = 30;

    //课前预习-自学15分钟
    public static final int ID_ZB_KHZY_15MIN = 29;

    //课前预习-每日答对10道
    public static final int ID_TEN_KQYX_RIGHT = 35;

    //课前预习-指定10道题
    public static final int ID_TEN_KQYX_COMPLETE_100 = 34;

    //课堂考法及答疑
    public static final int ID_TEN_KTFX_SUBMIT = 36;

    //【彻底搞懂】知识点100%
    public static final int ID_TEN_KHZY_COMPLETE_100 = 37;

    //【彻底搞懂】答对10道题
    public static final int ID_TEN_KHZY_RIGHT = 38;

    //高考知识盘点考考你-每日答对10道
    public static final int ID_TT_KQYX_RIGHT = 46;

    //高考知识盘点考考你-指定10道题
    public static final int ID_TT_KQYX_COMPLETE_100 = 45;

    //知识回顾-重点知识掌握90%
    public static final int ID_TT_KHZY_COMPLETE_100 = 47;

    //知识回顾-答对10道题
    public static final int ID_TT_KHZY_RIGHT = 48;

    //极星错题本-智能推荐复习
    public static final int ID_OO_WRONG_QUESTION_REVIEW = 60;

    //极星英语-课堂词汇2.0
    public static final int ID_TT_KHZY_ENGLISH = 61;

    //听说语音-错题复习
    public static final int ID_REVIEW_WRONG_TITLE = 19;

    //物理口气益星-100%完成知识点
    public static final int ID_PY_KQYX_COMPLETE_100 = 42;

    //物理口气益星-答对10道题
    public static final int ID_PY_KQYX_RIGHT = 43;

    //极星英语-课堂听说2.0
    public static final int ID_TEN_ENGLISH_LISTEN_SPEAK = 65;

    //极星英语-口气听力2.0
    public static final int ID_TEN_ENGLISH_LISTINING = 64;

    //极星英语-自然拼读2.0
    public static final int ID_TEN_ENGLISH_PHONICS = 63;

    //极星英语-课前1.0
    public static final int ID_TEN_ENGLISH_WORD = 62;

    //极星超级宠物-知识回顾
    public static final int ID_TT_ENGLISH_KQYX_RESULT = 68;

    //极星超级宠物-课后练习
    public static final int ID_TEN_KHLX_SUBMIT = 70;

    //益星超级宠物-听写闯关-合格
    public static final int ID_TT_WORDPASS_BEFORE = 56;

    //益星超级宠物-听写闯关-评鉴
    public static final int ID_TT_WORDPASS_AFTER = 57;

    //益星超级宠物-自然拼读闯关-合格
    public static final int ID_TT_PHONICS_BEFORE = 58;

    //益星超级宠物-自然拼读闯关-评鉴
    public static final int ID_TT_PHONICS_AFTER = 59;
}
