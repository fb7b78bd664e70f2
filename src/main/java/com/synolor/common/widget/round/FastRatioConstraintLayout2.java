/*
 * Clips every child of this ConstraintLayout to an outline whose four corners are each either
 * rounded or square. The radius and corner flags come from XML attributes or from the setters.
 * onMeasure hands the measured size to a RadioViewHelper. drawChild then has that helper clip the
 * canvas with an arc-based path before each child is drawn. The helper needs a size from onMeasure
 * before it clips, because it skips clipping while either side is no larger than the radius.
 */
package com.synolor.common.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synolor.common.R;

/**
 * 快速实现自定义圆角View
 * 四个参数分别控制四个角是圆角还是直角
 */
public class FastRatioConstraintLayout2 extends ConstraintLayout {
    /**
     * Carries the last measured width and height from onMeasure to drawChild; the radius is pushed
     * into it again on every drawChild.
     */
    private RadioViewHelper radioHelper;
    private float roundRadius = 0;//圆角大小
    /**
     * Each corner flag defaults to true, so all four corners are rounded unless an attribute or a
     * setter turns one off.
     */
    private boolean drawLeftUp = true;//是否四边圆滑
    private boolean drawRightUp = true;
    private boolean drawLeftDown = true;
    private boolean drawRightDown = true;
    private Paint paint;

    public FastRatioConstraintLayout2(Context context) {
        super(context);
        radioHelper = new RadioViewHelper();
        initAttributes(context, null);
    }

    public FastRatioConstraintLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        radioHelper = new RadioViewHelper();
        initAttributes(context, attrs);
    }

    public FastRatioConstraintLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radioHelper = new RadioViewHelper();
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read only when the view is inflated with an AttributeSet; the
            // one-argument constructor keeps the field defaults of radius 0 and all corners on.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FastRatioConstraintLayout2);
            roundRadius = typedArray.getDimension(R.styleable.FastRatioConstraintLayout2_c2RoundRadius, 0);
            drawLeftUp = typedArray.getBoolean(R.styleable.FastRatioConstraintLayout2_c2DrawLeftUp, true);
            drawLeftDown = typedArray.getBoolean(R.styleable.FastRatioConstraintLayout2_c2DrawLeftDown, true);
            drawRightUp = typedArray.getBoolean(R.styleable.FastRatioConstraintLayout2_c2DrawRightUp, true);
            drawRightDown = typedArray.getBoolean(R.styleable.FastRatioConstraintLayout2_c2DrawRightDown, true);
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(60);
        paint.setAntiAlias(true);
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Saving before clipping and restoring after the child is drawn keeps one child's clip
        // from piling onto later drawing on the same canvas.
        canvas.save();
        if (radioHelper != null) {
            radioHelper.setRoundWidth(roundRadius);
            // The arguments follow the helper's order: right-up, right-down, left-up, left-down.
            // The path spans the layout's full measured size, so each child is cut by the layout's
            // corners, not by its own.
            radioHelper.drawPathRatioUseArcTo(canvas,drawRightUp,drawRightDown,drawLeftUp,drawLeftDown);
        }
        boolean drawChild = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return drawChild;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first, because it sets the measured width and height that the
        // next line reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(radioHelper!=null){
            radioHelper.changeSize(getMeasuredWidth(),getMeasuredHeight());
        }
    }

    /**
     * 开启四个角的圆角
     */
    public void openDrawRatio() {
        drawLeftDown = true;
        drawLeftUp = true;
        drawRightDown = true;
        drawRightUp = true;
    }

    /**
     * The int is stored in a float field. Like the corner setters below, the new value is read
     * only at the next drawChild.
     */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setToDrawLeftDown(boolean drawLeftDown) {
        this.drawLeftDown = drawLeftDown;
    }

    public void setToDrawLeftUp(boolean drawLeftUp) {
        this.drawLeftUp = drawLeftUp;
    }

    public void setToDrawRightDown(boolean drawRightDown) {
        this.drawRightDown = drawRightDown;
    }

    public void setToDrawRightUp(boolean drawRightUp) {
        this.drawRightUp = drawRightUp;
    }

    /**
     * 禁止画圆滑图
     */
    public void stopDrawRatio() {
        drawLeftDown = false;
        drawLeftUp = false;
        drawRightDown = false;
        drawRightUp = false;
    }
}
