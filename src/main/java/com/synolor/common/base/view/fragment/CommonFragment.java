/*
 * A fragment base that ties three lifecycles together: RxBus subscriptions made in onCreate (login
 * and logout by default) are disposed in onDestroy, and Retrofit subscribers are released in
 * onDestroyView. It also runs a photo-picking flow. takePicture stores the target path, selections
 * and extra info, then shows a chooser dialog. The camera branch asks for permissions and then
 * launches a capture intent. The album branch starts AlbumActivity. onActivityResult checks the
 * files it gets back and hands them to the onTakePhoto or onTakeAlbum hooks. That picking state is
 * written in onSaveInstanceState and read back in onActivityCreated, so a result can still be
 * matched after the fragment is recreated.
 */
package com.synolor.common.base.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.synolor.common.R;
import com.synolor.common.base.dialog.PictureSelectDialog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.imageselector.AlbumActivity;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.CustomSystemUtil;
import com.synolor.common.util.KDialog;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.base.view.fragment.BaseFragment;
import com.synolor.framework.base.view.fragment.IFragmentAttachListener;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.StorageUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CommonFragment extends BaseFragment {

    /**
     * Raw list of subscribers added while the view exists; each entry is cast to Disposable when
     * it is released.
     */
    private List retrofitSubscribers = new ArrayList();
    /**
     * Subscriptions live from onCreate to onDestroy, so bus events reach the fragment even while
     * it has no view.
     */
    private List<Disposable> rxBusSubscriptions = new ArrayList<>();
    protected boolean mIsViewCreated;

    protected <T> void registerEvent(Class<T> eventType, Consumer<T> consumer) {
        // With this overload, an error in the stream is only printed.
        addRxBusSubscription(RxBus.getInstance().toObservable(eventType)
                .subscribe(consumer, e -> e.printStackTrace()));
    }

    protected <T> void registerEvent(Class<T> eventType, Consumer<T> consumer, Consumer<Throwable> onError) {
        addRxBusSubscription(RxBus.getInstance().toObservable(eventType).subscribe(consumer, onError));
    }

    protected void addRxBusSubscription(Disposable disposable) {
        rxBusSubscriptions.add(disposable);
    }

    /**
     * Entries that are null or already disposed are skipped rather than disposed a second time,
     * and then the whole list is cleared.
     */
    private void clearRxBusSubscriptions() {
        for (Disposable disposable : rxBusSubscriptions) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        rxBusSubscriptions.clear();
    }

    public void addRetrofitSubscriber(BaseSubscriber baseSubscriber) {
        retrofitSubscribers.add(baseSubscriber);
    }


    @Override
    public void initConfig() {
        super.initConfig();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path and extras saved here are read back in onActivityCreated; without them,
        // onActivityResult would have no photoPath to check once the fragment is recreated.
        outState.putString(STATE_KEY_PHOTO_PATH, photoPath);
        outState.putString(STATE_KEY_EXTRA_INFO, extraInfo);
        outState.putStringArrayList(STATE_KEY_ALBUM_SELECTS, selectedPaths);
    }

    protected void cancleAllRetrofitSubscriber() {
        Iterator i = retrofitSubscribers.iterator();
        while (i.hasNext()) {
            KRetrofit.unsubscriber((Disposable) i.next());
        }
        retrofitSubscribers.clear();
    }

    @Override
    public void onDestroyView() {
        // Network subscribers are released before the view goes away, while bus subscriptions stay
        // until onDestroy.
        cancleAllRetrofitSubscriber();
        super.onDestroyView();
        // The flag is reset after super.onDestroyView returns.
        mIsViewCreated = false;
    }

    @Override
    public void onDestroy() {
        clearRxBusSubscriptions();
        super.onDestroy();
    }

    protected static final String KEY_FIND_TAG = "key_find_tag";
    private String findTag;

    /**
     * With no arguments Bundle, findTag keeps its previous value, which starts as null.
     */
    private void readFindTagFromArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            findTag = arguments.getString(KEY_FIND_TAG);
        }
    }

    /**
     * Writes the tag into the given Bundle, which must become this fragment's arguments before
     * attach for onAttach to pick it up; a null Bundle is ignored.
     */
    public void setFindTag(Bundle arguments, String findTag) {
        if (arguments != null) {
            arguments.putString(KEY_FIND_TAG, findTag);
        }
    }

    public String getFindTag() {
        return findTag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        readFindTagFromArguments();
        // The activity is told about the attach only if it implements IFragmentAttachListener.
        if (activity instanceof IFragmentAttachListener) {
            ((IFragmentAttachListener) activity).onFragmentAttach(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that override registerRxBus must call super to keep the login and logout
        // hooks.
        registerRxBus();
    }

    protected void registerRxBus() {
        registerEvent(RxEvents.LoginEvent.class, e -> {
            onLogin();
        });
        registerEvent(RxEvents.LogoutEvent.class, e -> {
            onLogout();
        });
    }

    protected void onLogin() {

    }

    protected void onLogout() {

    }


    /**
     * Does nothing when the host is not a CommonActivity; the same applies to hideXhrLoading.
     */
    public void showXhrLoading() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).showXhrLoading();
        }
    }

    public void hideXhrLoading() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).hideXhrLoading();
        }
    }

    private static final String STATE_KEY_PHOTO_PATH = "take_picture_photo_path";
    private static final String STATE_KEY_EXTRA_INFO = "take_picture_extra_info";
    private static final String STATE_KEY_ALBUM_SELECTS = "take_picture_selects";
    private static final int REQUEST_CODE_TAKE_PHOTO = RequestCode.CODE_TAKE_PHOTO;
    private static final int REQUEST_CODE_ALBUM = RequestCode.CODE_ALBUM_SELECT;
    private static final int REQUEST_CODE_CAMERA_PERMISSIONS = RequestCode.PERMISSION_CODE_CAMERA;
    // Minimum free internal storage (6 MB) required before taking a photo
    private static final long MIN_FREE_STORAGE_BYTES = 6291456L;
    /**
     * Authority passed to FileProvider.getUriForFile to build the content URI for the capture
     * file.
     */
    private static final String FILE_AUTHORITY = "com.synolor.xinghuoxue.xhxDownloadFileProvider";
    private String photoPath, extraInfo;
    private ArrayList selectedPaths;
    /**
     * Passed to AlbumActivity as its request code, whereas onActivityResult handles album results
     * only under REQUEST_CODE_ALBUM.
     */
    private int requestCode;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the path, extra info and selections are restored; savedInstanceState is null on a
        // first creation, so the fields keep their values.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_KEY_PHOTO_PATH);
            extraInfo = savedInstanceState.getString(STATE_KEY_EXTRA_INFO);
            selectedPaths = savedInstanceState.getStringArrayList(STATE_KEY_ALBUM_SELECTS);
        }
    }

    protected void takePicture(int requestCode, String photoPath, ArrayList<String> selectedPaths, String extraInfo) {
        // An empty or null path is replaced with the default location from StoragePathUtil.
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = StoragePathUtil.getTakePhotoPath(getContext());
        }
        this.requestCode = requestCode;
        this.photoPath = photoPath;
        this.selectedPaths = selectedPaths;
        this.extraInfo = extraInfo;
        PictureSelectDialog.showPictureSelectDialog(getContext(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The dialog result is acted on only while the fragment is still alive, so a
                // dismissal after the activity finishes starts nothing.
                if (isAlive()) {
                    PictureSelectDialog dialog = (PictureSelectDialog) dialogInterface;
                    // Any select type other than camera or gallery, such as a plain cancel, does
                    // nothing.
                    if (dialog.getSelectType() == PictureSelectDialog.SELECT_TYPE_CAMERA) {
                        requestCameraPermissions();
                    } else if (dialog.getSelectType() == PictureSelectDialog.SELECT_TYPE_GALLEY) {
                        openAlbum();
                    }
                }
            }
        });
    }

    private void openAlbum() {
        // A null or empty selection list is passed on with hasSelects false.
        boolean hasSelects = selectedPaths != null && selectedPaths.size() > 0;
        AlbumActivity.startForResult(this, requestCode, selectedPaths, hasSelects);
    }

    private void requestCameraPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are requested together with the camera because the capture file is
        // written to storage.
        getPermissions(permissions, REQUEST_CODE_CAMERA_PERMISSIONS, new PermissionResultListener() {
            @Override
            public void onSuccess(List grantedPermissions) {
                openCamera();
            }

            @Override
            public void onFailed(List deniedPermissions, List neverAskAgainPermissions) {
                // Only permissions in the never-ask-again list choose a message; a permission
                // denied only this time shows no toast. For example, with CAMERA and
                // WRITE_EXTERNAL_STORAGE both in that list, cameraDenied and storageDenied are
                // both true, so the combined message is shown.
                boolean cameraDenied = neverAskAgainPermissions.indexOf(Manifest.permission.CAMERA) >= 0;
                boolean storageReadDenied = neverAskAgainPermissions.indexOf(Manifest.permission.READ_EXTERNAL_STORAGE) >= 0;
                boolean storageWriteDenied = neverAskAgainPermissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) >= 0;
                boolean storageDenied = storageReadDenied || storageWriteDenied;
                KLog.i(getStatisticTag(),
                        "cameraDenied: " + cameraDenied +
                                "  storageReadDenied:" + storageReadDenied +
                                "  storageWriteDenied:" + storageWriteDenied +
                                "  storageDenied:" + storageDenied);

                if (cameraDenied && storageDenied) {
                    XToast.show(getActivity(), R.string.permission_no_camera_and_storage, null, Toast.LENGTH_SHORT, 1);
                } else if (cameraDenied) {
                    XToast.show(getActivity(), R.string.permission_no_camera, null, Toast.LENGTH_SHORT, 1);
                } else if (storageDenied) {
                    XToast.show(getActivity(), R.string.permission_no_storage, null, Toast.LENGTH_SHORT, 1);
                }
            }
        });
    }

    private void openCamera() {
        // Storage that is not mounted shows the same not-enough-space toast as a low free-space
        // check.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (StorageUtil.getAvaliableSizeOnInternalSdcard() < MIN_FREE_STORAGE_BYTES) {
                XToast.show(getActivity(), R.string.inner_sd_not_enough, null, Toast.LENGTH_SHORT, 1);
                return;
            }

            File takePhotoFile = new File(photoPath);
            File parent = takePhotoFile.getParentFile();

            // The capture app writes to photoPath, so its parent directory is created first.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Gives the receiving app read access to the content URI, which replaces a raw file
            // path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri pictureUri = FileProvider.getUriForFile(getContext().getApplicationContext(), FILE_AUTHORITY, takePhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } else {
            XToast.show(getActivity(), R.string.inner_sd_not_enough, null, Toast.LENGTH_SHORT, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_TAKE_PHOTO == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                File file = new File(photoPath);
                // A RESULT_OK from the camera still counts as an error if the file was never
                // written.
                if (!TextUtils.isEmpty(photoPath) && file.exists()) {
                    onTakePhoto(photoPath, extraInfo);
                } else {
                    XToast.show(getActivity(), R.string.pick_image_error, null, Toast.LENGTH_SHORT, 1);
                }
            }
        } else if (REQUEST_CODE_ALBUM == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The keys "selected_paths" and "can_empty_choice" are what this method reads from
                // the album result.
                ArrayList<String> list = data.getStringArrayListExtra("selected_paths");
                boolean canEmptyChoice = data.getBooleanExtra("can_empty_choice", false);
                // Walks backwards so removing an entry does not shift entries not yet checked; for
                // [a, b, c] with b missing, b is removed at i=1 and a is still checked at i=0.
                for (int i = list.size() - 1; i >= 0; i--) {
                    File file = new File(list.get(i));
                    if (!file.exists() || !file.canRead()) {
                        list.remove(i);
                    }
                }
                // An all-missing selection reaches onTakeAlbum only if the album allowed an empty
                // choice.
                if (list.size() > 0 || canEmptyChoice) {
                    onTakeAlbum(list, extraInfo);
                }
            }
        }
    }

    /**
     * No-op hook; the photo path is passed only after the file has been confirmed to exist.
     */
    protected void onTakePhoto(String photoPath, String extraInfo) {

    }

    /**
     * No-op hook; it receives only the entries that exist and can be read.
     */
    protected void onTakeAlbum(ArrayList<String> list, String extraInfo) {

    }

    protected void showPermissionDeniedDialog(String title, String message) {
        // The dialog is skipped when the fragment is not alive or DialogUtil says the activity
        // cannot show one.
        if (isAlive() && DialogUtil.canShowDialog(getActivity())) {
            new KDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("去开启")
                    .setNegativeButton(R.string.cancel)
                    .setButtonCallback(new KDialog.ButtonCallback() {
                        @Override
                        public void onPositive(DialogInterface dialog) {
                            // The positive button opens this app's system settings page through
                            // CustomSystemUtil, so the user can grant the permission there.
                            CustomSystemUtil.toSelfSetting(getStatisticTag(), getActivity());
                        }
                    })
                    .build()
                    .show();
        }
    }
}
