/*
 * City column for ChooseCityHomeDialog, styled from each OrgCity's checked flag. It keeps its own
 * list, whose contents setList replaces, and reports taps as positions through
 * OnRvItemClickListener. The dialog then updates the flags and calls setList again.
 */
package com.synolor.common.biz.user.view.city;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.gf.OrgCity;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    /**
     * Owned by the adapter; setList refills it, so callers' lists are not kept.
     */
    private List cities = new ArrayList();
    private OnRvItemClickListener itemClickListener;

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public CityAdapter.CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city_city, parent, false);
        return new CityAdapter.CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.CityViewHolder holder, int position) {

        OrgCity city = (OrgCity)cities.get(position);

        holder.nameText.setText(city.getName());
        // Checked cities get the highlight color and a visible check icon; the others get the
        // plain color and a hidden icon.
        if (city.isChecked()){
            holder.nameText.setTextColor(Color.parseColor("#A35EFF"));
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#232533"));
            holder.checkedIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                if (itemClickListener != null) {
                    // Reads the position at tap time, not the bound one, so it stays correct after
                    // the list changes.
                    itemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Copies the entries into the adapter's own list and rebinds every row; list must not be null.
     */
    public void setList(List<OrgCity> list) {
        this.cities.clear();
        this.cities.addAll(list);
        this.notifyDataSetChanged();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView checkedIcon;
        public CityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
        }
    }
}
