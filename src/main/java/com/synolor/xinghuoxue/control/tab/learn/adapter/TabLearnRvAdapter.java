/*
 * Feeds the learn tab's outer list with exactly two rows: a header (view type 0) and a content row
 * (type 1) that holds the per-status course pager. Binding the header builds a live-course banner
 * from liveCourses and wires the calendar so that its callback redraws today's course items. It
 * also links the header to the schedule screen. Binding the content row hands the offline courses
 * to TabLearnContentViewHolder. As an INestedParentAdapter, it exposes the content row's visible
 * inner list, and setLiveData replaces the live courses and rebinds both rows.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.gf.StudentLiveCourseResp;
import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.common.widget.gf.sticky.ChildRecyclerView;
import com.synolor.common.widget.gf.sticky.INestedParentAdapter;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity;
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity;
import com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView;
import com.synolor.xinghuoxue.control.tab.learn.widget.TodayCourseItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description: 课程列表适配器
 */
public class TabLearnRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements INestedParentAdapter {

    /**
     * The same list object is handed to the content row and to each today-course item view.
     */
    private List<OfflineCourseResp> courses;
    private Context context;
    /**
     * Kept from the last bind. The calendar callback reaches the header through this field, so it
     * draws into the most recently bound header.
     */
    private TabLearnHeadViewHolder headHolder;
    /**
     * Null until the content row is first bound; getCurrentChildRecyclerView returns null in that
     * case.
     */
    private TabLearnContentViewHolder contentHolder;
    /**
     * Never reassigned; setLiveData clears and refills it.
     */
    private List<StudentLiveCourseResp> liveCourses = new ArrayList<>();

    public TabLearnRvAdapter(Context context, List<OfflineCourseResp> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * Colours the characters from mCount up to, but not including, count2.
     */
    private void setSpan(SpannableString spanString, int color, int mCount, int count2) {
        spanString.setSpan(new ForegroundColorSpan(color), mCount, count2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (contentHolder == null) {
            return null;
        }
        return contentHolder.getCurrentChildRecyclerView();
    }

    @Override
    public int getItemCount() {
        // There are always two rows, whatever the data, so an empty course list still produces a
        // content row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            TabLearnHeadViewHolder headHolder = (TabLearnHeadViewHolder) holder;
            this.headHolder = headHolder;


            // Only live courses with status 20, 25 or 30 are collected, each status into its own
            // list. Each must also start within 30 minutes either side of now.
            if (liveCourses != null && liveCourses.size() > 0) {
                List<StudentLiveCourseResp> mData1 = new ArrayList<>();
                List<StudentLiveCourseResp> mData2 = new ArrayList<>();
                List<StudentLiveCourseResp> mData3 = new ArrayList<>();
                for (int i = 0; i < liveCourses.size(); i++) {
                    StudentLiveCourseResp item = liveCourses.get(i);
                    String mViewStartTime = item.getCourseDate() + " " + item.getCourseTime();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (item.getStatus() == 20
                            || item.getStatus() == 25
                            || item.getStatus() == 30) {
                        try {
                            long timestamp = formatter.parse(mViewStartTime).getTime();
                            // 30 * 60 * 1000 is 1,800,000 ms. A course starting at 10:00 qualifies
                            // from 9:30 through 10:30 inclusive.
                            if ((System.currentTimeMillis() + 30 * 60 * 1000) >= timestamp && (System.currentTimeMillis() - 30 * 60 * 1000) <= timestamp) {
                                if (item.getStatus() == 20) {
                                    mData1.add(item);
                                }
                                if (item.getStatus() == 25) {
                                    mData2.add(item);
                                }
                                if (item.getStatus() == 30) {
                                    mData3.add(item);
                                }
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Status 20 wins over 25, and 25 wins over 30. Within one status, the first match
                // in liveCourses order is shown.
                if (mData1.size() > 0 || mData2.size() > 0 || mData3.size() > 0) {
                    headHolder.mLlive.setVisibility(View.VISIBLE);
                    StudentLiveCourseResp item = null;
                    if (mData1.size() > 0) {
                        item = mData1.get(0);
                    } else if (mData2.size() > 0) {
                        item = mData2.get(0);
                    } else if (mData3.size() > 0) {
                        item = mData3.get(0);
                    }
                    String s1 = "直播课【" + item.getMiniClassName() + "】";
                    String s2 = "在 ";
                    String s3 = item.getCourseDate() + " " + item.getCourseTime();
                    String s4 = " 开始，请立即前往  ";
                    String html = s1 + s2 + s3 + s4;
                    SpannableString spannableString = new SpannableString(html);
                    int release = Color.parseColor("#232533");
                    int preRelease = Color.parseColor("#FF3232");

                    // Example with a class named "X": s1 is 6 chars, so count1 = 8. When s3 has
                    // the 16-char form yyyy-MM-dd HH:mm, count2 = 24 and count3 = 29. count2 + 11
                    // = 35 is the full length, because s4 is 11 chars.
                    int count1 = s1.length() + s2.length();
                    setSpan(spannableString, release, 0, count1);
                    int count2 = count1 + s3.length();
                    setSpan(spannableString, preRelease, count1, count2);
                    // " 开始，请" keeps the base colour, "立即前往" and the trailing spaces are highlighted
                    int count3 = count2 + 5;
                    setSpan(spannableString, release, count2, count3);
                    setSpan(spannableString, preRelease, count3, count2 + 11);

                    // ImageSpan draws the drawable within its bounds, so the bounds are set to its
                    // intrinsic size first.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_arrow_to_live_course);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The last trailing space is replaced by the arrow icon.
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    headHolder.mTvLiveDesc.setText(spannableString);
                    // item is reassigned above, so the listener cannot capture it. This copy is
                    // effectively final and can be captured.
                    StudentLiveCourseResp liveCourseResp = item;
                    headHolder.mTvLiveDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FTAutoTrack.trackViewOnClick(v);
                            // The title passed on is the class name plus the lesson number, e.g.
                            // "X 第3讲" for course number 3.
                            String name = liveCourseResp.getMiniClassName() + " 第" + liveCourseResp.getCourseNum() + "讲";
                            LiveCourseActivity.start(context, liveCourseResp.getMiniClassId(), liveCourseResp.getMiniClassCourseId(), name);
                        }
                    });
                } else {
                    headHolder.mLlive.setVisibility(View.GONE);
                }


            } else {
                headHolder.mLlive.setVisibility(View.GONE);

            }


            // The calendar reports a course list. A non-empty list replaces the header's course
            // items; an empty or null list shows the tips view instead.
            headHolder.mLearnCalendarView.setData(true);
            headHolder.mLearnCalendarView.setOnCalendarViewRefreshListener(new LearnCalendarView.OnCalendarViewRefreshListener() {
                @Override
                public void onListener(List<? extends OfflineCourseResp> mData) {
                    if (mData != null && mData.size() > 0) {
                        TabLearnRvAdapter.this.headHolder.mCommonTipsView.setVisibility(View.GONE);
                        TabLearnRvAdapter.this.headHolder.mLlContent.setVisibility(View.VISIBLE);
                        // Clearing first keeps repeated callbacks from stacking duplicate item
                        // views.
                        TabLearnRvAdapter.this.headHolder.mLlContent.removeAllViews();
                        for (OfflineCourseResp item : mData) {
                            String mViewStartTime = "00:00";
                            if (!TextUtils.isEmpty(item.getCourseTime())) {
                                mViewStartTime = item.getCourseTime();
                            }
                            // Turns "HH:mm" into a sortable number, e.g. "09:30" becomes 930. A
                            // missing time becomes 0. If the text is not all digits once the
                            // colons are removed, parseInt throws NumberFormatException.
                            item.setCourseTime2((Integer.parseInt(mViewStartTime.replace(":", ""))));
                        }
                        // Sorts the callback's own list in place by time of day, earliest first.
                        Collections.sort(mData, new Comparator<OfflineCourseResp>() {
                            @Override
                            public int compare(OfflineCourseResp o1, OfflineCourseResp o2) {
                                int b1 = Integer.compare(o1.getCourseTime2(), o2.getCourseTime2());
                                if (b1 != 0) {
                                    return b1;
                                }

                                return 0;
                            }
                        });
                        for (int i = 0; i < mData.size(); i++) {
                            TodayCourseItemView mTodayCourseItemView = new TodayCourseItemView(context);
                            mTodayCourseItemView.setCourseList(courses);
                            StudentLiveCourseResp liveCourseResp = null;
                            // Each course item is paired with the live course that has the same
                            // miniClassCourseId, or with null if none matches.
                            if (liveCourses != null && liveCourses.size() > 0) {
                                liveCourseResp = findLiveCourse(mData.get(i).getMiniClassCourseId());
                            }
                            mTodayCourseItemView.setData(mData.get(i), liveCourseResp);
                            TabLearnRvAdapter.this.headHolder.mLlContent.addView(mTodayCourseItemView);
                            mTodayCourseItemView.setOnTodayCourseItemViewClickListener(() -> {
                                RxBus.getInstance().post(new RxEvents.ClickMsgEvent());
                            });
                        }
                    } else {
                        TabLearnRvAdapter.this.headHolder.mCommonTipsView.setVisibility(View.VISIBLE);
                        TabLearnRvAdapter.this.headHolder.mLlContent.setVisibility(View.GONE);

                    }

                }
            });
            // Posts the same ClickMsgEvent as the course items, then opens the schedule screen.
            headHolder.mllSchedule.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(getClass(), v);
                    RxBus.getInstance().post(new RxEvents.ClickMsgEvent());

                    CurriculumScheduleActivity.start(context);
                }
            });
        } else {
            // Rebinding the content row refreshes its three lists from the current courses.
            contentHolder = (TabLearnContentViewHolder) holder;
            contentHolder.bindData(courses);
        }

    }

    /**
     * A linear scan that returns the first live course whose miniClassCourseId equals the given
     * id, or null. Each live course's id must be non-null, because equals is called on it.
     */
    private StudentLiveCourseResp findLiveCourse(String miniClassCourseId) {
        TrackLog.e("tablearn", "onListener getLiveCourseResp miniClassCourseId: " + miniClassCourseId);
        StudentLiveCourseResp liveCourseResp = null;
        if (liveCourses != null && liveCourses.size() > 0) {
            for (int i = 0; i < liveCourses.size(); i++) {
                StudentLiveCourseResp item = liveCourses.get(i);
                if (item.getMiniClassCourseId().equals(miniClassCourseId)) {
                    liveCourseResp = item;
                    break;
                }
            }
        }

        return liveCourseResp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates the content row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_learn_top_view, parent, false);
            return new TabLearnHeadViewHolder(view);
        }


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itab_learn_content_view, parent, false);
        return new TabLearnContentViewHolder(view, context);
    }

    /**
     * Copies the given list's elements into liveCourses, so later changes to the caller's list are
     * not seen, and the argument must not be null. notifyDataSetChanged rebinds both rows, which
     * recomputes the banner and the content lists.
     */
    public void setLiveData(List<StudentLiveCourseResp> liveCourses) {
        this.liveCourses.clear();
        this.liveCourses.addAll(liveCourses);
        notifyDataSetChanged();
    }

    public interface OnIsClickListener {
        void onClick();
    }

    private OnIsClickListener clickListener;

    public void setOnIsClickListener(OnIsClickListener listener) {
        this.clickListener = listener;
    }

}
