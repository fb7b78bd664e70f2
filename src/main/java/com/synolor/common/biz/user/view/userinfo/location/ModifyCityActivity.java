/*
 * Shows the cities of one province as a list and returns the chosen place to the caller. The
 * caller starts it through startForResult with a Location whose id is the province code, an
 * optional current place id and a flag that hides the district level. The city rows are built by
 * LocationHelper.getCitys on a new thread and handed to the adapter on the main thread. Picking a
 * city that has a next level opens ModifyDistrictActivity and forwards its result; any other pick
 * is returned at once with RESULT_OK.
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
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ModifyCityActivity extends CommonActivity {


	private LImageRImageTitle titleBar;

	private ListView listView;
	private CityAdapter adapter;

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
	 * Current place id used to mark the selected row; it is kept only when it has exactly six
	 * characters, because getView compares its first four.
	 */
	private String srcLocationId;
	private Location location;
	/**
	 * When true, no row opens the district level: arrows are hidden and every row returns
	 * directly.
	 */
	private boolean noDistrict;

	private DisposableObserver subscriber;

	/**
	 * Loads the city rows off the main thread; the subscribe block reads location and onNext
	 * writes to adapter, so both must be set before this runs.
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
						e.onNext(LocationHelper.getInstance().getCitys(getApplicationContext(), location.getId()));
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
			// An id of any other length is dropped, so no row is marked as selected.
			if(srcLocationId.length()!=6){
				srcLocationId = null;
			}
		}
		location =  getIntent().getParcelableExtra("location");
		noDistrict = getIntent().getBooleanExtra("isNoDistrict", false);
	}

	private void closePage() {
		finish();
	}

	private void returnResult(Location location) {
		Intent intent = new Intent();
		intent.putExtra("location", location);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Puts the three extras under the keys initData(Bundle) reads back; the reply arrives under
	 * RequestCode.CODE_MODIFY_CITY.
	 */
	public static void startForResult(Activity ctx, String locationId, Location location, boolean noDistrict) {
		Intent intent = new Intent(ctx, ModifyCityActivity.class);
		intent.putExtra("srcLocationId", locationId);
		intent.putExtra("location", location);
		intent.putExtra("isNoDistrict", noDistrict);
		ctx.startActivityForResult(intent, RequestCode.CODE_MODIFY_CITY);
	}


	@Override
	protected int getContentViewId() {
		return R.layout.activity_modify_info_list;
	}

	@Override
	protected String getStatisticTag() {
		return "ModifyCityActivity";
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

		adapter = new CityAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful district pick is forwarded; a cancelled district page leaves this list
		// open.
		if (RequestCode.CODE_MODIFY_DISTRICT == requestCode && RESULT_OK == resultCode) {
			if (data != null) {
				returnResult((Location) data.getParcelableExtra("location"));
			}
		}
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

		// The new Location gets the city's code as its id, the province copied from the incoming
		// location and the city name; no district is set on this path.
		listView.setOnItemClickListener((parent, view, position, id) -> {
            FTAutoTrack.trackListView(parent, view, position);
            LocationItem item = (LocationItem) adapter.getItem(position);
            Location loc = new Location();
            loc.setId(item.getCode());
            loc.setProvince(location.getProvince());
            loc.setCity(item.getName());

            // Same test as the arrow in getView, so only rows that show an arrow go on to the
            // district picker, which receives the new Location with the city code as its id.
            if (item.isHasNext()&&!noDistrict) {
                //有下级
                ModifyDistrictActivity.startForResult(ModifyCityActivity.this, srcLocationId, loc);
            } else {
                //没有下级
                srcLocationId = loc.getId();
                adapter.notifyDataSetChanged();

                returnResult(loc);
            }
        });
	}

	/**
	 * Starts with an empty list, so nothing shows until the load finishes; setItems swaps in the
	 * whole list and refreshes.
	 */
	private class CityAdapter extends BaseAdapter {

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
			final CityViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(ModifyCityActivity.this).inflate(R.layout.item_modify_info_list, parent, false);
				holder = new CityViewHolder();
				holder.textView = convertView.findViewById(R.id.textview);
				holder.arrowImage = convertView.findViewById(R.id.arrow_image);
				holder.selectImage = convertView.findViewById(R.id.select_image);

				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}

			LocationItem item = items.get(position);
			holder.textView.setText(item.getName());
			holder.arrowImage.setVisibility(item.isHasNext()&&!noDistrict?View.VISIBLE:View.GONE);
			// Rows match on the first four characters of the code, and only rows that return
			// directly can be marked. Example: srcLocationId "123456" marks a leaf row with code
			// "123400" because both start with "1234".
			if (!TextUtils.isEmpty(srcLocationId)&&srcLocationId.substring(0,4).equals(item.getCode().substring(0,4))&&(!item.isHasNext()||noDistrict)) {
				holder.textView.setTextColor(Color.parseColor("#00D078"));
				holder.selectImage.setVisibility(View.VISIBLE);
			} else {
				holder.textView.setTextColor(Color.parseColor("#5A5A5A"));
				holder.selectImage.setVisibility(View.GONE);
			}

			// Views are reused, so the top padding is reset on every row: only position 0 gets the
			// extra top gap, and a recycled first-row view loses it at any other position.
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

	private class CityViewHolder {

		TextView textView;
		View arrowImage;
		ImageView selectImage;
	}
}
