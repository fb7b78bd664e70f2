/*
 * Holds courses split into an opening list and a closed list of CourseListItem entries, as Gson
 * reads them from the keys opening and closed. The outer class and each item are Parcelable, and
 * items are rebuilt through CourseListItem.CREATOR. isWrong reports the response as wrong only
 * when neither list has an entry.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.curriculum.mine.CurriculumInfo;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class CourseList implements IGsonBean, Parcelable, CheckInterface
{

    @SerializedName("opening")
    private List<CourseListItem> opening;
    @SerializedName("closed")
    private List<CourseListItem> closed;

    /**
     * Reads opening before closed, the order writeToParcel writes them; a list written as null
     * reads back as null rather than empty.
     */
    protected CourseList(final Parcel in)
    {
        opening = in.createTypedArrayList(CourseListItem.CREATOR);
        closed = in.createTypedArrayList(CourseListItem.CREATOR);
    }

    public static final Creator<CourseList> CREATOR = new Creator<CourseList>()
    {
        @Override
        public CourseList createFromParcel(final Parcel in)
        {
            return new CourseList(in);
        }

        @Override
        public CourseList[] newArray(final int size)
        {
            return new CourseList[size];
        }
    };

    /**
     * Returns the stored list as is, null included; no empty default is supplied here or in
     * getClosed.
     */
    public List<CourseListItem> getOpening()
    {
        return opening;
    }

    public void setOpening(final List<CourseListItem> opening)
    {
        this.opening = opening;
    }

    public List<CourseListItem> getClosed()
    {
        return closed;
    }

    public void setClosed(final List<CourseListItem> closed)
    {
        this.closed = closed;
    }

    @Override
    public boolean isWrong()
    {
        // The result is true only when both lists are null or empty: with opening empty and closed
        // holding one item the bean is not wrong, and with both null it is.
        return (opening == null || opening.isEmpty()) && (closed == null || closed.isEmpty());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Each item's writeToParcel runs in list order, and the constructor rebuilds the items in
        // that same order.
        dest.writeTypedList(opening);
        dest.writeTypedList(closed);
    }

    /**
     * One course entry; its fields carry no SerializedName, so Gson matches JSON keys to the field
     * names as written, for example subjectList.
     */
    public static class CourseListItem implements Parcelable
    {
        private String         id;
        private String         from;
        private String         name;
        private String         subject;
        private List<String>   subjectList;
        private String         type;
        private CurriculumInfo curriculumInfo;

        /**
         * Reads six values in the order id, from, name, subject, subjectList, type, which is the
         * same order writeToParcel uses.
         */
        protected CourseListItem(final Parcel in)
        {
            id = in.readString();
            from = in.readString();
            name = in.readString();
            subject = in.readString();
            // createStringArrayList returns null when writeStringList was given null, so
            // getSubjectList can return null after a round trip.
            subjectList = in.createStringArrayList();
            type = in.readString();
        }

        public static final Creator<CourseListItem> CREATOR = new Creator<CourseListItem>()
        {
            @Override
            public CourseListItem createFromParcel(final Parcel in)
            {
                return new CourseListItem(in);
            }

            @Override
            public CourseListItem[] newArray(final int size)
            {
                return new CourseListItem[size];
            }
        };

        public String getId()
        {
            return id;
        }

        public void setId(final String id)
        {
            this.id = id;
        }

        public String getFrom()
        {
            return from;
        }

        public void setFrom(final String from)
        {
            this.from = from;
        }

        public String getName()
        {
            return name;
        }

        public void setName(final String name)
        {
            this.name = name;
        }

        public String getSubject()
        {
            return subject;
        }

        public void setSubject(final String subject)
        {
            this.subject = subject;
        }

        public List<String> getSubjectList()
        {
            return subjectList;
        }

        public void setSubjectList(final List<String> subjectList)
        {
            this.subjectList = subjectList;
        }

        public String getType()
        {
            return type;
        }

        public void setType(final String type)
        {
            this.type = type;
        }

        public CurriculumInfo getCurriculumInfo()
        {
            return curriculumInfo;
        }

        public void setCurriculumInfo(final CurriculumInfo curriculumInfo)
        {
            this.curriculumInfo = curriculumInfo;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags)
        {
            dest.writeString(id);
            dest.writeString(from);
            dest.writeString(name);
            dest.writeString(subject);
            // subjectList sits between subject and type in the stream; moving it on only one side
            // would shift type into the wrong field.
            dest.writeStringList(subjectList);
            dest.writeString(type);
        }
    }
}
