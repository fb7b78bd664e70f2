/*
 * Holds shared string constants: course states and skip steps, install channel names, home tab
 * identifiers, file type codes, a default cover image address, an AI_READ marker and material type
 * codes. Each is a public static final String set from a literal, so it is a compile-time constant
 * that the compiler copies into the code that uses it.
 */
package com.synolor.xinghuoxue.config;

public class GfConstants {
    public static final String GF_PDF_PREVIEW = "pdf_preview";

    //课程信息
    public static final String GF_COURSE_WAIT_FOR_CLASS = "WAIT_FOR_CLASS";
    /**
     * The course states and skip values are plain upper-case strings; a value read from a response
     * is a separate object, so it has to be compared with equals, not ==.
     */
    public static final String GF_COURSE_IN_CLASS = "IN_CLASS";
    public static final String GF_COURSE_FINISH = "FINISH";
    public static final String GF_COURSE_SKIP_PREVIEW = "SKIP_PREVIEW";
    public static final String GF_COURSE_SKIP_REVIEW = "SKIP_REVIEW";
    public static final String GF_COURSE_SKIP_GO_TO_CLASS = "SKIP_GO_TO_CLASS";

    //渠道
    public static final String GF_APK_CHANNEL_HUAWEI = "huawei";
    /**
     * Channel names are lower case and compared as exact strings, so a differently cased channel
     * name will not match.
     */
    public static final String GF_APK_CHANNEL_QQ_OPEN = "qqopen";

    //tab的标识
    public static final String GF_TAB_TEXT_BOOK = "tab_text_book"; //教材同步
    public static final String GF_TAB_MINI_CLASS = "tab_min_class"; //小班课

    //文件类型
    public static final String GF_FILE_TYPE_IMAGE = "10"; //图片
    /**
     * File type codes are decimal strings rather than ints, so they match only string fields; an
     * integer 20 would need converting to "20" first.
     */
    public static final String GF_FILE_TYPE_VIDEO = "20"; //视频
    public static final String GF_FILE_TYPE_PDF = "30"; //PDF
    public static final String GF_FILE_TYPE_AUDIO = "40"; //音频

    //默认封面
    public static final String DEFAULT_COVER_IMAGE = "https://static.example/app/avatar/word_bank_green.png";

    public static final String AI_READ = "AI_READ";

    /**
     * 预习材料
     */
    public final static String MATERIAL_TYPE_PREVIEW = "PREVIEW";
    /**
     * 回放讲义
     */
    public final static String MATERIAL_TYPE_REPLAYS = "REPLAYS";
    /**
     * 课中笔记
     */
    public final static String MATERIAL_TYPE_NOTES = "NOTES";
    /**
     * 补充材料（极星升级版）
     */
    public final static String MATERIAL_TYPE_EXTRA = "EXTRA_V2";
    /**
     * 补充材料（极星）
     */
    public final static String MATERIAL_TYPE_EXTRA_JX = "EXTRA";
    /**
     * 听力资料
     */
    public final static String MATERIAL_TYPE_LISTENING_RESOURCE = "LISTENING_RESOURCE";
    /**
     * 课后讲解
     */
    public final static String MATERIAL_TYPE_TEST_AFTER_CLASS_EXPLAIN = "TEST_AFTER_CLASS_EXPLAIN";
    /**
     * 单词
     */
    public final static String MATERIAL_TYPE_WORDS = "WORDS";
    /**
     * 学习报告
     */
    public final static String MATERIAL_TYPE_EN_STUDY_REPORT = "EN_STUDY_REPORT";
    /**
     * 例句
     */
    public final static String MATERIAL_TYPE_SENTENCE_READ = "SENTENCE_READ";
}
