/*
 * Bundles one evaluation call: a PCM audio source, a key-sorted copy of the API parameters, a
 * request id and a creation time in seconds. The Builder gathers the source and the parameter map,
 * and build() copies the map into a new TreeMap.
 */
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class OralEvaluationRequest {
    private final Map<String, Object> apiParams;

    private final TAIPcmDataSource pcmAudioDataSource;

    private final int requestId;

    private long timestamp;

    /**
     * Copies the map with putAll, so a null map from setApiParams throws NullPointerException.
     * Keys must also be mutually comparable strings for the TreeMap.
     */
    private OralEvaluationRequest(Map<String, Object> apiParam, TAIPcmDataSource taiPcmDataSource) {
        this.apiParams = new TreeMap<>();
        this.apiParams.putAll(apiParam);
        this.timestamp = System.currentTimeMillis() / 1000;
        this.pcmAudioDataSource = taiPcmDataSource;
        // The id is the hash of a random UUID, so it can be negative.
        this.requestId = UUID.randomUUID().hashCode();
    }

    public Object getApiParam(String key) {
        return this.apiParams.get(key);
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made by a caller show up in
     * later getApiParam calls.
     */
    public Map<String, Object> getApiParams() {
        return this.apiParams;
    }

    public TAIPcmDataSource getPcmAudioDataSource() {
        return this.pcmAudioDataSource;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Resets the timestamp to the current time in whole seconds, replacing the value set at
     * construction.
     */
    public void updateTimestamp() {
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public static class Builder {
        private Map<String, Object> apiParams = new TreeMap<>();

        TAIPcmDataSource pcmAudioDataSource;

        public OralEvaluationRequest build() {
            return new OralEvaluationRequest(this.apiParams, pcmAudioDataSource);
        }

        public Builder pcmAudioDataSource(TAIPcmDataSource pcmAudioDataSource) {
            this.pcmAudioDataSource = pcmAudioDataSource;
            return this;
        }

        /**
         * Replaces the builder's map instead of merging into it.
         */
        public Builder setApiParams(Map<String, Object> apiParam) {
            this.apiParams = apiParam;
            return this;
        }
    }
}
