/*
 * A bottom-aligned two-column picker: tapping a province fills the city list, and tapping a city
 * marks it. Selection is stored in the checked flags of the caller's province and city objects,
 * not in the dialog. Close restores the initial city and OK builds a request from the checked
 * city. Callers read getSelectedCity when the dialog is dismissed.
 */
package com.synolor.common.biz.user.view.city;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.gf.OrgCity;
import com.synolor.common.network.bean.gf.OrgProvinceList;
import com.synolor.common.network.bean.gf.RequestChangeCityReq;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityDialog extends Dialog {
    /**
     * Raw list of OrgProvinceList. It is the caller's own list object, so checked flags set here
     * stay on the caller's data after dismiss.
     */
    private List provinceList;
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private List provinceListCopy;
    private RequestChangeCityReq initialCity;
    /**
     * Stays null until the close or OK button sets it.
     */
    private RequestChangeCityReq selectedCity;

    public ChooseCityDialog(@NonNull Context context, List<OrgProvinceList> list, RequestChangeCityReq selectedCity) {
        super(context, R.style.dialog_common_grade_select);
        this.provinceList = list;
        this.provinceListCopy = list;
        this.initialCity = selectedCity;
    }

    /**
     * Null if the dialog was dismissed some other way, such as by the Back key, which still
     * cancels a Dialog by default.
     */
    public RequestChangeCityReq getSelectedCity() {
        return selectedCity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_city);

        // A tap outside does not dismiss, so the user must use close, OK or Back.
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        // Full width and content height, anchored to the bottom of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        initViews();
    }

    private void initViews() {
        provinceRecycler = findViewById(R.id.rv_province);
        cityRecycler = findViewById(R.id.rv_city);

        provinceAdapter = new ProvinceAdapter(provinceList);
        provinceRecycler.setAdapter(provinceAdapter);
        provinceAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onClick(int position) {
                checkProvinceAt(position);
                provinceAdapter.notifyDataSetChanged();
                // Guards against cityAdapter being null, since this listener is set before
                // cityAdapter is created below.
                if (cityAdapter != null) {
                    cityAdapter.setList(getCheckedCities());
                }
            }
        });


        cityAdapter = new CityAdapter();
        cityRecycler.setAdapter(cityAdapter);
        // The city column first shows the cities of whichever provinces are already checked in the
        // data passed in.
        cityAdapter.setList(getCheckedCities());
        cityAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the checked province's cities. For example, with province A
                // checked (3 cities) and B not, tapping 1 checks A's second city, unchecks A's
                // others and clears all of B's.
                for (int j = 0; j < provinceList.size(); j++) {
                    List<OrgCity> list = ((OrgProvinceList) provinceList.get(j)).getList();
                    if (((OrgProvinceList) provinceList.get(j)).isChecked()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setChecked(true);
                            } else {
                                list.get(i).setChecked(false);
                            }
                        }
                    } else {
                        for (OrgCity orgCity : list) {
                            orgCity.setChecked(false);
                        }
                    }
                }
                cityAdapter.setList(getCheckedCities());
            }
        });

        findViewById(R.id.right_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FTAutoTrack.trackViewOnClick(v);

                // Close discards the current picks by reporting the city the dialog was opened
                // with.
                selectedCity = initialCity;
                dismiss();
            }
        });

        findViewById(R.id.mOkTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FTAutoTrack.trackViewOnClick(v);

                RequestChangeCityReq msg = new RequestChangeCityReq();
                boolean checked = false;
                // Every checked city in a checked province is written into msg, so if several are
                // checked the last one wins. The region name falls back to the city name when it
                // is empty.
                for (OrgProvinceList provinceList1 : (List<OrgProvinceList>) provinceList) {
                    if (provinceList1.isChecked()) {
                        for (OrgCity orgCity : provinceList1.getList()) {
                            if (orgCity.isChecked()) {
                                checked = true;
                                msg.setCityId(orgCity.getId());
                                msg.setCityName(orgCity.getName());
                                if (TextUtils.isEmpty(orgCity.getRegionDisplayName())) {
                                    msg.setRegionDisplayName(orgCity.getName());
                                } else {
                                    msg.setRegionDisplayName(orgCity.getRegionDisplayName());
                                }
                            }
                        }
                    }
                }
                // When no city is checked, selectedCity holds the empty request, a toast asks the
                // user to choose a city first, and the dialog stays open.
                selectedCity = msg;
                if (!checked) {
                    XToast.show(BaseApplication.getApplication(), "请先选择城市", null);
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * Checks the province at the given position and unchecks all others; an out-of-range position
     * leaves every province unchecked.
     */
    private void checkProvinceAt(int position) {
        for (int i = 0; i < provinceList.size(); i++) {
            if (i == position) {
                ((OrgProvinceList) provinceList.get(i)).setChecked(true);
            } else {
                ((OrgProvinceList) provinceList.get(i)).setChecked(false);
            }
        }
    }

    /**
     * Returns a new list of the cities of every checked province, in province order; it is empty
     * when no province is checked.
     */
    private List getCheckedCities() {
        List list = new ArrayList();
        for (int i = 0; i<provinceList.size(); i++) {
            if (((OrgProvinceList) provinceList.get(i)).isChecked()) {
                list.addAll(((OrgProvinceList) provinceList.get(i)).getList());
            }
        }

        return list;
    }

    /**
     * Builds and shows the dialog; the caller's dismiss listener is passed through
     * DetachDialogDismissListener.wrap before being attached.
     */
    public static void showCityChooseDialog(Context context, List<OrgProvinceList> provinceList,
                                            RequestChangeCityReq selectedCity, DialogInterface.OnDismissListener dismissListener) {
        ChooseCityDialog mChoosePeixunType = new ChooseCityDialog(context, provinceList, selectedCity);
        mChoosePeixunType.setOnDismissListener(DetachDialogDismissListener.wrap(dismissListener));
        mChoosePeixunType.show();
    }
}
