package com.synolor.common.statistics;

import android.net.Uri;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;

import java.util.Map;

/**
 * Reports an event with its parameters to the server's statistics log (CustomUrlApi
 * serviceApiStatistics), e.g. "statistics?event=report&studentId=42&report_id=7".
 */
public class ServiceStatisticsApi {

    public static ServiceStatisticsApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fire and forget: the reply is not read, and a failure only goes to the log.
     */
    public void onEvent(String eventName, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().path("statistics")
                .appendQueryParameter("event", eventName);
        String studentId = AccountManager.getInstance().getLoginStudentId();
        if (studentId != null) {
            builder.appendQueryParameter("studentId", studentId);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        KRetrofit.subscriber(KRetrofit.getInstance().getCustomHttpService()
                .createCustomUrlApi(RootUrls.getXiaoRootUrl())
                .serviceApiStatistics(builder.build().toString()));
    }

    private static abstract class InstanceHolder {
        private static final ServiceStatisticsApi INSTANCE = new ServiceStatisticsApi();
    }
}
