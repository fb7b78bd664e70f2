/*
 * Crops one image and writes the result to a file, then returns that file's path to the caller.
 * startForResult passes the source path or URI, the output directory and name, an optional aspect
 * ratio and an opaque extra string as intent extras, and initData reads them. initializeViews sets
 * the ratio and starts loading the image in the background, with the confirm button disabled until
 * loading completes. Confirming shows a progress dialog and starts a background save to
 * saveDir/saveName, and the crop-complete listener closes the dialog and either shows a failure
 * toast or returns the saved path and the extra string with RESULT_OK.
 */
package com.synolor.common.biz.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.progressbar.KProgressDialog;
import com.synolor.common.widget.titlebar.LImageRTextTitle;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.UriUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.cropper.CropImageView;

import java.io.File;

public class CropActivity extends CommonActivity {

    public static final String KEY_RETURN_PATH = "return_path";
    /**
     * Its value is never read here, only handed back unchanged in the result so the caller can
     * match it to its request.
     */
    public static final String KEY_EXTRA_INFO = "extra_info";

    private LImageRTextTitle titleView;
    private CropImageView cropImageView;

    private String fromPath;
    private String saveDir;
    private String saveName;
    private int aspectRatioX;
    private int aspectRatioY;
    private String extraInfo;

    private KProgressDialog progressDialog;

    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Reports the click to the FTAutoTrack tracker before handling it.
            FTAutoTrack.trackViewOnClick(getClass(),v);
            if (v == titleView.getLeftImageView()) {
                finish();
            } else if (v == titleView.getRightTextView()) {
                showProgress();
                // Makes sure the target directory exists before saving. A failure here is only
                // printed, the save is still started, and any error then comes back through the
                // crop-complete listener.
                File mSaveFile = new File(saveDir, saveName);
                try {
                    FileUtil.createDirectory(mSaveFile.getParentFile());
                }catch (Exception e){
                    e.printStackTrace();
                }
                cropImageView.saveCroppedImageAsync(Uri.fromFile(mSaveFile));
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        fromPath = intent.getStringExtra("from_path");
        saveDir = intent.getStringExtra("save_dir");
        saveName = intent.getStringExtra("save_name");
        // -1 is the default when no ratio is passed, which leaves cropping free-form.
        aspectRatioX = intent.getIntExtra("cropAspectRatioX", -1);
        aspectRatioY = intent.getIntExtra("cropAspectRatioY", -1);
        extraInfo = intent.getStringExtra(KEY_EXTRA_INFO);
    }

    @Override
    public void initializeViews() {
        titleView = findViewById(R.id.title_view);
        cropImageView = findViewById(R.id.crop_imageview);

        titleView.getLeftImageView().setOnClickListener(clickListener);
        titleView.getRightTextView().setOnClickListener(clickListener);
        // Stays disabled until the image has loaded, so a save cannot start on an empty view.
        titleView.getRightTextView().setEnabled(false);

        // The ratio is fixed only when both parts are positive, e.g. 16 and 9 locks the box to
        // 16:9, while 0 or -1 in either part keeps it free.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
        }
        if (!TextUtils.isEmpty(fromPath)) {
            // Strings that UriUtil recognises as URIs are parsed directly; anything else is
            // treated as a plain file path. With an empty path nothing is loaded, so the confirm
            // button stays disabled.
            if (UriUtil.Companion.isUri(fromPath)) {
                cropImageView.setImageUriAsync(Uri.parse(fromPath));
            } else {
                cropImageView.setImageUriAsync(Uri.fromFile(new File(fromPath)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the loaded image before the activity is torn down.
        cropImageView.clearImage();
        super.onDestroy();
    }

    @Override
    public void setViewListeners() {
        cropImageView.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
                // Enables confirm once loading finishes, whether or not an error was reported.
                titleView.getRightTextView().setEnabled(true);
            }
        });
        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // The save runs in the background, so the result can arrive after the user has
                // left; it is dropped in that case.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissProgress();
                // A null output URI means the crop or save failed; the error, if any, is logged,
                // the user sees a toast, and the screen stays open for another try.
                if (result.getUri() == null) {
                    if (result.getError() != null) {
                        KLog.throwable("CropActivity",result.getError(),false);
                    }
                    XToast.show(CropActivity.this, R.string.crop_failed, null, Toast.LENGTH_SHORT, 1);
                    return;
                }
                // Turns the output URI back into a file path, because the caller receives a path
                // rather than a URI.
                String filePath = FileUtil.getRealFilePath(CropActivity.this, result.getUri());
                Intent intent = new Intent();
                intent.putExtra(KEY_RETURN_PATH, filePath);
                intent.putExtra(KEY_EXTRA_INFO, extraInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            DialogUtil.dismissDialog(progressDialog);
        }
    }

    private void showProgress() {
        // Creates the dialog on first use and reuses it later, showing it again only if it is
        // hidden.
        if (progressDialog == null) {
            progressDialog = KProgressDialog.show(this,
                    null,
                    getString(R.string.croping),
                    true,
                    true,
                    null);
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "CropActivity";
    }

    public static void startForResult(Activity activity, String path, String saveDir, String saveName,
                                      int cropAspectRatioX, int cropAspectRatioY, String extraInfo) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra("from_path", path);
        intent.putExtra("save_dir", saveDir);
        intent.putExtra("save_name", saveName);
        intent.putExtra("cropAspectRatioX", cropAspectRatioX);
        intent.putExtra("cropAspectRatioY", cropAspectRatioY);
        intent.putExtra(KEY_EXTRA_INFO, extraInfo);
        // The request code is always RequestCode.CODE_CROP, so callers match the result on that
        // code.
        activity.startActivityForResult(intent, RequestCode.CODE_CROP);
    }
}
