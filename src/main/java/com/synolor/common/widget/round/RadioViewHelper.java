/*
 * Builds a closed outline of a view's rectangle in which each corner is either rounded by
 * roundWidth or left square, then clips a Canvas to it. Callers first give the size through
 * changeSize and the radius through setRoundWidth, and both drawing methods read those fields.
 * drawPathRatio approximates the corners with quadratic curves, while drawPathRatioUseArcTo uses
 * quarter-circle arcs.
 */
package com.synolor.common.widget.round;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class RadioViewHelper {
    /**
     * Corner radius in pixels; it stays 20 until setRoundWidth replaces it.
     */
    private float roundWidth = 20;
    /**
     * Reused for every corner arc instead of allocating a rectangle per call; each branch sets all
     * four sides before the rectangle is used.
     */
    private final RectF arcRect = new RectF();
    int viewWidth;
    int viewHeight;


    public void drawPathRatio(Canvas canvas) {
        drawPathRatio(canvas, true, true, true, true);
    }

    public void drawPathRatio(Canvas canvas, boolean drawRightUp, boolean drawRightDown, boolean drawLeftUp, boolean drawLeftDown) {
        // No clip is applied when either side is no larger than the radius. This also covers a
        // helper whose size was never set, since 0 <= 20 with the defaults.
        if(viewWidth <=roundWidth||viewHeight<=roundWidth){
            return;
        }
        Path roundPath = new Path();
        roundPath.moveTo(roundWidth , 0);
        roundPath.lineTo(viewWidth - roundWidth , 0);
        // For a square corner the curve ends on its own control point, the corner itself, so the
        // segment collapses to that point and the next lineTo draws the full edge.
        roundPath.quadTo(viewWidth , 0, viewWidth , drawRightUp ? roundWidth : 0);
        roundPath.lineTo(viewWidth , viewHeight - roundWidth );
        roundPath.quadTo(viewWidth , viewHeight, viewWidth -(drawRightDown?roundWidth:0), viewHeight );
        roundPath.lineTo(roundWidth , viewHeight);
        roundPath.quadTo(0, viewHeight, 0, viewHeight-(drawLeftDown?roundWidth:0));
        roundPath.lineTo(0, roundWidth);
        roundPath.quadTo(0, 0, !drawLeftUp ? 0 : roundWidth, 0);
        // clipPath closes the outline from the last point back to the start at (roundWidth, 0).
        canvas.clipPath(roundPath);
    }

    public void drawPathRatioUseArcTo(Canvas canvas, boolean drawRightUp, boolean drawRightDown, boolean drawLeftUp, boolean drawLeftDown) {
        if(viewWidth <=roundWidth||viewHeight<=roundWidth){
            return;
        }
        Path roundPath = new Path();
        float roundDiameter = roundWidth * 2;//圆径
        //1
        roundPath.moveTo(roundWidth, 0);//顶部横线
        roundPath.lineTo(viewWidth-roundWidth, 0);

        if (drawRightUp) {
            //2
            arcRect.left=viewWidth-roundDiameter;
            arcRect.top=0;
            arcRect.right=viewWidth;
            arcRect.bottom=roundDiameter;
            // Angles are in degrees, clockwise from the positive x axis. With width 200 and radius
            // 20 the box is (160,0)-(200,40), and the sweep from -90 to 0 runs from (180,0) down
            // to (200,20).
            roundPath.arcTo(arcRect, -90, 90);//顶部到右边
        } else {
            //3
            roundPath.lineTo(viewWidth, 0);
        }
        //4 直线
        roundPath.lineTo(viewWidth, viewHeight - roundWidth);
        if (drawRightDown) {
            //5
            arcRect.left=viewWidth-roundDiameter;
            arcRect.top=viewHeight-roundDiameter;
            arcRect.right=viewWidth;
            arcRect.bottom=viewHeight;
            roundPath.arcTo(arcRect, 0, 90);//右到底部
        } else {
            //6
            roundPath.lineTo(viewWidth, viewHeight); //右下角直角
        }
        //7 直线
        roundPath.lineTo(roundWidth, viewHeight);
        if (drawLeftDown) {
            //8 底部到左边
            arcRect.left=0;
            arcRect.top=viewHeight-roundDiameter;
            arcRect.right=roundDiameter;
            arcRect.bottom=viewHeight;
            // -270 points the same way as 90, at the bottom of the box, so the sweep to 180 runs
            // from (roundWidth, viewHeight) up to (0, viewHeight - roundWidth).
            roundPath.arcTo(arcRect, -270, 90);
        } else {
            //9 左下角直角
            roundPath.lineTo(0, viewHeight);
        }
        //10 左边直线
        roundPath.lineTo(0, roundWidth);
        if (drawLeftUp) {
            arcRect.left=0;
            arcRect.top=0;
            arcRect.right=roundDiameter;
            arcRect.bottom=roundDiameter;
            // Starts at the left point (0, roundWidth) and ends at the top (roundWidth, 0), where
            // the path began.
            roundPath.arcTo(arcRect, -180, 90);//左边到顶部
        } else {
            //11 左上角直角
            roundPath.lineTo(0, 0);
        }

        canvas.clipPath(roundPath);
    }

    public void changeSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth=roundWidth;
    }
}
