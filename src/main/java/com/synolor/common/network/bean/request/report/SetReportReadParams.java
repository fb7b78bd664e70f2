/*
 * Request body holding a single hasRead flag, which is set once through the constructor.
 */
package com.synolor.common.network.bean.request.report;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SetReportReadParams implements IGsonBean {

    public SetReportReadParams(boolean hasRead) {
        this.hasRead = hasRead;
    }

    @SerializedName("hasRead")
    private boolean hasRead;

}
