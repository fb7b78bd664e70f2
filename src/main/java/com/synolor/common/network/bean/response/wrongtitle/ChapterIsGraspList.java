/*
 * Carries chapter mastery data: publisher and book version ids and names, a total, and a list of
 * IfGraspData entries under the JSON key list. Each entry holds a question's name, ids, count, two
 * image lists and a TKInfo. Gson fills the outer fields by their SerializedName keys and the
 * nested ones by their plain field names. Both classes are Parcelable, and each constructor must
 * read fields in exactly the order its writeToParcel writes them, which differs from the
 * declaration order.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 章节掌握情况列表封装
 */
public class ChapterIsGraspList implements IGsonBean, Parcelable
{
    @SerializedName("publishVersionID")
    private String                   publishVersionID;
    @SerializedName("publishVersionName")
    private String                   publishVersionName;
    @SerializedName("bookVersionID")
    private String                   bookVersionID;
    @SerializedName("bookVersionName")
    private String                   bookVersionName;
    /**
     * total comes from the response as is; nothing here keeps it equal to the size of
     * ifGraspDataList.
     */
    @SerializedName("total")
    private int                      total;
    @SerializedName("list")
    private ArrayList<IfGraspData> ifGraspDataList;

    protected ChapterIsGraspList(final Parcel in)
    {
        // total is read first because writeToParcel writes it first; reading the strings before it
        // would shift every value that follows.
        total = in.readInt();
        publishVersionID = in.readString();
        publishVersionName = in.readString();
        bookVersionID = in.readString();
        bookVersionName = in.readString();
        // Returns null when a null list was written, since writeTypedList marks a null list with a
        // length of -1.
        ifGraspDataList = in.createTypedArrayList(IfGraspData.CREATOR);
    }

    public static final Creator<ChapterIsGraspList> CREATOR = new Creator<ChapterIsGraspList>()
    {
        @Override
        public ChapterIsGraspList createFromParcel(final Parcel in)
        {
            return new ChapterIsGraspList(in);
        }

        @Override
        public ChapterIsGraspList[] newArray(final int size)
        {
            return new ChapterIsGraspList[size];
        }
    };

    public String getPublishVersionID()
    {
        return publishVersionID;
    }

    public void setPublishVersionID(final String publishVersionID)
    {
        this.publishVersionID = publishVersionID;
    }

    public String getPublishVersionName()
    {
        return publishVersionName;
    }

    public void setPublishVersionName(final String publishVersionName)
    {
        this.publishVersionName = publishVersionName;
    }

    public String getBookVersionID()
    {
        return bookVersionID;
    }

    public void setBookVersionID(final String bookVersionID)
    {
        this.bookVersionID = bookVersionID;
    }

    public String getBookVersionName()
    {
        return bookVersionName;
    }

    public void setBookVersionName(final String bookVersionName)
    {
        this.bookVersionName = bookVersionName;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(final int total)
    {
        this.total = total;
    }

    /**
     * Unlike the getters in BookVersion and SearchResultBean, this one returns null when the list
     * is absent, so callers must check for null.
     */
    public ArrayList<IfGraspData> getIfGraspDataList()
    {
        return ifGraspDataList;
    }

    public void setIfGraspDataList(final ArrayList<IfGraspData> ifGraspDataList)
    {
        this.ifGraspDataList = ifGraspDataList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The write order (total, four strings, then the list) is the layout the Parcel
        // constructor depends on, so a new field must go at the same position in both.
        dest.writeInt(total);
        dest.writeString(publishVersionID);
        dest.writeString(publishVersionName);
        dest.writeString(bookVersionID);
        dest.writeString(bookVersionName);
        dest.writeTypedList(ifGraspDataList);
    }

    /**
     * One entry of the list; it has no SerializedName annotations, so Gson matches JSON keys to
     * the field names exactly, such as tkid and questionID.
     */
    public static class IfGraspData implements Parcelable
    {
        private String name;
        private int    tkid;
        private int id;
        private int sort;
        private int questionID;
        private int typeID;
        private int count;
        private TKInfo tkInfo;
        private ArrayList<TitleImageInfo> markImageList;
        private ArrayList<TitleImageInfo> imageList;

        /**
         * Reads the counters and the name first, then both image lists, then the ids and finally
         * the nested TKInfo, mirroring writeToParcel step by step.
         */
        protected IfGraspData(final Parcel in)
        {
            count = in.readInt();
            id = in.readInt();
            sort = in.readInt();
            name = in.readString();
            imageList = in.createTypedArrayList(TitleImageInfo.CREATOR);
            markImageList = in.createTypedArrayList(TitleImageInfo.CREATOR);
            questionID = in.readInt();
            tkid = in.readInt();
            typeID = in.readInt();
            // The TKInfo class loader is passed so the Parcel can locate that class's CREATOR, and
            // a TKInfo written as null reads back as null.
            tkInfo = in.readParcelable(TKInfo.class.getClassLoader());
        }

        public static final Creator<IfGraspData> CREATOR = new Creator<IfGraspData>()
        {
            @Override
            public IfGraspData createFromParcel(final Parcel in)
            {
                return new IfGraspData(in);
            }

            @Override
            public IfGraspData[] newArray(final int size)
            {
                return new IfGraspData[size];
            }
        };

        public ArrayList<TitleImageInfo> getImageList()
        {
            return imageList;
        }

        public void setImageList(final ArrayList<TitleImageInfo> imageList)
        {
            this.imageList = imageList;
        }

        public ArrayList<TitleImageInfo> getMarkImageList()
        {
            return markImageList;
        }

        public void setMarkImageList(final ArrayList<TitleImageInfo> markImageList)
        {
            this.markImageList = markImageList;
        }

        public String getName()
        {
            return name;
        }

        public void setName(final String name)
        {
            this.name = name;
        }

        public int getTkid()
        {
            return tkid;
        }

        public void setTkid(final int tkid)
        {
            this.tkid = tkid;
        }

        public int getId()
        {
            return id;
        }

        public void setId(final int id)
        {
            this.id = id;
        }

        public int getSort()
        {
            return sort;
        }

        public void setSort(final int sort)
        {
            this.sort = sort;
        }

        public int getQuestionID()
        {
            return questionID;
        }

        public void setQuestionID(final int questionID)
        {
            this.questionID = questionID;
        }

        public int getTypeID()
        {
            return typeID;
        }

        public void setTypeID(final int typeID)
        {
            this.typeID = typeID;
        }

        public int getCount()
        {
            return count;
        }

        public void setCount(final int count)
        {
            this.count = count;
        }

        public TKInfo getTkInfo()
        {
            return tkInfo;
        }

        public void setTkInfo(final TKInfo tkInfo)
        {
            this.tkInfo = tkInfo;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags)
        {
            dest.writeInt(count);
            dest.writeInt(id);
            dest.writeInt(sort);
            dest.writeString(name);
            // imageList goes before markImageList here and in the constructor; swapping them on
            // only one side would load marked images as plain images.
            dest.writeTypedList(imageList);
            dest.writeTypedList(markImageList);
            dest.writeInt(questionID);
            dest.writeInt(tkid);
            dest.writeInt(typeID);
            // The nested TKInfo is written last with the same flags, so its own fields follow all
            // of this entry's fields.
            dest.writeParcelable(tkInfo, flags);
        }
    }
}
