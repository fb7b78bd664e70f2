/*
 * Draws an on/off switch from three bitmaps: a background chosen by the open state, and a thumb
 * drawn at a horizontal offset. The view handles its own touches. A tap flips the state. A drag
 * moves the thumb and, on release, settles it open or closed by which half it ended in. Taps and
 * drag releases call the listener, while setOpen only moves the thumb and redraws.
 */
package com.synolor.xinghuoxue.control.learningtree.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;

/**
 * 知识树开关
 */

public class SwitchButton extends View implements View.OnTouchListener {

    private boolean isOpen;
    private int thumbOffset = 0;//滑块的坐标
    /**
     * This is the range the thumb can travel, set in initBitmaps as the open background width
     * minus the thumb width. For example, a 100 px background and a 40 px thumb give 60.
     */
    private int maxOffset;//最大偏移量

    private boolean isDragging;//是否在拖动
    private boolean isTouchDown;//是否点击按下

    /** 打开的背景图片*/
    private Bitmap openBitmap;
    /** 关闭的背景图片*/
    private Bitmap closedBitmap;
    /** 滑块的背景图片*/
    private Bitmap thumbBitmap;
    private Paint paint;
    float downX;//按下的x坐标
    float moveX;//移动的x坐标
    float deltaX;//两者坐标差

    private OnSwitchListenner listener;
    public interface OnSwitchListenner{
        void onOpened();
        void onClosed();
    }

    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    /**
     * Flips the state, snaps the thumb to the matching end, notifies the listener and redraws.
     * Both taps and drag releases end here.
     */
    private void toggle() {
        isOpen = !isOpen;
        if (isOpen){
            thumbOffset = maxOffset;
            if (listener!=null){
                listener.onOpened();
            }
        }else {
            thumbOffset = 0;
            if (listener!=null){
                listener.onClosed();
            }
        }
        invalidate();
    }

    private void initBitmaps() {
        //初始化图片
        openBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switchon);
        closedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switchoff);
        thumbBitmap= BitmapFactory.decodeResource(getResources(),R.drawable.switchbtn);
        //初始化画笔
        paint = new Paint();
        //最大偏移量
        maxOffset = openBitmap.getWidth()-thumbBitmap.getWidth();
        paint.setAntiAlias(true);//抗锯齿
        setOnTouchListener(this);
    }

    /**
     * Adds the last move step to the offset and clamps it to 0..maxOffset. For example, offset 55
     * plus a step of 9 gives 64, which is clamped to 60 when maxOffset is 60.
     */
    private void updateThumbPosition(){
        thumbOffset=(int)(this.thumbOffset+deltaX);

        if (thumbOffset>maxOffset){
            thumbOffset=maxOffset;
        }else if (thumbOffset<0){
            thumbOffset=0;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background follows isOpen, not the thumb, so during a drag it keeps showing the
        // state from before the drag.
        if (isOpen){
            canvas.drawBitmap(openBitmap,0,0,paint);
        }else {
            canvas.drawBitmap(closedBitmap,0,0,paint);
        }
        canvas.drawBitmap(thumbBitmap,thumbOffset,0,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested specs are ignored, and the view takes the open bitmap's size, the same
        // width maxOffset is based on.
        setMeasuredDimension(openBitmap.getWidth(),openBitmap.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FTAutoTrack.trackViewOnTouch(v, event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isTouchDown=true;
                downX=event.getX();
                isDragging=false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX=event.getX();
                deltaX=moveX-downX;
                // After such small moves isTouchDown stays true, so the release still counts as a
                // tap.
                if (Math.abs(deltaX)<5){
                    //移动数据太小视为没有滑动
                   return  true;
                }
                isDragging=true;
                isTouchDown=false;
                updateThumbPosition();
                // Resetting downX makes the next deltaX the step since this event rather than
                // since the press.
                downX=event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (isTouchDown){
                    toggle();
                }
                if (isDragging){
                   // isOpen is set to the opposite of the target because toggle flips it. Ending
                   // at or left of the middle closes the switch, and ending right of it opens it.
                   // With maxOffset 60, an offset of 30 closes and 31 opens.
                   if (thumbOffset<=maxOffset/2){
                       isOpen=true;
                   }else {
                       isOpen=false;
                   }
                   toggle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 监听
     */
    public void setOnSwitchListenner(OnSwitchListenner onSwitchListenner){
        this.listener=onSwitchListenner;
    }

    /**
     * 默认状态
     */
    public void setOpen(boolean isOpen){
        // Unlike toggle, this does not call the listener.
        this.isOpen = isOpen ;
        if (isOpen){
            thumbOffset = maxOffset;
        }else {
            thumbOffset = 0;
        }
        invalidate();
    }
}
