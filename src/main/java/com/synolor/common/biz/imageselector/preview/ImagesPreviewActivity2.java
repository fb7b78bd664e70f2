/*
 * Presents a swipeable full-screen pager of images from the path list in the launch Intent,
 * building one PictureFragment per path. start stores the list, start index and flags as extras;
 * initData reads and clamps them; onCreate installs the adapter and moves to the start page. An
 * optional "n/total" title follows page changes. Tapping an image closes the screen if that image
 * failed to load, and otherwise toggles the title bar along with the window's fullscreen flag. The
 * current page is saved so a recreated screen reopens on it.
 */
package com.synolor.common.biz.imageselector.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.common.widget.viewpager.ExtendedViewPager;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;

import java.util.ArrayList;

public class ImagesPreviewActivity2 extends CommonActivity implements View.OnClickListener, PictureFragment.OnImageClickListener {
    /**
     * Raw ArrayList of String paths, so getItem casts each item back to String.
     */
    private ArrayList pathList = new ArrayList<>();
    private int initPos;
    private boolean isLocal;
    private boolean showPageNum;

    private View titleLayout;
    private LImageRImageTitle titleBar;
    private ExtendedViewPager viewPager;
    private PreviewPagerAdapter pagerAdapter;
    /**
     * When true, the root background turns white and pages use the _w placeholder drawables.
     */
    private boolean fromTimu;
    private View rootView;

    /**
     * Extra keys must stay in step with initData. overridePendingTransition needs an Activity, so
     * the enter animation is skipped for other contexts.
     */
    public static void start(Context context, ArrayList<String> pathList, int initPosition, boolean isLocalPath, boolean showPageNumber, boolean isFromTimu) {
        Intent intent = new Intent(context, ImagesPreviewActivity2.class);
        intent.putExtra("pathList", pathList);
        intent.putExtra("initPos", initPosition);
        intent.putExtra("isLocal", isLocalPath);
        intent.putExtra("showPageNum", showPageNumber);
        intent.putExtra("isFromTimu", isFromTimu);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.big_picture_in, 0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_images_preview;
    }

    @Override
    protected String getStatisticTag() {
        return "ImagesPreviewActivity";
    }

    @Override
    protected boolean hasFragment() {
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

    @Override
    protected void onCutOutSafeInsetsGot(int left, int top, int right, int bottom) {
        super.onCutOutSafeInsetsGot(left, top, right, bottom);
        // Pads the title bar by the status bar height, ignoring the insets passed in, since
        // content is laid out beneath the status bar.
        int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
        titleLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pathList = intent.getStringArrayListExtra("pathList");
        isLocal = intent.getBooleanExtra("isLocal", false);
        showPageNum = intent.getBooleanExtra("showPageNum", false);
        fromTimu = intent.getBooleanExtra("isFromTimu", false);
        // A saved page takes priority over the launch position, so recreation keeps the user's
        // current page.
        if (savedInstanceState == null) {
            initPos = intent.getIntExtra("initPos", 0);
        } else {
            initPos = savedInstanceState.getInt("initPos", 0);
        }
        // Replaces a missing list with an empty one so size checks and the adapter count never
        // meet null.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        // Clamps an out-of-range start to the first page. For example, initPos 4 with 2 paths
        // becomes 0; a saved -1 from an empty list is clamped the same way.
        if (initPos < 0 || initPos >= pathList.size()) {
            initPos = 0;
        }
    }

    @Override
    public void initializeViews() {
        rootView = findViewById(R.id.activityRootView);
        titleLayout = findViewById(R.id.titleLayout);
        titleBar = findViewById(R.id.lImageRImageTitle);

        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(this);
        // Refreshes the counter after each swipe. Position 0 triggers no page change at startup,
        // so onCreate numbers the start page itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePageNumber(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        if (v == titleBar.getLeftImageView()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // rootView, viewPager and initPos are used below, so they must be populated by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Opens with the title bar visible and fullscreen cleared.
        showTitleBar();
        if (fromTimu) {
            rootView.setBackgroundColor(Color.WHITE);
        }
        pagerAdapter = new ImagesPreviewActivity2.PreviewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Skips selection and numbering when the list is empty and the count is 0.
        if (initPos >= 0 && initPos < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(initPos, false);
            updatePageNumber(initPos);
        }
    }

    @Override
    public void onImageClick(boolean loadFailed) {
        if (loadFailed) {
            finish();
        } else {
            if (titleLayout.getVisibility() == View.VISIBLE) {
                hideTitleBar();
            } else {
                showTitleBar();
            }
        }
    }

    private void hideTitleBar() {
        // Turns on fullscreen so the status bar disappears with the fading title.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AnimationUtil.fadeOut(this, titleLayout);
    }

    private void showTitleBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaves fullscreen while keeping the layout under the status bar, so the pager content
        // does not move when the bar returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AnimationUtil.fadeIn(this, titleLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is saved as -1, which initData turns into 0 on restore.
        int position = pathList == null || pathList.isEmpty() ? -1 : viewPager.getCurrentItem();
        outState.putInt("initPos", position);
    }

    private void updatePageNumber(int position) {
        if (showPageNum) {
            // Counts from one; for example, position 0 of 4 paths reads "1/4".
            String text = (position + 1) + "/" + pathList.size();
            titleBar.setTitle(text);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Every exit plays the closing animation, whether from the left title image, the back key
        // or a failed-image tap.
        overridePendingTransition(0, R.anim.big_picture_out);
    }

    private class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pathList == null ? 0 : pathList.size();
        }

        @Override
        public Fragment getItem(int i) {
            String path = (String) pathList.get(i);
            return PictureFragment.newInstance(path, fromTimu, isLocal);
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as removed forces all fragments to be rebuilt on
            // notifyDataSetChanged.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
