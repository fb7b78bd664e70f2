/*
 * Base activity that drives one fixed setup sequence for every subclass screen. onCreate first
 * applies an Android 8.0 workaround for translucent windows. initFlow then loads data, copies the
 * config hooks, inflates the layout, sets up views, system bars and the cutout, and finally wires
 * listeners. Subclasses tune the bars, full screen and cutout handling by overriding getters that
 * initConfig copies into protected fields. Lifecycle callbacks keep the alive, resumed and
 * destroyed flags, register the activity with ActivityManager, and open and close a RUM view named
 * after the class. getPermissions and onRequestPermissionsResult share the pending list, request
 * code and listener of one runtime permission request.
 */
package com.synolor.framework.base.view.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ft.sdk.FTRUMGlobalManager;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.framework.util.LogUtil;
import com.synolor.framework.util.RomUtil;
import com.synolor.framework.util.SystemUIUtil;
import com.synolor.framework.util.XPermissionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply the layout id, a statistic tag used as log tag, and the data, view and
 * listener steps that initFlow calls.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * getPermissions stores the listener, list and request code of the request in flight only when
     * some permission is missing, and onRequestPermissionsResult reads them back; a new request
     * overwrites the previous one.
     */
    private PermissionResultListener permissionListener;
    private List pendingPermissions;
    private int permissionRequestCode;
    /**
     * Set only after super.onDestroy returns; isAlive and isDestroy read it.
     */
    private boolean destroyed;
    /**
     * True between onResume and onPause.
     */
    private boolean resumed;
    //是否填充满状态栏
    protected boolean mIsContentFillStatusbar;
    //是否全屏
    protected boolean mIsFullScreen;
    /**
     * Nullable colors handed to SystemUIUtil.setImmersive; setStatusBarAndrNavigationBarColor
     * replaces them only with non-null values.
     */
    protected Integer mNavigationBarColor;
    protected Integer mStatusBarColor;
    //是否开启刘海屏适配
    protected boolean mIsCutoutEnable;
    //不同刘海屏位置边界坐标
    private int safeInsetLeft = 0;
    private int safeInsetTop = 0;
    private int safeInsetRight = 0;
    private int safeInsetBottom = 0;

    /**
     * Callback for getPermissions: onSuccess gets the stored list when nothing was denied, and
     * onFailed gets that list with the denied entries removed plus the denied ones.
     */
    public interface PermissionResultListener {
        void onSuccess(List<String> permissions);

        void onFailed(List<String> allPermissions, List<String> failPermissions);
    }

    /**
     * 【重点看】具体页面的特殊配置，可以在此方法进行重写
     */
    protected void initConfig() {
        // Each getter is copied into its field once per onCreate; later changes go through the
        // setters, which write the fields directly.
        mStatusBarColor = getStatusBarColor();
        mNavigationBarColor = getNavigationBarColor();
        mIsContentFillStatusbar = isContentFillStatusbar();
        mIsFullScreen = isFullScreen();
        mIsCutoutEnable = isCutoutEnable();
    }

    @ColorInt
    protected Integer getStatusBarColor() {
        // Vivo ROMs get a fixed ARGB color parsed from a string instead of white; subclasses can
        // override this for their own color.
        if (RomUtil.isVivo()) {
            return Color.parseColor("#40000000");
        }
        return Color.WHITE;
    }

    /**
     * 【重点看】具体页面的导航栏颜色，可以重写此方法
     */
    @ColorInt
    protected Integer getNavigationBarColor() {
        // Null by default, so the navigation color passed on to SystemUIUtil is null unless a
        // subclass overrides this.
        return null;
    }


    /**
     * 当前状态下不建议重写此方法，如果要覆写的话，请仔细仔细地确认不会有bug
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, because the translucent-orientation check it works
        // around happens inside Activity.onCreate on API 26.
        applyOreoTranslucentFix();
        // Forces the window's decor view to exist before super.onCreate runs and before
        // initSystemUI sets window flags.
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        // The whole subclass setup runs here, so the layout is inflated and the bars are
        // configured before the activity is pushed onto ActivityManager.
        initFlow(savedInstanceState);
        ActivityManager.getInstance().push(this);
        // Also set in onResume, and cleared in onDestroy only while it still points at this
        // instance.
        ActivityManager.mTopActivity = this;
    }

    private boolean resetActivityInfoOrientation() {
        try {
            // Reflects on the private ActivityInfo held by Activity; returning true tells
            // applyOreoTranslucentFix to skip the theme fallback.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // SCREEN_ORIENTATION_UNSPECIFIED lets a translucent activity
            // pass the API 26 check in Activity.onCreate.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 騷操作，忽略吧
     */
    private boolean isWindowTranslucentOrFloating() {
        boolean result = false;
        try {
            // Resolves the internal Window styleable attribute ids against this activity's theme,
            // then passes the TypedArray to the hidden static
            // ActivityInfo.isTranslucentOrFloating; because that method is static, invoke gets
            // null as receiver.
            Field field = Class.forName("com.android.internal.R$styleable").getField("Window");
            int[] ids = (int[]) field.get(null);
            TypedArray ta = obtainStyledAttributes(ids);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, ta);
            ta.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void applyOreoTranslucentFix() {
        // Only API 26 exactly; 27 and later skip both the check and the fix.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The short-circuit order matters: orientation is reset only for translucent or
            // floating windows, and the theme fallback is used only when that reflection returns
            // false.
            if (isWindowTranslucentOrFloating() && !resetActivityInfoOrientation()) {
                // Replaces the theme with a platform full-screen theme in place of the translucent
                // one.
                setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
            }
        }
    }

    /**
     * 【重点看】整体的执行流程
     */
    protected void initFlow(@Nullable Bundle savedInstanceState) {
        // initData runs before initConfig so overridden config getters can use loaded data, and
        // setContentView comes before initializeViews so views can be found; listeners are wired
        // last, after the system UI.
        initData(savedInstanceState);
        initConfig();
        setContentView();
        initializeViews();
        initSystemUI();
        setViewListeners();
    }

    /**
     * Used as the log tag for cutout and orientation messages.
     */
    protected abstract String getStatisticTag();

    protected abstract void initializeViews();

    /**
     * 初始化界面相关配置
     */
    protected void initSystemUI() {
        // 初始化全屏配置
        initFullScreen();
        // 初始化状态栏颜色和导航键颜色
        initStatusBarAndNavationBar();
        //初始化刘海屏
        setCutOutEnabled();
    }

    /**
     * Full screen hides the status bar through the window flag and the navigation bar through
     * sticky immersive flags, so the bars show only briefly after a swipe.
     */
    protected void initFullScreen() {
        // 设置全屏
        if (mIsFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 初始化状态栏颜色和导航键颜色
     */
    protected void initStatusBarAndNavationBar() {
        // Full-screen pages leave the bar colors alone, so setStatusBarAndrNavigationBarColor has
        // no visible effect on them.
        if (mIsFullScreen) {
            return;
        }
        // SystemUIUtil gets the fill flag and both colors as they stand in the fields, null
        // navigation color included.
        SystemUIUtil.setImmersive(this,
                mIsContentFillStatusbar,
                mStatusBarColor,
                mNavigationBarColor);
    }

    /**
     * Overridable default read once by initConfig; if this and isFullScreen are both false,
     * setCutOutEnabled returns early.
     */
    protected boolean isContentFillStatusbar() {
        return false;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 设置视图监听
     */
    protected abstract void setViewListeners();

    /**
     * These getters report the last insets recorded by setCutOutEnabled; until the insets listener
     * fires they are 0.
     */
    @Override
    public int getSafeInsetLeft() {
        return safeInsetLeft;
    }

    @Override
    public int getSafeInsetTop() {
        return safeInsetTop;
    }

    @Override
    public int getSafeInsetRight() {
        return safeInsetRight;
    }

    @Override
    public int getSafeInsetBottom() {
        return safeInsetBottom;
    }



    @Override
    public void getPermissions(@NonNull List<String> permissions,
                               int requestCode, PermissionResultListener listener) {
        // Sorts the request into granted and missing; only the missing list decides anything, and
        // the request below still covers every permission.
        List failedPermissions = new ArrayList<>();
        List successPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (XPermissionUtil.hasPermission(this, permission)) {
                successPermissions.add(permission);
            } else {
                failedPermissions.add(permission);
            }
        }
        // Nothing missing: the listener is called synchronously with the caller's list, and no
        // dialog is shown and no state is stored.
        if (failedPermissions.isEmpty()) {
            listener.onSuccess(permissions);
            return;
        }
        // The caller's list object itself is kept, so onRequestPermissionsResult later removes
        // denied entries from that same list.
        this.pendingPermissions = permissions;
        this.permissionRequestCode = requestCode;
        this.permissionListener = listener;
        // Copies the whole list, granted entries included, into the array that requestPermissions
        // needs.
        String[] requests = new String[permissions.size()];
        for (int i = 0; i < requests.length; i++) {
            requests[i] = permissions.get(i);
        }

        // The result arrives asynchronously in onRequestPermissionsResult with the same request
        // code.
        ActivityCompat.requestPermissions(this, requests, requestCode);
    }

    @Override
    public boolean isAlive() {
        // False once onDestroy has run, and also as soon as finish has been called, before
        // destruction.
        return !destroyed && !isFinishing();
    }

    @Override
    public boolean isResume() {
        return resumed;
    }

    @Override
    public boolean isDestroy() {
        return destroyed;
    }

    @Override
    protected void onResume() {
        // The flag and the top activity are set before super.onResume, so code triggered during
        // resume already sees this activity as resumed and on top.
        resumed = true;

        ActivityManager.mTopActivity = this;
        super.onResume();
        // The simple class name picks the RUM view label. Each branch tests a prefix and the first
        // match wins, so a class whose name starts with an earlier prefix gets that earlier label.
        // For example LoginActivity reports 登录.
        String simpleName = getClass().getSimpleName();
        TrackLog.e("initFTSdk", "onResume: "+simpleName);

        if (simpleName.startsWith("MainActivity")) {
            //APP主页面
            FTRUMGlobalManager.get().startView("APP主页面");
        } else if (simpleName.startsWith("WordBankHomeActivity")) {
            //单词库-书柜
            FTRUMGlobalManager.get().startView("单词库-书柜");
        } else if (simpleName.startsWith("WordBankDetailActivity")) {
            //单词库-详情
            FTRUMGlobalManager.get().startView("单词库-详情");
        } else if (simpleName.startsWith("WordBankAllWordListActivity")) {
            //单词库-全部单词
            FTRUMGlobalManager.get().startView("单词库-全部单词");
        } else if (simpleName.startsWith("WordBankCheckInCalendarActivity")) {
            //单词库-打卡记录
            FTRUMGlobalManager.get().startView("单词库-打卡记录");
        } else if (simpleName.startsWith("WordBankErrorWordActivity")) {
            //单词库-我的生词库
            FTRUMGlobalManager.get().startView("单词库-我的生词库");
        } else if (simpleName.startsWith("WordBankStudyActivity")) {
            //单词库-学习
            FTRUMGlobalManager.get().startView("单词库-学习");
        } else if (simpleName.startsWith("WordBankStudyErrorActivity")) {
            //单词库-生词练习
            FTRUMGlobalManager.get().startView("单词库-生词练习");
        } else if (simpleName.startsWith("WordBankStudyReportActivity")) {
            //单词库-练习报告
            FTRUMGlobalManager.get().startView("单词库-练习报告");
        } else if (simpleName.startsWith("WordBankStudyWordListctivity")) {
            //单词库-本次学习单词清单
            FTRUMGlobalManager.get().startView("单词库-本次学习单词清单");
        } else if (simpleName.startsWith("WrHomeActivity")) {
            //单词复习-主页
            FTRUMGlobalManager.get().startView("单词复习-主页");
        } else if (simpleName.startsWith("WrMeaningTestResultActivity")) {
            //单词复习-词义练习和单词测试结果页面
            FTRUMGlobalManager.get().startView("单词复习-词义练习和单词测试结果页面");
        } else if (simpleName.startsWith("WrWordCardActivity")) {
            //单词复习-单词卡练习
            FTRUMGlobalManager.get().startView("单词复习-单词卡练习");
        } else if (simpleName.startsWith("WrWordCardResultActivity")) {
            //单词复习-单词卡练习结果
            FTRUMGlobalManager.get().startView("单词复习-单词卡练习结果");
        } else if (simpleName.startsWith("WrWordListActivity")) {
            //单词复习-单次列表
            FTRUMGlobalManager.get().startView("单词复习-单次列表");
        } else if (simpleName.startsWith("WrWordMeaningPracticeActivity")) {
            //单词复习-词义练习
            FTRUMGlobalManager.get().startView("单词复习-词义练习");
        } else if (simpleName.startsWith("WrWordReadActivity")) {
            //单词复习-单词跟读
            FTRUMGlobalManager.get().startView("单词复习-单词跟读");
        } else if (simpleName.startsWith("WrWordReadResultActivity")) {
            //单词复习-单词跟读结果
            FTRUMGlobalManager.get().startView("单词复习-单词跟读结果");
        } else if (simpleName.startsWith("WrWordTestActivity")) {
            //单词复习-单词测试
            FTRUMGlobalManager.get().startView("单词复习-单词测试");
        } else if (simpleName.startsWith("WrWordTestQuestionTypeActivity")) {
            //单词复习-单词测试选择题目类型
            FTRUMGlobalManager.get().startView("单词复习-单词测试选择题目类型");
        } else if (simpleName.startsWith("StudyMaterialActivity")) {
            //学习资料-主页
            FTRUMGlobalManager.get().startView("学习资料-主页");
        } else if (simpleName.startsWith("StudtMaterialPdfListActivity")) {
            //学习资料-集数列表
            FTRUMGlobalManager.get().startView("学习资料-集数列表");
        } else if (simpleName.startsWith("StudyMaterialPdfPreviewActivity")) {
            //学习资料-pdf预览
            FTRUMGlobalManager.get().startView("学习资料-pdf预览");
        } else if (simpleName.startsWith("StudyMaterialRecordActivity")) {
            //学习资料-学习记录
            FTRUMGlobalManager.get().startView("学习资料-学习记录");
        } else if (simpleName.startsWith("PdfPreviewHasAudioActivity")) {
            FTRUMGlobalManager.get().startView("pdf预览");
        } else if (simpleName.startsWith("PdfPreviewActivity")) {
            FTRUMGlobalManager.get().startView("pdf预览");
        } else if (simpleName.startsWith("SupImageActivity")) {
            FTRUMGlobalManager.get().startView("图片预览");
        } else if (simpleName.startsWith("OnlineCourseDetailActivity")) {
            FTRUMGlobalManager.get().startView("线上课详情");
        } else if (simpleName.startsWith("OnlineCourseStudyActivity2")) {
            FTRUMGlobalManager.get().startView("线上课详情");
        } else if (simpleName.startsWith("OfflineCourseDetailActivity2")) {
            FTRUMGlobalManager.get().startView("线下课详情");
        } else if (simpleName.startsWith("LiveCourseActivity")) {
            FTRUMGlobalManager.get().startView("直播页面");
        } else if (simpleName.startsWith("ExtraMaterialActivity")) {
            FTRUMGlobalManager.get().startView("补充资料列表");
        } else if (simpleName.startsWith("PreviewBeforeClassActivity")) {
            FTRUMGlobalManager.get().startView("课前预习列表");
        } else if (simpleName.startsWith("AudioNewUIActivity")) {
            FTRUMGlobalManager.get().startView("音频播放");
        } else if (simpleName.startsWith("SetAudioSpeedActivity")) {
            FTRUMGlobalManager.get().startView("音频播放速度设置");
        } else if (simpleName.startsWith("TextReadHomeActivity")) {
            FTRUMGlobalManager.get().startView("课文跟读-模式选择");
        } else if (simpleName.startsWith("TextReadActivity")) {
            FTRUMGlobalManager.get().startView("课文跟读-课文跟读");
        } else if (simpleName.startsWith("TextReadFreeActivity")) {
            FTRUMGlobalManager.get().startView("课文跟读-自由朗读");
        } else if (simpleName.startsWith("TextReadResultActivity")) {
            FTRUMGlobalManager.get().startView("课文跟读-结果页面");
        } else if (simpleName.startsWith("TextReadTaskListActivity")) {
            FTRUMGlobalManager.get().startView("课文跟读-任务列表");
        } else if (simpleName.startsWith("AiOralPracticeHomeActivity")) {
            FTRUMGlobalManager.get().startView("AI口语练习-主页");
        } else if (simpleName.startsWith("AiOralPracticeChatActivity")) {
            FTRUMGlobalManager.get().startView("AI口语练习-对话页面");
        } else if (simpleName.startsWith("AiOralPracticeReportActivity")) {
            FTRUMGlobalManager.get().startView("AI口语练习-练习报告");
        } else if (simpleName.startsWith("AiReadActivity")) {
            FTRUMGlobalManager.get().startView("AI口语练习-跟读练习");
        } else if (simpleName.startsWith("CheckInRankingActivity")) {
            FTRUMGlobalManager.get().startView("英语打卡排行榜");
        } else if (simpleName.startsWith("EnStudyReportActivity")) {
            FTRUMGlobalManager.get().startView("单词课文打卡学习报告");
        } else if (simpleName.startsWith("PreviewGameAirplaneActivity")) {
            FTRUMGlobalManager.get().startView("飞机游戏");
        } else if (simpleName.startsWith("PreviewGameHLBTActivity")) {
            FTRUMGlobalManager.get().startView("哈利波特游戏");
        } else if (simpleName.startsWith("PreviewGameReportActivity")) {
            FTRUMGlobalManager.get().startView("游戏报告");
        } else if (simpleName.startsWith("PreviewWordTestActivity")) {
            FTRUMGlobalManager.get().startView("预习单词测试");
        } else if (simpleName.startsWith("PreviewWordTestResultActivity")) {
            FTRUMGlobalManager.get().startView("预习单词测试结果页面");
        } else if (simpleName.startsWith("ScoreQueryActivity")) {
            FTRUMGlobalManager.get().startView("成绩查询");
        } else if (simpleName.startsWith("ScoreQueryResultActivity")) {
            FTRUMGlobalManager.get().startView("成绩查询结果");
        } else if (simpleName.startsWith("SplashActivity")) {
            FTRUMGlobalManager.get().startView("APP启动页");
        } else if (simpleName.startsWith("CurriculumScheduleActivity")) {
            FTRUMGlobalManager.get().startView("课程表");
        } else if (simpleName.startsWith("SetActivity")) {
            FTRUMGlobalManager.get().startView("设置页");
        } else if (simpleName.startsWith("MyInfoActivity")) {
            FTRUMGlobalManager.get().startView("个人资料");
        } else if (simpleName.startsWith("SuperPlayerXhActivity")) {
            FTRUMGlobalManager.get().startView("视频播放");
        } else if (simpleName.startsWith("IntegralDetailActivity")) {
            FTRUMGlobalManager.get().startView("积分明细");
        } else if (simpleName.startsWith("IntegralDetailActivity2")) {
            FTRUMGlobalManager.get().startView("积分明细");
        } else if (simpleName.startsWith("SubjectMsgListActivity")) {
            FTRUMGlobalManager.get().startView("消息中心");
        } else if (simpleName.startsWith("ExercisesActivity")) {
            FTRUMGlobalManager.get().startView("练习题");
        } else if (simpleName.startsWith("ExercisesAnswerActivity")) {
            FTRUMGlobalManager.get().startView("练习题结果");
        } else if (simpleName.startsWith("FeedbackActivity")) {
            FTRUMGlobalManager.get().startView("反馈");
        } else if (simpleName.startsWith("AfterClassExplainActivity")) {
            FTRUMGlobalManager.get().startView("课后习题");
        } else if (simpleName.startsWith("CourseListActivity")) {
            FTRUMGlobalManager.get().startView("所有课程");
        } else if (simpleName.startsWith("NewOfflineCourseDetailActivity")) {
            FTRUMGlobalManager.get().startView("课程详情");
        } else if (simpleName.startsWith("SwitchStudentActivity")) {
            //学生管理
            FTRUMGlobalManager.get().startView("学生管理");
        } else if (simpleName.startsWith("LoginActivity")) {
            FTRUMGlobalManager.get().startView("登录");
        } else if (simpleName.startsWith("PasswordInputActivity")) {
            FTRUMGlobalManager.get().startView("输入登录密码");
        } else if (simpleName.startsWith("BindStudentActivity")) {
            FTRUMGlobalManager.get().startView("创建学生");
        } else if (simpleName.startsWith("CreateOrBindActivity")) {
            FTRUMGlobalManager.get().startView("绑定学生");
        } else if (simpleName.startsWith("LoginChooseStudentActivity")) {
            FTRUMGlobalManager.get().startView("登录-选择学生");
        } else {
            // Unlisted screens fall back to the raw class name; for example FooActivity reports
            // FooActivity.
            FTRUMGlobalManager.get().startView(simpleName);
        }
    }

    @Override
    protected void onPause() {
        // Each onPause closes the RUM view opened in the matching onResume.
        resumed = false;
        super.onPause();
        FTRUMGlobalManager.get().stopView();
    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityManager before super.onDestroy, while destroyed is set only
        // afterwards, so isAlive relies on isFinishing during super.onDestroy.
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
        destroyed = true;
        // Cleared only if it still points here, so a newer activity that already became top is not
        // overwritten.
        if (ActivityManager.mTopActivity == this) {
            ActivityManager.mTopActivity = null;
        }


        // Dropping the listener releases the caller's callback; a late permission result is
        // already stopped by the isAlive check.
        if (permissionListener != null) {
            permissionListener = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A dead activity, another request code or an empty result such as a cancelled request is
        // ignored, and the listener is not called.
        if (!isAlive()) {
            return;
        }
        if (requestCode != permissionRequestCode) {
            return;
        }
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> denyPermissions = new ArrayList<>();
        // Example: pending [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] gives
        // denyPermissions [RECORD_AUDIO], leaves pending as [CAMERA], and calls onFailed([CAMERA],
        // [RECORD_AUDIO]).
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permissions[i]);
                pendingPermissions.remove(permissions[i]);
            }
        }
        // All granted: onSuccess gets the stored list unchanged.
        if (denyPermissions.isEmpty()) {
            permissionListener.onSuccess(pendingPermissions);
            return;
        }
        permissionListener.onFailed(pendingPermissions, denyPermissions);
    }

    /**
     * 设置布局Id
     */
    @LayoutRes
    protected abstract int getContentViewId();

    /**
     * Platform destruction state, separate from isDestroy, which reads the flag set after
     * super.onDestroy.
     */
    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    protected void setCutOutEnabled() {
        // Pages that neither go full screen nor draw under the status bar keep the default cutout
        // mode, get no onCutOutSafeInsetsGot callback and keep zero insets.
        if (!mIsFullScreen
                && !mIsContentFillStatusbar) {
            return;
        }
        // P即API 28及以上才支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (mIsCutoutEnable) {
                // SHORT_EDGES lets content extend into the cutout area on the short edges; NEVER
                // keeps the window out of it.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
            getWindow().setAttributes(lp);
            if (mIsCutoutEnable) {
                // Insets are read through a listener because the DisplayCutout is only known when
                // window insets are dispatched to the decor view.
                getWindow().getDecorView().setOnApplyWindowInsetsListener(
                        new View.OnApplyWindowInsetsListener() {
                            @Override
                            public WindowInsets onApplyWindowInsets(View view,
                                                                    WindowInsets windowInsets) {
                                // The listener removes itself, so only the first dispatch records
                                // insets.
                                getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
                                // 获取Cutout区域的属性，有可能是null
                                DisplayCutout cutout = windowInsets.getDisplayCutout();
                                // A cutout with no bounding rects counts as none, so all four
                                // insets become 0.
                                if (cutout != null
                                        && cutout.getBoundingRects() != null
                                        && cutout.getBoundingRects().size() != 0) {
                                    // cutout 非空且存在刘海区域时才记录安全边界
                                    safeInsetLeft = cutout.getSafeInsetLeft();
                                    safeInsetTop = cutout.getSafeInsetTop();
                                    safeInsetRight = cutout.getSafeInsetRight();
                                    safeInsetBottom = cutout.getSafeInsetBottom();
                                } else {
                                    safeInsetLeft = 0;
                                    safeInsetTop = 0;
                                    safeInsetRight = 0;
                                    safeInsetBottom = 0;
                                }
                                // The callback is posted 5 ms later on the decor view and is
                                // skipped if the activity is destroyed or finishing by then.
                                getWindow().getDecorView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isDestroyed() && !isFinishing()) {
                                            onCutOutSafeInsetsGot(
                                                    safeInsetLeft,
                                                    safeInsetTop,
                                                    safeInsetRight,
                                                    safeInsetBottom);
                                        }
                                    }
                                }, 5);
                                // 需要用原对象继续执行，否则原View不会dispatch该事件
                                return view.onApplyWindowInsets(windowInsets);
                            }
                        });
            } else {
                // With cutout handling off the insets are zeroed and the callback runs at once, so
                // every path past the early return makes or schedules one callback.
                safeInsetLeft = 0;
                safeInsetTop = 0;
                safeInsetRight = 0;
                safeInsetBottom = 0;
                // 若过载实现不开启cutout适配时，需要额外回调一次
                onCutOutSafeInsetsGot(0, 0, 0, 0);
            }
        } else {
            // Before API 28 there is no DisplayCutout, so zero insets are reported directly.
            safeInsetLeft = 0;
            safeInsetTop = 0;
            safeInsetRight = 0;
            safeInsetBottom = 0;
            // 不支持API<28使用cutout，需要额外回调一次
            onCutOutSafeInsetsGot(0, 0, 0, 0);
        }
    }

    /**
     * Read once by initConfig; the default false selects LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER.
     */
    protected boolean isCutoutEnable() {
        return false;
    }

    /**
     * The default only logs the four insets under getStatisticTag; subclasses can override it to
     * react to them.
     */
    protected void onCutOutSafeInsetsGot(int safeInsetLeft,
                                         int safeInsetTop,
                                         int safeInsetRight,
                                         int safeInsetBottom) {
        LogUtil.logInfo(getStatisticTag(), "cutout "
                + safeInsetLeft + " "
                + safeInsetTop + " "
                + safeInsetRight + " "
                + safeInsetBottom
        );
    }

    @Override
    public void setStatusBarAndrNavigationBarColor(Integer statusBarColor,
                                                   Integer navigationBarColor) {
        // Null keeps the current color, so one bar can change alone; both bars are then reapplied
        // from the fields.
        if (statusBarColor != null) {
            mStatusBarColor = statusBarColor;
        }
        if (navigationBarColor != null) {
            mNavigationBarColor = navigationBarColor;
        }
        initStatusBarAndNavationBar();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating window the request is dropped and only logged;
        // other versions and opaque windows call through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isWindowTranslucentOrFloating()) {
                // oreo 下透明或浮动窗口时不调用系统方法
                LogUtil.logInfo(getStatisticTag(), "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Inflates the subclass layout id; subclasses can override this to set a view another way.
     */
    protected void setContentView() {
        setContentView(getContentViewId());
    }

    /**
     * Only the field changes: initConfig overwrites it in onCreate, and the bars are reapplied
     * only when initStatusBarAndNavationBar runs again, for example through
     * setStatusBarAndrNavigationBarColor.
     */
    public void setContentFillStatusbar(boolean contentFillStatusbar) {
        this.mIsContentFillStatusbar = contentFillStatusbar;
    }
}
