/*
 * Shows a user's offline courses as three swipeable lists, one per status, under a tab bar.
 * bindData splits the given courses with getCoursesByStatus into the "STARTED", "PENDDING_START"
 * and "CONPELETE" groups (indices 0, 1 and 2). On the first call it builds three
 * ChildRecyclerViews with their adapters; on later calls it only refreshes those adapters. It then
 * installs a pager adapter that hands out the cached lists. A tab tap moves the pager, changes the
 * list returned by getCurrentChildRecyclerView, and recomputes that tab's data from the courses of
 * the latest bind.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp.TeacherInfoBean;
import com.synolor.common.widget.gf.sticky.ChildRecyclerView;
import com.synolor.framework.BaseApplication;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.CourseTypeTabView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 多个课程
 */
public class TabLearnContentViewHolder extends RecyclerView.ViewHolder {
    //     Tab类型切换
    private final CourseTypeTabView courseTypeTabView;
    //    课程 tab 下的列表
    private final ViewPager viewPager;
    /**
     * The list on the visible page. It is null until bindData runs, and afterwards it is one of
     * the three entries in recyclerViews.
     */
    private ChildRecyclerView currentRecyclerView;
    private final LinearLayout rootLayout;
    private Context context;

    public TabLearnContentViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        viewPager = itemView.findViewById(R.id.view_pager);
        courseTypeTabView = itemView.findViewById(R.id.course_typ_tab_view);
        rootLayout = itemView.findViewById(R.id.ll_root);
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        return currentRecyclerView;
    }

    /**
     * 区分课程的状态
     */
    private List getCoursesByStatus(List<OfflineCourseResp> allData, final int status) {
        // Filters allData down to one status and prepares each kept item. Status 1 selects
        // "PENDDING_START", 2 selects "CONPELETE", and every other value, 0 included, selects
        // "STARTED". The items are the caller's own objects and are changed in place (version
        // number, times, teacher info) on every call.
        List<OfflineCourseResp> mData = new ArrayList<OfflineCourseResp>();
        String curStatus = "STARTED";
        if (status == 1) {
            curStatus = "PENDDING_START";
        } else if (status == 2) {
            curStatus = "CONPELETE";
        }

        for (OfflineCourseResp item : allData) {
            String courseStatus = "";
            if (!TextUtils.isEmpty(item.getStatus())) {
                courseStatus = item.getStatus();
            }

            // An item with a null or empty status never matches, whatever status is requested.
            if (TextUtils.isEmpty(courseStatus) || !courseStatus.equals(curStatus)) {
                continue;
            }

            String productVersion = "";
            if (!TextUtils.isEmpty(item.getProductVersion())) {
                productVersion = item.getProductVersion();
                // productVersion must be integer text, because parseInt throws
                // NumberFormatException otherwise. The parsed value drives the version order of
                // completed courses, and an empty productVersion leaves productVersion2 unchanged.
                item.setProductVersion2(Integer.parseInt(productVersion));
            }

            // A missing start or end date falls back to a fixed default date string, so the parse
            // below always gets a full date.
            String startDate = "2020-08-01";
            if (!TextUtils.isEmpty(item.getStartDate())) {
                startDate = item.getStartDate();
            }

            String endDate = "2020-08-10";
            if (!TextUtils.isEmpty(item.getEndDate())) {
                endDate = item.getEndDate();
            }


            String mViewStartTime = "";
            String mViewEndTime = "";
            // Start and end share the same clock time. With no course time, both use " 00:00",
            // which is midnight of their dates.
            if (!TextUtils.isEmpty(item.getCourseTime())) {
                mViewStartTime = startDate + " " + item.getCourseTime();
                mViewEndTime = endDate + " " + item.getCourseTime();
            } else {
                mViewStartTime = startDate + " 00:00";
                mViewEndTime = endDate + " 00:00";
            }

            // Parsing uses the device's default time zone. The item is added only after both
            // parses succeed, so a malformed date or time drops just this item and the loop goes
            // on.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                item.setTime(formatter.parse(mViewStartTime).getTime());
                item.setEndTime(formatter.parse(mViewEndTime).getTime());
                mData.add(item);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Completed courses (status 2) are ordered by product version, then product quarter, then
        // end time. The other two groups are ordered by start time only.
        if (status == 2) {
            Collections.sort(mData, new Comparator<OfflineCourseResp>() {
                @Override
                public int compare(OfflineCourseResp o1, OfflineCourseResp o2) {

                    // Descending order: version 3 sorts before version 2.
                    int b1 = Integer.compare(o2.getProductVersion2(), o1.getProductVersion2());
                    if (b1 != 0) {
                        return b1;
                    }

                    // Ascending rank puts quarter D first, then C, B and A. productQuarter must be
                    // one of these four letters: map.get returns null for anything else, and
                    // unboxing that null throws NullPointerException.
                    Map<String, Integer> map = new HashMap<>();
                    map.put("D", 1);
                    map.put("C", 2);
                    map.put("B", 3);
                    map.put("A", 4);

                    int b2 = Integer.compare(map.get(o1.getProductQuarter()), map.get(o2.getProductQuarter()));
                    if (b2 != 0) {
                        return b2;
                    }


                    // Descending order: among courses with equal version and quarter, the one that
                    // ends later comes first.
                    int b3 = Long.compare(o2.getEndTime(), o1.getEndTime());
                    if (b3 != 0) {
                        return b3;
                    }

                    return 0;
                }
            });
        } else {
            Collections.sort(mData, new Comparator<OfflineCourseResp>() {
                @Override
                public int compare(OfflineCourseResp o1, OfflineCourseResp o2) {
                    // Ascending start time puts the soonest course at the top.
                    int b1 = Long.compare(o1.getTime(), o2.getTime());
                    if (b1 != 0) {
                        return b1;
                    }

                    return 0;
                }
            });
        }


        // A course that has a teacher name but no TeacherInfoBean gets one built from that name
        // and, when present, the sex.
        for (OfflineCourseResp item : mData) {
            if (item.getTeacherInfo() == null && !TextUtils.isEmpty(item.getTeacherName())) {
                TeacherInfoBean teacherInfoBean = new TeacherInfoBean();
                teacherInfoBean.setName(item.getTeacherName());
                if (!TextUtils.isEmpty(item.getSex())) {
                    teacherInfoBean.setSex(item.getSex());
                }
                item.setTeacherInfo(teacherInfoBean);
            }
        }
        return mData;
    }

    /**
     * Two parallel lists indexed by status 0 to 2. They are filled once on the first bindData and
     * reused by every later bind and by the pager adapter.
     */
    private final List<ChildRecyclerView> recyclerViews = new ArrayList<>();
    private final List<TabLearnCouseListRvAdapter> adapters = new ArrayList<>();

    public void bindData(final List<OfflineCourseResp> courses) {

        courseTypeTabView.setSelectStudying();
        viewPager.setCurrentItem(0);
        // Only the first bind creates views. Later binds just push new data, so the item
        // decoration is added only once per list.
        if (recyclerViews.size() == 0) {
            for (int i = 0; i < 3; i++) {
                ChildRecyclerView rv = new ChildRecyclerView(viewPager.getContext());
                rv.setLayoutManager(new LinearLayoutManager(context));
                List<OfflineCourseResp> mData = getCoursesByStatus(courses, i);
                // The third argument flags an empty list, and the fourth passes the status index
                // to the list adapter.
                TabLearnCouseListRvAdapter adapter = new TabLearnCouseListRvAdapter(BaseApplication.getContext(), mData, mData.size() == 0, i);
                rv.setAdapter(adapter);
                adapters.add(adapter);
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Pads every item by 10 pixels on each side.
                        outRect.top = 10;
                        outRect.bottom = 10;
                        outRect.right = 10;
                        outRect.left = 10;
                    }
                });
                recyclerViews.add(rv);
            }
        } else {
            for (int i = 0; i < adapters.size(); i++) {
                List<OfflineCourseResp> mData = getCoursesByStatus(courses, i);
                adapters.get(i).refreshData(mData, mData.size() == 0);
            }
        }


        // Picks the list for the pager's current index, so getCurrentChildRecyclerView returns a
        // value before any tab is tapped.
        currentRecyclerView = recyclerViews.get(viewPager.getCurrentItem());

        // Each bind sets a new pager adapter. It always reports three pages, matching the three
        // cached lists.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                RecyclerView recyclerView = recyclerViews.get(position);
                // A cached list may still be attached to this pager from an earlier adapter.
                // Detaching it first keeps addView from rejecting a view that already has a
                // parent.
                if (container == recyclerView.getParent()) {
                    container.removeView(recyclerView);
                }

                container.addView(recyclerView);

                return recyclerView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This only detaches the view from the pager; it stays in recyclerViews for reuse.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

        });

        viewPager.setCurrentItem(0);
        // This replaces any earlier listener. It filters the courses captured by this bind, so the
        // tapped tab shows a freshly computed list.
        courseTypeTabView.setOnLearnTabChangeListener(new CourseTypeTabView.OnCourseTypeTabChangeListener() {
            @Override
            public void onTabChange(int pos) {
                viewPager.setCurrentItem(pos);
                currentRecyclerView = recyclerViews.get(pos);
                List<OfflineCourseResp> mData = getCoursesByStatus(courses, pos);
                adapters.get(pos).refreshData(mData, mData.size() == 0);
            }
        });


    }
}
