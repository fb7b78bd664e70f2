package com.synolor.xinghuoxue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.synolor.xinghuoxue.databinding.ActivityStudyMaterialVideoBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityStudyWordBankBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySuperPlayerBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTestBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextFollowReadTaskBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadFreeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadFreeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadTaskListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityTextReadTaskListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbAllWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbDetailInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbDetailInfoBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbErrorWordHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbErrorWordLearnBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbLearnBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbLearnErrorWordBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbLearnWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbRankingBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbRankingBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWbReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWordBankAllWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWordBankCheckInCalendarBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWordBankCheckInCalendarBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWordFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWordFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningPracticeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningPracticeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningTestResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningTestResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestQuestionTypeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestQuestionTypeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityXhSuperPlayerBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityXhSuperPlayerBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.AdapterSupInfo2BindingImpl;
import com.synolor.xinghuoxue.databinding.AdapterSupInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.AudioMenuLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.AudioMenuLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.CalendarHeadView2BindingImpl;
import com.synolor.xinghuoxue.databinding.CalendarHeadViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ChooseItemSkeletonContentBindingImpl;
import com.synolor.xinghuoxue.databinding.ChooseMainSkeletonContentBindingImpl;
import com.synolor.xinghuoxue.databinding.CommonBottomPickerDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.CourseTypeTabViewBindingImpl;
import com.synolor.xinghuoxue.databinding.DailogEnPointBindingImpl;
import com.synolor.xinghuoxue.databinding.DailogEnPointBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DailogEnPointPorBindingImpl;
import com.synolor.xinghuoxue.databinding.DailogEnPointPorBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogAiPracticeShareReportBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogAiPracticeShareReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogCommonConrirmNewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These are fifty private ids numbered 51 to 100, each naming one layout, and they are read
     * only by the switch below. Every value must stay unique, because two equal constants used as
     * case labels would stop the switch from compiling.
     */
    private static final int LAYOUT_ACTIVITYSTUDYMATERIALVIDEO = 51;

    private static final int LAYOUT_ACTIVITYSTUDYWORDBANK = 52;

    private static final int LAYOUT_ACTIVITYSUPERPLAYER = 53;

    private static final int LAYOUT_ACTIVITYTEST = 54;

    private static final int LAYOUT_ACTIVITYTEXTFOLLOWREAD = 55;

    private static final int LAYOUT_ACTIVITYTEXTFOLLOWREADRESULT = 56;

    private static final int LAYOUT_ACTIVITYTEXTFOLLOWREADTASK = 57;

    private static final int LAYOUT_ACTIVITYTEXTREAD = 58;

    private static final int LAYOUT_ACTIVITYTEXTREADFREE = 59;

    private static final int LAYOUT_ACTIVITYTEXTREADHOME = 60;

    private static final int LAYOUT_ACTIVITYTEXTREADRESULT = 61;

    private static final int LAYOUT_ACTIVITYTEXTREADTASKLIST = 62;

    private static final int LAYOUT_ACTIVITYWBALLWORDLIST = 63;

    private static final int LAYOUT_ACTIVITYWBDETAILINFO = 64;

    private static final int LAYOUT_ACTIVITYWBERRORWORDHOME = 65;

    private static final int LAYOUT_ACTIVITYWBERRORWORDLEARN = 66;

    private static final int LAYOUT_ACTIVITYWBHOME = 67;

    private static final int LAYOUT_ACTIVITYWBLEARN = 68;

    private static final int LAYOUT_ACTIVITYWBLEARNERRORWORD = 69;

    private static final int LAYOUT_ACTIVITYWBLEARNWORDLIST = 70;

    private static final int LAYOUT_ACTIVITYWBRANKING = 71;

    private static final int LAYOUT_ACTIVITYWBREPORT = 72;

    private static final int LAYOUT_ACTIVITYWORDBANKALLWORDLIST = 73;

    private static final int LAYOUT_ACTIVITYWORDBANKCHECKINCALENDAR = 74;

    private static final int LAYOUT_ACTIVITYWORDFOLLOWREAD = 75;

    private static final int LAYOUT_ACTIVITYWORDFOLLOWREADRESULT = 76;

    private static final int LAYOUT_ACTIVITYWRHOME = 77;

    private static final int LAYOUT_ACTIVITYWRMEANINGPRACTICE = 78;

    private static final int LAYOUT_ACTIVITYWRMEANINGTESTRESULT = 79;

    private static final int LAYOUT_ACTIVITYWRWORDCARD = 80;

    private static final int LAYOUT_ACTIVITYWRWORDCARDRESULT = 81;

    private static final int LAYOUT_ACTIVITYWRWORDLIST = 82;

    private static final int LAYOUT_ACTIVITYWRWORDREAD = 83;

    private static final int LAYOUT_ACTIVITYWRWORDREADRESULT = 84;

    private static final int LAYOUT_ACTIVITYWRWORDTEST = 85;

    private static final int LAYOUT_ACTIVITYWRWORDTESTQUESTIONTYPE = 86;

    private static final int LAYOUT_ACTIVITYXHSUPERPLAYER = 87;

    private static final int LAYOUT_ADAPTERSUPINFO = 88;

    private static final int LAYOUT_ADAPTERSUPINFO2 = 89;

    private static final int LAYOUT_AUDIOMENULAYOUT = 90;

    private static final int LAYOUT_CALENDARHEADVIEW = 91;

    private static final int LAYOUT_CALENDARHEADVIEW2 = 92;

    private static final int LAYOUT_CHOOSEITEMSKELETONCONTENT = 93;

    private static final int LAYOUT_CHOOSEMAINSKELETONCONTENT = 94;

    private static final int LAYOUT_COMMONBOTTOMPICKERDIALOG = 95;

    private static final int LAYOUT_COURSETYPETABVIEW = 96;

    private static final int LAYOUT_DAILOGENPOINT = 97;

    private static final int LAYOUT_DAILOGENPOINTPOR = 98;

    private static final int LAYOUT_DIALOGAIPRACTICESHAREREPORT = 99;

    /**
     * The block runs from 51 to 100 with no gaps, so it holds exactly 100 - 51 + 1 = 50 layouts,
     * each with its own case.
     */
    private static final int LAYOUT_DIALOGCOMMONCONRIRMNEW = 100;

    // Chooses and builds the binding implementation for a layout id and its tag.
    private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // The switch only knows the ids 51 through 100, one per layout. Any other id skips every
        // case and the method returns null instead of throwing, so a caller must read null as "not
        // handled by this mapper", not as a bad tag. Every case ends in a return or a throw, so no
        // case falls through into the next one.
        switch(internalId) {
            case  LAYOUT_ACTIVITYSTUDYMATERIALVIDEO:
                // The tag is compared exactly, including the folder prefix and the "_0" suffix.
                // Calling equals on the literal means a null tag gives false instead of a
                // NullPointerException, so a null tag reaches the throw below and the message
                // reads "Received: null".
                if ("layout/activity_study_material_video_0".equals(tag)) {
                    // Every successful call constructs a new binding over the given view, passing
                    // component and view through unchanged. Nothing is cached, so two calls for
                    // the same view return two separate objects.
                    return new ActivityStudyMaterialVideoBindingImpl(component, view);
                }
                // Any other tag throws here. That includes a tablet tag for a layout that has only
                // the default variant, such as "layout-sw600dp/activity_study_material_video_0".
                // Such a tag keeps throwing until a matching branch and a Sw600dp class exist for
                // this id.
                throw new IllegalArgumentException("The tag for activity_study_material_video is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSTUDYWORDBANK:
                if ("layout/activity_study_word_bank_0".equals(tag)) {
                    return new ActivityStudyWordBankBindingImpl(component, view);
                }
                // The message carries only the bare layout name, not the folder, so it does not
                // say which variant was expected. The received tag, printed after it, is what
                // shows the mismatch.
                throw new IllegalArgumentException("The tag for activity_study_word_bank is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSUPERPLAYER:
                if ("layout/activity_super_player_0".equals(tag)) {
                    return new ActivitySuperPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_super_player is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEST:
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTFOLLOWREAD:
                if ("layout/activity_text_follow_read_0".equals(tag)) {
                    return new ActivityTextFollowReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_follow_read is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTFOLLOWREADRESULT:
                if ("layout/activity_text_follow_read_result_0".equals(tag)) {
                    return new ActivityTextFollowReadResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_follow_read_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTFOLLOWREADTASK:
                if ("layout/activity_text_follow_read_task_0".equals(tag)) {
                    return new ActivityTextFollowReadTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_follow_read_task is invalid. Received: " + tag);
            // Layouts with a tablet variant use the root view's tag to tell which file was
            // inflated. For id 58, "layout/activity_text_read_0" builds
            // ActivityTextReadBindingImpl and "layout-sw600dp/activity_text_read_0" builds
            // ActivityTextReadBindingSw600dpImpl. Any other tag, for example one with a different
            // folder prefix, throws.
            case  LAYOUT_ACTIVITYTEXTREAD:
                if ("layout/activity_text_read_0".equals(tag)) {
                    return new ActivityTextReadBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_text_read_0".equals(tag)) {
                    return new ActivityTextReadBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read is invalid. Received: " + tag);
            // Here the sw600dp tag is tested first, while case 58 tests the default first. The two
            // strings are distinct and compared exactly, so at most one branch can match, and the
            // order of the checks does not change the result.
            case  LAYOUT_ACTIVITYTEXTREADFREE:
                if ("layout-sw600dp/activity_text_read_free_0".equals(tag)) {
                    return new ActivityTextReadFreeBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_text_read_free_0".equals(tag)) {
                    return new ActivityTextReadFreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read_free is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTREADHOME:
                if ("layout/activity_text_read_home_0".equals(tag)) {
                    return new ActivityTextReadHomeBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_text_read_home_0".equals(tag)) {
                    return new ActivityTextReadHomeBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read_home is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTREADRESULT:
                if ("layout/activity_text_read_result_0".equals(tag)) {
                    return new ActivityTextReadResultBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_text_read_result_0".equals(tag)) {
                    return new ActivityTextReadResultBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEXTREADTASKLIST:
                if ("layout/activity_text_read_task_list_0".equals(tag)) {
                    return new ActivityTextReadTaskListBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_text_read_task_list_0".equals(tag)) {
                    return new ActivityTextReadTaskListBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read_task_list is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBALLWORDLIST:
                if ("layout/activity_wb_all_word_list_0".equals(tag)) {
                    return new ActivityWbAllWordListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_all_word_list is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBDETAILINFO:
                // As at 232, the tablet tag is checked before the default one. The result is the
                // same either way, since only one of the two strings can equal the tag.
                if ("layout-sw600dp/activity_wb_detail_info_0".equals(tag)) {
                    return new ActivityWbDetailInfoBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wb_detail_info_0".equals(tag)) {
                    return new ActivityWbDetailInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_detail_info is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBERRORWORDHOME:
                if ("layout/activity_wb_error_word_home_0".equals(tag)) {
                    return new ActivityWbErrorWordHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_error_word_home is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBERRORWORDLEARN:
                if ("layout/activity_wb_error_word_learn_0".equals(tag)) {
                    return new ActivityWbErrorWordLearnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_error_word_learn is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBHOME:
                if ("layout-sw600dp/activity_wb_home_0".equals(tag)) {
                    return new ActivityWbHomeBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wb_home_0".equals(tag)) {
                    return new ActivityWbHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_home is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBLEARN:
                if ("layout/activity_wb_learn_0".equals(tag)) {
                    return new ActivityWbLearnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_learn is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBLEARNERRORWORD:
                if ("layout/activity_wb_learn_error_word_0".equals(tag)) {
                    return new ActivityWbLearnErrorWordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_learn_error_word is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBLEARNWORDLIST:
                if ("layout/activity_wb_learn_word_list_0".equals(tag)) {
                    return new ActivityWbLearnWordListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_learn_word_list is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBRANKING:
                if ("layout-sw600dp/activity_wb_ranking_0".equals(tag)) {
                    return new ActivityWbRankingBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wb_ranking_0".equals(tag)) {
                    return new ActivityWbRankingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_ranking is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWBREPORT:
                if ("layout/activity_wb_report_0".equals(tag)) {
                    return new ActivityWbReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wb_report is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWORDBANKALLWORDLIST:
                if ("layout/activity_word_bank_all_word_list_0".equals(tag)) {
                    return new ActivityWordBankAllWordListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_bank_all_word_list is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWORDBANKCHECKINCALENDAR:
                if ("layout-sw600dp/activity_word_bank_check_in_calendar_0".equals(tag)) {
                    return new ActivityWordBankCheckInCalendarBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_word_bank_check_in_calendar_0".equals(tag)) {
                    return new ActivityWordBankCheckInCalendarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_bank_check_in_calendar is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWORDFOLLOWREAD:
                if ("layout/activity_word_follow_read_0".equals(tag)) {
                    return new ActivityWordFollowReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_follow_read is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWORDFOLLOWREADRESULT:
                if ("layout/activity_word_follow_read_result_0".equals(tag)) {
                    return new ActivityWordFollowReadResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_follow_read_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRHOME:
                if ("layout/activity_wr_home_0".equals(tag)) {
                    return new ActivityWrHomeBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_wr_home_0".equals(tag)) {
                    return new ActivityWrHomeBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_home is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRMEANINGPRACTICE:
                if ("layout/activity_wr_meaning_practice_0".equals(tag)) {
                    return new ActivityWrMeaningPracticeBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_wr_meaning_practice_0".equals(tag)) {
                    return new ActivityWrMeaningPracticeBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_meaning_practice is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRMEANINGTESTRESULT:
                if ("layout-sw600dp/activity_wr_meaning_test_result_0".equals(tag)) {
                    return new ActivityWrMeaningTestResultBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_meaning_test_result_0".equals(tag)) {
                    return new ActivityWrMeaningTestResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_meaning_test_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDCARD:
                if ("layout-sw600dp/activity_wr_word_card_0".equals(tag)) {
                    return new ActivityWrWordCardBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_word_card_0".equals(tag)) {
                    return new ActivityWrWordCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_card is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDCARDRESULT:
                if ("layout/activity_wr_word_card_result_0".equals(tag)) {
                    return new ActivityWrWordCardResultBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_wr_word_card_result_0".equals(tag)) {
                    return new ActivityWrWordCardResultBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_card_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDLIST:
                if ("layout-sw600dp/activity_wr_word_list_0".equals(tag)) {
                    return new ActivityWrWordListBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_word_list_0".equals(tag)) {
                    return new ActivityWrWordListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_list is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDREAD:
                if ("layout-sw600dp/activity_wr_word_read_0".equals(tag)) {
                    return new ActivityWrWordReadBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_word_read_0".equals(tag)) {
                    return new ActivityWrWordReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_read is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDREADRESULT:
                if ("layout-sw600dp/activity_wr_word_read_result_0".equals(tag)) {
                    return new ActivityWrWordReadResultBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_word_read_result_0".equals(tag)) {
                    return new ActivityWrWordReadResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_read_result is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDTEST:
                if ("layout-sw600dp/activity_wr_word_test_0".equals(tag)) {
                    return new ActivityWrWordTestBindingSw600dpImpl(component, view);
                }
                if ("layout/activity_wr_word_test_0".equals(tag)) {
                    return new ActivityWrWordTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_test is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYWRWORDTESTQUESTIONTYPE:
                if ("layout/activity_wr_word_test_question_type_0".equals(tag)) {
                    return new ActivityWrWordTestQuestionTypeBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_wr_word_test_question_type_0".equals(tag)) {
                    return new ActivityWrWordTestQuestionTypeBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wr_word_test_question_type is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYXHSUPERPLAYER:
                if ("layout/activity_xh_super_player_0".equals(tag)) {
                    return new ActivityXhSuperPlayerBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_xh_super_player_0".equals(tag)) {
                    return new ActivityXhSuperPlayerBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_xh_super_player is invalid. Received: " + tag);
            // Adapter and view layouts from id 88 on go through the same tag check as the activity
            // layouts. A wrong tag throws here rather than falling back to a default binding.
            case  LAYOUT_ADAPTERSUPINFO:
                if ("layout/adapter_sup_info_0".equals(tag)) {
                    return new AdapterSupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sup_info is invalid. Received: " + tag);
            // adapter_sup_info (88) and adapter_sup_info2 (89) have separate ids. Their tags
            // differ only by the "2", and the exact compare keeps "layout/adapter_sup_info_0" from
            // matching here.
            case  LAYOUT_ADAPTERSUPINFO2:
                if ("layout/adapter_sup_info2_0".equals(tag)) {
                    return new AdapterSupInfo2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sup_info2 is invalid. Received: " + tag);
            // audio_menu_layout has both variants. "layout-sw600dp/audio_menu_layout_0" builds
            // AudioMenuLayoutBindingSw600dpImpl, and the plain folder builds
            // AudioMenuLayoutBindingImpl.
            case  LAYOUT_AUDIOMENULAYOUT:
                if ("layout-sw600dp/audio_menu_layout_0".equals(tag)) {
                    return new AudioMenuLayoutBindingSw600dpImpl(component, view);
                }
                if ("layout/audio_menu_layout_0".equals(tag)) {
                    return new AudioMenuLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for audio_menu_layout is invalid. Received: " + tag);
            case  LAYOUT_CALENDARHEADVIEW:
                if ("layout/calendar_head_view_0".equals(tag)) {
                    return new CalendarHeadViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_head_view is invalid. Received: " + tag);
            // calendar_head_view (91) and calendar_head_view2 (92) are kept apart in the same way.
            // A tag for one layout never satisfies the other's check, even though one name is the
            // other plus a digit.
            case  LAYOUT_CALENDARHEADVIEW2:
                if ("layout/calendar_head_view2_0".equals(tag)) {
                    return new CalendarHeadView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_head_view2 is invalid. Received: " + tag);
            case  LAYOUT_CHOOSEITEMSKELETONCONTENT:
                if ("layout/choose_item_skeleton_content_0".equals(tag)) {
                    return new ChooseItemSkeletonContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_item_skeleton_content is invalid. Received: " + tag);
            case  LAYOUT_CHOOSEMAINSKELETONCONTENT:
                if ("layout/choose_main_skeleton_content_0".equals(tag)) {
                    return new ChooseMainSkeletonContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_main_skeleton_content is invalid. Received: " + tag);
            case  LAYOUT_COMMONBOTTOMPICKERDIALOG:
                if ("layout/common_bottom_picker_dialog_0".equals(tag)) {
                    return new CommonBottomPickerDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_bottom_picker_dialog is invalid. Received: " + tag);
            case  LAYOUT_COURSETYPETABVIEW:
                if ("layout/course_type_tab_view_0".equals(tag)) {
                    return new CourseTypeTabViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for course_type_tab_view is invalid. Received: " + tag);
            case  LAYOUT_DAILOGENPOINT:
                if ("layout-sw600dp/dailog_en_point_0".equals(tag)) {
                    return new DailogEnPointBindingSw600dpImpl(component, view);
                }
                if ("layout/dailog_en_point_0".equals(tag)) {
                    return new DailogEnPointBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_en_point is invalid. Received: " + tag);
            // "layout/dailog_en_point_0" and "layout/dailog_en_point_por_0" share a leading part.
            // Because equals matches the whole string, each tag goes only to its own case, 97 or
            // 98.
            case  LAYOUT_DAILOGENPOINTPOR:
                if ("layout-sw600dp/dailog_en_point_por_0".equals(tag)) {
                    return new DailogEnPointPorBindingSw600dpImpl(component, view);
                }
                if ("layout/dailog_en_point_por_0".equals(tag)) {
                    return new DailogEnPointPorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_en_point_por is invalid. Received: " + tag);
            // For id 99 a sw600dp tag builds DialogAiPracticeShareReportBindingSw600dpImpl. Any
            // tag that is neither of the two listed ones throws.
            case  LAYOUT_DIALOGAIPRACTICESHAREREPORT:
                if ("layout/dialog_ai_practice_share_report_0".equals(tag)) {
                    return new DialogAiPracticeShareReportBindingImpl(component, view);
                }
                if ("layout-sw600dp/dialog_ai_practice_share_report_0".equals(tag)) {
                    return new DialogAiPracticeShareReportBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ai_practice_share_report is invalid. Received: " + tag);
            // The last id, 100, has only the default variant, so a sw600dp tag for
            // dialog_common_conrirm_new throws below.
            case  LAYOUT_DIALOGCOMMONCONRIRMNEW:
                if ("layout/dialog_common_conrirm_new_0".equals(tag)) {
                    return new DialogCommonConrirmNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_conrirm_new is invalid. Received: " + tag);
        }
        // This is reached only when internalId matches none of the fifty constants, such as 50 or
        // 101. A known id with an unexpected tag never gets here, because its own case throws
        // first.
        return null;
    }

}
