// Stand-in for the Tencent oral evaluation (SOE) SDK's settings: credentials, API parameters, VAD settings and the PCM source.
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;

import java.util.Map;

/**
 * Holds the evaluation settings in one object: the nested Builder gathers the app ID, credentials,
 * API parameters, PCM data source and VAD options through chained setters, and build() copies each
 * field across unchanged. build() checks nothing, so any setter that was never called leaves its
 * Java default (0, false or null), and the apiParams map is stored as the same reference that was
 * passed in.
 */
public class TAIConfig {
    private final int appID;
    private final String secretID;
    private final String secretKey;
    private final String token;
    private final Map<String, Object> apiParams;
    private final TAIPcmDataSource dataSource;
    private final boolean enableVAD;
    private final int vadInterval;
    private final int vadDBThreshold;
    private final boolean stopOnVadDetected;

    private TAIConfig(Builder builder) {
        this.appID = builder.appID;
        this.secretID = builder.secretID;
        this.secretKey = builder.secretKey;
        this.token = builder.token;
        this.apiParams = builder.apiParams;
        this.dataSource = builder.dataSource;
        this.enableVAD = builder.enableVAD;
        this.vadInterval = builder.vadInterval;
        this.vadDBThreshold = builder.vadDBThreshold;
        this.stopOnVadDetected = builder.stopOnVadDetected;
    }

    public int getAppID() {
        return appID;
    }

    public String getSecretID() {
        return secretID;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getApiParams() {
        return apiParams;
    }

    public TAIPcmDataSource getDataSource() {
        return dataSource;
    }

    public boolean isEnableVAD() {
        return enableVAD;
    }

    public int getVadInterval() {
        return vadInterval;
    }

    public int getVadDBThreshold() {
        return vadDBThreshold;
    }

    public boolean isStopOnVadDetected() {
        return stopOnVadDetected;
    }

    public static class Builder {
        private int appID;
        private String secretID;
        private String secretKey;
        private String token;
        private Map<String, Object> apiParams;
        private TAIPcmDataSource dataSource;
        private boolean enableVAD;
        private int vadInterval;
        private int vadDBThreshold;
        private boolean stopOnVadDetected;

        public Builder appID(int appID) {
            this.appID = appID;
            return this;
        }

        public Builder secretID(String secretID) {
            this.secretID = secretID;
            return this;
        }

        public Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder apiParams(Map<String, Object> apiParams) {
            this.apiParams = apiParams;
            return this;
        }

        public Builder dataSource(TAIPcmDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder enableVAD(boolean enableVAD) {
            this.enableVAD = enableVAD;
            return this;
        }

        public Builder vadInterval(int vadInterval) {
            this.vadInterval = vadInterval;
            return this;
        }

        public Builder vadDBThreshold(int vadDBThreshold) {
            this.vadDBThreshold = vadDBThreshold;
            return this;
        }

        public Builder stopOnVadDetected(boolean stopOnVadDetected) {
            this.stopOnVadDetected = stopOnVadDetected;
            return this;
        }

        public TAIConfig build() {
            return new TAIConfig(this);
        }
    }
}
