/*
 * Bottom sheet that lets the user pick one province and one of its cities, then saves that city to
 * the backend. The selection lives in the checked flags of the OrgProvinceList and OrgCity objects
 * passed in. The dialog and ProvinceAdapter share those objects by reference and change them in
 * place, while CityAdapter gets a fresh list of the checked province's cities after each change.
 * Confirming builds a RequestChangeCityReq from the student's grade and the checked city. It then
 * runs two requests in order: a branch lookup by city id, whose first result fills the branch id,
 * and the change-city submit, whose completion closes the dialog.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synolor.common.R;
import com.synolor.common.network.bean.gf.ListOrgsByCityIdResp;
import com.synolor.common.network.bean.gf.OrgCity;
import com.synolor.common.network.bean.gf.OrgProvinceList;
import com.synolor.common.network.bean.gf.RequestChangeCityReq;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.retrofit.KRetrofitInsight;
import com.synolor.common.network.retrofit.KRetrofitXhmall;
import com.synolor.common.sharedPreferences.login.GradeHelper;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChooseCityHomeDialog extends Dialog {

    /**
     * Shared with ProvinceAdapter. Clicks flip the checked flags on its elements, so the caller's
     * objects carry the selection too.
     */
    private List provinces;
    private List originalProvinces;
    private RecyclerView provinceRecycler;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private RecyclerView cityRecycler;
    private Student student;
    /**
     * Dialog last opened through showCityChooseDialog. onStop clears it so a stopped dialog is not
     * kept here.
     */
    private static ChooseCityHomeDialog instance;
    /**
     * Request built by the last confirm tap. It is set even when no city was checked, and it is
     * null before the first tap.
     */
    private RequestChangeCityReq selectedCityReq;

    /**
     * Returns the same object later passed to the branch lookup, so it includes the branch id once
     * that lookup has filled it in.
     */
    public RequestChangeCityReq getSelectedCity() {
        return selectedCityReq;
    }

    /**
     * Only stores the arguments, because views are built in onCreate. The province list is held,
     * not copied, and its existing checked flags decide which province and cities are shown first.
     */
    public ChooseCityHomeDialog (@NonNull Context context, List<OrgProvinceList> provinces, Student student) {
        super(context, R.style.dialog_common_grade_select);
        this.provinces = provinces;
        this.originalProvinces = provinces;
        this.student = student;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_city_home);
        // Neither outside taps nor the back key close it, so it leaves only through code, such as
        // submitCityChange's completion or a newer showCityChooseDialog call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        // Full width, content height, pinned to the bottom of the screen.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Compared by identity so that an older dialog stopping late does not clear the reference
        // to a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    private void initViews() {
        provinceRecycler = findViewById(R.id.rv_province);
        cityRecycler = findViewById(R.id.rv_city);
        provinceAdapter = new ProvinceAdapter(provinces);
        provinceRecycler.setAdapter(provinceAdapter);
        // Checks only the tapped province, then rebinds every province row, because the
        // neighbouring rows' backgrounds depend on which one is checked. Finally it reloads the
        // city column with that province's cities.
        provinceAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onClick(int position) {
                selectProvince(position);
                provinceAdapter.notifyDataSetChanged();
                if(cityAdapter!=null){
                    cityAdapter.setList(getCheckedCities());
                }
            }
        });

        cityAdapter = new CityAdapter();
        cityRecycler.setAdapter(cityAdapter);
        // Shows the cities of whatever provinces arrive already checked; the list is empty when
        // none is checked.
        cityAdapter.setList(getCheckedCities());
        cityAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the list from getCheckedCities. After a province tap only one
                // province is checked, so it is also the index into that province's own list. For
                // example, tapping the third city checks list.get(2) in the checked province and
                // unchecks every other city in every province.
                for (int i = 0; i < provinces.size(); i++) {
                    List<OrgCity> list =((OrgProvinceList)provinces.get(i)).getList();
                    //没有选中的省的城市都不选中
                    if(!((OrgProvinceList)provinces.get(i)).isChecked()){
                        for (OrgCity orgCity : list) {
                            orgCity.setChecked(false);
                        }
                    }else{
                        //选中的省中的城市进行处理
                        for(int j=0;j<list.size();j++){
                            if(j==position){
                                list.get(j).setChecked(true);
                            }else{
                                list.get(j).setChecked(false);
                            }
                        }
                    }
                }
                // Reloads the same city objects so every row rebinds with its new checked flag.
                cityAdapter.setList(getCheckedCities());
            }
        });

        //确认下一步按钮点击事件
        findViewById(R.id.mOkTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                RequestChangeCityReq changeCityReq=new RequestChangeCityReq();

                final Student mStudent = student;
                if (mStudent != null && mStudent.getGrade() != null) {
                    Grade currentGrade = mStudent.getGrade();

                    // Takes the last grade in GradeHelper's list whose id equals the student's
                    // grade id. That grade's boss grade id and name go into the request.
                    List<Grade> allGradeList = GradeHelper.getInstance().getAllGradeList();
                    Grade selectedGrade = null;
                    for (Grade grade : allGradeList) {
                        if (grade.getId().equals(currentGrade.getId())) {
                            selectedGrade = grade;
                        }
                    }
                    // A fixed default grade id and name are used when no listed grade matches, and
                    // also, below, when the student or its grade is null.
                    if(selectedGrade!=null){
                        changeCityReq.setBossGradeId(selectedGrade.getBossGradeId());
                        changeCityReq.setGradeName(selectedGrade.getName());
                    }else{
                        changeCityReq.setBossGradeId("402881e647ce90330147ce94ef900007");
                        changeCityReq.setGradeName("六年级");
                    }
                }else{
                    changeCityReq.setBossGradeId("402881e647ce90330147ce94ef900007");
                    changeCityReq.setGradeName("六年级");
                }


                // Walks the checked cities of every checked province; if more than one is checked,
                // the last one seen fills the request. An empty regionDisplayName falls back to
                // the city name.
                boolean isCheck=false;
                for (OrgProvinceList mProvince : (List<OrgProvinceList>)provinces) {
                    if (mProvince.isChecked()) {
                        for (OrgCity mCity : mProvince.getList()) {
                            if (mCity.isChecked()) {
                                changeCityReq.setCityId(mCity.getId());
                                changeCityReq.setCityName(mCity.getName());
                                if(TextUtils.isEmpty(mCity.getRegionDisplayName())){
                                    changeCityReq.setRegionDisplayName(mCity.getName());
                                }else{
                                    changeCityReq.setRegionDisplayName(mCity.getRegionDisplayName());
                                }
                                isCheck=true;

                            }
                        }
                    }
                }
                // Covers a matched grade whose own boss grade id is empty.
                if(TextUtils.isEmpty(changeCityReq.getBossGradeId())){
                    changeCityReq.setBossGradeId("402881e647ce90330147ce94ef900007");
                    changeCityReq.setGradeName("六年级");
                }
                // Stored before the city check, so getSelectedCity returns this request even when
                // the user is told to choose a city first.
                ChooseCityHomeDialog.this.selectedCityReq = changeCityReq;
                // Without a checked city only a toast is shown and no request is sent.
                if(!isCheck){
                    XToast.show(BaseApplication.getApplication(),"请先选择城市",null);
                }else{
                    queryBranchThenSave(changeCityReq);
                }
            }
        });
    }

    // 城市切换后根据cityId查询分校，成功后保存城市变动至后台
    private void queryBranchThenSave(RequestChangeCityReq req) {
        // Subscribes on the io scheduler and delivers on the main thread, so toasts and the
        // follow-up submit start from the UI thread. A network error shows the save failure toast
        // and sends nothing further.
        KRetrofitInsight
                .getInstance()
                .getInsightHttpsService().getInsightApi().getListOrgsByCityIdAPI(req.getCityId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }
                    public void handleResponse(ResponseBody response) {
                        try {
                            if (response != null) {
                                // The body can be read only once. Any read or JSON error shows
                                // the save failure message.
                                String responseMsg = response.string();
                                JSONObject responseObj = new JSONObject(responseMsg);
                                int resultCode = responseObj.optInt("code");
                                String respData = responseObj.optString("data");
                                String resultMsg = responseObj.optString("msg");

                                // A non-200 code, or a 200 with empty data, shows the server's msg
                                // instead.
                                if (resultCode == 200 && !TextUtils.isEmpty(respData)) {
                                    Gson gson = new Gson();
                                    List<ListOrgsByCityIdResp> mData = gson.fromJson(respData, new TypeToken<List<ListOrgsByCityIdResp>>() {
                                    }.getType());
                                    // An empty branch list ends here silently: no toast, no
                                    // submit, and the dialog stays open.
                                    if (mData.size() > 0) {
                                        ListOrgsByCityIdResp branch = mData.get(0);
                                        if (TextUtils.isEmpty(branch.getBossId())) {
                                            // A branch without a boss id is still submitted, with
                                            // an empty branch id.
                                            req.setBranchId("");
                                        } else {
                                            req.setBranchId(branch.getBossId());
                                        }
                                        submitCityChange(req);
                                    }
                                } else {
                                    XToast.show(BaseApplication.getApplication(), resultMsg, null);
                                }
                            } else {
                                XToast.show(BaseApplication.getApplication(), "保存失败", null);
                            }
                        } catch (Exception e) {
                            XToast.show(BaseApplication.getApplication(), "保存失败", null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog cannot be cancelled, so after a failed lookup it stays open
                        // and the user can confirm again.
                        XToast.show(BaseApplication.getApplication(),"保存失败",null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 提交城市变动至后台
    private void submitCityChange(RequestChangeCityReq req) {
        // Sends the completed request, now carrying the branch id, to the change-city endpoint.
        // The response code chooses between the success toast and the server's msg.
        KRetrofitXhmall
                .getInstance()
                .getXhmallHttpsService().getXhmallApi().requestChangeCity(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    public void handleResponse(ResponseBody response) {
                        try {
                            if (response != null) {
                                String responseMsg = response.string();
                                JSONObject responseObj = new JSONObject(responseMsg);
                                int resultCode = responseObj.optInt("code");
                                String resultMsg = responseObj.optString("msg");

                                if (resultCode == 200) {
                                    XToast.show(BaseApplication.getApplication(), "保存成功", null);
                                } else {
                                    XToast.show(BaseApplication.getApplication(), resultMsg, null);
                                }
                            } else {
                                XToast.show(BaseApplication.getApplication(), "保存失败", null);
                            }
                        } catch (Exception e) {
                            XToast.show(BaseApplication.getApplication(), "保存失败", null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        XToast.show(BaseApplication.getApplication(),"保存失败",null);
                    }

                    // Dismisses on completion whatever the code was, which fires the wrapped
                    // dismiss listener. onError does not dismiss, so the dialog stays open after a
                    // network failure.
                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    /**
     * Checks the province at position and unchecks all others; city flags are left alone here.
     */
    private void selectProvince(int position) {
        for (int i = 0; i < provinces.size(); i++) {
            if (i == position){
                ((OrgProvinceList)provinces.get(i)).setChecked(true);
            } else {
                ((OrgProvinceList)provinces.get(i)).setChecked(false);
            }
        }
    }


    /**
     * 获取选中省份下的城市
     */
    private List getCheckedCities() {
        // Builds a new list from the cities of every checked province, empty when none is checked.
        // The city objects themselves are shared, not copied.
        List<OrgCity> selectCitys = new ArrayList();
        for (int i = 0; i < provinces.size(); i++) {
            if(((OrgProvinceList)provinces.get(i)).isChecked()){
                selectCitys.addAll(((OrgProvinceList)provinces.get(i)).getList());
            }
        }
        return selectCitys;
    }

    /**
     * Keeps one dialog from this method on screen: an earlier one that is still showing is
     * dismissed before the new one is created, recorded in instance and shown. The dismiss
     * listener is wrapped by DetachDialogDismissListener before it is attached.
     */
    public static void showCityChooseDialog(@NonNull Context context, List<OrgProvinceList> provinces, Student student, DialogInterface.OnDismissListener onDismissListener) {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
        }
        ChooseCityHomeDialog dialog = new ChooseCityHomeDialog(context, provinces, student);
        instance = dialog;
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(onDismissListener));
        dialog.show();
    }
}
