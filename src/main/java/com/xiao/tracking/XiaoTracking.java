/*
 * Keeps one process-wide instance that forwards every tracking call to an XiaoTrackingImpl built
 * on the first successful init. Control runs from init or initWithConifg, which reject a config
 * without a module, to initialize, which starts the MSA library, builds the implementation and
 * then hands it the user stored earlier. Each public method first checks isInitialized, so impl is
 * the only gate between the facade and the real tracker, and user is the only state kept besides
 * it.
 */
package com.xiao.tracking;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bun.miitmdid.core.JLibrary;
import com.xiao.tracking.core.IXiaoTracking;
import com.xiao.tracking.core.XiaoTrackingImpl;
import com.xiao.tracking.core.entity.param.TrackParam;
import com.xiao.tracking.core.entity.param.UserParam;
import com.xiao.tracking.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Facade over one shared IXiaoTracking. Until initialization succeeds, every call logs an error
 * and does nothing (updateUser keeps its user for the init), and getDeviceId returns an empty string.
 */
public class XiaoTracking implements IXiaoTracking {


    /**
     * Null until initialize runs once with a valid config; never reassigned afterwards, so later
     * init calls leave the first configuration in place.
     */
    private IXiaoTracking impl;
    // The user given before init (the app restores its session before it starts tracking).
    private UserParam user;

    private XiaoTracking() {
    }

    public static XiaoTracking getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM loads this class, and creates INSTANCE, only when getInstance first
     * reads it, and class initialization runs once per class loader.
     */
    private static abstract class InstanceHolder {
        private static final XiaoTracking INSTANCE = new XiaoTracking();
    }

    /**
     * Builds a Config whose env is 0, with no channel, custom params or debug flag; use
     * initWithConifg to set those.
     */
    public static void init(Application context, @NonNull String module,String project_code) {
        initWithConifg(context,new Config(module,project_code));
    }

    public static void initWithConifg(Application context,@NonNull Config config) {
        // A null config or a null or empty module logs the failure and leaves impl null, so every
        // later call stays a no-op.
        if(config != null && !TextUtils.isEmpty(config.getModule())){
            getInstance().initialize(context,config);
        } else {
            LogUtil.logError("SDK初始化失败:Module不能为空");
        }

    }

    private void initialize(Application context,Config config) {
        // Only the first valid call builds impl; a repeat call with another config is ignored
        // without logging.
        if(impl == null){
            // A failure here is logged and swallowed, and the implementation is still built below.
            try {
                JLibrary.InitEntry(context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logError("初始化MSA SDK失败");
            }
            this.impl = new XiaoTrackingImpl(context,config);
            // Passes the user kept by updateUser before init, or null if none was given.
            this.impl.updateUser(user);
        }

    }

    /**
     * Logs on every guarded call made before init, not only the first.
     */
    private boolean isInitialized() {
        if(this.impl == null){
            LogUtil.logError("埋点SDK未初始化");
            return false;
        }
        return true;
    }


    @Override
    public void addActivityBlackList(Activity activity) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addActivityBlackList(activity);
    }

    @Override
    public void addActivityBlackList(ArrayList<Activity> array) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addActivityBlackList(array);
    }

    @Override
    public void addActivityBlackListWithFullName(String fullName) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addActivityBlackListWithFullName(fullName);
    }

    @Override
    public void addActivityBlackListWithFullName(ArrayList<String> fullNames) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addActivityBlackListWithFullName(fullNames);
    }

    @Override
    public void addFragmentBlackList(Fragment fragment) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addFragmentBlackList(fragment);
    }

    @Override
    public void addFragmentBlackList(ArrayList<Fragment> array) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addFragmentBlackList(array);
    }

    @Override
    public void addFragmentBlackListWithFullName(String fullName) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addFragmentBlackListWithFullName(fullName);
    }

    @Override
    public void addFragmentBlackListWithFullName(ArrayList<String> fullNames) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addFragmentBlackListWithFullName(fullNames);
    }

    @Override
    public void addGlobalCustomParams(JSONObject params) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addGlobalCustomParams(params);
    }

    @Override
    public void addPageProperty(Activity activity, JSONObject jsonObject) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addPageProperty(activity, jsonObject);
    }

    @Override
    public void addPageProperty(Fragment fragment, JSONObject jsonObject) {
        if (!isInitialized()) {
            return;
        }
       this.impl.addPageProperty(fragment, jsonObject);
    }

    @Override
    public void addPageProperty(String pageName, JSONObject jsonObject) {
        if (!isInitialized()) {
            return;
        }
        this.impl.addPageProperty(pageName, jsonObject);
    }

    @Override
    public String getDeviceId() {
        if (!isInitialized()) {
            return "";
        }
        return this.impl.getDeviceId();
    }

    @Override
    public void track(TrackParam param) {
        if (!isInitialized()) {
            return;
        }
        this.impl.track(param);
    }

    @Override
    public void trackNow(TrackParam param) {
        if (!isInitialized()) {
            return;
        }
        this.impl.trackNow(param);
    }

    @Override
    public void updateEnvirment(int env) {
        if (!isInitialized()) {
            return;
        }
        this.impl.updateEnvirment(env);
    }

    @Override
    public void updateUser(UserParam param) {
        // Stored before the guard so a user set before init survives until initialize replays it;
        // after init the value is kept, but initialize never reads it again.
        user = param;
        if (!isInitialized()) {
            return;
        }
        this.impl.updateUser(param);
    }



}
