/*
 * Holds one integer pet id for a request; Gson writes the field under the JSON key "id".
 */
package com.synolor.common.network.bean.request.xpet;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName PetId
 * <p>
 * 宠物数据请求Request参数
 */
public class PetId implements IGsonBean {

    @SerializedName("id")
    private int mId;

    public PetId(int id) {
        mId = id;
    }
}
