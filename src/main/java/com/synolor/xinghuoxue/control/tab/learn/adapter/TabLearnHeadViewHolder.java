/*
 * Holds the views of the learn tab's header row: a tips view, a calendar, a container for today's
 * course items, a schedule entry and a live-course banner. The fields are public so the list
 * adapter can write to them directly when it binds this row; the constructor looks each one up
 * once.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView;

public class TabLearnHeadViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mCommonTipsView, mllSchedule;
    public LinearLayout mLlive;
    public TextView mTvLiveDesc;
    public LearnCalendarView mLearnCalendarView;
    public LinearLayout mLlContent;
    public TextView tvSchedule;
    public ImageView ivArrow;

    public TabLearnHeadViewHolder(@NonNull View itemView) {
        super(itemView);
        FTAutoTrack.trackViewOnClick(getClass(), itemView);
        mCommonTipsView = itemView.findViewById(R.id.mCommonTipsView);
        mLearnCalendarView = itemView.findViewById(R.id.mLearnCalendarView);
        mLlContent = itemView.findViewById(R.id.ll_content);
        tvSchedule = itemView.findViewById(R.id.tv_schedule);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
        mllSchedule = itemView.findViewById(R.id.ll_schedule);
        mLlive = itemView.findViewById(R.id.ll_live);
        // tv_libe_desc is the banner text that the list adapter fills and makes clickable.
        mTvLiveDesc = itemView.findViewById(R.id.tv_libe_desc);
    }

}
