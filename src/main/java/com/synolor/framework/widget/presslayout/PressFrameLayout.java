/*
 * Paints a press overlay over the layout and its children through PressSelect, with the shape
 * picked by pressType. The constructor reads the attributes. draw() paints the overlay after
 * super.draw has drawn the children, so the colour lies on top of them. refreshDrawableState asks
 * PressSelect to redraw when the pressed state changes, which is when the overlay must appear or
 * go.
 */
package com.synolor.framework.widget.presslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synolor.framework.R;

/**
 * A FrameLayout that lays a colour over itself and its children while pressed, read from the
 * PressImageView attributes: press_enable, pressType (0 rectangle, 1 rounded corners, 2 oval),
 * radius and press_color.
 */
public class PressFrameLayout extends FrameLayout {

    private int pressType = 0;
    private int pressRadius = 0;
    private int pressColor = 0;
    /**
     * Pressed state as of the last refreshDrawableState, compared with the current one to decide
     * whether to redraw.
     */
    private boolean pressed = false;
    private boolean pressEnable = false;

    public PressFrameLayout(Context context) {
        super(context);
    }

    public PressFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PressFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PressImageView, defStyleAttr, defStyleRes);
        pressEnable = a.getBoolean(R.styleable.PressImageView_press_enable, pressEnable);
        pressType = a.getInt(R.styleable.PressImageView_pressType, pressType);
        // Pixel size; used only when pressType is 1.
        pressRadius = a.getDimensionPixelSize(R.styleable.PressImageView_radius, pressRadius);
        pressColor = a.getColor(R.styleable.PressImageView_press_color, pressColor);
        a.recycle();
        // A layout without a background skips draw(), where the overlay is painted.
        setWillNotDraw(!pressEnable);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pressEnable) {
            // pressType values other than 0, 1 and 2 draw no overlay.
            if (2 == pressType) {
                PressSelect.pressOval(this, canvas, pressColor);
            } else if (1 == pressType) {
                PressSelect.pressCorner(this, canvas, pressColor, pressRadius);
            } else if (0 == pressType) {
                PressSelect.press(this, canvas, pressColor);
            }
        }
    }

    @Override
    public void refreshDrawableState() {
        // Runs before the base call on every drawable-state change, such as a press or a release.
        pressed = PressSelect.refreshDrawableState(this, pressed);
        super.refreshDrawableState();
    }
}
