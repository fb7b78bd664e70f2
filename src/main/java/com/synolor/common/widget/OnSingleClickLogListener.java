/*
 * Base click listener that drops clicks arriving within 400 ms of the last accepted one. It
 * records each accepted click with the owning Activity's class name and a view label, then calls
 * onSingleClick. The static wrap adapts an existing listener through the framework
 * OnSingleClickListener and reports to FTAutoTrack before delegating.
 */
package com.synolor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.framework.widget.OnSingleClickListener;

/**
 * 防止重复点击并记录点击行为的点击监听
 */
public abstract class OnSingleClickLogListener implements View.OnClickListener{

    private long lastClickTime;

    /**
     * 每一次的点击事件，处理时间间隔判断，判断是否点击过快，无效点击
     * @param v
     */
    @Override
    public final void onClick(View v) {
        // Runs before the throttle check, so dropped clicks are reported to FTAutoTrack too.
        FTAutoTrack.trackViewOnClick(v);
        long nowTime = System.currentTimeMillis();
        // Clicks at 1000 ms and 1300 ms: the second is dropped (300 < 400), while one at 1400 ms
        // would pass. Dropped clicks leave lastClickTime unchanged.
        if(nowTime-lastClickTime < 400 ){
            return;
        }
        lastClickTime = nowTime;

        String reason = "";
        Activity activityFromView = getActivityFromView(v);
        try {
             // The label is the text after the first '/' in the view's toString, with '}]'
             // removed. When there is no '/', the exception leaves the label empty, and the whole
             // toString is used below.
             reason = v.toString().split("/")[1].replace("}]","");
        }catch (Exception e){

        }
        if(TextUtils.isEmpty(reason)){
            reason = v.toString();
        }

        // Only CommonActivity screens also write to TrackLog; the record below happens for any
        // Activity found.
        if(activityFromView instanceof CommonActivity) {
            TrackLog.d("SingleClickLogListener","记录点击行为："+activityFromView.getClass().getName() + "，" + reason);
        }
        if(activityFromView != null) {
            SingleClickRecord.INSTANCE.record("记录点击行为："+activityFromView.getClass().getName() + "，" + reason, activityFromView.getClass().getName());
        }
        //真正的处理方法
        onSingleClick(v);
    }

    /**
     * 根据实际的内容，重写此方法实现
     * @param v the v
     */
    public abstract void onSingleClick(View v);

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity appears. It returns
     * null after 20 levels or when it reaches a context that is not a wrapper.
     */
    private Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            int index = 0; //防止死循环
            while (context instanceof ContextWrapper) {
                if (index == 20) {
                    return null;
                }
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
                index++;
            }
        }
        return null;
    }

    /**
     * The returned listener calls listener.onClick on each click it accepts, so listener must be
     * non-null by then.
     */
    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(this.getClass(), view);
                listener.onClick(view);
            }
        };
    }
}
