/*
 * Draws a vertical picker of CodeName entries, with the selected name in the middle and the others
 * above and below, shrinking and fading with distance from the centre. Dragging shifts
 * scrollOffset and moves selectedIndex by one whenever the offset passes half a row. On release a
 * ScrollTask runs on the Timer, posting to the handler every 10 ms, and the handler eases the
 * offset back to zero by SPEED per tick before reporting the selected code. setData and
 * setSelected clamp the index and notify the listener at once. Nothing is drawn until onMeasure
 * has supplied the view size.
 */
package com.synolor.xinghuoxue.control.learningtree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.synolor.common.network.bean.response.learningtree.CodeName;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 仿IOS上下滑动选择样式
 *
 */
public class ScrollSwithView extends View {
    public static final String TAG = "ScrollSwithView";
    private Paint paint;
    private Timer timer;
    private float lastTouchY;
    /**
     * Text size at the exact centre; every item interpolates between this and minTextSize
     * according to its distance from the middle.
     */
    private float maxTextSize = getResources().getDimensionPixelSize(R.dimen.book_choice_max_text_size);;   //中间item的大小
    private float minTextSize = getResources().getDimensionPixelSize(R.dimen.book_choice_min_text_size);   ////除中间item外其他item的大小
    private float itemSpacing = getResources().getDimensionPixelSize(R.dimen.book_choice_devid);;    //item与item间的距离
    private float maxAlpha = 255;   //中间item的透明度
    /**
     * Alpha for items at or beyond half the view height from the centre, where computeScale
     * reaches 0.
     */
    private float minAlpha = 0;     //离中间最远的item的透明度
    /**
     * Raw list whose elements are cast to CodeName when drawn or reported; setData stores the
     * caller's list itself rather than a copy.
     */
    private List items;
    /**
     * Has no alpha byte, but each draw sets the paint alpha right after the colour, and that
     * supplies it.
     */
    private int normalColor=0x5a5a5a;//item的颜色
    private int viewWidth, viewHeight;
    /**
     * Vertical shift of the whole column from its resting place, positive meaning down; a drag
     * keeps it within about half a row, and the snap drives it back to 0.
     */
    private float scrollOffset = 0;    //中间item偏移的y坐标
    private int selectedIndex;    //当前选择的index
    private ScrollTask scrollTask;
    private onSelectListener listener;
    /**
     * Set by onMeasure; until then onDraw draws nothing, because every position depends on
     * viewWidth and viewHeight.
     */
    private boolean ready = false;
    /**
     * Pixels per 10 ms tick that the snap moves scrollOffset toward 0.
     */
    public static final float SPEED = 2;

    public ScrollSwithView(Context context) {
        super(context);
        init();
    }

    public ScrollSwithView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }


    /**
     * 手指点下的时候
     */
    private void onTouchDown(MotionEvent event) {
        // Cancels any snap still running so the finger takes over the offset from where it stands.
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        // Raw screen Y is used, so the drag deltas do not depend on where the view itself sits.
        this.lastTouchY = event.getRawY();
    }

    /**
     * 手指滑动时
     */
    private void onTouchMove(MotionEvent event) {
        float old = this.scrollOffset;
        // Caps the shift from one move event at maxTextSize + minTextSize in the finger's
        // direction; with max 40 and min 20, a jump of 100 px down adds only +60.
        if (Math.abs(event.getRawY() - this.lastTouchY) > maxTextSize + minTextSize) {
            float y = Math.abs(event.getRawY() - lastTouchY) / (event.getRawY() - lastTouchY) * (maxTextSize + minTextSize);
            this.scrollOffset += y;
        } else {
            this.scrollOffset += (event.getRawY() - this.lastTouchY);
        }
        // The threshold is half of (maxTextSize + 5 spacings). With max 40 and spacing 10 it is
        // 45: an offset of 50 selects the previous item and drops to 50 − 67.5 = −17.5, so the new
        // centre item starts slightly above the middle. At the first item the offset reverts
        // instead, so the column stops.
        if (this.scrollOffset > (this.maxTextSize + this.itemSpacing * 5) / 2) {
            if (this.selectedIndex > 0) {
                this.selectedIndex--;
                this.scrollOffset -= (this.maxTextSize + this.itemSpacing * 5) / 2 * 1.5F;
            } else {
                this.scrollOffset = old;
            }
        } else if (this.scrollOffset < -(this.maxTextSize + this.itemSpacing * 5) / 2) {
            // Mirror case for dragging up. At the last item, or with an empty list where size() −
            // 1 is −1, the offset reverts.
            if (this.selectedIndex < this.items.size() - 1) {
                this.selectedIndex++;
                this.scrollOffset += (this.maxTextSize + this.itemSpacing * 5) / 2 * 1.5F;
            } else {
                this.scrollOffset = old;
            }
        }
        // Stored after every move, so each event adds only its own delta.
        this.lastTouchY = event.getRawY();
        this.invalidate();

    }

    /**
     * 手指抬起的时候
     */
    private void onTouchUp(MotionEvent event) {
        // The event is never read, which is why onAttachedToWindow can pass null. An already
        // centred column starts no snap, so this release does not reach notifySelect.
        if (Math.abs(this.scrollOffset - 0) < 0.0001) {
            this.scrollOffset = 0;
            return;
        }
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.scrollTask = new ScrollTask(handler);
        // Runs at once and then every 10 ms on the Timer thread; each run only posts a message, so
        // the offset changes on the handler's thread.
        this.timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 画中间显示的item
     */
    private void drawCenterItem(Canvas canvas) {
        this.paint.setColor(normalColor);
        // Scale falls linearly from 1 at the middle to 0 at half the view height away, and both
        // size and alpha follow it.
        float scale = this.computeScale(viewHeight / 2f, this.scrollOffset);
        this.paint.setTextSize(this.minTextSize + (this.maxTextSize - minTextSize) * scale);
        this.paint.setAlpha((int) (this.minAlpha + (this.maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + this.scrollOffset);
        Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
        // Shifts the baseline by the midpoint of the font's top and bottom so the text is centred
        // on y rather than resting on it; top −30 and bottom 8 give y + 11.
        float baseline = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        if (items.size() > 0) {
            canvas.drawText(((CodeName) this.items.get(this.selectedIndex)).getName(), x, baseline, this.paint);
            // Draws every item above the selected one, then every item below; items that are far
            // away get scale 0 and so are drawn at alpha 0.
            for (int i = 1; this.selectedIndex - i >= 0; i++) {
                this.drawSideItem(canvas, i, -1);
            }

            for (int i = 1; this.selectedIndex + i < this.items.size(); i++) {

                this.drawSideItem(canvas, i, 1);
            }
        }
    }

    private void drawSideItem(Canvas canvas, int index, int type) {

        // type:1下边的 type:-1上边的
        this.paint.setColor(normalColor);
        // Distance from the middle is index rows of maxTextSize plus (3 + 2·index) spacings.
        // scrollOffset is added for items below and subtracted for items above, so the column
        // moves as one. With max 40, spacing 10, index 1 and offset 0, this gives 90 px.
        float offset = maxTextSize * index + this.itemSpacing * (3 + 2 * index) + this.scrollOffset * type;
        float scale = this.computeScale(viewHeight / 2f, offset);
        this.paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        this.paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset * type);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float baseline = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        // The callers' loop bounds keep selectedIndex + index·type inside the list.
        canvas.drawText(((CodeName) this.items.get(selectedIndex + (index * type))).getName(), x, baseline
                , this.paint);
    }

    /**
     * Each message is one snap step: the offset moves SPEED toward 0, and once it is within SPEED
     * it is set to 0 and the selection is reported; 5 goes to 3, then 1, then 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (Math.abs(ScrollSwithView.this.scrollOffset) < SPEED) {
                ScrollSwithView.this.scrollOffset = 0;
                // The null check makes a queued message that arrives after cancellation skip
                // notifySelect, so each snap reports only once.
                if (ScrollSwithView.this.scrollTask != null) {
                    ScrollSwithView.this.scrollTask.cancel();
                    ScrollSwithView.this.scrollTask = null;
                    ScrollSwithView.this.notifySelect();
                }
            } else {
                // Dividing the offset by its absolute value gives its sign, so the step always
                // points toward 0.
                ScrollSwithView.this.scrollOffset -= ScrollSwithView.this.scrollOffset / Math.abs(ScrollSwithView.this.scrollOffset) * SPEED;
            }
            ScrollSwithView.this.invalidate();
        }
    };

    private void init() {
        // Each view owns a Timer thread; onDetachedFromWindow cancels it and onAttachedToWindow
        // makes a new one.
        this.timer = new Timer();
        this.items = new ArrayList<>();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 用来计算当前绘制的的文字是面板中间的文字的缩放比例的（用y轴的偏移距离来算）
     */
    private float computeScale(float offsetDstY, float offsetY) {
        // For example, offsetDstY 200 and offsetY 50 give 0.75, and any |offsetY| of 200 or more
        // gives 0.
        float scale = 1 - Math.abs(offsetY / offsetDstY);
        return scale < 0 ? 0 : scale;
    }


    /**
     * 通知监听者
     */
    private void notifySelect() {
        // Nothing is reported for an empty list, where the setters' clamping leaves selectedIndex
        // at −1.
        if (this.listener != null && this.items.size() > 0) {
            this.listener.onSelect(((CodeName) items.get(selectedIndex)).getCode());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready) {
            this.drawCenterItem(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored on every measure pass, since both the centre position and the scale range come
        // from it.
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        ready = true;
        this.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after a detach, so the first attach keeps the Timer from init and
        // skips this.
        if (this.timer == null) {
            this.timer = new Timer();
            // A snap cut short by the detach carries on; onTouchUp does nothing for a centred item.
            this.onTouchUp(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            // Cancelling ends the Timer thread and any scheduled ScrollTask, so no snap steps run
            // while detached; scrollOffset keeps its value for the restart on attach.
            this.timer.cancel();
            this.timer = null;
        }
        this.scrollTask = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                this.onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.onTouchUp(event);
                break;
        }
        // Returns true for every event, ACTION_DOWN included, so the view receives the rest of
        // each gesture.
        return true;
    }

    /**
     * 划动效果的内部类
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts to the handler, leaving all view state to
            // the handler's thread.
            this.handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 对外暴露的set方法
     */
    public void setData(List<CodeName> items, int index) {

        // A null list becomes an empty one, so size() calls elsewhere stay valid.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        // −1 means no choice and maps to the first item; other values are clamped below, and an
        // empty list ends at −1.
        if (index == -1) {
            this.selectedIndex = 0;
        } else {
            this.selectedIndex = index;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex > this.items.size() - 1) {
            selectedIndex = this.items.size() - 1;
        }

        // Reports the selection straight away, without waiting for a scroll to finish.
        this.notifySelect();
        this.invalidate();
    }

    /**
     * 对外暴露的监听接口
     */
    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the code of the chosen CodeName when a snap ends or when setData or setSelected
     * runs.
     */
    public interface onSelectListener {
        void onSelect(String code);
    }

    /**
     * 对外暴露的设置选中的item的接口
     */
    public void setSelected(int index) {
        // Any index is taken as given and then clamped, so 9 on a five-item list becomes 4 and −3
        // becomes 0.
        this.selectedIndex = index;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex > items.size() - 1) {
            selectedIndex = items.size() - 1;
        }
        this.notifySelect();
        this.invalidate();
    }
}
