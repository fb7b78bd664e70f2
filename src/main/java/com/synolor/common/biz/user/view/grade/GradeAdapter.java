/*
 * Renders grade groups as RecyclerView rows, each with an optional title and a grid of grades
 * drawn by GradeGridAdapter. A tapped grade is passed to a GradeChooseListener. The highlighted
 * grade is held once, as selectedId, for all rows. Every bind looks up that id in the row's grades
 * and passes its index to a new grid adapter. On a tap with a listener set, the listener runs
 * first, then selectedId takes the tapped grade's id and all rows rebind, so the highlight follows
 * the latest tap.
 */
package com.synolor.common.biz.user.view.grade;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.user.Grade;

import java.util.ArrayList;
import java.util.List;

class GradeAdapter extends RecyclerView.Adapter {

    /**
     * 当前选中项的ID
     */
    private String selectedId;
    /**
     * May be null, in which case taps change neither the listener's state nor the highlight.
     */
    private GradeChooseListener listener;

    /**
     * 数据源：年级分组
     */
    private List groups;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
     */
    GradeAdapter(List gradeList, String selectedId, GradeChooseListener listener) {
        groups = gradeList;
        if (gradeList == null) {
            this.groups = new ArrayList<>();
        }
        this.selectedId = selectedId;
        this.listener = listener;
    }

    /**
     * Elements of the raw list are cast to GradeGroupBean.
     */
    public void bindGroup(GradeViewHolder holder, int position) {
        GradeGroupBean item = (GradeGroupBean) groups.get(position);

        holder.bind(item);
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_dialog_grade_choose_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((GradeViewHolder) holder, position);
    }

    interface GradeChooseListener {

        void onGradeChosen(Grade grade);
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout groupContainer;
        private TextView groupNameTv;
        private GridView gridView;
        //grid adapter
        private GradeGridAdapter gridAdapter;
        //data
        private GradeGroupBean group;

        public GradeViewHolder(View itemView) {
            super(itemView);

            groupContainer = itemView.findViewById(R.id.group_container);
            groupNameTv = itemView.findViewById(R.id.group_name_tv);
            gridView = itemView.findViewById(R.id.gridView);

            // Attached once per holder; it reads the group field when the click happens, so it
            // uses the group this holder was last bound to.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FTAutoTrack.trackListView(parent,view,position);
                    // The grid position indexes getGradeList directly, since GradeGridAdapter
                    // shows that list in the same order.
                    Grade grade = group.getGradeList().get(position);
                    if (listener != null) {
                        listener.onGradeChosen(grade);

                        // Set after the listener returns, whenever a listener exists, however the
                        // listener handled the grade.
                        selectedId = grade.getId();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        void bind(GradeGroupBean item) {
            group = item;
            groupNameTv.setText(item.getGroupTitle());
            // A null or empty title hides the whole header container, while the grid below stays
            // visible.
            if (TextUtils.isEmpty(group.getGroupTitle())) {
                groupContainer.setVisibility(View.GONE);
            } else {
                groupContainer.setVisibility(View.VISIBLE);
            }

            // Stays -1 when no id is stored or no grade in this group matches it, and the grid
            // then shows no selection.
            int selectedIndex = -1;
            if (selectedId != null) {
                for (Grade grade : item.getGradeList()) {
                    if (selectedId.equals(grade.getId())) {
                        selectedIndex = item.getGradeList().indexOf(grade);
                    }
                }
            }

            // A fresh grid adapter per bind, so nothing from a group this holder showed before
            // carries over; the data is set after setAdapter and then refreshed.
            gridAdapter = new GradeGridAdapter();
            gridView.setAdapter(gridAdapter);
            gridAdapter.setGrades(item.getGradeList(), selectedIndex);
            gridAdapter.notifyDataSetChanged();
        }
    }
}
