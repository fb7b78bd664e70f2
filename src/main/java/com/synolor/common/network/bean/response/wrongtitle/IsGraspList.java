/*
 * Carries one status tag with its entries: a total, an id, a name and a list of Data items. Each
 * item links an id, a count, an order number and a creation time to a WrongTitleQuestion. Gson
 * fills the outer fields by their SerializedName keys and fills Data by its plain field names.
 * Both levels are Parcelable with matching read and write orders, and Data defines equality by id
 * and order number.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 状态标签封装集合
 */
public class IsGraspList implements IGsonBean, Parcelable
{
    @SerializedName("total")
    private int                  total;
    @SerializedName("id")
    private String               id;
    @SerializedName("name")
    private String               name;
    @SerializedName("list")
    private ArrayList<Data> list;

    /**
     * Reads total, id, name and then the list, in the order writeToParcel writes them.
     */
    protected IsGraspList(final Parcel in)
    {
        total = in.readInt();
        id = in.readString();
        name = in.readString();
        list = in.createTypedArrayList(Data.CREATOR);
    }

    public static final Creator<IsGraspList> CREATOR = new Creator<IsGraspList>()
    {
        @Override
        public IsGraspList createFromParcel(final Parcel in)
        {
            return new IsGraspList(in);
        }

        @Override
        public IsGraspList[] newArray(final int size)
        {
            return new IsGraspList[size];
        }
    };

    public int getTotal()
    {
        return total;
    }

    public void setTotal(final int total)
    {
        this.total = total;
    }

    public String getId()
    {
        return id;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * Returns the list as stored, which is null when the response or the parcel carried none.
     */
    public ArrayList<Data> getList()
    {
        return list;
    }

    public void setList(final ArrayList<Data> list)
    {
        this.list = list;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(total);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(list);
    }

    public static class Data implements Parcelable
    {
        private String        id;
        private int           count;
        private int           orderNumber;
        /**
         * createdAt is a long and is parceled with writeLong and readLong; reading it as an int
         * would misalign the nested question that follows.
         */
        private long          createdAt;
        private WrongTitleQuestion wrongTitleQuestion;

        protected Data(final Parcel in)
        {
            id = in.readString();
            count = in.readInt();
            orderNumber = in.readInt();
            createdAt = in.readLong();
            // The WrongTitleQuestion class loader lets the Parcel find that class's CREATOR, and a
            // question written as null reads back as null.
            wrongTitleQuestion = in.readParcelable(WrongTitleQuestion.class.getClassLoader());
        }

        public static final Creator<Data> CREATOR = new Creator<Data>()
        {
            @Override
            public Data createFromParcel(final Parcel in)
            {
                return new Data(in);
            }

            @Override
            public Data[] newArray(final int size)
            {
                return new Data[size];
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

        public int getCount()
        {
            return count;
        }

        public void setCount(final int count)
        {
            this.count = count;
        }

        public int getOrderNumber()
        {
            return orderNumber;
        }

        public void setOrderNumber(final int orderNumber)
        {
            this.orderNumber = orderNumber;
        }

        public long getCreatedAt()
        {
            return createdAt;
        }

        public void setCreatedAt(final long createdAt)
        {
            this.createdAt = createdAt;
        }

        public WrongTitleQuestion getWrongTitleQuestion()
        {
            return wrongTitleQuestion;
        }

        public void setWrongTitleQuestion(final WrongTitleQuestion wrongTitleQuestion)
        {
            this.wrongTitleQuestion = wrongTitleQuestion;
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
            dest.writeInt(count);
            dest.writeInt(orderNumber);
            dest.writeLong(createdAt);
            // Written last with the same flags, after createdAt, matching the last read in the
            // constructor.
            dest.writeParcelable(wrongTitleQuestion, flags);
        }

        /**
         * Two Data entries are equal when their ids match by String.equals and their order numbers
         * are equal; count, createdAt and the question are ignored. For example, id a with order 2
         * matches id a with order 2, but not id a with order 3.
         */
        @Override
        public boolean equals(final Object obj)
        {
            // Any object that is not a Data, null included, falls through to false.
            if(obj instanceof Data)
            {
                Data data = (Data) obj;
                if(getId().equals(data.getId()) && getOrderNumber() == data.getOrderNumber())
                {
                    return true;
                }
            }
            return false;
        }
    }
}
