/*
 * Provides a shared abstract base activity that handles lifecycle housekeeping for subclasses. On
 * create it subscribes to token-expiry, login and logout events on the RxBus, restores
 * photo-picking state, records a start time and sends an analytics page. Unless a subclass opts
 * out, it also builds a screenshot listener that is started in onResume, stopped in onPause and
 * released in onDestroy. Network subscribers and bus disposables collected during the activity's
 * life are cancelled together in onDestroy. Photo picking goes from takePicture to a picker
 * dialog, a permission step, the camera or album activity, and then onActivityResult, which hands
 * results to the overridable onTakePhoto or onTakeAlbum hooks.
 */
package com.synolor.common.base.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.synolor.common.R;
import com.synolor.common.base.dialog.ActionSheetDialog;
import com.synolor.common.base.dialog.PictureSelectDialog;
import com.synolor.common.base.dialog.common.CommonDialog;
import com.synolor.common.base.dialog.common.param.SheetParam;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.imageselector.AlbumActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.screenShot.ScreenShotListenManager;
import com.synolor.common.screenShot.ScreenShotPreviewHelper;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.statistics.GrowingIOPage;
import com.synolor.common.statistics.GrowingIOSdk;
import com.synolor.common.statistics.TrackingModule;
import com.synolor.common.util.CustomSystemUtil;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.KDialog;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.LoadingXhrDialog;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.base.view.activity.BaseActivity;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.StorageUtil;
import com.synolor.framework.util.UriUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 基类activity
 **/
public abstract class CommonActivity extends BaseActivity implements ICommonActivity {
    /**
     * Token-expiry prompt. It is kept so that an expiry event arriving while the prompt is showing
     * does not open a second one, and its dismiss listener sets it back to null.
     */
    private Dialog tokenOutOfDateDialog;
    //记录网络请求的订阅
    private List<BaseSubscriber> retrofitSubscribers = new ArrayList<>();
    //rxbus的订阅
    private List<Disposable> rxBusSubscriptions = new ArrayList<>();

    /**
     * Set by setIUiListener; while it is non-null, every onActivityResult call is also forwarded
     * to Tencent.onActivityResultData with this listener.
     */
    private IUiListener uiListener;
    /**
     * Reset to false in onLogout so the update check can prompt again after logging out.
     */
    public boolean hasShowUpdateDialog = false; // 是否展示更新弹窗
    public boolean showUpdateDialogFail = false; // 是否展示更新弹窗失败

    /**
     * Wall-clock time taken in onCreate; getDurationTime measures whole seconds from this value.
     */
    private long startTimeMillis = 0;

    /**
     * Created lazily by showXhrLoading and reused, so repeated calls never stack several loading
     * dialogs.
     */
    private LoadingXhrDialog loadingXhrDialog;

    /**
     * ActionSheet弹窗
     */
    private ActionSheetDialog actionSheetDialog;
    /**
     * When true, showActionSheet returns without opening another sheet, and onBackPressed
     * dismisses the sheet instead of leaving the activity.
     */
    private boolean actionSheetShowing = false;

    /**
     * Built on the first qualifying screenshot, then hidden and dropped in onDestroy.
     */
    private ScreenShotPreviewHelper screenShotPreviewHelper;
    private ScreenShotListenManager screenShotListenManager;
    /**
     * Cached once in onCreate from isNeedinitScreenShot, so onResume, onPause and onDestroy all
     * consult the same answer.
     */
    private boolean screenShotEnabled = true;

    /**
     * State for one photo-pick round, set by takePicture and read by openAlbum, startCameraCapture
     * and onActivityResult; the path, selections and extra info are also written to the
     * saved-state bundle.
     */
    private int takePictureRequestCode;
    private String takePicturePhotoPath;
    private ArrayList takePictureSelects;
    private String takePictureExtraInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions made here are collected in rxBusSubscriptions and disposed in onDestroy.
        registerRxBus();
        // Restoring the photo path before any result arrives lets a camera result delivered after
        // recreation still find its file.
        restoreTakePictureState(savedInstanceState);
        startTimeMillis = System.currentTimeMillis();
        sendGrowingIoPage();
        updateTrackingModule();
        screenShotEnabled = isNeedinitScreenShot();
        if (screenShotEnabled) {
            initScreenShotListener();
        }
    }

    /**
     * Subclasses that override this without calling super lose the token-expiry, login and logout
     * handling.
     */
    protected void registerRxBus() {
        registerEvent(RxEvents.TokenOutOfDateEvent.class, event -> showTokenOutOfDateDialog());
        registerEvent(RxEvents.LoginEvent.class, event -> onLogin());
        registerEvent(RxEvents.LogoutEvent.class, event -> onLogout());
    }

    @Override
    protected abstract String getStatisticTag();

    /**
     * Hook run for each LoginEvent on the bus; it is empty by default.
     */
    protected void onLogin() {

    }

    /**
     * Runs for each LogoutEvent and clears all WebView cache through QbSdk.
     */
    protected void onLogout() {
        KLog.d(getStatisticTag(), "clearAllWebViewCache");
        QbSdk.clearAllWebViewCache(getApplicationContext(), true);
        //退出登录的时候需要重新检测更新
        hasShowUpdateDialog = false;

    }

    /**
     * 更新埋点模块
     */
    private void updateTrackingModule() {
        String statisticTag = getStatisticTag();
        // Only tags in the login-activity list, other than the main activity tag, switch the
        // current tracking module to login/registration; other pages leave it unchanged.
        if (GrowingIOPage.INSTANCE.getLoginActivityList().contains(statisticTag)) {
            if (!"MainActivity".equals(statisticTag)) {
                TrackingModule.INSTANCE.setCurrentModule("登录注册");
            }
        }
    }

    /**
     * 发送growing io 埋点
     */
    private void sendGrowingIoPage() {
        GrowingIOPage growingIOPage = GrowingIOPage.INSTANCE;
        // Nothing is sent when no current page name is set. Activities in the login list send only
        // once a user is logged in, and all other activities send unconditionally.
        if (!TextUtils.isEmpty(growingIOPage.getCURRENT_PAGE())) {
            String statisticTag = getStatisticTag();
            boolean canSend;
            if (growingIOPage.getLoginActivityList().contains(statisticTag)) {
                canSend = AccountManager.getInstance().hasUserLogined();
            } else {
                canSend = true;
            }
            if (canSend) {
                GrowingIOSdk.sendPage(this, "module_name", growingIOPage.getCURRENT_PAGE());
                KLog.d("sendPage", "页面上传growingIO，activity：" + statisticTag + "，模块名：" + growingIOPage.getCURRENT_PAGE());
            }
        }
    }

    /**
     * Subclasses report whether they host fragments; getFragmentExist exposes the answer publicly.
     */
    protected abstract boolean hasFragment();

    public boolean getFragmentExist() {
        return hasFragment();
    }

    /**
     * 是否需要对页面截屏进行监听
     *
     * @return 返回true，支持；返回false，不支持
     */
    public boolean isNeedinitScreenShot() {
        return true;
    }

    /**
     * 初始化截屏监听
     */
    private void initScreenShotListener() {
        // This early return makes the method idempotent, so a second call keeps the existing
        // manager and listener.
        if (screenShotListenManager != null) {
            return;
        }
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
        screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                // Screenshots are ignored when the activity is no longer alive, the path is empty
                // or no user is logged in; otherwise the preview helper is created on first use
                // and shown.
                if (!CommonActivity.this.isAlive() || TextUtils.isEmpty(imagePath)
                        || !AccountManager.getInstance().hasUserLogined()) {
                    return;
                }

                if (screenShotPreviewHelper == null) {
                    screenShotPreviewHelper = new ScreenShotPreviewHelper();
                }

                screenShotPreviewHelper.show(CommonActivity.this, imagePath);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening runs only between onResume and onPause, so screenshots taken while the
        // activity is in the background do not trigger the preview.
        if (screenShotEnabled) {
            startScreenShotListen();
        }
    }

    @Override
    protected void onPause() {
        if (screenShotEnabled) {
            stopScreenShotListen();
        }
        super.onPause();
        // Any open action sheet is dismissed whenever the activity leaves the foreground.
        hideActionSheet();
    }

    @Override
    protected void onDestroy() {
        // Screenshot resources are released before super.onDestroy, while network and bus
        // subscriptions are cancelled after it.
        if (screenShotEnabled) {
            releaseScreenShotListener();
            hideScreenShotPreview();
        }
        super.onDestroy();
        cancleAllRetrofitSubscriber();
        disposeRxBusSubscriptions();
    }

    /**
     * 释放截屏监听
     */
    private void releaseScreenShotListener() {
        stopScreenShotListen();
        // Dropping the reference lets a later initScreenShotListener build a new manager, because
        // that method returns early while this field is non-null.
        screenShotListenManager = null;
    }

    /**
     * 隐藏截屏预览
     */
    private void hideScreenShotPreview() {
        if (screenShotPreviewHelper != null) {
            screenShotPreviewHelper.hide(this);
            screenShotPreviewHelper = null;
        }
    }

    /**
     * Subscribers registered here are kept until onDestroy, where each one is unsubscribed through
     * KRetrofit and the list is cleared.
     */
    public void addRetrofitSubscriber(
            BaseSubscriber subscriber) {
        this.retrofitSubscribers.add(subscriber);
    }

    protected void addRxBusSubscription(Disposable subscription) {
        rxBusSubscriptions.add(subscription);
    }

    public void cancleAllRetrofitSubscriber() {
        for (Disposable subscriber : retrofitSubscribers) {
            KRetrofit.unsubscriber(subscriber);
        }
        retrofitSubscribers.clear();
    }

    /**
     * Returns whole seconds since onCreate, truncated. For example, 125400 ms elapsed gives 125; a
     * clock set back so that the difference is negative gives 0 instead.
     */
    public int getDurationTime() {
        //为了防止本地时间被修改为以前时间，在出来的时候时间为负数的情况
        return (int) (Math.max(0, System.currentTimeMillis() - startTimeMillis) / 1000);
    }

    private void disposeRxBusSubscriptions() {
        for (Disposable subscription : rxBusSubscriptions) {
            // Skips null and already-disposed entries, then empties the list, so a second call
            // does nothing.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        rxBusSubscriptions.clear();
    }

    /**
     * 登录状态退出都要清除之前在公共模块中的基础数据
     */
    private void showTokenOutOfDateDialog() {
        //只允许在栈顶Activity弹出"Token过期"的提示框
        if (this != ActivityManager.mTopActivity) {
            KLog.i("TokenOutOfDate", "不是栈顶Activity,return");

            return;
        }

        // A further expiry event while the prompt is up is dropped here.
        if (tokenOutOfDateDialog != null && tokenOutOfDateDialog.isShowing()) {
            KLog.i("TokenOutOfDate", "Token过期的弹窗正在展示,return");

            return;
        }

        if (!DialogUtil.canShowDialog(this)) {
            KLog.i("TokenOutOfDate", "Activity已经销毁,return");

            return;
        }


        KLog.i("TokenOutOfDate", " token out of date event ");
        // The positive button does nothing by itself; all logout work lives in the dismiss
        // listener, so the user is logged out however the dialog closes.
        tokenOutOfDateDialog = new KDialog.Builder(this)
                .setMessage(R.string.token_out_of_date_promote)
                .setPositiveButton(R.string.sure)
                .setButtonCallback(new KDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog) {

                    }
                })
                .build();
        tokenOutOfDateDialog.setOnDismissListener(DetachDialogDismissListener.wrap(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // On dismiss, the user is logged out, the stored token is cleared,
                // ActivityManager.clearAll runs, the dialog reference is forgotten and a dismiss
                // event is posted for other subscribers.
                AccountManager.userLogout(true);
                LoginPreferences.setGfToken(BaseApplication.getApplication(), null, null);
                ActivityManager.getInstance().clearAll();
                tokenOutOfDateDialog = null;
                RxBus.getInstance().post(new RxEvents.TokenOutOfDataDialogDimissEvent());
            }
        }));
        tokenOutOfDateDialog.show();
    }

    @Override
    public void showToast(String text) {
        // Delegates to XToast with no icon.
        XToast.show(this, text, null);
    }

    /**
     * 统一封装toast
     *
     * @param text    文字
     * @param icon    icon
     * @param gravity 位置
     * @param xOffset 左偏移
     * @param yOffset 上偏移
     */
    @Override
    public void showToast(String text, Integer icon, int gravity, int xOffset, int yOffset) {
        XToast.show(this, text, icon, gravity, xOffset, yOffset);
    }

    /**
     * 显示ActionSheet弹窗
     *
     * @param itemArray 列表数据
     * @param title     actionSheet顶部的标题文字
     */
    protected void showActionSheet(ArrayList<SheetParam> itemArray, String title) {
        // Delegates with a null click listener, so item taps get no callback from here.
        showActionSheet(itemArray, title, null);
    }

    protected void showActionSheet(ArrayList<SheetParam> itemArray, String title,
                                   ActionSheetDialog.OnActionSheetClickListener onActionSheetClickListener) {
        if (actionSheetShowing) {//actionSheet显示中，return
            return;
        }

        // Each call replaces the stored dialog, so hideActionSheet dismisses only the most
        // recently created sheet.
        actionSheetDialog = ActionSheetDialog.newInstance(itemArray, title);
        actionSheetDialog.setOnActionSheetClickListener(onActionSheetClickListener);

        actionSheetDialog.show(getSupportFragmentManager(), "actionSheet");
    }


    protected void hideActionSheet() {
        // Does nothing before any sheet has been created.
        if (actionSheetDialog != null) {
            actionSheetDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // While a sheet is flagged as showing, Back closes it instead of leaving the activity.
        if (actionSheetShowing) {
            hideActionSheet();

            return;
        }

        super.onBackPressed();
    }

    /**
     * rx bus 订阅一个事件
     */
    protected <T> void registerEvent(Class<T> type, Consumer<T> onNext) {
        // An error prints its stack trace and ends that subscription. The Disposable is stored so
        // that onDestroy disposes it.
        addRxBusSubscription(RxBus.getInstance().toObservable(type)
                .subscribe(onNext, throwable -> throwable.printStackTrace()));
    }

    /**
     * rx bus 订阅一个事件
     */
    protected <T> void registerEvent(Class<T> type, Consumer<T> onNext, Consumer<Throwable> onError) {
        // Same as the two-argument form, except that the caller supplies the error handler.
        addRxBusSubscription(RxBus.getInstance().toObservable(type)
                .subscribe(onNext, onError));
    }


    /**
     * Returns true by default; subclasses override it to opt out.
     */
    public boolean isSupportShowEyeProtectionToast() {
        return true;
    }

    public void setIUiListener(IUiListener listener) {
        this.uiListener = listener;
    }

    /**
     * 开启截屏监听
     */
    private void startScreenShotListen() {
        // Does nothing when listening was never initialised or has already been released.
        if (screenShotListenManager == null) {
            return;
        }

        screenShotListenManager.startListen();
    }


    /**
     * 停止截屏监听
     */
    private void stopScreenShotListen() {
        if (screenShotListenManager == null) {
            return;
        }

        screenShotListenManager.stopListen();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones restoreTakePictureState reads back in onCreate.
        outState.putString("take_picture_photo_path", takePicturePhotoPath);
        outState.putString("take_picture_extra_info", takePictureExtraInfo);
        outState.putStringArrayList("take_picture_selects", takePictureSelects);
    }

    private void restoreTakePictureState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and the fields keep their current values.
        if (savedInstanceState != null) {
            takePicturePhotoPath = savedInstanceState.getString("take_picture_photo_path");
            takePictureExtraInfo = savedInstanceState.getString("take_picture_extra_info");
            takePictureSelects = savedInstanceState.getStringArrayList("take_picture_selects");
        }
    }

    public void takePicture(int requestCode, String photoPath, ArrayList<String> selects, String extraInfo) {
        // A null or empty path falls back to the default photo path from StoragePathUtil.
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = StoragePathUtil.getTakePhotoPath(this);
        }
        takePictureRequestCode = requestCode;
        takePicturePhotoPath = photoPath;
        takePictureSelects = selects;
        takePictureExtraInfo = extraInfo;
        // The choice is read from the picker dialog when it is dismissed; a dismissal with neither
        // camera nor gallery selected does nothing.
        PictureSelectDialog.showPictureSelectDialog(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isAlive()) {
                    return;
                }
                PictureSelectDialog d = (PictureSelectDialog) dialog;
                // 1：拍照，2：相册
                if (d.getSelectType() == PictureSelectDialog.SELECT_TYPE_CAMERA) {
                    // When camera permission is already held, the request runs directly; otherwise
                    // an explanation dialog is shown first, and its positive button starts the
                    // request.
                    if (ContextCompat.checkSelfPermission(CommonActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else {
                        new CommonDialog.Builder(CommonActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您授予拍照权限，用于拍照作为头像。")
                                .setPositiveButton("我知道了")
                                .setButtonCallback(new CommonDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {
                                        requestCameraPermission();
                                    }
                                }).showDialog(getSupportFragmentManager(), "takePhoto");
                    }
                } else if (d.getSelectType() == PictureSelectDialog.SELECT_TYPE_GALLEY) {
                    // The album opens directly only when both read and write storage permissions
                    // are held; otherwise an explanation dialog opens it from its positive button.
                    if (ContextCompat.checkSelfPermission(CommonActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(CommonActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        openAlbum();
                    } else {
                        new CommonDialog.Builder(CommonActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您授予读取存储的权限，用于从文件中获取图片作为头像。")
                                .setPositiveButton("我知道了")
                                .setButtonCallback(new CommonDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {
                                        openAlbum();
                                    }
                                }).showDialog(getSupportFragmentManager(), "takeGallery");
                    }
                }
            }
        });
    }

    private void openAlbum() {
        //是否是编辑模式
        boolean preEdit = takePictureSelects != null && takePictureSelects.size() > 0;
        // Edit mode is true only when takePicture received a non-empty selection list; null or
        // empty gives false. The album is started with takePictureRequestCode.
        AlbumActivity.startForResult(CommonActivity.this, takePictureRequestCode, takePictureSelects, preEdit);
    }


    private void requestCameraPermission() {
        List<String> permissions = new ArrayList();
        permissions.add(Manifest.permission.CAMERA);
        // Capture starts only on success and only if the activity is still alive; a refusal shows
        // the no-camera toast instead.
        getPermissions(permissions, RequestCode.PERMISSION_CODE_CAMERA, new PermissionResultListener() {
            @Override
            public void onSuccess(List permissions) {
                if (isAlive()) {
                    startCameraCapture();
                }
            }

            @Override
            public void onFailed(List refusedPermissions, List noAskMorePermissions) {
                if (isAlive()) {
                    showToast(getString(R.string.permission_no_camera), null, 0, 1, 0);
                }
            }
        });
    }

    private void startCameraCapture() {
        // Needs mounted external storage and at least 6 MB free (6 * 1024 * 1024 = 6291456 bytes);
        // if either check fails, the not-enough-storage toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (StorageUtil.getAvaliableSizeOnInternalSdcard() >= 6 * 1024 * 1024L) {
                File file = new File(takePicturePhotoPath);
                File directory = file.getParentFile();
                // The parent directories are created so the capture app can write to
                // takePicturePhotoPath.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no installed app handles the capture intent, a take-photo error toast is
                // shown instead.
                if (getImageByCamera.resolveActivity(getPackageManager()) != null) {                                  // 去拍照
                    Uri cameraUri;
                    // A FileProvider content URI for the target file is passed as EXTRA_OUTPUT,
                    // and onActivityResult later checks that the same file exists.
                    cameraUri = FileProvider.getUriForFile(getApplicationContext(), "com.synolor.xinghuoxue.xhxDownloadFileProvider", file);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); // 保存原图
                    startActivityForResult(getImageByCamera, RequestCode.CODE_TAKE_PHOTO);                    // 返回一张图片
                } else {
                    XToast.show(this, R.string.take_photo_error, null, Toast.LENGTH_SHORT, 1);
                }
            } else {
                XToast.show(CommonActivity.this, R.string.inner_sd_not_enough, null, Toast.LENGTH_SHORT, 1);
            }
        } else {// 如果没有SD卡，则提示。
            XToast.show(CommonActivity.this, R.string.inner_sd_not_enough, null, Toast.LENGTH_SHORT, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded before the request-code checks, so the listener sees every result, photo and
        // album ones included.
        if (uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }

        if (RequestCode.CODE_TAKE_PHOTO == requestCode) {
            // 拍照回调
            if (Activity.RESULT_OK == resultCode) {

                File imageFile = new File(takePicturePhotoPath);
                // The photo counts only if the stored path is non-empty and the file exists. A
                // non-OK result, such as a cancelled capture, skips this branch silently.
                if (!TextUtils.isEmpty(takePicturePhotoPath) && imageFile.exists()) {
                    onTakePhoto(takePicturePhotoPath, takePictureExtraInfo);
                } else {
                    XToast.show(this, R.string.pick_image_error, null, Toast.LENGTH_SHORT, 1);
                }
            }
        } else if (RequestCode.CODE_ALBUM_SELECT == requestCode) {
            // 选择相册回调
            if (Activity.RESULT_OK == resultCode) {
                // Selected items come back as strings in the selected_paths extra.
                final ArrayList<String> selectedPaths = data.getStringArrayListExtra("selected_paths");
                final boolean canEmptyChoice = data.getBooleanExtra("can_empty_choice", false);
                // 移除已失效的图片地址
                Observable.fromIterable(new ArrayList<>(selectedPaths)).filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !UriUtil.Companion.isUriValid(CommonActivity.this, Uri.parse((String) o));
                    }
                }).subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object path) {
                        selectedPaths.remove((String) path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        XToast.show(CommonActivity.this, R.string.pick_image_error, null, Toast.LENGTH_SHORT, 1);
                    }

                    @Override
                    public void onComplete() {
                        // onTakeAlbum receives the pruned list when items remain, or an empty list
                        // if the picker allowed an empty choice. For example, three paths with one
                        // invalid URI deliver two.
                        if (selectedPaths.size() > 0 || canEmptyChoice) {
                            onTakeAlbum(selectedPaths, takePictureExtraInfo);
                        }
                    }
                });
            }
        }
    }

    /**
     * Subclass hook for a successful capture; it is empty by default.
     */
    protected void onTakePhoto(String photoPath, String extraInfo) {
    }

    /**
     * Subclass hook for album results after invalid paths are pruned; it is empty by default.
     */
    protected void onTakeAlbum(ArrayList<String> selectedPaths, String extraInfo) {
    }

    @Override
    public void showXhrLoading() {
        // No dialog is shown once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingXhrDialog == null) {
            loadingXhrDialog = new LoadingXhrDialog(this);
        }

        // Shows the dialog only if it is not already visible, so repeated calls keep a single
        // dialog on screen.
        if (!loadingXhrDialog.isShowing()) {
            loadingXhrDialog.show();
        }
    }

    @Override
    public void hideXhrLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingXhrDialog != null && loadingXhrDialog.isShowing()) {
            loadingXhrDialog.dismiss();
        }
    }

    /**
     * 检查权限被拒绝时的提示
     */
    protected void showPermissionDeniedDialog(String title, String content) {
        // Returns without showing anything when the activity is gone or cannot host a dialog.
        if (!isAlive() || !DialogUtil.canShowDialog(this)) {
            return;
        }
        new KDialog.Builder(this).setTitle(title).setMessage(content)
                .setPositiveButton("去开启").setNegativeButton(R.string.cancel)
                .setButtonCallback(new KDialog.ButtonCallback() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        // The positive button opens this app's system settings page, passing the
                        // statistic tag.
                        CustomSystemUtil.toSelfSetting(getStatisticTag(), CommonActivity.this);
                    }
                }).build().show();
    }
}
