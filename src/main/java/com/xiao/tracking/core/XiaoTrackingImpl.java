/*
 * Collects automatic and manual analytics events in an Android app and passes them to a tracking
 * model for storage and upload. The constructor stores the application and config in static fields
 * and registers activity lifecycle callbacks. Those callbacks register fragment lifecycle
 * callbacks on each AppCompatActivity, which in turn put a layout listener on each fragment view.
 * Activity and fragment visibility is kept in two SparseArrays keyed by hashCode, and each change
 * in visibility produces a page-view, page-duration or app-duration event. Every event, automatic
 * or from the public track methods, goes through the three-argument track, which only logs an
 * error until initialisation has succeeded.
 */
package com.xiao.tracking.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xiao.tracking.Config;
import com.xiao.tracking.Constants;
import com.xiao.tracking.core.entity.param.AppDurationParam;
import com.xiao.tracking.core.entity.param.IntervalParams;
import com.xiao.tracking.core.entity.param.PageDurationParam;
import com.xiao.tracking.core.entity.param.SdkViewParam;
import com.xiao.tracking.core.entity.param.TrackParam;
import com.xiao.tracking.core.entity.param.UserParam;
import com.xiao.tracking.core.entity.view.ActivityStateEntity;
import com.xiao.tracking.core.entity.view.FragmentStateEntity;
import com.xiao.tracking.core.entity.view.PageStateEntity;
import com.xiao.tracking.core.model.ITrackingModel;
import com.xiao.tracking.core.model.TrackingModel;
import com.xiao.tracking.database.entity.EventEntity;
import com.xiao.tracking.util.AppUtil;
import com.xiao.tracking.util.DeviceUtil;
import com.xiao.tracking.util.LogUtil;
import com.xiao.tracking.util.NetworkUtil;
import com.xiao.tracking.util.PermissionUtil;
import com.xiao.tracking.util.ViewUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * SDK 实现类
 */
public class XiaoTrackingImpl implements IXiaoTracking {
    /**
     * Device and session parameters, created in initIntervalParams; it stays null if initSdk
     * returns early, which is why getDeviceId checks it for null.
     */
    public static IntervalParams sIntervalParams;
    private ITrackingModel trackingModel;
    /**
     * Static and overwritten by each constructor call, so the helpers and the track method all
     * read the most recently constructed instance's application and config.
     */
    public static Application sApplication;
    public static Config sConfig;
    private UserParam userParam;
    /**
     * Set only from initIntervalParams' result at the end of initSdk; while false, track logs an
     * error instead of recording anything.
     */
    private boolean sdkInitialized;
    /**
     * Maps each AppCompatActivity to the fragment callbacks registered for it, so
     * onActivityDestroyed can unregister the same object; the weak keys do not hold the activity
     * strongly.
     */
    private WeakHashMap mActivityFragmentCallbacks;
    /**
     * Full class name of the most recently created activity; while empty, the next
     * onActivityCreated treats the creation as the app start.
     */
    private String mCurrentActivityName = "";
    /**
     * Name of the last fragment that became visible, used as the from-page of the next fragment to
     * become visible; cleared whenever a new activity is created.
     */
    private String mCurrentFragmentName = "";
    private ArrayList<String> mActivityBlackList;
    private ArrayList<String> mFragmentBlackList;
    /**
     * Keyed by activity.hashCode(); filled in onActivityStarted and removed in
     * onActivityDestroyed.
     */
    private SparseArray<ActivityStateEntity> mActivityStates;
    /**
     * Keyed by fragment.hashCode(); filled when a fragment view is created and removed when it is
     * destroyed.
     */
    private SparseArray<FragmentStateEntity> mFragmentStates;
    /**
     * Extra page properties keyed by full class name or by a caller-chosen page name; read when
     * each automatic page event is built, so properties added later apply only to later events.
     */
    public static HashMap<String, JSONObject> sPageNameMap = new HashMap<>();

    // 后台到前台的时间
    private long mForegroundStartTime;
    // 处于启动状态的页面数量
    private int activityTimes;
    // 程序打开的时间
    private long appStartTime;

    /**
     * The collections are created before initSdk because the lifecycle callbacks registered there
     * read and write them.
     */
    public XiaoTrackingImpl(Application application, Config config) {
        sConfig = config;
        sApplication = application;
        trackingModel = new TrackingModel(sApplication);
        mActivityFragmentCallbacks = new WeakHashMap();
        mActivityBlackList = new ArrayList<>();
        mFragmentBlackList = new ArrayList();
        mActivityStates = new SparseArray<>();
        mFragmentStates = new SparseArray<>();
        initSdk();

    }

    /**
     * SDK初始化方法
     */
    private void initSdk() {
        // Any exception here is caught and logged, leaving sdkInitialized false, so later track
        // calls only log an error.
        try {
            LogUtil.IS_LOG = sConfig.isDebug();
            PermissionUtil.init(sApplication);
            // Without the permission the method returns before any callbacks are registered or
            // parameters set, so no automatic tracking happens and sdkInitialized stays false.
            if (!PermissionUtil.hasInternetPermission()) {
                LogUtil.logError("App没有网络权限, 请添加 INTERNET 和 ACCESS_NETWORK_STATE 权限");
                return;
            }
            sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // The name is assigned just below, so only the first activity creation stamps
                    // appStartTime, which later feeds the session uuid and the app-duration start
                    // time.
                    if (mCurrentActivityName.isEmpty()) {
                        appStartTime = System.currentTimeMillis();
                    }
                    String activityName = AppUtil.getActivityFullClassName(activity);
                    if (!mActivityBlackList.contains(activityName)) {
                        // The page view is sent before mCurrentActivityName is overwritten, so the
                        // previous activity's name becomes this page's from-page.
                        trackPageView(activityName, mCurrentActivityName);
                    }
                    mCurrentActivityName = activityName;
                    mCurrentFragmentName = "";
                    if (activity instanceof AppCompatActivity) {

                        // Created once per activity; the true flag passed at registration makes it
                        // also receive events for nested child fragments.
                        FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {

                            @Override
                            public void onFragmentViewCreated(FragmentManager fm, @NonNull Fragment fragment, @NonNull View v, @Nullable Bundle savedInstanceState) {
                                super.onFragmentViewCreated(fm, fragment, v, savedInstanceState);
                                // A listener is installed only when the fragment has a view tree,
                                // and its state entry starts hidden with no start time, so the
                                // first layout that finds it visible counts as a transition.
                                if (fragment.getView() != null && fragment.getView().getViewTreeObserver() != null) {
                                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> updateFragmentVisibility(fragment, activity);
                                    mFragmentStates.put(fragment.hashCode(), new FragmentStateEntity(AppUtil.getFragmentFullClassName(fragment), "", 0, false, listener));
                                    fragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                }

                            }

                            // Runs on every global layout of the fragment's view. A fragment
                            // counts as visible only when its activity state is visible, its own
                            // view is visible, and its parent fragment (when tracked) is visible.
                            // Nothing is done until the activity has a state entry from
                            // onActivityStarted, and events fire only when the computed visibility
                            // differs from the stored one, so repeated layouts do not duplicate
                            // events.
                            private void updateFragmentVisibility(Fragment fragment, Activity activity) {
                                String fragmentFullName = AppUtil.getFragmentFullClassName(fragment);
                                FragmentStateEntity fragmentState = mFragmentStates.get(fragment.hashCode());
                                ActivityStateEntity activityState = mActivityStates.get(activity.hashCode());
                                if (activityState != null) {
                                    boolean currentVisibility = activityState.isVisible() && ViewUtil.isVisible(fragment.getView());
                                    if (fragment.getParentFragment() != null) {
                                        // A parent with no state entry does not hide the child;
                                        // only a tracked, hidden parent does.
                                        FragmentStateEntity parentState = mFragmentStates.get(fragment.getParentFragment().hashCode());
                                        if (parentState != null) {
                                            currentVisibility = currentVisibility && parentState.isVisible();
                                        }
                                    }

                                    if (fragmentState != null) {
                                        boolean visibilityChanged = fragmentState.isVisible() != currentVisibility;
                                        if (visibilityChanged) {
                                            fragmentState.setVisible(currentVisibility);
                                            LogUtil.logDebug(fragment.getClass().getName() + (currentVisibility ? "显示" : "隐藏"));
                                            if (currentVisibility) {
                                                fragmentState.setmStartTime(System.currentTimeMillis());
                                                // The from-page is captured before
                                                // mCurrentFragmentName is replaced with this
                                                // fragment's name.
                                                fragmentState.setmFromPageName(mCurrentFragmentName);
                                                if (!mFragmentBlackList.contains(fragmentState.getmPageName())) {
                                                    trackPageView(fragmentState.getmPageName(), fragmentState.getmFromPageName());
                                                }
                                                mCurrentFragmentName = fragmentFullName;
                                                activityState.setmCurrentFragmentHasCode(fragment.hashCode());
                                            } else {
                                                // A zero start time means no visible period is open;
                                                // resetting it after reporting means one visible
                                                // period yields at most one duration event.
                                                if (fragmentState.getmStartTime() > 0) {
                                                    // Duration in milliseconds from becoming visible to
                                                    // being hidden, e.g. shown at 10000 and hidden at
                                                    // 13500 gives 3500.
                                                    long times = System.currentTimeMillis() - fragmentState.getmStartTime();
                                                    if (!mFragmentBlackList.contains(fragmentState.getmPageName())) {
                                                        trackPageDuration(fragmentState.getmPageName(), fragmentState.getmFromPageName(), times);
                                                    }
                                                    fragmentState.setmStartTime(0L);
                                                }
                                                // The activity forgets its current fragment only if
                                                // it still points at this fragment, so a sibling
                                                // that became current later is kept.
                                                if (activityState.getmCurrentFragmentHasCode() == fragment.hashCode()) {
                                                    activityState.setmCurrentFragmentHasCode(-1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFragmentViewDestroyed(FragmentManager fm, @NonNull Fragment fragment) {
                                super.onFragmentViewDestroyed(fm, fragment);
                                LogUtil.logDebug(fragment.getClass().getName() + "销毁");
                                // The state entry, the view and its observer must all exist before
                                // the listener can be detached.
                                if (mFragmentStates.get(fragment.hashCode()) != null && fragment.getView() != null && fragment.getView().getViewTreeObserver() != null) {
                                    if (mFragmentStates.get(fragment.hashCode()).getmViewGlobalLayoutListener() == null) {
                                        return;
                                    }
                                    // The same listener object stored in the state is removed,
                                    // then the state entry is dropped so a recreated view starts
                                    // with a new entry.
                                    fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(mFragmentStates.get(fragment.hashCode()).getmViewGlobalLayoutListener());
                                    mFragmentStates.remove(fragment.hashCode());
                                }
                            }
                        };
                        // Kept so the callbacks can be unregistered from this activity's fragment
                        // manager when it is destroyed.
                        mActivityFragmentCallbacks.put(activity, fragmentCallbacks);
                        ((AppCompatActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    //应用程序是否处于前台
                    if (activityTimes == 0) {
                        // activityTimes counts started but not yet stopped activities; the step
                        // from 0 to 1 marks entry into the foreground and stamps its start.
                        mForegroundStartTime = System.currentTimeMillis();
                    }
                    // E.g. A starts (0 to 1, stamped), B starts (2), A stops (1), B stops (0):
                    // only B's stop reports app duration.
                    activityTimes++;
                    //判断是否是第一次创建或者路由到当前页面最新时间
                    ActivityStateEntity activityStateEntity = mActivityStates.get(activity.hashCode());
                    if (activityStateEntity == null) {
                        // The first start of an activity creates its state as visible; later
                        // starts only refresh the start time, so each stop measures from the
                        // latest start.
                        activityStateEntity = new ActivityStateEntity(AppUtil.getActivityFullClassName(activity), mCurrentActivityName, System.currentTimeMillis(), true);
                        mActivityStates.put(activity.hashCode(), activityStateEntity);
                    } else {
                        activityStateEntity.setmStartTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    PageStateEntity pageState = mActivityStates.get(activity.hashCode());
                    if (pageState != null) {
                        // Fragment listeners read this flag, so fragments count as visible only
                        // while their activity is resumed.
                        pageState.setVisible(true);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    PageStateEntity pageState = mActivityStates.get(activity.hashCode());
                    if (pageState != null) {
                        pageState.setVisible(false);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Decremented before the state lookup, so the foreground count changes even
                    // for an activity with no state entry.
                    activityTimes--;
                    PageStateEntity activityState = mActivityStates.get(activity.hashCode());
                    if (activityState != null) {
                        // Time since the latest onActivityStarted, e.g. started at 1000 and
                        // stopped at 4000 gives 3000 ms.
                        long times = System.currentTimeMillis() - activityState.getmStartTime();
                        if (!mActivityBlackList.contains(activityState.getmPageName())) {
                            trackPageDuration(activityState.getmPageName(), activityState.getmFromPageName(), times);
                        }
                        activityState.setVisible(false);
                        // 程序处于后台，上报应用停留时长
                        if (activityTimes == 0) {
                            long times2 = System.currentTimeMillis() - mForegroundStartTime;
                            // 上传后台统计App使用时长
                            trackAppDuration(times2);
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Dropping the state here means a recreated activity instance gets a new entry
                    // on its next start.
                    mActivityStates.remove(activity.hashCode());
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager.FragmentLifecycleCallbacks callbacks = (FragmentManager.FragmentLifecycleCallbacks) mActivityFragmentCallbacks.remove(activity);
                        if (callbacks != null) {
                            ((AppCompatActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
                        }
                    }
                }
            });
            // Runs only after the callbacks are registered; its result is what allows track to
            // record events.
            sdkInitialized = initIntervalParams();
            // This installs an application-wide RxJava error handler that just logs the message.
            RxJavaPlugins.setErrorHandler(error -> handleRxError(error));
            LogUtil.logDebug("初始化成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("初始化失败:" + e.getMessage());
        }
    }

    /**
     * 记录应用程序的使用时长(进入前台到后台的时间)
     *
     * @param foregroundStartTime 前台停留时长
     */
    private void trackAppDuration(long foregroundStartTime) {
        // The argument is the elapsed foreground time in milliseconds, stored as the duration; the
        // constructor receives appStartTime, which track copies into the event's start time.
        if (!sConfig.isStopAutoTrack()) {
            PageDurationParam pageDurationParam = new AppDurationParam(appStartTime);
            pageDurationParam.setDuration(foregroundStartTime);
            // Automatic events use the type "noTracking" and are never sent immediately.
            track("noTracking", pageDurationParam, false);
        }
    }

    /**
     * 跟踪并记录页面浏览事件
     *
     * @param pageName     要跟踪的页面名称
     * @param fromPageName 从哪个页面跳转到当前页面完整名称
     */
    private void trackPageView(String pageName, String fromPageName) {
        if (!sConfig.isStopAutoTrack()) {
            // The page and from-page values are full class names for automatic events, and page
            // properties come from sPageNameMap when one is registered under the page name.
            SdkViewParam sdkViewParam = new SdkViewParam();
            sdkViewParam.setPage_from_id(fromPageName);
            sdkViewParam.setPage_id(pageName);
            if (sPageNameMap.containsKey(pageName)) {
                sdkViewParam.setPageProperty(sPageNameMap.get(pageName));
            }
            track("noTracking", sdkViewParam, false);
        }
    }

    /**
     * 记录页面停留时长
     *
     * @param pageName     当前页面的名称
     * @param fromPageName 从哪个页面跳转到当前页面完整名称
     * @param times        当前页面停留时长
     */
    private void trackPageDuration(String pageName, String fromPageName, long times) {
        // Skipped entirely when the config stops automatic tracking, as are page views and app
        // duration.
        if (!sConfig.isStopAutoTrack()) {
            PageDurationParam pageDurationParam = new PageDurationParam();
            pageDurationParam.setPage_from_id(fromPageName);
            pageDurationParam.setPage_id(pageName);
            pageDurationParam.setDuration(times);
            if (sPageNameMap.containsKey(pageName)) {
                pageDurationParam.setPageProperty(sPageNameMap.get(pageName));
            }
            track("noTracking", pageDurationParam, false);
        }
    }


    /**
     * RxJava处理异常的方法
     */
    private static void handleRxError(Throwable error) {
        //统一的错误处理
        LogUtil.logError(null, error.getMessage());
    }

    /**
     * 初始化间隔参数(设备信息等)
     */
    private boolean initIntervalParams() {
        // A new IntervalParams replaces any previous one; its init result decides whether tracking
        // is enabled.
        sIntervalParams = new IntervalParams();
        return sIntervalParams.init(sApplication, sConfig.getChannel_source());
    }

    /**
     * 添加全局自定义参数
     */
    @Override
    public void addGlobalCustomParams(@NonNull JSONObject params) {
        // Custom params are added to the shared config and copied as a string into every later
        // event.
        if (sConfig != null) {
            sConfig.appendCustom_params(params);
        }
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addActivityBlackList(Activity activity) {
        mActivityBlackList.add(AppUtil.getActivityFullClassName(activity));
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addActivityBlackListWithFullName(@NonNull String fullClassNames) {
        mActivityBlackList.add(fullClassNames);
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addActivityBlackListWithFullName(@NonNull ArrayList<String> fullClassNames) {
        // Added only when the list is non-empty and its first element is non-null; an empty list
        // or a null first entry adds nothing.
        if (fullClassNames.size() > 0 && fullClassNames.get(0) instanceof String) {
            mActivityBlackList.addAll(fullClassNames);
        }
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addActivityBlackList(@NonNull ArrayList<Activity> activitys) {
        // Entries that are null fail the instanceof check and are skipped; each other activity is
        // added by its full class name.
        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i) instanceof Activity) {
                addActivityBlackList(activitys.get(i));
            }
        }
    }

    /**
     * 添加Fragment作为黑名单
     **/

    @Override
    public void addFragmentBlackList(Fragment fragment) {
        mFragmentBlackList.add(AppUtil.getFragmentFullClassName(fragment));
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addFragmentBlackListWithFullName(@NonNull String fullClassNames) {
        mFragmentBlackList.add(fullClassNames);
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addFragmentBlackListWithFullName(@NonNull ArrayList<String> fullClassNames) {
        // Same rule as for activities: nothing is added when the list is empty or starts with
        // null.
        if (fullClassNames.size() > 0 && fullClassNames.get(0) instanceof String) {
            mFragmentBlackList.addAll(fullClassNames);
        }
    }

    /**
     * 添加页面黑名单使用完整类名
     */
    @Override
    public void addFragmentBlackList(@NonNull ArrayList<Fragment> fragments) {
        // Null entries are skipped; each fragment is blacklisted by its full class name, which
        // updateFragmentVisibility compares against its stored page name.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof Fragment) {
                addFragmentBlackList(fragments.get(i));
            }
        }
    }

    /**
     * 添加页面路径与自定义参数的键值对
     **/
    @Override
    public void addPageProperty(@NonNull Activity activity, @NonNull JSONObject jsonObject) {
        // A later call for the same class replaces the earlier JSON object.
        sPageNameMap.put(AppUtil.getActivityFullClassName(activity), jsonObject);
    }

    /**
     * 添加页面路径与自定义参数的键值对
     **/
    @Override
    public void addPageProperty(@NonNull Fragment fragment, @NonNull JSONObject jsonObject) {
        sPageNameMap.put(AppUtil.getFragmentFullClassName(fragment), jsonObject);
    }

    /**
     * 添加页面路径与自定义参数的键值对
     **/
    @Override
    public void addPageProperty(@NonNull String pageName, @NonNull JSONObject jsonObject) {
        // The key must match the page name used by the automatic events, which is a full class
        // name, for the property to be attached.
        sPageNameMap.put(pageName, jsonObject);
    }

    /**
     * 获取当前设备ID
     */
    @Override
    public String getDeviceId() {
        // Returns an empty string when initialisation stopped before the parameters were created;
        // otherwise the id may still be empty until the first track call fills it.
        if (sIntervalParams == null) {
            return "";
        }
        return sIntervalParams.getDevice_id();
    }

    /**
     * 上报埋点
     * @param iTrackParam 要跟踪的参数
     */
    @Override
    public void track(TrackParam iTrackParam) {
        // Manual events use the type "tracking" and are queued rather than sent at once.
        track("tracking", iTrackParam, false);
    }

    /**
     * 立即上报埋点
     * @param iTrackParam 要跟踪的参数
     */
    @Override
    public void trackNow(TrackParam iTrackParam) {
        // The true flag asks the tracking model to send the event immediately.
        track("tracking", iTrackParam, true);
    }

    /**
     * 上报埋点
     *
     * @param trackType      埋点类型
     * @param iTrackParam       埋点上报内容
     * @param trackImmediate 是否立即上传埋点
     */
    public void track(@Constants.TrackingType String trackType, TrackParam iTrackParam, boolean trackImmediate) {
        if (sdkInitialized) {
            EventEntity eventEntity = new EventEntity();
            // 客户端发送时间
            eventEntity.setCts(System.currentTimeMillis());
            eventEntity.setEvent(iTrackParam.getEvent());
            eventEntity.setTracking_type(trackType);
            // AppDurationParam is tested first because it is itself a PageDurationParam; only this
            // branch copies the start time, and it does not copy page properties.
            if (iTrackParam instanceof AppDurationParam) {
                eventEntity.setStart_time(((AppDurationParam) iTrackParam).getStart_time());
                eventEntity.setDuration(((PageDurationParam) iTrackParam).getDuration());
                eventEntity.setPage_id(((SdkViewParam) iTrackParam).getPage_id());
                eventEntity.setPage_from_id(((SdkViewParam) iTrackParam).getPage_from_id());
            } else if (iTrackParam instanceof PageDurationParam) {
                eventEntity.setDuration(((PageDurationParam) iTrackParam).getDuration());
                eventEntity.setPage_id(((SdkViewParam) iTrackParam).getPage_id());
                eventEntity.setPage_from_id(((SdkViewParam) iTrackParam).getPage_from_id());
                if (((PageDurationParam) iTrackParam).getPageProperty() != null) {
                    eventEntity.setPage_property(((PageDurationParam) iTrackParam).getPageProperty().toString());
                }
            } else if (iTrackParam instanceof SdkViewParam) {
                eventEntity.setPage_id(((SdkViewParam) iTrackParam).getPage_id());
                eventEntity.setPage_from_id(((SdkViewParam) iTrackParam).getPage_from_id());
                if (((SdkViewParam) iTrackParam).getPageProperty() != null) {
                    eventEntity.setPage_property(((SdkViewParam) iTrackParam).getPageProperty().toString());
                }
            }
            eventEntity.setIp(NetworkUtil.getIpAddress(sApplication));
            eventEntity.setNet_type(NetworkUtil.getSDKNetworkType(sApplication));
            // A param env of -1 falls back to the config env, e.g. param -1 with config 2 gives 2,
            // while param 1 gives 1.
            eventEntity.setEnv(iTrackParam.getEnv() != -1 ? iTrackParam.getEnv() : sConfig.getEnv());
            eventEntity.setModule(sConfig.getModule());
            eventEntity.setProject_code(sConfig.getProject_code());
            eventEntity.setPage_code(iTrackParam.getPage_code());
            // 通用备用字段
            if (sConfig.getCustom_params() != null) {
                eventEntity.setConfig_custom_params(sConfig.getCustom_params().toString());
            }
            // User fields are copied only after updateUser; a gender of 0, an age of -1 or a null
            // account is skipped and the event keeps its own default.
            if (userParam != null) {
                eventEntity.setUser_id(userParam.getUser_id());
                eventEntity.setPhone(userParam.getPhone());
                if (userParam.getAccount() != null) {
                    eventEntity.setAccount(userParam.getAccount());
                }
                if (userParam.getGender() != 0) {
                    eventEntity.setGender(userParam.getGender());
                }
                if (userParam.getAge() != -1) {
                    eventEntity.setAge(userParam.getAge());
                }
                // 通用备用字段
                if (userParam.getCustom_params() != null) {
                    eventEntity.setUser_custom_params(userParam.getCustom_params().toString());
                }
            }
            eventEntity.setCity_code(iTrackParam.getCity_code());
            eventEntity.setLocation(iTrackParam.getLocation());
            eventEntity.setCoordinate(iTrackParam.getCoordinate());
            eventEntity.setLog_version(iTrackParam.getLog_version());
            // 通用备用字段
            if (iTrackParam.getCustom_params() != null) {
                eventEntity.setCustom_params(iTrackParam.getCustom_params().toString());
            }
            LogUtil.logDebug("开始埋点");
            // 设备ID
            if (TextUtils.isEmpty(sIntervalParams.getDevice_id())) {
                sIntervalParams.setDevice_id(DeviceUtil.getDeviceId(sApplication));
            }
            // 会话标识：设备ID + 程序打开的时间
            if (TextUtils.isEmpty(sIntervalParams.getUuid())) {
                // The session id is the device id followed by appStartTime, e.g. "abc" and 5000
                // give "abc5000"; once set it is reused for later events.
                sIntervalParams.setUuid(sIntervalParams.getDevice_id() + appStartTime);
            }
            eventEntity.setUuid(sIntervalParams.getUuid());
            trackingModel.addTracking(eventEntity, trackImmediate);
        } else {
            LogUtil.logError("埋点失败:SDK没有初始化");
        }
    }

    /**
     * 更新环境参数
     */
    @Override
    public void updateEnvirment(int env) {
        // The new env applies to later events whose param env is -1.
        if (sConfig != null) {
            sConfig.setEnv(env);
        }
    }

    /**
     * 更新用户信息
     */
    @Override
    public void updateUser(UserParam user) {
        // Replacing or passing null takes effect on the next event built; earlier events keep the
        // user fields they were built with.
        this.userParam = user;
    }
}
