/*
 * A strip of three tab items (offline course, online course, bookcase) with a message icon and
 * count. Each tab's click handler selects that tab, deselects the other two, and calls the
 * listener with index 0, 1 or 2 only when that index differs from currentIndex. It then stores the
 * index. Every click is also passed to FTAutoTrack. Clicks made before a listener is set still
 * move the selection and currentIndex but notify no one.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;

/**
 * @Description 顶部tab view
 */

public class LearnFragmentTopTabView extends LinearLayout {

    private Context context;
    private LearnFragmentTopTabItemView offlineCourseTab;
    private LearnFragmentTopTabItemView onlineCourseTab;
    private LearnFragmentTopTabItemView bookcaseTab;
    private TextView msgNum;
    private ImageView msgIcon;

    /**
     * Index of the last clicked tab: 0 offline, 1 online, 2 bookcase. It starts at 0 whatever the
     * tabs' XML selected attributes say, so a first click on tab 0 sends no callback.
     */
    private int currentIndex = 0;
    private OnLearnTabChangeListener tabChangeListener;

    public LearnFragmentTopTabView(Context context) {
        this(context, null);
    }

    public LearnFragmentTopTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnFragmentTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTabs();
    }

    private void initTabs() {
        // With attachToRoot true, the call returns this view, so the lookups below search its own
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.learn_fragment_top_tab_view, this, true);
        offlineCourseTab = view.findViewById(R.id.tab_offline_course);
        onlineCourseTab = view.findViewById(R.id.tab_online_course);
        bookcaseTab = view.findViewById(R.id.tab_bookcase);
        msgNum = view.findViewById(R.id.tv_msg_num);
        msgIcon = view.findViewById(R.id.iv_msg);
        offlineCourseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                offlineCourseTab.setSelected(true);
                onlineCourseTab.setSelected(false);
                bookcaseTab.setSelected(false);
                // The guard stops a repeat callback when the current tab is clicked again; the
                // visual reset above still runs.
                if (tabChangeListener != null && currentIndex != 0) {
                    tabChangeListener.onTabChange(0);
                }
                // Updated even when no listener is set, so a listener added later is only told
                // about moves away from the tab that is already showing.
                currentIndex = 0;
            }
        });

        onlineCourseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                offlineCourseTab.setSelected(false);
                onlineCourseTab.setSelected(true);
                bookcaseTab.setSelected(false);
                if (tabChangeListener != null && currentIndex != 1) {
                    tabChangeListener.onTabChange(1);
                }
                currentIndex = 1;
            }
        });

        bookcaseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                offlineCourseTab.setSelected(false);
                onlineCourseTab.setSelected(false);
                bookcaseTab.setSelected(true);
                if (tabChangeListener != null && currentIndex != 2) {
                    tabChangeListener.onTabChange(2);
                }
                currentIndex = 2;
            }
        });
    }

    public ImageView getIvMsg(){
        return msgIcon;
    }

    /**
     * Makes the count visible for any value, including zero. Values of 100 or more show as a
     * capped label; for example, 42 shows "42" and 150 shows "99+".
     */
    public void setMsg(int msg) {
        msgNum.setVisibility(View.VISIBLE);
        if (msg < 100) {
            msgNum.setText(msg + "");
        } else {
            msgNum.setText("99+");
        }
    }

    public void setOnLearnTabChangeListener(OnLearnTabChangeListener onTabChangeListener) {
        this.tabChangeListener = onTabChangeListener;
    }

    /**
     * Only the bookcase tab's dot is controlled here; the item then keeps the dot on its selected
     * or unselected layout as selection changes.
     */
    public void showDot(boolean isbookCaseB) {
        bookcaseTab.setVisibleDot(isbookCaseB);
    }

    public interface OnLearnTabChangeListener {
        void onTabChange(int index);
    }
}
