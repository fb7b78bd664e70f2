// Stand-in for the SuperPlayer UI module's control bar of the player (one for the window mode, one for full screen).
package com.tencent.liteav.demo.superplayer.xh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;

/**
 * Back, play/pause, progress, switch between the list's alternatives, episode list, and full
 * screen; text buttons, as there is no art for them.
 */
public class PlayerControllerXh extends LinearLayout {
    private final TextView playButton;
    private final PointSeekBar seekBar;
    private final TextView switchTeacherButton;
    private final TextView listButton;
    private boolean tracking;

    PlayerControllerXh(Context context, XhSuperPlayerView player, boolean fullScreen) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        addView(button(context, "返回", v -> player.onBackClicked()));
        playButton = button(context, "播放", v -> player.togglePlay());
        addView(playButton);
        seekBar = new PointSeekBar(context);
        seekBar.setOnSeekBarChangeListener(new PointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(PointSeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(PointSeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(PointSeekBar bar) {
                tracking = false;
                player.seekFromUser(bar.getProgress() / 1000f);
            }
        });
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        switchTeacherButton = button(context, "切换", v -> player.switchTeacher());
        addView(switchTeacherButton);
        listButton = button(context, "选集", v -> player.onListClicked());
        addView(listButton);
        addView(button(context, fullScreen ? "退出全屏" : "全屏", v -> player.onFullScreenClicked()));
    }

    private static TextView button(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows or hides the button that switches between the alternative videos of the list. */
    public void isShowSwitchTeacher(boolean show) {
        switchTeacherButton.setVisibility(show ? VISIBLE : GONE);
    }

    void hideList() {
        listButton.setVisibility(GONE);
    }

    void setPlaying(boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
    }

    /** Progress and length in milliseconds. */
    void setProgress(int progressMs, int durationMs) {
        if (tracking) {
            return;
        }
        seekBar.setMax(Math.max(durationMs, 0));
        seekBar.setProgress(progressMs);
    }
}
