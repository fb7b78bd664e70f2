/*
 * Defines a set of static nested classes that act as plain data messages. Each is filled once
 * through its constructor and read back through getters or public fields, with almost no logic
 * beyond storing what it is given. Classes with an empty body carry information only by their
 * type, so a reader can tell them apart solely by class. Several groups share one shape, such as
 * question positions, download identifiers and like or favorite updates, but they remain distinct
 * types, so the class that gets built decides which reader can match it. Only
 * UploadWrongTitleSucceedEvent.getChapterList changes state when read, and SentencePointEvent is
 * the only serializable class.
 */
package com.synolor.common.event;

import com.synolor.common.network.bean.response.common.singsound.SingSoundResultBean;
import com.synolor.common.network.bean.response.common.singsound.SingSoundSentDetailBean;
import com.synolor.common.network.bean.response.curriculum.minlive.CourseRemindDialogBO;
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.TenListenSpeakQuestionBean;
import com.synolor.common.network.bean.response.dynamic.Dynamic;
import com.synolor.common.network.bean.response.push.PushEntity;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.network.bean.response.wrongtitle.Chapter;
import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every nested class is
 * static, so each one can be created without an instance of this outer class.
 */
public class RxEvents {

    /**
     * Holds a page type and an int assignment id. TtEnglishFinalExamFinishEvent further down holds
     * a similar pair, but with a String id and an int named pageFrom, so the two cannot stand in
     * for each other.
     */
    public static class TenEnglishFinalExamFinishEvent {
        private int pageType;
        private int assignmentId;

        /**
         * Both arguments are ints, so passing them in the wrong order still compiles. The page
         * type must come first and the assignment id second.
         */
        public TenEnglishFinalExamFinishEvent(int pageType, int assignmentId) {
            this.pageType = pageType;
            this.assignmentId = assignmentId;
        }

        public int getAssignmentId() {
            return assignmentId;
        }

        public int getPageType() {
            return pageType;
        }
    }

    /**
     * Reports a subject choice together with an int telling where the click came from. Only one
     * source value is declared here.
     */
    public static class AssignmentSubjectClickEvent {
        public static final int SOURCE_ASSIGNMENT_SUBJECT_ADAPTER = 0;

        /**
         * Because this constant is null, the "all subjects" choice is encoded as a null subject. A
         * reader has to test getSubject() with == or a null check, because calling equals on a
         * null subject throws NullPointerException.
         */
        public static final String SUBJECT_ALL = null;

        private String subject;
        private int source;

        /**
         * The source is stored as passed, with no check that it matches
         * SOURCE_ASSIGNMENT_SUBJECT_ADAPTER, so any int gets through.
         */
        public AssignmentSubjectClickEvent(String subject, int source) {
            this.subject = subject;
            this.source = source;
        }

        public int getSource() {
            return source;
        }

        /**
         * May return null, and null means SUBJECT_ALL.
         */
        public String getSubject() {
            return subject;
        }
    }

    public static class ClickMsgEvent {
    }

    /**
     * Carries one push type string, stored without validation, so it may be null or empty.
     */
    public static class PushMsgEvent {
        private String pushType;

        public PushMsgEvent(String pushType) {
            this.pushType = pushType;
        }

        public String getPushType() {
            return pushType;
        }
    }


    /**
     * Holds two String ids and an int lesson number.
     */
    public static class TwoTeacherZSGGFinishEvent {
        private String curriculumId;
        private String lessonId;
        private int lessonNum;

        /**
         * curriculumId and lessonId are adjacent String parameters, so swapping them compiles
         * silently. Keep the curriculum id first.
         */
        public TwoTeacherZSGGFinishEvent(String curriculumId, String lessonId, int lessonNum) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
            this.lessonNum = lessonNum;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }

        public int getLessonNum() {
            return lessonNum;
        }
    }

    /**
     * Carries a single int position with no range check, so a negative value or one past a list's
     * end reaches the reader unchanged.
     */
    public static class ZbooKeyTagShowEvent {
        private int pos;

        public ZbooKeyTagShowEvent(int pos) {
            this.pos = pos;
        }

        /**
         * Despite the m prefix in its name, this getter returns the pos field set by the
         * constructor.
         */
        public int getmPos() {
            return pos;
        }
    }

    /**
     * The fields are public and non-final, so any code holding the instance can overwrite the
     * video id or the favorite flag after construction. Later readers then see the overwritten
     * values.
     */
    public static class UpdateStudiosFavoriteEvent {
        public long mVideoId;
        public boolean mIsFavorite;

        public UpdateStudiosFavoriteEvent(long videoId, boolean isFavorite) {
            this.mVideoId = videoId;
            this.mIsFavorite = isFavorite;
        }

    }

    /**
     * Has exactly the same fields and constructor as ListUpdateStudiosLikeEvent below. They are
     * kept as separate types, so code that checks the class can tell a detail-origin update from a
     * list-origin one.
     */
    public static class DetailUpdateStudiosLikeEvent {
        public long mVideoId;
        public boolean mLsLike;
        public int mLikeAmount;

        /**
         * The like count is stored exactly as passed and is not derived from the flag. The sender
         * must supply a count that already matches lsLike. For example, (7, true, 12) stores a
         * liked state with 12 likes.
         */
        public DetailUpdateStudiosLikeEvent(long videoId, boolean lsLike, int likeAmount) {
            this.mVideoId = videoId;
            this.mLsLike = lsLike;
            this.mLikeAmount = likeAmount;
        }

    }

    /**
     * Mirrors DetailUpdateStudiosLikeEvent field for field, so a change to one shape usually needs
     * the same change here for the two to stay alike.
     */
    public static class ListUpdateStudiosLikeEvent {
        public long mVideoId;
        public boolean mLsLike;
        public int mLikeAmount;

        public ListUpdateStudiosLikeEvent(long videoId, boolean lsLike, int likeAmount) {
            this.mVideoId = videoId;
            this.mLsLike = lsLike;
            this.mLikeAmount = likeAmount;
        }

    }


    public static class RelationStudentSuccessEvent {
        /**
         * Declared as a raw ArrayList, but it is only ever assigned from the typed constructor
         * parameter. Its elements are therefore RelationStudentResult values.
         */
        private ArrayList relationStudentSuccessNames;

        /**
         * Keeps the caller's list by reference, without copying it. Later additions or removals by
         * whoever built the list show up through the getter.
         */
        public RelationStudentSuccessEvent(ArrayList<RelationStudentResultData.RelationStudentResult> relationStudentSuccessNames) {
            this.relationStudentSuccessNames = relationStudentSuccessNames;
        }

        /**
         * Returns the raw field through an unchecked conversion to the typed list. This is sound
         * only because the constructor is the single place the field is set.
         */
        public ArrayList<RelationStudentResultData.RelationStudentResult> getRelationStudentSuccessNames() {
            return relationStudentSuccessNames;
        }
    }


    /**
     * Exposes five public, mutable fields.
     */
    public static class TenEnglishReportRefreshEvent {
        public boolean mIsWord;
        public int mPapQuestionId;
        public int mNum;
        public String mNewStuUrl;
        public int mNewScore;

        /**
         * Two adjacent ints come after the boolean: papQuestionId then num. Swapping them
         * compiles, so argument order matters. For example, (true, 55, 3, url, 90) gives
         * mPapQuestionId=55, mNum=3 and mNewScore=90.
         */
        public TenEnglishReportRefreshEvent(boolean isWord, int papQuestionId, int num, String newStuUrl, int newScore) {
            this.mIsWord = isWord;
            this.mPapQuestionId = papQuestionId;
            this.mNum = num;
            this.mNewStuUrl = newStuUrl;
            this.mNewScore = newScore;
        }

    }

    /**
     * Holds one int point value, read back through getxPoint.
     */
    public static class TenVideoInterruptEvent {
        private int xPoint;

        public TenVideoInterruptEvent(int xPoint) {
            this.xPoint = xPoint;
        }

        public int getxPoint() {
            return xPoint;
        }
    }

    /**
     * Has the same single-String shape as TwoTeacherKQYXVideoFinishEvent. Only the class separates
     * the two kinds of finished video.
     */
    public static class TwoTeacherKHZYVideoFinishEvent {
        private String videoId;

        public TwoTeacherKHZYVideoFinishEvent(String videoId) {
            this.videoId = videoId;
        }


        public String getVideoId() {
            return videoId;
        }
    }

    /**
     * Pairs a video type string with a flag saying whether it was the last video.
     */
    public static class VideoFinishEvent {
        private String videoType;
        private boolean lastVideo;

        public VideoFinishEvent(String videoType, boolean lastVideo) {
            this.videoType = videoType;
            this.lastVideo = lastVideo;
        }

        /**
         * Returns videoType. Like ismLastVideo below, its name carries an m prefix that the field
         * does not have.
         */
        public String getmVideoType() {
            return videoType;
        }

        public boolean ismLastVideo() {
            return lastVideo;
        }
    }

    public static class TwoTeacherKQYXVideoFinishEvent {
        private String videoId;

        public TwoTeacherKQYXVideoFinishEvent(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }
    }

    /**
     * Holds three ints in the order question id, big position, small position.
     * WtTimuConfirmResultEvent and WtTimuAddKnowledgeEvent use the same shape.
     */
    public static class WtTimuDoing2WaitingEvent {
        private int questionId;
        private int bigPosition;
        private int smallPosition;

        /**
         * All three parameters are ints, so the order is only enforced by convention. For example,
         * (101, 2, 0) stores questionId=101, bigPosition=2 and smallPosition=0.
         */
        public WtTimuDoing2WaitingEvent(int questionId, int bigPosition, int smallPosition) {
            this.questionId = questionId;
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getSmallPosition() {
            return smallPosition;
        }
    }

    /**
     * Structurally identical to WtTimuDoing2WaitingEvent. Only the class tells a reader which step
     * produced it.
     */
    public static class WtTimuConfirmResultEvent {
        private int questionId;
        private int bigPosition;
        private int smallPosition;

        public WtTimuConfirmResultEvent(int questionId, int bigPosition, int smallPosition) {
            this.questionId = questionId;
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getSmallPosition() {
            return smallPosition;
        }
    }

    /**
     * Same shape as TikuSubSetCurrentItemEvent further down: a big and small index pair plus a
     * smooth flag. It is a distinct type, so building one does not match readers that expect the
     * other.
     */
    public static class WtTikuSubSetCurrentItemEvent {
        private int bigPosition;
        private int smallPosition;
        private boolean smooth;

        public WtTikuSubSetCurrentItemEvent(int bigPosition, int smallPosition, boolean smooth) {
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
            this.smooth = smooth;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getSmallPosition() {
            return smallPosition;
        }

        public boolean isSmooth() {
            return smooth;
        }
    }

    /**
     * Third member of the question-id and position trio, with the same constructor order as the
     * two classes above.
     */
    public static class WtTimuAddKnowledgeEvent {
        private int questionId;
        private int bigPosition;
        private int smallPosition;

        public WtTimuAddKnowledgeEvent(int questionId, int bigPosition, int smallPosition) {
            this.questionId = questionId;
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getSmallPosition() {
            return smallPosition;
        }
    }

    public static class WtTimuChangedEvent {
    }

    /**
     * Pairs a curriculum id and a lesson id, both Strings, in that order.
     */
    public static class ZbClassKhzyCheckEvent {
        private String curriculumId;
        private String lessonId;

        public ZbClassKhzyCheckEvent(String curriculumId, String lessonId) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * 分享结果
     */
    public static class ShareResultEvent {
        /**
         * The business-type codes run from 1 to 4. The constructor never checks the business type
         * against them, so 0 or any other int passes through unchanged.
         */
        public static final int BUSINESS_TYPE_NORMAL = 1;
        public static final int BUSINESS_TYPE_XPET = 2;
        public static final int BUSINESS_TYPE_H5_COMMAND = 3;
        public static final int BUSINESS_TYPE_TEN_KHLXPG = 4;

        /**
         * Share-type codes. As with the business types, nothing here enforces that shareType
         * equals one of these two values.
         */
        public static final int SHARE_TYPE_WX = 1;
        public static final int SHARE_TYPE_QQ = 2;

        private boolean success;
        private int shareType;
        private int businessType;
        /**
         * Untyped extras stored by reference. The array may be null or of any length, and readers
         * must cast each element themselves.
         */
        private Object[] extraObjects;

        /**
         * The arguments are success, shareType, businessType and extras. The two ints are
         * adjacent, so swapping them compiles. For example, (true, SHARE_TYPE_QQ,
         * BUSINESS_TYPE_XPET, null) stores shareType 2, businessType 2 and no extras.
         */
        public ShareResultEvent(boolean success, int shareType, int businessType, Object[] extraObjects) {
            this.success = success;
            this.shareType = shareType;
            this.businessType = businessType;
            this.extraObjects = extraObjects;
        }

        public int getBusinessType() {
            return businessType;
        }

        /**
         * Returns the same array the constructor received. Writing into its slots changes what
         * every later reader of this event sees.
         */
        public Object[] getExtraObjects() {
            return extraObjects;
        }

        public int getShareType() {
            return shareType;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    @Deprecated
    public static class OOPDFReadEvent {
    }

    @Deprecated
    public static class OOImageListReadEvent {
        /**
         * Private, with no getter, so only code inside this class can read the stored string.
         */
        private String imageList;

        public OOImageListReadEvent(String imageList) {
            this.imageList = imageList;
        }
    }

    public static class OOCTFXReadEvent {
    }

    public static class RMCCMCReadEvent {
    }

    /**
     * 题库题目返回
     */
    public static class TikuTimuReturnedEvent {
        /**
         * Holds two ints and five String identifiers. The order of the five Strings is the part
         * most easily broken, because the compiler cannot catch a mix-up among them.
         */
        private int pageType;
        private int pageSubType;
        private String assignmentId;
        private String partId;
        private String curriculumId;
        private String curriculumType;
        private String lessonId;

        /**
         * Expected order: pageType, pageSubType, assignmentId, partId, curriculumId,
         * curriculumType, lessonId. Any swap among the five String arguments compiles and silently
         * misroutes ids.
         */
        public TikuTimuReturnedEvent(int pageType, int pageSubType, String assignmentId, String partId,
                                     String curriculumId, String curriculumType, String lessonId) {
            this.pageType = pageType;
            this.pageSubType = pageSubType;
            this.assignmentId = assignmentId;
            this.partId = partId;
            this.curriculumId = curriculumId;
            this.curriculumType = curriculumType;
            this.lessonId = lessonId;
        }

        public String getAssignmentId() {
            return assignmentId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumType() {
            return curriculumType;
        }

        public String getLessonId() {
            return lessonId;
        }

        public int getPageSubType() {
            return pageSubType;
        }

        public int getPageType() {
            return pageType;
        }

        public String getPartId() {
            return partId;
        }
    }

    /**
     * 图解题目返回
     */
    public static class ImageTimuReturnedEvent {
        /**
         * Carries only curriculum and lesson ids, compared with the seven-field
         * TikuTimuReturnedEvent.
         */
        private String curriculumId;
        private String lessonId;

        public ImageTimuReturnedEvent(String curriculumId, String lessonId) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * 题库题目完成
     */
    public static class TikuTimuDoneEvent {
        /**
         * Has the same identifiers as TikuTimuReturnedEvent plus a completion rate, and offers two
         * constructors that differ in whether pageSubType is supplied.
         */
        private int pageType;
        private int pageSubType;
        private String assignmentId;
        private String partId;
        private String curriculumId;
        private String curriculumType;
        private String lessonId;

        /**
         * Stored as a double exactly as passed. No range is enforced, so both a fraction and a
         * percentage scale would be accepted.
         */
        private double completionRate;

        /**
         * Skips pageSubType, which keeps the int default of 0. Events built here report
         * getPageSubType() == 0, which a reader cannot tell apart from an explicit subtype of 0.
         */
        public TikuTimuDoneEvent(int pageType, String assignmentId, String partId, String curriculumId,
                                 String curriculumType, String lessonId, double completionRate) {
            this.pageType = pageType;
            this.assignmentId = assignmentId;
            this.partId = partId;
            this.curriculumId = curriculumId;
            this.curriculumType = curriculumType;
            this.lessonId = lessonId;
            this.completionRate = completionRate;
        }

        /**
         * The full form. Its argument order matches TikuTimuReturnedEvent's constructor with
         * completionRate added at the end.
         */
        public TikuTimuDoneEvent(int pageType, int pageSubType, String assignmentId, String partId,
                                 String curriculumId, String curriculumType, String lessonId, double completionRate) {
            this.pageType = pageType;
            this.pageSubType = pageSubType;
            this.assignmentId = assignmentId;
            this.partId = partId;
            this.curriculumId = curriculumId;
            this.curriculumType = curriculumType;
            this.lessonId = lessonId;
            this.completionRate = completionRate;
        }

        public String getAssignmentId() {
            return assignmentId;
        }

        public double getCompletionRate() {
            return completionRate;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumType() {
            return curriculumType;
        }

        public String getLessonId() {
            return lessonId;
        }

        public int getPageSubType() {
            return pageSubType;
        }

        public int getPageType() {
            return pageType;
        }

        public String getPartId() {
            return partId;
        }
    }

    /**
     * Same two-String shape as ImageTimuReturnedEvent, with curriculum id first.
     */
    public static class ImageTimuDoneEvent {
        private String curriculumId;
        private String lessonId;

        public ImageTimuDoneEvent(String curriculumId, String lessonId) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * Carries only a curriculum id, stored without checks.
     */
    public static class TenJkzyDoneEvent {
        private String curriculumId;

        public TenJkzyDoneEvent(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }
    }

    public static class TenJkzyTimuCheckEvent {
    }


    /**
     * 错题上传成功
     */
    public static class UploadWrongTitleFromCourseListSucceedEvent {
    }

    /**
     * Wraps one boolean, read back through isLesson.
     */
    public static class ClickClassHour {
        private boolean lesson;

        public ClickClassHour(boolean lesson) {
            this.lesson = lesson;
        }

        public boolean isLesson() {
            return lesson;
        }
    }


    /**
     * 错题上传成功
     */
    public static class UploadWrongTitleSucceedEvent {
        /**
         * Public, and possibly null if null was passed in. Reading the field directly skips the
         * null handling in getChapterList.
         */
        public ArrayList<Chapter> mChapterList;
        public boolean hasChangeBook;

        /**
         * Stores the caller's list by reference, so later changes the sender makes to it are
         * visible here.
         */
        public UploadWrongTitleSucceedEvent(ArrayList<Chapter> chapterList, boolean hasChangeBook) {
            this.mChapterList = chapterList;
            this.hasChangeBook = hasChangeBook;
        }

        /**
         * Lazily replaces a null list with an empty one and keeps it. For example, if the event
         * was built with null, the first call creates and stores a new empty list, and every later
         * call, as well as direct reads of mChapterList, get that same instance.
         */
        public ArrayList<Chapter> getChapterList() {
            if (mChapterList == null) {
                mChapterList = new ArrayList<>();
            }
            return mChapterList;
        }

    }


    /**
     * 刷新我的信息
     */
    public static class RefreshMyInfo {
    }

    /**
     * 打开PDF
     */
    public static class OpenPDFEvent {
        /**
         * Holds a URL string as given, with no format check.
         */
        private String url;

        public OpenPDFEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 获取h5 token 成功
     */
    public static class GetH5TokenSuccess {
    }


    /**
     * Carries one curriculum type string.
     */
    public static class ReportReadEvent {
        private String curriculumType;

        public ReportReadEvent(String curriculumType) {
            this.curriculumType = curriculumType;
        }

        public String getCurriculumType() {
            return curriculumType;
        }
    }

    /**
     * 提交课后练习成功
     */
    public static class KHLXSubmitSuccessEvent {
        private String exerciseId;
        private String exerciseType;

        public KHLXSubmitSuccessEvent(String exerciseId, String exerciseType) {
            this.exerciseId = exerciseId;
            this.exerciseType = exerciseType;
        }

    }

    public static class ReadHandoutEvent {
    }

    /**
     * 重新判断课后练习是否完成
     */
    public static class RecheckKHLXCommandEvent {
    }

    /**
     * The selected grade sits in a public, non-final field, so it can be replaced after
     * construction.
     */
    public static class GradeChangeEvent {
        public Grade mSelectedGrade;

        public GradeChangeEvent(Grade selectedGrade) {
            this.mSelectedGrade = selectedGrade;
        }
    }

    public static class CityChangeEvent {
    }

    /**
     * 推送点击事件
     */
    public static class PushClickedEvent {

        /**
         * Keeps the PushEntity by reference. Changes made to that object elsewhere are visible
         * through this field.
         */
        public PushEntity mPushEntity;

        public PushClickedEvent(PushEntity pushEntity) {
            this.mPushEntity = pushEntity;
        }
    }

    /**
     * 应用更新通知栏点击事件
     */
    public static class UpdateAppNotificationClickedEvent {
        /**
         * Holds a file path string in a public, mutable field.
         */
        public String mFilePath;

        public UpdateAppNotificationClickedEvent(String filePath) {
            this.mFilePath = filePath;
        }
    }

    /**
     * 无效通知栏点击事件
     */
    public static class InvalidPushClickedEvent {
    }

    /**
     * 微信支付回调事件
     */
    public static class WeChatPayEvent {
        /**
         * type stays at the int default of 0 when the one-argument constructor is used. The
         * setters allow both fields to change after construction.
         */
        private String extraData;
        private int type;

        /**
         * Leaves type at 0, so getType() returns 0 unless setType is called later.
         */
        public WeChatPayEvent(String extraData) {
            this.extraData = extraData;
        }

        public WeChatPayEvent(String extraData, int type) {
            this.extraData = extraData;
            this.type = type;
        }

        public String getExtraData() {
            return extraData;
        }

        public int getType() {
            return type;
        }

        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 主页tab点击事件
     */
    public static class MainHomepageTabClickEvent {
        /**
         * An int position with no bounds check.
         */
        private int position;

        public MainHomepageTabClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 动态内容上传成功事件
     */
    public static class DynamicUploadSuccessEvent {
        /**
         * Pairs the uploaded Dynamic object with a separate long localTime value held next to it.
         */
        private Dynamic dynamic;
        private long localTime;

        public DynamicUploadSuccessEvent(Dynamic dynamic, long localTime) {
            this.dynamic = dynamic;
            this.localTime = localTime;
        }

        public Dynamic getDynamic() {
            return dynamic;
        }

        public long getLocalTime() {
            return localTime;
        }
    }

    /**
     * 动态上传图片处理完毕事件
     */
    public static class DynamicDealImageEvent {
    }

    /**
     * 微信唤起消息
     */
    public static class WeChatAwakeEvent {
        /**
         * The message is mutable through setMessage, so a reader can see a value different from
         * the one passed to the constructor.
         */
        private String message;

        public WeChatAwakeEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * 退出登录成功
     */
    public static class LogoutEvent {
    }

    /**
     * 登录成功
     */
    public static class LoginEvent {
    }

    /**
     * 微信登录成功
     */
    public static class WeChatLGSuccessEvent {
        /**
         * Holds a code string that can be replaced through setCode. WeChatLGFailedEvent below has
         * the same shape.
         */
        private String code;

        public WeChatLGSuccessEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * 微信登录失败
     */
    public static class WeChatLGFailedEvent {
        /**
         * Identical in structure to WeChatLGSuccessEvent. The class alone tells success from
         * failure.
         */
        private String code;

        public WeChatLGFailedEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * 设置城市后刷新首页
     */
    public static class RefreshHomeAfterSetCity {
    }

    /**
     * 添加待下载的文件事件
     */
    public static class DownloadPendingEvent {
        /**
         * Holds five identifiers for a queued download.
         */
        private int downloadType;
        private String lessonId;
        private int downloadId;
        private String curriculumId;
        private int definition;

        /**
         * The third parameter is named id but is stored as downloadId. The constructor order
         * (type, lessonId, id, curriculumId, definition) differs from DownloadProgressEvent, where
         * downloadId also comes third but is followed by two long byte counts.
         */
        public DownloadPendingEvent(int downloadType, String lessonId, int id, String curriculumId, int definition) {
            this.downloadType = downloadType;
            this.lessonId = lessonId;
            this.downloadId = id;
            this.curriculumId = curriculumId;
            this.definition = definition;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public int getDefinition() {
            return definition;
        }

        public int getDownloadId() {
            return downloadId;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * 下载进度事件
     */
    public static class DownloadProgressEvent {
        /**
         * Field order differs from constructor order: downloadId is declared first but passed
         * third.
         */
        private int downloadId;
        private int downloadType;
        private String lessonId;
        private long soFarBytes;
        private long totalBytes;

        /**
         * The byte counts are longs, so sizes beyond the int range fit. The last two arguments are
         * both long, so soFarBytes and totalBytes can be swapped without a compile error.
         */
        public DownloadProgressEvent(int downloadType, String lessonId, int downloadId, long soFarBytes,
                                     long totalBytes) {
            this.downloadType = downloadType;
            this.lessonId = lessonId;
            this.downloadId = downloadId;
            this.soFarBytes = soFarBytes;
            this.totalBytes = totalBytes;
        }

        public int getDownloadId() {
            return downloadId;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public String getLessonId() {
            return lessonId;
        }

        /**
         * To get a percentage, multiply before dividing to keep integer precision. For example,
         * 512 * 100 / 2048 gives 25.
         */
        public long getSoFarBytes() {
            return soFarBytes;
        }

        /**
         * Stored unchecked and may be 0. Integer division by a zero total throws
         * ArithmeticException, so a ratio computed from these values needs a guard for it.
         */
        public long getTotalBytes() {
            return totalBytes;
        }

    }

    /**
     * 下载失败事件
     */
    public static class DownloadFailedEvent {
        /**
         * Identifies the failed download only through its type, lesson id, curriculum id and
         * definition. It has no downloadId field, unlike the pending and progress events.
         */
        private int downloadType;
        private String lessonId;
        private String curriculumId;
        private int state;
        private int definition;

        /**
         * The ints state and definition are adjacent at the end, so swapping them compiles.
         */
        public DownloadFailedEvent(int downloadType, String lessonId, String curriculumId, int state, int definition) {
            this.downloadType = downloadType;
            this.lessonId = lessonId;
            this.curriculumId = curriculumId;
            this.state = state;
            this.definition = definition;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public int getDefinition() {
            return definition;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public String getLessonId() {
            return lessonId;
        }

        public int getState() {
            return state;
        }

    }

    /**
     * 更新下载进度事件
     */
    public static class UpdateDownloadProgressEvent {
        /**
         * An int progress value stored as given, with no clamping to any range.
         */
        private int progress;

        public UpdateDownloadProgressEvent(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

    }

    /**
     * 删除下载中事件
     */
    public static class DownloadingDeleteEvent {
        /**
         * Carries a string named activityToString, stored and returned unchanged.
         */
        private String activityToString;

        public DownloadingDeleteEvent(String activityToString) {
            this.activityToString = activityToString;
        }

        public String getActivityToString() {
            return activityToString;
        }
    }

    /**
     * 删除下载完成事件
     */
    public static class DownloadedDeleteEvent {
        /**
         * Pairs a download type and curriculum id with the same activityToString string used by
         * DownloadingDeleteEvent.
         */
        private int downloadType;
        private String curriculumId;
        private String activityToString;

        public DownloadedDeleteEvent(int downloadType, String curriculumId, String activityToString) {
            this.downloadType = downloadType;
            this.curriculumId = curriculumId;
            this.activityToString = activityToString;
        }

        public String getActivityToString() {
            return activityToString;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public int getDownloadType() {
            return downloadType;
        }
    }

    /**
     * 真正开始下载的事件
     */
    public static class DownloadRealStartEvent {
        /**
         * Same four fields and constructor order as DownloadPauseEvent. Only the class separates a
         * real start from a pause.
         */
        private int downloadType;
        private String lessonId;
        private String curriculumId;
        private int definition;

        public DownloadRealStartEvent(int downloadType, String lessonId, String curriculumId, int definition) {
            this.downloadType = downloadType;
            this.lessonId = lessonId;
            this.curriculumId = curriculumId;
            this.definition = definition;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public int getDefinition() {
            return definition;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * 下载暂停事件
     */
    public static class DownloadPauseEvent {
        /**
         * Mirrors DownloadRealStartEvent exactly.
         */
        private int downloadType;
        private String lessonId;
        private String curriculumId;
        private int definition;

        public DownloadPauseEvent(int downloadType, String lessonId, String curriculumId, int definition) {
            this.downloadType = downloadType;
            this.lessonId = lessonId;
            this.curriculumId = curriculumId;
            this.definition = definition;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public int getDefinition() {
            return definition;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * 购买了课程事件
     */
    public static class CurriculumPurchasedEvent {
    }

    /**
     * 从CTFX返回
     */
    public static class BackFromCTFXEvent {
    }

    /**
     * 网络断开事件
     */
    public static class ChangeToNoNetEvent {
    }

    /**
     * 网络有wifi事件
     */
    public static class ChangeToWifiNetworkEvent {
    }

    /**
     * 网络变为移动网络事件
     */
    public static class ChangeToMobileNetworkEvent {
    }


    /**
     * 修改学生成功
     */
    public static class ModifyStudentSuccessEvent {
        /**
         * Four independent flags, so any combination, including all false, can be represented.
         */
        private boolean avatarChanged;
        private boolean genderChanged;
        private boolean gradeChanged;
        private boolean nameChanged;

        /**
         * The four booleans are positional: avatar, gender, grade, name. For example, (false,
         * false, true, false) reports only a grade change, and any misordering compiles silently.
         */
        public ModifyStudentSuccessEvent(boolean avatarChanged, boolean genderChanged, boolean gradeChanged,
                                         boolean nameChanged) {
            this.avatarChanged = avatarChanged;
            this.genderChanged = genderChanged;
            this.gradeChanged = gradeChanged;
            this.nameChanged = nameChanged;
        }

        public boolean isAvatarChanged() {
            return avatarChanged;
        }

        public boolean isGenderChanged() {
            return genderChanged;
        }

        public boolean isGradeChanged() {
            return gradeChanged;
        }

        public boolean isNameChanged() {
            return nameChanged;
        }

    }

    /**
     * 修改电池电量
     */
    public static class ChangeBatteryLevel {
        /**
         * An int battery level with no range check.
         */
        private int batteryLevel;

        public ChangeBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }
    }

    /**
     * 从词库切换学生成功事件
     */
    public static class FromWordBankSwitchStudentSuccessEvent {
    }

    /**
     * token过期
     */
    public static class TokenOutOfDateEvent {

    }

    /**
     * Gf token过期
     */
    public static class TokenGfOutOfDateEvent {

    }


    /**
     * token过期，弹窗被消掉
     */
    public static class TokenOutOfDataDialogDimissEvent {

    }

    /**
     * 开班提醒数据获取事件
     */
    public static class ClassBeginDataGotEvent {
        /**
         * Holds the CourseRemindDialogBO by reference, as received.
         */
        private CourseRemindDialogBO courseRemindDialogBO;

        public ClassBeginDataGotEvent(CourseRemindDialogBO courseRemindDialogBO) {
            this.courseRemindDialogBO = courseRemindDialogBO;
        }

        public CourseRemindDialogBO getCourseRemindDialogBO() {
            return courseRemindDialogBO;
        }
    }

    /**
     * The same three values as WtTikuSubSetCurrentItemEvent, in the same order: big index, small
     * index, smooth flag.
     */
    public static class TikuSubSetCurrentItemEvent {
        private int bigPosition;
        private int smallPosition;
        private boolean smooth;

        public TikuSubSetCurrentItemEvent(int bigPosition, int smallPosition, boolean smooth) {
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
            this.smooth = smooth;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getSmallPosition() {
            return smallPosition;
        }

        public boolean isSmooth() {
            return smooth;
        }

    }

    /**
     * Holds a page type and a page position, both ints, in that order.
     */
    public static class LiveTimuOptionClickEvent {
        private int pageType;
        private int pagePosition;

        public LiveTimuOptionClickEvent(int pageType, int pagePosition) {
            this.pageType = pageType;
            this.pagePosition = pagePosition;
        }

        public int getPagePosition() {
            return pagePosition;
        }

        public int getPageType() {
            return pageType;
        }
    }

    /**
     * Extends the big and small position pair with a page type and an int assignment id, which are
     * passed first.
     */
    public static class TimuSingleSubSetCurrentItemEvent {
        private int pageType;
        private int assignmentId;
        private int bigPosition;
        private int smallPosition;
        private boolean smooth;

        /**
         * The four leading ints are positional: pageType, assignmentId, bigPosition,
         * smallPosition. For example, (1, 300, 2, 0, true) stores assignmentId 300 at big 2 and
         * small 0.
         */
        public TimuSingleSubSetCurrentItemEvent(int pageType, int assignmentId, int bigPosition, int smallPosition,
                                                boolean smooth) {
            this.pageType = pageType;
            this.assignmentId = assignmentId;
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
            this.smooth = smooth;
        }

        public int getAssignmentId() {
            return assignmentId;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getPageType() {
            return pageType;
        }

        public int getSmallPosition() {
            return smallPosition;
        }

        public boolean isSmooth() {
            return smooth;
        }
    }

    /**
     * Like TimuSingleSubSetCurrentItemEvent but without the small position or smooth flag.
     */
    public static class TimuSingleAnswerSheetEvent {
        private int pageType;
        private int assignmentId;
        private int bigPosition;

        public TimuSingleAnswerSheetEvent(int pageType, int assignmentId, int bigPosition) {
            this.pageType = pageType;
            this.assignmentId = assignmentId;
            this.bigPosition = bigPosition;
        }

        public int getAssignmentId() {
            return assignmentId;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getPageType() {
            return pageType;
        }
    }

    /**
     * Uses a String assignment id, unlike TenEnglishFinalExamFinishEvent's int id.
     */
    public static class TtEnglishFinalExamFinishEvent {
        private int pageFrom;
        private String assignmentId;

        public TtEnglishFinalExamFinishEvent(int pageFrom, String assignmentId) {
            this.pageFrom = pageFrom;
            this.assignmentId = assignmentId;
        }

        public String getAssignmentId() {
            return assignmentId;
        }

        public int getPageFrom() {
            return pageFrom;
        }
    }

    /**
     * Implements Serializable and declares no serialVersionUID, so Java computes one from the
     * class structure. Adding, removing or retyping fields changes that identifier for stored or
     * transmitted forms. As a static nested class, it needs no outer instance to be serialized.
     */
    public static class SentencePointEvent implements Serializable,IGsonBean{
        private int point;//积分
        private int totalPoint;//总积分
        private boolean pointStatus;//积分状态
        private String errMsg;//错误信息
        private int errCode;//错误码
        /**
         * Unlike the other fields, it has no inline note, and it is set only through the full
         * constructor or its setter.
         */
        private boolean originalStatus;
        private int continuousDays;//连续天数
        private boolean continuousPointStatus;//连续积分状态

        /**
         * Sets only point. totalPoint, errCode and continuousDays stay 0, the three booleans stay
         * false, and errMsg stays null.
         */
        public SentencePointEvent(int point) {
            this.point = point;
        }

        /**
         * Eight positional arguments that mix ints and booleans. For example, totalPoint and
         * errCode are both ints in different slots, so a misplaced argument can still compile.
         */
        public SentencePointEvent(int point, int totalPoint, boolean pointStatus, String errMsg, int errCode, boolean originalStatus, int continuousDays, boolean continuousPointStatus) {
            this.point = point;
            this.totalPoint = totalPoint;
            this.pointStatus = pointStatus;
            this.errMsg = errMsg;
            this.errCode = errCode;
            this.originalStatus = originalStatus;
            this.continuousDays = continuousDays;
            this.continuousPointStatus = continuousPointStatus;
        }


        public boolean isOriginalStatus() {
            return originalStatus;
        }

        public void setOriginalStatus(boolean originalStatus) {
            this.originalStatus = originalStatus;
        }

        public boolean isContinuousPointStatus() {
            return continuousPointStatus;
        }

        public void setContinuousPointStatus(boolean continuousPointStatus) {
            this.continuousPointStatus = continuousPointStatus;
        }

        public int getContinuousDays() {
            return continuousDays;
        }

        public void setContinuousDays(int continuousDays) {
            this.continuousDays = continuousDays;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }


        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public boolean isPointStatus() {
            return pointStatus;
        }

        public void setPointStatus(boolean pointStatus) {
            this.pointStatus = pointStatus;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        @Override
        public String toString() {
            // Lists all eight fields in declaration order, with errMsg inside single quotes. For
            // new SentencePointEvent(5), the result is SentencePointEvent{point=5, totalPoint=0,
            // pointStatus=false, errMsg='null', errCode=0, originalStatus=false, continuousDays=0,
            // continuousPointStatus=false}.
            return "SentencePointEvent{" +
                    "point=" + point +
                    ", totalPoint=" + totalPoint +
                    ", pointStatus=" + pointStatus +
                    ", errMsg='" + errMsg + '\'' +
                    ", errCode=" + errCode +
                    ", originalStatus=" + originalStatus +
                    ", continuousDays=" + continuousDays +
                    ", continuousPointStatus=" + continuousPointStatus +
                    '}';
        }
    }

    public static class TtEnglishReportRecordClickEvent {

    }


    /**
     * Three public, mutable fields: the small-question index, the new URL and the new score.
     */
    public static class TtEnglishKQYXUpdatePronunceScoreEvent {
        public int mSmallQuestionIndex;
        public String mNewStuUrl;
        public int mNewScore;

        /**
         * Stores its arguments in order. For example, (3, url, 88) gives mSmallQuestionIndex=3 and
         * mNewScore=88.
         */
        public TtEnglishKQYXUpdatePronunceScoreEvent(int smallQuestionIndex, String newStuUrl, int newScore) {
            this.mSmallQuestionIndex = smallQuestionIndex;
            this.mNewStuUrl = newStuUrl;
            this.mNewScore = newScore;
        }
    }

    public static class TTEnglishKQYXFinishEvent {
    }

    /**
     * Three String ids in the order curriculum, lesson, part. A swap among them compiles.
     */
    public static class TtKqyxTimuCheckEvent {
        private String curriculumId;
        private String lessonId;
        private String partId;

        public TtKqyxTimuCheckEvent(String curriculumId, String lessonId, String partId) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
            this.partId = partId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }

        public String getPartId() {
            return partId;
        }
    }

    /**
     * The two-id form of TtKqyxTimuCheckEvent, without partId.
     */
    public static class TtZsggTimuCheckEvent {
        private String curriculumId;
        private String lessonId;

        public TtZsggTimuCheckEvent(String curriculumId, String lessonId) {
            this.curriculumId = curriculumId;
            this.lessonId = lessonId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getLessonId() {
            return lessonId;
        }
    }

    /**
     * Uses an int assignment id, unlike OOKHLXFinishedEvent's String id.
     */
    public static class TenListenSpeakFinishedEvent {
        private int assignmentId;

        public TenListenSpeakFinishedEvent(int assignmentId) {
            this.assignmentId = assignmentId;
        }

        public int getAssignmentId() {
            return assignmentId;
        }
    }

    /**
     * Adds an int assignment id in front of the big index, small index and smooth flag used by the
     * other sub-set-current-item events.
     */
    public static class TenListenSpeakSubSetCurrentItemEvent {
        private int assignmentId;
        private int bigPosition;
        private int smallPosition;
        private boolean smooth;

        public TenListenSpeakSubSetCurrentItemEvent(int assignmentId, int bigPosition, int smallPosition, boolean smooth) {
            this.assignmentId = assignmentId;
            this.bigPosition = bigPosition;
            this.smallPosition = smallPosition;
            this.smooth = smooth;
        }

        public int getAssignmentId() {
            return assignmentId;
        }

        public int getBigPosition() {
            return bigPosition;
        }

        public int getSmallPosition() {
            return smallPosition;
        }

        public boolean isSmooth() {
            return smooth;
        }
    }

    public static class TenListenSpeakInfoAudioSubPauseEvent {

    }

    public static class LearningTimeUpdateSuccessEvent {
    }

    public static class TenListenSpeakImitationReDoneEvent {
        private TenListenSpeakQuestionBean questionBean;
        /**
         * Declared as a raw SingSoundResultBean, but assigned only from the constructor's
         * SingSoundSentDetailBean-typed parameter.
         */
        private SingSoundResultBean resultBean;

        /**
         * Keeps both beans by reference. Later changes to either object by its owner are visible
         * through the getters.
         */
        public TenListenSpeakImitationReDoneEvent(TenListenSpeakQuestionBean questionBean, SingSoundResultBean<SingSoundSentDetailBean> resultBean) {
            this.questionBean = questionBean;
            this.resultBean = resultBean;
        }

        public TenListenSpeakQuestionBean getQuestionBean() {
            return questionBean;
        }

        /**
         * Returns the raw field as the typed bean through an unchecked conversion. This holds only
         * because the constructor is the single place the field is set.
         */
        public SingSoundResultBean<SingSoundSentDetailBean> getResultBean() {
            return resultBean;
        }
    }

    public static class TenClassChangeEvent {
    }

    /**
     * 课后练习完成事件
     */
    public static class OOKHLXFinishedEvent {
        /**
         * Holds a String assignment id, stored unchecked.
         */
        private String assignmentId;

        public OOKHLXFinishedEvent(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentId() {
            return assignmentId;
        }
    }

}
