/*
 * Opens the same PDF viewer under its own activity class and reuses all of DocumentViewActivity's
 * loading, display and tracking. Its start method puts no need_set_has_read extra, so initData
 * reads false and no read request is sent.
 */
package com.synolor.xinghuoxue.control.curriculum.detail.kczl;

import android.content.Context;
import android.content.Intent;

import com.synolor.common.statistics.ServiceStatisticsApi;

import java.util.HashMap;

/**
 * 学生教案报告
 */
public class XSJADocumentViewActivity extends DocumentViewActivity {

    public static void start(Context context, String url, String title, int flag, String reportId) {
        Intent intent = new Intent(context, XSJADocumentViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        intent.putExtra("reportID",reportId);
        context.startActivity(intent);

        // Flags other than 4, 5 and 6 start the activity without sending the event.
        if(flag == FLAG_XHOO_GFFA || flag == FLAG_XHOO_JCFX || flag == FLAG_XHOO_XSJA){
            HashMap<String, String> params = new HashMap<>();
            params.put("report_id", reportId);

            if(flag == FLAG_XHOO_GFFA){
                params.put("report_type", "xhOneOnOneGFFA");
            }
            else if(flag == FLAG_XHOO_JCFX){
                params.put("report_type", "xhOneOnOneJCFX");
            }
            else{
                params.put("report_type", "xhOneOnOneXSJA");
            }

            // 点击pdf报告
            ServiceStatisticsApi.getInstance().onEvent("report",params);
        }
    }
}
