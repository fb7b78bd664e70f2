/*
 * Shows a rounded image whose width follows its height by a ratio, and can paint a press highlight
 * over it. The constructor reads the ratio from the RatioView attributes and the press settings
 * from the PressImageView attributes. onMeasure turns the height spec into an exact width spec
 * through makeRatioMeasureSpec. draw paints the highlight after the image, and
 * refreshDrawableState keeps the pressed flag in step through PressSelect.
 */
package com.synolor.framework.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.synolor.framework.R;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.framework.widget.presslayout.PressSelect;

public class ScaleWidthRoundImageView extends RoundedImageView {

	/**
	 * Width divided by height, set only from the RatioView attribute. The default -1, or any value
	 * of zero or below, leaves measuring to the parent class.
	 */
	private float widthDivideHeight = -1;

	private int pressType = 0;
	private int pressRadius = 0;
	private int pressColor = 0;
	private boolean pressed = false;
    private boolean pressEnable = false;
	
	/**
	 * Reads no attributes, so the ratio stays -1 and the press highlight stays off.
	 */
	public ScaleWidthRoundImageView(Context context) {
		super(context);
	}

	public ScaleWidthRoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScaleWidthRoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defStyle, 0);

        widthDivideHeight = a.getFloat(R.styleable.RatioView_widthdividerheight, -1);

        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.PressImageView);
        pressEnable = a.getBoolean(R.styleable.PressImageView_press_enable,pressEnable);
        pressType = a.getInt(R.styleable.PressImageView_pressType, pressType);
        pressRadius = a.getDimensionPixelSize(R.styleable.PressImageView_radius, pressRadius);
        pressColor = a.getColor(R.styleable.PressImageView_press_color, pressColor);
        a.recycle();
    }

	/**
	 * Multiplies the incoming height by the ratio and forces the result as an exact width: a
	 * height of 200 with a ratio of 1.5 gives EXACTLY 300, truncated toward zero.
	 */
	private int makeRatioMeasureSpec(int spec) {
		int newSize = (int) (MeasureSpec.getSize(spec) * widthDivideHeight);

		return MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
	}

	@Override
	public void draw(Canvas canvas) {
		// The image is drawn first so the highlight lands on top of it.
		super.draw(canvas);
        // A pressType other than 0, 1 or 2 draws no highlight.
        if(pressEnable){
            // press types: 2 = oval, 1 = rounded corner, 0 = rectangle
            if (2 == pressType) {
                PressSelect.pressOval(this,canvas,pressColor);
            } else if (1 == pressType) {
                PressSelect.pressCorner(this,canvas,pressColor,pressRadius);
            } else if (0 == pressType) {
                PressSelect.press(this,canvas,pressColor);
            }
        }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (widthDivideHeight > 0) {
			// The height spec passes through unchanged, so only the width is tied to it.
			widthMeasureSpec = makeRatioMeasureSpec(heightMeasureSpec);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void refreshDrawableState() {
		// PressSelect derives the new pressed flag from the old one before the parent refreshes
		// its drawable state.
		pressed = PressSelect.refreshDrawableState(this,pressed);
		super.refreshDrawableState();
	}

	public void setIsPressAble(boolean pressAble){
	    pressEnable = pressAble;
    }
	
}
