/*
 * Holds the province and city list for course selection in a process-wide singleton.
 * getCityFromHttps requests the list through KRetrofit and replaces the held list on success
 * before calling back. getChooseProvinceList and hasProvinceData read whatever was last stored,
 * which is an empty list until the first successful fetch.
 */
package com.synolor.common.sharedPreferences.login;

import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CityHelper {

    private static class SingletonHolder {
        private static final CityHelper instance = new CityHelper();
    }

    /**
     * Starts as an empty list rather than null, so getChooseProvinceList gives a usable list
     * before any fetch; a successful response may replace it with null.
     */
    private List provinceList = new ArrayList();

    public static CityHelper getInstance() {
        return CityHelper.SingletonHolder.instance;
    }

    public List<ChooseCourseProvince> getChooseProvinceList(){
        // Returns the held list itself, so a caller's changes to it affect later reads.
        return provinceList;
    }

    public void getCityFromHttps(BaseNewSubscriber<List<ChooseCourseProvince>> subscriber){
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().getNewCampaignCityList(), new BaseNewSubscriber<List<ChooseCourseProvince>>(){

            @Override
            public void onNewFailed(int code, String msg, List<ChooseCourseProvince> data, boolean needCancelLoading) {
                if(subscriber != null){
                    subscriber.onNewFailed(code,msg,data,needCancelLoading);
                }
            }

            @Override
            public void onNewSuccess(List<ChooseCourseProvince> res) {
                provinceList = res;
                if(subscriber != null){
                    subscriber.onNewSuccess(res);
                }
            }
        });
    }

    public boolean hasProvinceData(){
        // The null check is needed because onNewSuccess stores whatever the response gave.
        if(provinceList!= null && provinceList.size() > 0){
            return true;
        }
        return false;
    }
}
