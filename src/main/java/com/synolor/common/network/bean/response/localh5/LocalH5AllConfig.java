/*
 * Gson-mapped wrapper whose single field, read from the JSON key "xuanke", holds one
 * LocalH5Config.
 */
package com.synolor.common.network.bean.response.localh5;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class LocalH5AllConfig implements IGsonBean {

    @SerializedName("xuanke")
    private LocalH5Config xuanke;

    public LocalH5Config getXuanke() {
        return xuanke;
    }
}
