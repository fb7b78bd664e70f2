/*
 * Describes one book version by id and name, with its chapters under the JSON key knowledgeList,
 * as Gson fills it. The version is parceled together with its nested Chapter entries, which are
 * read back through Chapter.CREATOR. isWrong lets response checks reject a version whose id or
 * name is missing.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class BookVersion implements IGsonBean, Parcelable, CheckInterface
{
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("knowledgeList")
    private ArrayList<Chapter> chapterList;

    protected BookVersion(final Parcel in)
    {
        id = in.readString();
        name = in.readString();
        chapterList = in.createTypedArrayList(Chapter.CREATOR);
    }

    public static final Creator<BookVersion> CREATOR = new Creator<BookVersion>()
    {
        @Override
        public BookVersion createFromParcel(final Parcel in)
        {
            return new BookVersion(in);
        }

        @Override
        public BookVersion[] newArray(final int size)
        {
            return new BookVersion[size];
        }
    };

    public ArrayList<Chapter> getChapterList()
    {
        // A missing chapter list is replaced by a stored empty list, so this getter never returns
        // null.
        if(chapterList == null)
        {
            chapterList = new ArrayList<>();
        }
        return chapterList;
    }

    public void setChapterList(final ArrayList<Chapter> chapterList)
    {
        this.chapterList = chapterList;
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

    @Override
    public boolean isWrong()
    {
        // TextUtils.isEmpty is true for null or a zero-length string, so an id of "" or a null
        // name marks the bean wrong, while a name holding a single space does not.
        return TextUtils.isEmpty(id) || TextUtils.isEmpty(name);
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
        dest.writeString(name);
        dest.writeTypedList(chapterList);
    }
}
