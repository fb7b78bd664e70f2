/*
 * Holds one student record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. The two transient UI flags are left out of the parcel and out of copyValue. The xhStatus
 * code drives several members: getXhStatusString and setCurriculumStatusUIInList turn it into a
 * label and styling. isStudingStudying treats three codes as studying, and
 * isOnlyOneStudyingStudent uses that test to pick a single student from a list. equals and
 * hashCode identify a student by id alone.
 */
package com.synolor.common.network.bean.response.user;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.R;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.common.Image;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.util.TimeUtil;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Student implements IGsonBean, Parcelable {


    /**
     * Gender codes are strings; the gender field starts as GENDER_UNKNOW, and getGender puts it
     * back whenever the stored value is empty.
     */
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "0";
    public static final String GENDER_UNKNOW = "-1";

    /**
     * 学生 课程状态
     */
    public static final String XH_STATUS_CLASS_NOT = "101";

    /**
     * Status codes are compared as exact strings in switch statements, so any other server value
     * matches none of these cases.
     */
    public static final String XH_STATUS_CLASS_WAIT = "102";

    public static final String XH_STATUS_CLASS_ING = "103";

    public static final String XH_STATUS_CLASS_END = "104";

    public static final String XH_STATUS_CLASS_STOP = "105";

    public static final String XH_STATUS_CLASS_GRADUATE = "106";

    /**
     * Rebuilds a Student through the protected Parcel constructor, which reads the fields in
     * writeToParcel's order.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
    /**
     * Each field is bound to the JSON key in its annotation, so a Java field can be renamed
     * without changing the wire format.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("xhBossID")
    private String xhBossID;
    @SerializedName("ssBossID")
    private String ssBossID;
    @SerializedName("xhStatus")
    private String xhStatus;
    @SerializedName("avatar")
    private Image avatar;
    @SerializedName("gender")
    private String gender = GENDER_UNKNOW;
    @SerializedName("grade")
    private Grade grade;
    @SerializedName("name")
    private String name;
    @SerializedName("school")
    private String school;
    @SerializedName("location")
    private Location location;
    @SerializedName("enrollCity")
    private EnrollCity enrollCity;
    @SerializedName("isRelation")
    private boolean isRelation;
    /**
     * Transient, so Gson ignores them; they are also not parcelled or copied, so both read false
     * after a parcel round trip.
     */
    private transient boolean isEnableExchange;
    private transient boolean isChecked;
    /**
     * Inclusive bounds on the name length that isImportantInfoOk checks when the student has no
     * boss ID.
     */
    private static final int NAME_MAX_LENGTH = 20;
    private static final int NAME_MIN_LENGTH = 2;

    public Student() {
    }

    /**
     * Reads id, xhBossID, xhStatus, ssBossID and then the rest, which is not the field declaration
     * order but matches writeToParcel; changing one side alone shifts every later field.
     */
    protected Student(Parcel in) {
        this.id = in.readString();
        this.xhBossID = in.readString();
        this.xhStatus = in.readString();
        this.ssBossID = in.readString();
        this.avatar = in.readParcelable(Image.class.getClassLoader());
        this.gender = in.readString();
        this.grade = in.readParcelable(Grade.class.getClassLoader());
        this.name = in.readString();
        this.school = in.readString();
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.enrollCity = in.readParcelable(EnrollCity.class.getClassLoader());
        // The boolean travels as a byte, where any nonzero value reads as true.
        this.isRelation = in.readByte() != 0;
    }

    /**
     * 判断是否只有一个在读的学生
     *
     * @param studentArrayList 学生列表
     * @return 只有一个学生，或只有一个学生在读时，返回该学生在集合中的下标
     * -1:列表为空，或没有学生在读，或有两个及以上学生在读
     */
    public static int isOnlyOneStudyingStudent(@NotNull ArrayList<Student> studentArrayList) {
        // An empty list gives -1; a one-element list skips the loop and returns 0 whatever that
        // student's status is.
        if (studentArrayList.isEmpty()) return -1;
        int index = 0;
        int size = 0;
        // Counts studying students and keeps the index of the first one; statuses [101, 103, 105]
        // give count 1 at index 1, so the method returns 1, while [102, 104, ...] reach count 2 at
        // i=1, reset the index and stop, so it returns -1.
        if (studentArrayList.size() > 1) {
            for (int i = 0; i < studentArrayList.size(); i++) {
                if (studentArrayList.get(i).isStudingStudying()) {
                    size = size + 1;
                    if (size == 1) {
                        index = i;//记录在读学生在数组中的下标
                    }
                }
                if (size > 1) {
                    index = 0;//如果在读学生的人数不是一个则归零，避免脏数据
                    break;
                }
            }
        }
        if (studentArrayList.size() == 1) return index;
        if (size == 1) return index;
        //学生人数不止一个，且在读学生不是一个
        return -1;
    }

    /**
     * 复制学生信息
     *
     * @param source 提供copy值的学生信息
     */
    public void copyValue(Student source) {
        // Plain field assignment shares the avatar, grade, location and enrollCity objects with
        // source rather than duplicating them; isChecked and isEnableExchange keep this object's
        // values.
        this.id = source.id;
        this.xhBossID = source.xhBossID;
        this.ssBossID = source.ssBossID;
        this.xhStatus = source.xhStatus;
        this.avatar = source.avatar;
        this.gender = source.gender;
        this.grade = source.grade;
        this.name = source.name;
        this.location = source.location;
        this.school = source.school;
        this.enrollCity = source.enrollCity;
        this.isRelation = source.isRelation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.xhBossID);
        dest.writeString(this.xhStatus);
        dest.writeString(this.ssBossID);
        dest.writeParcelable(this.avatar, flags);
        dest.writeString(this.gender);
        dest.writeParcelable(this.grade, flags);
        dest.writeString(this.name);
        dest.writeString(this.school);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.enrollCity, flags);
        dest.writeByte(this.isRelation ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Student) {
            Student item = (Student) obj;
            // Equality depends on id alone. A student without an id equals only itself.
            return item == this || (item.getId() != null && item.getId().equals(this.getId()));
        } else {
            // A non-Student argument goes to Object.equals, which compares identity, so it never
            // matches.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Students with the same id hash alike, as equals requires; without an id it uses the
        // identity hash, which fits the identity-only equality.
        return id != null ? id.hashCode() : super.hashCode();
    }

    public Image getAvatar() {
        return avatar;
    }

    /**
     * Returns the same shared avatar options for every student.
     */
    public DisplayImageOptions getDisplayImageOptions() {
        return GlideLoader.DEFAULT_OPTIONS_AVATAR;
    }

    @Grade.EDUCATION
    public int getEducation() {
        // A missing grade yields 2 instead of asking the Grade.
        if (grade == null) return 2;
        return grade.getEducation();
    }

    public EnrollCity getEnrollCity() {
        return enrollCity;
    }

    public String getGender() {
        // The fallback is stored back into the field, so a later direct read of gender also sees
        // GENDER_UNKNOW.
        if (TextUtils.isEmpty(gender)) {
            gender = GENDER_UNKNOW;
        }
        return gender;
    }

    public Grade getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        String url = getAvatar() != null ?
                getAvatar().getUrl() : null;
        // Without an avatar URL it builds a path from the root URL, the student id and the avatar
        // timestamp; id "s1" gives the root followed by tequila/student/s1/avatar?time= and the
        // stamp.
        if (TextUtils.isEmpty(url)) {
            url = RootUrls.getXiaoRootUrl()
                    + String.format("tequila/student/%s/avatar?time=%s",
                    getId(), TimeUtil.getAvatarTimeStamp());
        }
        return url;
    }

    public String getSchool() {
        return school;
    }

    public String getSsBossID() {
        return ssBossID;
    }

    public String getXhBossID() {
        return xhBossID;
    }

    public String getXhStatus() {
        return xhStatus;
    }

    public String getXhStatusString() {
        // Empty status yields null, and a code outside the six constants falls through the switch
        // and comes back unchanged, for example "107" returns "107".
        if (TextUtils.isEmpty(xhStatus)) {
            return null;
        }
        switch (xhStatus) {
            case XH_STATUS_CLASS_NOT:
                return "未报读";

            case XH_STATUS_CLASS_WAIT:
                return "待开课";

            case XH_STATUS_CLASS_ING:
                return "上课中";

            case XH_STATUS_CLASS_END:
                return "已结课";

            case XH_STATUS_CLASS_STOP:
                return "已停课";

            case XH_STATUS_CLASS_GRADUATE:
                return "已毕业";

        }
        return xhStatus;
    }

    /**
     * 是否有绑定的 boss ID
     */
    public boolean hasBossId() {
        // True when at least one of the two boss IDs is non-empty.
        return !(TextUtils.isEmpty(getXhBossID()) && TextUtils.isEmpty(getSsBossID()));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnableExchange() {
        return isEnableExchange;
    }

    /**
     * 关键信息是否 ok
     */
    public boolean isImportantInfoOk() {

        // A grade with a non-empty id and name is required first; a boss ID then suffices, and
        // otherwise the name length must be 2 to 20, so "Al" passes and "A" fails.
        if (this.getGrade() == null
                || TextUtils.isEmpty(this.getGrade().getId())
                || TextUtils.isEmpty(this.getGrade().getName())) {
            return false;
        }

        if (this.hasBossId()) {
            return true;
        }

        return this.getName() != null
                && this.getName().length() >= NAME_MIN_LENGTH
                && this.getName().length() <= NAME_MAX_LENGTH;
    }

    public boolean isRelation() {
        return isRelation;
    }

    /**
     * 学生是否为 待开课，上课中，已结课
     */
    public boolean isStudingStudying() {
        // Only 102, 103 and 104 count; empty, 101, 105, 106 and unknown codes all give false.
        if (TextUtils.isEmpty(xhStatus)) {
            return false;
        }
        switch (xhStatus) {
            case XH_STATUS_CLASS_WAIT:
            case XH_STATUS_CLASS_ING:
            case XH_STATUS_CLASS_END:
                return true;
        }
        return false;
    }

    public void setAvatar(Image avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Styles a list label from xhStatus: empty or unknown codes hide the view, and other codes
     * show it with a background, text and color; 102 is yellow, 103 blue and the rest gray.
     * Setting VISIBLE on every call undoes an earlier GONE on the same view.
     */
    public void setCurriculumStatusUIInList(final TextView textView) {
        String str = getXhStatus();
        int int_str = -1;
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        // The first switch turns the status code into an index from 0 to 5, and the second switch
        // picks the style from that index.
        switch (str) {
            case Student.XH_STATUS_CLASS_NOT:
                int_str = 0;
                break;
            case Student.XH_STATUS_CLASS_WAIT:
                int_str = 1;
                break;
            case Student.XH_STATUS_CLASS_ING:
                int_str = 2;
                break;
            case Student.XH_STATUS_CLASS_END:
                int_str = 3;
                break;
            case Student.XH_STATUS_CLASS_STOP:
                int_str = 4;
                break;
            case Student.XH_STATUS_CLASS_GRADUATE:
                int_str = 5;
                break;
            default:
                textView.setVisibility(View.GONE);
                return;
        }

        switch (int_str) {
            //灰色
            //未报读：#AAACB6

            case 0: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_gray);
                textView.setText("未报读");
                textView.setTextColor(Color.parseColor("#AAACB6"));
                break;
            }
            //黄色
            //待开课：#FFC02E

            case 1: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_yellow);
                textView.setText("待开课");
                textView.setTextColor(Color.parseColor("#FFC02E"));
                break;
            }
            //蓝色
            //上课中：#73A9FE

            case 2: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_blue);
                textView.setText("上课中");
                textView.setTextColor(Color.parseColor("#73A9FE"));
                break;
            }

            //灰色
            //已结课：#AAACB6

            case 3: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_gray);
                textView.setText("已结课");
                textView.setTextColor(Color.parseColor("#AAACB6"));
                break;
            }
            //灰色
            //已停课：#AAACB6

            case 4: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_gray);
                textView.setText("已停课");
                textView.setTextColor(Color.parseColor("#AAACB6"));
                break;
            }
            //灰色
            //已毕业：#AAACB6

            case 5: {
                textView.setBackgroundResource(R.drawable.user_student_item_curriculum_status_bg_gray);
                textView.setText("已毕业");
                textView.setTextColor(Color.parseColor("#AAACB6"));
                break;
            }
            default: {
                textView.setVisibility(View.GONE);
                return;
            }
        }

    }

    public void setEnableExchange(boolean enableExchange) {
        this.isEnableExchange = enableExchange;
    }

    public void setEnrollCity(EnrollCity enrollCity) {
        this.enrollCity = enrollCity;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(boolean relation) {
        isRelation = relation;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSsBossID(String ssBossID) {
        this.ssBossID = ssBossID;
    }

    public void setXhBossID(String xhBossID) {
        this.xhBossID = xhBossID;
    }

    public void setXhStatus(String xhStatus) {
        this.xhStatus = xhStatus;
    }
}
