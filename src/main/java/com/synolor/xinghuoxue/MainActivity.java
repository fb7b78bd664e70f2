/*
 * Hosts the bottom-tab main screen. After login it requests a token, and the token result starts
 * the config, tab-data and grade-check loads; the student class list then rebuilds two
 * index-aligned lists, one of fragments and one of tab descriptors, which the tab bar switches
 * between. It also steps through a list of exam activities one index at a time, offering a tips
 * dialog for each eligible one. That dialog leads to an input dialog whose pickers and uploads
 * write into per-row form state, and after a successful submit it shows a guide image and points
 * before moving on. The static start methods build intents whose extras are read by SkipHandleUtil
 * on a fresh create and on each new intent.
 */
package com.synolor.xinghuoxue;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.ft.sdk.FTSdk;
import com.ft.sdk.garble.bean.UserData;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.fragment.BaseDialogFragment;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.biz.learningtime.LearningTimeManager;
import com.synolor.common.biz.learningtime.LearningTimeModule;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.constant.MsgConstant;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.gf.MainTabDataBean;
import com.synolor.common.network.bean.request.gf.ExamScoreSubmitItem;
import com.synolor.common.network.bean.response.gf.ApkUpdateInfoResp;
import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2;
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem;
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem;
import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.common.network.bean.response.gf.ScoreLevelItem;
import com.synolor.common.network.bean.response.gf.TagItem;
import com.synolor.common.network.bean.response.push.PushEntity;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.GradeConfirmInfo;
import com.synolor.common.push.JPushManager;
import com.synolor.common.sharedPreferences.login.GradeHelper;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.CommonUtils;
import com.synolor.common.util.KDialog;
import com.synolor.common.util.XToast;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.base.view.fragment.IFragmentAttachListener;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.FileUtil;
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper;
import com.synolor.xinghuoxue.common.appupdate.Config;
import com.synolor.xinghuoxue.common.log.SynoLorLogHelper;
import com.synolor.xinghuoxue.common.widget.CoursePickerDialogFragment;
import com.synolor.xinghuoxue.common.widget.MainNewBottomTabBar;
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseConfigHelper;
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.ReceiveCommandHelper;
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog;
import com.synolor.xinghuoxue.control.fragment.AfterClassExtensionFragment;
import com.synolor.xinghuoxue.control.fragment.LiteracyFragment;
import com.synolor.xinghuoxue.control.fragment.MainHomeFragment;
import com.synolor.xinghuoxue.control.fragment.MineFragment;
import com.synolor.xinghuoxue.control.fragment.OnlineClassListFragment;
import com.synolor.xinghuoxue.control.others.GradeUpgradeDialog;
import com.synolor.xinghuoxue.control.tab.learn.widget.TabLearnMsgNoticeView;
import com.synolor.xinghuoxue.dialog.ExamResultTipsDialog;
import com.synolor.xinghuoxue.dialog.ExamResultsInputDialog;
import com.synolor.xinghuoxue.dialog.ShowImageDialog;
import com.synolor.xinghuoxue.util.SkipHandleUtil;
import com.synolor.xinghuoxue.util.SoundUtils;
import com.synolor.xinghuoxue.viewModel.MainActivityViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 主界面
 */
public class MainActivity extends CommonActivity implements IFragmentAttachListener {

    /**
     * Set by the word-bank student-switch event. It is consumed once by selectTabFromIntent, which
     * then selects the second-to-last tab and clears the flag.
     */
    public boolean isFromWordbankSwitchStudent = false;
    private MainActivityViewModel viewModel;
    public static final String HOME_TAB = "HOME_TAB";
    public static final String MINE_TAB = "MINE_TAB";

    /**
     * fragments and tabDataList are kept index-aligned: tab bar position i shows fragments.get(i)
     * described by tabDataList.get(i). Every insert or clear must therefore change both lists at
     * the same index.
     */
    private final List<CommonFragment> fragments = new ArrayList<>();
    private final List<MainTabDataBean> tabDataList = new ArrayList<>();
    private MainNewBottomTabBar tabBar;
    /**
     * Time of the last back press that showed the exit toast. Its start value of 0 means the first
     * press always shows the toast.
     */
    private long lastBackPressTime = 0;
    private boolean updateDialogShown = false;
    /**
     * Position in examActivityList of the activity currently being offered. It grows when an
     * activity is skipped, closed or submitted, and it is reset to 0 when a new list arrives.
     */
    private int examIndex = 0;
    private List<ExamActivityListItemV2> examActivityList;
    private ExamResultTipsDialog examResultTipsDialog;
    /**
     * Package-visible so that the picker listener classes can write chosen values into its rows.
     * It is null until the first input dialog is built.
     */
    ExamResultsInputDialog examResultsInputDialog;
    /**
     * Only one picker is kept; each picker click dismisses the previous picker before creating a
     * new one.
     */
    private CoursePickerDialogFragment coursePickerDialog;
    /**
     * True only from an image tap in a tips dialog until the next exam-list result, so results
     * that no tap asked for are ignored.
     */
    private boolean waitingExamList = false;
    /**
     * Activity captured at the image tap, together with currentGrade, for building the input
     * dialog once the exam list arrives.
     */
    private ExamActivityListItemV2 currentExamActivity;
    private Grade currentGrade;
    /**
     * Form row whose upload button was pressed last; the compressed image result is written into
     * this row.
     */
    private int pendingCertificatePosition = 0;

    /**
     * Plain launch with no extras; when selectTabFromIntent later reads this intent, it falls back
     * to the first tab.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * defaultPosition is read by selectTabFromIntent: HOME_TAB selects the first tab, MINE_TAB
     * selects the last tab, and any other value selects nothing.
     */
    public static void start(Context context, String defaultPosition) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("default_position", defaultPosition);
        context.startActivity(starter);
    }

    /**
     * Clears all tab state before a rebuild. Fragments are removed from the FragmentManager before
     * the list is cleared; otherwise they would stay attached with no list entry left to reach
     * them.
     */
    private void resetTabs() {
        if (!fragments.isEmpty()) {
            removeAllFragments();
        }
        fragments.clear();
        if (tabBar != null) {
            tabBar.reset();
        }
        tabDataList.clear();
    }

    /**
     * Maps a row's award-level text to the status code sent on submit: "未获奖" gives "00", "未参与"
     * gives "20", any other text gives "10", and null gives an empty string.
     */
    private String awardStatusToCode(String status) {
        if (status == null)
            return "";
        switch (status) {
            case "未获奖":
                return "00";
            case "未参与":
                return "20";
            default:
                return "10";
        }
    }

    /**
     * Adds a hide for each added, visible fragment to the caller's transaction; the caller is
     * responsible for the commit.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    /**
     * Acts only for a logged-in user. It clears the tabs, requests the token (whose observer
     * starts the remaining loads), and binds the student name and login phone to the RUM user
     * data.
     */
    private void initLoginData() {
        if (AccountManager.getInstance().hasUserLogined()) {
            resetTabs();
            viewModel.getToken();
            String phoneNum = AccountManager.getInstance().getLoginPhone();
            String loginName = AccountManager.getInstance().getLoginStudent().getName();
            TrackLog.e("initLoginData", "initLoginData: " + loginName);
            UserData userData = new UserData();
            userData.setName(loginName);
            userData.setEmail(phoneNum);
            FTSdk.bindRumUserData(userData);
        }
    }

    /**
     * Chooses the tab to select from the default_position extra. It does nothing until the tab bar
     * and both lists are filled, which is why it is called again after the class list arrives.
     */
    private void selectTabFromIntent(Intent intent) {
        if (intent == null || tabBar == null || tabDataList.isEmpty() || fragments.isEmpty()) {
            return;
        }
        String defaultPosition = intent.getStringExtra("default_position");
        int selectIndex = -1;
        if (defaultPosition != null) {
            if (HOME_TAB.equals(defaultPosition)) {
                selectIndex = 0;
            } else if (MINE_TAB.equals(defaultPosition)) {
                // MINE_TAB maps to the last index; for example, with five tabs it selects index 4.
                selectIndex = tabDataList.size() - 1;
            }
        } else {
            // 如果没有 default_position，默认选择第一个 tab
            selectIndex = 0;
        }
        // This overrides any default_position; for example, with five tabs it selects index 3.
        if (isFromWordbankSwitchStudent) {
            // 从词库页切换学生后，选中倒数第二个 tab
            selectIndex = tabDataList.size() - 2;
            isFromWordbankSwitchStudent = false;
        }
        // Out-of-range indexes select nothing. Examples are -1 for an unknown default_position, or
        // a negative size minus 2 when fewer than two tabs exist.
        if (selectIndex >= 0 && selectIndex < tabDataList.size() && selectIndex < fragments.size()) {
            tabBar.selectTab(selectIndex);
        }
    }

    /**
     * 判断当前时间是否在指定的时间范围内
     * 
     * @param startTime 开始时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @param endTime   结束时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @return 如果当前时间在范围内返回 true，否则返回 false
     */
    private boolean isWithinDateRange(String startTime, String endTime) {
        // Both bounds empty means there is no restriction. If only one bound is missing, that side
        // of the range is left open.
        if ((startTime == null || startTime.isEmpty()) && (endTime == null || endTime.isEmpty())) {
            return true;
        }
        // Parsing uses the default time zone, so the strings are read as local times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date now = new Date();
            Date start = (startTime != null && !startTime.isEmpty()) ? sdf.parse(startTime) : null;
            Date end = (endTime != null && !endTime.isEmpty()) ? sdf.parse(endTime) : null;
            // The comparisons are strict, so a current time exactly equal to the start or the end
            // still counts as inside the range.
            if (start != null && now.before(start)) {
                return false;
            }
            if (end != null && now.after(end)) {
                return false;
            }
            return true;
        } catch (ParseException e) {
            // If either bound cannot be parsed, the range check passes, so the activity is shown
            // rather than hidden.
            return true;
        }
    }

    /**
     * Delays the grade confirmation request by 550 ms through the tab bar's handler. isAlive is
     * checked again when the task runs, because the activity can finish during the delay.
     */
    private void scheduleGradeConfirmCheck() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        tabBar.postDelayed(() -> {
            if (!isAlive()) {
                return;
            }
            viewModel.getGradeConfirmInfo();
        }, 550L);
    }

    /**
     * Called on resume and on message-type push events; it does nothing while logged out.
     */
    private void refreshMsgNotice() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        viewModel.loadMsgNotice();
    }

    /**
     * Uses commitAllowingStateLoss so that a rebuild after the activity state has been saved does
     * not throw.
     */
    private void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (CommonFragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                ft.remove(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds the non-cancelable input dialog for one exam activity. Each row field opens a picker
     * whose listener writes back into that row, and submit collects every row that has an exam
     * item.
     */
    private void showExamResultsInputDialog(ExamActivityListItemV2 item, Grade grade, List<ExamListByActivityItem> examList) {
        MainActivity activity = this;
        examResultsInputDialog = new ExamResultsInputDialog.Builder()
                .setExamList(examList)
                .setExamName(item.getExamName())
                .setGuideImgUrl(item.getGuideImgUrl())
                .setOnAwardNameClickListener((view, position) -> {
                    // The labeled block lets an empty name list leave early with break while still
                    // reaching the single return of Unit.INSTANCE.
                    layer:
                    {
                        // Null and empty names are dropped, so picker positions can differ from
                        // examList positions. For that reason ExamItemSelectListener maps the pick
                        // back by name, not by index.
                        List<String> awardNames = new ArrayList<>();
                        for (ExamListByActivityItem examItem : examList) {
                            String name = examItem.getName();
                            if (name != null && !name.isEmpty()) {
                                awardNames.add(name);
                            }
                        }
                        if (awardNames.isEmpty()) {
                            break layer;
                        }

                        if (coursePickerDialog != null) {
                            coursePickerDialog.dismissAllowingStateLoss();
                        }
                        coursePickerDialog = new CoursePickerDialogFragment();
                        coursePickerDialog.setTitle("选择奖项名称");
                        coursePickerDialog.setCourseList(awardNames);
                        String currentAwardName = view.getText().toString().trim();
                        // indexOf returns -1 when the row's current text is not in the list, for
                        // example when the row is still unfilled.
                        int selectCourseIndex = awardNames.indexOf(currentAwardName);
                        coursePickerDialog.setDefaultSelect(selectCourseIndex);
                        // position is the form row being edited; this inside the lambda refers to
                        // the activity.
                        coursePickerDialog.setOnCourseSelectedListener(new ExamItemSelectListener(this, examList, position));
                        coursePickerDialog.show(activity);
                    }

                    return Unit.INSTANCE;
                })
                .setOnSubmitClickListener(() -> {
                    List<ExamScoreSubmitItem> submitItems = new ArrayList<>();
                    // Rows with no exam item chosen are skipped, so submitItems can be shorter
                    // than the form count, or empty.
                    for (int i = 0; i < examResultsInputDialog.getFormCount(); i++) {
                        ExamListByActivityItem examItem = examResultsInputDialog.getExamItem(i);
                        if (examItem != null) {
                            // Each item carries the raw award level plus its code from
                            // awardStatusToCode, and the captured grade's boss grade id, or an
                            // empty string when no grade was captured.
                            ExamScoreSubmitItem submitItem = new ExamScoreSubmitItem(
                                    examItem.getExamId(),
                                    examItem.getExamScoreType(),
                                    examResultsInputDialog.getExamScore(i),
                                    examResultsInputDialog.getAwardLevel(i),
                                    awardStatusToCode(examResultsInputDialog.getAwardLevel(i)),
                                    grade != null ? grade.getBossGradeId() : "",
                                    examResultsInputDialog.getCertificateUrl(i));
                            submitItems.add(submitItem);
                        }
                    }
                    viewModel.submitBatchExamScore(submitItems);
                    return Unit.INSTANCE;
                })
                .setOnExamLevelClickListener((view, position) -> {
                    if (examResultsInputDialog == null) {
                        return Unit.INSTANCE;
                    }
                    // The level list comes from the dialog for that row; an empty list opens no
                    // picker.
                    List<ScoreLevelItem> scoreLevels = examResultsInputDialog.getScoreLevelList(position);
                    if (scoreLevels.isEmpty()) {
                        return Unit.INSTANCE;
                    }

                    List<String> levelLabels = new ArrayList<>();
                    for (ScoreLevelItem item1 : scoreLevels) {
                        // Null labels become empty strings so that levelLabels stays the same
                        // length as scoreLevels and each picker index maps back one to one.
                        levelLabels.add(item1.getLabel() != null ? item1.getLabel() : "");
                    }

                    if (coursePickerDialog != null) {
                        coursePickerDialog.dismissAllowingStateLoss();
                    }
                    coursePickerDialog = new CoursePickerDialogFragment();
                    coursePickerDialog.setTitle("选择考试等级");
                    coursePickerDialog.setCourseList(levelLabels);
                    String currentLevelLabel = view.getText().toString().trim();
                    int selectLevelIndex = levelLabels.indexOf(currentLevelLabel);
                    coursePickerDialog.setDefaultSelect(selectLevelIndex);
                    coursePickerDialog.setOnCourseSelectedListener(new ExamLevelSelectListener(this, scoreLevels, position));
                    coursePickerDialog.show(activity);
                    return Unit.INSTANCE;
                })
                .setOnAwardLevelClickListener((view, position) -> {
                    if (examResultsInputDialog == null) {
                        return Unit.INSTANCE;
                    }
                    // Award levels are plain strings, so AwardLevelSelectListener only needs the
                    // row, not the list.
                    List<String> awardLevels = examResultsInputDialog.getNameLevelList(position);
                    if (awardLevels.isEmpty()) {
                        return Unit.INSTANCE;
                    }

                    if (coursePickerDialog != null) {
                        coursePickerDialog.dismissAllowingStateLoss();
                    }
                    coursePickerDialog = new CoursePickerDialogFragment();
                    coursePickerDialog.setTitle("选择获奖等级");
                    coursePickerDialog.setCourseList(awardLevels);
                    String currentAwardLabel = view.getText().toString().trim();
                    int selectLevelIndex = awardLevels.indexOf(currentAwardLabel);
                    coursePickerDialog.setDefaultSelect(selectLevelIndex);
                    coursePickerDialog.setOnCourseSelectedListener(new AwardLevelSelectListener(this, position));
                    coursePickerDialog.show(activity);
                    return Unit.INSTANCE;
                })
                .setOnUploadClickListener((view, position) -> {
                    // The row is stored before the picture is taken, because the result arrives
                    // later in onTakeAlbum or onTakePhoto without any row information.
                    pendingCertificatePosition = position;
                    takePicture(1, null, null, null);
                    return Unit.INSTANCE;
                })
                .build();
        // Not cancelable; the submit-result observer dismisses it after a successful submit.
        examResultsInputDialog.setCancelable(false);
        examResultsInputDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Steps through examActivityList starting at examIndex. Each activity that fails a check
     * increments examIndex and recurses, the first one that passes gets a tips dialog, and an
     * index past the end stops the chain.
     */
    private void showExamTipsAt(List<ExamActivityListItemV2> examActivityList) {
        if (examIndex >= examActivityList.size()) {
            return;
        }
        ExamActivityListItemV2 examActivityListItem = examActivityList.get(examIndex);
        String subject = examActivityListItem.getSubject();
        // The student's grade is looked up in the full grade list by id. The loop does not break,
        // so if several entries share the id, the last one is used.
        Grade grade = AccountManager.getInstance().getLoginStudent().getGrade();
        List<Grade> gradeList = GradeHelper.getInstance().getAllGradeList();
        Grade relatedGrade = null;
        List<OfflineCourseResp> courseList = null;
        for (Grade candidateGrade : gradeList) {
            if (candidateGrade.getId().equals(grade.getId())) {
                relatedGrade = candidateGrade;
            }
        }
        String fillStartTime = examActivityListItem.getFillStartTime();
        String fillEndTime = examActivityListItem.getFillEndTime();
        // When no grade matches or the activity has no subject, all the course, grade and date
        // checks below are skipped and the dialog is shown at once.
        if (relatedGrade == null || subject == null) {
            Grade finalRelatedGrade = relatedGrade;
            MainActivity activity = this;
            examResultTipsDialog = new ExamResultTipsDialog.Builder()
                    .setImageUrl(examActivityListItem.getAdImgUrl())
                    .setTips(examActivityListItem.getExamName())
                    .setOnCloseListener(() -> {
                        if (examResultTipsDialog.isNoRemindChecked()) {
                            // 不再提醒checkbox被选中，调用忽略API
                            activity.viewModel.ignoreExamScore(examActivityListItem.getExamActivityId());
                        }
                        // Closing moves on to the next activity, so the dialogs appear one after
                        // another instead of all at once.
                        examIndex++;
                        showExamTipsAt(examActivityList);
                        return Unit.INSTANCE;
                    })
                    .setOnImageClickListener(() -> {
                        // 点击图片时才调用接口
                        activity.waitingExamList = true;
                        // The activity and grade are kept in fields because the exam list arrives
                        // later through LiveData, after this lambda has returned.
                        activity.currentExamActivity = examActivityListItem;
                        activity.currentGrade = finalRelatedGrade;
                        activity.viewModel.getExamListByActivityId(examActivityListItem.getExamActivityId());
                        return Unit.INSTANCE;
                    })
                    .build();
            examResultTipsDialog.setCancelable(false);
            // The tag includes examIndex, so each dialog in the chain gets its own fragment tag.
            examResultTipsDialog.show(getSupportFragmentManager(), "examResultTips_" + examIndex);
            return;
        }
        // The course list for the activity's subject comes from the tab whose entry key equals the
        // subject. Tabs without an entry, such as Home, extension, online and Mine, are passed
        // over.
        for (MainTabDataBean tabData : tabDataList) {
            Map.Entry<String, List<OfflineCourseResp>> entry = tabData.getEntry();
            if (entry != null && !subject.isEmpty()) {
                if (subject.equals(entry.getKey())) {
                    courseList = entry.getValue();
                    break;
                }
            }
        }
        // No tab exists for this subject, so the activity is skipped.
        if (courseList == null) {
            examIndex++;
            showExamTipsAt(examActivityList);
            return;
        }

        // 检查 tagItemList 中是否存在 tagType = 20 且 tagName 能在 courseList 中找到
        List<TagItem> tagItemList = examActivityListItem.getTagItemList();
        // Example: tag type "20" named "V1_Q2" splits into version V1 and quarter Q2, and matches
        // a course whose product version and quarter are those values. A name without an
        // underscore is ignored, and parts after the second are not checked.
        boolean hasMatchingCourse = false;
        if (tagItemList != null) {
            for (TagItem tagItem : tagItemList) {
                if ("20".equals(tagItem.getTagType())) {
                    String tagName = tagItem.getTagName();
                    if (tagName != null && tagName.contains("_")) {
                        String[] parts = tagName.split("_");
                        if (parts.length >= 2) {
                            String productVersion = parts[0];
                            String productQuarter = parts[1];

                            // 在 courseList 中查找匹配项
                            for (OfflineCourseResp course : courseList) {
                                if (productVersion.equals(course.getProductVersion()) &&
                                        productQuarter.equals(course.getProductQuarter())) {
                                    hasMatchingCourse = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasMatchingCourse) {
                        break;
                    }
                }
            }
        }
        if (!hasMatchingCourse) {
            examIndex++;
            showExamTipsAt(examActivityList);
            return;
        }
        // The grade check needs a tag of type "10" whose tag id equals the related grade's boss
        // grade id.
        boolean hasMatchingGrade = false;
        if (tagItemList != null) {
            for (TagItem tagItem : tagItemList) {
                if ("10".equals(tagItem.getTagType())) {
                    if (relatedGrade.getBossGradeId().equals(tagItem.getTagId())) {
                        hasMatchingGrade = true;
                        break;
                    }
                }
            }
        }
        if (!hasMatchingGrade) {
            examIndex++;
            showExamTipsAt(examActivityList);
            return;
        }

        // 检查当前时间是否在填写时间范围内
        if (!isWithinDateRange(fillStartTime, fillEndTime)) {
            examIndex++;
            showExamTipsAt(examActivityList);
            return;
        }

        // This is the same dialog as in the early branch, here reached only after the course,
        // grade and date checks have all passed.
        Grade finalRelatedGrade1 = relatedGrade;
        MainActivity activity = this;
        examResultTipsDialog = new ExamResultTipsDialog.Builder()
                .setImageUrl(examActivityListItem.getAdImgUrl())
                .setTips(examActivityListItem.getExamName())
                .setOnCloseListener(() -> {
                    if (examResultTipsDialog.isNoRemindChecked()) {
                        // 不再提醒checkbox被选中，调用忽略API
                        activity.viewModel.ignoreExamScore(examActivityListItem.getExamActivityId());
                    }
                    examIndex++;
                    showExamTipsAt(examActivityList);
                    return Unit.INSTANCE;
                })
                .setOnImageClickListener(() -> {
                    // 点击图片时才调用接口
                    activity.waitingExamList = true;
                    activity.currentExamActivity = examActivityListItem;
                    activity.currentGrade = finalRelatedGrade1;
                    activity.viewModel.getExamListByActivityId(examActivityListItem.getExamActivityId());
                    return Unit.INSTANCE;
                })
                .build();
        examResultTipsDialog.setCancelable(false);
        examResultTipsDialog.show(getSupportFragmentManager(), "examResultTips_" + examIndex);
    }

    /**
     * Treats the submit message as a points score. A positive integer shows the points dialog and
     * resumes the exam chain when it is dismissed; otherwise the chain resumes directly. For
     * example, "5" shows 5 points first, while "0" or an empty string goes straight to the next
     * activity.
     */
    private void showEnPointDialog(String score) {
        if (!score.isEmpty() && Integer.parseInt(score) > 0) {
            int num = Integer.parseInt(score);
            // The same number is passed as the first two arguments of SentencePointEvent; the
            // remaining arguments are constants.
            RxEvents.SentencePointEvent event = new RxEvents.SentencePointEvent(num, num, false, "", 0, false, 0, false);
            BaseDialogFragment dialog = EnPointDialog.newInstance(event);
            dialog.show(getSupportFragmentManager(), "enPointDialog");
            dialog.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (examActivityList != null) {
                        showExamTipsAt(examActivityList);
                    }
                }
            });
        } else {
            if (examActivityList != null) {
                showExamTipsAt(examActivityList);
            }
        }
    }

    /**
     * Each notification starter puts a to_activity_type code, and usually the push entity under
     * extra, which SkipHandleUtil.handleIntent reads. This one uses the literal type 18.
     */
    public static void startAssignmentFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", 18);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startCMCBGFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_TEN_CMCBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startCTFXFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_CTFX);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startCommonH5Notification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_WEB_CHOOSE_COURSE);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    /**
     * Here extra carries a text message rather than a PushEntity; the token-expired event handler
     * sends it.
     */
    public static void startForLogin(Context context, String logoutInfo) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_LOGIN);
        starter.putExtra("extra", logoutInfo);
        context.startActivity(starter);
    }

    /**
     * This starter, like a few others, also returns when entity is null, so no intent without a
     * payload is started.
     */
    public static void startHomeworkOrKtbgFromNotification(Context context, PushEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_HOMEOWRK_OR_KTBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startKTFKFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_KTFK);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startOOCZBGFromNotification(Context context, PushEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_OO_CZBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    /**
     * No extra is added; the type code alone selects the target.
     */
    public static void startPyNextDayFromNotification(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_PY_NEXT_DAY);
        context.startActivity(starter);
    }

    public static void startRMCBGFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_TEN_RMCBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSDCCGFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSDCCG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSJDBGromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSJDBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSKHZYBGFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSKHZYBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSKHZYBGNewFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSKHZYBG_NEW);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSKQBGFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSKQBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startSSZRPDFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_SSZRPD);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startTenJDBGFromNotification(Context context, PushEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_TEN_JDBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startTenJDXXBGFromNotification(Context context, PushEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("to_activity_type", SkipHandleUtil.TO_ACTIVITY_TYPE_TEN_JDXXBG);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    public static void startTenKtfxFromNotification(Context context, PushEntity entity) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Uses the literal type 9 instead of a SkipHandleUtil constant.
        starter.putExtra("to_activity_type", 9);
        starter.putExtra("extra", entity);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getStatisticTag() {
        return "MainActivity";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent is handled only on a fresh start; after recreation, savedInstanceState is
        // non-null and the same jump is not repeated.
        viewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
        if (savedInstanceState == null) {
            SkipHandleUtil.INSTANCE.handleIntent(this, getIntent());
        }
        // Removes the APK download directory when a path is configured.
        if (!TextUtils.isEmpty(Config.getApkPath(this))) {
            FileUtil.deleteDir(Config.getApkPath(this));
        }
    }

    @Override
    public void initializeViews() {
        tabBar = findViewById(R.id.main_new_bottom_tab_bar);

        // Loads the click sound into the shared sound pool when the views are created.
        SoundUtils.INSTANCE.initSoundPool();
        List<Integer> soundList = new ArrayList<>();
        soundList.add(R.raw.click_btn);
        SoundUtils.INSTANCE.loadSound(this, soundList);

        // 设置tab点击监听
        tabBar.setOnTabClickListener(new MainNewBottomTabBar.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // A click beyond either list, for example before the class list has built the
                // tabs, resets the bar instead of indexing into the lists.
                if (position < 0 || position >= fragments.size() || position >= tabDataList.size()) {
                    tabBar.reset();
                    return;
                }
                // 重复点击当前 tab 时，不重新替换 fragment
                if (tabBar.getCurrentPosition() == position) {
                    return;
                }

                // 切换Fragment显示
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // 隐藏所有存在的Fragment
                hideAllFragments(ft);

                // 检查目标Fragment是否已添加，如果没有则添加，如果有则显示
                CommonFragment targetFragment = fragments.get(position);
                // Fragments are added on their first visit and only shown or hidden after that, so
                // their views stay in place across tab switches.
                if (targetFragment.isAdded()) {
                    ft.show(targetFragment);
                } else {
                    ft.add(R.id.content_frame, targetFragment);
                }
                ft.commitAllowingStateLoss();

                // 学习时长统计模块
                if (position != fragments.size() - 1) {
                    // Every tab except the last counts as learning time; the last tab, which is
                    // Mine after a rebuild, clears the module.
                    LearningTimeModule.INSTANCE.setMODULE("learning");
                } else {
                    LearningTimeModule.INSTANCE.setMODULE(null);
                }
            }
        });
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
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Selects the first tab whose name equals tab, for example "我的" selects the last tab; an
     * unknown name selects nothing.
     */
    public void jumpTab(String tab) {
        // 保护校验：确保 tabBar 和相关数据已初始化
        if (tabBar == null || tabDataList.isEmpty() || fragments.isEmpty()) {
            return;
        }
        for (int i = 0; i < tabDataList.size(); i++) {
            // 再次校验索引范围
            if (i >= fragments.size()) {
                continue;
            }
            MainTabDataBean tabData = tabDataList.get(i);
            if (tabData.getTabName().equals(tab)) {
                tabBar.selectTab(i);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uploads the learning time record for the logged-in student when the activity is
        // destroyed.
        if (AccountManager.getInstance().hasUserLogined()) {
            LearningTimeManager.INSTANCE.uploadRecord(this, AccountManager.getInstance().getLoginToken(), AccountManager.getInstance().getLoginStudentId());
        }
    }

    @Override
    public void onFragmentAttach(Fragment fragment) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                final long nowTime = System.currentTimeMillis();
                // Back presses 2000 ms or more apart only show the toast. A second press within
                // 2000 ms clears the top activity reference, the course config and Glide's memory
                // cache, then finishes. For example, presses at 0 and 1500 ms exit, while presses
                // at 0 and 2500 ms show the toast again.
                if (nowTime - lastBackPressTime >= 2000) {
                    Toast.makeText(this, getString(R.string.once_more_exit), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = nowTime;
                } else {
                    ActivityManager.mTopActivity = null;
                    ChooseCourseConfigHelper.getInstance().clear();
                    Glide.get(getApplicationContext()).clearMemory();
                    finish();
                }
                // Back is consumed in both cases, so the default back handling never runs for this
                // key.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLogin() {
        // A login rebuilds the tabs through the token request started here.
        initLoginData();
    }

    @Override
    protected void onLogout() {
        super.onLogout();
        cancleAllRetrofitSubscriber();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance, so the tab choice, the jump target and any pending
        // shared command are handled again here.
        selectTabFromIntent(intent);
        SkipHandleUtil.INSTANCE.handleIntent(this, intent);
        ReceiveCommandHelper.INSTANCE.commandJump(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages are reloaded on every resume, and the push badge is cleared.
        refreshMsgNotice();
        JPushManager.clearBadgeNumber(this);
    }

    @Override
    protected void onTakeAlbum(ArrayList<String> photos, String clipUri) {
        super.onTakeAlbum(photos, clipUri);
        // Photos picked while no input dialog exists are ignored.
        if (examResultsInputDialog == null) {
            return;
        }
        if (photos != null && !photos.isEmpty()) {
            // 压缩相册图片
            String picUri = photos.get(0);
            // Only the first picked photo is used, and its result comes back through the
            // compress-image LiveData.
            Uri uri = Uri.parse(picUri);
            viewModel.compressExamImageFromUri(uri);
        }
    }

    @Override
    protected void onTakePhoto(String photoUrl, String clipUri) {
        super.onTakePhoto(photoUrl, clipUri);
        if (examResultsInputDialog == null) {
            return;
        }
        // 压缩拍照图片
        viewModel.compressExamImageFromFile(photoUrl);
    }

    @Override
    protected void registerRxBus() {
        super.registerRxBus();
        // When the token-expired dialog is dismissed, this activity is started again with the
        // login jump type.
        registerEvent(RxEvents.TokenOutOfDataDialogDimissEvent.class, event -> startForLogin(this, "Token失效"));
        registerEvent(RxEvents.PushMsgEvent.class, event -> {
            if (!AccountManager.getInstance().hasUserLogined()) {
                return;
            }
            if (!isAlive()) {
                return;
            }
            // Push messages refresh the notice only while the user is logged in and the activity
            // is alive and resumed; onResume refreshes the notice anyway when the user returns.
            if (!isResume()) {
                return;
            }
            if (MsgConstant.isMsgType(event.getPushType())) {
                refreshMsgNotice();
            }
        });
    }

    @Override
    public void setViewListeners() {
        // Registers every LiveData observer first and then starts the loads, so that each result
        // has a handler.
        MainActivity activity = this;
        // 注册切换学生事件监听
        registerEvent(RxEvents.FromWordBankSwitchStudentSuccessEvent.class, event -> {
                    // Marks the next tab selection to use the second-to-last tab.
                    activity.isFromWordbankSwitchStudent = true;
                });

        // 学生班级列表返回
        viewModel.getStudentClassListLiveData().observe(this, result -> {
            // 重置为初始值
            resetTabs();

            //首页
            fragments.add(MainHomeFragment.newInstance());
            // Three fixed tabs come first: Home, extension and Mine. Later inserts keep Home at
            // index 0 and keep extension and Mine as the last two tabs.
            tabDataList.add(new MainTabDataBean(R.mipmap.icon_tab_home, "首页", null));
            
            // 课外拓展
            fragments.add(AfterClassExtensionFragment.newInstance());
            tabDataList.add(new MainTabDataBean(R.mipmap.icon_tab_after_class_extension, "课外拓展", null));

            // 我的
            MineFragment mineFragment = MineFragment.newInstance();
            fragments.add(mineFragment);
            tabDataList.add(new MainTabDataBean(R.mipmap.icon_tab_mine, "我的", null));

            // 更新tab栏
            tabBar.addTabBtn(tabDataList);

            List<OfflineCourseResp> list = result.getFirst();
            if (list == null || list.isEmpty()) {
                XToast.show(this, "学生班级列表为空", null);
            } else {
                // 分类并生成Map和Fragment
                Map<String, List<OfflineCourseResp>> classifiedMap = viewModel.classifyOfflineCourses(list);
                List<MainTabDataBean> literacyTabs = new ArrayList<>();
                List<CommonFragment> literacyFragments = new ArrayList<>();

                for (Map.Entry<String, List<OfflineCourseResp>> entry : classifiedMap.entrySet()) {
                    String key = entry.getKey();
                    // get(0) requires each classified group to be non-empty.
                    String value = entry.getValue().get(0).getSubjectName();
                    String classID = entry.getValue().get(0).getMiniClassId();
                    if (value.contains("逻辑素养")) {
                        literacyTabs.add(new MainTabDataBean(R.mipmap.icon_tab_logic_literacy, value, entry));
                    } else if (value.contains("国际素养")) {
                        literacyTabs.add(new MainTabDataBean(R.mipmap.icon_tab_international_literacy, value, entry));
                    } else if (value.contains("自然探索I")) {
                        literacyTabs.add(new MainTabDataBean(R.mipmap.icon_tab_nature_1, value, entry));
                    } else {
                        literacyTabs.add(new MainTabDataBean(R.mipmap.icon_tab_nature_2, value, entry));
                    }
                    literacyFragments.add(LiteracyFragment.newInstance(key, classID));
                }

                // 将生成的Tab和Fragment插入到合适的位置
                if (!literacyTabs.isEmpty()) {
                    // Example: with Home, extension, Mine and two literacy tabs L1 and L2, the
                    // result is Home, L1, L2, extension, Mine. Exams are requested only in this
                    // branch, because showExamTipsAt matches activities against these course tabs.
                    tabDataList.addAll(1, literacyTabs);  // 插入到Home后面
                    fragments.addAll(1, literacyFragments);  // 插入到Home后面
                }

                // 请求考试列表
                viewModel.getExamActivityListV2API("1", "00", true);
            }

            List<NewOnlineCourseRespItem> onlineCourseList = null;
            // The online course list is read from the current value of its LiveData rather than
            // observed, so it only counts if it arrived before the class list.
            Pair<List<NewOnlineCourseRespItem>, String> onlineCourseListPair = viewModel.getOnlineCourseListLiveData().getValue();
            if (onlineCourseListPair != null) {
                onlineCourseList = onlineCourseListPair.getFirst();
            }
            if (onlineCourseList != null && !onlineCourseList.isEmpty()) {
                String currentStudentId = AccountManager.getInstance().getLoginStudentId();
                for (NewOnlineCourseRespItem item : onlineCourseList) {
                    if (currentStudentId != null && currentStudentId.equals(item.getAppStudentId())) {
                        // The online tab goes just before the last two tabs; for example, Home,
                        // L1, extension, Mine becomes Home, L1, online, extension, Mine. The loop
                        // stops at the first course of the current student, so at most one tab is
                        // added.
                        tabDataList.add(tabDataList.size() - 2, new MainTabDataBean(R.mipmap.icon_tab_online_course, "线上课", null));
                        fragments.add(fragments.size() - 2, OnlineClassListFragment.newInstance(false));
                        break;
                    }
                }
            }

            // Passes the final tab list to the bar after all inserts.
            tabBar.addTabBtn(tabDataList);

            // 从Intent中选择 tab
            selectTabFromIntent(getIntent());
            // The laboratory entry in Mine depends on the total tab count.
            mineFragment.setShowLaboratory(tabDataList.size() > 2);
        });

        // Skips the update when the activity is gone, the result is null, or the layout has no
        // notice view.
        viewModel.getMsgNoticeListLiveData().observe(this, result -> {
            if (!isAlive()) {
                return;
            }
            if (result.getFirst() == null) {
                return;
            }
            TabLearnMsgNoticeView msgNoticeView = findViewById(R.id.mTabLearnMsgNoticeView);
            if (msgNoticeView == null) {
                return;
            }
            msgNoticeView.updateMsgNotice(result.getFirst(), false);
        });

        viewModel.getGradeConfirmLiveData().observe(this, result -> {
            if (!isAlive()) {
                return;
            }
            GradeConfirmInfo gradeConfirmInfo = result.getFirst();
            if (gradeConfirmInfo == null || !gradeConfirmInfo.isNeedConfirm()) {
                return;
            }

            // Reason 0 opens the upgrade dialog with the current grade name. Reason 1 asks the
            // user to confirm the grade, with GradeChangeCallback handling the change button. Any
            // other reason shows nothing.
            if (gradeConfirmInfo.getConfirmReason() == 0) {

                new GradeUpgradeDialog(MainActivity.this, gradeConfirmInfo.getCurrentGrade() == null ? null : gradeConfirmInfo.getCurrentGrade().getName()).show();

            } else if (gradeConfirmInfo.getConfirmReason() == 1) {
                KDialog dialog = new KDialog.Builder(MainActivity.this)
                        .setTitle(R.string.config_your_grade)
                        .setMessage(gradeConfirmInfo.getCurrentGrade() == null ? "" : gradeConfirmInfo.getCurrentGrade().getName())
                        .setNegativeButton(R.string.grade_change)
                        .setPositiveButton(R.string.grade_commit)
                        .setButtonCallback(new GradeChangeCallback(MainActivity.this)).build();
                dialog.show();
                // The button colors are applied after show().
                dialog.setNeutralColor(Color.parseColor("#ececec"));
                dialog.setPositiveColor(Color.parseColor("#00D078"));
                dialog.setNegativeColor(Color.parseColor("#5A5A5A"));
            }
        });

        viewModel.getUpdateApkInfoLiveData().observe(this, result -> {
            ApkUpdateInfoResp apkInfoResp = result.getFirst();
            // The server version code is a string parsed here. An update dialog appears only when
            // that code is higher than the installed one and the prompt type is "1" or "2".
            if (apkInfoResp != null && CommonUtils.getVersionCode(this) < Integer.parseInt(apkInfoResp.getVersionCode())) {
                switch (apkInfoResp.getPromptType()) {
                    case "1":
                    case "2":
                        hasShowUpdateDialog = true;
                        // Failures while showing the update dialog are printed and otherwise
                        // ignored.
                        try {
                            AppUpdateDialog.newInstance(apkInfoResp.getPromptType(), apkInfoResp.getUpdateContent(), apkInfoResp.getDownloadUrl(), apkInfoResp.getVersionCode()).show(getSupportFragmentManager(), "updateApp");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        viewModel.getExamActivityListLiveData().observe(this, result -> {
            // A non-empty list restarts the chain at index 0; an empty or null list keeps the
            // current list and index.
            List<ExamActivityListItemV2> examActivityList = result.getFirst();
            if (examActivityList != null && !examActivityList.isEmpty()) {
                this.examActivityList = examActivityList;
                examIndex = 0;
                showExamTipsAt(examActivityList);
            }
        });

        viewModel.getExamListByActivityLiveData().observe(this, result -> {
            // Results that no image tap asked for are dropped. The flag is cleared before use, so
            // a repeated emission cannot open a second input dialog.
            if (!waitingExamList) {
                return;
            }
            waitingExamList = false;
            List<ExamListByActivityItem> examList = result.getFirst();
            if (examList == null || examList.isEmpty()) {
                Toast.makeText(this, "考试列表为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentExamActivity != null) {
                showExamResultsInputDialog(currentExamActivity, currentGrade, examList);
            }
        });

        viewModel.getCompressExamImageLiveData().observe(this, result -> {
            if (examResultsInputDialog == null) {
                return;
            }
            // The first value is the uploaded URL, which is stored in the pending row; the second
            // value is shown as a toast when no URL came back.
            String originUrl = result.getFirst();
            String originPath = result.getSecond();
            if (originUrl != null && !originUrl.isEmpty()) {
                examResultsInputDialog.setCertificateUrl(pendingCertificatePosition, originUrl);
            } else if (originPath != null && !originPath.isEmpty()) {
                Toast.makeText(this, originPath, Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getSubmitExamScoreLiveData().observe(this, result -> {
            boolean success = result.getFirst();
            String message = result.getSecond();
            // On success both exam dialogs close and examIndex moves past the submitted activity.
            // The guide image is shown first if there is one, then the points dialog, which is fed
            // the message as its score.
            if (success) {
                // 提交成功后关闭弹窗
                if (examResultsInputDialog != null && examResultsInputDialog.isVisible()) {
                    examResultsInputDialog.dismiss();
                }
                if (examResultTipsDialog != null && examResultTipsDialog.isVisible()) {
                    examResultTipsDialog.dismiss();
                }
                examIndex++;

                String imageUrl = null;
                // The dismissed input dialog is still referenced, so its guide image URL can be
                // read here.
                if (examResultsInputDialog != null) {
                    imageUrl = examResultsInputDialog.getGuideImgUrl();
                }

                if (!TextUtils.isEmpty(imageUrl)) {
                    BaseDialogFragment dialog = new ShowImageDialog.Builder().setImageUrl(imageUrl).setShowDownload(true).build();
                    dialog.show(getSupportFragmentManager(), "ShowImageGuideDialog");
                    dialog.setOnDismissListener(dialog1 -> showEnPointDialog(message));
                } else {
                    showEnPointDialog(message);
                }
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });


        viewModel.getTokenLiveData().observe(this, result -> {
            // A failed token request only shows a toast; the follow-up loads below still run.
            if (!result.getFirst()) {
                Toast.makeText(this, result.getSecond(), Toast.LENGTH_LONG).show();
            }
            String userId = LoginPreferences.getGfUserId();
            // The push alias is set to the stored user id when one exists.
            if (!TextUtils.isEmpty(userId)) {
                JPushManager.setAlias(userId);
            }
            viewModel.refreshStudentConfig();// 获取学生配置信息
            viewModel.getMainTabData();
            scheduleGradeConfirmCheck();
            viewModel.loadGfConfig(getApplicationContext());

            viewModel.loginXPetRecord();
            viewModel.loadCalendar(this);
            SynoLorLogHelper.INSTANCE.dotDailyOpen();

            LearningTimeManager.INSTANCE.uploadRecord(this.getApplicationContext(), AccountManager.getInstance().getLoginToken(), AccountManager.getInstance().getLoginStudentId());
        });

        // By this point all observers are registered above, so initLoginData's token request and
        // the loads below report to them.
        GradeHelper.getInstance().updateGradeListFromHttp();
        initLoginData();
        // 检查版本更新
        if (!hasShowUpdateDialog) {
            viewModel.getUpdateApkInfo();
        }
        viewModel.getAppOssLogConfig(this);
        // Pending shared commands are handled at start as well as in onNewIntent.
        ReceiveCommandHelper.INSTANCE.commandJump(this);
        
        // 初始化阿里云日志
        AliyunLogHelper.INSTANCE.initLog();
    }
}
