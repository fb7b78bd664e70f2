/*
 * Adapts a list of feedback options so each one shows as a text cell whose background follows the
 * entity's isSelected flag. setData swaps in a new list and triggers a refresh. getView reuses
 * recycled cells through a holder kept in the view tag, so a recycled cell only needs rebinding.
 * Selection state lives in the entities themselves, so a change to isSelected shows after the next
 * notifyDataSetChanged.
 */
package com.synolor.xinghuoxue.control.timu.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.common.network.bean.request.timu.TimuFeedBackEntity;

import java.util.ArrayList;
import java.util.List;

public class TimuFeedBackAdapter extends BaseAdapter {

    /**
     * Never null after setData, which replaces null with an empty list. getFeedBackList returns
     * this same list, so edits made to it appear on the next refresh.
     */
    private List<TimuFeedBackEntity> feedBackList = new ArrayList<>();

    @Override
    public int getCount() {
        return feedBackList == null ? 0 : feedBackList.size();
    }

    public List<TimuFeedBackEntity> getFeedBackList() {
        return feedBackList;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entity; use getFeedBackList().get(position) to
        // reach the entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackViewHolder viewHolder;
        if (convertView == null) {
            // Reuses the grade-choice grid cell layout from the common module; only its grade_tv
            // text view is read.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_dialog_grade_choose_grid_item, parent, false);
            viewHolder = new FeedBackViewHolder();
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedBackViewHolder) convertView.getTag();
        }

        TimuFeedBackEntity gradeEntity = feedBackList.get(position);
        viewHolder.bindData(gradeEntity);
        return convertView;
    }

    public void setData(List<TimuFeedBackEntity> feedBackEntities) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear after
        // notifyDataSetChanged.
        feedBackList = feedBackEntities;
        if (feedBackList == null) {
            feedBackList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private class FeedBackViewHolder {
        private TextView gradeTextView;

        void initView(View rootView) {
            gradeTextView = (TextView) rootView.findViewById(R.id.grade_tv);
        }

        void bindData(TimuFeedBackEntity feedBackEntity) {
            Context context = gradeTextView.getContext();
            // Both branches set the same text colour selector; only the background drawable
            // depends on isSelected.
            if (feedBackEntity.isSelected) {
                gradeTextView.setTextColor(context.getResources().getColorStateList(R.color.grade_choose_dialog_selector_text));
                gradeTextView.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.bg_feed_selected_shape);
            } else {
                gradeTextView.setTextColor(context.getResources().getColorStateList(R.color.grade_choose_dialog_selector_text));
                gradeTextView.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.bg_feed_normal_shape);
            }
            gradeTextView.setText(feedBackEntity.name);
        }
    }

}
