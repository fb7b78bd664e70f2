/*
 * Describes one course in the wrong-question area: class name, course id and name, an order
 * number, and count and total values as Gson reads them, plus a selection flag without a
 * SerializedName annotation. The course is Parcelable, and isWrong lets a response check reject a
 * course that has no name.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class Course implements IGsonBean, Parcelable, CheckInterface
{
    @SerializedName("className")
    private String className;
    @SerializedName("orderNumber")
    private int orderNumber;
    @SerializedName("courseId")
    private String courseId;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("count")
    private int count;
    @SerializedName("total")
    private int total;
    /**
     * Not annotated, so Gson fills it only from a JSON key spelled exactly isChoiceChapterSeleced;
     * it is parceled as a byte, so a selection survives a parcel round trip.
     */
    private boolean isChoiceChapterSeleced;

    /**
     * Reads the three strings, then the three ints, then the flag byte, matching writeToParcel;
     * orderNumber is declared among the strings but is parceled after them.
     */
    protected Course(final Parcel in)
    {
        className = in.readString();
        courseId = in.readString();
        courseName = in.readString();
        orderNumber = in.readInt();
        count = in.readInt();
        total = in.readInt();
        isChoiceChapterSeleced = in.readByte() != 0;
    }

    public static final Creator<Course> CREATOR = new Creator<Course>()
    {
        @Override
        public Course createFromParcel(final Parcel in)
        {
            return new Course(in);
        }

        @Override
        public Course[] newArray(final int size)
        {
            return new Course[size];
        }
    };

    public String getClassName()
    {
        return className;
    }

    public void setClassName(final String className)
    {
        this.className = className;
    }

    public int getOrderNumber()
    {
        return orderNumber;
    }

    public void setOrderNumber(final int orderNumber)
    {
        this.orderNumber = orderNumber;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(final int count)
    {
        this.count = count;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(final int total)
    {
        this.total = total;
    }

    public String getCourseId()
    {
        return courseId;
    }

    public void setCourseId(final String courseId)
    {
        this.courseId = courseId;
    }

    public String getCourseName()
    {
        return courseName;
    }

    public void setCourseName(final String courseName)
    {
        this.courseName = courseName;
    }

    @Override
    public boolean isWrong()
    {
        // Only the course name is checked: a course with a name but a null courseId still passes,
        // while a null or empty courseName marks it wrong.
        return TextUtils.isEmpty(courseName);
    }

    public boolean isChoiceChapterSeleced()
    {
        return isChoiceChapterSeleced;
    }

    public void setChoiceChapterSeleced(final boolean choiceChapterSeleced)
    {
        isChoiceChapterSeleced = choiceChapterSeleced;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(className);
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeInt(orderNumber);
        dest.writeInt(count);
        dest.writeInt(total);
        // The flag is stored as 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (isChoiceChapterSeleced ? 1 : 0));
    }
}
