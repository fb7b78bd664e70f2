// Stand-in for camerafragment's settings (com.github.florent37.camerafragment.configuration): keeps the values it is given;
// the stand-in camera uses the preview size and ratio to pick its preview.
package com.github.florent37.camerafragment.configuration;

import java.io.Serializable;

public final class Configuration implements Serializable {
    private int camera;
    private int flashMode;
    private int mediaQuality;
    private float targetRatio;
    private int previewWidth;
    private int previewHeight;
    private int usage;

    private Configuration() {
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public float getTargetRatio() {
        return targetRatio;
    }

    public static final class Builder {
        private final Configuration configuration = new Configuration();

        public Builder setCamera(int camera) {
            configuration.camera = camera;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            configuration.flashMode = flashMode;
            return this;
        }

        public Builder setMediaQuality(int mediaQuality) {
            configuration.mediaQuality = mediaQuality;
            return this;
        }

        public Builder setTargetRatio(float targetRatio) {
            configuration.targetRatio = targetRatio;
            return this;
        }

        public Builder setPreviewSize(int width, int height) {
            configuration.previewWidth = width;
            configuration.previewHeight = height;
            return this;
        }

        public Builder setUsage(int usage) {
            configuration.usage = usage;
            return this;
        }

        public Configuration build() {
            return configuration;
        }
    }
}
