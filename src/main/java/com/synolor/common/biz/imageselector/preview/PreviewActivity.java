/*
 * Shows a list of image paths one per page in a swipeable pager and lets the user mark or unmark
 * each one, then returns the marked paths to the caller. startForResult packs the paths, the
 * current selection, the limit, the start page and the empty-choice flag into intent extras;
 * initData reads them back and a saved instance state overrides the selection and page. onCreate
 * builds the pager, and every page change or toggle goes through updateUi, which redraws the
 * counter, the finish button and the toggle icon from pathList and selectList. Tapping an image
 * flips the title and footer bars in or out, and every exit path returns selectList as a result.
 */
package com.synolor.common.biz.imageselector.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.viewpager.ExtendedViewPager;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;

import java.util.ArrayList;

/**
 * Also acts as the pages' image-click listener, so taps inside each picture fragment reach
 * onImageClick here.
 */
public class PreviewActivity extends CommonActivity implements View.OnClickListener, PictureFragment.OnImageClickListener{

    public static final String KEY_SELECTED_LIST = "select_list";

    private ExtendedViewPager viewPager;
    private View titleBarLayout;
    private View titleBackLayout;
    private TextView titleText;
    private ImageView toggleImageView;
    private View footerLayout;
    private TextView finishTextView;

    /**
     * Raw lists that hold String paths; reads cast each element back to String.
     */
    private ArrayList pathList = new ArrayList<>();
    private ArrayList selectList = new ArrayList<>();
    private int maxCount;
    private int initPos;
    private boolean canEmptyChoice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview;
    }

    private void restoreTakePictureState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Saved state wins over the intent extras because initData calls this after reading
            // them, so a recreated activity keeps the user's toggles and page.
            selectList = savedInstanceState.getStringArrayList(KEY_SELECTED_LIST);
            initPos = savedInstanceState.getInt("init_pos", 0);
        }
    }

    private void hideBars() {
        // Sets the window fullscreen flag so the status bar hides along with the title and footer
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AnimationUtil.fadeOut(this, titleBarLayout);
        AnimationUtil.fadeOut(this, footerLayout);
    }

    private void showBars() {
        // Clears fullscreen so the status bar returns, but keeps the layout-fullscreen flag so
        // content still draws under it and the layout does not jump.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AnimationUtil.fadeIn(this, titleBarLayout);
        AnimationUtil.fadeIn(this, footerLayout);
    }

    /**
     * The selection is attached to the result for both OK and cancel, so a caller can read it
     * either way.
     */
    private void finishWithResult(boolean isOk) {
        Intent intent = new Intent();
        intent.putExtra(KEY_SELECTED_LIST, selectList);
        if (isOk) {
            this.setResult(RESULT_OK, intent);
        } else {
            this.setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the FTAutoTrack tracker before handling it.
        FTAutoTrack.trackViewOnClick(v);
        if (v == titleBackLayout) {
            finishWithResult(false);
        } else if (v == finishTextView) {
            finishWithResult(true);
        } else if (v == toggleImageView) {
            String item = (String) pathList.get(viewPager.getCurrentItem());
            // Toggles the path on the current page. With maxCount 3 and three paths already
            // selected, adding a fourth shows the limit toast and returns without changing
            // anything; a negative maxCount disables the limit, and removing is never limited.
            if (selectList.indexOf(item) < 0) {//item 不存在，添加到集合
                //添加item前，判断选择数量是否超过最大，超过就不能选了
                if (maxCount >= 0 && selectList.size() >= maxCount) {
                    XToast.show(this, getString(R.string.album_select_max_count_tips, maxCount), null, Toast.LENGTH_SHORT, 1);
                    return;
                }
                selectList.add(item);
            } else {//item存在，从集合删除
                selectList.remove(item);
            }
            updateUi(viewPager.getCurrentItem());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pathList = intent.getStringArrayListExtra("path_list");
        selectList = intent.getStringArrayListExtra(KEY_SELECTED_LIST);
        // With no max_count extra the limit defaults to 20.
        maxCount = intent.getIntExtra("max_count", 20);
        initPos = intent.getIntExtra("init_pos", 0);
        canEmptyChoice = intent.getBooleanExtra("can_empty_choice", false);
        // A missing list extra becomes an empty list so later size and indexOf calls do not hit
        // null.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        restoreTakePictureState(savedInstanceState);
    }

    @Override
    public void initializeViews() {
        viewPager = (ExtendedViewPager) findViewById(R.id.viewpager);
        titleBarLayout = findViewById(R.id.title_bar_layout);
        titleBackLayout = findViewById(R.id.title_back_layout);
        titleText = (TextView) findViewById(R.id.title_title_text);
        toggleImageView = (ImageView) findViewById(R.id.toggle_imageview);
        footerLayout = findViewById(R.id.footer_layout);
        finishTextView = (TextView) findViewById(R.id.finish_textview);
    }

    @Override
    public void setViewListeners() {
        titleBackLayout.setOnClickListener(this);
        toggleImageView.setOnClickListener(this);
        finishTextView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateUi(position);
            }
        });
    }

    private void updateUi(int position) {
        // Builds a one-based counter, e.g. position 2 of 10 paths shows "3/10".
        titleText.setText((position + 1) + "/" + pathList.size());
        int selectImgSize = selectList.size();
        finishTextView.setText(String.format(getString(R.string.album_finish), selectImgSize));

        // Unless empty choice is allowed, finish is enabled only while at least one path is
        // selected.
        if (canEmptyChoice) {
            finishTextView.setEnabled(true);
        } else {
            finishTextView.setEnabled(selectImgSize > 0);
        }

        String item = (String) pathList.get(position);
        // The toggle icon shows the selected drawable only when the current path is in selectList.
        if (selectList.indexOf(item) < 0) {
            toggleImageView.setImageResource(R.drawable.album_toggle);
        } else {
            toggleImageView.setImageResource(R.drawable.album_toggle_s);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs viewPager and the bars assigned by initializeViews before this point, since it
        // uses them straight after the super call.
        showBars();
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // An out-of-range start page is ignored, which also skips the first updateUi, so with an
        // empty pathList the counter and button keep their layout defaults.
        if (initPos >= 0 && initPos < adapter.getCount()) {
            viewPager.setCurrentItem(initPos, false);
            updateUi(initPos);
        }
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
    protected void onCutOutSafeInsetsGot(int statusLeft, int statusTop, int statusRight, int statusBottom) {
        super.onCutOutSafeInsetsGot(statusLeft, statusTop, statusRight, statusBottom);
        // Uses the status bar height rather than the passed insets, padding the title bar down so
        // it is not covered, since content is laid out under the status bar.
        int topHeight = DisplayUtil.getStatusBarHeight(this);
        titleBarLayout.setPadding(0, topHeight, 0, 0);
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_SELECTED_LIST, selectList);
        // Stores the visible page under the same key the intent uses, so restoreTakePictureState
        // reopens on that page.
        outState.putInt("init_pos", viewPager.getCurrentItem());
    }

    /**
     * 启动图片预览页面
     *
     * @param activity    发起跳转的activity
     * @param requestCode 请求码
     * @param pathList    路径
     * @param selectList  已选择的路径
     * @param maxCount    最大允许选择的数量
     * @param initPos     载入时，显示的位置
     */
    public static void startForResult(Activity activity, int requestCode, ArrayList<String> pathList,
                                      ArrayList<String> selectList, int maxCount, int initPos, boolean canEmptyChoice) {
        // canEmptyChoice keeps the finish button enabled even with nothing selected; the entry
        // animation is applied right after the launch.
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("path_list", pathList);
        intent.putExtra(KEY_SELECTED_LIST, selectList);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("init_pos", initPos);
        intent.putExtra("can_empty_choice", canEmptyChoice);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.big_picture_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation on every close, including the ones from finishWithResult.
        overridePendingTransition(0, R.anim.big_picture_out);
    }

    @Override
    public void onImageClick(boolean isVideo) {
        // Uses the title bar's visibility as the record of whether the bars are showing.
        if (titleBarLayout.getVisibility() == View.VISIBLE) {
            hideBars();
        } else {
            showBars();
        }
    }

    @Override
    protected String getStatisticTag() {
        return "PreviewActivity";
    }

    /**
     * Creates one picture fragment per path and lets the state adapter drop fragments for pages
     * far from the current one.
     */
    private class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list so an empty pager can still be set up.
            if (pathList == null) {
                return 0;
            }
            return pathList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String path = (String) pathList.get(position);
            return PictureFragment.newInstance(path, false, true);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager recreate every page whenever the adapter
            // data set is reported changed.
            return POSITION_NONE;
        }
    }
}
