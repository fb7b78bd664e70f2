/*
 * Supplies a GridView with one text cell per city and marks the cell at a chosen index as
 * selected. setCities replaces the list and the index, and getView inflates or reuses a cell. Each
 * cell keeps a small holder in its view tag, and the holder applies the name, the styling and the
 * selected state. getItem and getItemId both return the position, not the city.
 */
package com.synolor.common.biz.user.view.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;

import java.util.ArrayList;

class CityGridAdapter extends BaseAdapter {

    /**
     * Raw list whose elements are cast to ChooseCourseCity in getView; it is never null after
     * construction, because setCities swaps null for an empty list.
     */
    private ArrayList cities;

    /**
     * 当前选中的选项/索引
     */
    private int selectedIndex = -1;

    /**
     * 构造方法
     */
    CityGridAdapter() {
        // Starts with an empty list and index -1, which matches no position, so getCount is 0
        // until setCities is called.
        setCities(null, -1);
    }

    /**
     * 为该适配器设置数据源，并指定选中索引
     *
     * @param cities        数据源
     * @param selectedIndex 选中索引
     */
    public void setCities(ArrayList cities, int selectedIndex) {
        this.cities = cities;
        // Null input becomes an empty list, so getCount and getView need no null checks.
        if (cities == null) {
            this.cities = new ArrayList();
        }
        // Any index outside 0..size-1 selects no cell. Nothing is refreshed here, so the caller
        // must call notifyDataSetChanged afterwards.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // Only cells created in this branch ever come back as convertView, so the cast of the tag
        // in the else branch always finds a CityViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_dialog_grade_choose_grid_item, parent, false);
            holder = new CityViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // For example, with selectedIndex 2 only the cell at position 2 gets selected=true, and
        // every other cell is reset to unselected.
        holder.bind((ChooseCourseCity) cities.get(position), (position == this.selectedIndex));
        return convertView;
    }

    private class CityViewHolder {

        private TextView nameView;

        void bindViews(View parentView) {
            nameView = (TextView) parentView.findViewById(R.id.grade_tv);
        }

        void bind(ChooseCourseCity city, boolean selected) {
            Context context = nameView.getContext();
            // The color state list and background selector are applied on every bind; setSelected
            // below then decides which of their states is drawn.
            nameView.setTextColor(context.getResources().getColorStateList(R.color.grade_choose_dialog_selector_text));
            nameView.setBackgroundResource(R.drawable.grade_choose_dialog_selector_bg_text);
            nameView.setText(city.getCityName());
            nameView.setSelected(selected);
        }
    }
}
