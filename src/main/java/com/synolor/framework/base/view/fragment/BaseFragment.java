/*
 * Fragment base that runs a fixed setup order, tracks whether the fragment is showing to the user,
 * and requests runtime permissions with a callback. onCreate calls initData then initConfig,
 * onActivityCreated calls initializeViews then setViewListeners, and onCreateView inflates
 * getRootViewResId. Showing is kept in mIsShowing and driven by setUserVisibleHint, by
 * onHiddenChanged in FRAGMENT_MANAGER mode and by onResume and onPause, with onShow and onHide
 * fired only when that flag flips. getPermissions and onRequestPermissionsResult share the pending
 * list, request code and listener fields.
 */
package com.synolor.framework.base.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synolor.framework.util.LogUtil;
import com.synolor.framework.util.XPermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 基类
 */

public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /**
     * Set true in onCreateView and false in onDestroyView.
     */
    protected boolean mIsViewCreated;
    public Context mContext;
    /**
     * Last known visibility: -1 unknown, 0 hidden, 1 visible. Outside resume-only mode, onResume
     * shows the fragment only when this is 1.
     */
    private int visibleFlag = -1;
    protected boolean mIsResume = false;
    /**
     * Guards onShow and onHide so each fires once per change, whichever callback triggers it.
     */
    protected boolean mIsShowing = false;
    /**
     * Set by initConfig from getFragmentVisibleType; it is 0 until onCreate runs.
     */
    protected int mFragmentVisibleType;
    protected static final int FRAGMENT_MANAGER = 10;
    /**
     * Has no special case in this class, so it behaves like FRAGMENT_MANAGER but without
     * onHiddenChanged handling and without the initial visibleFlag of 1.
     */
    protected static final int VIEWPAGER_USER_VISIBLE_HINT = 11;
    /**
     * In this mode onResume and onPause show and hide the fragment whatever visibleFlag holds.
     */
    protected static final int VIEWPAGER_RESUME_ONLY_CURRENT_FRAGMENT = 12;
    /**
     * Permissions of the outstanding request; denied ones are removed when the results arrive,
     * which leaves the granted set.
     */
    private List pendingPermissions;
    private int permissionRequestCode;
    private PermissionResultListener permissionListener;

    public void getPermissions(@NonNull List<String> permissions, int requestCode,
                               PermissionResultListener listener) {
        List deniedPermissions = new ArrayList();
        List grantedPermissions = new ArrayList();
        // Sorts the requested permissions by their current grant state; below, only whether any
        // are denied is used.
        for (String permission : permissions) {
            if (XPermissionUtil.hasPermission(getContext(), permission)) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            // When all are already granted, the listener is called at once with the caller's list
            // and no system request is made.
            listener.onSuccess(permissions);
        } else {
            // This stores a copy of the caller's list; denied entries are later removed from
            // that copy.
            pendingPermissions = new ArrayList(permissions);
            permissionRequestCode = requestCode;
            permissionListener = listener;
            String[] arr = new String[permissions.size()];
            // The full list is requested, granted ones included, so the result covers every
            // permission; the stored request code is used to match the result.
            requestPermissions(permissions.toArray(arr), requestCode);
        }
    }

    public interface PermissionResultListener {

        void onSuccess(List<String> permissions);

        void onFailed(List<String> allPermissions, List<String> deniedPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive after the fragment is detached or its activity is finishing are
        // dropped, and the listener is not called.
        if (!isAlive()) {
            return;
        }
        // Only the latest request code is stored; results for any other code are ignored, as are
        // empty results such as those from a cancelled request.
        if (requestCode == permissionRequestCode && permissions != null
                && permissions.length != 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // grantResults is read at the same index as permissions. Example: a request for
                // camera and storage with storage denied ends in onFailed([camera], [storage]).
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                    pendingPermissions.remove(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                permissionListener.onSuccess(pendingPermissions);
            } else {
                permissionListener.onFailed(pendingPermissions, deniedPermissions);
            }
        }
    }

    @Override
    public boolean isAlive() {
        // False when there is no activity, or the fragment is detached or not added; otherwise
        // alive while the activity is neither destroyed nor finishing.
        if (getActivity() == null || isDetached() || !isAdded()) {
            return false;
        }
        Activity activity = getActivity();
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 获取根视图资源ID
     */
    @LayoutRes
    protected abstract int getRootViewResId();

    /**
     * 初始化配置
     */
    protected void initConfig() {
        // Only FRAGMENT_MANAGER fragments start as visible, so their first onResume fires onShow;
        // the viewpager modes wait for a visibility hint or use the resume-only rule.
        mFragmentVisibleType = getFragmentVisibleType();
        if (mFragmentVisibleType == FRAGMENT_MANAGER) {
            visibleFlag = 1;
        }
    }

    protected int getFragmentVisibleType() {
        // Default mode; subclasses override this to return one of the viewpager constants.
        return FRAGMENT_MANAGER;
    }

    /**
     * 创建初始化流程
     */
    protected void onCreateInitFlow(@Nullable Bundle savedInstanceState) {
        // initData runs before initConfig, so mFragmentVisibleType is still 0 while initData runs.
        initData(savedInstanceState);
        initConfig();
    }

    /**
     * Activity已创建初始化流程
     */
    protected void onActivityCreatedInitFlow() {
        initializeViews();
        setViewListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreatedInitFlow();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Lets the host activity learn of each attached fragment when the activity implements
        // IFragmentAttachListener.
        if (activity instanceof IFragmentAttachListener) {
            ((IFragmentAttachListener) activity).onFragmentAttach(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateInitFlow(savedInstanceState);
        // mContext is set after the init flow, so on first creation it is still null inside
        // initData and initConfig.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mIsViewCreated = true;
        // Inflated with attachToRoot false, so the returned view is not added to the container
        // here.
        return getRootView(inflater, container);
    }

    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getRootViewResId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionListener != null) {
            // Drops the listener so a destroyed fragment stops holding it; the pending list and
            // request code are kept.
            permissionListener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String tag = getStatisticTag();
        LogUtil.logDebug(tag, "setUserVisibleHint = " + isVisibleToUser);
        // Updates the flag and fires onShow or onHide in every mode, not only the viewpager ones;
        // a repeated hint with the same value only resets visibleFlag.
        if (isVisibleToUser) {
            if (!mIsShowing) {
                mIsShowing = true;
                onShow();
            }
            visibleFlag = 1;
        } else {
            if (mIsShowing) {
                mIsShowing = false;
                onHide();
            }
            visibleFlag = 0;
        }
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String tag = getStatisticTag();
        LogUtil.logDebug(tag, "onHiddenchanged = " + hidden);
        // In the other modes, hide and show calls from fragment transactions change nothing here.
        if (mFragmentVisibleType == FRAGMENT_MANAGER) {
            if (!hidden) {
                if (!mIsShowing) {
                    mIsShowing = true;
                    onShow();
                }
                visibleFlag = 1;
            } else {
                if (mIsShowing) {
                    mIsShowing = false;
                    onHide();
                }
                visibleFlag = 0;
            }
        }
    }

    /**
     * Tag used for the debug logs of visibility changes.
     */
    public abstract String getStatisticTag();

    /**
     * Called only when mIsShowing flips to false; by default it only logs under getStatisticTag.
     */
    public void onHide() {
        String tag = getStatisticTag();
        LogUtil.logDebug(tag, "onHide");
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResume = false;
        if (mIsShowing) {
            // Resume-only mode hides on every pause while showing; the other modes hide only when
            // last known visible, so a flag of -1 or 0 leaves mIsShowing as it is.
            if (mFragmentVisibleType == VIEWPAGER_RESUME_ONLY_CURRENT_FRAGMENT) {
                mIsShowing = false;
                onHide();
                return;
            }
            if (visibleFlag == 1) {
                mIsShowing = false;
                onHide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResume = true;
        if (!mIsShowing) {
            // Example: in FRAGMENT_MANAGER mode visibleFlag is 1 from initConfig, so the first
            // onResume sets mIsShowing and calls onShow; after onHiddenChanged(true) sets it to 0,
            // a later resume does nothing.
            if (mFragmentVisibleType == VIEWPAGER_RESUME_ONLY_CURRENT_FRAGMENT) {
                mIsShowing = true;
                onShow();
                return;
            }
            if (visibleFlag == 1) {
                mIsShowing = true;
                onShow();
            }
        }
    }

    /**
     * Called only when mIsShowing flips to true; by default it only logs under getStatisticTag.
     */
    public void onShow() {
        String tag = getStatisticTag();
        LogUtil.logDebug(tag, "onShow");
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initializeViews();

    protected abstract void setViewListeners();

    /**
     * 是否切换导航栏左侧图
     */
    protected boolean isChangeLeftImage() {
        return true;
    }


}
