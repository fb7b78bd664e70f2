/*
 * Shows the districts under one city and returns the chosen one to the caller. startForResult
 * passes a Location whose id is the city code, as ModifyCityActivity builds it, plus the current
 * place id. The rows come from LocationHelper.getDistricts on a new thread and reach the adapter
 * on the main thread. A tap writes the district's code and name into that same Location and
 * finishes with RESULT_OK.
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
import android.widget.AdapterView;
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
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ModifyDistrictActivity extends CommonActivity {

	private LImageRImageTitle titleBar;

	private ListView listView;
	private DistrictAdapter adapter;

	private OnSingleClickListener clickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			FTAutoTrack.trackViewOnClick(this.getClass(), v);
			if (v == titleBar.getLeftImageView()) {
				closePage();
			}
		}
	};

	/**
	 * Current place id; it is kept only at exactly six characters and is compared whole against
	 * each row code.
	 */
	private String srcLocationId;
	/**
	 * Place received from the caller; its id selects the districts, and a tap overwrites its id
	 * and district in place.
	 */
	private Location location;

	private DisposableObserver subscriber;

	/**
	 * Runs getDistricts off the main thread; location must be set before the block runs, and
	 * adapter must be set before onNext arrives.
	 */
	private void initData() {
		subscriber = new DisposableObserver() {

			@Override
			public void onNext(Object object) {
				ArrayList<LocationItem> items = (ArrayList<LocationItem>) object;
				handleItems(items);
			}

			public void handleItems(ArrayList<LocationItem> items) {
				adapter.setItems(items);
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {

			}
		};

		Observable.create(new ObservableOnSubscribe<Object>() {
					@Override
					public void subscribe(ObservableEmitter<Object> e) throws Exception {
						e.onNext(LocationHelper.getInstance().getDistricts(getApplicationContext(), location.getId()));
						e.onComplete();
					}
				})
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		srcLocationId = getIntent().getStringExtra("srcLocationId");
		if(!TextUtils.isEmpty(srcLocationId)){
			if(srcLocationId.length()!=6){
				srcLocationId = null;
			}
		}
		location =  getIntent().getParcelableExtra("location");
	}

	private void closePage() {
		finish();
	}

	/**
	 * Extras use the same keys initData(Bundle) reads; the reply comes back under
	 * RequestCode.CODE_MODIFY_DISTRICT, the code ModifyCityActivity checks.
	 */
	public static void startForResult(Activity ctx, String locationId,Location location) {
		Intent intent = new Intent(ctx, ModifyDistrictActivity.class);
		intent.putExtra("srcLocationId", locationId);
		intent.putExtra("location",location);
		ctx.startActivityForResult(intent, RequestCode.CODE_MODIFY_DISTRICT);
	}


	@Override
	protected int getContentViewId() {
		return R.layout.activity_modify_info_list;
	}

	@Override
	protected String getStatisticTag() {
		return "ModifyDistrictActivity";
	}

	@Override
	protected boolean hasFragment() {
		return false;
	}

	@Override
	public void initializeViews() {
		titleBar = findViewById(R.id.title_view);
		listView = findViewById(R.id.listview);

		titleBar.setTitle(R.string.select_location);

		adapter = new DistrictAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KRetrofit.unsubscriber(subscriber);
	}

	@Override
	public void setViewListeners() {
		titleBar.getLeftImageView().setOnClickListener(clickListener);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FTAutoTrack.trackListView(parent, view, position);
                LocationItem item = (LocationItem) adapter.getItem(position);
                // The province and city already on the Location are kept, so the result carries
                // all three levels with the district code as its id.
                location.setId(item.getCode());
                location.setDistrict(item.getName());

                // Updating srcLocationId and refreshing marks the tapped row while the page
                // finishes.
                srcLocationId = location.getId();
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("location", location);
                setResult(RESULT_OK, intent);
                // When opened from ModifyCityActivity, this result reaches its onActivityResult,
                // which passes the Location on to its own caller.
                finish();
            }
		});
	}

	/**
	 * Starts with an empty list, so nothing shows until the load finishes; setItems swaps in the
	 * whole list and refreshes.
	 */
	private class DistrictAdapter extends BaseAdapter {

		ArrayList<LocationItem> items = new ArrayList<>();

		void setItems(ArrayList<LocationItem> items) {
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
			final DistrictViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(ModifyDistrictActivity.this).inflate(R.layout.item_modify_info_list, parent, false);
				holder = new DistrictViewHolder();
				holder.textView = convertView.findViewById(R.id.textview);
				holder.arrowImage = convertView.findViewById(R.id.arrow_image);
				holder.selectImage = convertView.findViewById(R.id.select_image);

				convertView.setTag(holder);
			} else {
				holder = (DistrictViewHolder) convertView.getTag();
			}

			LocationItem item = items.get(position);
			holder.textView.setText(item.getName());
			// Districts have no next level, so the arrow is always hidden.
			holder.arrowImage.setVisibility(View.GONE);
			// Unlike the city page, the whole code must match. Example: srcLocationId "123456"
			// marks only the row with code "123456", not the row with "123400".
			if (!TextUtils.isEmpty(srcLocationId)&&srcLocationId.equals(item.getCode())) {
				holder.textView.setTextColor(Color.parseColor("#00D078"));
				holder.selectImage.setVisibility(View.VISIBLE);
			} else {
				holder.textView.setTextColor(Color.parseColor("#5A5A5A"));
				holder.selectImage.setVisibility(View.GONE);
			}

			// Recycled views carry old padding, so every row resets its top padding, and only the
			// first row gets the extra top gap.
			if (position == 0) {
				convertView.setPadding(convertView.getPaddingLeft(),
						getResources().getDimensionPixelSize(R.dimen.modify_info_list_padding_top),
						convertView.getPaddingRight(), convertView.getPaddingBottom());
			} else {
				convertView.setPadding(convertView.getPaddingLeft(), 0,
						convertView.getPaddingRight(), convertView.getPaddingBottom());
			}

			return convertView;
		}
	}

	private class DistrictViewHolder {

		TextView textView;
		View arrowImage;
		ImageView selectImage;
	}
}
