// Stand-in for iText's colour (com.itextpdf.text): red, green, blue and alpha from 0 to 1.
package com.itextpdf.text;

public class BaseColor {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public BaseColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * The float as passed, whereas iText's getRed returns an int from 0 to 255.
     */
    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
