/*
 * Turns a province list into one flat list of rows for a three-column grid: a single header row,
 * then for each province a title row followed by its city cells, padded with empty cells to a
 * multiple of three. selectedCityId and selectedCity are shared by all city holders; a tap updates
 * them and calls notifyDataSetChanged so every cell re-binds its highlight. Tapping the initial
 * city reports it to the listener at once; tapping any other city opens
 * ChooseCourseCityConfirmDialog, and its dismiss either reports selectedCity or clears the
 * selection.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab.city;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;

public class ChooseCourseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int ITEM_TYPE_HEADER = 1;
    protected static final int ITEM_TYPE_PROVINCE = 2;
    protected static final int ITEM_TYPE_CITY = 3;

    /**
     * Holds AdapterItem entries and stays null until setData runs, so the adapter reports zero
     * rows before that.
     */
    private ArrayList items;

    /**
     * Passed to the confirmation dialog, which uses it to pick its tip text.
     */
    private int remainingTimes;
    /**
     * The city whose tap is reported without a confirmation dialog.
     */
    private Integer initialCityId;
    /**
     * Drives the selected state in bindCity and starts equal to initialCityId, so the initial city
     * is highlighted on first display.
     */
    private Integer selectedCityId;
    private ChooseCourseCity selectedCity;
    private ChooseCourseCityRecyclerView.OnCityConfirmListener cityConfirmListener;

    /**
     * The context is not kept; nothing is shown until setData fills the item list.
     */
    public ChooseCourseCityAdapter(Context activity) {
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(items == null){
            // 0 matches none of the ITEM_TYPE constants.
            return 0;
        }

        return ((AdapterItem) items.get(position)).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows have no data to bind; a province row shows the province name of that
        // province's first city.
        if (holder instanceof ProvinceViewHolder) {
            ((ProvinceViewHolder) holder).bindProvince(((AdapterItem) items.get(position)).city);
        } else if (holder instanceof CityViewHolder) {
            ((CityViewHolder) holder).bindCity(((AdapterItem) items.get(position)).city);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_course_city_item_header, parent, false));
        } else if (viewType == ITEM_TYPE_PROVINCE) {
            return new ProvinceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_course_city_item_province, parent, false));
        } else if (viewType == ITEM_TYPE_CITY) {
            return new CityViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_course_city_item_city, parent, false));
        }
        return null;
    }


    /**
     * Replaces all items and resets the selection to initialCityId, but does not notify; the
     * caller must call notifyDataSetChanged, as ChooseCourseCityRecyclerView.show does.
     */
    public void setData(int remainingTimes, ArrayList<ChooseCourseProvince> provinceList,
                 Integer initialCityId, ChooseCourseCityRecyclerView.OnCityConfirmListener cityConfirmListener) {
        this.items = new ArrayList<>();
        this.remainingTimes = remainingTimes;
        this.initialCityId = initialCityId;
        this.selectedCityId = initialCityId;
        this.cityConfirmListener = cityConfirmListener;

        // The header is always first, so a null or empty province list still yields one row.
        this.items.add(new AdapterItem(ITEM_TYPE_HEADER, null));

        if (provinceList != null) {
            for (ChooseCourseProvince province : provinceList) {
                // A province without cities gets neither a title row nor cells.
                if(province.getCityList().isEmpty()) {
                    continue;
                }
                //省份名用第一个city的省份名
                this.items.add(new AdapterItem(ITEM_TYPE_PROVINCE, province.getCityList().get(0)));
                for (ChooseCourseCity city : province.getCityList()) {
                    this.items.add(new AdapterItem(ITEM_TYPE_CITY, city));
                }
                //补齐空位，使每行三个
                if(province.getCityList().size() % 3 == 2){
                    this.items.add(new AdapterItem(ITEM_TYPE_CITY, null));
                }else if(province.getCityList().size() % 3 == 1){
                    this.items.add(new AdapterItem(ITEM_TYPE_CITY, null));
                    this.items.add(new AdapterItem(ITEM_TYPE_CITY, null));
                }

            }
        }
    }

    public void setOnCityConfirmListener(ChooseCourseCityRecyclerView.OnCityConfirmListener onCityConfirmListener) {
        this.cityConfirmListener = onCityConfirmListener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ProvinceViewHolder extends RecyclerView.ViewHolder {

        private TextView provinceTextView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            provinceTextView = itemView.findViewById(R.id.provinceTextView);
        }

        void bindProvince(ChooseCourseCity city) {
            provinceTextView.setText(city.getProvinceName());
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        private TextView cityTextView;
        private ChooseCourseCity city;
        /**
         * The listener reads the holder's city field at tap time, so it always acts on whatever
         * cell was last bound to this holder.
         */
        private OnSingleClickListener clickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // Padding cells carry a null city and are disabled, so taps on them do nothing.
                if (city != null) {
                    selectedCityId = city.getCityId();
                    selectedCity = city;
                    // Re-binds all rows so the tapped cell is highlighted and the previous one is
                    // not, before any dialog appears.
                    notifyDataSetChanged();

                    // For example, with initialCityId 10, tapping city 12 opens the dialog, while
                    // tapping city 10 reports it directly.
                    if (initialCityId == null
                            || initialCityId.intValue() != selectedCityId.intValue()) {
                        ChooseCourseCityConfirmDialog.showCityConfirmDialog(v.getContext(),
                                city.getCityName(), remainingTimes,
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // On confirm the shared selectedCity field is reported
                                        // rather than the captured city.
                                        if (((ChooseCourseCityConfirmDialog) dialog).isHadConfirm()) {
                                            if (cityConfirmListener != null) {
                                                cityConfirmListener.onCityConfirm(selectedCity);
                                            }
                                        } else {
                                            // Cancelling clears the selection entirely, so no cell
                                            // stays highlighted, not even the initial city.
                                            selectedCityId = null;
                                            selectedCity = null;
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    } else {
                        if (cityConfirmListener != null) {
                            cityConfirmListener.onCityConfirm(city);
                        }
                    }
                }
            }
        };

        public CityViewHolder(View itemView) {
            super(itemView);
            cityTextView = itemView.findViewById(R.id.cityTextView);
            cityTextView.setOnClickListener(clickListener);
        }

        void bindCity(ChooseCourseCity city) {
            this.city = city;
            if(city == null){
                // INVISIBLE rather than GONE keeps the blank cell's grid slot, and disabling it
                // blocks clicks.
                cityTextView.setVisibility(View.INVISIBLE);
                cityTextView.setEnabled(false);
                return;
            }

            cityTextView.setVisibility(View.VISIBLE);
            cityTextView.setEnabled(true);

            cityTextView.setText(this.city.getCityName());
            // Compared as int values; setSelected lets the cell's drawables show the selected
            // state.
            if (selectedCityId != null
                    && selectedCityId.intValue() == this.city.getCityId()) {
                cityTextView.setSelected(true);
            } else {
                cityTextView.setSelected(false);
            }
        }
    }

    /**
     * Pairs a row's view type with its city, which is null for the header and for padding cells.
     */
    private class AdapterItem{

        int viewType;
        ChooseCourseCity city;

        AdapterItem(int viewType, ChooseCourseCity city){
            this.viewType = viewType;
            this.city = city;
        }
    }
}
