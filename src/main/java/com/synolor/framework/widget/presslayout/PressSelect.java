package com.synolor.framework.widget.presslayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a view's pressed overlay: a colour laid over the whole view, an oval or a rounded
 * rectangle, only while the view is pressed.
 */
public class PressSelect {

    public static void press(View view, Canvas canvas, int color) {
        if (view.isPressed()) {
            canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), paint(color));
        }
    }

    public static void pressOval(View view, Canvas canvas, int color) {
        if (view.isPressed()) {
            canvas.drawOval(new RectF(0, 0, view.getWidth(), view.getHeight()), paint(color));
        }
    }

    public static void pressCorner(View view, Canvas canvas, int color, int radius) {
        if (view.isPressed()) {
            canvas.drawRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), radius, radius,
                    paint(color));
        }
    }

    /**
     * Returns the view's pressed state now; when it differs from the one last drawn (pressed),
     * the view is redrawn so the overlay appears or goes.
     */
    public static boolean refreshDrawableState(View view, boolean pressed) {
        boolean nowPressed = view.isPressed();
        if (nowPressed != pressed) {
            view.invalidate();
        }
        return nowPressed;
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }
}
