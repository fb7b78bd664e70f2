/*
 * Lets the user pick images from the device's JPEG and PNG images, grouped by folder, in a
 * three-column grid. onCreate asks for storage permission; on success a CursorLoader queries the
 * media store, newest first, and buildFoldersFromCursor groups the rows into AlbumFolder objects,
 * puts a recent-images folder first and shows it. AlbumAdapter holds the selection; the title back
 * area opens AlbumFolderActivity to switch folders, and results from that screen and from a
 * preview screen come back through onActivityResult. Confirming returns the selected paths under
 * KEY_SELECTED_PATHS with RESULT_OK, while the title next view returns RESULT_CANCELED.
 */
package com.synolor.common.biz.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.imageselector.entity.AlbumFolder;
import com.synolor.common.biz.imageselector.entity.AlbumImage;
import com.synolor.common.util.XToast;
import com.synolor.framework.base.view.activity.BaseActivity;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumActivity extends CommonActivity {

    /**
     * Key for the selection passed in, the paths returned, and the selection kept in saved state.
     */
    public static final String KEY_SELECTED_PATHS = "selected_paths";

    /**
     * Read from the launch intent, passed to AlbumAdapter and echoed back in every selected
     * result.
     */
    public static final String KEY_CAN_EMPTY_CHOICE = "can_empty_choice";

    private TextView titleText;

    private View titleBackLayout;

    private View titleNextView;

    private TextView finishView;

    private RecyclerView recyclerView;

    /**
     * 文件夹列表
     */
    private List folderList = new ArrayList();

    /**
     * 当前文件夹
     */
    private AlbumFolder currentFolder;

    /**
     * 已选列表
     */
    private ArrayList selectedPaths;

    /**
     * 选取图片张数
     */
    private int maxCount;

    private AlbumAdapter albumAdapter;

    private boolean canEmptyChoice;

    /**
     * Starts the picker with request code CODE_ALBUM_SELECT, so the caller's onActivityResult
     * receives the result; maxCount travels under "max_count", which initData reads with a default
     * of 1.
     */
    public static void startForResult(Activity activity, int maxCount, ArrayList<String> selectedPaths, boolean canEmptyChoice) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("max_count", maxCount);
        intent.putStringArrayListExtra(KEY_SELECTED_PATHS, selectedPaths);
        intent.putExtra(KEY_CAN_EMPTY_CHOICE, canEmptyChoice);
        activity.startActivityForResult(intent, RequestCode.CODE_ALBUM_SELECT);
    }

    /**
     * Same as the Activity version, but the result goes to the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, int maxCount, ArrayList<String> selectedPaths, boolean canEmptyChoice) {
        Intent intent = new Intent(fragment.getContext(), AlbumActivity.class);
        intent.putExtra("max_count", maxCount);
        intent.putStringArrayListExtra(KEY_SELECTED_PATHS, selectedPaths);
        intent.putExtra(KEY_CAN_EMPTY_CHOICE, canEmptyChoice);
        fragment.startActivityForResult(intent, RequestCode.CODE_ALBUM_SELECT);
    }

    private void setCanceledResult() {
        setResult(RESULT_CANCELED);
    }

    private void setSelectedResult(ArrayList paths) {
        Intent data = new Intent();
        data.putExtra(KEY_SELECTED_PATHS, paths);
        data.putExtra(KEY_CAN_EMPTY_CHOICE, canEmptyChoice);
        setResult(RESULT_OK, data);
    }

    /**
     * Asks for read and write external storage; images load only on success, while a denial only
     * shows a toast and the grid stays without images.
     */
    private void requestStoragePermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getPermissions(permissionList, RequestCode.PERMISSION_CODE_ALBUM, new BaseActivity.PermissionResultListener() {
            @Override
            public void onFailed(List deniedPermissions, List neverAskAgainPermissions) {
                XToast.show(AlbumActivity.this, R.string.permission_no_storage, null, Toast.LENGTH_SHORT, 1);
            }

            @Override
            public void onSuccess(List allPermissions) {
                loadImages();
            }
        });
    }

    private void loadImages() {
        // Loader id 0 is the one that buildFoldersFromCursor and onDestroy destroy.
        LoaderManager.getInstance(this).initLoader(0, null, loaderCallbacks);
    }

    private LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        // The order of these columns matters: the query and buildFoldersFromCursor use them by
        // index (0 path, 2 date added, 3 MIME type, 4 size, 5 id).
        private final String[] projection = {MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns._ID};

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            // Keeps only rows with a size above zero whose MIME type is image/jpeg or image/png,
            // newest first by date added.
            return new CursorLoader(AlbumActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    projection[4] + ">0 AND (" + projection[3] + "=? OR " + projection[3] + "=?) ",
                    new String[]{"image/jpeg", "image/png"}, projection[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            buildFoldersFromCursor(loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }

        // Rows whose path is empty or no longer on disk are skipped by the caller.
        private boolean fileExists(String path) {
            if (!TextUtils.isEmpty(path)) {
                return new File(path).exists();
            }
            return false;
        }

        // Linear search by absolute folder path; returns null when no folder matches, which tells
        // the caller to create one.
        private AlbumFolder findFolderByPath(String path) {
            AlbumFolder folder = null;
            for (Iterator<AlbumFolder> it = folderList.iterator(); it.hasNext(); ) {
                AlbumFolder candidate = it.next();
                if (TextUtils.equals(candidate.getPath(), path)) {
                    folder = candidate;
                    break;
                }
            }
            return folder;
        }

        // Used when no image is found; replaces folderList with one empty recent folder so the
        // title and grid still have a current folder.
        private void addEmptyRecentFolder() {
            AlbumFolder folder = new AlbumFolder();
            folder.setPath(null);
            folder.setName(getString(R.string.album_recent_image));
            folder.setCover(null);
            folder.setList(new ArrayList());
            folderList = new ArrayList();
            folderList.add(0, folder);
            showFolder(folder);
        }

        public void buildFoldersFromCursor(Loader loader, Cursor cursor) {
            // A load finishing after the activity is destroyed builds and shows nothing.
            if (isDestroyed()) {
                return;
            }

            AlbumImage image;

            List<AlbumImage> recentImageList = new ArrayList<>();
            // No rows at all: show the empty recent folder and stop.
            if (cursor == null || cursor.getCount() == 0) {
                addEmptyRecentFolder();
                return;
            }
            int recentIndex = 0;
            // Folders are rebuilt from scratch on each load; currentFolder is set again by
            // showFolder at the end.
            folderList = new ArrayList();
            currentFolder = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[0]));
                    // In a do-while, continue jumps to the moveToNext condition, so skipping a row
                    // still moves the cursor on.
                    if (!fileExists(path)) {
                        continue;
                    }

                    // On Android 10 and later the image is identified by a content URI built from
                    // its _ID, on older versions by its file path; grouping into folders below
                    // uses the file path in both cases.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[5]));
                        Uri imageUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        image =  new AlbumImage(imageUri.toString());

                    }else {
                        image =  new AlbumImage(path);
                    }
                    // Only the first 100 images that pass the check go into the recent folder;
                    // because of the DESC sort these are the newest.
                    if (recentIndex < 100) {
                        recentImageList.add(image);
                        recentIndex ++;
                    }
                    File file = new File(path);
                    File parentFile = file.getParentFile();
                    // An image whose parent directory cannot be resolved still counts as a recent
                    // image but joins no folder.
                    if (parentFile != null && parentFile.exists()) {
                        String folderPath = parentFile.getAbsolutePath();
                        AlbumFolder folder = findFolderByPath(folderPath);
                        if (folder == null) {
                            folder = new AlbumFolder();
                            folder.setPath(folderPath);
                            folder.setName(parentFile.getName());
                            // Rows arrive newest first, so the first image seen in a folder, its
                            // newest, becomes the cover.
                            folder.setCover(image);
                            folder.getList().add(image);
                            folderList.add(folder);
                        } else {
                            folder.getList().add(image);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
            // The recent folder goes first in the list and becomes the current folder shown in the
            // grid.
            if (recentIndex > 0) {
                AlbumFolder recentFolder = new AlbumFolder();
                recentFolder.setPath(null);
                recentFolder.setName(getString(R.string.album_recent_image));
                recentFolder.setCover(recentImageList.get(0));
                recentFolder.setList(recentImageList);
                folderList.add(0, recentFolder);
                showFolder(recentFolder);
            } else {
                addEmptyRecentFolder();
            }

            // The loader is destroyed after one delivery, so later media store changes do not
            // rebuild the folders.
            LoaderManager.getInstance(AlbumActivity.this).destroyLoader(0);
        }
    };

    private void cancelAndFinish() {
        setCanceledResult();
        finish();
    }

    /**
     * Returns the paths of the adapter's selected images with RESULT_OK and closes, with no check
     * on how many are selected.
     */
    private void confirmSelection() {
        ArrayList selectedImages = new ArrayList();
        Iterator<AlbumImage> it = albumAdapter.getSelectedList().iterator();
        while (it.hasNext()) {
            selectedImages.add(it.next().getPath());
        }
        setSelectedResult(selectedImages);
        finish();
    }

    /**
     * Does nothing until a load has set currentFolder. Each folder's count is refreshed from its
     * list size before the whole list goes to AlbumFolderActivity.
     */
    private void openFolderList() {
        if (currentFolder == null) {
            return;
        }
        for (AlbumFolder folder : (List<AlbumFolder>) folderList) {
            folder.setCount(folder.getList().size());
        }
        AlbumFolderActivity.startForResult(this, (ArrayList) folderList, currentFolder);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The adapter keeps its current selection while it gets the folder's images, so selected
     * images stay selected across folder changes.
     */
    private void showFolder(AlbumFolder folder) {
        currentFolder = folder;
        titleText.setText(currentFolder.getName());
        albumAdapter.setData(currentFolder.getList(), albumAdapter.getSelectedList());
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_album;
    }

    @Override
    protected String getStatisticTag() {
        return "AlbumActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        maxCount = getIntent().getIntExtra("max_count", 1);
        canEmptyChoice = getIntent().getBooleanExtra(KEY_CAN_EMPTY_CHOICE, false);
        // After recreation, the selection saved in onSaveInstanceState replaces the one from the
        // launch intent.
        if (null == savedInstanceState) {
            selectedPaths = getIntent().getStringArrayListExtra(KEY_SELECTED_PATHS);
        } else {
            selectedPaths = savedInstanceState.getStringArrayList(KEY_SELECTED_PATHS);
        }
        if (selectedPaths == null) {
            selectedPaths = new ArrayList();
        }
    }

    @Override
    public void initializeViews() {
        titleBackLayout = findViewById(R.id.title_back_layout);
        titleNextView = findViewById(R.id.title_next_text);
        titleText = (TextView) findViewById(R.id.title_title_text);
        finishView = (TextView) findViewById(R.id.finish_textview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.album_grid_padding_left);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.album_grid_padding_right);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.album_grid_padding_top);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.album_grid_padding_bottom);
        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.album_grid_vertical_space);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.album_grid_horizontal_space);
        // GridSpacingItemDecoration accepts only 3 columns; changing this value alone makes its
        // constructor throw.
        int spanCount = 3;
        int displayWidth = DisplayUtil.getDisplayWidth(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(paddingLeft, paddingRight, paddingTop, paddingBottom, verticalSpace, horizontalSpace, spanCount, displayWidth));
        // A zero change duration makes item change animations finish at once.
        recyclerView.getItemAnimator().setChangeDuration(0);
        albumAdapter = new AlbumAdapter(this, finishView, maxCount, canEmptyChoice);

        // The initial selection is rebuilt as AlbumImage objects from path strings; the image list
        // stays null until the loader delivers.
        List<AlbumImage> selectedImageList = new ArrayList<>();
        for (String selectedPath : (List<String>) selectedPaths) {
            selectedImageList.add(new AlbumImage(selectedPath));
        }

        albumAdapter.setData(null, selectedImageList);
        recyclerView.setAdapter(albumAdapter);
    }

    /**
     * Gives each cell left and right offsets so three equal columns fit inside the side padding
     * with horizontalSpace between them, plus top and bottom padding for the first and last rows.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;
        private int verticalSpace;
        private int horizontalSpace;
        private int[] leftOffsets;
        private int[] rightOffsets;

        public GridSpacingItemDecoration(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, int verticalSpace, int horizontalSpace, int spanCount, int screenWidth) {

            if (spanCount != 3) {
                throw new RuntimeException("colnumCount must = 3");
            }
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
            this.verticalSpace = verticalSpace;
            this.horizontalSpace = horizontalSpace;
            this.spanCount = spanCount;
            this.leftOffsets = new int[spanCount];
            this.rightOffsets = new int[spanCount];


            // Each column gets a slot of screenWidth / 3, and the offsets leave itemWidth for the
            // cell. With width 1080, horizontalSpace 10 and side padding 20: itemWidth = (1080 -
            // 20 - 20 - 20) / 3 = 340 and itemSpace = 360, giving left and right offsets 20/0,
            // 10/10 and 0/20, so both gaps between cells are 0 + 10 = 10.
            int itemWidth = (screenWidth - horizontalSpace * (spanCount - 1) - paddingLeft - paddingRight) / spanCount;
            int itemSpace = (screenWidth / spanCount);
            leftOffsets[0] = paddingLeft;
            rightOffsets[0] = itemSpace - paddingLeft - itemWidth;

            leftOffsets[2] = itemSpace - paddingRight - itemWidth;
            rightOffsets[2] = paddingRight;

            int leftOffset = (itemSpace - itemWidth) / 2;
            leftOffsets[1] = leftOffset;
            rightOffsets[1] = leftOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // NO_POSITION is returned for a view with no adapter position, for example while it is
            // being removed, and it gets no offsets.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int columnIndex = position % spanCount;
            outRect.left = leftOffsets[columnIndex];
            outRect.right = rightOffsets[columnIndex];

            // The first row gets paddingTop above it; later rows get verticalSpace.
            if (position < spanCount) {
                outRect.top = paddingTop;
            } else {
                outRect.top = verticalSpace;
            }

            int lastRowIndex;
            int totalItemCount = parent.getAdapter().getItemCount();
            // Rounds up to whole rows: 7 items give 2 + 1 = 3 rows, so positions 6 to 8 are in the
            // last row and position 6 gets paddingBottom.
            int rowCount = totalItemCount / spanCount;
            if (totalItemCount % spanCount != 0) {
                rowCount += 1;
            }
            int rowIndex = position / spanCount;
            lastRowIndex = rowCount - 1;

            if (lastRowIndex == rowIndex) {
                outRect.bottom = paddingBottom;
            } else {
                outRect.bottom = 0;
            }
        }
    }

    @Override
    public void setViewListeners() {
        titleBackLayout.setOnClickListener(singleClickListener);
        titleNextView.setOnClickListener(singleClickListener);
        finishView.setOnClickListener(singleClickListener);
        recyclerView.addOnScrollListener(albumAdapter.getOnScrollListener());
    }

    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            // The back area opens the folder list instead of leaving; titleNextView is the way out
            // without a selection.
            if (view == titleBackLayout) {
                openFolderList();
                return;
            }

            if (view == titleNextView) {
                cancelAndFinish();
                return;
            }
            if (view == finishView) {
                confirmSelection();
                return;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the preview: a non-empty selection with RESULT_OK ends the picker with that
        // selection at once; otherwise the preview's selection replaces the adapter's.
        if (requestCode == RequestCode.CODE_PREVIEW_ALBUM && data != null) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_list");
            if (null != selectedPaths && !selectedPaths.isEmpty()) {
                if (resultCode == RESULT_OK) {
                    setSelectedResult(selectedPaths);
                    finish();
                } else {
                    List<AlbumImage> selectedImageList = new ArrayList<>();
                    for (String selectedPath : selectedPaths) {
                        selectedImageList.add(new AlbumImage(selectedPath));
                    }
                    albumAdapter.setData(albumAdapter.getList(), selectedImageList);
                    albumAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty or missing list clears the selection unless the result is RESULT_OK, in
                // which case the screen stays as it was.
                if (resultCode != RESULT_OK) {
                    albumAdapter.setData(albumAdapter.getList(), new ArrayList<AlbumImage>());
                    albumAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == RequestCode.CODE_ALBUM_FOLDER && data != null) {
            if (resultCode == RESULT_OK) {
                // A folder result is ignored until images have loaded.
                if (currentFolder == null) {
                    return;
                }
                // The returned folder is matched against the loaded folders by equals, so this
                // activity's own instance, with its full image list, is shown and not the parceled
                // copy.
                AlbumFolder folder = data.getParcelableExtra("current_folder");
                for (AlbumFolder tempFolder : (List<AlbumFolder>) folderList) {
                    if (folder.equals(tempFolder)) {
                        showFolder(tempFolder);
                        return;
                    }
                }
            } else {
                // When the folder screen returns data without RESULT_OK, the picker itself ends
                // with RESULT_CANCELED.
                setCanceledResult();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image loading starts only from the permission callback.
        requestStoragePermissions();
    }

    @Override
    protected void onDestroy() {
        // Stops loader 0 if a load is still running when the activity goes away.
        LoaderManager.getInstance(this).destroyLoader(0);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection is saved as path strings so initData can rebuild it after the activity is
        // recreated.
        ArrayList<String> paths = new ArrayList<>();
        Iterator<AlbumImage> it = albumAdapter.getSelectedList().iterator();
        while (it.hasNext()) {
            paths.add(it.next().getPath());
        }
        outState.putStringArrayList(KEY_SELECTED_PATHS, paths);
    }
}
