/*
 * Shows one report's images as a paged, pull-to-refresh list and opens a full-screen preview when
 * an image is tapped. The intent extra "type" picks which of two curriculum API calls feeds the
 * list. onCreate first checks login and then calls loadPage, which builds a page request and
 * subscribes to it. The subscriber's callbacks fill ImageAdapter, switch the screen between its
 * loading, tips and success states, and then markReportRead may notify the server. The list
 * contents are held in ImageAdapter, and the subscriber field holds the single request in flight.
 */
package com.synolor.xinghuoxue.control.curriculum.detail.oo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.imageselector.preview.ImagesPreviewActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.network.bean.request.curriculum.oo.OOImagePageParams;
import com.synolor.common.network.bean.response.curriculum.oodetail.OOImage;
import com.synolor.common.network.bean.response.curriculum.oodetail.OOImageList;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.statistics.GrowingIOSource;
import com.synolor.common.statistics.ServiceStatisticsApi;
import com.synolor.common.statistics.XiaoTrackingSdk;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.pulltorefresh.XListView;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRTextTitle;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OOImageListActivity extends CommonActivity implements XListView.IXListViewListener
 {

    private LImageRTextTitle titleBar;
    private String title = "";
    private CommonTipsView tipsView;
    private GifTipsView gifTipsView;
    private View successLayout;
    private XListView listView;
    private ImageAdapter adapter;

    private String reportId;
    private String type;
    private boolean needSetHasRead;

    /**
     * The most recent page request and its subscription. loadPage cancels the stored subscription
     * before it starts a new one, so an older response cannot overwrite a newer list.
     */
    private Observable observable;
    private BaseSubscriber subscriber;

    /**
     * These two values are compared with the intent's "type" extra. With any other value loadPage
     * shows the empty view and sends no request.
     */
    public final static String JCFX="JCFX";//阶段评估
    public final static String GFFA="GFFA";//个辅方案

    /**
     * Both values are read once, when the activity instance is created, and are only used by
     * trackPageView.
     */
    private String source = GrowingIOSource.INSTANCE.getSOURCE();
    private String subject = GrowingIOSource.INSTANCE.getSUBJECT();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_oo_ktfk_image_list;
    }

    @Override
    protected String getStatisticTag() {
        return "OOImageListActivity";
    }

    /**
     * Only a logged-in user gets a network load. Otherwise the login prompt is shown, and onLogin
     * later starts the same initial load.
     */
    private void initData() {
        if (AccountManager.getInstance().hasUserLogined()) {
            showLoadingView();
            loadPage(3);
            return;
        }
        showLoginView();
    }

    /**
     * A null or unknown type falls through to the second title, the same choice that trackPageView
     * makes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        reportId = getIntent().getStringExtra("reportID");
        needSetHasRead = getIntent().getBooleanExtra("need_set_has_read", false);
        type = getIntent().getStringExtra("type");
        title = TextUtils.equals(type,GFFA)?"个辅方案":"阶段评估";
    }

    @Override
    public void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        titleBar.setTitle(title == null ? "" : title);

        successLayout = findViewById(R.id.success_layout);
        tipsView=findViewById(R.id.common_tips_view);

        gifTipsView = findViewById(R.id.gifTipsView);

        listView = findViewById(R.id.listview);
        adapter = new ImageAdapter(OOImageListActivity.this);
        listView.setAdapter(adapter);

        // Both pull gestures stay off until the first page arrives. The initial-load success
        // branch and showSuccessView turn them back on.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false,false);
    }

    @Override
    public void setViewListeners() {
        listView.setXListViewListener(this);
        titleBar.getLeftImageView().setOnClickListener(clickListener);
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected void onCutOutSafeInsetsGot(int left, int top, int right, int bottom) {
        super.onCutOutSafeInsetsGot(left,top,right,bottom);

        View statusBarView = findViewById(R.id.status_bar);
        // A positive top cutout inset sizes the status-bar spacer. A zero inset falls back to the
        // system status-bar height, so the content never sits under the status bar.
        statusBarView.getLayoutParams().height = top > 0? top : ViewUtil.getStatusBarHeight(this);
        statusBarView.requestLayout();
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * The private initData() touches gifTipsView, tipsView and successLayout, so it has to run
     * after initializeViews has assigned them, which here means after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        trackPageView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pull-to-refresh reloads page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        loadPage(1);
    }

    /**
     * Scrolling to the footer asks for the page after the rows already loaded.
     */
    @Override
    public void onLoadMore() {
        loadPage(2);
    }

    // mode: 3 = initial load, 1 = refresh, anything else = load next page
    private void loadPage(int mode) {
        // Every request asks for 10 images per page. Modes 3 and 1 always ask for page 1.
        OOImagePageParams header;
        if (mode == 3){
            showLoadingView();
            header = new OOImagePageParams(reportId,10, 1);
        } else if (mode == 1) {
            header = new OOImagePageParams(reportId,10, 1);
        } else {
            // The next page number comes from how many rows are loaded. With 20 rows, 20 / 10 = 2,
            // so page 3 is requested.
            int index = adapter.getCount() / 10;
            header = new OOImagePageParams(reportId, 10, index + 1);
        }

        // The endpoint is chosen by type. With an unknown type both list spinners have to stop
        // here, or a pull gesture would stay stuck in its loading state.
        if(GFFA.equals(type)){
            observable = KRetrofit.getInstance().getXiaoHttpService().getCurriculumApi().getOOGFFAImageList(header);
        } else if (JCFX.equals(type)){
            observable = KRetrofit.getInstance().getXiaoHttpService().getCurriculumApi().getOOJCFXImageList(header);
        } else {
            listView.stopRefresh();
            listView.stopLoadMore();
            showEmptyView();
            return;
        }

        // The previous subscription is dropped before the new one replaces the field. The new one
        // is also handed to the base activity's subscriber collection further down.
        KRetrofit.unsubscriber(subscriber);
        subscriber = KRetrofit.subscriber(observable, new BaseSubscriber() {
            // onSuccess calls this method after casting its result. The method stops both spinners
            // first, so every outcome leaves the list idle.
            public void onImageListLoaded(OOImageList imageList) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // An initial load replaces the rows and turns both gestures on. A refresh only
                // replaces the rows. A load-more either appends the rows or, on an empty page,
                // turns the footer off.
                if (mode == 3){
                    adapter.setItems(imageList.getImageList());
                    listView.setPullLoadEnable(true, false);
                    listView.setPullRefreshEnable(true);
                } else if (mode == 1){
                    adapter.setItems(imageList.getImageList());
                } else {
                    if (SystemUtil.isEmpty(imageList.getImageList()))
                        listView.setPullLoadEnable(false, true);
                    else {
                        // getItems returns the adapter's own list, so addAll grows it in place.
                        // Passing it back to setItems then rebuilds the parallel URL list and
                        // redraws.
                        ArrayList<OOImage> tmpImgs = adapter.getItems();
                        tmpImgs.addAll(imageList.getImageList());
                        adapter.setItems(tmpImgs);
                    }
                }

                // The choice is made on the merged total, not the page just received. An empty
                // load-more page therefore still shows the list when earlier rows exist.
                if (adapter.getCount() > 0) {
                    showSuccessView();
                } else {
                    showEmptyView();
                }

                // getCount on the response is treated as the server's total. This check must come
                // after showSuccessView, which turns load-more back on. For example, with a total
                // of 23, the third page leaves 23 rows and the footer is switched off.
                if (imageList.getCount() <= adapter.getCount()){
                    listView.setPullLoadEnable(false, true);
                }

                // This runs after every successful load, including refreshes and load-more. The
                // needSetHasRead check inside markReportRead decides whether anything is sent.
                markReportRead();
            }

            @Override
            public void onFailed(int code, String retMsg, String detailMsg, boolean isServerReq) {
                listView.stopRefresh();
                listView.stopLoadMore();

                // On an initial load, a failure replaces the screen with a retry view. On a
                // refresh it only shows a toast and keeps the current rows. On a load-more it puts
                // the footer into its failed state.
                if (mode == 3)
                    showErrorView(retMsg);
                else if (mode == 1)
                    XToast.show(OOImageListActivity.this, retMsg, null, Toast.LENGTH_SHORT, 1);
                else
                    listView.setLoadMoreFailed();
            }

            @Override
            public void onSuccess(Object result) {
                onImageListLoaded((OOImageList) result);
            }
        });
        addRetrofitSubscriber(subscriber);
    }

    /**
     * Holds the rows together with a URL list that mirrors them index by index, so the preview can
     * open on the tapped position.
     */
    class ImageAdapter extends BaseAdapter {
        private ArrayList<OOImage> items = new ArrayList<>();
        private ArrayList<String> urls = new ArrayList<>();

        private DisplayImageOptions options = new DisplayImageOptions(R.drawable.image_loading,
                R.drawable.image_loading, R.drawable.image_loading);

        /**
         * Never returns null. Callers may therefore mutate the returned list directly, as the
         * load-more branch does.
         */
        public ArrayList<OOImage> getItems() {
            if (items == null)
                items = new ArrayList<>();
            return items;
        }

        public ArrayList<String> getUrls() {
            if (urls == null)
                urls = new ArrayList<>();
            return urls;
        }

        /**
         * A null list becomes empty. A null item still adds an empty string, so indices stay
         * aligned. For example, the items A, null, B give the URLs a, "", b.
         */
        public void setItems(ArrayList<OOImage> items) {
            this.items = items;
            if (items == null)
                this.items = new ArrayList<>();

            if (urls != null)
                urls.clear();
            else
                urls = new ArrayList<>();

            int total = this.items.size();
            for (int i = 0; i < total; i++){
                urls.add(this.items.get(i) == null ? "" : this.items.get(i).getUrl());
            }
            notifyDataSetChanged();
        }

        private LayoutInflater inflater;
        private Activity activity;
        private int imageWidth;

        /**
         * Every image is drawn at this width, which is the screen width minus the dimension
         * oo_image_list_margin_leftright. Heights are scaled from this width in getView.
         */
        public ImageAdapter(Activity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(this.activity);
            imageWidth = ViewUtil.getScreenWidth(this.activity) -
                    this.activity.getResources().getDimensionPixelOffset(R.dimen.oo_image_list_margin_leftright);
        }

        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        public Object getItem(int position) {
            if (items != null) {
                return items.get(position);
            }
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the view-holder pattern. A recycled row reuses the child views found when it was
         * first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_oo_ktfk_image_list, null);

                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.img);

                holder.topDivider = convertView.findViewById(R.id.top_divider);
                holder.loadFailedTopDivider = convertView.findViewById(R.id.load_failed_top_divider);
                holder.loadingTopDivider = convertView.findViewById(R.id.loading_top_divider);

                holder.loadingLayout = convertView.findViewById(R.id.loading_layout);
                holder.loadFailedLayout = convertView.findViewById(R.id.load_failed_layout);
                holder.loadSuccessLayout = convertView.findViewById(R.id.load_success_layout);

                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Only the first row shows its dividers. The else branch is needed because a recycled
            // row may have been row 0 before.
            if (position == 0){
                holder.topDivider.setVisibility(View.VISIBLE);
                holder.loadingTopDivider.setVisibility(View.VISIBLE);
                holder.loadFailedTopDivider.setVisibility(View.VISIBLE);
            }
            else {
                holder.topDivider.setVisibility(View.GONE);
                holder.loadingTopDivider.setVisibility(View.GONE);
                holder.loadFailedTopDivider.setVisibility(View.GONE);
            }

            // A recycled row is cleared and reset to its loading state before the new load starts,
            // so an old image or failure overlay does not flash on it.
            GlideLoader.get(activity).clearView(holder.image);
            holder.loadFailedLayout.setVisibility(View.GONE);
            holder.loadingLayout.setVisibility(View.VISIBLE);

            OOImage image = items.get(position);
            String url = image == null ? "" : image.getUrl();
            // 0.75 is used when either dimension is missing. Otherwise the ratio is height /
            // width. For example, a 1000×2000 image gives 2.0, so with an imageWidth of 1000 px
            // the view is 2000 px tall.
            double imgRskRatio = 0.75;
            if (image != null && image.getWidth() != 0 && image.getHeight() != 0)
                imgRskRatio = image.getHeight() * 1.0 / image.getWidth();

            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.height = (int) (imageWidth * imgRskRatio);
            lp.width = imageWidth;
            holder.image.setLayoutParams(lp);

            final ViewHolder finalHolder = holder;
            // The loading overlay is hidden when the load completes. On failure the failed overlay
            // is shown instead.
            GlideLoader.get(activity).displayImage(url, holder.image, options, new ImageLoadListener() {
                @Override
                public boolean onComplete(Drawable resource, String model) {
                    finalHolder.loadingLayout.setVisibility(View.GONE);
                    finalHolder.loadFailedLayout.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onException(Exception e, String model) {
                    finalHolder.loadingLayout.setVisibility(View.GONE);
                    finalHolder.loadFailedLayout.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // Tapping the image or its failure overlay opens the preview with the whole URL list
            // at this row's index.
            holder.image.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(getClass(), v);
                    ImagesPreviewActivity.start(activity, getUrls(), position, false, true, false);
                }
            });
            holder.loadFailedLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(getClass(), v);
                    ImagesPreviewActivity.start(activity, getUrls(), position, false, true, false);
                }
            });
            return convertView;
        }

        class ViewHolder{
            ImageView image;
            View loadingTopDivider;
            View loadFailedTopDivider;
            View topDivider;

            LinearLayout loadingLayout;
            LinearLayout loadFailedLayout;
            LinearLayout loadSuccessLayout;
        }
    }

    /**
     * A login restarts the screen as a first load, replacing any rows shown before.
     */
    @Override
    protected void onLogin() {
        super.onLogin();
        showLoadingView();
        loadPage(3);
    }

    /**
     * A logout only covers the list with the login prompt. The adapter keeps its rows.
     */
    @Override
    protected void onLogout() {
        super.onLogout();
        showLoginView();
    }

    /**
     * The loading animation hides both the tips view and the list.
     */
    private void showLoadingView(){
        gifTipsView.showLoading(R.drawable.tips_timu_gif,"");
        tipsView.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
    }

    /**
     * The retry button repeats the initial load, including its full-screen loading state.
     */
    private void showErrorView(String errorMessage){
        gifTipsView.hide();
        tipsView.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        tipsView.setData(R.drawable.tips_not_net,errorMessage,getString(R.string.tips_onClick_refresh));
        tipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                showLoadingView();
                loadPage(3);
            }
        });
    }

    /**
     * The empty message depends on type. An unknown type gets the generic text.
     */
    private void showEmptyView(){
        gifTipsView.hide();
        tipsView.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        if(GFFA.equals(type)){
            tipsView.setData(R.drawable.tips_not_search, "咦~老师未上传个辅方案!", null);
        }else if (JCFX.equals(type)){
            tipsView.setData(R.drawable.tips_not_search, "咦~老师未上传阶段评估!", null);
        }else{
            tipsView.setData(R.drawable.tips_not_search, "咦~老师未上传!", null);
        }
    }

    /**
     * The button only opens the login screen. The reload happens later in onLogin.
     */
    private void showLoginView(){
        gifTipsView.hide();
        tipsView.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        tipsView.setData(R.drawable.tips_not_login_not_task,
                getString(R.string.curriculum_no_login),
                getString(R.string.not_login_button_tips));
        tipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                LoginActivity.start(OOImageListActivity.this, "学习");
            }
        });
    }

    /**
     * Both pull gestures are re-enabled every time the list becomes visible. This is why the
     * loaded-everything check in loadPage runs after this method.
     */
    private void showSuccessView(){
        gifTipsView.hide();
        tipsView.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true, false);
    }

    /**
     * Only the title bar's back image is matched here, and tapping it closes the screen.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if (v == titleBar.getLeftImageView()) {
                finish();
            }
        }
    };

    /**
     * The extras are written under the keys that initData reads. After launch, a "report"
     * statistics event is logged, and report_type is only added for the two known types.
     */
    public static void start(Context context, String reportId, String title, String type, boolean needSetHasRead) {
        Intent intent = new Intent(context, OOImageListActivity .class);
        intent.putExtra("reportID", reportId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("need_set_has_read", needSetHasRead);
        context.startActivity(intent);

        Map<String, String> map = new HashMap<>();
        map.put("report_id", reportId);
        if(OOImageListActivity. GFFA.equals(type)){
            map.put("report_type", "xhOneOnOneGFFA");
        }else if(OOImageListActivity. JCFX.equals(type)){
            map.put("report_type", "xhOneOnOneJCFX");
        }
        ServiceStatisticsApi.getInstance().onEvent("report", map);
    }

    /**
     * This only runs when the caller asked for it. GFFA reports are marked with one notice type
     * and every other type with the second. The local observable leaves the field used by loadPage
     * untouched.
     */
    private void markReportRead(){
        if (needSetHasRead){
            Observable observable = KRetrofit.getInstance().getNewXiaoHttpsService().getReportApi()
                    .setMsgReaded("xhOneOnOne", GFFA.equals(type)? "NoticeCSFX" : "NoticeFDFA",
                            reportId, null);
            // The generic callbacks cast and forward to the typed ones. On success, a
            // ReportReadEvent is posted on RxBus so other listeners can react. A failure is
            // ignored.
            addRetrofitSubscriber(KRetrofit.subscriberNew(observable, new BaseNewSubscriber() {
                public void onNewSuccess(Boolean result) {
                    RxBus.getInstance().post(new RxEvents.ReportReadEvent("xhOneOnOne"));
                }

                public void onNewFailed(int retCode, String message, Boolean mode, boolean isServerReq) {}

                @Override
                public void onNewSuccess(Object result) {
                    onNewSuccess((Boolean) result);
                }

                @Override
                public void onNewFailed(int retCode, String message, Object mode, boolean isServerReq) {
                    onNewFailed(retCode, message, (Boolean) mode, isServerReq);
                }
            }));
        }
    }

    /**
     * The page name uses the same rule as the title, comparing against the literal "GFFA". It is
     * sent with the source and subject captured when the activity was created.
     */
    private void trackPageView() {
        Map<String, String> props = new HashMap<>();
        String pageName = TextUtils.equals(type, "GFFA") ? "个辅方案" : "阶段评估";
        props.put("ReportName", pageName);
        props.put("Report_view_SourcePage", source);
        props.put("CourseBussiness", "星火1对1");
        props.put("CourseSubject", subject);
        XiaoTrackingSdk.INSTANCE.track("Report_view", props);
    }

}
