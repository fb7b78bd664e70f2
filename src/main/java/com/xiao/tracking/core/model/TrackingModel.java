package com.xiao.tracking.core.model;

import android.app.Application;

import com.aliyun.sls.android.sdk.model.Log;
import com.xiao.tracking.core.XiaoTrackingImpl;
import com.xiao.tracking.core.entity.bo.TrackingBO;
import com.xiao.tracking.database.entity.EventEntity;
import com.xiao.tracking.util.AliLogSdk;

import java.util.ArrayList;

/**
 * Turns each event, with the common parameters collected at init, into one log line and hands it
 * to AliLogSdk, which holds the lines until a batch is full (or the event is immediate) and posts
 * them to the log service.
 */
public class TrackingModel implements ITrackingModel {
    private final Application application;

    public TrackingModel(Application application) {
        this.application = application;
    }

    @Override
    public void addTracking(EventEntity eventEntity, boolean immediate) {
        ArrayList<Log> logs = new ArrayList<>();
        logs.add(new TrackingBO(XiaoTrackingImpl.sIntervalParams, eventEntity).toLog());
        AliLogSdk.getInstance().asyncUpload(application, logs, immediate, null);
    }
}
