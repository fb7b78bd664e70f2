package com.xiao.tracking.core.model;

import com.xiao.tracking.database.entity.EventEntity;

/**
 * Keeps tracked events and uploads them.
 */
public interface ITrackingModel {

    /**
     * @param immediate upload now, with every event still held, instead of waiting for a full batch
     */
    void addTracking(EventEntity eventEntity, boolean immediate);
}
