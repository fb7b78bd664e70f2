/*
 * A response for the most recent word follow-read record, linking a record id to a textbook
 * word-exercise id with its completion status and creation time. All four values are strings
 * returned exactly as set, with no parsing of the status or the time.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class WordFollowReadRecentRecordResp implements IGsonBean {
    private String recordId; //跟读ID
    private String textbookWordExerciseId; //词汇GID
    /**
     * Compare by value, e.g. "1".equals(getCompletionStatus()) for the in-progress state.
     */
    private String completionStatus; //完成状态 0未开始 1 进行中 2已完成
    private String createTime; //创建时间

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTextbookWordExerciseId() {
        return textbookWordExerciseId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTextbookWordExerciseId(String textbookWordExerciseId) {
        this.textbookWordExerciseId = textbookWordExerciseId;
    }
}
