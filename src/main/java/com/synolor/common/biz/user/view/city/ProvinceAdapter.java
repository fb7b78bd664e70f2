/*
 * Province column for ChooseCityHomeDialog, bound to the same OrgProvinceList objects the dialog
 * changes. Each row takes its text color and background from its province's checked flag. The rows
 * directly above and below the checked one get their own edge backgrounds. Taps go out as
 * positions through OnRvItemClickListener, and the dialog rebinds the whole list after changing
 * the flags.
 */
package com.synolor.common.biz.user.view.city;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.gf.OrgProvinceList;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    
    /**
     * Held by reference, not copied, so flag changes made by the dialog show after a notify.
     */
    private List provinces;
    private OnRvItemClickListener itemClickListener;
    private int currentPosition = 0;
    public ProvinceAdapter(List<OrgProvinceList> provinces) {
        this.provinces = provinces;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city_province, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, int position) {
    
        OrgProvinceList province = (OrgProvinceList)provinces.get(position);

        holder.nameText.setText(province.getProvince().getProvinceName());
        if (province.isChecked()) {
            holder.nameText.setTextColor(Color.parseColor("#A35EFF"));
            holder.rootLayout.setBackgroundResource(R.drawable.bg_selected_province);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#232533"));
            holder.rootLayout.setBackgroundResource(R.drawable.bg_no_selected_province);
        }

        // Finds the index of the last checked province, or 0 if none is checked; this is
        // recomputed for every bound row.
        int currentProvincePosition = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (((OrgProvinceList)provinces.get(i)).isChecked()){
                currentProvincePosition = i;
            }
        }

        // Neighbours override the plain background. With province 3 checked, row 2 gets
        // bg_prev_right_bottom and row 4 gets bg_next_right_top. With none checked, row 1 gets
        // bg_next_right_top.
        if (position == currentProvincePosition - 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_prev_right_bottom);
        }
        if (position == currentProvincePosition + 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_next_right_top);
        }
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                if (itemClickListener != null) {
                    itemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        this.notifyDataSetChanged();
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private RelativeLayout rootLayout;
        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.rl_root);
        }

    }
}
