/*
 * Feeds a GridView one text cell per Grade, marking the cell at selectedPosition as selected and
 * giving unselected disabled grades a muted style. setGrades replaces the list and index without
 * refreshing, so the caller must call notifyDataSetChanged afterwards. getView reuses cells
 * through a holder kept in each view's tag.
 */
package com.synolor.common.biz.user.view.grade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.common.network.bean.response.user.Grade;

import java.util.ArrayList;

class GradeGridAdapter extends BaseAdapter {

    /**
     * Raw list whose elements are cast to Grade in getView; it is never null, because setGrades
     * swaps null for an empty list.
     */
    private ArrayList grades;

    /**
     * 当前选中的选项/索引
     */
    private int selectedPosition = -1;

    /**
     * 构造方法
     */
    GradeGridAdapter() {
        // Starts empty with no selection, so getCount is 0 until setGrades is called.
        setGrades(null, -1);
    }

    /**
     * 为该适配器设置数据源，并指定选中索引
     *
     * @param grades        数据源
     * @param selectedIndex 选中索引
     */
    public void setGrades(ArrayList grades, int selectedIndex) {
        this.grades = grades;
        // Null input becomes an empty list, so getCount and getView need no null checks.
        if (grades == null) {
            this.grades = new ArrayList();
        }
        // Any index outside 0..size-1 selects no cell.
        this.selectedPosition = selectedIndex;
    }

    @Override
    public int getCount() {
        return grades.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Grade at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeItemViewHolder holder;
        // Only cells created in this branch come back as convertView, so the tag cast in the else
        // branch always finds a GradeItemViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_dialog_grade_choose_grid_item, parent, false);
            holder = new GradeItemViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GradeItemViewHolder) convertView.getTag();
        }
        // For example, with selectedPosition 0 only the first cell is bound as selected.
        holder.bind((Grade) grades.get(position), (position == this.selectedPosition));
        return convertView;
    }

    private class GradeItemViewHolder {

        private TextView nameView;

        void bindViews(View parentView) {
            nameView = (TextView) parentView.findViewById(R.id.grade_tv);
        }

        void bind(Grade grade, boolean selected) {
            Context context = nameView.getContext();
            // The muted style applies only while unselected, so a disabled grade at
            // selectedPosition is drawn with the normal selector in its selected state.
            if (grade.isDisabled() && !selected) {
                nameView.setTextColor(context.getResources().getColor(R.color.common_weak_text));
                nameView.setBackgroundResource(R.drawable.grade_choose_dialog_selector_bg_text_dis);
            } else {
                // Both branches set color and background on every bind, because a recycled cell
                // may still carry the other style.
                nameView.setTextColor(context.getResources().getColorStateList(R.color.grade_choose_dialog_selector_text));
                nameView.setBackgroundResource(R.drawable.grade_choose_dialog_selector_bg_text);
            }
            nameView.setText(grade.getDisplayName());
            nameView.setSelected(selected);
        }
    }
}
