/*
 * Groups a type string with a list of content resource entries in a JSON data bean that also
 * implements Serializable; moreList is null when the key is absent.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

public class RecourseInfo implements IGsonBean, Serializable {
    private List<ContentResourceListBean
            > moreList;
    private String type;

    public List<ContentResourceListBean> getMoreList() {
        return moreList;
    }

    public String getType() {
        return type;
    }

    public void setMoreList(List<ContentResourceListBean> moreList) {
        this.moreList = moreList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
