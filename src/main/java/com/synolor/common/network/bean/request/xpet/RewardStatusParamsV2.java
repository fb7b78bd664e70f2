package com.synolor.common.network.bean.request.xpet;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName RewardStatusParamsV2 作业、纠错、测试-上传奖励请求参数
 */
public class RewardStatusParamsV2 implements IGsonBean {

    /**
     * 作业 Id; 非作业流程可不传
     */
    @SerializedName("assignmentId")
    private String mAssignmentId;
    /**
     * 正课 or 中心 （"center" or "lecture" ）下面我们用慕课表示正课，用中心表示 中心"
     */
    @SerializedName("curriculumType")
    private String mCurriculumType;
    /**
     * 测试ID，也可以是习题ID
     */
    @SerializedName("lessonId")
    private String mLessonId;
    /**
     * 练习册 Id; 如无则不传
     */
    @SerializedName("partId")
    private String mPartId;
    /**
     * 任务种类 Id; 0 作业任务 1 测试任务 2 错题复习
     */
    @SerializedName("pointKindId")
    private int mPointKindId;
    /**
     * 科目，有就传没有不传 （数学(math）,英语（english）,语文（chinese）,拔高（improveEnglish（菁优英语)  、advancedMath(工程数学）））
     */
    @SerializedName("subjectId")
    private String mSubjectId;
    /**
     * workType( 业务类型　1:正课;2:课中/练习册;3:纠错;4:考试;5:测试　 作业可以不传)
     */
    @SerializedName("workType")
    private int mWorkType;

    /**
     * 构造方法
     *
     * @param assignmentId   作业ID
     * @param curriculumType 正课or中心
     * @param lessonId       测试ID
     * @param partId         练习册ID
     * @param pointKindId    任务种类ID
     * @param subjectId      科目ID
     * @param workType       任务类型ID
     */
    public RewardStatusParamsV2(String assignmentId, String curriculumType, String lessonId, String partId, int pointKindId, String subjectId, int workType) {
        // pointKindId and workType are primitives and always go out, as 0 when the caller has no
        // value. The string ids may be passed as null where the field docs allow omitting them.
        mAssignmentId = assignmentId;
        mCurriculumType = curriculumType;
        // Unlike RewardStatusParams, the lesson id goes out under the key lessonId, not id.
        mLessonId = lessonId;
        mPartId = partId;
        mPointKindId = pointKindId;
        mSubjectId = subjectId;
        mWorkType = workType;
    }

}
