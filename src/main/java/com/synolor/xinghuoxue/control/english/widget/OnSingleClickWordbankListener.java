/*
 * Filters out repeated taps. onClick forwards to onSingleClick only when at least 400 ms have
 * passed since the last accepted click, and then plays a click sound. wrap adapts a plain listener
 * to the same filtering.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.framework.BaseApplication;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.util.SoundUtils;

public abstract class OnSingleClickWordbankListener implements View.OnClickListener{

    // 两次点击按钮之间的点击间隔毫秒数
    private static final int MIN_CLICK_DELAY_TIME = 400;

    /**
     * Starts at 0, so the first click always passes. Each instance keeps its own time.
     */
    private long lastClickTime = 0;

    /**
     * 封装重写
     */
    public static View.OnClickListener wrap(View.OnClickListener listener){
        return new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                listener.onClick(view);
            }
        };
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        long curClickTime = System.currentTimeMillis();
        // Example: after a click is accepted at 1000 ms, a tap at 1300 is dropped and
        // lastClickTime stays 1000, so a tap at 1400 passes.
        if((curClickTime-lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onSingleClick(view);
            // 点击播放音效
            SoundUtils.INSTANCE.playSound(BaseApplication.getApplication(), R.raw.click_btn);
        }
    }

    public abstract void onSingleClick(View view);
}
