/*
 * Lists enrollment campuses under one fixed header row and tracks which campus the user picked.
 * setData supplies the list and the starting choice. Tapping a row replaces the choice and redraws
 * every row, so only the matching one shows its check mark. getSelected reads the choice back.
 */
package com.synolor.xinghuoxue.control.tab.learn.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.bean.response.user.EnrollCampus;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;
import java.util.List;

public class CampusChooseAdapter extends RecyclerView.Adapter {

    /**
     * Header and row type ids. onCreateViewHolder builds a campus row for any type other than the
     * header's.
     */
    private static int headerViewType = 0;
    private static int contentViewType = 1;
    private List<EnrollCampus> campuses = new ArrayList<>();
    private EnrollCampus selectedCampus;

    @Override
    public int getItemCount() {
        // One extra slot holds the header, so an empty list still shows the header alone, and 3
        // campuses give 4 items.
        return campuses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            return headerViewType;
        } else {
            return contentViewType;
        }
    }

    public EnrollCampus getSelected() {
        return selectedCampus;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions are shifted by the header: position 1 binds campuses[0], and the header at
        // position 0 has nothing to bind.
        if (position >= 1 && viewHolder instanceof CampusItemViewHolder) {
            ((CampusItemViewHolder) viewHolder).bind(campuses.get(position - 1), position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == headerViewType) {
            return new CampusHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_campus_view,
                viewGroup, false));
        } else {
            return new CampusItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cantent_campus_view,
                viewGroup, false));
        }
    }

    private class CampusItemViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView nameTextView;
        TextView addressTextView;
        ImageView checkImageView;

        public CampusItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameTextView = itemView.findViewById(R.id.campus_name_tv);
            addressTextView = itemView.findViewById(R.id.campus_address_tv);
            checkImageView = itemView.findViewById(R.id.campus_check_iv);
        }

        public void bind(EnrollCampus campus, final int position) {
            nameTextView.setText(campus.getName());
            addressTextView.setText(campus.getAddress());
            // The selection is matched by name and address rather than by object identity, so a
            // selected campus from another list still checks the equal entry here. index stays -1
            // when nothing is selected or nothing matches, which clears the check mark on every
            // row.
            int index = -1;
            if (selectedCampus != null) {
                for (EnrollCampus campus2 : campuses) {
                    if (
                        selectedCampus.getName().equals(campus2.getName()) &&
                        selectedCampus.getAddress().equals(campus2.getAddress())
                    ) {
                        index = campuses.indexOf(campus2);
                        break;
                    }
                }
            }
            checkImageView.setSelected(index == position);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FTAutoTrack.trackViewOnClick(view);
                    // The whole list is refreshed because the row that was checked before also has
                    // to lose its mark.
                    selectedCampus = campus;
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class CampusHeaderViewHolder extends RecyclerView.ViewHolder {
        public CampusHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setData(List<EnrollCampus> campuses, EnrollCampus selectedCampus) {
        // The given list itself is kept, not a copy, so later changes to it appear on the next
        // refresh.
        this.campuses = campuses;
        this.selectedCampus = selectedCampus;
        notifyDataSetChanged();
    }
}
