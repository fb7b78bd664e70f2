/*
 * Declares the tracking API that both the XiaoTracking facade and the XiaoTrackingImpl it forwards
 * to implement: adding activities and fragments to black lists by instance or full class name,
 * attaching properties to pages, global custom params, sending events, reading the device id, and
 * updating the environment and user.
 */
package com.xiao.tracking.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.xiao.tracking.Constants;
import com.xiao.tracking.core.entity.param.TrackParam;
import com.xiao.tracking.core.entity.param.UserParam;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IXiaoTracking {

    void addGlobalCustomParams(JSONObject params);

    void addActivityBlackList(Activity activity);

    void addActivityBlackList(ArrayList<Activity> array);

    void addFragmentBlackList(Fragment fragment);

    void addFragmentBlackList(ArrayList<Fragment> array);

    void addActivityBlackListWithFullName(String fullName);

    void addActivityBlackListWithFullName(ArrayList<String> fullNames);

    void addFragmentBlackListWithFullName(String fullName);

    void addFragmentBlackListWithFullName(ArrayList<String> fullNames);

    void addPageProperty(Activity activity, JSONObject jsonObject);

    void addPageProperty(Fragment fragment, JSONObject jsonObject);

    void addPageProperty(String pageName, JSONObject jsonObject);

    String getDeviceId();

    void track(TrackParam param);

    void trackNow(TrackParam param);

    /**
     * env must be one of the values allowed by the Constants.Environment annotation, the same set
     * Config.setEnv accepts.
     */
    void updateEnvirment(@Constants.Environment int env);

    void updateUser(UserParam param);
}
