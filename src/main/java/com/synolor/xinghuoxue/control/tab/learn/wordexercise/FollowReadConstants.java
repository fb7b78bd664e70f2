/*
 * Shared constants for the follow-read and word exercise screens. They cover font sizes in a
 * default set and a _PHONE set, an activity request/result code pair, intent extra keys, word
 * match tags, playback speed multipliers, score thresholds, and recording status strings.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise;

public class FollowReadConstants {
    public static final int SPEECH_BIG_SIZE = 24;
    public static final int SPEECH_MIDDLE_SIZE = 22;
    public static final int SPEECH_SMALL_SIZE = 20;
    public static final int TEXT_FOLLOW_BIG_SIZE = 35;
    public static final int TEXT_FOLLOW_MIDDLE_SIZE = 30;
    public static final int TEXT_FOLLOW_SMALL_SIZE = 26;
    public static final int SPEECH_BIG_SIZE_PHONE = 21;
    public static final int SPEECH_MIDDLE_SIZE_PHONE = 19;
    public static final int SPEECH_SMALL_SIZE_PHONE = 17;
    public static final int TEXT_FOLLOW_BIG_SIZE_PHONE = 25;
    public static final int TEXT_FOLLOW_MIDDLE_SIZE_PHONE = 22;
    public static final int TEXT_FOLLOW_SMALL_SIZE_PHONE = 19;
    /**
     * Request and result codes are consecutive values, so a result can be matched to the request
     * that opened the speed setting screen.
     */
    public static final int SET_AUDIO_SPEED_REQUEST_CODE = 0x6231;
    public static final int SET_AUDIO_SPEED_RESULT_CODE = 0x6232;
    public static final String KEY_SPEED = "speed";
    public static final String KEY_SPEED2 = "speed2";
    /**
     * The names and values cross over: KEY_NEWSPEED holds "isReset" and KEY_ISRESET holds
     * "newSpeed". Sender and receiver must use the same constant for an extra to be found.
     */
    public static final String KEY_NEWSPEED = "isReset";
    public static final String KEY_ISRESET = "newSpeed";
    //传递信息
    public static final String KEY_MINICLASSCOURSEID = "miniClassCourseId";
    public static final String KEY_STUDENTSENTENCEREADTOPICID = "studentSentenceReadTopicId";
    public static final String KEY_SENTENCEREADTOPICID = "sentenceReadTopicId";
    public static final String KEY_READ_CONFIG_ID = "readConfigId";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CLASSNAME = "className";//课程名
    public static final String KEY_TEXTBOOKSENTENCEREADID = "textbookSentenceReadId";//课程内容id
    public static final String KEY_TEXTBOOKWORDEXERCISEID = "textbookWordExerciseId";
    public static final String KEY_TEXTBOOK_CONTENT_RESOURCEID = "textbookContentResourceId";
    public static final String KEY_RECORDID = "recordId";
    public static final String KEY_EN_SIZE = "en_size";//英文字体size
    public static final String KEY_EN_SIZE2 = "en_size2";//中文字体size
    public static final String KEY_IS_WORDFOLLOWREAD = "isWordFollowRead";
    public static final String DOMAIN = "https://oss-bucket.example";
    public static final int EN_POINT_IS_OPEN = 1;
    /**
     * Match tags are distinct small ints from 0 to 4, one per outcome of comparing a read word
     * with the expected text.
     */
    public static final int MATCHTAG_CORRECT = 0;
    public static final int MATCHTAG_ADD = 1;
    public static final int MATCHTAG_LACK = 2;
    public static final int MATCHTAG_ERROR = 3;
    public static final int MATCHTAG_NONE = 4;
    /**
     * Playback rate multipliers, where 1.0f is normal speed.
     */
    public static final float AUDIO_SPEED_06X = 0.6f;
    public static final float AUDIO_SPEED_10X = 1.0f;
    public static final float AUDIO_SPEED_14X = 1.4f;
    public static final int STANDARD_SCORE = 20;
    public static final int STANDARD_SCORE_YOU = 80;

    /**
     * Completion state is kept as the strings "1" and "0", not as a boolean.
     */
    public static final String FOLLOW_READ_COMPLETE = "1";
    public static final String FOLLOW_READ_NO_COMPLETE = "0";

    public static final float SCORE_COEFF = 2.0f;
    /**
     * String states for one recording: none yet, in progress, finished, or failed.
     */
    public static final String NO_RECORD = "no_record";
    public static final String RECORDING = "recording";
    public static final String RECORD_COMPLETE = "record_complete";
    public static final String RECORD_ERROR = "record_error";
}
