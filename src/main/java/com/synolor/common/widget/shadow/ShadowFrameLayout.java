/*
 * Draws a filled rounded rectangle or oval with a blurred drop shadow behind the children of a
 * pressable frame, and can tie its height to its width by a fixed ratio. Shape, colors, offsets
 * and radii come from the Shadow styleable at inflation or from setShapeRect and setShapeOval at
 * runtime. Both routes set shapeType, shadowPaint and the shadow fields together, and onDraw reads
 * them. onMeasure swaps the height spec for one derived from the width whenever the ratio is
 * positive.
 */
package com.synolor.common.widget.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.synolor.common.R;
import com.synolor.framework.widget.presslayout.PressFrameLayout;

public class ShadowFrameLayout extends PressFrameLayout {

    /**
     * Values of 0 or below, including the default -1, leave measuring unchanged.
     */
    private float widthDivHeight = -1;//宽长高分比例 宽÷高
    /**
     * Any value other than 1 or 2, including the default 0, draws no shape; shadowPaint is created
     * only together with a 1 or a 2.
     */
    private int shapeType=0;//1 rect 2 oval
    //borderradius
    private float cornerRadius;//圆角大小 type=1有效
    //shadowlayout
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private Paint shadowPaint;

    /**
     * Reads no attributes, so the view starts with no shape and no ratio until a setter is called.
     */
    public ShadowFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Dimensions are read as whole pixels and passed on as floats; colors default to 0, which
        // is fully transparent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Shadow, defStyleAttr, defStyleRes);
        widthDivHeight= array.getFloat(R.styleable.Shadow_sd_widthdividerheight,-1);
        //shadow style
        shapeType = array.getInt(R.styleable.Shadow_sd_type, 0);
        if(shapeType ==1){
            setShapeRect(array.getColor(R.styleable.Shadow_sd_bgColor,0),
                    array.getColor(R.styleable.Shadow_sd_shadowColor,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_dx,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_dy,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_shadowRadius,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_connerRadius,0));
        }else if(shapeType ==2){
            setShapeOval(array.getColor(R.styleable.Shadow_sd_bgColor,0),
                    array.getColor(R.styleable.Shadow_sd_shadowColor,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_dx,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_dy,0),
                    array.getDimensionPixelSize(R.styleable.Shadow_sd_shadowRadius,0));
        }

        array.recycle();
    }

    private int ratioMeasureSpec(int originalMeasureSpec) {
        // The height becomes exactly the width size divided by the ratio, truncated. A width of
        // 300 with a ratio of 1.5 gives a height of exactly 200.
        return MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(originalMeasureSpec) / widthDivHeight), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn after super.onDraw and before the children, which dispatchDraw draws
        // later, so it sits behind them.
        super.onDraw(canvas);
        int width;
        int height;
        RectF rectF_bg;
        if(shapeType ==1){
            width = getWidth();
            height = getHeight();
            if (width > 0 && height > 0) {
                // The shape is inset by the shadow radius on every side and shifted against the
                // shadow offset, so blur plus offset stay inside the view. With width 200, height
                // 100, radius 10, dx 0 and dy 4 the box is (10,6)-(190,86); its shadow, moved down
                // 4 and blurred by 10, spans 0 to 200 across and 0 to 100 down.
                rectF_bg = new RectF(shadowRadius - shadowDx, shadowRadius - shadowDy, width - (shadowRadius + shadowDx), height - (shadowRadius + shadowDy));
                canvas.drawRoundRect(rectF_bg, cornerRadius, cornerRadius, shadowPaint);
            }
        }else if(shapeType ==2){
            width = getWidth();
            height = getHeight();
            if (width > 0 && height > 0) {
                rectF_bg = new RectF(shadowRadius - shadowDx, shadowRadius - shadowDy, width - (shadowRadius + shadowDx), height - (shadowRadius + shadowDy));
                canvas.drawOval(rectF_bg, shadowPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive ratio overrides whatever height the parent offered with the value from
        // ratioMeasureSpec; the width spec passes through unchanged.
        if(widthDivHeight >0){
            super.onMeasure(widthMeasureSpec, ratioMeasureSpec(widthMeasureSpec));
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    //动态设置值
    public void setShapeOval(int bgColor,int shadowColor,float dx,float dy,float radius){
        /*
         * add shape style
         * */
        shapeType=2;
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(bgColor);
        // The shadow is attached to the same paint that fills the shape, so a single draw call
        // paints both.
        shadowPaint.setShadowLayer(radius, dx, dy, shadowColor);
        shadowDx=dx;
        shadowDy=dy;
        shadowRadius=radius;
        // Software rendering is set so that the paint's shadow layer is drawn for this shape. The
        // transparent background then replaces any earlier one, so the drawn shape is the only
        // fill.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setBackgroundColor(Color.TRANSPARENT);
    }
    //动态设置值
    public void setShapeRect(int bgColor,int shadowColor,float dx,float dy,float radius,float cornerRadius){
        /*
         * add shape style
         * */
        shapeType=1;
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(radius, dx, dy, shadowColor);
        shadowDx=dx;
        shadowDy=dy;
        shadowRadius=radius;
        this.cornerRadius=cornerRadius;
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setWidthDHeight(float widthdHeight) {
        this.widthDivHeight = widthdHeight;
        // requestLayout makes onMeasure run again, so the new ratio takes effect.
        requestLayout();
    }
}
