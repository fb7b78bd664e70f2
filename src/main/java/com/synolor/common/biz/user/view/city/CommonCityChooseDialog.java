/*
 * Bottom sheet for picking a city from the province and city data CityHelper supplies, with
 * confirm and close buttons. Three fields track the choice: initialCity is fixed, and tempCity
 * follows each pick made in ProvinceCityAdapter. selectedCity is what getSelectedCity reports;
 * confirm sets it to tempCity and close resets it to initialCity. Both buttons then dismiss, so
 * the dismiss listener given to showCityChooseDialog can read the outcome.
 */
package com.synolor.common.biz.user.view.city;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.login.CityHelper;
import com.synolor.common.util.DetachDialogDismissListener;

import java.util.List;

/**
 * @description: 该弹窗用于选择城市
 */
public class CommonCityChooseDialog extends Dialog {

    private ChooseCourseCity initialCity;
    private ProvinceCityAdapter cityListAdapter;
    /**
     * Latest pick, committed to selectedCity only when the confirm button is tapped.
     */
    private ChooseCourseCity tempCity;

    public ChooseCourseCity getSelectedCity() {
        return selectedCity;
    }

    /**
     * Starts as initialCity, so a back-key cancel also reports the initial city.
     */
    private ChooseCourseCity selectedCity;

    /**
     * 初始化城市
     * @param initialCity 注: 可以initialCity为null
     */
    CommonCityChooseDialog(@NonNull Context context, ChooseCourseCity initialCity) {
        super(context, R.style.dialog_common_grade_select);
        this.selectedCity=initialCity;
        this.initialCity = initialCity;
        tempCity=initialCity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_city_choose);
        // Outside taps do not close it, but the back key still does, since setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.right_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                //取消
                selectedCity=initialCity;
                dismiss();
            }
        });


        findViewById(R.id.mOkTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                //确定
                selectedCity=tempCity;
                dismiss();

            }
        });
        TextView textView = findViewById(R.id.title_tv);
        textView.setText("选择城市");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is handed the initial city id as a string, or null when there is no initial
        // city.
        cityListAdapter = new ProvinceCityAdapter(initialCity == null ? null : String.valueOf(initialCity.getCityId()), new ProvinceCityAdapter.CityChooseListener() {
            @Override
            public void onCityChosen(ChooseCourseCity city) {
                // Both branches store the pick in tempCity, so picking the initial city again
                // counts like any other pick.
                if (initialCity != null && city!=null && initialCity.getCityId()==city.getCityId()) {
                    tempCity=city;
                    return;
                }

                tempCity=city;
            }
        });
        recyclerView.setAdapter(cityListAdapter);
        // Province data comes from CityHelper's cache when present, otherwise from a network
        // fetch. A failed fetch is ignored, so no provinces are set and no message is shown.
        if (!CityHelper.getInstance().hasProvinceData()) {
            CityHelper.getInstance().getCityFromHttps(new BaseNewSubscriber() {
                @Override
                public void onNewFailed(int resultCode, String resultMsg, Object data, boolean isNetError) {

                }

                @Override
                public void onNewSuccess(Object data) {
                    if (cityListAdapter != null) {
                        cityListAdapter.setProvinces((List) data);
                    }
                }
            });
        } else {
            if (cityListAdapter != null) {
                cityListAdapter.setProvinces(CityHelper.getInstance().getChooseProvinceList());
            }
        }
    }

    /**
     * Builds and shows a new dialog on every call with the wrapped dismiss listener. Unlike
     * ChooseCityHomeDialog, no earlier instance is tracked or dismissed.
     */
    public static void showCityChooseDialog(@NonNull Context context, ChooseCourseCity initialCity, DialogInterface.OnDismissListener onDismissListener) {
        CommonCityChooseDialog dialog = new CommonCityChooseDialog(context, initialCity);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(onDismissListener));
        dialog.show();
    }
}
