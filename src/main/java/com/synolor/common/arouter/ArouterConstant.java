/*
 * Collects shared string constants for a route group, route paths and keys, plus one request code.
 * The nested @StringDef and @IntDef annotations let lint check that anything marked @Group, @Path
 * or @RequestCode only receives one of the listed values. With CLASS retention these annotations
 * are kept in class files but are not readable at run time.
 */
package com.synolor.common.arouter;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArouterConstant {

    public static final String GROUP_APP = "/app";

    /**
     * Each path starts with a slash, in the same form as GROUP_APP.
     */
    public static final String PATH_MAIN = "/main";
    public static final String PATH_LIVE_ROOM = "/liveRoom";
    public static final String PATH_MY_CURRICULUM = "/myCurriculum";
    public static final String PATH_OO_CURRICULUM_DETAIL = "/ooCurriculumDetail";
    public static final String PATH_LIVE_CURRICULUM_DETAIL = "/liveCurriculumDetail";
    public static final String PATH_TT_CURRICULUM_DETAIL = "/ttCurriculumDetail";
    public static final String PATH_TEN_CURRICULUM_DETAIL = "/tenCurriculumDetail";
    public static final String PATH_TEN_TKKHLX = "/tkkhlx";
    public static final String PATH_OO_KHLX = "/ooKHLX";
    public static final String PATH_ALI_VIDEO = "/aliVideo";

    /**
     * Keys are plain strings, so any two constants with equal text address the same entry, and
     * several below share text.
     */
    public static final String KEY_QUESTION_ANSWER_SHEETS_QUESTIONS = "questions";
    public static final String KEY_QUESTION_ANSWER_SHEETS_BUSINESS_TYPE = "businessType";
    public static final String KEY_QUESTION_ANSWER_SHEETS_ANSWERS = "answers";
    public static final String KEY_APP_LIVE_ROOM_CONTRACT_PRODUCT_ID = "contractProductId";
    public static final String KEY_APP_MAIN_DEFAULT_POS = "default_position";
    public static final String KEY_APP_IS_RESTART_MAIN_PAGE = "start_main_page";
    public static final String KEY_APP_IS_CHECK_WRONG = "isCheckWrong";
    public static final String KEY_APP_CURRICULUM_ID = "curriculumId";
    public static final String KEY_APP_CURRICULUM_SUBJECT_ID = "subject_id";
    /**
     * Has the same text as KEY_APP_CURRICULUM_ID, so both constants read and write one entry.
     */
    public static final String KEY_APP_CURRICULUM_DETAIL_ID = "curriculumId";
    public static final String KEY_APP_CURRICULUM_ONE_ON_N = "one_on_n";
    public static final String KEY_APP_CURRICULUM_TYPE = "curriculumType";
    public static final String KEY_APP_CLASS_ID = "classId";
    public static final String KEY_APP_CLASS_DATA = "classData";
    public static final String KEY_APP_COURSE_ID = "courseId";
    public static final String KEY_APP_COURSE_NUM = "courseNum";
    public static final String KEY_APP_CURRICULUM_DETAIL_Name = "curriculum_name";
    public static final String KEY_APP_CURRICULUM_SUBJECT_NAME = "subject_name";
    public static final String KEY_APP_CURRICULUM_GRADE_ID = "grade_id";
    /**
     * Has the same text as KEY_APP_LIVE_ROOM_CONTRACT_PRODUCT_ID.
     */
    public static final String KEY_APP_CURRICULUM_CONTRACT_PRODUCT_ID = "contractProductId";
    public static final String KEY_APP_SUB_TIKUID = "oo_khlx_sub_tikuid";
    public static final String KEY_APP_TEACH_MODEL_NAME = "teachModelName";
    public static final String KEY_APP_TIKUID = "oo_khlx_tikuid";
    public static final String KEY_APP_FROM_CLASS = "isfromClass";
    public static final String KEY_APP_URL = "url";
    public static final String KEY_APP_FEED_NAME = "feedName";
    public static final String KEY_APP_FEED_TYPE = "feedType";
    public static final String KEY_APP_PAGE_TYPE = "pageType";
    public static final String KEY_APP_TT_CURRICULUM_IS_MERGE= "isMerge";
    public static final String KEY_APP_LESSON_ID = "lessonId";
    public static final String KEY_APP_LESSON_NUM = "lessonNum";
    public static final String KEY_APP_LESSON_PLAN_ID = "lessonPlanId";
    public static final String KEY_APP_TEN_TKKHLX_GROUP_NAME = "ten_tkkhlx_group_name";
    public static final String KEY_APP_REPORT_ID = "reportId";
    public static final String KEY_APP_IS_DOING = "isDoing";
    public static final String KEY_APP_PART_ID = "partId";
    public static final String KEY_APP_PART_CURRENT_NUM = "partCurrentNum";
    public static final String KEY_APP_PART_TOTAL_NUM = "partTotalNum";
    public static final String KEY_APP_PART_ITEM_LIST = "partItemList";
    public static final String KEY_APP_ASSIGNMENT_ID = "assignmentId";
    public static final String KEY_APP_UNIQUE_ID="uniqueId";
    /**
     * Has the same text as KEY_APP_CURRICULUM_SUBJECT_NAME.
     */
    public static final String KEY_APP_TT_CURRICULUM_DETAIL_SUBJECT_NAME = "subject_name";
    public static final String KEY_APP_TT_CURRICULUM_DETAIL_CLASS_ID = "class_Id";
    public static final String KEY_APP_TT_CURRICULUM_DETAIL_CLASS_RECORDED = "mSSRecorded";
    public static final String KEY_APP_LIVE_ROOM_MAIN_CLASS_ID = "mainClassId";
    public static final String KEY_APP_TT_AFTER_CLASS_ENTITY = "twoTeacherAfterClassEntity";
    public static final String KEY_APP_INTRODUCE = "introduce";
    public static final String KEY_APP_DESCRIPTION = "decription";
    public static final String KEY_APP_TITLE = "title";
    public static final String KEY_APP_RECOURSE_URL = "resourceUrl";
    public static final String KEY_APP_VIDEO_ID = "videoId";
    public static final String KEY_APP_SUB_PAGE_TYPE = "subPageType";
    public static final String KEY_APP_RECOURSE_NAME = "resourceName";
    public static final String KEY_APP_FILE_TYPE = "fileType";
    public static final String PATH_PERSONAL_XPET = "/xpet";
    public static final String PATH_PERSONAL_CALENDAR = "/calendar";
    public static final String PATH_PERSONAL_INCORRECT = "/incorrect";

    /**
     * Its value is a plain name, so it must match the text used wherever the entry is read.
     */
    public static final String KEY_APP_SCREEN_SHOT_FILE_PATH = "file_path";

    public static final String PATH_SCREEN_SHOT = "/screen_shot";

    public static final String KEY_APP_NEED_SET_HAS_READ = "need_set_has_read";
    public static final String KEY_APP_QRCODE_RESULT = "qrCodeResult";
    public static final String KEY_APP_SHARECONTENT = "shareContent";

    @StringDef({
            GROUP_APP
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface Group {
    }

    @StringDef({
            PATH_MAIN,
            PATH_LIVE_ROOM,
            PATH_MY_CURRICULUM,
            PATH_OO_CURRICULUM_DETAIL,
            PATH_LIVE_CURRICULUM_DETAIL,
            PATH_TT_CURRICULUM_DETAIL,
            PATH_TEN_TKKHLX,
            PATH_TEN_CURRICULUM_DETAIL,
            PATH_ALI_VIDEO,
            PATH_PERSONAL_XPET,
            PATH_PERSONAL_CALENDAR,
            PATH_PERSONAL_INCORRECT,
            PATH_SCREEN_SHOT
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface Path {
    }

    @IntDef({
            1,//请求主页
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface RequestCode {
    }

    public static final int RRQUEST_CODE_APP_MAIN = 1;
}
