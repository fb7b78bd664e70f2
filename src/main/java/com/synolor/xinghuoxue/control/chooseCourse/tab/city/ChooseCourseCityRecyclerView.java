/*
 * A RecyclerView that lays out ChooseCourseCityAdapter rows in a three-column grid, with header
 * and province rows spanning the full width and city cells taking one column each. show builds the
 * layout manager once, creates the adapter if none exists, loads data into it and becomes visible.
 * hide detaches the adapter and its listener and hides the view, so a later show starts with a new
 * adapter.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab.city;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;

public class ChooseCourseCityRecyclerView extends RecyclerView {

    private ChooseCourseCityAdapter adapter;
    private OnCityConfirmListener confirmListener;
    /**
     * Guards against building a new layout manager on every show.
     */
    private boolean initialized = false;

    public ChooseCourseCityRecyclerView(@NonNull Context context) {
        super(context);
        applyHorizontalPadding(context);
    }

    public ChooseCourseCityRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyHorizontalPadding(context);
    }

    public ChooseCourseCityRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyHorizontalPadding(context);
    }

    private void applyHorizontalPadding(Context context){
        // Only left and right padding are set; top and bottom are 0.
        int padding =  context.getResources().getDimensionPixelSize(R.dimen.choose_course_city_padding_horizontal_1);
        setPadding(padding, 0, padding, 0);
    }

    private void setupLayoutManager() {
        if (initialized) {
            return;
        }
        // Three columns match the adapter's padding of city cells to multiples of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and province rows take all 3 spans, and city cells take 1.
                if (adapter != null) {
                    return adapter.getItemViewType(position) != ChooseCourseCityAdapter.ITEM_TYPE_CITY
                            ? 3 : 1;
                }
                return 3;
            }
        });
        setLayoutManager(layoutManager);
        initialized = true;
    }

    public void hide() {
        confirmListener = null;
        // Clearing the adapter's listener means a confirmation dialog still open from that adapter
        // reports nothing when it closes.
        if (adapter != null) {
            adapter.setOnCityConfirmListener(null);
        }
        adapter = null;

        // Detaching the adapter means the next show creates a fresh one.
        setAdapter(null);
        setVisibility(GONE);
    }

    public void show(ArrayList<ChooseCourseProvince> provinceList,
                     Integer initialCityId,
                     int remainingTimes,
                     OnCityConfirmListener cityConfirmListener) {
        setupLayoutManager();
        if (adapter == null) {
            adapter = new ChooseCourseCityAdapter(getContext());
            setAdapter(adapter);
        }
        this.confirmListener = cityConfirmListener;
        adapter.setData(remainingTimes, provinceList, initialCityId, cityConfirmListener);
        // Needed because setData replaces the items without notifying.
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    /**
     * Receives the city the user confirmed, or the initial city when it was tapped again.
     */
    public interface OnCityConfirmListener {

        void onCityConfirm(ChooseCourseCity cityModel);
    }
}
