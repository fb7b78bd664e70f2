/*
 * Lets a logged-in student view and edit their own profile, where avatar, name and gender can be
 * changed and grade and city are shown read-only. onCreate fetches the student from the server,
 * falling back to the cached login student on failure, and bindStudent keeps two copies:
 * originalStudent as loaded and editedStudent, which the UI listeners and the avatar upload
 * change. A new avatar flows from pickAvatar through onTakePhoto or onTakeAlbum to cropAvatar,
 * then onActivityResult and uploadAvatar, whose result replaces editedStudent's avatar.
 * saveChanges compares both copies field by field, sends only the differing fields, and on success
 * updates the account cache, posts an event and closes; leaving goes through confirmExit, which
 * asks first when hasChanges is true.
 */
package com.synolor.xinghuoxue.control.me.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.other.CropActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.request.auth.ModifyStudentParams;
import com.synolor.common.network.bean.response.common.Image;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.oss.OssHelper;
import com.synolor.common.util.CommonLoadingDialog;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.FileUrlUtils;
import com.synolor.common.util.XToast;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.UriUtil;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.dialog.NormalMsgDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends CommonActivity {
    private TextView gradeView;
    private TextView cityView;
    private ImageView avatarView;
    private ImageView manCheckView;
    private ImageView womanCheckView;
    private EditText nameEdit;

    /**
     * Snapshot of the student as bound by bindStudent; null until loading finishes, which makes
     * saveChanges and hasChanges do nothing.
     */
    private Student originalStudent;
    /**
     * Separate Student that collects edits from the name watcher, the gender rows and the upload
     * result; every writer checks it for null because it is only set in bindStudent.
     */
    private Student editedStudent;
    private CommonLoadingDialog uploadDialog;
    private CommonLoadingDialog loadingDialog;
    /**
     * Kept so loadingDismissListener can unsubscribe the save request when the loading dialog is
     * dismissed.
     */
    private BaseSubscriber subscriber;

    /**
     * At most one upload is tracked; a new upload, the upload dialog's dismissal and onDestroy all
     * go through cancelUpload.
     */
    private OssHelper ossHelper;

    /**
     * Nulling the helper after cancelling makes repeated calls harmless, since later calls find
     * null and skip.
     */
    private void cancelUpload() {
        if (ossHelper != null) {
            ossHelper.cancle();
            ossHelper = null;
        }
    }

    private void cropAvatar(String path) {
        // The path is parsed as a URI and checked before cropping, so an unusable pick ends with a
        // toast instead of starting CropActivity.
        if (!UriUtil.Companion.isUriValid(this, Uri.parse(path))) {
            XToast.show(this, R.string.pick_image_error, null, Toast.LENGTH_LONG, 1);
            return;
        }
        // The cropped file is read back in onActivityResult under RequestCode.CODE_CROP from the
        // "return_path" extra.
        CropActivity.startForResult(this, path, StoragePathUtil.getCropAvatarDir(this),
                "cacheAvatar.jpg", 1, 1, null);
    }

    private void pickAvatar() {
        // A logged-out user is sent out of the screen instead of picking an image.
        if (!AccountManager.getInstance().hasUserLogined()) {
            finish();
            return;
        }
        takePicture(1, null, null, null);
    }

    private void confirmExit() {
        // With no detected changes the screen closes at once; otherwise only the left button's
        // listener closes it, and the right button sets no listener here.
        if (hasChanges()) {
            new NormalMsgDialog.Builder()
                    .setTitle("提示")
                    .setContent("放弃当前更改")
                    .setLeftBtnText("放弃更改")
                    .setLefTextColor(R.color.color_3D3D3D)
                    .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightBtnText("继续编辑")
                    .setRightBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightTextColor(R.color.white)
                    .setLeftBtnClickListener(v -> {
                        FTAutoTrack.trackViewOnClick(v);
                        finish();
                    }).build()
                    .show(getSupportFragmentManager(), "normalMsgDialog");
        } else {
            finish();
        }
    }

    private void saveChanges() {
        // Same login guard as pickAvatar; the data checks below also stop a save before the
        // student has loaded.
        if (!AccountManager.getInstance().hasUserLogined()) {
            finish();
            return;
        }
        if (originalStudent == null || editedStudent == null) {
            return;
        }
        // Null avatar, null URL and "" all compare as "", so clearing a missing value never counts
        // as a change; only the URL is compared, not the image id.
        boolean avatarSame = (originalStudent.getAvatar() == null || originalStudent.getAvatar().getUrl() == null ? "" :
                originalStudent.getAvatar().getUrl()).equals(
                editedStudent.getAvatar() == null || editedStudent.getAvatar().getUrl() == null ? "" :
                        editedStudent.getAvatar().getUrl());
        boolean nameSame = (originalStudent.getName() == null ? "" :
                originalStudent.getName()).equals(
                editedStudent.getName() == null ? "" :
                        editedStudent.getName());
        // Gender strings are compared directly; both copies come from the same bindStudent call,
        // so they start equal.
        boolean genderSame = originalStudent.getGender().equals(
                editedStudent.getGender());
        // Grade is compared by id only, using the same null-to-"" rule as avatar and name.
        boolean gradeSame = (originalStudent.getGrade() == null || originalStudent.getGrade().getId() == null ? "" :
                originalStudent.getGrade().getId()).equals(
                editedStudent.getGrade() == null || editedStudent.getGrade().getId() == null ? "" :
                        editedStudent.getGrade().getId());

        // Only changed fields are sent; unchanged ones stay null
        ModifyStudentParams params = new ModifyStudentParams(
                avatarSame ? null : (editedStudent.getAvatar() == null ? null :
                       TextUtils.isEmpty( editedStudent.getAvatar().getUrl()  ) ?
                               null : editedStudent.getAvatar()),

                genderSame ? null :  (editedStudent.getGender().equals("-1") ? null :  editedStudent.getGender()),
                gradeSame ? null : ((editedStudent.getGrade() == null ||  TextUtils.isEmpty( editedStudent.getGrade().getId())) ? null :
                        editedStudent.getGrade().getId()),
                nameSame ? null : editedStudent.getName(),
                AccountManager.getInstance().getLoginStudentId());

        // The dialog's dismiss listener unsubscribes the field subscriber, which is assigned in
        // the same expression that registers the request, so dismissing the dialog cancels the
        // save in flight.
        showLoadingDialog();
        addRetrofitSubscriber(
                subscriber = KRetrofit.subscriberNew(
                        KRetrofit.getInstance().getNewXiaoHttpsService().
                                getAuthApi().updateStudentInfo(params),
                        new BaseNewSubscriber<Boolean>() {
                            // Errors are shown only when retry is false; in every case the loading
                            // dialog is closed.
                            @Override
                            public void onNewFailed(int errorCode, String message, Boolean data, boolean retry) {
                                dismissLoadingDialog();
                                if (!retry) {
                                    XToast.show(MyInfoActivity.this, message, null, Toast.LENGTH_LONG, 1);
                                }
                            }

                            @Override
                            public void onNewSuccess(Boolean data) {
                                // A Boolean response of any value counts as success here; data is
                                // not inspected.
                                onSaveSuccess();
                            }
                        }));
    }

    private void dismissLoadingDialog() {
        // After destruction the dialog is left alone; otherwise it is dismissed if showing and its
        // listener cleared so the next showLoadingDialog builds a fresh one.
        if (isDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogUtil.dismissDialog(loadingDialog);
        }
        if (loadingDialog != null) {
            loadingDialog.setOnDismissListener(null);
            loadingDialog = null;
        }
    }

    private void dismissUploadDialog() {
        // Same pattern as dismissLoadingDialog, applied to the upload dialog and its
        // cancel-on-dismiss listener.
        if (isDestroyed()) {
            return;
        }
        if (uploadDialog != null && uploadDialog.isShowing()) {
            DialogUtil.dismissDialog(uploadDialog);
        }
        if (uploadDialog != null) {
            uploadDialog.setOnDismissListener(null);
            uploadDialog = null;
        }
    }

    /**
     * Uses the same per-field rules as saveChanges; for example original gender "1" and edited
     * gender "0", with all else equal, gives genderSame false and a result of true.
     */
    private boolean hasChanges() {
        if (originalStudent == null || editedStudent == null) {
            return false;
        }
        boolean avatarSame = (originalStudent.getAvatar() == null || originalStudent.getAvatar().getUrl() == null ? "" :
                originalStudent.getAvatar().getUrl()).equals(
                editedStudent.getAvatar() == null || editedStudent.getAvatar().getUrl() == null ? "" :
                        editedStudent.getAvatar().getUrl());

        boolean nameSame = (originalStudent.getName() == null ? "" :
                originalStudent.getName())
                .equals(editedStudent.getName() == null ? "" :
                        editedStudent.getName());
        boolean genderSame = originalStudent.getGender().equals(
                editedStudent.getGender());
        boolean gradeSame = (originalStudent.getGrade() == null || originalStudent.getGrade().getId() == null ? "" :
                originalStudent.getGrade().getId()).equals(
                editedStudent.getGrade() == null || editedStudent.getGrade().getId() == null ? "" :
                        editedStudent.getGrade().getId());
        return !(avatarSame && nameSame && genderSame && gradeSame);
    }

    private void onSaveSuccess() {
        // The cached account student is replaced with the edited copy before the event is posted;
        // the event flags are all true whatever fields actually changed.
        AccountManager.getInstance().updateCurrent(editedStudent);
        RxBus.getInstance().post(new RxEvents.ModifyStudentSuccessEvent(
                true, true, true, true));
        dismissLoadingDialog();
        XToast.show(this, R.string.modify_success, null, Toast.LENGTH_LONG, 1);
        finish();
    }

    /**
     * A response with an empty id is treated as an expired login: TokenOutOfDateEvent is posted
     * and nothing is bound, so both copies stay null.
     */
    private void loadStudentInfo() {
        BaseSubscriber<Student> studentSubscriber = new BaseSubscriber<Student>() {
            @Override
            public void onSuccess(Student data) {
                Student student = data;
                if (TextUtils.isEmpty(student.getId())) {
                    RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
                } else {
                    AccountManager.getInstance().updateCurrent(student);
                    bindStudent(student);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg, String data, boolean isCodeError) {
                // On any request failure the screen falls back to the student cached in
                // AccountManager.
                Student student = AccountManager.getInstance().getLoginStudent();
                bindStudent(student);
            }
        };
        addRetrofitSubscriber(KRetrofit.subscriber(
                KRetrofit.getInstance().getNewXiaoHttpsService().
                        getStudentApi().getCurrentStudentInfo(), studentSubscriber));
    }

    private void bindStudent(Student student) {
        // editedStudent is assigned before nameEdit.setText below, so the text watcher's
        // afterTextChanged writes the same name into the new copy, not a stale one.
        originalStudent = student;
        editedStudent = new Student();
        editedStudent.copyValue(student);
        gradeView.setText(student.getGrade().getDisplayName());
        cityView.setText(student.getEnrollCity().getCityName());
        GlideLoader.get(this).displayImage(
                FileUrlUtils.getFileUrl(student.getPortraitUrl()),
                avatarView, new DisplayImageOptions()
                        .setImageResOnFail(R.mipmap.icon_default_avatar)
                        .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
        nameEdit.setText(student.getName());
        // Students with hasBossId get a non-focusable name field; its click listener then explains
        // that the name cannot be changed here.
        if (student.hasBossId()) {
            nameEdit.setFocusable(false);
            nameEdit.setClickable(true);
        } else {
            nameEdit.setFocusable(true);
            nameEdit.setClickable(true);
        }
        nameEdit.setClickable(true);
        // Only "0" shows the second (woman) row as checked; any other value, including "-1", shows
        // the man row checked.
        if ("0".equals(student.getGender())) {
            manCheckView.setImageResource(R.mipmap.icon_un_check_class);
            womanCheckView.setImageResource(R.mipmap.icon_check_class);
        } else {
            manCheckView.setImageResource(R.mipmap.icon_check_class);
            womanCheckView.setImageResource(R.mipmap.icon_un_check_class);
        }
    }

    private void showLoadingDialog() {
        // Skipped when the activity is no longer alive or a loading dialog is already showing, so
        // repeated save taps do not stack dialogs.
        if (!isAlive()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new CommonLoadingDialog(this);
        loadingDialog.setOnDismissListener(DetachDialogDismissListener.wrap(loadingDismissListener));
        loadingDialog.show();
    }

    /**
     * Dismissing the upload dialog, by the user or by dismissUploadDialog, cancels any running
     * upload through cancelUpload.
     */
    private DialogInterface.OnDismissListener uploadDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            cancelUpload();
        }
    };

    /**
     * Dismissing the loading dialog unsubscribes the latest save request held in subscriber.
     */
    private DialogInterface.OnDismissListener loadingDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            KRetrofit.unsubscriber(subscriber);
        }
    };

    private void showUploadDialog() {
        // Same guards as showLoadingDialog; the dialog shows its own uploading text.
        if (!isAlive()) {
            return;
        }
        if (uploadDialog != null && uploadDialog.isShowing()) {
            return;
        }
        uploadDialog = new CommonLoadingDialog(this, "正在上传");
        uploadDialog.setOnDismissListener(DetachDialogDismissListener.wrap(uploadDismissListener));
        uploadDialog.show();
    }

    private void uploadAvatar(ArrayList<String> picPaths) {
        // The dialog is shown first, then any previous upload is cancelled so only the new
        // helper's result reaches this screen.
        showUploadDialog();
        cancelUpload();
        ossHelper = new OssHelper(picPaths, true, new OssHelper.
                OssUploadListener() {
            @Override
            public void onProgressSuccess(OssHelper.OssResultInfo result) {

            }

            @Override
            public void onResult(List<OssHelper.OssResultInfo> results,
                                 List<String> errorlList) {
                // onResult is handled off the UI through runOnUiThread, and liveness is checked
                // both before posting and inside the runnable because the activity can die in
                // between.
                if (!isAlive()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        dismissUploadDialog();
                        if (editedStudent == null) {
                            return;
                        }
                        // Only the first result is used: its storage id and URL become the new
                        // avatar Image in editedStudent, and the avatar view reloads from the
                        // edited student's portrait URL.
                        if (results != null && results.size() > 0
                                && results.get(0) != null) {
                            Image image = new Image();
                            image.setId(results.get(0).getStorageId());
                            image.setUrl(results.get(0).getUrl());
                            editedStudent.setAvatar(image);
                            GlideLoader.get(MyInfoActivity.this).
                                    displayImage(
                                            FileUrlUtils.getFileUrl(editedStudent.
                                                    getPortraitUrl()), avatarView,
                                            new DisplayImageOptions().setImageResOnFail(R.mipmap.
                                                            icon_default_avatar)
                                                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
                        } else {
                            // An empty or null result list, or a null first entry, counts as a
                            // failed upload; editedStudent keeps its previous avatar.
                            XToast.show(MyInfoActivity.this, "上传失败，请稍后再试", null, Toast.LENGTH_SHORT, 1);
                        }
                    }
                });
            }
        });
        ossHelper.start();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only when the caller is neither an Activity nor a
        // Service.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_info;
    }

    /**
     * This returns the MediaStore DATA column of the first row, or null when the query returns no
     * cursor or no rows. Here it is only used for the log line in onTakeAlbum.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        // Only the DATA column is requested; getColumnIndexOrThrow throws if the provider does not
        // return it.
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            // The finally block closes the cursor on both the no-row return and the normal return.
            cursor.close();
        }
    }
    @Override
    protected String getStatisticTag() {
        return "MyInfoActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    /**
     * No setup is done here; loading starts in onCreate.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initializeViews() {
        // The back arrow and the system back key both go through confirmExit.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                confirmExit();
            }
        });

        avatarView = findViewById(R.id.mAvatarImage);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                pickAvatar();
            }
        });
        (nameEdit = findViewById(R.id.edit_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                // The toast appears only for hasBossId students, whose field was made
                // non-focusable in bindStudent.
                if (originalStudent != null) {
                    if (originalStudent.hasBossId()) {
                        Toast.makeText(MyInfoActivity.this,
                                "如需修改学生姓名，请联系学习中心老师", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic setText as well as typing, so every text change lands in
                // editedStudent.
                if (editedStudent != null) {
                    editedStudent.setName(s.toString());
                }
            }
        });
        manCheckView = findViewById(R.id.iv_check_man);
        womanCheckView = findViewById(R.id.iv_check_woman);
        findViewById(R.id.man_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                // Tapping the man row checks it, unchecks the woman row and stores gender "1"; the
                // woman row below stores "0".
                manCheckView.setImageResource(R.mipmap.icon_check_class);
                womanCheckView.setImageResource(R.mipmap.icon_un_check_class);
                if (editedStudent != null) {
                    editedStudent.setGender("1");
                }
            }
        });
        findViewById(R.id.woman_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                manCheckView.setImageResource(R.mipmap.icon_un_check_class);
                womanCheckView.setImageResource(R.mipmap.icon_check_class);
                if (editedStudent != null) {
                    editedStudent.setGender("0");
                }
            }
        });
        gradeView = findViewById(R.id.text_grad);
        // Grade and city are read-only on this screen; taps only show a toast.
        gradeView.setOnClickListener(v -> {
           FTAutoTrack.trackViewOnClick(v);
            Toast.makeText(this, "如需修改年级，请联系学习中心老师", Toast.LENGTH_SHORT).show();
        });
        cityView = findViewById(R.id.text_city);
        cityView.setOnClickListener(v -> {
           FTAutoTrack.trackViewOnClick(v);
            Toast.makeText(this, "目前暂不支持广州以外的城市使用，如有疑问请联系老师！", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FTAutoTrack.trackViewOnClick(v);
                // Saving does nothing when nothing has loaded; otherwise it sends only changed
                // fields, even if none changed.
                saveChanges();
            }
        });
    }

    @Override
    public void setViewListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user never triggers loadStudentInfo; the screen closes right after the base
        // setup.
        if (!AccountManager.getInstance().hasUserLogined()) {
            finish();
            return;
        }
        loadStudentInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels the upload before the base teardown so its callback does not run for a destroyed
        // screen.
        cancelUpload();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful crop results with data are handled; other request codes go to the base
        // class alone.
        if (RequestCode.CODE_CROP == requestCode
                && RESULT_OK == resultCode && data != null) {
            String path = data.getStringExtra("return_path");
            File file = new File(path);
            if (!file.exists()) {
                XToast.show(this, R.string.file_not_exist, null, Toast.LENGTH_SHORT, 1);
                return;
            }
            // Files over 10485760 bytes (10 × 1024 × 1024) are rejected before upload; a missing
            // file is rejected just above.
            if (file.length() > 10485760L) {
                XToast.show(this, R.string.file_too_large, null, Toast.LENGTH_SHORT, 1);
                return;
            }
            // OssHelper takes a list, so the single cropped path is wrapped in one.
            ArrayList<String> picPaths = new ArrayList<>();
            picPaths.add(path);
            uploadAvatar(picPaths);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onTakePhoto(String filePath, String showPath) {
        super.onTakePhoto(filePath, showPath);

        // The photo path goes straight to cropping; the base class handles the call first.
        cropAvatar(filePath);
    }

    @Override
    protected void onTakeAlbum(ArrayList<String> selectedPicPaths, String showPath) {
        super.onTakeAlbum(selectedPicPaths, showPath);
        // Only the first selected image is cropped; the two log lines record its raw path and the
        // MediaStore path that getRealPathFromURI resolves, which may be null.
        cropAvatar(selectedPicPaths.get(0));
        TrackLog.e("onTakeAlbum", "onTakeAlbum: " + selectedPicPaths.get(0));
        TrackLog.e("onTakeAlbum", "onTakeAlbum: " + getRealPathFromURI(this, Uri.parse(selectedPicPaths.get(0))));
    }
}
