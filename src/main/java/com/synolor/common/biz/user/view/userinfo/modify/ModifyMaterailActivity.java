/*
 * Lists each subject with its chosen publisher and book version, loaded from the server, and lets
 * a logged-in user change one through ModifyMaterailDialog. onCreate closes the screen at once
 * when no account is logged in; otherwise initData starts the request, and the four show* helpers
 * switch the same three views (loading gif, tips, list) between the loading, list, empty and
 * failed states. When the dialog reports success, the adapter writes the returned SubjectVersion
 * back into its list and redraws. finish always sets RESULT_OK, so a fragment that used
 * startForResult gets OK whether or not anything changed.
 */
package com.synolor.common.biz.user.view.userinfo.modify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.wrongtitle.SubjectVersion;
import com.synolor.common.network.bean.response.wrongtitle.SubjectVersionList;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;

public class ModifyMaterailActivity extends CommonActivity {
    private LImageRImageTitle titleBar;
    private ListView listView;
    private SubjectVersionAdapter adapter;
    private CommonTipsView tipsView;
    private GifTipsView loadingView;

    /**
     * Reacts only to the title bar's left image, which closes the screen; any other view routed
     * here is tracked but otherwise ignored.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            if (v == titleBar.getLeftImageView()) {
                exit();
            }
        }
    };

    /**
     * Needs the views from initializeViews to exist already, because it touches loadingView,
     * tipsView and listView. The subscriber is handed to addRetrofitSubscriber on the activity. A
     * non-empty list shows the list and fills the adapter, an empty list shows the empty tips, and
     * a failure shows the error tips with a retry button that runs this method again.
     */
    private void initData() {
        showLoadingView();
        addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().getSubjectsVersions(), new BaseSubscriber() {
            // Declared only on the anonymous subscriber, so it can be reached only through
            // onSuccess below.
            public void handleSubjectVersions(SubjectVersionList rsp) {
                if (rsp.getSubjectVersionList().size() > 0) {
                    showSuccessView();
                    adapter.setItems(rsp.getSubjectVersionList());
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFailed(int code, String message, String requestId, boolean finish) {
                showFailedView(message);
            }

            @Override
            public void onSuccess(Object response) {
                // The cast has no check, so this subscriber only works with a call whose response
                // is a SubjectVersionList.
                handleSubjectVersions((SubjectVersionList) response);
            }
        }));
    }

    private void exit() {
        finish();
    }

    /**
     * Each show* helper sets all three views, so the screen ends in exactly one state whatever
     * state it was in before.
     */
    private void showFailedView(String message) {
        loadingView.hide();
        listView.setVisibility(View.GONE);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setData(R.drawable.tips_not_net, message, getString(R.string.tips_onClick_refresh));
        // setOnClickListener replaces the previous listener, so repeated failures leave a single
        // retry action rather than several.
        tipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(this.getClass(),view);
                initData();
            }
        });
    }

    private void showEmptyView() {
        loadingView.hide();
        listView.setVisibility(View.GONE);
        tipsView.setVisibility(View.VISIBLE);
        // Passing null as the button text means the empty state offers no retry.
        tipsView.setData(R.drawable.tips_not_search, getString(R.string.no_bookvwesion), null);
    }

    private void showLoadingView() {
        loadingView.showLoading(R.drawable.tips_timu_gif, null);
        tipsView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    private void showSuccessView() {
        loadingView.hide();
        tipsView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyMaterailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The fragment receives the result in its onActivityResult under
     * RequestCode.CODE_MODIFY_VERSION.
     */
    public static void startForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ModifyMaterailActivity.class);
        fragment.startActivityForResult(intent, RequestCode.CODE_MODIFY_VERSION);
    }

    /**
     * Both the back arrow (through exit) and the not-logged-in branch of onCreate end here, so
     * callers learn only that the screen closed and never whether a version was changed.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_info_list;
    }

    @Override
    protected String getStatisticTag() {
        return "ModifyMaterailActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Left empty; loading is started from onCreate instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        listView = findViewById(R.id.listview);
        titleBar.setTitle(R.string.material);
        tipsView = findViewById(R.id.common_tips_view);
        loadingView = findViewById(R.id.gifTipsView);
        adapter = new SubjectVersionAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in account the screen finishes at once and still returns RESULT_OK
        // through the overridden finish.
        if (!AccountManager.getInstance().hasUserLogined()) {
            finish();
        } else {
            initData();
        }
    }

    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(clickListener);
    }

    /**
     * Holds the current SubjectVersion rows. setItems replaces the reference and turns null into
     * an empty list, so the null check in getCount is a second guard.
     */
    class SubjectVersionAdapter extends BaseAdapter {
        ArrayList<SubjectVersion> items = new ArrayList<>();

        public void setItems(ArrayList items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            SubjectViewHolder holder;
            // A recycled row already carries its SubjectViewHolder in the tag, so findViewById
            // runs only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(ModifyMaterailActivity.this).inflate(R.layout.item_modify_info_list, parent, false);
                holder = new SubjectViewHolder();
                holder.nameText = convertView.findViewById(R.id.textview);
                holder.valueText = convertView.findViewById(R.id.right_textview);
                holder.arrowImage = convertView.findViewById(R.id.arrow_image);
                convertView.setTag(holder);
            } else {
                holder = (SubjectViewHolder) convertView.getTag();
            }
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.nameText.setText(items.get(position).getSubjectName());
            holder.valueText.setVisibility(View.VISIBLE);
            // A subject with a saved version shows "publisher name | book name"; otherwise the row
            // shows fixed placeholder text in a lighter color.
            if (items.get(position).hasSetVersion()) {
                holder.valueText.setText(items.get(position).getPublishVersionName() + " | " + items.get(position).getBookVersionName());
                holder.valueText.setTextColor(Color.parseColor("#5A5A5A"));
            } else {
                holder.valueText.setText("未设置");
                holder.valueText.setTextColor(Color.parseColor("#CCCCCC"));
            }
            // Only the first row gets the extra top padding. The other rows are set to zero
            // explicitly because a recycled view may still carry the padding it had as row 0.
            if (position == 0) {
                convertView.setPadding(convertView.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.modify_info_list_padding_top), convertView.getPaddingRight(), convertView.getPaddingBottom());
            } else {
                convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), convertView.getPaddingBottom());
            }
            // The click listener is rebound on every getView call, so the position it captures
            // always belongs to the row being shown.
            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    // The dialog receives the same SubjectVersion object that this list holds, and
                    // on success it updates that object in place.
                    new ModifyMaterailDialog(ModifyMaterailActivity.this, items.get(position), new ModifyMaterailDialog.ModifyMaterailListener() {
                        @Override
                        public void failed() {

                        }

                        @Override
                        public void success(SubjectVersion value) {
                            XToast.show(ModifyMaterailActivity.this, "修改成功", null, Toast.LENGTH_LONG, 1);
                            // Storing the returned object at the captured position and calling
                            // notifyDataSetChanged redraws the row with the new names.
                            items.set(position, value);
                            notifyDataSetChanged();
                        }
                    }).show();
                }
            });
            return convertView;
        }
    }

    private class SubjectViewHolder {
        TextView nameText;
        TextView valueText;
        ImageView arrowImage;
    }
}
