/*
 * Holds recording and voice-detection settings for an evaluation run, built through the nested
 * Builder, which supplies defaults and bounds some inputs. Only the slice time and the auto-stop
 * flag can be changed after build. Slice time is limited to 40 to 5000 and rounded down to a
 * multiple of 20 both in the builder and in setSliceTime, so either path gives the same value. The
 * minimum volume callback time is at least 40, and the detection interval is at least 2000. The dB
 * threshold is not checked.
 */
package com.tencent.cloud.soe.entity;

public class OralEvaluationConfiguration {
    private int minVolumeCallbackTime;
    private boolean silentDetectTimeOut;
    private int sliceTime;
    private boolean silentDetectTimeOutAutoStop;
    private int vadDBThreshold;
    private int vadInterval;

    /**
     * Private, so instances come only from Builder, whose setters apply the bounds before this
     * stores the values.
     */
    private OralEvaluationConfiguration(int minVolumeCallbackTime, int sliceTime, int vadDBThreshold, int vadInterval, boolean detectTimeOut, boolean detectTimeOutAutoStop) {
        this.minVolumeCallbackTime = minVolumeCallbackTime;
        this.sliceTime = sliceTime;
        this.silentDetectTimeOut = detectTimeOut;
        this.vadDBThreshold = vadDBThreshold;
        this.vadInterval = vadInterval;
        this.silentDetectTimeOutAutoStop = detectTimeOutAutoStop;
    }

    public int getMinVolumeCallbackTime() {
        return minVolumeCallbackTime;
    }

    public boolean getSilentDetectTimeOut() {
        return silentDetectTimeOut;
    }

    public int getSliceTime() {
        return sliceTime;
    }

    public int getVadDBThreshold() {
        return vadDBThreshold;
    }

    public int getVadInterval() {
        return vadInterval;
    }

    public boolean isSilentDetectTimeOutAutoStop() {
        return silentDetectTimeOutAutoStop;
    }

    public void setSilentDetectTimeOutAutoStop(boolean silentDetectTimeOutAutoStop) {
        this.silentDetectTimeOutAutoStop = silentDetectTimeOutAutoStop;
    }

    /**
     * Follows the same rules as Builder.sliceTime: 30 becomes 40, 130 becomes 120 and 9000 becomes
     * 5000.
     */
    public void setSliceTime(int sliceTime) {
        if (sliceTime < 40) {
            sliceTime = 40;
        }

        if (sliceTime > 5000) {
            sliceTime = 5000;
        }

        // Integer division drops the remainder, so 139 becomes 6 times 20, which is 120.
        this.sliceTime = sliceTime / 20 * 20;
    }

    /**
     * The field defaults already meet the setters' bounds, so build() called without any setter
     * gives a valid configuration.
     */
    public static class Builder {
        int minVolumeCallbackTime = 80;
        int sliceTime = 40;
        boolean silentDetectTimeOut = true;
        boolean silentDetectTimeOutAutoStop = true;
        int vadDBThreshold = 20;
        int vadInterval = 3000;

        public OralEvaluationConfiguration build() {
            return new OralEvaluationConfiguration(this.minVolumeCallbackTime, this.sliceTime, this.vadDBThreshold, this.vadInterval, this.silentDetectTimeOut, this.silentDetectTimeOutAutoStop);
        }

        public Builder minVolumeCallbackTime(int minVolumeCallbackTime) {
            // Raises values below 40 to 40, so 10 gives 40 and 100 stays 100.
            this.minVolumeCallbackTime = Math.max(minVolumeCallbackTime, 40);
            return this;
        }

        public Builder setSilentDetectTimeOut(boolean silentDetectTimeOut) {
            this.silentDetectTimeOut = silentDetectTimeOut;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean silentDetectTimeOutAutoStop) {
            this.silentDetectTimeOutAutoStop = silentDetectTimeOutAutoStop;
            return this;
        }

        public Builder setVadDBThreshold(int vadDBThreshold) {
            this.vadDBThreshold = vadDBThreshold;
            return this;
        }

        public Builder sliceTime(int sliceTime) {
            if (sliceTime < 40) {
                sliceTime = 40;
            }

            if (sliceTime > 5000) {
                sliceTime = 5000;
            }
            this.sliceTime = sliceTime / 20 * 20;
            return this;
        }

        /**
         * Values below 2000 become 2000, for example 500 gives 2000. Larger values are kept as
         * given, with no upper limit.
         */
        public Builder vadInterval(int vadInterval) {
            if (vadInterval < 2000) {
                this.vadInterval = 2000;
            } else {
                this.vadInterval = vadInterval;
            }
            return this;
        }
    }
}
