/*
 * Holds a server response listing per-question status entries together with overall scores,
 * accuracy, a teacher comment and hand-in state. Gson fills it through the serialized names, and
 * it is passed between Android components as a Parcelable. The list getter never returns null, and
 * getWrongTimuList and hasToCorrectItem both scan that list using each entry's correction state
 * and result flag. writeToParcel and the Parcel constructor must visit the fields in the same
 * order, which is not the declaration order.
 */
package com.synolor.common.network.bean.response.timu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.network.bean.response.timu.status.TimuStatusEntity;
import com.synolor.common.network.bean.response.timu.status.TimuTeacherComment;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TimuList implements IGsonBean, Parcelable {
    @SerializedName("list")
    private ArrayList<TimuStatusEntity> timuList;
    @SerializedName("isFinished")
    private boolean isFinished;
    @SerializedName("rightAccuary")
    private double rightAccuary;
    @SerializedName("teacherComment")
    private TimuTeacherComment teacherComment;
    @SerializedName("beforeVersionFlag")
    private boolean beforeVersionFlag;
    @SerializedName("stuScore")
    private double stuScore;

    @SerializedName("totalScore")
    private double totalScore;
    /**
     * Stored as an int rather than a boolean, and parcelled with writeInt and readInt to match.
     */
    @SerializedName("hasHandIn")
    private int hasHandIn;

    /**
     * Reads fields in exactly the order writeToParcel writes them: isFinished, list, rightAccuary,
     * teacher comment, beforeVersionFlag, stuScore, totalScore, hasHandIn. Swapping any two would
     * misread every later value.
     */
    protected TimuList(Parcel in) {
        isFinished = in.readByte() != 0;
        // A list written as null comes back as null here, which getTimuList later replaces with an
        // empty list.
        timuList = in.createTypedArrayList(TimuStatusEntity.CREATOR);
        rightAccuary = in.readDouble();
        teacherComment = in.readParcelable(TimuTeacherComment.class.getClassLoader());
        beforeVersionFlag = in.readByte() != 0;
        stuScore = in.readDouble();
        totalScore = in.readDouble();
        hasHandIn  = in.readInt();
    }

    public static final Creator<TimuList> CREATOR = new Creator<TimuList>() {
        @Override
        public TimuList createFromParcel(Parcel in) {
            return new TimuList(in);
        }

        @Override
        public TimuList[] newArray(int size) {
            return new TimuList[size];
        }
    };

    public int getHasHandIn() {
        return hasHandIn;
    }

    public double getRightAccuary() {
        return rightAccuary;
    }

    public double getStuScore() {
        return stuScore;
    }

    public TimuTeacherComment getTeacherComment() {
        return teacherComment;
    }

    /**
     * Lazily replaces a null list, from missing JSON or a null parcelled list, with an empty one
     * stored in the field, so callers can iterate and add without null checks.
     */
    public ArrayList<TimuStatusEntity> getTimuList() {
        if (timuList == null) {
            timuList = new ArrayList<>();
        }
        return timuList;
    }

    public double getTotalScore() {
        return totalScore;
    }

    /**
     * Builds a new list on each call. It holds entries that are already corrected and whose flag
     * is HALF_RIGHT, WRONG, GREAT or GREATPLUS; uncorrected entries are skipped whatever their
     * flag, and an empty list yields an empty result.
     */
    public ArrayList<TimuStatusEntity> getWrongTimuList() {
        ArrayList<TimuStatusEntity> entityList = new ArrayList<>();
        for (TimuStatusEntity entity : getTimuList()) {
            if (entity.isCorrected() && (entity.getRightFlag() == ResultType.HALF_RIGHT || entity.getRightFlag() == ResultType.WRONG
                    || entity.getRightFlag() == ResultType.GREAT || entity.getRightFlag() == ResultType.GREATPLUS)) {
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * 检查是否有待批改
     */
    public boolean hasToCorrectItem() {
        // Stops at the first entry not yet corrected; an empty list returns false.
        for (TimuStatusEntity timuStatusEntity : getTimuList()) {
            if (!timuStatusEntity.isCorrected()) {
                return true;
            }
        }
        return false;
    }

    public boolean isBeforeVersionFlag() {
        return beforeVersionFlag;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setBeforeVersionFlag(boolean beforeVersionFlag) {
        this.beforeVersionFlag = beforeVersionFlag;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setHasHandIn(int hasHandIn) {
        this.hasHandIn = hasHandIn;
    }

    public void setRightAccuary(double rightAccuary) {
        this.rightAccuary = rightAccuary;
    }

    public void setStuScore(double stuScore) {
        this.stuScore = stuScore;
    }

    public void setTeacherComment(TimuTeacherComment teacherComment) {
        this.teacherComment = teacherComment;
    }

    public void setTimuList(ArrayList<TimuStatusEntity> timuList) {
        this.timuList = timuList;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's order; a null teacherComment is written by writeParcelable
        // and read back as null.
        dest.writeByte((byte) (isFinished ? 1 : 0));
        dest.writeTypedList(timuList);
        dest.writeDouble(rightAccuary);
        dest.writeParcelable(teacherComment, flags);
        dest.writeByte((byte) (beforeVersionFlag ? 1 : 0));
        dest.writeDouble(stuScore);
        dest.writeDouble(totalScore);
        dest.writeInt(hasHandIn);
    }
}
