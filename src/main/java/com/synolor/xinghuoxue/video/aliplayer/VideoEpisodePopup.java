/*
 * Shows a full-height panel, 144 dp wide, that lists Resource items in a vertical RecyclerView and
 * hands each tapped item and its position to an EpisodeClickListener. When the window is shown, a
 * 30 second Timer starts. Any touch on the panel or the list restarts it, and when it runs out a
 * Handler closes the window on the thread that created the popup. Tapping a row does not redraw
 * the list here; the caller uses notifyD to refresh the rows after it changes the data.
 */
package com.synolor.xinghuoxue.video.aliplayer;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter;
import com.synolor.common.network.bean.response.gf.Resource;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoEpisodePopup extends PopupWindow {

    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Same list object the constructor received, held as a raw List. The adapter is given this
     * same reference.
     */
    private List episodes;
    private EpisodeClickListener clickListener;
    private LinearLayout mainLayout;
    private RelativeLayout closeLayout;
    private RecyclerView episodeList;
    private SwitchVideoAdapter adapter;
    private Timer dismissTimer;
    /**
     * The currently scheduled task, kept so that a restart or dismiss can cancel it.
     */
    protected VideoEpisodePopup.DismissTimerTask mDismissTimerTask;
    private int playIndex = 0;

    public VideoEpisodePopup(Context context, List<Resource> episodes) {
        super(context);
        this.context = context;
        this.episodes = episodes;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given to inflate, so the root's layout params are dropped; setHeight and
        // setWidth decide the size.
        rootView = inflater.inflate(R.layout.popup_video_episode, null);
        setContentView(rootView);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(DisplayUtil.dp2px(context, 144.0F));
        setOutsideTouchable(true);
        // The empty background is what makes setOutsideTouchable take effect for a PopupWindow.
        setBackgroundDrawable(new BitmapDrawable());

        mainLayout = (LinearLayout) rootView.findViewById(R.id.video_main);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_close);
        episodeList = (RecyclerView) rootView.findViewById(R.id.video_episode);

        episodeList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SwitchVideoAdapter(this.context, this.episodes);

        episodeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommomRvBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(clickListener != null){
                    // Here episodes is the typed constructor parameter, not the raw field, so get
                    // returns a Resource with no cast. Nothing is redrawn after the callback.
                    clickListener.onEpisodeClickListener(episodes.get(position), position);
                }
            }
        });

        // A touch anywhere on the panel restarts the 30 second countdown. The touch is also passed
        // to the tracking call.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v, event);
                startDismissTimer();
                // Not consuming the event lets children and the default handling still receive it.
                return false;
            }
        });

        // Touches that start in the list, including scrolls, keep the panel open as well.
        episodeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v, event);
                startDismissTimer();
                return false;
            }
        });

        // The close button shuts the panel at once, through the overridden dismiss.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                dismiss();
            }
        });

    }

    public void setEpisondeClickListener(EpisodeClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public EpisodeClickListener getEpisondeClickListener() {
        return clickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first, then the countdown is started.
        super.showAtLocation(parent, gravity, x, y);
        startDismissTimer();
    }

    /**
     * The old countdown is cancelled before a new one is made, so two tasks never race to close
     * the window. A fresh Timer is needed because a cancelled one throws if it is scheduled again.
     * The delay is 30 * 1000 ms, which is 30 seconds.
     */
    public void startDismissTimer() {
        cancelDismissTimer();
        dismissTimer = new Timer();
        mDismissTimerTask = new VideoEpisodePopup.DismissTimerTask();
        dismissTimer.schedule(mDismissTimerTask, 30 * 1000);
    }

    /**
     * Works when nothing was ever scheduled, because both fields start out null.
     */
    public void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        if (mDismissTimerTask != null) {
            mDismissTimerTask.cancel();
        }
    }

    /**
     * Redraws every row from the current list contents.
     */
    public void notifyD() {
        episodeList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // The window closes first, then the countdown and its Timer thread are stopped, so no late
        // message arrives.
        super.dismiss();
        cancelDismissTimer();
    }

    /**
     * Bound to the Looper of the thread that constructed the popup, so dismiss never runs on the
     * Timer thread.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                dismiss();
            }
        }
    };

    public class DismissTimerTask extends TimerTask {
        @Override
        public void run() {
            // Message 0 is the only code the handler acts on.
            Message msg = new Message();
            msg.what = 0;
            dismissHandler.sendMessage(msg);
        }
    }

    public interface EpisodeClickListener {
        public void onEpisodeClickListener(Resource episode, int position);
    }

}
