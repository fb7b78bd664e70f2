// Stand-in for the SuperPlayer UI module's watermark view: draws the configured text over the video and moves it to a new random spot every few seconds while shown.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;

import java.util.Random;

public class DynamicWatermarkView extends View {
    private static final long MOVE_INTERVAL_MS = 5000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            relocate();
            invalidate();
            if (showing) {
                postDelayed(this, MOVE_INTERVAL_MS);
            }
        }
    };
    private DynamicWaterConfig config;
    private boolean showing;
    private float textX;
    private float textY;

    public DynamicWatermarkView(Context context) {
        super(context);
    }

    public DynamicWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DynamicWaterConfig config) {
        this.config = config;
        if (config != null) {
            paint.setColor(config.getTextColor());
            paint.setTextSize(config.getTextSizeDp() * getResources().getDisplayMetrics().density);
        }
        invalidate();
    }

    public void show() {
        showing = true;
        setVisibility(VISIBLE);
        removeCallbacks(move);
        post(move);
    }

    public void release() {
        showing = false;
        removeCallbacks(move);
        config = null;
        invalidate();
    }

    private void relocate() {
        if (config == null || TextUtils.isEmpty(config.getText())) {
            return;
        }
        float textWidth = paint.measureText(config.getText());
        float textHeight = paint.getTextSize();
        textX = random.nextFloat() * Math.max(0f, getWidth() - textWidth);
        textY = textHeight + random.nextFloat() * Math.max(0f, getHeight() - textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config != null && !TextUtils.isEmpty(config.getText())) {
            canvas.drawText(config.getText(), textX, textY, paint);
        }
    }
}
