/*
 * Records a tag, a url and the url of each inner request seen, for Gson serialization.
 * addInnerRequest is synchronized on the bean, skips null, creates the list on first use and
 * appends only when the new url differs from the last entry. Adding A, A, B, A therefore yields
 * [A, B, A].
 */
package com.synolor.xinghuoxue.control.chooseCourse.base.log;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class H5RequestLogBean implements IGsonBean {
    @SerializedName("tag")
    private String tag;

    @SerializedName("url")
    private String url;

    /**
     * Stays null until the first non-null add, so Gson's default output leaves innerList out for a
     * bean with no inner requests; no getter reads it.
     */
    @SerializedName("innerList")
    private ArrayList<String> innerList;

    public synchronized void addInnerRequest(String url) {
        if (url == null) {
            return;
        }
        if (innerList == null) {
            innerList = new ArrayList<>();
        }

        if (innerList.isEmpty()) {
            innerList.add(url);
        } else if (!innerList.get(innerList.size() - 1).equals(url)) {
            innerList.add(url);
        }
    }



    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
