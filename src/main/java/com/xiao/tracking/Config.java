/*
 * Carries the settings the tracking SDK is initialized with: environment, channel source, module,
 * project code, extra JSON parameters, and the debug and stop-auto-track flags. The setters and
 * appendCustom_params return the same instance so a caller can chain them, and
 * XiaoTracking.initWithConifg reads the module to decide whether initialization may proceed.
 */
package com.xiao.tracking;

import androidx.annotation.NonNull;

import com.xiao.tracking.util.JsonUtil;

import org.json.JSONObject;

/**
 * 配置类
 */
public class Config {
    @Constants.Environment
    int env;
    String channel_source;
    String module;
    String project_code;
    JSONObject custom_params;
    boolean debug;
    boolean isStopAutoTrack;

    /**
     * Leaves debug and isStopAutoTrack false and channel_source and custom_params null; env is set
     * to 0 explicitly. XiaoTracking.init uses this form.
     */
    public Config(@NonNull String module, String project_code) {
        env = 0;
        this.module = module;
        this.project_code = project_code;
    }

    public Config(boolean debug, @Constants.Environment int env, String channel_source, String module, String project_code) {
        this.debug = debug;
        this.env = env;
        this.channel_source = channel_source;
        this.module = module;
        this.project_code = project_code;
    }

    /**
     * Merges only when both the stored and the new object exist; otherwise params simply replaces
     * the field, so the first call stores the caller's object itself and a null argument drops any
     * params set before.
     */
    public Config appendCustom_params(JSONObject params) {
        if (params != null && this.custom_params != null) {
            JsonUtil.appendParams(this.custom_params, params);
        } else {
            this.custom_params = params;
        }
        return this;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public JSONObject getCustom_params() {
        return custom_params;
    }

    public int getEnv() {
        return env;
    }

    public String getModule() {
        return module;
    }

    public String getProject_code() {
        return project_code;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isStopAutoTrack() {
        return isStopAutoTrack;
    }

    public Config setChannel_source(String channel_source) {
        this.channel_source = channel_source;
        return this;
    }

    public Config setCustom_params(JSONObject custom_params) {
        this.custom_params = custom_params;
        return this;
    }

    public Config setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Config setEnv(@Constants.Environment int env) {
        this.env = env;
        return this;
    }

    public Config setModule(String module) {
        this.module = module;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must end a chain.
     */
    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public Config setStopAutoTrack(boolean stopAutoTrack) {
        isStopAutoTrack = stopAutoTrack;
        return this;
    }
}
