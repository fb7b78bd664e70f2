/*
 * An input field that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties itself when a touch is released over that icon. init picks the icon and hides it,
 * then registers the view as its own focus and text listener. onFocusChange records focus in a
 * field that onTextChanged reads, so text changes made while unfocused never show the icon.
 * onTouchEvent treats a release inside the icon's area as a click because it only acts while the
 * icon is showing. A static helper builds a sideways shake animation.
 */
package com.synolor.common.widget.input.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.synolor.common.R;

@SuppressLint("AppCompatCustomView")
public class InputNameClearEditxt extends EditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable clearIcon;//右侧的删除图标
    private boolean focused;

    public InputNameClearEditxt(Context context) {
        this(context, null);
    }

    public InputNameClearEditxt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public InputNameClearEditxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,
        clearIcon = getCompoundDrawables()[2];
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable;
        // one set in XML wins over the default resource.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.input_edit_icon_delete);
        }
        //设置图标的位置以及大小
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向上有一个范围
     * 可有可无
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release, and only while the right slot is filled, which setClearIconVisible
        // empties whenever the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight counts the icon and its padding, so the hit zone runs from the
            // icon's left edge to the plain right padding; e.g. width 300, padding 10, icon 24
            // gives a total padding of 34 and a zone where x is between 266 and 290.
            if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < (getWidth() - getPaddingRight())) {
                setText("");
            }
        }
        // The event still goes to the superclass so cursor placement and focus keep working after
        // a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so onTextChanged can tell whether the user or code is editing while the field is
        // unfocused.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().toString().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused, such as a programmatic setText, leave the icon hidden.
        if (focused) {
            setClearIconVisible(s.toString().length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 由于默认是要隐藏图标的，这里是调用是否显示删除图标的
     * 通过传入的isVisible的布尔值，判断是否显示图标
     * 这样就达到了显示和隐藏的切换
     */
    public void setClearIconVisible(boolean isVisible) {
        // The other three slots are passed back from the current drawables so only the right one
        // changes; setCompoundDrawables draws with the bounds set in init.
        Drawable right = isVisible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 晃动动画
     */
    public void startShakeAnimation() {
        // Five back-and-forth swings within the one-second duration set below.
        this.startAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        // Moves up to 10 pixels on the x axis; CycleInterpolator turns this into a sine, so with
        // counts 5 the view swings 5 times within 1000 ms and ends where it started.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
