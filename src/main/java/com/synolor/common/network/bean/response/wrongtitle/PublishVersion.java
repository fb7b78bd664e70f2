/*
 * Holds one publish version parsed by Gson: an id, a name and a list of BookVersion entries. The
 * same three values travel across an Android Parcel. isWrong checks the nested entries and the two
 * strings, and getBookVersionByID looks up one nested entry by id. The list getter puts an empty
 * list in place of a null field, so both methods can loop without null checks.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class PublishVersion implements IGsonBean, Parcelable, CheckInterface {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("bookVersionList")
    private ArrayList<BookVersion> bookVersionList;

    protected PublishVersion(Parcel in) {
        id = in.readString();
        name = in.readString();
        bookVersionList = in.createTypedArrayList(BookVersion.CREATOR);
    }

    @Override
    public boolean isWrong() {
        // Nested entries are checked first, so one wrong BookVersion makes the result true even
        // when id and name are set. An empty list passes this loop and leaves the decision to the
        // two string checks.
        int length = getBookVersionList().size();
        for (int index = 0; index < length; index++) {
            if (getBookVersionList().get(index).isWrong()) {
                return true;
            }
        }
        // With no wrong entry, the result depends only on the strings, and a null or empty id or
        // name makes it true.
        return TextUtils.isEmpty(id) || TextUtils.isEmpty(name);
    }

    public static final Creator<PublishVersion> CREATOR = new Creator<PublishVersion>() {
        @Override
        public PublishVersion createFromParcel(Parcel in) {
            return new PublishVersion(in);
        }

        @Override
        public PublishVersion[] newArray(int size) {
            return new PublishVersion[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<BookVersion> getBookVersionList() {
        if (bookVersionList == null) {
            bookVersionList = new ArrayList<>();
        }
        return bookVersionList;
    }

    public void setBookVersionList(ArrayList<BookVersion> bookVersionList) {
        this.bookVersionList = bookVersionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(bookVersionList);
    }

    /**
     * Returns the first entry whose id equals the argument, or null when none matches. A null or
     * empty argument always gives null, because the isEmpty test fails before any comparison is
     * made.
     */
    public BookVersion getBookVersionByID(String id) {
        int size = getBookVersionList().size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(id) && id.equals(getBookVersionList().get(i).getId())) {
                return getBookVersionList().get(i);
            }
        }
        return null;
    }
}
