/*
 * Keeps one shared JSON string of the location tree and turns its entries into sorted LocationItem
 * lists for the province, city and district pickers. getAllLocation only queues the HTTP request
 * with the caller's Callback and stores nothing, so every list getter returns an empty list until
 * setAllLocation has been given a non-empty string. In that string each key is a code whose value
 * is an object mapping child codes to names. A child counts as having a next level when its own
 * code is also a top-level key.
 */
package com.synolor.common.biz.user.view.userinfo.location;

import android.content.Context;
import android.text.TextUtils;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.framework.util.HanyuUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class LocationHelper {

    /**
     * Returns the one instance, created when this call first loads the holder class.
     */
    public static LocationHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Raw JSON of the whole tree, re-parsed on every getter call; null or empty means not loaded
     * yet.
     */
    private String allLocation;

    private LocationHelper() {
    }

    private abstract static class SingletonHolder {
        private static final LocationHelper instance = new LocationHelper();
    }

    /**
     * Queues a GET for the full tree; OkHttp runs the callback on its own thread, and the response
     * body is not kept here.
     */
    public void getAllLocation(Callback callback) {
        String requestUrl = RootUrls.getXiaoRootUrl() + "tequila/common/location/all";
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder().url(requestUrl);
        Request request = FTAutoTrack.trackRequestBuilder(builder);
        Call call = httpClient.newCall(request);
        call.enqueue(callback);
    }

    public ArrayList<LocationItem> getCitys(Context ctx, String provinceCode) {
        ArrayList<LocationItem> items = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(allLocation)) {
                return items;
            }
            String assets = allLocation;
            JSONObject jsonObject = new JSONObject(assets);
            // A code missing from the tree makes getJSONObject throw before any row is added, so
            // the catch below leaves the list empty.
            JSONObject provinceObject = jsonObject.getJSONObject(provinceCode);
            Iterator<String> iterator = provinceObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = provinceObject.getString(key);
                // Example: with {"P":{"C":"n"},"C":{"D":"m"}}, getCitys("P") gives C with hasNext
                // true because "C" is a top-level key, while getCitys("C") gives D with false
                // because "D" is not.
                boolean hasNext = jsonObject.has(key);
                LocationItem item = new LocationItem();
                item.setCode(key);
                item.setName(value);
                item.setHasNext(hasNext);
                item.setSuoxie(HanyuUtil.getPingYinSuoXie(value));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JSON key order is not fixed, so rows are sorted by suoxie to give a stable order; rows
        // added before a failed getString are still sorted and returned.
        Collections.sort(items);
        return items;
    }

    //分区与城市不同的是，分区是没有下级的，所以没有这一级
    public ArrayList<LocationItem> getDistricts(Context ctx, String cityCode) {
        ArrayList<LocationItem> items = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(allLocation)) {
                return items;
            }
            String assets = allLocation;
            JSONObject jsonObject = new JSONObject(assets);
            // Reads the children of the city code; each row is marked as having no next level,
            // whatever the tree holds.
            JSONObject provinceObject = jsonObject.getJSONObject(cityCode);
            Iterator<String> iterator = provinceObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = provinceObject.getString(key);
                LocationItem item = new LocationItem();
                item.setCode(key);
                item.setName(value);
                item.setHasNext(false);
                item.setSuoxie(HanyuUtil.getPingYinSuoXie(value));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(items);
        return items;
    }

    public ArrayList<LocationItem> getProvinces(Context ctx) {
        ArrayList<LocationItem> items = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(allLocation)) {
                return items;
            }
            String assets = allLocation;
            JSONObject jsonObject = new JSONObject(assets);
            // The province list is read from the fixed top-level key "100000"; if that key is
            // absent the list stays empty.
            JSONObject provinceObject = jsonObject.getJSONObject("100000");
            Iterator<String> iterator = provinceObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = provinceObject.getString(key);
                boolean hasNext = jsonObject.has(key);
                LocationItem item = new LocationItem();
                item.setCode(key);
                item.setName(value);
                item.setHasNext(hasNext);
                item.setSuoxie(HanyuUtil.getPingYinSuoXie(value));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(items);
        return items;
    }

    /**
     * Uses the same non-empty test that each list getter applies before parsing.
     */
    public boolean isAllLocationGot() {
        return !TextUtils.isEmpty(allLocation);
    }

    public void setAllLocation(String allLocation) {
        this.allLocation = allLocation;
    }

}
