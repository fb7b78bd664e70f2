/*
 * Shows a full-height popup, 144 dp wide, that lists SuperPlayerModel episodes in a vertical
 * RecyclerView and reports each tapped episode to an EpisodeClickListener. Showing the popup
 * starts a 30 second auto-dismiss countdown. Every touch on the main layout or on the list
 * restarts it, so the window closes by itself only after 30 seconds without a touch. The countdown
 * runs on a java.util.Timer thread and passes the close back through a Handler, so dismiss runs on
 * the thread that built the popup. The highlighted episode is kept in each model's isSelected
 * flag, which setPlayNum rewrites before the list is redrawn.
 */
package com.synolor.xinghuoxue.video;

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
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter;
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
     * Raw list that holds the same list object the caller passed in, so changes made through
     * either reference are seen by the adapter. Items are cast to SuperPlayerModel when read.
     */
    private List episodes;
    private EpisodeClickListener clickListener;
    private LinearLayout mainLayout;
    private RelativeLayout closeLayout;
    private RecyclerView episodeList;
    private SwitchVideoAdapter adapter;
    private Timer dismissTimer;
    /**
     * The task that is pending right now. It is replaced on every restart so that
     * cancelDismissTimer can stop it.
     */
    protected VideoEpisodePopup.DismissTimerTask mDismissTimerTask;
    private int playIndex = 0;

    /**
     * playTag is passed unchanged to the adapter and is not used here.
     */
    public VideoEpisodePopup(Context context, List<SuperPlayerModel> episodes, String playTag) {
        super(context);
        this.context = context;
        this.episodes = episodes;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root layout's own size params are ignored; the popup
        // size is set explicitly below instead.
        rootView = inflater.inflate(R.layout.popup_video_episode, null);
        setContentView(rootView);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The width is given in dp and turned into pixels for this screen's density, so the panel
        // is the same physical width on every device.
        setWidth(DisplayUtil.dp2px(context, 144.0F));
        setOutsideTouchable(true);
        // PopupWindow only reacts to outside touches when it has a non-null background, so an
        // empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());

        mainLayout = (LinearLayout) rootView.findViewById(R.id.video_main);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_close);
        episodeList = (RecyclerView) rootView.findViewById(R.id.video_episode);

        episodeList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SwitchVideoAdapter(this.context, this.episodes, playTag);

        episodeList.setAdapter(adapter);
        // The position from the adapter indexes straight into the episode list. Both use the same
        // list object, so the index and the row stay in step.
        adapter.setOnItemClickListener(new CommomRvBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (clickListener != null) {
                    clickListener.onEpisodeClickListener((SuperPlayerModel) VideoEpisodePopup.this.episodes.get(position), position);
                }
                // Redraws every row after the listener has run, so any isSelected change it made,
                // for example through setPlayNum, shows up.
                adapter.notifyDataSetChanged();
            }
        });

        // Each touch on the panel pushes the auto-dismiss back by a full 30 seconds.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v, event);
                startDismissTimer();
                // Returning false leaves the event unconsumed, so normal touch handling still
                // happens.
                return false;
            }
        });

        // The list needs its own listener so that scrolling also keeps the popup open.
        episodeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v, event);
                startDismissTimer();
                return false;
            }
        });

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

    /**
     * Marks only the episode at position as selected and clears all others. For example, position
     * 2 in a five-item list leaves only index 2 true. A negative or too-large position leaves
     * every episode unselected.
     */
    public void setPlayNum(int position){
        for (int i = 0; i < episodes.size(); i++) {
            if(position == i){
                ((SuperPlayerModel)episodes.get(i)).isSelected = true;
            }else {
                ((SuperPlayerModel)episodes.get(i)).isSelected = false;
            }
        }
        // Without this redraw, rows already on screen would keep their old highlight.
        episodeList.getAdapter().notifyDataSetChanged();
    }


    /**
     * The countdown starts only once the window is on screen.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        startDismissTimer();
    }

    /**
     * Any earlier countdown is cancelled first, so at most one is pending. A new Timer is made
     * each time because a cancelled Timer cannot schedule again. The delay is 30 * 1000 = 30000
     * ms.
     */
    public void startDismissTimer() {
        cancelDismissTimer();
        dismissTimer = new Timer();
        mDismissTimerTask = new VideoEpisodePopup.DismissTimerTask();
        dismissTimer.schedule(mDismissTimerTask, 30 * 1000);
    }

    /**
     * Each step is guarded by a null check, so this can be called before any countdown has been
     * started.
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
     * Calling cancelDismissTimer here means a manual close also stops the pending countdown and
     * its Timer thread.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        cancelDismissTimer();
    }

    /**
     * A Handler made without a Looper binds to the thread that builds the popup. Its dismiss call
     * therefore runs on that thread, not on the Timer thread.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                dismiss();
            }
        }
    };

    /**
     * Runs on the Timer's background thread. It does not touch the window itself; it only posts
     * message 0, which the handler turns into dismiss.
     */
    public class DismissTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            dismissHandler.sendMessage(msg);
        }
    }

    /**
     * Gets the tapped model along with its adapter position.
     */
    public interface EpisodeClickListener {
        public void onEpisodeClickListener(SuperPlayerModel episode, int position);
    }

}
