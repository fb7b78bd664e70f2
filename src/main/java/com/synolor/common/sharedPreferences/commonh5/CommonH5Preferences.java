/*
 * Caches two values for embedded web pages in the "h5_sp_name" file: a course-selection URL per
 * environment name, and a Gson-serialized H5Token per logged-in student. The URL getter falls back
 * to a built-in address per environment when nothing is cached. The token getter returns the token
 * string only while its expiry, in epoch seconds, is still ahead. No method takes a context; each
 * uses the application context.
 */
package com.synolor.common.sharedPreferences.commonh5;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.chooseCourse.H5Token;
import com.synolor.framework.BaseApplication;

public class CommonH5Preferences {

    //设置选课地址缓存
    public static void setChooseCourseUrl(String mEnvForUrl, String cache) {
        Context context = BaseApplication.getApplication();
        if (null == context) return;
        SharedPreferences sp = context.getSharedPreferences("h5_sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key is "choose_course_url" followed by the environment name, so each environment
        // keeps its own cached URL.
        editor.putString("choose_course_url"+mEnvForUrl,cache);
        editor.apply();
    }

    public static String getChooseCourseUrl(String mEnvForUrl) {
        Context context = BaseApplication.getApplication();
        if (null == context) return null;
        SharedPreferences sp = context.getSharedPreferences("h5_sp_name", Context.MODE_PRIVATE);
        String url = sp.getString("choose_course_url"+mEnvForUrl,null);
        TrackLog.e("home","getChooseCourseUrl url:"+url);
        // A missing or empty cache picks a built-in address: "test" and "pre" each have their own,
        // and any other environment name gets the default one.
        if (TextUtils.isEmpty(url)) {
            if (mEnvForUrl.equals("test")) {
                url = "https://shop-test.example/mapp/course-registration/app/views/common/Home/index";
            } else if (mEnvForUrl.equals("pre")) {
                url = "https://shop-pre.example/mapp/course-registration/app/views/common/Home/index";
            } else {
                url = "https://shop.example/mapp/course-registration/app/views/common/Home/index";
            }
        }
        return url;
    }

    public static String getH5Token() {
        Context context = BaseApplication.getApplication();
        if (null == context) return null;
        if( !AccountManager.getInstance().hasUserLogined() ) return null;
        SharedPreferences sp = context.getSharedPreferences("h5_sp_name", Context.MODE_PRIVATE);
        // Keyed per student id under "common_h5_token_v2", so a token saved for another student on
        // the same device is not read.
        String data = sp.getString("common_h5_token_v2"+ AccountManager.getInstance().getLoginStudentId(),null);
        H5Token token = null;
        if(!TextUtils.isEmpty(data)){
            token = new Gson().fromJson(data,H5Token.class);
        }
        // expired is compared with the current time in seconds: with expired 1000, a clock of
        // 999500 ms gives 999 and returns the token, while 1000000 ms gives 1000 and returns null.
        // An expired entry stays stored until setH5Token(null) removes it or a new token replaces
        // it.
        if (token != null && System.currentTimeMillis() / 1000 < token.expired) {
           return  token.token;
        }
        return null;
    }

    public static void setH5Token(H5Token token) {
        Context context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("h5_sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null deletes the current student's token instead of storing JSON for it.
        if(token == null){
            editor.remove("common_h5_token_v2"+ AccountManager.getInstance().getLoginStudentId());
        }else {
            editor.putString("common_h5_token_v2" + AccountManager.getInstance().getLoginStudentId(), new Gson().toJson(token));
        }
        editor.apply();
    }
}
