/*
 * Holds the string keys that name values passed between parts of the app, one key per value. Each
 * key is a compile-time constant, so the same field must be used on both the writing and the
 * reading side for a value to be found.
 */
package com.synolor.xinghuoxue.config;

public class GfKeys {

    /**
     * Every value in this class is distinct, so two of these keys never overwrite each other in
     * the same map; a new key has to keep that.
     */
    public static final String KEY_DATA_LIST = "dataList";
    public static final String KEY_CURRENT_SELECT_RESOURCE_ID = "currentSelectResourceId";
    public static final String KEY_TEXTBOOK_CONTENT_RESOURCE_ID = "textbookContentResourceId";
    public static final String KEY_Textbook_Global_ResourceId = "textbookGlobalResourceId";
    public static final String KEY_TEXTBOOK_EXTRA_RESOURCEID = "textbookExtraResourceId";
    public static final String KEY_RECORD_ID = "recordId";
    public static final String KEY_RECORD_TYPE = "recordType";
    public static final String KEY_STUDENT_NAME = "studentName";
    public static final String KEY_VIDEO_LIST = "videoList";
    public static final String KEY_VIDEO_LIST_PREVIEW = "videoListPreview";
    public static final String KEY_POSITION = "position";
    /**
     * The stored string is isNeedAutoPlay, which is spelled differently from the field name; code
     * that reads the key by a literal must use the value, not spell it out from the field name.
     */
    public static final String KEY_IS_NEES_AUTOPLAY = "isNeedAutoPlay";
    public static final String KEY_IS_UNFAMILIAR = "isUnfamiliar";
    public static final String KEY_WORDLIBRARYID = "wordLibraryId";
    public static final String KEY_ALL_REVIEW_LIST = "allReviewList";
    public static final String KEY_ISREVIEW = "isReview";
    /**
     * Lookups are case-sensitive, and this value starts with a capital W, so wordBankInfo would
     * not find it.
     */
    public static final String KEY_WORDBANK_INFO = "WordBankInfo";
    /**
     * The value is informationName, so a literal built from the field name would not match; use
     * the constant.
     */
    public static final String KEY_INFORMATIO_NNAME = "informationName";
    public static final String KEY_INFORMATION_ID = "informationId";
    public static final String KEY_REVIEW_STARTTIME = "reviewStartTime";
    public static final String KEY_TAB_TYPE = "tabType";

    public static final String KEY_TITLE = "title";

    /**
     * type is a short, general key; it stays distinct from recordType, eventType and videoType,
     * which name other values.
     */
    public static final String KEY_TYPE = "type";

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_EVENT_TYPE = "eventType";
    public static final String KEY_FRAGMENT_POSITION = "fragmentPosition";
    public static final String KEY_PLAN_COUNT = "planCount";
    public static final String KEY_COMPLETE_COUNT = "completeCount";
    public static final String KEY_CLASS_NAME = "className";
    public static final String KEY_SUBJECT_NAME = "subjectName";
    public static final String KEY_MINI_CLASS_ID = "miniClassId";
    public static final String KEY_MINI_CLASS_COURSE_ID = "miniClassCourseId";
    public static final String KEY_MINI_CLASS_COURSE_RESOURCE_ID = "miniClassCourseResourceId";
    public static final String KEY_TEXTBOOK_PREVIEW_ID = "textbookPreviewId";
    public static final String KEY_TEXTBOOK_WORD_EXERCISE_ID = "textbookWordExerciseId";
    public static final String KEY_SPEECH_PRACTICE_ID = "speechPracticeId";
    public static final String KEY_DATAKEY = "dataKey";
    public static final String KEY_SPEECH_CONTENT_ID = "speechContentId";
    public static final String KEY_VIDEO_TYPE = "videoType";

    public static final String KEY_START_STUDY_WORDBEAN = "startStudyWordBean";
    public static final String KEY_IS_FROM_WORDBANK = "isFromWordbank";
    public static final String KEY_WORD_COUNT = "wordCount";
    public static final String KEY_WORD_POSITION = "wordPosition";
    public static final String KEY_TOTAL_WORDS = "totalWords";
    public static final String KEY_WORD_STUDY_RECORD_ID = "wordStudyRecordId";

    public static final String KEY_VIDEO_NAME = "videoName";
    public static final String KEY_COURSE_TIME = "courseTime";
    public static final String KEY_RESOURCE_ID = "resourceId";
    /**
     * The stored string is exactly courseInfoParmas; a reader that retypes the key must match that
     * spelling letter for letter.
     */
    public static final String KEY_COURSEINFO_PARMAS = "courseInfoParmas";
    public static final String KEY_CONTRACT_PRODUCT_ID = "contractProductId";
    public static final String KEY_COURSE_STUDENT_STATUS = "courseStudentStatus";
    public static final String KEY_COURSE_NUM = "courseNum";
    public static final String KEY_ISMAKEUP_SIGNIN = "isMakeUpSignIn";
    public static final String KEY_SIGNDATE = "signDate";

    /**
     * The value is classData, without the APP part of the field name, so searching the value finds
     * its uses more reliably than searching the name.
     */
    public static final String KEY_APP_CLASS_DATA = "classData";
}
