// Stand-in for the SuperPlayer UI module's moving watermark settings: text, size in dp and colour.
package com.tencent.liteav.demo.superplayer.model.entity;

public class DynamicWaterConfig {
    private final String text;
    private final int textSizeDp;
    private final int textColor;
    public long durationInSecond;
    private int showType;

    public DynamicWaterConfig(String text, int textSizeDp, int textColor) {
        this.text = text;
        this.textSizeDp = textSizeDp;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextSizeDp() {
        return textSizeDp;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
