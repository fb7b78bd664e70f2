// Stand-in for the SVGA player's drawable: holds the decoded movie and its scale type; it renders no sprites.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(videoItem.getVideoWidth());
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(videoItem.getVideoHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // The movie's sprites are not rendered by this stand-in.
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
