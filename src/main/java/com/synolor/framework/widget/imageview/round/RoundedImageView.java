/*
 * Clips ImageView drawing to an oval or a rounded rectangle that matches the view's full bounds.
 * The radius and oval flag are read from styled attributes at construction. onDraw rebuilds the
 * clip path from the current size on every draw, then lets AppCompatImageView draw inside it.
 */
package com.synolor.framework.widget.imageview.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synolor.framework.R;

/**
 * An ImageView whose content is cut to rounded corners (riv_corner_radius) or to an oval
 * (riv_oval). With neither set it draws as a plain ImageView.
 */
public class RoundedImageView extends AppCompatImageView {

    private float cornerRadius = 0;
    private boolean oval = false;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes that are not given keep the field defaults: radius 0 and no oval.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, cornerRadius);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, oval);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skipping the clip when there is nothing to round leaves drawing exactly as in the base
        // class.
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        // oval wins over cornerRadius when both are set.
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring to the saved count removes the clip again, so drawing after onDraw is not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
