package com.synolor.common.network.bean.request.xpet;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName RewardStatusParams 作业、纠错、测试-上传奖励请求参数
 */
public class RewardStatusParams implements IGsonBean {

    /**
     * 作业 Id; 非作业流程可不传
     */
    @SerializedName("assignmentId")
    private String mAssignmentId;
    /**
     * 测试 Id; 也可以是习题 Id
     */
    @SerializedName("id")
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
     * 正确率
     */
    @SerializedName("accuracy")
    private Double mAccuracy;

    /**
     * 作业任务构造方法
     *
     * @param assignmentId 作业ID
     * @param lessonId     测试ID
     * @param partId       练习册ID
     * @param pointKindId  任务种类ID
     * @param accuracy     正确率
     */
    public RewardStatusParams(String assignmentId, String lessonId, String partId, int pointKindId, Double accuracy) {
        mAssignmentId = assignmentId;
        mLessonId = lessonId;
        mPartId = partId;
        // pointKindId is a primitive, so it is always sent; per the field doc 0 means a homework
        // task.
        mPointKindId = pointKindId;
        // accuracy is boxed and may be null, unlike pointKindId.
        mAccuracy = accuracy;
    }

    /**
     * 非作业任务构造方法
     *
     * @param lessonId    测试ID
     * @param partId      练习册ID
     * @param pointKindId 任务种类ID
     * @param accuracy    正确率
     */
    public RewardStatusParams(String lessonId, String partId, int pointKindId, Double accuracy) {
        // This constructor leaves mAssignmentId null, for flows outside homework where the field
        // doc says it may be omitted.
        mLessonId = lessonId;
        mPartId = partId;
        mPointKindId = pointKindId;
        mAccuracy = accuracy;
    }
}
