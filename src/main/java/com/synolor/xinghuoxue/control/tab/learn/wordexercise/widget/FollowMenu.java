/*
 * Builds the bottom bar of the follow-reading screen by inflating a fixed layout into itself. It
 * holds four control groups: standard play, record, my play and score. Callers reach those views
 * only through getters, and set their own listeners, icons and text on them. Every constructor
 * chains to the three-argument one, so the layout is inflated and all children are looked up
 * before any getter can be used. The only listener set here is on the standard-play row, and it
 * just reports clicks to the tracking SDK.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;

/**
 * 跟读 底部 菜单
 */
public class FollowMenu extends LinearLayout {

    /**
     * The standard-play group is a row container, its icon and its label; the record and my-play
     * groups below follow the same row, icon and label pattern.
     */
    private LinearLayout llStandardPlay;
    private ImageView ivStandardPlay;
    private TextView tvStandardPlay;

    private LinearLayout llRecord;
    private ImageView ivRecord;
    private TextView tvRecord;

    private LinearLayout llMyPlay;
    private ImageView ivMyPlay;
    private TextView tvMyPlay;

    /**
     * The score group differs: a RelativeLayout holding an icon and two text views, the score
     * value and tvScoreKey.
     */
    private RelativeLayout rlScore;
    private ImageView ivScore;
    private TextView tvScore;
    private TextView tvScoreKey;
    private Context context;

    /**
     * Chains through the two- and three-argument constructors, so initViews and the inflation
     * happen once per instance.
     */
    public FollowMenu(Context context) {
        this(context, null);
        this.context = context;
    }

    public FollowMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FollowMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates with this view as root and attaches the result, so the ids below are searched
        // among the new children; each cast assumes the view type follow_menu declares for that
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.follow_menu, this);
        llStandardPlay = (LinearLayout) findViewById(R.id.ll_standard_play);
        ivStandardPlay = (ImageView) findViewById(R.id.iv_standard_play);
        tvStandardPlay = (TextView) findViewById(R.id.tv_standard_play);

        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        tvRecord = (TextView) findViewById(R.id.tv_record);

        llMyPlay = (LinearLayout) findViewById(R.id.ll_my_play);
        ivMyPlay = (ImageView) findViewById(R.id.iv_my_play);
        tvMyPlay = (TextView) findViewById(R.id.tv_my_play);

        rlScore = (RelativeLayout) findViewById(R.id.rl_score);
        ivScore = (ImageView) findViewById(R.id.iv_score);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvScoreKey = (TextView) findViewById(R.id.tv_score_key);

        // This listener only forwards the view to FTAutoTrack; it starts no playback. A listener
        // set later through getLlStandardPlay replaces it, because a view holds one click
        // listener.
        llStandardPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
            }
        });
    }

    /**
     * The getters return the live child views, so any change made through them shows directly in
     * the menu.
     */
    public ImageView getIvMyPlay() {
        return ivMyPlay;
    }

    public ImageView getIvRecord() {
        return ivRecord;
    }

    public ImageView getIvScore() {
        return ivScore;
    }

    public ImageView getIvStandardPlay() {
        return ivStandardPlay;
    }

    public LinearLayout getLlMyPlay() {
        return llMyPlay;
    }

    public LinearLayout getLlRecord() {
        return llRecord;
    }

    public LinearLayout getLlStandardPlay() {
        return llStandardPlay;
    }

    public RelativeLayout getRlScore() {
        return rlScore;
    }

    public TextView getTvMyPlay() {
        return tvMyPlay;
    }

    public TextView getTvRecord() {
        return tvRecord;
    }

    public TextView getTvScore() {
        return tvScore;
    }

    public TextView getTvScoreKey() {
        return tvScoreKey;
    }

    public TextView getTvStandardPlay() {
        return tvStandardPlay;
    }
}
