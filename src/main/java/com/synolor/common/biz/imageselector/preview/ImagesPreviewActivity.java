/*
 * Shows a swipeable full-screen pager of images whose paths arrive in the launch Intent, with one
 * PictureFragment per path. start packs the list, start index and flags into extras, initData
 * reads and clamps them, and onCreate attaches the adapter and jumps to the start page. Page
 * changes update an optional "n/total" title. A tap on an image closes the screen when that image
 * failed to load, and otherwise toggles the title bar and the window's fullscreen flag. The
 * current page is saved across recreation so the pager reopens where it was.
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

public class ImagesPreviewActivity extends CommonActivity implements View.OnClickListener, PictureFragment.OnImageClickListener {
    /**
     * Raw ArrayList holding String paths, so items are cast back to String when pages are built.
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
     * When true, pages use the _w placeholder drawables and the root background is set to white.
     */
    private boolean fromTimu;
    private View rootView;

    /**
     * The extra keys written here must match those read in initData. The enter animation is
     * applied only when the context is an Activity, since overridePendingTransition needs one.
     */
    public static void start(Context context, ArrayList<String> pathList, int initPosition, boolean isLocalPath, boolean showPageNumber, boolean isFromTimu) {
        Intent intent = new Intent(context, ImagesPreviewActivity.class);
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
        // Pads the title bar down by the status bar height, whatever inset values are passed in,
        // because the content is drawn under the status bar.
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
        // On recreation the saved page wins over the launch position, so the user stays on the
        // page they were viewing.
        if (savedInstanceState == null) {
            initPos = intent.getIntExtra("initPos", 0);
        } else {
            initPos = savedInstanceState.getInt("initPos", 0);
        }
        // A missing list becomes empty so later size checks and the adapter count never see null.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        // Out-of-range starts fall back to the first page. For example, initPos 7 with 3 paths
        // becomes 0, and a saved -1 from an empty list also ends up here.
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
        // Updates the counter on every swipe. onCreate numbers the start page directly, which
        // covers position 0, where no page change occurs.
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
        // The lines below use rootView, viewPager and initPos, so these must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Starts with the title bar shown and the window out of fullscreen.
        showTitleBar();
        if (fromTimu) {
            rootView.setBackgroundColor(Color.WHITE);
        }
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Guards the empty list, where the count is 0 and no page is selected or numbered.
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
        // Sets the fullscreen flag so the status bar hides together with the fading title.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AnimationUtil.fadeOut(this, titleLayout);
    }

    private void showTitleBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears fullscreen but keeps the layout extending under the status bar, so showing the
        // bar does not shift the pager content.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AnimationUtil.fadeIn(this, titleLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves -1 for an empty list, which initData later clamps to 0.
        int position = pathList == null || pathList.isEmpty() ? -1 : viewPager.getCurrentItem();
        outState.putInt("initPos", position);
    }

    private void updatePageNumber(int position) {
        if (showPageNum) {
            // Shows a one-based position; for example, position 2 of 5 paths reads "3/5".
            String text = (position + 1) + "/" + pathList.size();
            titleBar.setTitle(text);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation to every finish, including a tap on the title bar's left
        // image, the back key and closing after a failed load.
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
            // Reporting every page as gone makes the pager recreate all fragments whenever
            // notifyDataSetChanged is called.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
