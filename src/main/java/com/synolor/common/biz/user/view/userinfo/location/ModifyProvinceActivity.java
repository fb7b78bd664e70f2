/*
 * Province-picking screen that returns a Location to its caller. If LocationHelper already holds
 * the full location data, it loads provinces at once; otherwise it shows a loading view and
 * downloads the data through LocationCallback, which then calls showSuccessView and loadProvinces,
 * or showNetworkError, back on this activity. Provinces are read from LocationHelper on a new
 * thread and handed to ProvinceAdapter on the main thread. Tapping a province with children opens
 * ModifyCityActivity and forwards its result; tapping one without children returns it directly.
 */
package com.synolor.common.biz.user.view.userinfo.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.network.bean.response.user.Location;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ModifyProvinceActivity extends CommonActivity {

    private LImageRImageTitle titleBar;
    /**
     * Only the title bar's left image is given this listener, and it closes the screen without
     * setting a result, so the caller sees a cancel.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            //插码
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if (v == titleBar.getLeftImageView()) {
                closeActivity();
            }

        }
    };
    private ListView listView;
    /**
     * Passed unchanged to ModifyCityActivity when a province with children is tapped.
     */
    private boolean noDistrict;
    private GifTipsView loadingView;
    private CommonTipsView tipsView;
    private ProvinceAdapter adapter;
    /**
     * Its first two characters decide which province row is highlighted. It is set when a province
     * without children is tapped and is also passed to ModifyCityActivity.
     */
    private String selectedLocationId;
    /**
     * Kept so onDestroy can hand it to KRetrofit.unsubscriber; each loadProvinces call replaces
     * it.
     */
    private DisposableObserver observer;

    /**
     * Both starters put the current location id under "srcLocationId", and the second also adds
     * "isNoDistrict". The caller gets the pick in onActivityResult under CODE_MODIFY_PROVINCE,
     * with the Location in the "location" extra.
     */
    public static void startForResult(Activity activity, String locationId) {
        Intent intent = new Intent(activity, ModifyProvinceActivity.class);
        intent.putExtra("srcLocationId", locationId);
        activity.startActivityForResult(intent, RequestCode.CODE_MODIFY_PROVINCE);
    }

    public static void startForResult(Activity activity, String locationId, boolean noDistrict) {
        Intent intent = new Intent(activity, ModifyProvinceActivity.class);
        intent.putExtra("srcLocationId", locationId);
        intent.putExtra("isNoDistrict", noDistrict);
        activity.startActivityForResult(intent, RequestCode.CODE_MODIFY_PROVINCE);
    }

    @Override
    protected String getStatisticTag() {
        return "ModifyProvinceActivity";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_info_list;
    }

    @Override
    public void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        listView = findViewById(R.id.listview);
        loadingView = findViewById(R.id.gifTipsView);
        tipsView = findViewById(R.id.common_tips_view);
        titleBar.setTitle(R.string.select_location);
        adapter = new ProvinceAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(clickListener);
        // Each tap builds a Location that carries only an id and a province name, both copied from
        // the tapped item.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FTAutoTrack.trackListView(parent, view, position);
            LocationItem item = (LocationItem) adapter.getItem(position);
            Location location = new Location();
            location.setId(item.getCode());
            location.setProvince(item.getName());
            // Provinces with children go through the city screen, whose result comes back in
            // onActivityResult with CODE_MODIFY_CITY.
            if (item.isHasNext()) {
                ModifyCityActivity.startForResult(this, selectedLocationId, location, noDistrict);
            } else {
                // The tapped province is marked and the list refreshed just before returnResult
                // finishes the screen.
                this.selectedLocationId = location.getId();
                adapter.notifyDataSetChanged();
                returnResult(location);
            }
        });
    }

    /**
     * Package-private so that LocationCallback can call it once the download succeeds.
     * getProvinces runs on a new thread, which keeps it off the UI thread. The list reaches the
     * adapter only through onNext on the main thread.
     */
    final void loadProvinces() {
        observer = new DisposableObserver<ArrayList<LocationItem>>() {
            @Override
            public void onNext(ArrayList<LocationItem> locationItems) {
                onItems(locationItems);
            }

            private void onItems(ArrayList<LocationItem> locationItems) {
                adapter.setItems(locationItems);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // The emitter publishes the whole province list as a single value and then completes.
        Observable
                .create((ObservableOnSubscribe<ArrayList<LocationItem>>) emitter -> {
                    emitter.onNext(LocationHelper.getInstance().getProvinces(getApplicationContext()));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocations();
    }

    /**
     * Also used as the retry action of the network error view. No request is made when
     * LocationHelper already reports that all locations are present.
     */
    private void loadLocations() {
        if (LocationHelper.getInstance().isAllLocationGot()) {
            showSuccessView();
            loadProvinces();
        } else {
            showLoadingView();
            LocationHelper.getInstance().getAllLocation(new LocationCallback(this));
        }
    }

    private void showLoadingView() {
        tipsView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingView.showLoading(R.drawable.tips_timu_gif, null);
    }

    /**
     * LocationCallback calls this on the UI thread for both transport errors and non-2xx
     * responses. Its refresh button reruns loadLocations, which shows the loading view again.
     */
    final void showNetworkError() {
        listView.setVisibility(View.GONE);
        loadingView.hide();
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setData(R.drawable.tips_not_net, getString(R.string.tips_no_network), getString(R.string.tips_onClick_refresh));
        tipsView.getButtonTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                loadLocations();
            }
        });
    }

    final void showSuccessView() {
        loadingView.hide();
        listView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Every successful path ends here, whether a province was picked directly or a city screen
     * returned. It sets RESULT_OK with the Location under "location" and closes the screen.
     */
    private void returnResult(Location location) {
        Intent intent = new Intent();
        intent.putExtra("location", location);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city pick that carries data is forwarded. If the city screen is
        // cancelled, this screen stays open for another choice.
        if (RequestCode.CODE_MODIFY_CITY == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            Location location = data.getParcelableExtra("location");
            returnResult(location);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the province observer, so that a late onNext does not reach the adapter after
        // the screen is destroyed.
        KRetrofit.unsubscriber(observer);
    }

    private class ViewHolder {
        TextView textView;
        View arrowImage;
        ImageView selectImage;
    }

    /**
     * Backs the list with the LocationItem list built by LocationHelper. setItems swaps in the
     * given list reference instead of copying it, then redraws.
     */
    private class ProvinceAdapter extends BaseAdapter {

        ArrayList<LocationItem> items = new ArrayList<>();

        public void setItems(ArrayList<LocationItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ModifyProvinceActivity.this).inflate(R.layout.item_modify_info_list,
                        parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.textview);
                viewHolder.arrowImage = convertView.findViewById(R.id.arrow_image);
                viewHolder.selectImage = convertView.findViewById(R.id.select_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            LocationItem item = items.get(position);
            viewHolder.textView.setText(item.getName());
            viewHolder.arrowImage.setVisibility(item.isHasNext() ? View.VISIBLE : View.GONE);
            // a province matches when the first two digits of its code equal those of the selected location
            boolean isSelected = !TextUtils.isEmpty(selectedLocationId) && selectedLocationId.substring(0, 2).equals(item.getCode().substring(0, 2));
            // Only a matching province without children gets the check mark and the highlight
            // colour; a matching province with children shows just its arrow. For example,
            // selectedLocationId "110105" and item code "110000" share "11", so that row is
            // highlighted when it has no next level.
            if (isSelected && !item.isHasNext()) {
                viewHolder.textView.setTextColor(Color.parseColor("#00D078"));
                viewHolder.selectImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#5A5A5A"));
                viewHolder.selectImage.setVisibility(View.GONE);
            }
            // Only the first row gets extra top padding. The else branch sets it back to zero
            // because a recycled view may have been the first row before.
            if (position == 0) {
                convertView.setPadding(convertView.getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.modify_info_list_padding_top),
                        convertView.getPaddingRight(),
                        convertView.getPaddingBottom());
            } else {
                convertView.setPadding(convertView.getPaddingLeft(),
                        0,
                        convertView.getPaddingRight(),
                        convertView.getPaddingBottom());
            }

            return convertView;
        }
    }
}
