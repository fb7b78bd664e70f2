/*
 * Fetches the enrolment campus list for a city once and keeps it in a process-wide in-memory map
 * keyed by city id, answering later calls from that map. The request goes through KRetrofit; on
 * success the map is filled before the caller's callback runs, and failures are forwarded without
 * caching.
 */
package com.synolor.common.sharedPreferences.login;

import com.synolor.common.network.bean.response.user.EnrollCampus;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampusHelper {

    private static class SingletonHolder {
        private static final CampusHelper instance = new CampusHelper();
    }

    public static CampusHelper getInstance() {
        return CampusHelper.SingletonHolder.instance;
    }

    /**
     * Maps city id to campus list; nothing removes entries, so a fetched list lasts for the life
     * of the process.
     */
    private Map campusCache = new HashMap();
    public void getEnrollCampusDataList(String cityId, BaseNewSubscriber<List<EnrollCampus>> callback) {
        List cache = (List)campusCache.get(cityId);
        // An empty cached list counts as missing, so a city that returned no campuses is requested
        // again on every call.
        if( cache == null || cache.size() == 0 ) {
            // cityId must be numeric: Integer.parseInt throws NumberFormatException for anything
            // else before any request is made.
            KRetrofit.subscriberNew( KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().getEnrollCampusList( Integer.parseInt( cityId ) ), new BaseNewSubscriber<List<EnrollCampus>>() {
                @Override
                public void onNewSuccess(List<EnrollCampus> res) {
                    campusCache.put( cityId, res );
                    if( callback != null ) callback.onNewSuccess( res );
                }
                @Override
                public void onNewFailed(int code, String msg, List<EnrollCampus> data, boolean needCancelLoading) {
                    if( callback != null ) callback.onNewFailed( code, msg, data, needCancelLoading );
                }
            });
        }
        else {
            // The cached path runs the callback synchronously on the calling thread.
            if( callback != null ) callback.onNewSuccess( cache );
        }
    }

}
