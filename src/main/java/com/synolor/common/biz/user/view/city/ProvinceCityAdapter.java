/*
 * Lists provinces in a RecyclerView, each row showing a province name above a grid of its cities,
 * and reports a tapped city to a CityChooseListener. The chosen city is held as an id string in
 * selectedCityId, which all rows share. Each bind searches that row's cities for the id and hands
 * the matching index to a fresh CityGridAdapter. When a listener is set, a tap calls it, records
 * the tapped city's id and rebinds every row, so the highlight moves to the tapped cell and clears
 * elsewhere.
 */
package com.synolor.common.biz.user.view.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince;

import java.util.ArrayList;
import java.util.List;

class ProvinceCityAdapter extends RecyclerView.Adapter {

    /**
     * Compared with city.getCityId() + "", so ids match by their text form; null means no city is
     * highlighted.
     */
    private String selectedCityId;
    private CityChooseListener listener;

    /**
     * Starts empty so getItemCount is 0 before setProvinces is called.
     */
    private List provinces = new ArrayList<>();

    ProvinceCityAdapter(String selectedCityId, CityChooseListener listener) {
        this.selectedCityId = selectedCityId;
        this.listener = listener;
    }

    /**
     * Elements of the raw list are cast to ChooseCourseProvince.
     */
    public void bindProvince(ProvinceViewHolder holder, int position) {
        ChooseCourseProvince provinceItem = (ChooseCourseProvince) provinces.get(position);

        holder.bind(provinceItem);
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commom_dialog_city_choose_item, parent, false);
        return new ProvinceViewHolder(view);
    }

    public void setProvinces(List provinces) {
        this.provinces = provinces;
        // Null becomes an empty list; notifyDataSetChanged then rebinds every row against the new
        // data.
        if (provinces == null) {
            this.provinces = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProvince((ProvinceViewHolder) holder, position);
    }

    interface CityChooseListener {

        void onCityChosen(ChooseCourseCity city);
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        private TextView dotTip;
        private TextView groupNameTv;
        private GridView gridView;
        private ChooseCourseProvince province;
        private CityGridAdapter cityAdapter;

        public ProvinceViewHolder(View itemView) {
            super(itemView);

            dotTip = itemView.findViewById(R.id.dot_tip);
            groupNameTv = itemView.findViewById(R.id.group_name_tv);
            gridView = itemView.findViewById(R.id.gridView);

            // Attached once per holder; it reads the province field when the click happens, so it
            // acts on whichever province the holder was last bound to.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FTAutoTrack.trackListView(parent,view,position);
                    // The grid position indexes getCityList directly, because CityGridAdapter
                    // shows that same list in the same order.
                    ChooseCourseCity city = province.getCityList().get(position);
                    if (listener != null) {
                        listener.onCityChosen(city);

                        // Only reached when a listener exists; with none, a tap changes neither
                        // the stored id nor the highlight.
                        selectedCityId = city.getCityId() + "";
                        notifyDataSetChanged();
                    }
                }
            });
        }

        void bind(ChooseCourseProvince item) {
            province = item;

            groupNameTv.setText(item.getProvinceName());

            // Stays -1 when no id is stored or no city in this province matches it, and the grid
            // then shows no selection.
            int selectedIndex = -1;
            if (selectedCityId != null) {
                for (ChooseCourseCity city : item.getCityList()) {
                    if (selectedCityId.equals(city.getCityId() + "")) {
                        selectedIndex = item.getCityList().indexOf(city);
                    }
                }
            }

            // A new grid adapter on every bind, so nothing from a province this holder showed
            // before carries over. The cities are set after setAdapter, and notifyDataSetChanged
            // then redraws the grid with them.
            cityAdapter = new CityGridAdapter();
            gridView.setAdapter(cityAdapter);
            cityAdapter.setCities(item.getCityList(), selectedIndex);
            cityAdapter.notifyDataSetChanged();
        }
    }
}
