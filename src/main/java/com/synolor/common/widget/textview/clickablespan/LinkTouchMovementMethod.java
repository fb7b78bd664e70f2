/*
 * A movement method that turns touches on a TextView into pressed feedback and clicks for
 * TouchableSpan spans. On touch down it finds the span under the finger, marks it pressed and
 * selects its text. Moving off that span cancels the press. Any other action ends the press and,
 * only if a span is still pressed, lets LinkMovementMethod dispatch the click. The pressed span
 * lives in a field of one shared instance.
 */
package com.synolor.common.widget.textview.clickablespan;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 处理TouchableSpan的点击及按下状态
 *
 */
public class LinkTouchMovementMethod extends LinkMovementMethod{
    private TouchableSpan pressedSpan;

    /**
     * Converts touch coordinates into layout coordinates and then into a character offset. It
     * returns the first TouchableSpan covering that offset, or null.
     */
    private TouchableSpan findTouchedSpan(TextView view, Spannable spannable, MotionEvent event){
        int x = (int) event.getX();
        int y = (int) event.getY();

        //减去控件的左内边距
        x -= view.getTotalPaddingLeft();
        //减去控件的上内边距
        y -= view.getTotalPaddingTop();

        //加上水平滚动的偏移量
        x += view.getScrollX();
        //加上垂直滚动的偏移量
        y += view.getScrollY();

        Layout layout = view.getLayout();
        int line = layout.getLineForVertical(y);
        int touchedCharIndex = layout.getOffsetForHorizontal(line, x);

        TouchableSpan[] spans = spannable.getSpans(touchedCharIndex, touchedCharIndex, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (spans.length > 0) {
            // Where spans overlap, only the first one returned is used.
            touchedSpan = spans[0];
        }

        return touchedSpan;
    }

    private static LinkTouchMovementMethod instance;
    /**
     * Built on the first call and shared by every caller, so pressedSpan is shared as well.
     */
    public static LinkTouchMovementMethod getInstance(){
        if(instance == null){
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                //将点击处的Span设置为按下状态
                pressedSpan.setPressed(true);

                // Selecting the span's range highlights it while the finger is down.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Leaving the span, or sliding onto another one, cancels the press, so lifting
            // afterwards clicks nothing.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);

                // Reached only when the press survived until the end, so the click is dispatched
                // only for a span touched down on and not left.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Always consumes the event, so the TextView does no other touch handling here.
        return true;
    }
}
