/*
 * Builds one SLS Log record from the device-wide IntervalParams and a single stored EventEntity.
 * toLog writes the fields in a fixed order: device and app fields, event identity, optional user
 * fields, page fields, and then extra keys from JSON strings. putJsonContent merges a JSON object
 * into the log without replacing keys that are already there, except page_code, so the order of
 * PutContent calls and merges decides which value wins for a shared key. Both fields must be
 * non-null when toLog runs, because it reads from each without checks.
 */
package com.xiao.tracking.core.entity.bo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.sls.android.sdk.model.Log;
import com.xiao.tracking.core.entity.param.IntervalParams;
import com.xiao.tracking.database.entity.EventEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TrackingBO {

    private IntervalParams intervalParams;
    private EventEntity eventEntity;

    public TrackingBO(IntervalParams intervalParams, EventEntity eventEntity) {
        this.intervalParams = intervalParams;
        this.eventEntity = eventEntity;
    }

    // 将 JSON 字符串中的键值写入日志，已有的键不覆盖（page_code 除外），解析失败时忽略
    private void putJsonContent(Log log, String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                // The TypeReference makes fastjson parse into a Map<String, String>; text that is
                // not a JSON object throws and falls to the catch, so the log keeps only what it
                // already had.
                Map<String, String> mContentMap = JSON.parseObject(content, new TypeReference<Map<String, String>>() {
                });
                if (!mContentMap.isEmpty()) {
                    for (Map.Entry<String, String> entry : mContentMap.entrySet()) {
                        // Example: with event already written,
                        // {"event":"x","page_code":"p","k":"v"} adds k=v, leaves event unchanged
                        // and sets page_code to p.
                        if (log.GetContent().get(entry.getKey()) != null && !entry.getKey().equals("page_code"))
                            continue;
                        log.PutContent(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e) {
                // 内容不是合法的 JSON 时忽略
            }
        }
    }

    public EventEntity getEventEntity() {
        return eventEntity;
    }

    public IntervalParams getIntervalParams() {
        return intervalParams;
    }

    public TrackingBO setEventEntity(EventEntity eventEntity) {
        this.eventEntity = eventEntity;
        return this;
    }

    public TrackingBO setIntervalParams(IntervalParams intervalParams) {
        this.intervalParams = intervalParams;
        return this;
    }

    /**
     * Each call creates a new Log, so the same TrackingBO can be turned into logs more than once;
     * time records when this method runs, while cts comes from the event.
     */
    public Log toLog() {
        Log log = new Log();
        // 通用字段
        log.PutContent("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.SIMPLIFIED_CHINESE)
                .format(new Date()));
        log.PutContent("device_id", intervalParams.getDevice_id());
        log.PutContent("client_type", intervalParams.getClient_type());
        log.PutContent("device_name", intervalParams.getDevice_name());
        log.PutContent("device_version", intervalParams.getDevice_version());
        log.PutContent("ratio", intervalParams.getRatio());
        log.PutContent("channel_source", intervalParams.getChannel_source());
        log.PutContent("app_version_code", intervalParams.getApp_version_code());
        log.PutContent("app_version", intervalParams.getApp_version());
        log.PutContent("sdk_version", intervalParams.getSdk_version());
        // 不同事件字段
        log.PutContent("logType", eventEntity.getTracking_type());
        log.PutContent("event", eventEntity.getEvent());
        log.PutContent("cts", eventEntity.getCts() + "");
        log.PutContent("project_code", eventEntity.getProject_code());
        log.PutContent("uuid", eventEntity.getUuid());


        // 各事件独有的字段
        if (eventEntity.getStart_time() != null) {
            log.PutContent("start_time", eventEntity.getStart_time() + "");
        }
        if (eventEntity.getDuration() != null) {
            log.PutContent("duration", eventEntity.getDuration() + "");
        }

        if (eventEntity.getUser_id() != null) {
            log.PutContent("user_id", eventEntity.getUser_id());
        }
        if (eventEntity.getPhone() != null) {
            log.PutContent("phone", eventEntity.getPhone());
        }
        // Unlike user_id and phone, which are skipped only when null, an empty account string is
        // also left out.
        if (!TextUtils.isEmpty(eventEntity.getAccount())) {
            log.PutContent("account", eventEntity.getAccount());
        }
        if (eventEntity.getGender() != null) {
            log.PutContent("gender", eventEntity.getGender() + "");
        }
        if (eventEntity.getAge() != null) {
            log.PutContent("age", eventEntity.getAge() + "");
        }
        if (!TextUtils.isEmpty(eventEntity.getUser_custom_params())) {
            // This merge keeps any key already set above, and it runs before the page fields, so
            // later calls such as module or page_id write their own values over same-named keys
            // from these user params.
            putJsonContent(log, eventEntity.getUser_custom_params());
        }
        


        // 公共字段
        if (!TextUtils.isEmpty(eventEntity.getProject())) {
            log.PutContent("project", eventEntity.getProject() + "");
        }
        // 固定为 1
        log.PutContent("project_type", "1");

        log.PutContent("module", eventEntity.getModule());
        log.PutContent("env", eventEntity.getEnv() + "");
        log.PutContent("net_type", eventEntity.getNet_type() + "");
        log.PutContent("ip", eventEntity.getIp());
        log.PutContent("page_id", eventEntity.getPage_id());
        if (!TextUtils.isEmpty(eventEntity.getPage_from_id())) {
            log.PutContent("page_from_id", eventEntity.getPage_from_id());
        }
        // Written before page_property is merged, and page_code is the one key putJsonContent may
        // replace, so a page_code inside page_property overrides this value.
        log.PutContent("page_code", eventEntity.getPage_code());
        if (!TextUtils.isEmpty(eventEntity.getPage_property())) {
            putJsonContent(log, eventEntity.getPage_property());
        }
        if (!TextUtils.isEmpty(eventEntity.getCity_code())) {
            log.PutContent("city_code", eventEntity.getCity_code());
        }
        if (!TextUtils.isEmpty(eventEntity.getLocation())) {
            log.PutContent("location", eventEntity.getLocation());
        }
        if (!TextUtils.isEmpty(eventEntity.getCoordinate())) {
            log.PutContent("coordinate", eventEntity.getCoordinate());
        }
        log.PutContent("log_version", eventEntity.getLog_version());

        // 自定义事件额外的字段
        putJsonContent(log, eventEntity.getConfig_custom_params());
        putJsonContent(log, eventEntity.getCustom_params());
        return log;
    }

    @Override
    public String toString() {
        return "TrackingBO{" +
                "intervalParams=" + intervalParams +
                ", eventEntity=" + eventEntity +
                '}';
    }
}
