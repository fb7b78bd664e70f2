/*
 * A panel of four course filter flags (ongoing, ended, waiting, all) and a separate link area.
 * Clicking a flag first tells the listener its index, 0 to 3, then shows that flag's selected text
 * and icon and switches the other three to their unselected text. updateTabFirst gives flag 0's
 * look without telling the listener. The link area opens MyCurriculumActivity, but only when
 * AccountManager reports a logged-in user. Callers can fetch the flag layouts through the getters;
 * calling setOnClickListener on one of them replaces the handler set here.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.curriculum.mine.MyCurriculumActivity;

import java.util.HashMap;

public class OfflineCourseTabView extends FrameLayout {
    private int currentTab = 0;

    private View curriculumFlagLayout;

    /**
     * Each flag has a selected text and icon that show together, and an unselected text that shows
     * in their place. INVISIBLE is used instead of GONE so each flag keeps a fixed size across
     * swaps.
     */
    private View ingFlagLayout;
    private TextView ingSelectedText;
    private ImageView ingSelectedIcon;
    private TextView ingUnselectedText;

    private View endFlagLayout;
    private TextView endSelectedText;
    private ImageView endSelectedIcon;
    private TextView endUnselectedText;

    private View waitFlagLayout;
    private TextView waitSelectedText;
    private ImageView waitSelectedIcon;
    private TextView waitUnselectedText;

    private View allFlagLayout;
    private TextView allSelectedText;
    private ImageView allSelectedIcon;
    private TextView allUnselectedText;

    private View allLinkLayout;

    /**
     * May stay null; clicks then only update the visuals.
     */
    private OnTabIndexChangeListener tabIndexListener;

    /**
     * Every constructor runs initViews, so all child fields are set before any public method can
     * be called.
     */
    public OfflineCourseTabView(@NonNull Context context) {
        super(context);
        initViews(context);
    }


    public OfflineCourseTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OfflineCourseTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from Android API 21.
     */
    public OfflineCourseTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }


    /**
     * For a logged-out user it returns without feedback, so the tap does nothing visible.
     */
    private void openCurriculum() {

        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        MyCurriculumActivity.start(getContext());
    }

    private void initViews(Context context) {
        // Inflated with this frame as parent and attached, so the flag ids below are found among
        // its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_offline_course_layout, this, true);

        curriculumFlagLayout = view.findViewById(R.id.mCurriculumFlagCL);

        ingFlagLayout = view.findViewById(R.id.mCurriculumFlagIngCL);
        ingSelectedText = view.findViewById(R.id.mCurriculumFlagIngSelectedTv);
        ingSelectedIcon = view.findViewById(R.id.mCurriculumFlagIngSelectedIv);
        ingUnselectedText = view.findViewById(R.id.mCurriculumFlagIngUnSelTv);

        endFlagLayout = view.findViewById(R.id.mCurriculumFlagEndCL);
        endSelectedText = view.findViewById(R.id.mCurriculumFlagEndSelectedTv);
        endSelectedIcon = view.findViewById(R.id.mCurriculumFlagEndSelectedIv);
        endUnselectedText = view.findViewById(R.id.mCurriculumFlagEndUnSelTv);

        waitFlagLayout = view.findViewById(R.id.mCurriculumFlagWaitCL);
        waitSelectedText = view.findViewById(R.id.mCurriculumFlagWaitSelectedTv);
        waitSelectedIcon = view.findViewById(R.id.mCurriculumFlagWaitSelectedIv);
        waitUnselectedText = view.findViewById(R.id.mCurriculumFlagWaitUnSelTv);

        allFlagLayout = view.findViewById(R.id.mCurriculumFlagAllCL);
        allSelectedText = view.findViewById(R.id.mCurriculumFlagAllSelectedTv);
        allSelectedIcon = view.findViewById(R.id.mCurriculumFlagAllSelectedIv);
        allUnselectedText = view.findViewById(R.id.mCurriculumFlagAllUnSelTv);

        ingFlagLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Passes the listener's class together with the view to FTAutoTrack.
                FTAutoTrack.trackViewOnClick(this.getClass(), v);

                // The listener runs before any visibility changes, so during the callback the
                // previously chosen flag still looks selected.
                if (null != tabIndexListener) {
                    tabIndexListener.onTabIndexChange(0);
                }
                ingSelectedText.setVisibility(VISIBLE);
                ingSelectedIcon.setVisibility(VISIBLE);
                ingUnselectedText.setVisibility(INVISIBLE);

                endSelectedText.setVisibility(INVISIBLE);
                endSelectedIcon.setVisibility(INVISIBLE);
                endUnselectedText.setVisibility(VISIBLE);

                waitSelectedText.setVisibility(INVISIBLE);
                waitSelectedIcon.setVisibility(INVISIBLE);
                waitUnselectedText.setVisibility(VISIBLE);

                allSelectedText.setVisibility(INVISIBLE);
                allSelectedIcon.setVisibility(INVISIBLE);
                allUnselectedText.setVisibility(VISIBLE);
            }
        });

        // Same pattern as the ongoing flag, with index 1; only the ended group shows its selected
        // state.
        endFlagLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                if (null != tabIndexListener) {
                    tabIndexListener.onTabIndexChange(1);
                }
                ingSelectedText.setVisibility(INVISIBLE);
                ingSelectedIcon.setVisibility(INVISIBLE);
                ingUnselectedText.setVisibility(VISIBLE);

                endSelectedText.setVisibility(VISIBLE);
                endSelectedIcon.setVisibility(VISIBLE);
                endUnselectedText.setVisibility(INVISIBLE);

                waitSelectedText.setVisibility(INVISIBLE);
                waitSelectedIcon.setVisibility(INVISIBLE);
                waitUnselectedText.setVisibility(VISIBLE);

                allSelectedText.setVisibility(INVISIBLE);
                allSelectedIcon.setVisibility(INVISIBLE);
                allUnselectedText.setVisibility(VISIBLE);
            }
        });

        // Index 2; only the waiting group shows its selected state.
        waitFlagLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                if (null != tabIndexListener) {
                    tabIndexListener.onTabIndexChange(2);
                }
                ingSelectedText.setVisibility(INVISIBLE);
                ingSelectedIcon.setVisibility(INVISIBLE);
                ingUnselectedText.setVisibility(VISIBLE);

                endSelectedText.setVisibility(INVISIBLE);
                endSelectedIcon.setVisibility(INVISIBLE);
                endUnselectedText.setVisibility(VISIBLE);

                waitSelectedText.setVisibility(VISIBLE);
                waitSelectedIcon.setVisibility(VISIBLE);
                waitUnselectedText.setVisibility(INVISIBLE);

                allSelectedText.setVisibility(INVISIBLE);
                allSelectedIcon.setVisibility(INVISIBLE);
                allUnselectedText.setVisibility(VISIBLE);
            }
        });

        // Index 3; only the all group shows its selected state.
        allFlagLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                if (null != tabIndexListener) {
                    tabIndexListener.onTabIndexChange(3);
                }
                ingSelectedText.setVisibility(INVISIBLE);
                ingSelectedIcon.setVisibility(INVISIBLE);
                ingUnselectedText.setVisibility(VISIBLE);

                endSelectedText.setVisibility(INVISIBLE);
                endSelectedIcon.setVisibility(INVISIBLE);
                endUnselectedText.setVisibility(VISIBLE);

                waitSelectedText.setVisibility(INVISIBLE);
                waitSelectedIcon.setVisibility(INVISIBLE);
                waitUnselectedText.setVisibility(VISIBLE);

                allSelectedText.setVisibility(VISIBLE);
                allSelectedIcon.setVisibility(VISIBLE);
                allUnselectedText.setVisibility(INVISIBLE);
            }
        });

        // The link area is separate from the four flags and changes no flag state; it only tries
        // to open the curriculum screen.
        allLinkLayout = view.findViewById(R.id.mCurriculumFlagAllLL);

        // Tracked the same way as the flags, then handed to openCurriculum, which checks the login
        // state.
        allLinkLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                OfflineCourseTabView.this.openCurriculum();
            }
        });
        // On Android, setOnClickListener marks the view clickable even when the listener is null,
        // so this frame takes taps that land between its children instead of passing them to views
        // behind it.
        setOnClickListener(null);
    }

    /**
     * Each getter returns one flag's layout. Setting a new click listener on it drops the built-in
     * selection handling for that flag.
     */
    public View getCurriculumFlagAllCL() {
        return allFlagLayout;
    }

    public View getCurriculumFlagEndCL() {
        return endFlagLayout;
    }

    public View getCurriculumFlagIngCL() {
        return ingFlagLayout;
    }

    public View getCurriculumFlagWaitCL() {
        return waitFlagLayout;
    }

    /**
     * Gives the same look as clicking the ongoing flag, but calls neither the listener nor
     * FTAutoTrack. It suits resetting the panel without starting a data reload.
     */
    public void updateTabFirst() {
        ingSelectedText.setVisibility(VISIBLE);
        ingSelectedIcon.setVisibility(VISIBLE);
        ingUnselectedText.setVisibility(INVISIBLE);

        endSelectedText.setVisibility(INVISIBLE);
        endSelectedIcon.setVisibility(INVISIBLE);
        endUnselectedText.setVisibility(VISIBLE);

        waitSelectedText.setVisibility(INVISIBLE);
        waitSelectedIcon.setVisibility(INVISIBLE);
        waitUnselectedText.setVisibility(VISIBLE);

        allSelectedText.setVisibility(INVISIBLE);
        allSelectedIcon.setVisibility(INVISIBLE);
        allUnselectedText.setVisibility(VISIBLE);
    }

    public void updateTab(boolean hasClassSchedulede) {
    }

    /**
     * Passing null stops notifications; the flags still switch their visuals when clicked.
     */
    public void setOnTabIndexChangeListener(OnTabIndexChangeListener tabIndexListener) {
        this.tabIndexListener = tabIndexListener;
    }


    /**
     * Receives 0 for ongoing, 1 for ended, 2 for waiting and 3 for all.
     */
    public interface OnTabIndexChangeListener {
        void onTabIndexChange(int index);
    }

}
