/*
 * Resolves the data binding for an inflated layout in two steps. layoutIndexMap turns a layout id
 * into a dense internal number. getDataBinder then uses that number to pick one of six helper
 * methods, each covering a block of fifty numbers, and the root view's tag string decides between
 * a default and an sw600dp binding class. getLayoutId runs the other way, from a tag string to a
 * layout id, through a holder table that is filled on first use, and convertBrIdToString reads a
 * second holder table for property names. All tables are static and written only while they are
 * initialized, so calls share no changing state and need no set-up order.
 */
package com.synolor.xinghuoxue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.databinding.ActivityAiExamOralPracticeChatBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiExamOralPracticeChatBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiExamOralPracticeReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeChatBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeChatBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAiReadBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityAudioNewUiBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityAudioNewUiBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityCheckInRankingBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityCheckInRankingBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityCourseVideoReplayBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityCurriculumScheduleBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityCurriculumScheduleBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityEnFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityEnFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityEnStudyReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityEnStudyReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityExoVideoBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityExtraMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityExtraMaterialBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityIntegralBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLiveCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmBookInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmBookInfoBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmDoiWebBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmKindleReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmKindleReadBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmMyBookShelfBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmMyBookShelfBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmPdfListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmPdfListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmPdfPreviewBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmSearchBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmSearchBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmSeriesDetailBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityLmSeriesDetailBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityMaterialSearchBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityOfflineCourseDetail2BindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityOfflineCourseMaterialListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityOfflineCourseMaterialsBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityOnlineCourseStudy2BindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewBeforeClassBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewBeforeClassBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewGameReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewGameReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewHdDetailBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewHdDetailBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySetAudioSpeedBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySingleSuperPlayerXhBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySingleSuperPlayerXhBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechAiLibraryBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechReportBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechStartBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpeechStartBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellHomeBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellHomeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkLearnBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkLearnBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ActivityStudyMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityStudyMaterialPdfListBindingImpl;
import com.synolor.xinghuoxue.databinding.ActivityStudyMaterialRecordBindingImpl;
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
import com.synolor.xinghuoxue.databinding.DialogIntegralBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogLoadingAirplaneBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogPreviewCardBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogRankingRulesBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogShareRankingPosterBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogShareRankingPosterBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogSpeechShareReportBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogSpeechShareReportBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogStudyReportShareBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogStudyReportShareBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogUnfamilarWordDescBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogUnfamilarWordRulesBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogWordBankConfirm2BindingImpl;
import com.synolor.xinghuoxue.databinding.DialogWordBankConfirmBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogWordBankConfirmBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogWordBankShareBindingImpl;
import com.synolor.xinghuoxue.databinding.DialogWordBankShareBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.DialogWordDetailInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.EmptyViewLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.EmptyViewLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ExampleSentenceItemViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ExampleSentenceViewBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentAlllWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentClassMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentCourseTaskAndMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmMyCollectionBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmMyCollectionBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmPdfPreviewBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmPdfPreviewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmRecentRecordBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentLmRecentRecordBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentNewOfflineCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentOnlineCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentPreviewWordTestBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentPreviewWordTestBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechAiBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechAiBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechLibraryBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechLibraryBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechPracticeRecordBindingImpl;
import com.synolor.xinghuoxue.databinding.FragmentSpeechPracticeRecordBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.FragmentWordBankWordDetailInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.IntegralDetailActivity2BindingImpl;
import com.synolor.xinghuoxue.databinding.IntegralDetailActivity2BindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.IntegralDetailActivityBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAfterClassExtensionLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAfterClassExtensionLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemAfterClassMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAiExamOralChatAiViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAiExamOralChatAiViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemAiOralChatAiViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAiOralChatAiViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemAudioNewUiBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAudioNewUiBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemAudioSegmentBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemAudioSegmentBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemCalendraViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemCatalogBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemClassMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemClockinCalendraViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemCommonBottomPickerBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemCurriculumScheduleCalendarBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemCurriculumScheduleCalendarBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemCurriculumScheduleCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemEditTodayStudyPlanBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemEnFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemEnFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemErrorWordBankList2BindingImpl;
import com.synolor.xinghuoxue.databinding.ItemErrorWordBankListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemExamOralChatMineViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemExamOralChatMineViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemExtraMaterialListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemExtraMaterialsHeadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemIntegralDetailListLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemIntegralDetailStickyLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemIntegralDetailTopLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemIntegralTopImgListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveLeftBottomChatBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveRightBottomChatBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatFriendBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatMineBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatOtherBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemLiveUseListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemMaterialViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOfflineCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOfflineCourseMaterialListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOfflineMaterialBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseDetailBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseDetailChildNodeBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOralChatMineViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemOralChatMineViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemPreviewBeforeClassBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemPreviewBeforeClassHeadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemPreviewBeforeClassListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemRankingLectureBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemRankingLectureBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemRankingListLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemRankingListLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialLeftBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialPdfListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialRecordBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialRightBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialTabBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemStudyMaterialVideoNormalBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemSwitchVideoListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTabLearnCourseListViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTabLearnTopViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTextFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTextFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTextFollowReadTaskBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTextFollowTaskHeadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTextFollowTaskListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemTodayCourseViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemWordBankBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemWordFollowReadBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemWordFollowReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemXhVideoPlayListBindingImpl;
import com.synolor.xinghuoxue.databinding.ItemXhVideoPlayListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LayoutAudioPlayIconBindingImpl;
import com.synolor.xinghuoxue.databinding.LayoutCardViewModeBindingImpl;
import com.synolor.xinghuoxue.databinding.LayoutCardViewModeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LayoutEmoteBindingImpl;
import com.synolor.xinghuoxue.databinding.LayoutLivePortraintLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LayoutNoPermissionBindingImpl;
import com.synolor.xinghuoxue.databinding.LearnCalendarItemViewBindingImpl;
import com.synolor.xinghuoxue.databinding.LearnCalendarViewBindingImpl;
import com.synolor.xinghuoxue.databinding.LiveBottomProViewBindingImpl;
import com.synolor.xinghuoxue.databinding.LiveBottomViewBindingImpl;
import com.synolor.xinghuoxue.databinding.LiveLeftBottomChatLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LivePreviewLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LiveRightChatLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LiveTuyaLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmBookViewLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmBookViewLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmDialogPdfCatalogueBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemHomeListLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemHomeListLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemKindLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemKindLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfHeaderLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfHeaderLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfListLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfListLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfListMenuLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemPdfListMenuLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemRecentRecordLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemRecentRecordLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.LmItemSeriesHeaderLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.LmItemSeriesHeaderLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemContentLayputBindingImpl;
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemContentLayputBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemTitleLayputBindingImpl;
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemTitleLayputBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.OfflineLearnDetailHeadViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ParaphraseItemViewBindingImpl;
import com.synolor.xinghuoxue.databinding.ParaphraseViewBindingImpl;
import com.synolor.xinghuoxue.databinding.PlayWordBankViewBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewGameReportShareDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewGameReportShareDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewGameTipDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewGameTipDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdDialogRulesLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdDialogRulesLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankNormalBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankNormalBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankPodiumBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankPodiumBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemTopListBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdItemTopListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdShareDialogLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.PreviewHdShareDialogLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ScoreQuerySelectExamDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.SpeechDetailSentenceListItemLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.SpeechDetailSentenceListItemLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpeechLibraryItemLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.SpeechLibraryItemLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpellItemGkLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.SpellItemGkLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpellItemTopCategoryBindingImpl;
import com.synolor.xinghuoxue.databinding.SpellItemTopCategoryBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpellRankingDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.SpellRankingDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpellRankingItemLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.SpellRankingItemLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.SpellSharePosterDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.SpellSharePosterDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.StudioCollectionItemSkeletonContentBindingImpl;
import com.synolor.xinghuoxue.databinding.StudioCollectionItemSkeletonTitleBindingImpl;
import com.synolor.xinghuoxue.databinding.TabItemCustomErrorWordBankBindingImpl;
import com.synolor.xinghuoxue.databinding.TabItemCustomErrorWordBankBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.TabLearnFragmentNewUiBindingImpl;
import com.synolor.xinghuoxue.databinding.TabbarAllWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.TextReadCardViewBindingImpl;
import com.synolor.xinghuoxue.databinding.TextReadCardViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.TextReadItemTaskListBindingImpl;
import com.synolor.xinghuoxue.databinding.TextReadItemTaskListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.TextReadResultItemLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.TextReadResultItemLayoutBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.TextReadSettingDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.TextReadSettingDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.TitlebarWordBankBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewCorrectGifBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewPreviewActivityNotificationBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewPreviewActivityNotificationBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ViewRankingTypeTabBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewRankingTypeTabBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.ViewRecordingLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewUnfamiliarOptionItemBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewUnfamiliarOptionItemImgBindingImpl;
import com.synolor.xinghuoxue.databinding.ViewWbWordDetailLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbDialogAllWordListWordInfoBindingImpl;
import com.synolor.xinghuoxue.databinding.WbDialogCommonTipBindingImpl;
import com.synolor.xinghuoxue.databinding.WbDialogSelectQuestionTypeBindingImpl;
import com.synolor.xinghuoxue.databinding.WbItemAllWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.WbItemHomeBookShelfBindingImpl;
import com.synolor.xinghuoxue.databinding.WbItemHomeBookShelfBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WbItemReportWordListLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewExampleSelectionLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewMeaningOrImageChoiceLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewPlayMyRecordingAudioLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewPlayYellowAudioLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewWordRepeatLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WbViewWordSpellingLayoutBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankBottomBtn2BindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankBottomBtnBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankBottomBtnBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WordBankItemCalendarWeeksBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankItemPrimaryTagBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankItemPrimaryTagBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WordBankItemSecondaryTagBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankItemSecondaryTagBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WordBankQuestionOneBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankQuestionThreeBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankQuestionTwoBindingImpl;
import com.synolor.xinghuoxue.databinding.WordBankTitleBarViewBindingImpl;
import com.synolor.xinghuoxue.databinding.WrDialogMpResultBindingImpl;
import com.synolor.xinghuoxue.databinding.WrDialogMpResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrDialogWordDetailBindingImpl;
import com.synolor.xinghuoxue.databinding.WrDialogWordDetailBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrItemVpWordDetailDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.WrItemVpWordDetailDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrItemVpWordMeaningPracticeBindingImpl;
import com.synolor.xinghuoxue.databinding.WrItemVpWordMeaningPracticeBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordListBindingImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordListBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordReadResultBindingImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordReadResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordResultBindingImpl;
import com.synolor.xinghuoxue.databinding.WrItemWordResultBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrMeaningCardViewBindingImpl;
import com.synolor.xinghuoxue.databinding.WrMeaningCardViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrTipConfirmDialogBindingImpl;
import com.synolor.xinghuoxue.databinding.WrTipConfirmDialogBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrViewPlayMyRecordBindingImpl;
import com.synolor.xinghuoxue.databinding.WrViewPlayMyRecordBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrViewProgressTitleBarBindingImpl;
import com.synolor.xinghuoxue.databinding.WrViewProgressTitleBarBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrWordCardViewBindingImpl;
import com.synolor.xinghuoxue.databinding.WrWordCardViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrWordReadRecordViewBindingImpl;
import com.synolor.xinghuoxue.databinding.WrWordReadRecordViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrWordReadVpItemBindingImpl;
import com.synolor.xinghuoxue.databinding.WrWordReadVpItemBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrWordTestOptionItemViewBindingImpl;
import com.synolor.xinghuoxue.databinding.WrWordTestOptionItemViewBindingSw600dpImpl;
import com.synolor.xinghuoxue.databinding.WrWordTestVpItemBindingImpl;
import com.synolor.xinghuoxue.databinding.WrWordTestVpItemBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper. The five overridden methods are the only entry points,
 * and the six bindLayouts helpers are private and reached only from the single-view getDataBinder.
 * layoutIndexMap is filled during class initialization, and each holder table during its own
 * nested class's initialization. The language runs each of these exactly once, under a lock, so
 * concurrent first calls already see complete tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a layout id into an internal number from 1 to 293; the layoutId argument of
   * getDataBinder is the lookup key. SparseIntArray.get answers 0 for a key it does not hold, so 0
   * means "not listed here", and that is why the numbering starts at 1. A layout stored with 0
   * could never be bound. The capacity of 293 is sized for the 293 put calls in the static block
   * below.
   */
  private static final SparseIntArray layoutIndexMap = new SparseIntArray(293);

  static {
    // Numbers follow the alphabetical order of the layout names, and each number must equal the
    // case label that builds the same layout in one of the bindLayouts methods. Trace: this layout
    // gets 1, getDataBinder computes (1 - 1) / 50 = 0, so bindLayouts1To50 handles it, and its
    // case 1 compares the tag with the two strings for activity_ai_exam_oral_practice_chat.
    // Changing a number here without moving its case would send the view to another layout's tag
    // check, which then throws IllegalArgumentException.
    layoutIndexMap.put(R.layout.activity_ai_exam_oral_practice_chat, 1);
    layoutIndexMap.put(R.layout.activity_ai_exam_oral_practice_report, 2);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_chat, 3);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_home, 4);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_report, 5);
    // activity_ai_read gets 6, which stays in the first block since (6 - 1) / 50 = 0. Its case
    // accepts both a layout/ and a layout-sw600dp/ tag, so one entry here serves two binding
    // classes; the number identifies the layout, not the variant.
    layoutIndexMap.put(R.layout.activity_ai_read, 6);
    layoutIndexMap.put(R.layout.activity_audio_new_ui, 7);
    layoutIndexMap.put(R.layout.activity_check_in_ranking, 8);
    layoutIndexMap.put(R.layout.activity_course_video_replay, 9);
    layoutIndexMap.put(R.layout.activity_curriculum_schedule, 10);
    layoutIndexMap.put(R.layout.activity_en_follow_read, 11);
    layoutIndexMap.put(R.layout.activity_en_follow_read_result, 12);
    layoutIndexMap.put(R.layout.activity_en_study_report, 13);
    layoutIndexMap.put(R.layout.activity_exo_video, 14);
    layoutIndexMap.put(R.layout.activity_extra_material, 15);
    layoutIndexMap.put(R.layout.activity_integral, 16);
    layoutIndexMap.put(R.layout.activity_live_course, 17);
    layoutIndexMap.put(R.layout.activity_lm_book_info, 18);
    layoutIndexMap.put(R.layout.activity_lm_doi_web, 19);
    layoutIndexMap.put(R.layout.activity_lm_home, 20);
    layoutIndexMap.put(R.layout.activity_lm_kindle_read, 21);
    layoutIndexMap.put(R.layout.activity_lm_my_book_shelf, 22);
    layoutIndexMap.put(R.layout.activity_lm_pdf_list, 23);
    layoutIndexMap.put(R.layout.activity_lm_pdf_preview, 24);
    layoutIndexMap.put(R.layout.activity_lm_search, 25);
    layoutIndexMap.put(R.layout.activity_lm_series_detail, 26);
    layoutIndexMap.put(R.layout.activity_material_search, 27);
    layoutIndexMap.put(R.layout.activity_offline_course_detail2, 28);
    layoutIndexMap.put(R.layout.activity_offline_course_material_list, 29);
    layoutIndexMap.put(R.layout.activity_offline_course_materials, 30);
    layoutIndexMap.put(R.layout.activity_online_course_study2, 31);
    layoutIndexMap.put(R.layout.activity_preview_before_class, 32);
    layoutIndexMap.put(R.layout.activity_preview_game_report, 33);
    layoutIndexMap.put(R.layout.activity_preview_hd_detail, 34);
    layoutIndexMap.put(R.layout.activity_preview_word_test, 35);
    layoutIndexMap.put(R.layout.activity_preview_word_test_result, 36);
    layoutIndexMap.put(R.layout.activity_score_query, 37);
    layoutIndexMap.put(R.layout.activity_score_query_result, 38);
    layoutIndexMap.put(R.layout.activity_set_audio_speed, 39);
    layoutIndexMap.put(R.layout.activity_single_super_player_xh, 40);
    layoutIndexMap.put(R.layout.activity_speech_ai_library, 41);
    layoutIndexMap.put(R.layout.activity_speech_home, 42);
    layoutIndexMap.put(R.layout.activity_speech_report, 43);
    layoutIndexMap.put(R.layout.activity_speech_start, 44);
    layoutIndexMap.put(R.layout.activity_spell_home, 45);
    layoutIndexMap.put(R.layout.activity_spell_zrpd_gk, 46);
    layoutIndexMap.put(R.layout.activity_spell_zrpd_gk_learn, 47);
    layoutIndexMap.put(R.layout.activity_study_material, 48);
    layoutIndexMap.put(R.layout.activity_study_material_pdf_list, 49);
    // 50 is the last number of the first block. Integer division gives (50 - 1) / 50 = 49 / 50 =
    // 0, so activity_study_material_record still goes to bindLayouts1To50 and its case 50 rather
    // than to the next helper.
    layoutIndexMap.put(R.layout.activity_study_material_record, 50);
    // 51 starts the second block, because (51 - 1) / 50 = 1. activity_study_material_video is
    // therefore built by bindLayouts51To100, where the constant LAYOUT_ACTIVITYSTUDYMATERIALVIDEO
    // holds the same 51. The literal here and that constant are separate copies of one number and
    // have to be changed together.
    layoutIndexMap.put(R.layout.activity_study_material_video, 51);
    layoutIndexMap.put(R.layout.activity_study_word_bank, 52);
    layoutIndexMap.put(R.layout.activity_super_player, 53);
    layoutIndexMap.put(R.layout.activity_test, 54);
    layoutIndexMap.put(R.layout.activity_text_follow_read, 55);
    layoutIndexMap.put(R.layout.activity_text_follow_read_result, 56);
    layoutIndexMap.put(R.layout.activity_text_follow_read_task, 57);
    layoutIndexMap.put(R.layout.activity_text_read, 58);
    layoutIndexMap.put(R.layout.activity_text_read_free, 59);
    layoutIndexMap.put(R.layout.activity_text_read_home, 60);
    layoutIndexMap.put(R.layout.activity_text_read_result, 61);
    layoutIndexMap.put(R.layout.activity_text_read_task_list, 62);
    layoutIndexMap.put(R.layout.activity_wb_all_word_list, 63);
    layoutIndexMap.put(R.layout.activity_wb_detail_info, 64);
    layoutIndexMap.put(R.layout.activity_wb_error_word_home, 65);
    layoutIndexMap.put(R.layout.activity_wb_error_word_learn, 66);
    layoutIndexMap.put(R.layout.activity_wb_home, 67);
    layoutIndexMap.put(R.layout.activity_wb_learn, 68);
    layoutIndexMap.put(R.layout.activity_wb_learn_error_word, 69);
    layoutIndexMap.put(R.layout.activity_wb_learn_word_list, 70);
    layoutIndexMap.put(R.layout.activity_wb_ranking, 71);
    layoutIndexMap.put(R.layout.activity_wb_report, 72);
    layoutIndexMap.put(R.layout.activity_word_bank_all_word_list, 73);
    layoutIndexMap.put(R.layout.activity_word_bank_check_in_calendar, 74);
    layoutIndexMap.put(R.layout.activity_word_follow_read, 75);
    layoutIndexMap.put(R.layout.activity_word_follow_read_result, 76);
    layoutIndexMap.put(R.layout.activity_wr_home, 77);
    layoutIndexMap.put(R.layout.activity_wr_meaning_practice, 78);
    layoutIndexMap.put(R.layout.activity_wr_meaning_test_result, 79);
    layoutIndexMap.put(R.layout.activity_wr_word_card, 80);
    layoutIndexMap.put(R.layout.activity_wr_word_card_result, 81);
    layoutIndexMap.put(R.layout.activity_wr_word_list, 82);
    layoutIndexMap.put(R.layout.activity_wr_word_read, 83);
    layoutIndexMap.put(R.layout.activity_wr_word_read_result, 84);
    layoutIndexMap.put(R.layout.activity_wr_word_test, 85);
    layoutIndexMap.put(R.layout.activity_wr_word_test_question_type, 86);
    layoutIndexMap.put(R.layout.activity_xh_super_player, 87);
    // A name that is a prefix of another sorts first, so adapter_sup_info gets 88 and
    // adapter_sup_info2 gets 89. They are two layouts with two binding classes and two tag
    // strings, and because tags are compared with equals, neither tag is accepted by the other's
    // case.
    layoutIndexMap.put(R.layout.adapter_sup_info, 88);
    layoutIndexMap.put(R.layout.adapter_sup_info2, 89);
    layoutIndexMap.put(R.layout.audio_menu_layout, 90);
    layoutIndexMap.put(R.layout.calendar_head_view, 91);
    layoutIndexMap.put(R.layout.calendar_head_view2, 92);
    layoutIndexMap.put(R.layout.choose_item_skeleton_content, 93);
    layoutIndexMap.put(R.layout.choose_main_skeleton_content, 94);
    layoutIndexMap.put(R.layout.common_bottom_picker_dialog, 95);
    layoutIndexMap.put(R.layout.course_type_tab_view, 96);
    // The name dailog_en_point is used exactly as written here, in the tag literal of its case and
    // in the class name DailogEnPointBindingImpl. These spellings must stay identical across all
    // three places for the lookup chain to reach the binding.
    layoutIndexMap.put(R.layout.dailog_en_point, 97);
    layoutIndexMap.put(R.layout.dailog_en_point_por, 98);
    layoutIndexMap.put(R.layout.dialog_ai_practice_share_report, 99);
    // 100 closes the second block: (100 - 1) / 50 = 1, so dialog_common_conrirm_new is routed to
    // bindLayouts51To100, whose LAYOUT_DIALOGCOMMONCONRIRMNEW constant is also 100.
    layoutIndexMap.put(R.layout.dialog_common_conrirm_new, 100);
    // 101 opens the third block: (101 - 1) / 50 = 2, so dialog_integral is built by
    // bindLayouts101To150 under LAYOUT_DIALOGINTEGRAL. Moving the block edge would require editing
    // both the constant and the grouping arithmetic in getDataBinder.
    layoutIndexMap.put(R.layout.dialog_integral, 101);
    layoutIndexMap.put(R.layout.dialog_loading_airplane, 102);
    layoutIndexMap.put(R.layout.dialog_preview_card, 103);
    layoutIndexMap.put(R.layout.dialog_ranking_rules, 104);
    layoutIndexMap.put(R.layout.dialog_share_ranking_poster, 105);
    layoutIndexMap.put(R.layout.dialog_speech_share_report, 106);
    layoutIndexMap.put(R.layout.dialog_study_report_share, 107);
    layoutIndexMap.put(R.layout.dialog_unfamilar_word_desc, 108);
    layoutIndexMap.put(R.layout.dialog_unfamilar_word_rules, 109);
    layoutIndexMap.put(R.layout.dialog_word_bank_confirm, 110);
    layoutIndexMap.put(R.layout.dialog_word_bank_confirm2, 111);
    layoutIndexMap.put(R.layout.dialog_word_bank_share, 112);
    layoutIndexMap.put(R.layout.dialog_word_detail_info, 113);
    layoutIndexMap.put(R.layout.empty_view_layout, 114);
    layoutIndexMap.put(R.layout.example_sentence_item_view, 115);
    layoutIndexMap.put(R.layout.example_sentence_view, 116);
    layoutIndexMap.put(R.layout.fragment_alll_word_list, 117);
    layoutIndexMap.put(R.layout.fragment_class_material, 118);
    layoutIndexMap.put(R.layout.fragment_course_task_and_material, 119);
    layoutIndexMap.put(R.layout.fragment_lm_my_collection, 120);
    layoutIndexMap.put(R.layout.fragment_lm_pdf_preview, 121);
    layoutIndexMap.put(R.layout.fragment_lm_recent_record, 122);
    layoutIndexMap.put(R.layout.fragment_new_offline_course, 123);
    layoutIndexMap.put(R.layout.fragment_online_course, 124);
    layoutIndexMap.put(R.layout.fragment_preview_word_test, 125);
    layoutIndexMap.put(R.layout.fragment_speech_ai, 126);
    layoutIndexMap.put(R.layout.fragment_speech_library, 127);
    layoutIndexMap.put(R.layout.fragment_speech_practice_record, 128);
    layoutIndexMap.put(R.layout.fragment_word_bank_word_detail_info, 129);
    // integral_detail_activity (130) and integral_detail_activity2 (131) are separate layouts.
    // Only the second has an sw600dp variant in its case, so the same prefix on the first one's
    // tag is refused.
    layoutIndexMap.put(R.layout.integral_detail_activity, 130);
    layoutIndexMap.put(R.layout.integral_detail_activity2, 131);
    layoutIndexMap.put(R.layout.item_after_class_extension_layout, 132);
    layoutIndexMap.put(R.layout.item_after_class_material, 133);
    layoutIndexMap.put(R.layout.item_ai_exam_oral_chat_ai_view, 134);
    layoutIndexMap.put(R.layout.item_ai_oral_chat_ai_view, 135);
    layoutIndexMap.put(R.layout.item_audio_new_ui, 136);
    layoutIndexMap.put(R.layout.item_audio_segment, 137);
    layoutIndexMap.put(R.layout.item_calendra_view, 138);
    layoutIndexMap.put(R.layout.item_catalog, 139);
    layoutIndexMap.put(R.layout.item_class_material, 140);
    layoutIndexMap.put(R.layout.item_clockin_calendra_view, 141);
    layoutIndexMap.put(R.layout.item_common_bottom_picker, 142);
    layoutIndexMap.put(R.layout.item_curriculum_schedule_calendar, 143);
    layoutIndexMap.put(R.layout.item_curriculum_schedule_course, 144);
    layoutIndexMap.put(R.layout.item_edit_today_study_plan, 145);
    layoutIndexMap.put(R.layout.item_en_follow_read, 146);
    layoutIndexMap.put(R.layout.item_en_follow_read_result, 147);
    layoutIndexMap.put(R.layout.item_error_word_bank_list, 148);
    layoutIndexMap.put(R.layout.item_error_word_bank_list2, 149);
    // 150 is the last number of the third block, since 149 / 50 = 2 under integer division.
    // item_exam_oral_chat_mine_view is the final case of bindLayouts101To150.
    layoutIndexMap.put(R.layout.item_exam_oral_chat_mine_view, 150);
    // 151 begins the fourth block: (151 - 1) / 50 = 3 selects bindLayouts151To200. That helper
    // uses plain integer literals as case labels, so the 151 there must be kept equal to this one
    // by hand.
    layoutIndexMap.put(R.layout.item_extra_material_list, 151);
    layoutIndexMap.put(R.layout.item_extra_materials_head, 152);
    layoutIndexMap.put(R.layout.item_integral_detail_list_layout, 153);
    layoutIndexMap.put(R.layout.item_integral_detail_sticky_layout, 154);
    layoutIndexMap.put(R.layout.item_integral_detail_top_layout, 155);
    layoutIndexMap.put(R.layout.item_integral_top_img_list, 156);
    layoutIndexMap.put(R.layout.item_live_left_bottom_chat, 157);
    layoutIndexMap.put(R.layout.item_live_right_bottom_chat, 158);
    layoutIndexMap.put(R.layout.item_live_right_chat_friend, 159);
    layoutIndexMap.put(R.layout.item_live_right_chat_mine, 160);
    layoutIndexMap.put(R.layout.item_live_right_chat_other, 161);
    layoutIndexMap.put(R.layout.item_live_use_list, 162);
    layoutIndexMap.put(R.layout.item_material_view, 163);
    layoutIndexMap.put(R.layout.item_offline_course, 164);
    layoutIndexMap.put(R.layout.item_offline_course_material_list, 165);
    layoutIndexMap.put(R.layout.item_offline_material, 166);
    layoutIndexMap.put(R.layout.item_online_course, 167);
    layoutIndexMap.put(R.layout.item_online_course_detail, 168);
    layoutIndexMap.put(R.layout.item_online_course_detail_child_node, 169);
    layoutIndexMap.put(R.layout.item_oral_chat_mine_view, 170);
    layoutIndexMap.put(R.layout.item_preview_before_class, 171);
    layoutIndexMap.put(R.layout.item_preview_before_class_head, 172);
    layoutIndexMap.put(R.layout.item_preview_before_class_list, 173);
    layoutIndexMap.put(R.layout.item_ranking_lecture, 174);
    layoutIndexMap.put(R.layout.item_ranking_list_layout, 175);
    layoutIndexMap.put(R.layout.item_study_material_left, 176);
    layoutIndexMap.put(R.layout.item_study_material_pdf_list, 177);
    layoutIndexMap.put(R.layout.item_study_material_record, 178);
    layoutIndexMap.put(R.layout.item_study_material_right, 179);
    layoutIndexMap.put(R.layout.item_study_material_tab, 180);
    layoutIndexMap.put(R.layout.item_study_material_video_normal, 181);
    layoutIndexMap.put(R.layout.item_switch_video_list, 182);
    layoutIndexMap.put(R.layout.item_tab_learn_course_list_view, 183);
    layoutIndexMap.put(R.layout.item_tab_learn_top_view, 184);
    layoutIndexMap.put(R.layout.item_text_follow_read, 185);
    layoutIndexMap.put(R.layout.item_text_follow_read_result, 186);
    layoutIndexMap.put(R.layout.item_text_follow_read_task, 187);
    layoutIndexMap.put(R.layout.item_text_follow_task_head, 188);
    layoutIndexMap.put(R.layout.item_text_follow_task_list, 189);
    layoutIndexMap.put(R.layout.item_today_course_view, 190);
    layoutIndexMap.put(R.layout.item_word_bank, 191);
    layoutIndexMap.put(R.layout.item_word_follow_read, 192);
    layoutIndexMap.put(R.layout.item_word_follow_read_result, 193);
    layoutIndexMap.put(R.layout.item_xh_video_play_list, 194);
    layoutIndexMap.put(R.layout.layout_audio_play_icon, 195);
    layoutIndexMap.put(R.layout.layout_card_view_mode, 196);
    layoutIndexMap.put(R.layout.layout_emote, 197);
    layoutIndexMap.put(R.layout.layout_live_portraint_layout, 198);
    layoutIndexMap.put(R.layout.layout_no_permission, 199);
    // 200 is the last number of the fourth block: 199 / 50 = 3. learn_calendar_item_view is
    // handled by case 200 of bindLayouts151To200, while learn_calendar_view on the next line
    // crosses into the fifth block.
    layoutIndexMap.put(R.layout.learn_calendar_item_view, 200);
    // 201 starts the fifth block: 200 / 50 = 4 leads to bindLayouts201To250, whose case 201 checks
    // the single default tag of learn_calendar_view.
    layoutIndexMap.put(R.layout.learn_calendar_view, 201);
    layoutIndexMap.put(R.layout.live_bottom_pro_view, 202);
    layoutIndexMap.put(R.layout.live_bottom_view, 203);
    layoutIndexMap.put(R.layout.live_left_bottom_chat_layout, 204);
    layoutIndexMap.put(R.layout.live_preview_layout, 205);
    layoutIndexMap.put(R.layout.live_right_chat_layout, 206);
    layoutIndexMap.put(R.layout.live_tuya_layout, 207);
    layoutIndexMap.put(R.layout.lm_book_view_layout, 208);
    layoutIndexMap.put(R.layout.lm_collect_view_layout, 209);
    layoutIndexMap.put(R.layout.lm_dialog_pdf_catalogue, 210);
    layoutIndexMap.put(R.layout.lm_item_home_list_layout, 211);
    layoutIndexMap.put(R.layout.lm_item_kind_layout, 212);
    layoutIndexMap.put(R.layout.lm_item_pdf_header_layout, 213);
    layoutIndexMap.put(R.layout.lm_item_pdf_list_layout, 214);
    layoutIndexMap.put(R.layout.lm_item_pdf_list_menu_layout, 215);
    layoutIndexMap.put(R.layout.lm_item_recent_record_layout, 216);
    layoutIndexMap.put(R.layout.lm_item_series_header_layout, 217);
    layoutIndexMap.put(R.layout.main_home_material_item_content_layput, 218);
    layoutIndexMap.put(R.layout.main_home_material_item_title_layput, 219);
    layoutIndexMap.put(R.layout.offline_learn_detail_head_view, 220);
    layoutIndexMap.put(R.layout.paraphrase_item_view, 221);
    layoutIndexMap.put(R.layout.paraphrase_view, 222);
    layoutIndexMap.put(R.layout.play_word_bank_view, 223);
    layoutIndexMap.put(R.layout.preview_game_report_share_dialog, 224);
    layoutIndexMap.put(R.layout.preview_game_tip_dialog, 225);
    layoutIndexMap.put(R.layout.preview_hd_dialog_rules_layout, 226);
    layoutIndexMap.put(R.layout.preview_hd_item_rank_normal, 227);
    layoutIndexMap.put(R.layout.preview_hd_item_rank_podium, 228);
    layoutIndexMap.put(R.layout.preview_hd_item_top_list, 229);
    layoutIndexMap.put(R.layout.preview_hd_share_dialog_layout, 230);
    layoutIndexMap.put(R.layout.score_query_select_exam_dialog, 231);
    layoutIndexMap.put(R.layout.speech_detail_sentence_list_item_layout, 232);
    layoutIndexMap.put(R.layout.speech_library_item_layout, 233);
    layoutIndexMap.put(R.layout.spell_item_gk_layout, 234);
    layoutIndexMap.put(R.layout.spell_item_top_category, 235);
    layoutIndexMap.put(R.layout.spell_ranking_dialog, 236);
    layoutIndexMap.put(R.layout.spell_ranking_item_layout, 237);
    layoutIndexMap.put(R.layout.spell_share_poster_dialog, 238);
    layoutIndexMap.put(R.layout.studio_collection_item_skeleton_content, 239);
    layoutIndexMap.put(R.layout.studio_collection_item_skeleton_title, 240);
    layoutIndexMap.put(R.layout.tab_item_custom_error_word_bank, 241);
    layoutIndexMap.put(R.layout.tab_learn_fragment_new_ui, 242);
    layoutIndexMap.put(R.layout.tabbar_all_word_list, 243);
    layoutIndexMap.put(R.layout.text_read_card_view, 244);
    layoutIndexMap.put(R.layout.text_read_item_task_list, 245);
    layoutIndexMap.put(R.layout.text_read_result_item_layout, 246);
    layoutIndexMap.put(R.layout.text_read_setting_dialog, 247);
    layoutIndexMap.put(R.layout.titlebar_word_bank, 248);
    layoutIndexMap.put(R.layout.view_correct_gif, 249);
    // 250 ends the fifth block, since 249 / 50 = 4. view_preview_activity_notification is the last
    // case handled by bindLayouts201To250.
    layoutIndexMap.put(R.layout.view_preview_activity_notification, 250);
    // 251 starts the sixth and last block: 250 / 50 = 5 selects bindLayouts251To300, which builds
    // view_ranking_type_tab in either of its two variants.
    layoutIndexMap.put(R.layout.view_ranking_type_tab, 251);
    layoutIndexMap.put(R.layout.view_recording_layout, 252);
    layoutIndexMap.put(R.layout.view_unfamiliar_option_item, 253);
    layoutIndexMap.put(R.layout.view_unfamiliar_option_item_img, 254);
    layoutIndexMap.put(R.layout.view_wb_word_detail_layout, 255);
    layoutIndexMap.put(R.layout.wb_dialog_all_word_list_word_info, 256);
    layoutIndexMap.put(R.layout.wb_dialog_common_tip, 257);
    layoutIndexMap.put(R.layout.wb_dialog_select_question_type, 258);
    layoutIndexMap.put(R.layout.wb_item_all_word_list, 259);
    layoutIndexMap.put(R.layout.wb_item_home_book_shelf, 260);
    layoutIndexMap.put(R.layout.wb_item_report_word_list_layout, 261);
    layoutIndexMap.put(R.layout.wb_ranking_item_layout, 262);
    layoutIndexMap.put(R.layout.wb_view_example_selection_layout, 263);
    layoutIndexMap.put(R.layout.wb_view_meaning_or_image_choice_layout, 264);
    layoutIndexMap.put(R.layout.wb_view_play_my_recording_audio_layout, 265);
    layoutIndexMap.put(R.layout.wb_view_play_yellow_audio_layout, 266);
    layoutIndexMap.put(R.layout.wb_view_word_repeat_layout, 267);
    layoutIndexMap.put(R.layout.wb_view_word_spelling_layout, 268);
    layoutIndexMap.put(R.layout.word_bank_bottom_btn, 269);
    layoutIndexMap.put(R.layout.word_bank_bottom_btn2, 270);
    layoutIndexMap.put(R.layout.word_bank_item_calendar_weeks, 271);
    layoutIndexMap.put(R.layout.word_bank_item_primary_tag, 272);
    layoutIndexMap.put(R.layout.word_bank_item_secondary_tag, 273);
    layoutIndexMap.put(R.layout.word_bank_question_one, 274);
    layoutIndexMap.put(R.layout.word_bank_question_three, 275);
    layoutIndexMap.put(R.layout.word_bank_question_two, 276);
    layoutIndexMap.put(R.layout.word_bank_title_bar_view, 277);
    layoutIndexMap.put(R.layout.wr_dialog_mp_result, 278);
    layoutIndexMap.put(R.layout.wr_dialog_word_detail, 279);
    layoutIndexMap.put(R.layout.wr_item_vp_word_detail_dialog, 280);
    layoutIndexMap.put(R.layout.wr_item_vp_word_meaning_practice, 281);
    layoutIndexMap.put(R.layout.wr_item_word_list, 282);
    layoutIndexMap.put(R.layout.wr_item_word_read_result, 283);
    layoutIndexMap.put(R.layout.wr_item_word_result, 284);
    layoutIndexMap.put(R.layout.wr_meaning_card_view, 285);
    layoutIndexMap.put(R.layout.wr_tip_confirm_dialog, 286);
    layoutIndexMap.put(R.layout.wr_view_play_my_record, 287);
    layoutIndexMap.put(R.layout.wr_view_progress_title_bar, 288);
    layoutIndexMap.put(R.layout.wr_word_card_view, 289);
    layoutIndexMap.put(R.layout.wr_word_read_record_view, 290);
    layoutIndexMap.put(R.layout.wr_word_read_vp_item, 291);
    layoutIndexMap.put(R.layout.wr_word_test_option_item_view, 292);
    // 293 is the highest number in use: (293 - 1) / 50 = 5. A new layout numbered up to 300 would
    // still reach bindLayouts251To300 and would need a case there. Number 301 would give group 6,
    // which getDataBinder has no branch for, so that view would get null instead of a binding.
    layoutIndexMap.put(R.layout.wr_word_test_vp_item, 293);
  }

  /**
   * Builds the binding for one root view in three stages: the layout id is turned into an internal
   * number, the number picks a block of fifty, and the tag picks the class. Trace: the layout id
   * of activity_wr_home gives 77, (77 - 1) / 50 = 1 selects bindLayouts51To100, and a tag of
   * "layout-sw600dp/activity_wr_home_0" there yields ActivityWrHomeBindingSw600dpImpl. Ids that
   * are not listed return null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup uses the one-argument get, whose fallback is 0, and no put stores 0. So the
    // result is positive exactly for the 293 listed layouts and 0 for every other id, including
    // negative or unrelated resource ids.
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    // Only positive numbers reach the tag check, so a view inflated from a layout that is not
    // listed is never asked for its tag here and cannot cause the RuntimeException below.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down unchanged. The helpers compare this object against
      // string literals and never call getTag again, so the whole decision is based on a single
      // read.
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag is rejected with a RuntimeException rather
      // than answered with null. A null result would look the same as an unknown layout and would
      // hide the missing tag from the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 layouts each
      int group = (localizedLayoutId - 1) / 50;
      // Integer division maps 1..50 to 0, 51..100 to 1, and so on up to 251..300 to 5.
      // localizedLayoutId is at least 1 here, so group is never negative. Example:
      // item_audio_segment has 137, and 136 / 50 = 2 sends it to bindLayouts101To150.
      if (group == 0) {
        // The helper both chooses the class and checks the tag. Its IllegalArgumentException for a
        // mismatched tag is not caught here and reaches the caller of getDataBinder unchanged.
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        // Group 1 covers numbers 51 to 100. Its helper switches on named constants declared just
        // above it, while groups 0, 3, 4 and 5 switch on literals. Either way, the value passed
        // down is the same internal number computed above.
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      if (group == 2) {
        // Group 2, numbers 101 to 150, again uses named constants. The helper calls its parameter
        // layoutId even though the value it receives is the internal number, not the layout id
        // passed into this method.
        return bindLayouts101To150(component, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        // Group 3, numbers 151 to 200. Its helper is the only one whose switch has a default
        // branch; that branch returns null, just as the other helpers do after their switch.
        return bindLayouts151To200(component, view, localizedLayoutId, tag);
      }
      if (group == 4) {
        // Group 4, numbers 201 to 250. Its helper writes each check in negated form and throws
        // first, then constructs the binding. The results for every tag match those of the other
        // helpers.
        return bindLayouts201To250(component, view, localizedLayoutId, tag);
      }
      if (group == 5) {
        // Group 5 nominally spans 251 to 300, but layoutIndexMap only hands out numbers up to 293,
        // so the helper's cases stop there.
        return bindLayouts251To300(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids that are not in layoutIndexMap, and in principle for an internal
    // number above 300, which no put call produces. In both situations the caller receives null
    // instead of an exception.
    return null;
  }

  /**
   * Handles several root views for one layout. Only views[0] is looked at: for a listed layout its
   * tag must be non-null, or a RuntimeException is thrown. Once that check passes, the method
   * returns null whether or not the layout is listed, so no binding object is constructed through
   * this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup. The length test also
    // guarantees that views[0] below exists, so the array access cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. An unlisted layout skips the tag check
    // entirely, so views[0] is never read for it.
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are not examined by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here, so for any input this overload either
    // throws the RuntimeException or returns null.
    return null;
  }

 /**
  * Maps layout ids to binding classes. Every layout here has a default class and, for many, a
  * second class for the sw600dp resource qualifier. Only the view-binding lookup is done in this
  * class; the tag strings below must match the tags on the inflated root views exactly, character
  * for character.
  */
  // Creates the binding for layout ids 1..50; the view's tag selects the default or sw600dp variant.
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch is on the internal number, not on the layout id. Every case either returns a new
    // binding or throws, so control never runs into the next case even though no body ends with
    // break.
    switch(internalId) {
      // tagObj is a final local that refers to the same object as tag, so comparing it is
      // identical to comparing tag. At most one of the two literals can equal the tag, so the
      // order in which they are tried never changes which class is built.
      case 1: {
        final Object tagObj = tag;
          // The literal is the receiver of equals, so a tag of any type other than String simply
          // fails to match instead of throwing. getDataBinder has already rejected a null tag
          // before calling this method.
          if ("layout/activity_ai_exam_oral_practice_chat_0".equals(tagObj)) {
            // A new binding object is constructed on every call, using the component and view that
            // getDataBinder received. Nothing is stored here, so two calls for the same view
            // produce two distinct objects.
            return new ActivityAiExamOralPracticeChatBindingImpl(component, view);
          }
          // The sw600dp string belongs to the same layout but selects a separate class.
          // InnerLayoutIdLookup maps both strings to one layout id, so the layout id cannot show
          // which file was inflated; only this comparison against the tag can.
          if ("layout-sw600dp/activity_ai_exam_oral_practice_chat_0".equals(tagObj)) {
            return new ActivityAiExamOralPracticeChatBindingSw600dpImpl(component, view);
          }
          // Any other tag ends here, for example the tag of a different layout or a string missing
          // the trailing _0. The message names the expected layout and appends the received tag by
          // string concatenation, which prints a non-String tag through its toString.
          throw new IllegalArgumentException("The tag for activity_ai_exam_oral_practice_chat is invalid. Received: " + tagObj);
      }
      // activity_ai_exam_oral_practice_report has only a default tag. A root view tagged with an
      // sw600dp string for this name is refused by the throw below; the code does not fall back to
      // the default class.
      case 2: {
        final Object tagObj = tag;
          if ("layout/activity_ai_exam_oral_practice_report_0".equals(tagObj)) {
            return new ActivityAiExamOralPracticeReportBindingImpl(component, view);
          }
          // For a single-variant layout the case body is just one comparison and one throw, so any
          // non-matching tag, including another layout's valid tag, produces an
          // IllegalArgumentException instead of a wrong binding.
          throw new IllegalArgumentException("The tag for activity_ai_exam_oral_practice_report is invalid. Received: " + tagObj);
      }
      case 3: {
        final Object tagObj = tag;
          if ("layout/activity_ai_oral_practice_chat_0".equals(tagObj)) {
            return new ActivityAiOralPracticeChatBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ai_oral_practice_chat_0".equals(tagObj)) {
            return new ActivityAiOralPracticeChatBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_oral_practice_chat is invalid. Received: " + tagObj);
      }
      case 4: {
        final Object tagObj = tag;
          if ("layout/activity_ai_oral_practice_home_0".equals(tagObj)) {
            return new ActivityAiOralPracticeHomeBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ai_oral_practice_home_0".equals(tagObj)) {
            return new ActivityAiOralPracticeHomeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_oral_practice_home is invalid. Received: " + tagObj);
      }
      case 5: {
        final Object tagObj = tag;
          if ("layout/activity_ai_oral_practice_report_0".equals(tagObj)) {
            return new ActivityAiOralPracticeReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ai_oral_practice_report_0".equals(tagObj)) {
            return new ActivityAiOralPracticeReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_oral_practice_report is invalid. Received: " + tagObj);
      }
      case 6: {
        final Object tagObj = tag;
          if ("layout/activity_ai_read_0".equals(tagObj)) {
            return new ActivityAiReadBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ai_read_0".equals(tagObj)) {
            return new ActivityAiReadBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_read is invalid. Received: " + tagObj);
      }
      // In this case the sw600dp string is compared first. The order of the two checks varies from
      // case to case throughout these methods, and since a tag can equal at most one literal,
      // either order returns the same class.
      case 7: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_audio_new_ui_0".equals(tagObj)) {
            return new ActivityAudioNewUiBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_audio_new_ui_0".equals(tagObj)) {
            return new ActivityAudioNewUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_new_ui is invalid. Received: " + tagObj);
      }
      case 8: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_check_in_ranking_0".equals(tagObj)) {
            return new ActivityCheckInRankingBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_check_in_ranking_0".equals(tagObj)) {
            return new ActivityCheckInRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_ranking is invalid. Received: " + tagObj);
      }
      // activity_course_video_replay has one accepted tag, and its binding class is
      // ActivityCourseVideoReplayBindingImpl. Adding an sw600dp variant later would require a
      // second comparison here and a second key in InnerLayoutIdLookup.
      case 9: {
        final Object tagObj = tag;
          if ("layout/activity_course_video_replay_0".equals(tagObj)) {
            return new ActivityCourseVideoReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_video_replay is invalid. Received: " + tagObj);
      }
      case 10: {
        final Object tagObj = tag;
          if ("layout/activity_curriculum_schedule_0".equals(tagObj)) {
            return new ActivityCurriculumScheduleBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_curriculum_schedule_0".equals(tagObj)) {
            return new ActivityCurriculumScheduleBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curriculum_schedule is invalid. Received: " + tagObj);
      }
      case 11: {
        final Object tagObj = tag;
          if ("layout/activity_en_follow_read_0".equals(tagObj)) {
            return new ActivityEnFollowReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_en_follow_read is invalid. Received: " + tagObj);
      }
      case 12: {
        final Object tagObj = tag;
          if ("layout/activity_en_follow_read_result_0".equals(tagObj)) {
            return new ActivityEnFollowReadResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_en_follow_read_result is invalid. Received: " + tagObj);
      }
      // activity_en_study_report (13) accepts "layout/activity_en_study_report_0" and
      // "layout-sw600dp/activity_en_study_report_0". Both go through the same internal number, and
      // only the class differs.
      case 13: {
        final Object tagObj = tag;
          if ("layout/activity_en_study_report_0".equals(tagObj)) {
            return new ActivityEnStudyReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_en_study_report_0".equals(tagObj)) {
            return new ActivityEnStudyReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_en_study_report is invalid. Received: " + tagObj);
      }
      case 14: {
        final Object tagObj = tag;
          if ("layout/activity_exo_video_0".equals(tagObj)) {
            return new ActivityExoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exo_video is invalid. Received: " + tagObj);
      }
      case 15: {
        final Object tagObj = tag;
          if ("layout/activity_extra_material_0".equals(tagObj)) {
            return new ActivityExtraMaterialBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_extra_material_0".equals(tagObj)) {
            return new ActivityExtraMaterialBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_material is invalid. Received: " + tagObj);
      }
      case 16: {
        final Object tagObj = tag;
          if ("layout/activity_integral_0".equals(tagObj)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tagObj);
      }
      case 17: {
        final Object tagObj = tag;
          if ("layout/activity_live_course_0".equals(tagObj)) {
            return new ActivityLiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_course is invalid. Received: " + tagObj);
      }
      case 18: {
        final Object tagObj = tag;
          if ("layout/activity_lm_book_info_0".equals(tagObj)) {
            return new ActivityLmBookInfoBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_book_info_0".equals(tagObj)) {
            return new ActivityLmBookInfoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_book_info is invalid. Received: " + tagObj);
      }
      // activity_lm_doi_web (19) is single-variant. Its tag string ends in "_doi_web_0" and must
      // match character for character, because equals does no trimming and no case folding.
      case 19: {
        final Object tagObj = tag;
          if ("layout/activity_lm_doi_web_0".equals(tagObj)) {
            return new ActivityLmDoiWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_doi_web is invalid. Received: " + tagObj);
      }
      case 20: {
        final Object tagObj = tag;
          if ("layout/activity_lm_home_0".equals(tagObj)) {
            return new ActivityLmHomeBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_home_0".equals(tagObj)) {
            return new ActivityLmHomeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_home is invalid. Received: " + tagObj);
      }
      // activity_lm_kindle_read (21) checks its sw600dp tag first. A "layout/" tag fails that
      // test, passes the second, and yields ActivityLmKindleReadBindingImpl.
      case 21: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_lm_kindle_read_0".equals(tagObj)) {
            return new ActivityLmKindleReadBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_lm_kindle_read_0".equals(tagObj)) {
            return new ActivityLmKindleReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_kindle_read is invalid. Received: " + tagObj);
      }
      case 22: {
        final Object tagObj = tag;
          if ("layout/activity_lm_my_book_shelf_0".equals(tagObj)) {
            return new ActivityLmMyBookShelfBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_my_book_shelf_0".equals(tagObj)) {
            return new ActivityLmMyBookShelfBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_my_book_shelf is invalid. Received: " + tagObj);
      }
      case 23: {
        final Object tagObj = tag;
          if ("layout/activity_lm_pdf_list_0".equals(tagObj)) {
            return new ActivityLmPdfListBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_pdf_list_0".equals(tagObj)) {
            return new ActivityLmPdfListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_pdf_list is invalid. Received: " + tagObj);
      }
      // activity_lm_pdf_preview (24) has only a default tag, while fragment_lm_pdf_preview (121)
      // has two variants. These are different layouts with different numbers, so their tags are
      // checked in different helpers.
      case 24: {
        final Object tagObj = tag;
          if ("layout/activity_lm_pdf_preview_0".equals(tagObj)) {
            return new ActivityLmPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_pdf_preview is invalid. Received: " + tagObj);
      }
      case 25: {
        final Object tagObj = tag;
          if ("layout/activity_lm_search_0".equals(tagObj)) {
            return new ActivityLmSearchBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_search_0".equals(tagObj)) {
            return new ActivityLmSearchBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_search is invalid. Received: " + tagObj);
      }
      case 26: {
        final Object tagObj = tag;
          if ("layout/activity_lm_series_detail_0".equals(tagObj)) {
            return new ActivityLmSeriesDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_lm_series_detail_0".equals(tagObj)) {
            return new ActivityLmSeriesDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lm_series_detail is invalid. Received: " + tagObj);
      }
      case 27: {
        final Object tagObj = tag;
          if ("layout/activity_material_search_0".equals(tagObj)) {
            return new ActivityMaterialSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_search is invalid. Received: " + tagObj);
      }
      case 28: {
        final Object tagObj = tag;
          if ("layout/activity_offline_course_detail2_0".equals(tagObj)) {
            return new ActivityOfflineCourseDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_course_detail2 is invalid. Received: " + tagObj);
      }
      case 29: {
        final Object tagObj = tag;
          if ("layout/activity_offline_course_material_list_0".equals(tagObj)) {
            return new ActivityOfflineCourseMaterialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_course_material_list is invalid. Received: " + tagObj);
      }
      case 30: {
        final Object tagObj = tag;
          if ("layout/activity_offline_course_materials_0".equals(tagObj)) {
            return new ActivityOfflineCourseMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_course_materials is invalid. Received: " + tagObj);
      }
      case 31: {
        final Object tagObj = tag;
          if ("layout/activity_online_course_study2_0".equals(tagObj)) {
            return new ActivityOnlineCourseStudy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_course_study2 is invalid. Received: " + tagObj);
      }
      case 32: {
        final Object tagObj = tag;
          if ("layout/activity_preview_before_class_0".equals(tagObj)) {
            return new ActivityPreviewBeforeClassBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_preview_before_class_0".equals(tagObj)) {
            return new ActivityPreviewBeforeClassBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_before_class is invalid. Received: " + tagObj);
      }
      case 33: {
        final Object tagObj = tag;
          if ("layout/activity_preview_game_report_0".equals(tagObj)) {
            return new ActivityPreviewGameReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_preview_game_report_0".equals(tagObj)) {
            return new ActivityPreviewGameReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_game_report is invalid. Received: " + tagObj);
      }
      case 34: {
        final Object tagObj = tag;
          if ("layout/activity_preview_hd_detail_0".equals(tagObj)) {
            return new ActivityPreviewHdDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_preview_hd_detail_0".equals(tagObj)) {
            return new ActivityPreviewHdDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_hd_detail is invalid. Received: " + tagObj);
      }
      case 35: {
        final Object tagObj = tag;
          if ("layout/activity_preview_word_test_0".equals(tagObj)) {
            return new ActivityPreviewWordTestBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_preview_word_test_0".equals(tagObj)) {
            return new ActivityPreviewWordTestBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_word_test is invalid. Received: " + tagObj);
      }
      case 36: {
        final Object tagObj = tag;
          if ("layout/activity_preview_word_test_result_0".equals(tagObj)) {
            return new ActivityPreviewWordTestResultBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_preview_word_test_result_0".equals(tagObj)) {
            return new ActivityPreviewWordTestResultBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_word_test_result is invalid. Received: " + tagObj);
      }
      // activity_score_query (37) and activity_score_query_result (38) are different cases. The
      // "_result_0" tag of the second never equals "layout/activity_score_query_0", so neither
      // case can build the other's class.
      case 37: {
        final Object tagObj = tag;
          if ("layout/activity_score_query_0".equals(tagObj)) {
            return new ActivityScoreQueryBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_score_query_0".equals(tagObj)) {
            return new ActivityScoreQueryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_query is invalid. Received: " + tagObj);
      }
      case 38: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_score_query_result_0".equals(tagObj)) {
            return new ActivityScoreQueryResultBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_score_query_result_0".equals(tagObj)) {
            return new ActivityScoreQueryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_query_result is invalid. Received: " + tagObj);
      }
      case 39: {
        final Object tagObj = tag;
          if ("layout/activity_set_audio_speed_0".equals(tagObj)) {
            return new ActivitySetAudioSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_audio_speed is invalid. Received: " + tagObj);
      }
      // activity_single_super_player_xh (40), activity_super_player (53) and
      // activity_xh_super_player (87) are three separate layouts in three separate cases. Each is
      // matched only by its own full tag string.
      case 40: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_single_super_player_xh_0".equals(tagObj)) {
            return new ActivitySingleSuperPlayerXhBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_single_super_player_xh_0".equals(tagObj)) {
            return new ActivitySingleSuperPlayerXhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_super_player_xh is invalid. Received: " + tagObj);
      }
      case 41: {
        final Object tagObj = tag;
          if ("layout/activity_speech_ai_library_0".equals(tagObj)) {
            return new ActivitySpeechAiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_ai_library is invalid. Received: " + tagObj);
      }
      case 42: {
        final Object tagObj = tag;
          if ("layout/activity_speech_home_0".equals(tagObj)) {
            return new ActivitySpeechHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_home is invalid. Received: " + tagObj);
      }
      case 43: {
        final Object tagObj = tag;
          if ("layout/activity_speech_report_0".equals(tagObj)) {
            return new ActivitySpeechReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_speech_report_0".equals(tagObj)) {
            return new ActivitySpeechReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_report is invalid. Received: " + tagObj);
      }
      case 44: {
        final Object tagObj = tag;
          if ("layout/activity_speech_start_0".equals(tagObj)) {
            return new ActivitySpeechStartBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_speech_start_0".equals(tagObj)) {
            return new ActivitySpeechStartBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_start is invalid. Received: " + tagObj);
      }
      case 45: {
        final Object tagObj = tag;
          if ("layout/activity_spell_home_0".equals(tagObj)) {
            return new ActivitySpellHomeBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_spell_home_0".equals(tagObj)) {
            return new ActivitySpellHomeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_home is invalid. Received: " + tagObj);
      }
      // activity_spell_zrpd_gk (46) and activity_spell_zrpd_gk_learn (47) share a prefix. Exact
      // comparison keeps "layout/activity_spell_zrpd_gk_learn_0" from being accepted here, so it
      // falls through to this case's throw if routed here by mistake.
      case 46: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_spell_zrpd_gk_0".equals(tagObj)) {
            return new ActivitySpellZrpdGkBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_spell_zrpd_gk_0".equals(tagObj)) {
            return new ActivitySpellZrpdGkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_zrpd_gk is invalid. Received: " + tagObj);
      }
      case 47: {
        final Object tagObj = tag;
          if ("layout-sw600dp/activity_spell_zrpd_gk_learn_0".equals(tagObj)) {
            return new ActivitySpellZrpdGkLearnBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_spell_zrpd_gk_learn_0".equals(tagObj)) {
            return new ActivitySpellZrpdGkLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_zrpd_gk_learn is invalid. Received: " + tagObj);
      }
      case 48: {
        final Object tagObj = tag;
          if ("layout/activity_study_material_0".equals(tagObj)) {
            return new ActivityStudyMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_material is invalid. Received: " + tagObj);
      }
      case 49: {
        final Object tagObj = tag;
          if ("layout/activity_study_material_pdf_list_0".equals(tagObj)) {
            return new ActivityStudyMaterialPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_material_pdf_list is invalid. Received: " + tagObj);
      }
      // Case 50 is the last label in this switch. Numbers above 50 are never passed in by
      // getDataBinder, whose grouping sends 51 and up to the other helpers.
      case 50: {
        final Object tagObj = tag;
          if ("layout/activity_study_material_record_0".equals(tagObj)) {
            return new ActivityStudyMaterialRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_material_record is invalid. Received: " + tagObj);
      }
    }
    // Reached only if this method is called with a number that has no case here. getDataBinder's
    // grouping never does that for numbers taken from layoutIndexMap, so in practice the method
    // always returns a binding or throws.
    return null;
  }


    /**
     * The constants 51 to 100 name the internal numbers that bindLayouts51To100 switches on. Each
     * must equal the number given to the same layout in layoutIndexMap; here 51 matches the put
     * for activity_study_material_video.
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

    /**
     * A case label needs a compile-time constant, and a private static final int with a literal
     * initializer is one, which is why these fields can appear after case. 87 here pairs with
     * activity_xh_super_player in layoutIndexMap.
     */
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
     * 100 closes the block, since (100 - 1) / 50 = 1 keeps dialog_common_conrirm_new in this
     * group. A constant above 100 placed in this switch would never be reached, because
     * getDataBinder sends 101 and up to bindLayouts101To150.
     */
    private static final int LAYOUT_DIALOGCOMMONCONRIRMNEW = 100;

    // Chooses and builds the binding implementation for a layout id and its tag.
    private final ViewDataBinding bindLayouts51To100(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Case labels use the constants declared above. Because the constants are compile-time
        // values, two constants with the same number would be a duplicate case label, which the
        // compiler rejects.
        switch(internalId) {
            // Cases in this switch are not wrapped in braces, so each case label follows the
            // previous throw directly. That throw ends the path and keeps control from reaching
            // LAYOUT_ACTIVITYSTUDYWORDBANK.
            case  LAYOUT_ACTIVITYSTUDYMATERIALVIDEO:
                // The comparison is made directly on the tag parameter, without the tagObj copy
                // used in bindLayouts1To50; the effect is the same. A non-String tag fails the
                // test and leads to the throw.
                if ("layout/activity_study_material_video_0".equals(tag)) {
                    return new ActivityStudyMaterialVideoBindingImpl(component, view);
                }
                // activity_study_material_video is single-variant, so an sw600dp tag with this
                // name ends here too. The message quotes the layout name without a folder prefix,
                // while the received tag is printed in full.
                throw new IllegalArgumentException("The tag for activity_study_material_video is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYSTUDYWORDBANK:
                if ("layout/activity_study_word_bank_0".equals(tag)) {
                    return new ActivityStudyWordBankBindingImpl(component, view);
                }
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
            // activity_text_read (58) is the first layout in this block with an sw600dp variant.
            // activity_text_read_free has its own case; its tags contain "_free_0" and so never
            // equal either string here.
            case  LAYOUT_ACTIVITYTEXTREAD:
                if ("layout/activity_text_read_0".equals(tag)) {
                    return new ActivityTextReadBindingImpl(component, view);
                }
                if ("layout-sw600dp/activity_text_read_0".equals(tag)) {
                    return new ActivityTextReadBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_read is invalid. Received: " + tag);
            // activity_text_read_free (59) tests the sw600dp string first. Trace: the tag
            // "layout/activity_text_read_free_0" fails that test, matches the next one, and
            // returns ActivityTextReadFreeBindingImpl.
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
            // activity_wb_detail_info is 64 in layoutIndexMap, and (64 - 1) / 50 = 1 routes it
            // here. An sw600dp tag builds ActivityWbDetailInfoBindingSw600dpImpl and the default
            // tag builds ActivityWbDetailInfoBindingImpl.
            case  LAYOUT_ACTIVITYWBDETAILINFO:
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
            // Trace for activity_wr_home (77): a view tagged "layout/activity_wr_home_0" matches
            // the first test and gets ActivityWrHomeBindingImpl, while
            // "layout-sw600dp/activity_wr_home_0" fails it and matches the second test below.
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
            // activity_wr_word_test (85) and activity_wr_word_test_question_type (86) are separate
            // cases. Exact equality keeps "layout/activity_wr_word_test_0" from matching here,
            // even though it is a prefix of this case's tags.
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
            // adapter_sup_info (88) accepts only its default tag. The tag
            // "layout/adapter_sup_info2_0" belongs to the next case and is refused here, because
            // equals compares whole strings.
            case  LAYOUT_ADAPTERSUPINFO:
                if ("layout/adapter_sup_info_0".equals(tag)) {
                    return new AdapterSupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sup_info is invalid. Received: " + tag);
            case  LAYOUT_ADAPTERSUPINFO2:
                if ("layout/adapter_sup_info2_0".equals(tag)) {
                    return new AdapterSupInfo2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sup_info2 is invalid. Received: " + tag);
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
            // dailog_en_point (97) accepts two tags and tries the sw600dp one first. The name is
            // spelled the same way in the tags, the exception text and the DailogEnPoint class
            // names.
            case  LAYOUT_DAILOGENPOINT:
                if ("layout-sw600dp/dailog_en_point_0".equals(tag)) {
                    return new DailogEnPointBindingSw600dpImpl(component, view);
                }
                if ("layout/dailog_en_point_0".equals(tag)) {
                    return new DailogEnPointBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_en_point is invalid. Received: " + tag);
            // dailog_en_point_por (98) is a separate layout whose tags end in "_por_0". A tag for
            // dailog_en_point is refused here, and a "_por_0" tag is refused by case 97.
            case  LAYOUT_DAILOGENPOINTPOR:
                if ("layout-sw600dp/dailog_en_point_por_0".equals(tag)) {
                    return new DailogEnPointPorBindingSw600dpImpl(component, view);
                }
                if ("layout/dailog_en_point_por_0".equals(tag)) {
                    return new DailogEnPointPorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_en_point_por is invalid. Received: " + tag);
            case  LAYOUT_DIALOGAIPRACTICESHAREREPORT:
                if ("layout/dialog_ai_practice_share_report_0".equals(tag)) {
                    return new DialogAiPracticeShareReportBindingImpl(component, view);
                }
                if ("layout-sw600dp/dialog_ai_practice_share_report_0".equals(tag)) {
                    return new DialogAiPracticeShareReportBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ai_practice_share_report is invalid. Received: " + tag);
            // dialog_common_conrirm_new (100) is the last case in this switch and accepts only the
            // default tag; its name is used exactly as written.
            case  LAYOUT_DIALOGCOMMONCONRIRMNEW:
                if ("layout/dialog_common_conrirm_new_0".equals(tag)) {
                    return new DialogCommonConrirmNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_conrirm_new is invalid. Received: " + tag);
        }
        // Reached only for a number without a case in this switch. getDataBinder passes only
        // 51..100 here, and each of those has a constant and a case.
        return null;
    }


  /**
   * Constants 101 to 150 for bindLayouts101To150 follow the same scheme as the previous block.
   * LAYOUT_DIALOGINTEGRAL = 101 pairs with the put for dialog_integral.
   */
  private static final int LAYOUT_DIALOGINTEGRAL = 101;

  private static final int LAYOUT_DIALOGLOADINGAIRPLANE = 102;

  private static final int LAYOUT_DIALOGPREVIEWCARD = 103;

  private static final int LAYOUT_DIALOGRANKINGRULES = 104;

  private static final int LAYOUT_DIALOGSHARERANKINGPOSTER = 105;

  private static final int LAYOUT_DIALOGSPEECHSHAREREPORT = 106;

  private static final int LAYOUT_DIALOGSTUDYREPORTSHARE = 107;

  private static final int LAYOUT_DIALOGUNFAMILARWORDDESC = 108;

  private static final int LAYOUT_DIALOGUNFAMILARWORDRULES = 109;

  private static final int LAYOUT_DIALOGWORDBANKCONFIRM = 110;

  private static final int LAYOUT_DIALOGWORDBANKCONFIRM2 = 111;

  private static final int LAYOUT_DIALOGWORDBANKSHARE = 112;

  private static final int LAYOUT_DIALOGWORDDETAILINFO = 113;

  private static final int LAYOUT_EMPTYVIEWLAYOUT = 114;

  private static final int LAYOUT_EXAMPLESENTENCEITEMVIEW = 115;

  private static final int LAYOUT_EXAMPLESENTENCEVIEW = 116;

  private static final int LAYOUT_FRAGMENTALLLWORDLIST = 117;

  private static final int LAYOUT_FRAGMENTCLASSMATERIAL = 118;

  private static final int LAYOUT_FRAGMENTCOURSETASKANDMATERIAL = 119;

  private static final int LAYOUT_FRAGMENTLMMYCOLLECTION = 120;

  private static final int LAYOUT_FRAGMENTLMPDFPREVIEW = 121;

  private static final int LAYOUT_FRAGMENTLMRECENTRECORD = 122;

  private static final int LAYOUT_FRAGMENTNEWOFFLINECOURSE = 123;

  private static final int LAYOUT_FRAGMENTONLINECOURSE = 124;

  private static final int LAYOUT_FRAGMENTPREVIEWWORDTEST = 125;

  private static final int LAYOUT_FRAGMENTSPEECHAI = 126;

  private static final int LAYOUT_FRAGMENTSPEECHLIBRARY = 127;

  private static final int LAYOUT_FRAGMENTSPEECHPRACTICERECORD = 128;

  private static final int LAYOUT_FRAGMENTWORDBANKWORDDETAILINFO = 129;

  /**
   * 130 and 131 name integral_detail_activity and integral_detail_activity2. They are close in
   * name but separate layouts with separate cases.
   */
  private static final int LAYOUT_INTEGRALDETAILACTIVITY = 130;

  private static final int LAYOUT_INTEGRALDETAILACTIVITY2 = 131;

  private static final int LAYOUT_ITEMAFTERCLASSEXTENSIONLAYOUT = 132;

  private static final int LAYOUT_ITEMAFTERCLASSMATERIAL = 133;

  private static final int LAYOUT_ITEMAIEXAMORALCHATAIVIEW = 134;

  private static final int LAYOUT_ITEMAIORALCHATAIVIEW = 135;

  private static final int LAYOUT_ITEMAUDIONEWUI = 136;

  private static final int LAYOUT_ITEMAUDIOSEGMENT = 137;

  private static final int LAYOUT_ITEMCALENDRAVIEW = 138;

  private static final int LAYOUT_ITEMCATALOG = 139;

  private static final int LAYOUT_ITEMCLASSMATERIAL = 140;

  private static final int LAYOUT_ITEMCLOCKINCALENDRAVIEW = 141;

  private static final int LAYOUT_ITEMCOMMONBOTTOMPICKER = 142;

  private static final int LAYOUT_ITEMCURRICULUMSCHEDULECALENDAR = 143;

  private static final int LAYOUT_ITEMCURRICULUMSCHEDULECOURSE = 144;

  private static final int LAYOUT_ITEMEDITTODAYSTUDYPLAN = 145;

  private static final int LAYOUT_ITEMENFOLLOWREAD = 146;

  private static final int LAYOUT_ITEMENFOLLOWREADRESULT = 147;

  private static final int LAYOUT_ITEMERRORWORDBANKLIST = 148;

  private static final int LAYOUT_ITEMERRORWORDBANKLIST2 = 149;

  /**
   * 150 closes this block, since (150 - 1) / 50 = 2. item_exam_oral_chat_mine_view is the last
   * case below.
   */
  private static final int LAYOUT_ITEMEXAMORALCHATMINEVIEW = 150;

  // Maps a layout id and its tag to the matching binding; throws when the tag does not fit the layout.
  private final ViewDataBinding bindLayouts101To150(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // layoutId in this helper holds the internal number from layoutIndexMap, not the layout id
    // given to getDataBinder, even though the name is the same. The constants above are the labels
    // it is compared with.
    switch (layoutId) {
      // Case bodies are braced blocks again. Each block ends in a return or a throw, so no case
      // reaches the one after it.
      case  LAYOUT_DIALOGINTEGRAL: {
        // Trace: dialog_integral's layout id gives 101, (101 - 1) / 50 = 2 selects this helper,
        // and the tag "layout/dialog_integral_0" yields DialogIntegralBindingImpl. Any other tag,
        // including an sw600dp one, throws below.
        if ("layout/dialog_integral_0".equals(tag)) {
          return new DialogIntegralBindingImpl(bindingComponent, view);
        }
        // The exception carries the received tag, which makes a mismatch between the inflated file
        // and the expected name visible in the message.
        throw new IllegalArgumentException("The tag for dialog_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADINGAIRPLANE: {
        if ("layout/dialog_loading_airplane_0".equals(tag)) {
          return new DialogLoadingAirplaneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_airplane is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREVIEWCARD: {
        if ("layout/dialog_preview_card_0".equals(tag)) {
          return new DialogPreviewCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preview_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRANKINGRULES: {
        if ("layout/dialog_ranking_rules_0".equals(tag)) {
          return new DialogRankingRulesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ranking_rules is invalid. Received: " + tag);
      }
      // dialog_share_ranking_poster (105) checks its sw600dp string first. Both tags map to the
      // same layout id in InnerLayoutIdLookup, so this test is the only place where the two
      // classes are told apart.
      case  LAYOUT_DIALOGSHARERANKINGPOSTER: {
        if ("layout-sw600dp/dialog_share_ranking_poster_0".equals(tag)) {
          return new DialogShareRankingPosterBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/dialog_share_ranking_poster_0".equals(tag)) {
          return new DialogShareRankingPosterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_ranking_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPEECHSHAREREPORT: {
        if ("layout/dialog_speech_share_report_0".equals(tag)) {
          return new DialogSpeechShareReportBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/dialog_speech_share_report_0".equals(tag)) {
          return new DialogSpeechShareReportBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speech_share_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDYREPORTSHARE: {
        if ("layout/dialog_study_report_share_0".equals(tag)) {
          return new DialogStudyReportShareBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/dialog_study_report_share_0".equals(tag)) {
          return new DialogStudyReportShareBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_study_report_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNFAMILARWORDDESC: {
        if ("layout/dialog_unfamilar_word_desc_0".equals(tag)) {
          return new DialogUnfamilarWordDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unfamilar_word_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNFAMILARWORDRULES: {
        if ("layout/dialog_unfamilar_word_rules_0".equals(tag)) {
          return new DialogUnfamilarWordRulesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unfamilar_word_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORDBANKCONFIRM: {
        if ("layout/dialog_word_bank_confirm_0".equals(tag)) {
          return new DialogWordBankConfirmBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/dialog_word_bank_confirm_0".equals(tag)) {
          return new DialogWordBankConfirmBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_word_bank_confirm is invalid. Received: " + tag);
      }
      // dialog_word_bank_confirm2 (111) has only a default tag, while dialog_word_bank_confirm
      // (110) above has two. A "layout-sw600dp/dialog_word_bank_confirm2_0" tag would therefore be
      // refused here.
      case  LAYOUT_DIALOGWORDBANKCONFIRM2: {
        if ("layout/dialog_word_bank_confirm2_0".equals(tag)) {
          return new DialogWordBankConfirm2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_word_bank_confirm2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORDBANKSHARE: {
        if ("layout/dialog_word_bank_share_0".equals(tag)) {
          return new DialogWordBankShareBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/dialog_word_bank_share_0".equals(tag)) {
          return new DialogWordBankShareBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_word_bank_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORDDETAILINFO: {
        if ("layout/dialog_word_detail_info_0".equals(tag)) {
          return new DialogWordDetailInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_word_detail_info is invalid. Received: " + tag);
      }
      // empty_view_layout (114) accepts "layout/empty_view_layout_0" for
      // EmptyViewLayoutBindingImpl and "layout-sw600dp/empty_view_layout_0" for the Sw600dp class.
      case  LAYOUT_EMPTYVIEWLAYOUT: {
        if ("layout/empty_view_layout_0".equals(tag)) {
          return new EmptyViewLayoutBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/empty_view_layout_0".equals(tag)) {
          return new EmptyViewLayoutBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMPLESENTENCEITEMVIEW: {
        if ("layout/example_sentence_item_view_0".equals(tag)) {
          return new ExampleSentenceItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for example_sentence_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMPLESENTENCEVIEW: {
        if ("layout/example_sentence_view_0".equals(tag)) {
          return new ExampleSentenceViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for example_sentence_view is invalid. Received: " + tag);
      }
      // fragment_alll_word_list (117) is spelled with three l's in the tag, the message and the
      // class name; the tag comparison requires exactly that spelling.
      case  LAYOUT_FRAGMENTALLLWORDLIST: {
        if ("layout/fragment_alll_word_list_0".equals(tag)) {
          return new FragmentAlllWordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alll_word_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSMATERIAL: {
        if ("layout/fragment_class_material_0".equals(tag)) {
          return new FragmentClassMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_material is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSETASKANDMATERIAL: {
        if ("layout/fragment_course_task_and_material_0".equals(tag)) {
          return new FragmentCourseTaskAndMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_task_and_material is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLMMYCOLLECTION: {
        if ("layout-sw600dp/fragment_lm_my_collection_0".equals(tag)) {
          return new FragmentLmMyCollectionBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_lm_my_collection_0".equals(tag)) {
          return new FragmentLmMyCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lm_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLMPDFPREVIEW: {
        if ("layout/fragment_lm_pdf_preview_0".equals(tag)) {
          return new FragmentLmPdfPreviewBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_lm_pdf_preview_0".equals(tag)) {
          return new FragmentLmPdfPreviewBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lm_pdf_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLMRECENTRECORD: {
        if ("layout-sw600dp/fragment_lm_recent_record_0".equals(tag)) {
          return new FragmentLmRecentRecordBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_lm_recent_record_0".equals(tag)) {
          return new FragmentLmRecentRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lm_recent_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWOFFLINECOURSE: {
        if ("layout/fragment_new_offline_course_0".equals(tag)) {
          return new FragmentNewOfflineCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_offline_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINECOURSE: {
        if ("layout/fragment_online_course_0".equals(tag)) {
          return new FragmentOnlineCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWWORDTEST: {
        if ("layout-sw600dp/fragment_preview_word_test_0".equals(tag)) {
          return new FragmentPreviewWordTestBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_preview_word_test_0".equals(tag)) {
          return new FragmentPreviewWordTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_word_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEECHAI: {
        if ("layout/fragment_speech_ai_0".equals(tag)) {
          return new FragmentSpeechAiBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_speech_ai_0".equals(tag)) {
          return new FragmentSpeechAiBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speech_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEECHLIBRARY: {
        if ("layout-sw600dp/fragment_speech_library_0".equals(tag)) {
          return new FragmentSpeechLibraryBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_speech_library_0".equals(tag)) {
          return new FragmentSpeechLibraryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speech_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEECHPRACTICERECORD: {
        if ("layout-sw600dp/fragment_speech_practice_record_0".equals(tag)) {
          return new FragmentSpeechPracticeRecordBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_speech_practice_record_0".equals(tag)) {
          return new FragmentSpeechPracticeRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speech_practice_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORDBANKWORDDETAILINFO: {
        if ("layout/fragment_word_bank_word_detail_info_0".equals(tag)) {
          return new FragmentWordBankWordDetailInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_bank_word_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INTEGRALDETAILACTIVITY: {
        if ("layout/integral_detail_activity_0".equals(tag)) {
          return new IntegralDetailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for integral_detail_activity is invalid. Received: " + tag);
      }
      // integral_detail_activity2 (131) has an sw600dp variant, while integral_detail_activity
      // (130) in the previous case does not. A tablet-prefixed tag is accepted only for the name
      // ending in 2.
      case  LAYOUT_INTEGRALDETAILACTIVITY2: {
        if ("layout/integral_detail_activity2_0".equals(tag)) {
          return new IntegralDetailActivity2BindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/integral_detail_activity2_0".equals(tag)) {
          return new IntegralDetailActivity2BindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for integral_detail_activity2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERCLASSEXTENSIONLAYOUT: {
        if ("layout/item_after_class_extension_layout_0".equals(tag)) {
          return new ItemAfterClassExtensionLayoutBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/item_after_class_extension_layout_0".equals(tag)) {
          return new ItemAfterClassExtensionLayoutBindingSw600dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_after_class_extension_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERCLASSMATERIAL: {
        if ("layout/item_after_class_material_0".equals(tag)) {
          return new ItemAfterClassMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_after_class_material is invalid. Received: " + tag);
      }
      // item_ai_exam_oral_chat_ai_view is 134, and 133 / 50 = 2 routes it here. The sw600dp test
      // comes first, and a default tag falls through to the second test.
      case  LAYOUT_ITEMAIEXAMORALCHATAIVIEW: {
        if ("layout-sw600dp/item_ai_exam_oral_chat_ai_view_0".equals(tag)) {
          return new ItemAiExamOralChatAiViewBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_ai_exam_oral_chat_ai_view_0".equals(tag)) {
          return new ItemAiExamOralChatAiViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_exam_oral_chat_ai_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIORALCHATAIVIEW: {
        if ("layout-sw600dp/item_ai_oral_chat_ai_view_0".equals(tag)) {
          return new ItemAiOralChatAiViewBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_ai_oral_chat_ai_view_0".equals(tag)) {
          return new ItemAiOralChatAiViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_oral_chat_ai_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIONEWUI: {
        if ("layout-sw600dp/item_audio_new_ui_0".equals(tag)) {
          return new ItemAudioNewUiBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_audio_new_ui_0".equals(tag)) {
          return new ItemAudioNewUiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_new_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOSEGMENT: {
        if ("layout-sw600dp/item_audio_segment_0".equals(tag)) {
          return new ItemAudioSegmentBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_audio_segment_0".equals(tag)) {
          return new ItemAudioSegmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDRAVIEW: {
        if ("layout/item_calendra_view_0".equals(tag)) {
          return new ItemCalendraViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendra_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATALOG: {
        if ("layout/item_catalog_0".equals(tag)) {
          return new ItemCatalogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSMATERIAL: {
        if ("layout/item_class_material_0".equals(tag)) {
          return new ItemClassMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_class_material is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOCKINCALENDRAVIEW: {
        if ("layout/item_clockin_calendra_view_0".equals(tag)) {
          return new ItemClockinCalendraViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_calendra_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONBOTTOMPICKER: {
        if ("layout/item_common_bottom_picker_0".equals(tag)) {
          return new ItemCommonBottomPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_bottom_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRICULUMSCHEDULECALENDAR: {
        if ("layout-sw600dp/item_curriculum_schedule_calendar_0".equals(tag)) {
          return new ItemCurriculumScheduleCalendarBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_curriculum_schedule_calendar_0".equals(tag)) {
          return new ItemCurriculumScheduleCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_schedule_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRICULUMSCHEDULECOURSE: {
        if ("layout/item_curriculum_schedule_course_0".equals(tag)) {
          return new ItemCurriculumScheduleCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_schedule_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITTODAYSTUDYPLAN: {
        if ("layout/item_edit_today_study_plan_0".equals(tag)) {
          return new ItemEditTodayStudyPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_today_study_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENFOLLOWREAD: {
        if ("layout/item_en_follow_read_0".equals(tag)) {
          return new ItemEnFollowReadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_en_follow_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENFOLLOWREADRESULT: {
        if ("layout/item_en_follow_read_result_0".equals(tag)) {
          return new ItemEnFollowReadResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_en_follow_read_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORWORDBANKLIST: {
        if ("layout/item_error_word_bank_list_0".equals(tag)) {
          return new ItemErrorWordBankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word_bank_list is invalid. Received: " + tag);
      }
      // item_error_word_bank_list2 (149) differs from item_error_word_bank_list (148) by its
      // suffix. Each case accepts only its own single default tag.
      case  LAYOUT_ITEMERRORWORDBANKLIST2: {
        if ("layout/item_error_word_bank_list2_0".equals(tag)) {
          return new ItemErrorWordBankList2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word_bank_list2 is invalid. Received: " + tag);
      }
      // Last case of this block, number 150. item_exam_oral_chat_mine_view has both variants; the
      // similarly named item_oral_chat_mine_view is number 170 and is handled in
      // bindLayouts151To200.
      case  LAYOUT_ITEMEXAMORALCHATMINEVIEW: {
        if ("layout-sw600dp/item_exam_oral_chat_mine_view_0".equals(tag)) {
          return new ItemExamOralChatMineViewBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/item_exam_oral_chat_mine_view_0".equals(tag)) {
          return new ItemExamOralChatMineViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_oral_chat_mine_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101..150, which getDataBinder never passes here, so calls
    // from there either return a binding or throw.
    return null;
  }


/**
 * Maps a layout id plus the tag found on a view to the binding class for that layout. The mapping
 * here covers ids 151 to 200. Each id stands for exactly one layout name, and a few names also
 * have an sw600dp variant with its own binding class.
 */
  // Creates the binding for localized layout ids 151 to 200 after checking the view's tag.
  private final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Switches on integer literals, with no named constants for this block. The literal in each
      // case must be kept equal to the number in layoutIndexMap by hand; a mismatch would send a
      // view to another layout's tag check.
      switch(localizedLayoutId) {
        // Trace: item_extra_material_list has 151 in layoutIndexMap, (151 - 1) / 50 = 3 selects
        // this helper, and its default tag yields ItemExtraMaterialListBindingImpl.
        case  151: {
          if ("layout/item_extra_material_list_0".equals(tag)) {
            return new ItemExtraMaterialListBindingImpl(component, view);
          }
          // item_extra_material_list is single-variant, so every tag other than the one exact
          // default string ends here with the received value in the message.
          throw new IllegalArgumentException("The tag for item_extra_material_list is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/item_extra_materials_head_0".equals(tag)) {
            return new ItemExtraMaterialsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_materials_head is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/item_integral_detail_list_layout_0".equals(tag)) {
            return new ItemIntegralDetailListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_detail_list_layout is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/item_integral_detail_sticky_layout_0".equals(tag)) {
            return new ItemIntegralDetailStickyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_detail_sticky_layout is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/item_integral_detail_top_layout_0".equals(tag)) {
            return new ItemIntegralDetailTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_detail_top_layout is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/item_integral_top_img_list_0".equals(tag)) {
            return new ItemIntegralTopImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_top_img_list is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/item_live_left_bottom_chat_0".equals(tag)) {
            return new ItemLiveLeftBottomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_left_bottom_chat is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/item_live_right_bottom_chat_0".equals(tag)) {
            return new ItemLiveRightBottomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_right_bottom_chat is invalid. Received: " + tag);
        }
        // Cases 159, 160 and 161 handle item_live_right_chat_friend, item_live_right_chat_mine and
        // item_live_right_chat_other. Each accepts only its own full tag, so a shared prefix
        // cannot lead to the wrong class.
        case  159: {
          if ("layout/item_live_right_chat_friend_0".equals(tag)) {
            return new ItemLiveRightChatFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_right_chat_friend is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/item_live_right_chat_mine_0".equals(tag)) {
            return new ItemLiveRightChatMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_right_chat_mine is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/item_live_right_chat_other_0".equals(tag)) {
            return new ItemLiveRightChatOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_right_chat_other is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/item_live_use_list_0".equals(tag)) {
            return new ItemLiveUseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_use_list is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/item_material_view_0".equals(tag)) {
            return new ItemMaterialViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_view is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/item_offline_course_0".equals(tag)) {
            return new ItemOfflineCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_course is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/item_offline_course_material_list_0".equals(tag)) {
            return new ItemOfflineCourseMaterialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_course_material_list is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/item_offline_material_0".equals(tag)) {
            return new ItemOfflineMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_material is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/item_online_course_0".equals(tag)) {
            return new ItemOnlineCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_course is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/item_online_course_detail_0".equals(tag)) {
            return new ItemOnlineCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_course_detail is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/item_online_course_detail_child_node_0".equals(tag)) {
            return new ItemOnlineCourseDetailChildNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_course_detail_child_node is invalid. Received: " + tag);
        }
        // item_oral_chat_mine_view (170) checks its sw600dp tag first. Its tags lack the "exam_"
        // part, so they never equal the tags of item_exam_oral_chat_mine_view, number 150.
        case  170: {
          if ("layout-sw600dp/item_oral_chat_mine_view_0".equals(tag)) {
            return new ItemOralChatMineViewBindingSw600dpImpl(component, view);
          }
          if ("layout/item_oral_chat_mine_view_0".equals(tag)) {
            return new ItemOralChatMineViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oral_chat_mine_view is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/item_preview_before_class_0".equals(tag)) {
            return new ItemPreviewBeforeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_before_class is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/item_preview_before_class_head_0".equals(tag)) {
            return new ItemPreviewBeforeClassHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_before_class_head is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/item_preview_before_class_list_0".equals(tag)) {
            return new ItemPreviewBeforeClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_before_class_list is invalid. Received: " + tag);
        }
        // item_ranking_lecture is 174, and 173 / 50 = 3 sends it here. The default tag is tried
        // first, then the sw600dp one, and anything else throws.
        case  174: {
          if ("layout/item_ranking_lecture_0".equals(tag)) {
            return new ItemRankingLectureBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_ranking_lecture_0".equals(tag)) {
            return new ItemRankingLectureBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_lecture is invalid. Received: " + tag);
        }
        // item_ranking_list_layout (175) reverses that order and tries the sw600dp string first.
        // The class chosen for a given tag is the same either way.
        case  175: {
          if ("layout-sw600dp/item_ranking_list_layout_0".equals(tag)) {
            return new ItemRankingListLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/item_ranking_list_layout_0".equals(tag)) {
            return new ItemRankingListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_list_layout is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/item_study_material_left_0".equals(tag)) {
            return new ItemStudyMaterialLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_left is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/item_study_material_pdf_list_0".equals(tag)) {
            return new ItemStudyMaterialPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_pdf_list is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/item_study_material_record_0".equals(tag)) {
            return new ItemStudyMaterialRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_record is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/item_study_material_right_0".equals(tag)) {
            return new ItemStudyMaterialRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_right is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/item_study_material_tab_0".equals(tag)) {
            return new ItemStudyMaterialTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_tab is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/item_study_material_video_normal_0".equals(tag)) {
            return new ItemStudyMaterialVideoNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_material_video_normal is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/item_switch_video_list_0".equals(tag)) {
            return new ItemSwitchVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_video_list is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/item_tab_learn_course_list_view_0".equals(tag)) {
            return new ItemTabLearnCourseListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_learn_course_list_view is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/item_tab_learn_top_view_0".equals(tag)) {
            return new ItemTabLearnTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_learn_top_view is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/item_text_follow_read_0".equals(tag)) {
            return new ItemTextFollowReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_follow_read is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/item_text_follow_read_result_0".equals(tag)) {
            return new ItemTextFollowReadResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_follow_read_result is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/item_text_follow_read_task_0".equals(tag)) {
            return new ItemTextFollowReadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_follow_read_task is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/item_text_follow_task_head_0".equals(tag)) {
            return new ItemTextFollowTaskHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_follow_task_head is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/item_text_follow_task_list_0".equals(tag)) {
            return new ItemTextFollowTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_follow_task_list is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/item_today_course_view_0".equals(tag)) {
            return new ItemTodayCourseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_course_view is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/item_word_bank_0".equals(tag)) {
            return new ItemWordBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_bank is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/item_word_follow_read_0".equals(tag)) {
            return new ItemWordFollowReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_follow_read is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/item_word_follow_read_result_0".equals(tag)) {
            return new ItemWordFollowReadResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_follow_read_result is invalid. Received: " + tag);
        }
        // item_xh_video_play_list (194) is one of the few layouts in this block with two variants;
        // both tags map to one layout id in InnerLayoutIdLookup.
        case  194: {
          if ("layout/item_xh_video_play_list_0".equals(tag)) {
            return new ItemXhVideoPlayListBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_xh_video_play_list_0".equals(tag)) {
            return new ItemXhVideoPlayListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xh_video_play_list is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/layout_audio_play_icon_0".equals(tag)) {
            return new LayoutAudioPlayIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_play_icon is invalid. Received: " + tag);
        }
        // layout_card_view_mode (196) accepts "layout/layout_card_view_mode_0" and
        // "layout-sw600dp/layout_card_view_mode_0". The repeated word "layout" in the tag is part
        // of the name and must be kept.
        case  196: {
          if ("layout/layout_card_view_mode_0".equals(tag)) {
            return new LayoutCardViewModeBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_card_view_mode_0".equals(tag)) {
            return new LayoutCardViewModeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_view_mode is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/layout_emote_0".equals(tag)) {
            return new LayoutEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emote is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/layout_live_portraint_layout_0".equals(tag)) {
            return new LayoutLivePortraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_portraint_layout is invalid. Received: " + tag);
        }
        // layout_no_permission (199) is single-variant and builds LayoutNoPermissionBindingImpl
        // only for its exact default tag.
        case  199: {
          if ("layout/layout_no_permission_0".equals(tag)) {
            return new LayoutNoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_permission is invalid. Received: " + tag);
        }
        // 200 is the last number of this block, since 199 / 50 = 3. learn_calendar_item_view ends
        // here, and learn_calendar_view, number 201, is handled by bindLayouts201To250.
        case  200: {
          if ("layout/learn_calendar_item_view_0".equals(tag)) {
            return new LearnCalendarItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_calendar_item_view is invalid. Received: " + tag);
        }
        // This switch has an explicit default that returns null, so no statement follows it. For a
        // number outside 151..200 the result is the same null the other helpers return after their
        // switch.
        default:
          return null;
      }
  }

/**
 * Maps a layout's internal id and the tag on its root view to the matching generated binding
 * class. This method covers ids 201..250. Every binding is built from the same component and view
 * the method was called with.
 */
    // Creates the binding for layout ids 201..250, choosing the variant from the view's layout tag.
    private final ViewDataBinding bindLayouts201To250(
            DataBindingComponent component, View view, int internalId, Object tag) {
        // Single-variant cases here throw first when the tag does not match, then build the
        // binding. The set of accepted tags is the same as it would be with the positive-first
        // style of the other helpers.
        switch (internalId) {
            // Trace: learn_calendar_view's layout id gives 201, 200 / 50 = 4 selects this helper,
            // the negated test is false for "layout/learn_calendar_view_0", and
            // LearnCalendarViewBindingImpl is returned.
            case 201: {
                // The negation is true for a different string and for a tag of another type alike,
                // because equals on a String literal returns false for both.
                if (!"layout/learn_calendar_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for learn_calendar_view is invalid. Received: " + tag);
                }
                // Reached only after the exact match above, so construction never happens for a
                // wrong tag.
                return new LearnCalendarViewBindingImpl(component, view);
            }
            case 202: {
                if (!"layout/live_bottom_pro_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for live_bottom_pro_view is invalid. Received: " + tag);
                }
                return new LiveBottomProViewBindingImpl(component, view);
            }
            case 203: {
                if (!"layout/live_bottom_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for live_bottom_view is invalid. Received: " + tag);
                }
                return new LiveBottomViewBindingImpl(component, view);
            }
            case 204: {
                if (!"layout/live_left_bottom_chat_layout_0".equals(tag)) {
                    // The message is split over two source lines, but it is still one
                    // concatenation that appends the received tag.
                    throw new IllegalArgumentException("The tag for live_left_bottom_chat_layout is invalid. Received: "
                            + tag);
                }
                return new LiveLeftBottomChatLayoutBindingImpl(component, view);
            }
            case 205: {
                if (!"layout/live_preview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for live_preview_layout is invalid. Received: " + tag);
                }
                return new LivePreviewLayoutBindingImpl(component, view);
            }
            case 206: {
                if (!"layout/live_right_chat_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for live_right_chat_layout is invalid. Received: " + tag);
                }
                return new LiveRightChatLayoutBindingImpl(component, view);
            }
            case 207: {
                if (!"layout/live_tuya_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for live_tuya_layout is invalid. Received: " + tag);
                }
                return new LiveTuyaLayoutBindingImpl(component, view);
            }
            // lm_book_view_layout (208) combines both styles: the default tag returns at once, a
            // failed sw600dp test throws, and only "layout-sw600dp/lm_book_view_layout_0" reaches
            // the sw600dp constructor. Trace: "layout/x_0" for another name fails both tests and
            // throws.
            case 208: {
                if ("layout/lm_book_view_layout_0".equals(tag)) {
                    return new LmBookViewLayoutBindingImpl(component, view);
                }
                // At this point the tag is known not to be the default string. Failing this test
                // too means it matches neither variant.
                if (!"layout-sw600dp/lm_book_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_book_view_layout is invalid. Received: " + tag);
                }
                // Built only when the tag equals the sw600dp string, because every other value
                // already left through the return or the throw above.
                return new LmBookViewLayoutBindingSw600dpImpl(component, view);
            }
            // lm_collect_view_layout (209) mirrors case 208 with the variants swapped: an sw600dp
            // tag returns first, and the default class is the one built last after the negated
            // check.
            case 209: {
                if ("layout-sw600dp/lm_collect_view_layout_0".equals(tag)) {
                    return new LmCollectViewLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/lm_collect_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_collect_view_layout is invalid. Received: " + tag);
                }
                return new LmCollectViewLayoutBindingImpl(component, view);
            }
            case 210: {
                if (!"layout/lm_dialog_pdf_catalogue_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_dialog_pdf_catalogue is invalid. Received: " + tag);
                }
                return new LmDialogPdfCatalogueBindingImpl(component, view);
            }
            case 211: {
                if ("layout-sw600dp/lm_item_home_list_layout_0".equals(tag)) {
                    return new LmItemHomeListLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/lm_item_home_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_home_list_layout is invalid. Received: " + tag);
                }
                return new LmItemHomeListLayoutBindingImpl(component, view);
            }
            case 212: {
                if ("layout/lm_item_kind_layout_0".equals(tag)) {
                    return new LmItemKindLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/lm_item_kind_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_kind_layout is invalid. Received: " + tag);
                }
                return new LmItemKindLayoutBindingSw600dpImpl(component, view);
            }
            case 213: {
                if ("layout-sw600dp/lm_item_pdf_header_layout_0".equals(tag)) {
                    return new LmItemPdfHeaderLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/lm_item_pdf_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_pdf_header_layout is invalid. Received: "
                            + tag);
                }
                return new LmItemPdfHeaderLayoutBindingImpl(component, view);
            }
            case 214: {
                if ("layout/lm_item_pdf_list_layout_0".equals(tag)) {
                    return new LmItemPdfListLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/lm_item_pdf_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_pdf_list_layout is invalid. Received: " + tag);
                }
                return new LmItemPdfListLayoutBindingSw600dpImpl(component, view);
            }
            case 215: {
                if ("layout/lm_item_pdf_list_menu_layout_0".equals(tag)) {
                    return new LmItemPdfListMenuLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/lm_item_pdf_list_menu_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_pdf_list_menu_layout is invalid. Received: "
                            + tag);
                }
                return new LmItemPdfListMenuLayoutBindingSw600dpImpl(component, view);
            }
            case 216: {
                if ("layout-sw600dp/lm_item_recent_record_layout_0".equals(tag)) {
                    return new LmItemRecentRecordLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/lm_item_recent_record_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_recent_record_layout is invalid. Received: "
                            + tag);
                }
                return new LmItemRecentRecordLayoutBindingImpl(component, view);
            }
            case 217: {
                if ("layout/lm_item_series_header_layout_0".equals(tag)) {
                    return new LmItemSeriesHeaderLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/lm_item_series_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_series_header_layout is invalid. Received: "
                            + tag);
                }
                return new LmItemSeriesHeaderLayoutBindingSw600dpImpl(component, view);
            }
            // main_home_material_item_content_layput (218) is spelled with "layput" in the tags,
            // the message and the class names. Matching requires that exact spelling.
            case 218: {
                if ("layout/main_home_material_item_content_layput_0".equals(tag)) {
                    return new MainHomeMaterialItemContentLayputBindingImpl(component, view);
                }
                if (!"layout-sw600dp/main_home_material_item_content_layput_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_home_material_item_content_layput is invalid. Received: "
                            + tag);
                }
                return new MainHomeMaterialItemContentLayputBindingSw600dpImpl(component, view);
            }
            case 219: {
                if ("layout-sw600dp/main_home_material_item_title_layput_0".equals(tag)) {
                    return new MainHomeMaterialItemTitleLayputBindingSw600dpImpl(component, view);
                }
                if (!"layout/main_home_material_item_title_layput_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_home_material_item_title_layput is invalid. Received: "
                            + tag);
                }
                return new MainHomeMaterialItemTitleLayputBindingImpl(component, view);
            }
            case 220: {
                if (!"layout/offline_learn_detail_head_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for offline_learn_detail_head_view is invalid. Received: "
                            + tag);
                }
                return new OfflineLearnDetailHeadViewBindingImpl(component, view);
            }
            case 221: {
                if (!"layout/paraphrase_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for paraphrase_item_view is invalid. Received: " + tag);
                }
                return new ParaphraseItemViewBindingImpl(component, view);
            }
            case 222: {
                if (!"layout/paraphrase_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for paraphrase_view is invalid. Received: " + tag);
                }
                return new ParaphraseViewBindingImpl(component, view);
            }
            case 223: {
                if (!"layout/play_word_bank_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for play_word_bank_view is invalid. Received: " + tag);
                }
                return new PlayWordBankViewBindingImpl(component, view);
            }
            case 224: {
                if ("layout/preview_game_report_share_dialog_0".equals(tag)) {
                    return new PreviewGameReportShareDialogBindingImpl(component, view);
                }
                if (!"layout-sw600dp/preview_game_report_share_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_game_report_share_dialog is invalid. Received: "
                            + tag);
                }
                return new PreviewGameReportShareDialogBindingSw600dpImpl(component, view);
            }
            case 225: {
                if ("layout/preview_game_tip_dialog_0".equals(tag)) {
                    return new PreviewGameTipDialogBindingImpl(component, view);
                }
                if (!"layout-sw600dp/preview_game_tip_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_game_tip_dialog is invalid. Received: " + tag);
                }
                return new PreviewGameTipDialogBindingSw600dpImpl(component, view);
            }
            case 226: {
                if ("layout/preview_hd_dialog_rules_layout_0".equals(tag)) {
                    return new PreviewHdDialogRulesLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/preview_hd_dialog_rules_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_hd_dialog_rules_layout is invalid. Received: "
                            + tag);
                }
                return new PreviewHdDialogRulesLayoutBindingSw600dpImpl(component, view);
            }
            case 227: {
                if ("layout-sw600dp/preview_hd_item_rank_normal_0".equals(tag)) {
                    return new PreviewHdItemRankNormalBindingSw600dpImpl(component, view);
                }
                if (!"layout/preview_hd_item_rank_normal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_hd_item_rank_normal is invalid. Received: "
                            + tag);
                }
                return new PreviewHdItemRankNormalBindingImpl(component, view);
            }
            case 228: {
                if ("layout/preview_hd_item_rank_podium_0".equals(tag)) {
                    return new PreviewHdItemRankPodiumBindingImpl(component, view);
                }
                if (!"layout-sw600dp/preview_hd_item_rank_podium_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_hd_item_rank_podium is invalid. Received: "
                            + tag);
                }
                return new PreviewHdItemRankPodiumBindingSw600dpImpl(component, view);
            }
            case 229: {
                if ("layout-sw600dp/preview_hd_item_top_list_0".equals(tag)) {
                    return new PreviewHdItemTopListBindingSw600dpImpl(component, view);
                }
                if (!"layout/preview_hd_item_top_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_hd_item_top_list is invalid. Received: " + tag);
                }
                return new PreviewHdItemTopListBindingImpl(component, view);
            }
            case 230: {
                if ("layout-sw600dp/preview_hd_share_dialog_layout_0".equals(tag)) {
                    return new PreviewHdShareDialogLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/preview_hd_share_dialog_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_hd_share_dialog_layout is invalid. Received: "
                            + tag);
                }
                return new PreviewHdShareDialogLayoutBindingImpl(component, view);
            }
            case 231: {
                if (!"layout/score_query_select_exam_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for score_query_select_exam_dialog is invalid. Received: "
                            + tag);
                }
                return new ScoreQuerySelectExamDialogBindingImpl(component, view);
            }
            // speech_detail_sentence_list_item_layout (232) tries the sw600dp string first. A
            // default tag passes the negated test and yields
            // SpeechDetailSentenceListItemLayoutBindingImpl.
            case 232: {
                if ("layout-sw600dp/speech_detail_sentence_list_item_layout_0".equals(tag)) {
                    return new SpeechDetailSentenceListItemLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/speech_detail_sentence_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for speech_detail_sentence_list_item_layout is invalid. Received: "
                            + tag);
                }
                return new SpeechDetailSentenceListItemLayoutBindingImpl(component, view);
            }
            case 233: {
                if ("layout/speech_library_item_layout_0".equals(tag)) {
                    return new SpeechLibraryItemLayoutBindingImpl(component, view);
                }
                if (!"layout-sw600dp/speech_library_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for speech_library_item_layout is invalid. Received: "
                            + tag);
                }
                return new SpeechLibraryItemLayoutBindingSw600dpImpl(component, view);
            }
            case 234: {
                if ("layout-sw600dp/spell_item_gk_layout_0".equals(tag)) {
                    return new SpellItemGkLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/spell_item_gk_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for spell_item_gk_layout is invalid. Received: " + tag);
                }
                return new SpellItemGkLayoutBindingImpl(component, view);
            }
            case 235: {
                if ("layout-sw600dp/spell_item_top_category_0".equals(tag)) {
                    return new SpellItemTopCategoryBindingSw600dpImpl(component, view);
                }
                if (!"layout/spell_item_top_category_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for spell_item_top_category is invalid. Received: " + tag);
                }
                return new SpellItemTopCategoryBindingImpl(component, view);
            }
            case 236: {
                if ("layout/spell_ranking_dialog_0".equals(tag)) {
                    return new SpellRankingDialogBindingImpl(component, view);
                }
                if (!"layout-sw600dp/spell_ranking_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for spell_ranking_dialog is invalid. Received: " + tag);
                }
                return new SpellRankingDialogBindingSw600dpImpl(component, view);
            }
            case 237: {
                if ("layout-sw600dp/spell_ranking_item_layout_0".equals(tag)) {
                    return new SpellRankingItemLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/spell_ranking_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for spell_ranking_item_layout is invalid. Received: "
                            + tag);
                }
                return new SpellRankingItemLayoutBindingImpl(component, view);
            }
            case 238: {
                if ("layout-sw600dp/spell_share_poster_dialog_0".equals(tag)) {
                    return new SpellSharePosterDialogBindingSw600dpImpl(component, view);
                }
                if (!"layout/spell_share_poster_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for spell_share_poster_dialog is invalid. Received: "
                            + tag);
                }
                return new SpellSharePosterDialogBindingImpl(component, view);
            }
            case 239: {
                if (!"layout/studio_collection_item_skeleton_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for studio_collection_item_skeleton_content is invalid. Received: "
                            + tag);
                }
                return new StudioCollectionItemSkeletonContentBindingImpl(component, view);
            }
            case 240: {
                if (!"layout/studio_collection_item_skeleton_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for studio_collection_item_skeleton_title is invalid. Received: "
                            + tag);
                }
                return new StudioCollectionItemSkeletonTitleBindingImpl(component, view);
            }
            case 241: {
                if ("layout-sw600dp/tab_item_custom_error_word_bank_0".equals(tag)) {
                    return new TabItemCustomErrorWordBankBindingSw600dpImpl(component, view);
                }
                if (!"layout/tab_item_custom_error_word_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tab_item_custom_error_word_bank is invalid. Received: "
                            + tag);
                }
                return new TabItemCustomErrorWordBankBindingImpl(component, view);
            }
            // tab_learn_fragment_new_ui (242) is single-variant, and any sw600dp-prefixed tag for
            // it is refused by the throw below.
            case 242: {
                if (!"layout/tab_learn_fragment_new_ui_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tab_learn_fragment_new_ui is invalid. Received: "
                            + tag);
                }
                return new TabLearnFragmentNewUiBindingImpl(component, view);
            }
            case 243: {
                if (!"layout/tabbar_all_word_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for tabbar_all_word_list is invalid. Received: " + tag);
                }
                return new TabbarAllWordListBindingImpl(component, view);
            }
            case 244: {
                if ("layout/text_read_card_view_0".equals(tag)) {
                    return new TextReadCardViewBindingImpl(component, view);
                }
                if (!"layout-sw600dp/text_read_card_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_read_card_view is invalid. Received: " + tag);
                }
                return new TextReadCardViewBindingSw600dpImpl(component, view);
            }
            case 245: {
                if ("layout/text_read_item_task_list_0".equals(tag)) {
                    return new TextReadItemTaskListBindingImpl(component, view);
                }
                if (!"layout-sw600dp/text_read_item_task_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_read_item_task_list is invalid. Received: " + tag);
                }
                return new TextReadItemTaskListBindingSw600dpImpl(component, view);
            }
            case 246: {
                if ("layout-sw600dp/text_read_result_item_layout_0".equals(tag)) {
                    return new TextReadResultItemLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/text_read_result_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_read_result_item_layout is invalid. Received: "
                            + tag);
                }
                return new TextReadResultItemLayoutBindingImpl(component, view);
            }
            case 247: {
                if ("layout/text_read_setting_dialog_0".equals(tag)) {
                    return new TextReadSettingDialogBindingImpl(component, view);
                }
                if (!"layout-sw600dp/text_read_setting_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for text_read_setting_dialog is invalid. Received: " + tag);
                }
                return new TextReadSettingDialogBindingSw600dpImpl(component, view);
            }
            case 248: {
                if (!"layout/titlebar_word_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for titlebar_word_bank is invalid. Received: " + tag);
                }
                return new TitlebarWordBankBindingImpl(component, view);
            }
            case 249: {
                if (!"layout/view_correct_gif_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_correct_gif is invalid. Received: " + tag);
                }
                return new ViewCorrectGifBindingImpl(component, view);
            }
            // 250 is the last number of this block, since 249 / 50 = 4.
            // view_preview_activity_notification accepts its sw600dp tag first and its default tag
            // after the negated check.
            case 250: {
                if ("layout-sw600dp/view_preview_activity_notification_0".equals(tag)) {
                    return new ViewPreviewActivityNotificationBindingSw600dpImpl(component, view);
                }
                if (!"layout/view_preview_activity_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_preview_activity_notification is invalid. Received: "
                            + tag);
                }
                return new ViewPreviewActivityNotificationBindingImpl(component, view);
            }
        }
        // Reached only for a number outside 201..250. getDataBinder sends only that range here,
        // and every number in it has a case.
        return null;
    }


/**
 * Turns a layout id plus the tag found on a view into a concrete ViewDataBinding. A binding is
 * built only when both the id and the exact tag string match one of the pairs listed in the switch
 * below.
 */
    // Picks the binding for a layout id by its layout tag; null for ids not handled here.
    private final ViewDataBinding bindLayouts251To300(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Cases exist only for 251 to 293. getDataBinder's grouping would also send 294..300 here,
        // but layoutIndexMap never produces those numbers, and for them the code after the switch
        // returns null.
        switch(layoutId) {
                // Trace: view_ranking_type_tab has 251, (251 - 1) / 50 = 5 selects this helper,
                // and "layout-sw600dp/view_ranking_type_tab_0" yields
                // ViewRankingTypeTabBindingSw600dpImpl.
                case 251: {
                    if ("layout-sw600dp/view_ranking_type_tab_0".equals(tag)) {
                        return new ViewRankingTypeTabBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/view_ranking_type_tab_0".equals(tag)) {
                        return new ViewRankingTypeTabBindingImpl(bindingComponent, view);
                    }
                    // Neither tag matched, so the view carries another layout's tag or a malformed
                    // one; the received tag appears in the message.
                    throw new IllegalArgumentException("The tag for view_ranking_type_tab is invalid. Received: " + tag);
                }
                case 252: {
                    if ("layout/view_recording_layout_0".equals(tag)) {
                        return new ViewRecordingLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recording_layout is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/view_unfamiliar_option_item_0".equals(tag)) {
                        return new ViewUnfamiliarOptionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_unfamiliar_option_item is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/view_unfamiliar_option_item_img_0".equals(tag)) {
                        return new ViewUnfamiliarOptionItemImgBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_unfamiliar_option_item_img is invalid. Received: " + tag);
                }
                case 255: {
                    if ("layout/view_wb_word_detail_layout_0".equals(tag)) {
                        return new ViewWbWordDetailLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_wb_word_detail_layout is invalid. Received: " + tag);
                }
                case 256: {
                    if ("layout/wb_dialog_all_word_list_word_info_0".equals(tag)) {
                        return new WbDialogAllWordListWordInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_dialog_all_word_list_word_info is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/wb_dialog_common_tip_0".equals(tag)) {
                        return new WbDialogCommonTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_dialog_common_tip is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/wb_dialog_select_question_type_0".equals(tag)) {
                        return new WbDialogSelectQuestionTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_dialog_select_question_type is invalid. Received: " + tag);
                }
                case 259: {
                    if ("layout/wb_item_all_word_list_0".equals(tag)) {
                        return new WbItemAllWordListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_item_all_word_list is invalid. Received: " + tag);
                }
                // wb_item_home_book_shelf (260) checks its default tag first, then its sw600dp
                // tag. It is the only wb_ layout in this block that has two variants.
                case 260: {
                    if ("layout/wb_item_home_book_shelf_0".equals(tag)) {
                        return new WbItemHomeBookShelfBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wb_item_home_book_shelf_0".equals(tag)) {
                        return new WbItemHomeBookShelfBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_item_home_book_shelf is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/wb_item_report_word_list_layout_0".equals(tag)) {
                        return new WbItemReportWordListLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_item_report_word_list_layout is invalid. Received: " + tag);
                }
                case 262: {
                    if ("layout/wb_ranking_item_layout_0".equals(tag)) {
                        return new WbRankingItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_ranking_item_layout is invalid. Received: " + tag);
                }
                case 263: {
                    if ("layout/wb_view_example_selection_layout_0".equals(tag)) {
                        return new WbViewExampleSelectionLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_example_selection_layout is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/wb_view_meaning_or_image_choice_layout_0".equals(tag)) {
                        return new WbViewMeaningOrImageChoiceLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_meaning_or_image_choice_layout is invalid. Received: " + tag);
                }
                case 265: {
                    if ("layout/wb_view_play_my_recording_audio_layout_0".equals(tag)) {
                        return new WbViewPlayMyRecordingAudioLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_play_my_recording_audio_layout is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/wb_view_play_yellow_audio_layout_0".equals(tag)) {
                        return new WbViewPlayYellowAudioLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_play_yellow_audio_layout is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/wb_view_word_repeat_layout_0".equals(tag)) {
                        return new WbViewWordRepeatLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_word_repeat_layout is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/wb_view_word_spelling_layout_0".equals(tag)) {
                        return new WbViewWordSpellingLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wb_view_word_spelling_layout is invalid. Received: " + tag);
                }
                // word_bank_bottom_btn (269) has two variants, while word_bank_bottom_btn2 (270)
                // below has only a default. The names differ only by the trailing 2, and exact
                // comparison keeps their tags apart.
                case 269: {
                    if ("layout/word_bank_bottom_btn_0".equals(tag)) {
                        return new WordBankBottomBtnBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/word_bank_bottom_btn_0".equals(tag)) {
                        return new WordBankBottomBtnBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_bottom_btn is invalid. Received: " + tag);
                }
                // word_bank_bottom_btn2 accepts only "layout/word_bank_bottom_btn2_0"; an
                // sw600dp-prefixed tag for this name throws.
                case 270: {
                    if ("layout/word_bank_bottom_btn2_0".equals(tag)) {
                        return new WordBankBottomBtn2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_bottom_btn2 is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/word_bank_item_calendar_weeks_0".equals(tag)) {
                        return new WordBankItemCalendarWeeksBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_item_calendar_weeks is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/word_bank_item_primary_tag_0".equals(tag)) {
                        return new WordBankItemPrimaryTagBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/word_bank_item_primary_tag_0".equals(tag)) {
                        return new WordBankItemPrimaryTagBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_item_primary_tag is invalid. Received: " + tag);
                }
                case 273: {
                    if ("layout/word_bank_item_secondary_tag_0".equals(tag)) {
                        return new WordBankItemSecondaryTagBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/word_bank_item_secondary_tag_0".equals(tag)) {
                        return new WordBankItemSecondaryTagBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_item_secondary_tag is invalid. Received: " + tag);
                }
                // word_bank_question_one, three and two are 274, 275 and 276, numbered in
                // alphabetical rather than numeric-word order. Each case accepts only its own tag.
                case 274: {
                    if ("layout/word_bank_question_one_0".equals(tag)) {
                        return new WordBankQuestionOneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_question_one is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/word_bank_question_three_0".equals(tag)) {
                        return new WordBankQuestionThreeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_question_three is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/word_bank_question_two_0".equals(tag)) {
                        return new WordBankQuestionTwoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_question_two is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/word_bank_title_bar_view_0".equals(tag)) {
                        return new WordBankTitleBarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_title_bar_view is invalid. Received: " + tag);
                }
                // wr_dialog_mp_result (278) begins a run of wr_ layouts that all have both
                // variants. The default string is tried first in this case.
                case 278: {
                    if ("layout/wr_dialog_mp_result_0".equals(tag)) {
                        return new WrDialogMpResultBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_dialog_mp_result_0".equals(tag)) {
                        return new WrDialogMpResultBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_dialog_mp_result is invalid. Received: " + tag);
                }
                case 279: {
                    if ("layout-sw600dp/wr_dialog_word_detail_0".equals(tag)) {
                        return new WrDialogWordDetailBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_dialog_word_detail_0".equals(tag)) {
                        return new WrDialogWordDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_dialog_word_detail is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/wr_item_vp_word_detail_dialog_0".equals(tag)) {
                        return new WrItemVpWordDetailDialogBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_item_vp_word_detail_dialog_0".equals(tag)) {
                        return new WrItemVpWordDetailDialogBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_item_vp_word_detail_dialog is invalid. Received: " + tag);
                }
                case 281: {
                    if ("layout/wr_item_vp_word_meaning_practice_0".equals(tag)) {
                        return new WrItemVpWordMeaningPracticeBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_item_vp_word_meaning_practice_0".equals(tag)) {
                        return new WrItemVpWordMeaningPracticeBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_item_vp_word_meaning_practice is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/wr_item_word_list_0".equals(tag)) {
                        return new WrItemWordListBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_item_word_list_0".equals(tag)) {
                        return new WrItemWordListBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_item_word_list is invalid. Received: " + tag);
                }
                case 283: {
                    if ("layout/wr_item_word_read_result_0".equals(tag)) {
                        return new WrItemWordReadResultBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_item_word_read_result_0".equals(tag)) {
                        return new WrItemWordReadResultBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_item_word_read_result is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/wr_item_word_result_0".equals(tag)) {
                        return new WrItemWordResultBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_item_word_result_0".equals(tag)) {
                        return new WrItemWordResultBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_item_word_result is invalid. Received: " + tag);
                }
                // wr_meaning_card_view (285) tries the sw600dp tag first. The default
                // "layout/wr_meaning_card_view_0" reaches the second test and yields
                // WrMeaningCardViewBindingImpl.
                case 285: {
                    if ("layout-sw600dp/wr_meaning_card_view_0".equals(tag)) {
                        return new WrMeaningCardViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_meaning_card_view_0".equals(tag)) {
                        return new WrMeaningCardViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_meaning_card_view is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/wr_tip_confirm_dialog_0".equals(tag)) {
                        return new WrTipConfirmDialogBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_tip_confirm_dialog_0".equals(tag)) {
                        return new WrTipConfirmDialogBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_tip_confirm_dialog is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/wr_view_play_my_record_0".equals(tag)) {
                        return new WrViewPlayMyRecordBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_view_play_my_record_0".equals(tag)) {
                        return new WrViewPlayMyRecordBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_view_play_my_record is invalid. Received: " + tag);
                }
                case 288: {
                    if ("layout/wr_view_progress_title_bar_0".equals(tag)) {
                        return new WrViewProgressTitleBarBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_view_progress_title_bar_0".equals(tag)) {
                        return new WrViewProgressTitleBarBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_view_progress_title_bar is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout-sw600dp/wr_word_card_view_0".equals(tag)) {
                        return new WrWordCardViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_word_card_view_0".equals(tag)) {
                        return new WrWordCardViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_card_view is invalid. Received: " + tag);
                }
                case 290: {
                    if ("layout-sw600dp/wr_word_read_record_view_0".equals(tag)) {
                        return new WrWordReadRecordViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_word_read_record_view_0".equals(tag)) {
                        return new WrWordReadRecordViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_read_record_view is invalid. Received: " + tag);
                }
                case 291: {
                    if ("layout-sw600dp/wr_word_read_vp_item_0".equals(tag)) {
                        return new WrWordReadVpItemBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_word_read_vp_item_0".equals(tag)) {
                        return new WrWordReadVpItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_read_vp_item is invalid. Received: " + tag);
                }
                // wr_word_test_option_item_view (292) tries the default tag first. Its tags differ
                // from wr_word_test_vp_item's in the middle of the string, so no prefix overlap
                // can arise.
                case 292: {
                    if ("layout/wr_word_test_option_item_view_0".equals(tag)) {
                        return new WrWordTestOptionItemViewBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_word_test_option_item_view_0".equals(tag)) {
                        return new WrWordTestOptionItemViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_test_option_item_view is invalid. Received: " + tag);
                }
                // 293 is the highest internal number: (293 - 1) / 50 = 5. wr_word_test_vp_item is
                // the last layout this mapper can build.
                case 293: {
                    if ("layout-sw600dp/wr_word_test_vp_item_0".equals(tag)) {
                        return new WrWordTestVpItemBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/wr_word_test_vp_item_0".equals(tag)) {
                        return new WrWordTestVpItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_test_vp_item is invalid. Received: " + tag);
                }
        }
        // Reached only for a number without a case, for example 294..300, which layoutIndexMap
        // never hands out.
        return null;
    }

/**
 * Data binding mapper for the com.synolor.xinghuoxue module. It tells the library which other
 * mappers to consult, converts property ids back to names, and maps a root view tag to its layout
 * id. All lookup data lives in the two static holder tables, so instances have no fields and every
 * instance behaves the same.
 */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call creates a new list sized for three entries and three new mapper objects;
        // nothing is kept between calls. The entries appear in the order of the add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The base adapters mapper is written with its full name because its simple name equals
        // this class's name. A single-type import of it would clash with the class declared here
        // and would not compile.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The com.synolor.common mapper is also named in full, for the same clash of simple names.
        // Layouts that are not listed in layoutIndexMap give 0 there and null from getDataBinder
        // here.
        result.add(new com.synolor.common.DataBinderMapperImpl());
        // The com.synolor.framework mapper is the third entry. All three share the
        // DataBinderMapperImpl simple name, which is why none of them is imported.
        result.add(new com.synolor.framework.DataBinderMapperImpl());
        // The ArrayList is returned directly, so the caller receives the only reference to it.
        return result;
    }

    /**
     * Reads the property-name holder table. The first call initializes InnerBrLookup and fills its
     * four entries; later calls only read it.
     */
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id without an entry, so ids of 4 and above, or
        // negative ids, give null instead of an exception. Example: 2 returns "contentItemAlpha".
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Turns a root view tag string into a layout id. Both the layout/ and the layout-sw600dp/ form
     * of a name yield the same id, so the result does not say which variant was inflated.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before sKeys is touched. On that path InnerLayoutIdLookup is not
        // initialized yet, so its 425 puts are put off until a non-null tag arrives.
        if (tag == null) {
            return 0;
        }
        // The lookup compares whole strings. Trace: "layout/activity_ai_read_0" finds the
        // activity_ai_read id, while "layout/activity_ai_read" without the _0 finds nothing and
        // leads to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before the conversion from Integer to int; converting a null Integer
        // would throw a NullPointerException. 0 is the answer for an unknown tag, matching the 0
        // that layoutIndexMap gives for an unknown layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Declared abstract so it cannot be instantiated; it only holds the static table. A nested
     * class is initialized on first use of one of its non-constant static fields, so the puts
     * below run on the first convertBrIdToString call, not when DataBinderMapperImpl loads.
     */
    private abstract static class InnerBrLookup {
        /**
         * The capacity of 4 matches the four put calls, and the keys 0 to 3 are contiguous, so
         * every id in that range has a name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Key 0 is stored under the name "_all", and the three names after it take keys 1 to 3
            // in alphabetical order.
            sKeys.put(0, "_all");
            // "chooseShimmerAlpha" is id 1. These strings are the values convertBrIdToString hands
            // back unchanged; nothing here stores or reads a property with that name.
            sKeys.put(1, "chooseShimmerAlpha");
            sKeys.put(2, "contentItemAlpha");
            // "shimmerAlpha" is the highest id, 3, so convertBrIdToString(3) returns it and
            // convertBrIdToString(4) returns null.
            sKeys.put(3, "shimmerAlpha");
        }
    }

    /**
     * A reverse index from tag string to layout id, filled on first use like InnerBrLookup, and
     * also abstract with only a static table. It is read only by getLayoutId.
     */
    private abstract static class InnerLayoutIdLookup {
        /**
         * The capacity of 425 equals the number of put calls below. Layouts with an sw600dp
         * variant add two keys each and the others add one, so the count is higher than the 293
         * layouts in layoutIndexMap.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(425);

        static {
            // Round trip: getLayoutId on this key returns the activity_ai_exam_oral_practice_chat
            // id, getDataBinder turns that id into 1, and case 1 of bindLayouts1To50 accepts the
            // same string. The keys here and the literals there must stay identical for this to
            // work.
            sKeys.put("layout/activity_ai_exam_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_chat);
            // The sw600dp key stores the same value as the default key on the line above. Two keys
            // may share a value in a HashMap; only duplicate keys would overwrite each other.
            sKeys.put("layout-sw600dp/activity_ai_exam_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_chat);
            sKeys.put("layout/activity_ai_exam_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_report);
            sKeys.put("layout/activity_ai_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_chat);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_chat);
            sKeys.put("layout/activity_ai_oral_practice_home_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_home);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_home_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_home);
            sKeys.put("layout/activity_ai_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_report);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_report);
            sKeys.put("layout/activity_ai_read_0", com.synolor.xinghuoxue.R.layout.activity_ai_read);
            sKeys.put("layout-sw600dp/activity_ai_read_0", com.synolor.xinghuoxue.R.layout.activity_ai_read);
            // Insertion order does not affect lookups: here the sw600dp key is put before the
            // default one, as in case 7 of bindLayouts1To50, and getLayoutId returns the same id
            // for either key.
            sKeys.put("layout-sw600dp/activity_audio_new_ui_0", com.synolor.xinghuoxue.R.layout.activity_audio_new_ui);
            sKeys.put("layout/activity_audio_new_ui_0", com.synolor.xinghuoxue.R.layout.activity_audio_new_ui);
            sKeys.put("layout-sw600dp/activity_check_in_ranking_0", com.synolor.xinghuoxue.R.layout.activity_check_in_ranking);
            sKeys.put("layout/activity_check_in_ranking_0", com.synolor.xinghuoxue.R.layout.activity_check_in_ranking);
            sKeys.put("layout/activity_course_video_replay_0", com.synolor.xinghuoxue.R.layout.activity_course_video_replay);
            sKeys.put("layout/activity_curriculum_schedule_0", com.synolor.xinghuoxue.R.layout.activity_curriculum_schedule);
            sKeys.put("layout-sw600dp/activity_curriculum_schedule_0", com.synolor.xinghuoxue.R.layout.activity_curriculum_schedule);
            sKeys.put("layout/activity_en_follow_read_0", com.synolor.xinghuoxue.R.layout.activity_en_follow_read);
            sKeys.put("layout/activity_en_follow_read_result_0", com.synolor.xinghuoxue.R.layout.activity_en_follow_read_result);
            sKeys.put("layout/activity_en_study_report_0", com.synolor.xinghuoxue.R.layout.activity_en_study_report);
            sKeys.put("layout-sw600dp/activity_en_study_report_0", com.synolor.xinghuoxue.R.layout.activity_en_study_report);
            sKeys.put("layout/activity_exo_video_0", com.synolor.xinghuoxue.R.layout.activity_exo_video);
            sKeys.put("layout/activity_extra_material_0", com.synolor.xinghuoxue.R.layout.activity_extra_material);
            sKeys.put("layout-sw600dp/activity_extra_material_0", com.synolor.xinghuoxue.R.layout.activity_extra_material);
            sKeys.put("layout/activity_integral_0", com.synolor.xinghuoxue.R.layout.activity_integral);
            sKeys.put("layout/activity_live_course_0", com.synolor.xinghuoxue.R.layout.activity_live_course);
            sKeys.put("layout/activity_lm_book_info_0", com.synolor.xinghuoxue.R.layout.activity_lm_book_info);
            sKeys.put("layout-sw600dp/activity_lm_book_info_0", com.synolor.xinghuoxue.R.layout.activity_lm_book_info);
            sKeys.put("layout/activity_lm_doi_web_0", com.synolor.xinghuoxue.R.layout.activity_lm_doi_web);
            sKeys.put("layout/activity_lm_home_0", com.synolor.xinghuoxue.R.layout.activity_lm_home);
            sKeys.put("layout-sw600dp/activity_lm_home_0", com.synolor.xinghuoxue.R.layout.activity_lm_home);
            sKeys.put("layout-sw600dp/activity_lm_kindle_read_0", com.synolor.xinghuoxue.R.layout.activity_lm_kindle_read);
            sKeys.put("layout/activity_lm_kindle_read_0", com.synolor.xinghuoxue.R.layout.activity_lm_kindle_read);
            sKeys.put("layout/activity_lm_my_book_shelf_0", com.synolor.xinghuoxue.R.layout.activity_lm_my_book_shelf);
            sKeys.put("layout-sw600dp/activity_lm_my_book_shelf_0", com.synolor.xinghuoxue.R.layout.activity_lm_my_book_shelf);
            sKeys.put("layout/activity_lm_pdf_list_0", com.synolor.xinghuoxue.R.layout.activity_lm_pdf_list);
            sKeys.put("layout-sw600dp/activity_lm_pdf_list_0", com.synolor.xinghuoxue.R.layout.activity_lm_pdf_list);
            // activity_lm_pdf_preview has one key, while fragment_lm_pdf_preview further down has
            // two. Each key maps to its own layout's id.
            sKeys.put("layout/activity_lm_pdf_preview_0", com.synolor.xinghuoxue.R.layout.activity_lm_pdf_preview);
            sKeys.put("layout/activity_lm_search_0", com.synolor.xinghuoxue.R.layout.activity_lm_search);
            sKeys.put("layout-sw600dp/activity_lm_search_0", com.synolor.xinghuoxue.R.layout.activity_lm_search);
            sKeys.put("layout/activity_lm_series_detail_0", com.synolor.xinghuoxue.R.layout.activity_lm_series_detail);
            sKeys.put("layout-sw600dp/activity_lm_series_detail_0", com.synolor.xinghuoxue.R.layout.activity_lm_series_detail);
            sKeys.put("layout/activity_material_search_0", com.synolor.xinghuoxue.R.layout.activity_material_search);
            sKeys.put("layout/activity_offline_course_detail2_0", com.synolor.xinghuoxue.R.layout.activity_offline_course_detail2);
            sKeys.put("layout/activity_offline_course_material_list_0", com.synolor.xinghuoxue.R.layout.activity_offline_course_material_list);
            sKeys.put("layout/activity_offline_course_materials_0", com.synolor.xinghuoxue.R.layout.activity_offline_course_materials);
            sKeys.put("layout/activity_online_course_study2_0", com.synolor.xinghuoxue.R.layout.activity_online_course_study2);
            sKeys.put("layout/activity_preview_before_class_0", com.synolor.xinghuoxue.R.layout.activity_preview_before_class);
            sKeys.put("layout-sw600dp/activity_preview_before_class_0", com.synolor.xinghuoxue.R.layout.activity_preview_before_class);
            sKeys.put("layout/activity_preview_game_report_0", com.synolor.xinghuoxue.R.layout.activity_preview_game_report);
            sKeys.put("layout-sw600dp/activity_preview_game_report_0", com.synolor.xinghuoxue.R.layout.activity_preview_game_report);
            sKeys.put("layout/activity_preview_hd_detail_0", com.synolor.xinghuoxue.R.layout.activity_preview_hd_detail);
            sKeys.put("layout-sw600dp/activity_preview_hd_detail_0", com.synolor.xinghuoxue.R.layout.activity_preview_hd_detail);
            sKeys.put("layout/activity_preview_word_test_0", com.synolor.xinghuoxue.R.layout.activity_preview_word_test);
            sKeys.put("layout-sw600dp/activity_preview_word_test_0", com.synolor.xinghuoxue.R.layout.activity_preview_word_test);
            sKeys.put("layout/activity_preview_word_test_result_0", com.synolor.xinghuoxue.R.layout.activity_preview_word_test_result);
            sKeys.put("layout-sw600dp/activity_preview_word_test_result_0", com.synolor.xinghuoxue.R.layout.activity_preview_word_test_result);
            sKeys.put("layout/activity_score_query_0", com.synolor.xinghuoxue.R.layout.activity_score_query);
            sKeys.put("layout-sw600dp/activity_score_query_0", com.synolor.xinghuoxue.R.layout.activity_score_query);
            sKeys.put("layout-sw600dp/activity_score_query_result_0", com.synolor.xinghuoxue.R.layout.activity_score_query_result);
            sKeys.put("layout/activity_score_query_result_0", com.synolor.xinghuoxue.R.layout.activity_score_query_result);
            sKeys.put("layout/activity_set_audio_speed_0", com.synolor.xinghuoxue.R.layout.activity_set_audio_speed);
            sKeys.put("layout-sw600dp/activity_single_super_player_xh_0", com.synolor.xinghuoxue.R.layout.activity_single_super_player_xh);
            sKeys.put("layout/activity_single_super_player_xh_0", com.synolor.xinghuoxue.R.layout.activity_single_super_player_xh);
            sKeys.put("layout/activity_speech_ai_library_0", com.synolor.xinghuoxue.R.layout.activity_speech_ai_library);
            sKeys.put("layout/activity_speech_home_0", com.synolor.xinghuoxue.R.layout.activity_speech_home);
            sKeys.put("layout/activity_speech_report_0", com.synolor.xinghuoxue.R.layout.activity_speech_report);
            sKeys.put("layout-sw600dp/activity_speech_report_0", com.synolor.xinghuoxue.R.layout.activity_speech_report);
            sKeys.put("layout/activity_speech_start_0", com.synolor.xinghuoxue.R.layout.activity_speech_start);
            sKeys.put("layout-sw600dp/activity_speech_start_0", com.synolor.xinghuoxue.R.layout.activity_speech_start);
            sKeys.put("layout/activity_spell_home_0", com.synolor.xinghuoxue.R.layout.activity_spell_home);
            sKeys.put("layout-sw600dp/activity_spell_home_0", com.synolor.xinghuoxue.R.layout.activity_spell_home);
            sKeys.put("layout-sw600dp/activity_spell_zrpd_gk_0", com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk);
            sKeys.put("layout/activity_spell_zrpd_gk_0", com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk);
            sKeys.put("layout-sw600dp/activity_spell_zrpd_gk_learn_0", com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk_learn);
            sKeys.put("layout/activity_spell_zrpd_gk_learn_0", com.synolor.xinghuoxue.R.layout.activity_spell_zrpd_gk_learn);
            sKeys.put("layout/activity_study_material_0", com.synolor.xinghuoxue.R.layout.activity_study_material);
            sKeys.put("layout/activity_study_material_pdf_list_0", com.synolor.xinghuoxue.R.layout.activity_study_material_pdf_list);
            sKeys.put("layout/activity_study_material_record_0", com.synolor.xinghuoxue.R.layout.activity_study_material_record);
            // Round trip into the second block: this key gives the activity_study_material_video
            // id, layoutIndexMap turns it into 51, (51 - 1) / 50 = 1 selects bindLayouts51To100,
            // and LAYOUT_ACTIVITYSTUDYMATERIALVIDEO accepts the tag.
            sKeys.put("layout/activity_study_material_video_0", com.synolor.xinghuoxue.R.layout.activity_study_material_video);
            sKeys.put("layout/activity_study_word_bank_0", com.synolor.xinghuoxue.R.layout.activity_study_word_bank);
            sKeys.put("layout/activity_super_player_0", com.synolor.xinghuoxue.R.layout.activity_super_player);
            sKeys.put("layout/activity_test_0", com.synolor.xinghuoxue.R.layout.activity_test);
            sKeys.put("layout/activity_text_follow_read_0", com.synolor.xinghuoxue.R.layout.activity_text_follow_read);
            sKeys.put("layout/activity_text_follow_read_result_0", com.synolor.xinghuoxue.R.layout.activity_text_follow_read_result);
            sKeys.put("layout/activity_text_follow_read_task_0", com.synolor.xinghuoxue.R.layout.activity_text_follow_read_task);
            sKeys.put("layout/activity_text_read_0", com.synolor.xinghuoxue.R.layout.activity_text_read);
            sKeys.put("layout-sw600dp/activity_text_read_0", com.synolor.xinghuoxue.R.layout.activity_text_read);
            sKeys.put("layout-sw600dp/activity_text_read_free_0", com.synolor.xinghuoxue.R.layout.activity_text_read_free);
            sKeys.put("layout/activity_text_read_free_0", com.synolor.xinghuoxue.R.layout.activity_text_read_free);
            sKeys.put("layout/activity_text_read_home_0", com.synolor.xinghuoxue.R.layout.activity_text_read_home);
            sKeys.put("layout-sw600dp/activity_text_read_home_0", com.synolor.xinghuoxue.R.layout.activity_text_read_home);
            sKeys.put("layout/activity_text_read_result_0", com.synolor.xinghuoxue.R.layout.activity_text_read_result);
            sKeys.put("layout-sw600dp/activity_text_read_result_0", com.synolor.xinghuoxue.R.layout.activity_text_read_result);
            sKeys.put("layout/activity_text_read_task_list_0", com.synolor.xinghuoxue.R.layout.activity_text_read_task_list);
            sKeys.put("layout-sw600dp/activity_text_read_task_list_0", com.synolor.xinghuoxue.R.layout.activity_text_read_task_list);
            sKeys.put("layout/activity_wb_all_word_list_0", com.synolor.xinghuoxue.R.layout.activity_wb_all_word_list);
            sKeys.put("layout-sw600dp/activity_wb_detail_info_0", com.synolor.xinghuoxue.R.layout.activity_wb_detail_info);
            sKeys.put("layout/activity_wb_detail_info_0", com.synolor.xinghuoxue.R.layout.activity_wb_detail_info);
            sKeys.put("layout/activity_wb_error_word_home_0", com.synolor.xinghuoxue.R.layout.activity_wb_error_word_home);
            sKeys.put("layout/activity_wb_error_word_learn_0", com.synolor.xinghuoxue.R.layout.activity_wb_error_word_learn);
            sKeys.put("layout-sw600dp/activity_wb_home_0", com.synolor.xinghuoxue.R.layout.activity_wb_home);
            sKeys.put("layout/activity_wb_home_0", com.synolor.xinghuoxue.R.layout.activity_wb_home);
            sKeys.put("layout/activity_wb_learn_0", com.synolor.xinghuoxue.R.layout.activity_wb_learn);
            sKeys.put("layout/activity_wb_learn_error_word_0", com.synolor.xinghuoxue.R.layout.activity_wb_learn_error_word);
            sKeys.put("layout/activity_wb_learn_word_list_0", com.synolor.xinghuoxue.R.layout.activity_wb_learn_word_list);
            sKeys.put("layout-sw600dp/activity_wb_ranking_0", com.synolor.xinghuoxue.R.layout.activity_wb_ranking);
            sKeys.put("layout/activity_wb_ranking_0", com.synolor.xinghuoxue.R.layout.activity_wb_ranking);
            sKeys.put("layout/activity_wb_report_0", com.synolor.xinghuoxue.R.layout.activity_wb_report);
            sKeys.put("layout/activity_word_bank_all_word_list_0", com.synolor.xinghuoxue.R.layout.activity_word_bank_all_word_list);
            sKeys.put("layout-sw600dp/activity_word_bank_check_in_calendar_0", com.synolor.xinghuoxue.R.layout.activity_word_bank_check_in_calendar);
            sKeys.put("layout/activity_word_bank_check_in_calendar_0", com.synolor.xinghuoxue.R.layout.activity_word_bank_check_in_calendar);
            sKeys.put("layout/activity_word_follow_read_0", com.synolor.xinghuoxue.R.layout.activity_word_follow_read);
            sKeys.put("layout/activity_word_follow_read_result_0", com.synolor.xinghuoxue.R.layout.activity_word_follow_read_result);
            sKeys.put("layout/activity_wr_home_0", com.synolor.xinghuoxue.R.layout.activity_wr_home);
            sKeys.put("layout-sw600dp/activity_wr_home_0", com.synolor.xinghuoxue.R.layout.activity_wr_home);
            sKeys.put("layout/activity_wr_meaning_practice_0", com.synolor.xinghuoxue.R.layout.activity_wr_meaning_practice);
            sKeys.put("layout-sw600dp/activity_wr_meaning_practice_0", com.synolor.xinghuoxue.R.layout.activity_wr_meaning_practice);
            sKeys.put("layout-sw600dp/activity_wr_meaning_test_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_meaning_test_result);
            sKeys.put("layout/activity_wr_meaning_test_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_meaning_test_result);
            sKeys.put("layout-sw600dp/activity_wr_word_card_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_card);
            sKeys.put("layout/activity_wr_word_card_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_card);
            sKeys.put("layout/activity_wr_word_card_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_card_result);
            sKeys.put("layout-sw600dp/activity_wr_word_card_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_card_result);
            sKeys.put("layout-sw600dp/activity_wr_word_list_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_list);
            sKeys.put("layout/activity_wr_word_list_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_list);
            sKeys.put("layout-sw600dp/activity_wr_word_read_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_read);
            sKeys.put("layout/activity_wr_word_read_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_read);
            sKeys.put("layout-sw600dp/activity_wr_word_read_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_read_result);
            sKeys.put("layout/activity_wr_word_read_result_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_read_result);
            sKeys.put("layout-sw600dp/activity_wr_word_test_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_test);
            sKeys.put("layout/activity_wr_word_test_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_test);
            sKeys.put("layout/activity_wr_word_test_question_type_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_test_question_type);
            sKeys.put("layout-sw600dp/activity_wr_word_test_question_type_0", com.synolor.xinghuoxue.R.layout.activity_wr_word_test_question_type);
            sKeys.put("layout/activity_xh_super_player_0", com.synolor.xinghuoxue.R.layout.activity_xh_super_player);
            sKeys.put("layout-sw600dp/activity_xh_super_player_0", com.synolor.xinghuoxue.R.layout.activity_xh_super_player);
            // Keys are matched only in full, so "layout/adapter_sup_info_0" and
            // "layout/adapter_sup_info2_0" on the next line are unrelated entries with different
            // layout ids.
            sKeys.put("layout/adapter_sup_info_0", com.synolor.xinghuoxue.R.layout.adapter_sup_info);
            sKeys.put("layout/adapter_sup_info2_0", com.synolor.xinghuoxue.R.layout.adapter_sup_info2);
            sKeys.put("layout-sw600dp/audio_menu_layout_0", com.synolor.xinghuoxue.R.layout.audio_menu_layout);
            sKeys.put("layout/audio_menu_layout_0", com.synolor.xinghuoxue.R.layout.audio_menu_layout);
            sKeys.put("layout/calendar_head_view_0", com.synolor.xinghuoxue.R.layout.calendar_head_view);
            sKeys.put("layout/calendar_head_view2_0", com.synolor.xinghuoxue.R.layout.calendar_head_view2);
            sKeys.put("layout/choose_item_skeleton_content_0", com.synolor.xinghuoxue.R.layout.choose_item_skeleton_content);
            sKeys.put("layout/choose_main_skeleton_content_0", com.synolor.xinghuoxue.R.layout.choose_main_skeleton_content);
            sKeys.put("layout/common_bottom_picker_dialog_0", com.synolor.xinghuoxue.R.layout.common_bottom_picker_dialog);
            sKeys.put("layout/course_type_tab_view_0", com.synolor.xinghuoxue.R.layout.course_type_tab_view);
            sKeys.put("layout-sw600dp/dailog_en_point_0", com.synolor.xinghuoxue.R.layout.dailog_en_point);
            sKeys.put("layout/dailog_en_point_0", com.synolor.xinghuoxue.R.layout.dailog_en_point);
            sKeys.put("layout-sw600dp/dailog_en_point_por_0", com.synolor.xinghuoxue.R.layout.dailog_en_point_por);
            sKeys.put("layout/dailog_en_point_por_0", com.synolor.xinghuoxue.R.layout.dailog_en_point_por);
            sKeys.put("layout/dialog_ai_practice_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_ai_practice_share_report);
            sKeys.put("layout-sw600dp/dialog_ai_practice_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_ai_practice_share_report);
            sKeys.put("layout/dialog_common_conrirm_new_0", com.synolor.xinghuoxue.R.layout.dialog_common_conrirm_new);
            // dialog_integral's key leads to internal number 101 and, through (101 - 1) / 50 = 2,
            // to bindLayouts101To150. It is the first entry whose layout is handled by the third
            // helper.
            sKeys.put("layout/dialog_integral_0", com.synolor.xinghuoxue.R.layout.dialog_integral);
            sKeys.put("layout/dialog_loading_airplane_0", com.synolor.xinghuoxue.R.layout.dialog_loading_airplane);
            sKeys.put("layout/dialog_preview_card_0", com.synolor.xinghuoxue.R.layout.dialog_preview_card);
            sKeys.put("layout/dialog_ranking_rules_0", com.synolor.xinghuoxue.R.layout.dialog_ranking_rules);
            sKeys.put("layout-sw600dp/dialog_share_ranking_poster_0", com.synolor.xinghuoxue.R.layout.dialog_share_ranking_poster);
            sKeys.put("layout/dialog_share_ranking_poster_0", com.synolor.xinghuoxue.R.layout.dialog_share_ranking_poster);
            sKeys.put("layout/dialog_speech_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_speech_share_report);
            sKeys.put("layout-sw600dp/dialog_speech_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_speech_share_report);
            sKeys.put("layout/dialog_study_report_share_0", com.synolor.xinghuoxue.R.layout.dialog_study_report_share);
            sKeys.put("layout-sw600dp/dialog_study_report_share_0", com.synolor.xinghuoxue.R.layout.dialog_study_report_share);
            sKeys.put("layout/dialog_unfamilar_word_desc_0", com.synolor.xinghuoxue.R.layout.dialog_unfamilar_word_desc);
            sKeys.put("layout/dialog_unfamilar_word_rules_0", com.synolor.xinghuoxue.R.layout.dialog_unfamilar_word_rules);
            sKeys.put("layout/dialog_word_bank_confirm_0", com.synolor.xinghuoxue.R.layout.dialog_word_bank_confirm);
            sKeys.put("layout-sw600dp/dialog_word_bank_confirm_0", com.synolor.xinghuoxue.R.layout.dialog_word_bank_confirm);
            sKeys.put("layout/dialog_word_bank_confirm2_0", com.synolor.xinghuoxue.R.layout.dialog_word_bank_confirm2);
            sKeys.put("layout/dialog_word_bank_share_0", com.synolor.xinghuoxue.R.layout.dialog_word_bank_share);
            sKeys.put("layout-sw600dp/dialog_word_bank_share_0", com.synolor.xinghuoxue.R.layout.dialog_word_bank_share);
            sKeys.put("layout/dialog_word_detail_info_0", com.synolor.xinghuoxue.R.layout.dialog_word_detail_info);
            sKeys.put("layout/empty_view_layout_0", com.synolor.xinghuoxue.R.layout.empty_view_layout);
            // The sw600dp key for empty_view_layout returns the same id as the default key;
            // getDataBinder then reads the tag again to choose EmptyViewLayoutBindingSw600dpImpl.
            sKeys.put("layout-sw600dp/empty_view_layout_0", com.synolor.xinghuoxue.R.layout.empty_view_layout);
            sKeys.put("layout/example_sentence_item_view_0", com.synolor.xinghuoxue.R.layout.example_sentence_item_view);
            sKeys.put("layout/example_sentence_view_0", com.synolor.xinghuoxue.R.layout.example_sentence_view);
            sKeys.put("layout/fragment_alll_word_list_0", com.synolor.xinghuoxue.R.layout.fragment_alll_word_list);
            sKeys.put("layout/fragment_class_material_0", com.synolor.xinghuoxue.R.layout.fragment_class_material);
            sKeys.put("layout/fragment_course_task_and_material_0", com.synolor.xinghuoxue.R.layout.fragment_course_task_and_material);
            sKeys.put("layout-sw600dp/fragment_lm_my_collection_0", com.synolor.xinghuoxue.R.layout.fragment_lm_my_collection);
            sKeys.put("layout/fragment_lm_my_collection_0", com.synolor.xinghuoxue.R.layout.fragment_lm_my_collection);
            sKeys.put("layout/fragment_lm_pdf_preview_0", com.synolor.xinghuoxue.R.layout.fragment_lm_pdf_preview);
            sKeys.put("layout-sw600dp/fragment_lm_pdf_preview_0", com.synolor.xinghuoxue.R.layout.fragment_lm_pdf_preview);
            sKeys.put("layout-sw600dp/fragment_lm_recent_record_0", com.synolor.xinghuoxue.R.layout.fragment_lm_recent_record);
            sKeys.put("layout/fragment_lm_recent_record_0", com.synolor.xinghuoxue.R.layout.fragment_lm_recent_record);
            sKeys.put("layout/fragment_new_offline_course_0", com.synolor.xinghuoxue.R.layout.fragment_new_offline_course);
            sKeys.put("layout/fragment_online_course_0", com.synolor.xinghuoxue.R.layout.fragment_online_course);
            sKeys.put("layout-sw600dp/fragment_preview_word_test_0", com.synolor.xinghuoxue.R.layout.fragment_preview_word_test);
            sKeys.put("layout/fragment_preview_word_test_0", com.synolor.xinghuoxue.R.layout.fragment_preview_word_test);
            sKeys.put("layout/fragment_speech_ai_0", com.synolor.xinghuoxue.R.layout.fragment_speech_ai);
            sKeys.put("layout-sw600dp/fragment_speech_ai_0", com.synolor.xinghuoxue.R.layout.fragment_speech_ai);
            sKeys.put("layout-sw600dp/fragment_speech_library_0", com.synolor.xinghuoxue.R.layout.fragment_speech_library);
            sKeys.put("layout/fragment_speech_library_0", com.synolor.xinghuoxue.R.layout.fragment_speech_library);
            sKeys.put("layout-sw600dp/fragment_speech_practice_record_0", com.synolor.xinghuoxue.R.layout.fragment_speech_practice_record);
            sKeys.put("layout/fragment_speech_practice_record_0", com.synolor.xinghuoxue.R.layout.fragment_speech_practice_record);
            sKeys.put("layout/fragment_word_bank_word_detail_info_0", com.synolor.xinghuoxue.R.layout.fragment_word_bank_word_detail_info);
            sKeys.put("layout/integral_detail_activity_0", com.synolor.xinghuoxue.R.layout.integral_detail_activity);
            sKeys.put("layout/integral_detail_activity2_0", com.synolor.xinghuoxue.R.layout.integral_detail_activity2);
            sKeys.put("layout-sw600dp/integral_detail_activity2_0", com.synolor.xinghuoxue.R.layout.integral_detail_activity2);
            sKeys.put("layout/item_after_class_extension_layout_0", com.synolor.xinghuoxue.R.layout.item_after_class_extension_layout);
            sKeys.put("layout-sw600dp/item_after_class_extension_layout_0", com.synolor.xinghuoxue.R.layout.item_after_class_extension_layout);
            sKeys.put("layout/item_after_class_material_0", com.synolor.xinghuoxue.R.layout.item_after_class_material);
            sKeys.put("layout-sw600dp/item_ai_exam_oral_chat_ai_view_0", com.synolor.xinghuoxue.R.layout.item_ai_exam_oral_chat_ai_view);
            sKeys.put("layout/item_ai_exam_oral_chat_ai_view_0", com.synolor.xinghuoxue.R.layout.item_ai_exam_oral_chat_ai_view);
            sKeys.put("layout-sw600dp/item_ai_oral_chat_ai_view_0", com.synolor.xinghuoxue.R.layout.item_ai_oral_chat_ai_view);
            sKeys.put("layout/item_ai_oral_chat_ai_view_0", com.synolor.xinghuoxue.R.layout.item_ai_oral_chat_ai_view);
            sKeys.put("layout-sw600dp/item_audio_new_ui_0", com.synolor.xinghuoxue.R.layout.item_audio_new_ui);
            sKeys.put("layout/item_audio_new_ui_0", com.synolor.xinghuoxue.R.layout.item_audio_new_ui);
            sKeys.put("layout-sw600dp/item_audio_segment_0", com.synolor.xinghuoxue.R.layout.item_audio_segment);
            sKeys.put("layout/item_audio_segment_0", com.synolor.xinghuoxue.R.layout.item_audio_segment);
            sKeys.put("layout/item_calendra_view_0", com.synolor.xinghuoxue.R.layout.item_calendra_view);
            sKeys.put("layout/item_catalog_0", com.synolor.xinghuoxue.R.layout.item_catalog);
            sKeys.put("layout/item_class_material_0", com.synolor.xinghuoxue.R.layout.item_class_material);
            sKeys.put("layout/item_clockin_calendra_view_0", com.synolor.xinghuoxue.R.layout.item_clockin_calendra_view);
            sKeys.put("layout/item_common_bottom_picker_0", com.synolor.xinghuoxue.R.layout.item_common_bottom_picker);
            sKeys.put("layout-sw600dp/item_curriculum_schedule_calendar_0", com.synolor.xinghuoxue.R.layout.item_curriculum_schedule_calendar);
            sKeys.put("layout/item_curriculum_schedule_calendar_0", com.synolor.xinghuoxue.R.layout.item_curriculum_schedule_calendar);
            sKeys.put("layout/item_curriculum_schedule_course_0", com.synolor.xinghuoxue.R.layout.item_curriculum_schedule_course);
            sKeys.put("layout/item_edit_today_study_plan_0", com.synolor.xinghuoxue.R.layout.item_edit_today_study_plan);
            sKeys.put("layout/item_en_follow_read_0", com.synolor.xinghuoxue.R.layout.item_en_follow_read);
            sKeys.put("layout/item_en_follow_read_result_0", com.synolor.xinghuoxue.R.layout.item_en_follow_read_result);
            sKeys.put("layout/item_error_word_bank_list_0", com.synolor.xinghuoxue.R.layout.item_error_word_bank_list);
            sKeys.put("layout/item_error_word_bank_list2_0", com.synolor.xinghuoxue.R.layout.item_error_word_bank_list2);
            sKeys.put("layout-sw600dp/item_exam_oral_chat_mine_view_0", com.synolor.xinghuoxue.R.layout.item_exam_oral_chat_mine_view);
            sKeys.put("layout/item_exam_oral_chat_mine_view_0", com.synolor.xinghuoxue.R.layout.item_exam_oral_chat_mine_view);
            // item_extra_material_list's key leads to 151 and therefore to bindLayouts151To200,
            // whose case 151 compares the view's tag with this same string.
            sKeys.put("layout/item_extra_material_list_0", com.synolor.xinghuoxue.R.layout.item_extra_material_list);
            sKeys.put("layout/item_extra_materials_head_0", com.synolor.xinghuoxue.R.layout.item_extra_materials_head);
            sKeys.put("layout/item_integral_detail_list_layout_0", com.synolor.xinghuoxue.R.layout.item_integral_detail_list_layout);
            sKeys.put("layout/item_integral_detail_sticky_layout_0", com.synolor.xinghuoxue.R.layout.item_integral_detail_sticky_layout);
            sKeys.put("layout/item_integral_detail_top_layout_0", com.synolor.xinghuoxue.R.layout.item_integral_detail_top_layout);
            sKeys.put("layout/item_integral_top_img_list_0", com.synolor.xinghuoxue.R.layout.item_integral_top_img_list);
            sKeys.put("layout/item_live_left_bottom_chat_0", com.synolor.xinghuoxue.R.layout.item_live_left_bottom_chat);
            sKeys.put("layout/item_live_right_bottom_chat_0", com.synolor.xinghuoxue.R.layout.item_live_right_bottom_chat);
            sKeys.put("layout/item_live_right_chat_friend_0", com.synolor.xinghuoxue.R.layout.item_live_right_chat_friend);
            sKeys.put("layout/item_live_right_chat_mine_0", com.synolor.xinghuoxue.R.layout.item_live_right_chat_mine);
            sKeys.put("layout/item_live_right_chat_other_0", com.synolor.xinghuoxue.R.layout.item_live_right_chat_other);
            sKeys.put("layout/item_live_use_list_0", com.synolor.xinghuoxue.R.layout.item_live_use_list);
            sKeys.put("layout/item_material_view_0", com.synolor.xinghuoxue.R.layout.item_material_view);
            sKeys.put("layout/item_offline_course_0", com.synolor.xinghuoxue.R.layout.item_offline_course);
            sKeys.put("layout/item_offline_course_material_list_0", com.synolor.xinghuoxue.R.layout.item_offline_course_material_list);
            sKeys.put("layout/item_offline_material_0", com.synolor.xinghuoxue.R.layout.item_offline_material);
            sKeys.put("layout/item_online_course_0", com.synolor.xinghuoxue.R.layout.item_online_course);
            sKeys.put("layout/item_online_course_detail_0", com.synolor.xinghuoxue.R.layout.item_online_course_detail);
            sKeys.put("layout/item_online_course_detail_child_node_0", com.synolor.xinghuoxue.R.layout.item_online_course_detail_child_node);
            sKeys.put("layout-sw600dp/item_oral_chat_mine_view_0", com.synolor.xinghuoxue.R.layout.item_oral_chat_mine_view);
            sKeys.put("layout/item_oral_chat_mine_view_0", com.synolor.xinghuoxue.R.layout.item_oral_chat_mine_view);
            sKeys.put("layout/item_preview_before_class_0", com.synolor.xinghuoxue.R.layout.item_preview_before_class);
            sKeys.put("layout/item_preview_before_class_head_0", com.synolor.xinghuoxue.R.layout.item_preview_before_class_head);
            sKeys.put("layout/item_preview_before_class_list_0", com.synolor.xinghuoxue.R.layout.item_preview_before_class_list);
            sKeys.put("layout/item_ranking_lecture_0", com.synolor.xinghuoxue.R.layout.item_ranking_lecture);
            sKeys.put("layout-sw600dp/item_ranking_lecture_0", com.synolor.xinghuoxue.R.layout.item_ranking_lecture);
            sKeys.put("layout-sw600dp/item_ranking_list_layout_0", com.synolor.xinghuoxue.R.layout.item_ranking_list_layout);
            sKeys.put("layout/item_ranking_list_layout_0", com.synolor.xinghuoxue.R.layout.item_ranking_list_layout);
            sKeys.put("layout/item_study_material_left_0", com.synolor.xinghuoxue.R.layout.item_study_material_left);
            sKeys.put("layout/item_study_material_pdf_list_0", com.synolor.xinghuoxue.R.layout.item_study_material_pdf_list);
            sKeys.put("layout/item_study_material_record_0", com.synolor.xinghuoxue.R.layout.item_study_material_record);
            sKeys.put("layout/item_study_material_right_0", com.synolor.xinghuoxue.R.layout.item_study_material_right);
            sKeys.put("layout/item_study_material_tab_0", com.synolor.xinghuoxue.R.layout.item_study_material_tab);
            sKeys.put("layout/item_study_material_video_normal_0", com.synolor.xinghuoxue.R.layout.item_study_material_video_normal);
            sKeys.put("layout/item_switch_video_list_0", com.synolor.xinghuoxue.R.layout.item_switch_video_list);
            sKeys.put("layout/item_tab_learn_course_list_view_0", com.synolor.xinghuoxue.R.layout.item_tab_learn_course_list_view);
            sKeys.put("layout/item_tab_learn_top_view_0", com.synolor.xinghuoxue.R.layout.item_tab_learn_top_view);
            sKeys.put("layout/item_text_follow_read_0", com.synolor.xinghuoxue.R.layout.item_text_follow_read);
            sKeys.put("layout/item_text_follow_read_result_0", com.synolor.xinghuoxue.R.layout.item_text_follow_read_result);
            sKeys.put("layout/item_text_follow_read_task_0", com.synolor.xinghuoxue.R.layout.item_text_follow_read_task);
            sKeys.put("layout/item_text_follow_task_head_0", com.synolor.xinghuoxue.R.layout.item_text_follow_task_head);
            sKeys.put("layout/item_text_follow_task_list_0", com.synolor.xinghuoxue.R.layout.item_text_follow_task_list);
            sKeys.put("layout/item_today_course_view_0", com.synolor.xinghuoxue.R.layout.item_today_course_view);
            sKeys.put("layout/item_word_bank_0", com.synolor.xinghuoxue.R.layout.item_word_bank);
            sKeys.put("layout/item_word_follow_read_0", com.synolor.xinghuoxue.R.layout.item_word_follow_read);
            sKeys.put("layout/item_word_follow_read_result_0", com.synolor.xinghuoxue.R.layout.item_word_follow_read_result);
            sKeys.put("layout/item_xh_video_play_list_0", com.synolor.xinghuoxue.R.layout.item_xh_video_play_list);
            sKeys.put("layout-sw600dp/item_xh_video_play_list_0", com.synolor.xinghuoxue.R.layout.item_xh_video_play_list);
            sKeys.put("layout/layout_audio_play_icon_0", com.synolor.xinghuoxue.R.layout.layout_audio_play_icon);
            sKeys.put("layout/layout_card_view_mode_0", com.synolor.xinghuoxue.R.layout.layout_card_view_mode);
            sKeys.put("layout-sw600dp/layout_card_view_mode_0", com.synolor.xinghuoxue.R.layout.layout_card_view_mode);
            sKeys.put("layout/layout_emote_0", com.synolor.xinghuoxue.R.layout.layout_emote);
            sKeys.put("layout/layout_live_portraint_layout_0", com.synolor.xinghuoxue.R.layout.layout_live_portraint_layout);
            sKeys.put("layout/layout_no_permission_0", com.synolor.xinghuoxue.R.layout.layout_no_permission);
            sKeys.put("layout/learn_calendar_item_view_0", com.synolor.xinghuoxue.R.layout.learn_calendar_item_view);
            // learn_calendar_view's key leads to 201, the first number handled by
            // bindLayouts201To250. There the negated equals test accepts exactly this string.
            sKeys.put("layout/learn_calendar_view_0", com.synolor.xinghuoxue.R.layout.learn_calendar_view);
            sKeys.put("layout/live_bottom_pro_view_0", com.synolor.xinghuoxue.R.layout.live_bottom_pro_view);
            sKeys.put("layout/live_bottom_view_0", com.synolor.xinghuoxue.R.layout.live_bottom_view);
            sKeys.put("layout/live_left_bottom_chat_layout_0", com.synolor.xinghuoxue.R.layout.live_left_bottom_chat_layout);
            sKeys.put("layout/live_preview_layout_0", com.synolor.xinghuoxue.R.layout.live_preview_layout);
            sKeys.put("layout/live_right_chat_layout_0", com.synolor.xinghuoxue.R.layout.live_right_chat_layout);
            sKeys.put("layout/live_tuya_layout_0", com.synolor.xinghuoxue.R.layout.live_tuya_layout);
            // Both lm_book_view_layout keys, here and on the next line, give one id; case 208 of
            // bindLayouts201To250 then returns the default class at once or reaches the sw600dp
            // class after its negated check.
            sKeys.put("layout/lm_book_view_layout_0", com.synolor.xinghuoxue.R.layout.lm_book_view_layout);
            sKeys.put("layout-sw600dp/lm_book_view_layout_0", com.synolor.xinghuoxue.R.layout.lm_book_view_layout);
            sKeys.put("layout-sw600dp/lm_collect_view_layout_0", com.synolor.xinghuoxue.R.layout.lm_collect_view_layout);
            sKeys.put("layout/lm_collect_view_layout_0", com.synolor.xinghuoxue.R.layout.lm_collect_view_layout);
            sKeys.put("layout/lm_dialog_pdf_catalogue_0", com.synolor.xinghuoxue.R.layout.lm_dialog_pdf_catalogue);
            sKeys.put("layout-sw600dp/lm_item_home_list_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_home_list_layout);
            sKeys.put("layout/lm_item_home_list_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_home_list_layout);
            sKeys.put("layout/lm_item_kind_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_kind_layout);
            sKeys.put("layout-sw600dp/lm_item_kind_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_kind_layout);
            sKeys.put("layout-sw600dp/lm_item_pdf_header_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_header_layout);
            sKeys.put("layout/lm_item_pdf_header_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_header_layout);
            sKeys.put("layout/lm_item_pdf_list_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_list_layout);
            sKeys.put("layout-sw600dp/lm_item_pdf_list_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_list_layout);
            sKeys.put("layout/lm_item_pdf_list_menu_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_list_menu_layout);
            sKeys.put("layout-sw600dp/lm_item_pdf_list_menu_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_pdf_list_menu_layout);
            sKeys.put("layout-sw600dp/lm_item_recent_record_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_recent_record_layout);
            sKeys.put("layout/lm_item_recent_record_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_recent_record_layout);
            sKeys.put("layout/lm_item_series_header_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_series_header_layout);
            sKeys.put("layout-sw600dp/lm_item_series_header_layout_0", com.synolor.xinghuoxue.R.layout.lm_item_series_header_layout);
            sKeys.put("layout/main_home_material_item_content_layput_0", com.synolor.xinghuoxue.R.layout.main_home_material_item_content_layput);
            sKeys.put("layout-sw600dp/main_home_material_item_content_layput_0", com.synolor.xinghuoxue.R.layout.main_home_material_item_content_layput);
            sKeys.put("layout-sw600dp/main_home_material_item_title_layput_0", com.synolor.xinghuoxue.R.layout.main_home_material_item_title_layput);
            sKeys.put("layout/main_home_material_item_title_layput_0", com.synolor.xinghuoxue.R.layout.main_home_material_item_title_layput);
            sKeys.put("layout/offline_learn_detail_head_view_0", com.synolor.xinghuoxue.R.layout.offline_learn_detail_head_view);
            sKeys.put("layout/paraphrase_item_view_0", com.synolor.xinghuoxue.R.layout.paraphrase_item_view);
            sKeys.put("layout/paraphrase_view_0", com.synolor.xinghuoxue.R.layout.paraphrase_view);
            sKeys.put("layout/play_word_bank_view_0", com.synolor.xinghuoxue.R.layout.play_word_bank_view);
            sKeys.put("layout/preview_game_report_share_dialog_0", com.synolor.xinghuoxue.R.layout.preview_game_report_share_dialog);
            sKeys.put("layout-sw600dp/preview_game_report_share_dialog_0", com.synolor.xinghuoxue.R.layout.preview_game_report_share_dialog);
            sKeys.put("layout/preview_game_tip_dialog_0", com.synolor.xinghuoxue.R.layout.preview_game_tip_dialog);
            sKeys.put("layout-sw600dp/preview_game_tip_dialog_0", com.synolor.xinghuoxue.R.layout.preview_game_tip_dialog);
            sKeys.put("layout/preview_hd_dialog_rules_layout_0", com.synolor.xinghuoxue.R.layout.preview_hd_dialog_rules_layout);
            sKeys.put("layout-sw600dp/preview_hd_dialog_rules_layout_0", com.synolor.xinghuoxue.R.layout.preview_hd_dialog_rules_layout);
            sKeys.put("layout-sw600dp/preview_hd_item_rank_normal_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_rank_normal);
            sKeys.put("layout/preview_hd_item_rank_normal_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_rank_normal);
            sKeys.put("layout/preview_hd_item_rank_podium_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_rank_podium);
            sKeys.put("layout-sw600dp/preview_hd_item_rank_podium_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_rank_podium);
            sKeys.put("layout-sw600dp/preview_hd_item_top_list_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_top_list);
            sKeys.put("layout/preview_hd_item_top_list_0", com.synolor.xinghuoxue.R.layout.preview_hd_item_top_list);
            sKeys.put("layout-sw600dp/preview_hd_share_dialog_layout_0", com.synolor.xinghuoxue.R.layout.preview_hd_share_dialog_layout);
            sKeys.put("layout/preview_hd_share_dialog_layout_0", com.synolor.xinghuoxue.R.layout.preview_hd_share_dialog_layout);
            sKeys.put("layout/score_query_select_exam_dialog_0", com.synolor.xinghuoxue.R.layout.score_query_select_exam_dialog);
            sKeys.put("layout-sw600dp/speech_detail_sentence_list_item_layout_0", com.synolor.xinghuoxue.R.layout.speech_detail_sentence_list_item_layout);
            sKeys.put("layout/speech_detail_sentence_list_item_layout_0", com.synolor.xinghuoxue.R.layout.speech_detail_sentence_list_item_layout);
            sKeys.put("layout/speech_library_item_layout_0", com.synolor.xinghuoxue.R.layout.speech_library_item_layout);
            sKeys.put("layout-sw600dp/speech_library_item_layout_0", com.synolor.xinghuoxue.R.layout.speech_library_item_layout);
            sKeys.put("layout-sw600dp/spell_item_gk_layout_0", com.synolor.xinghuoxue.R.layout.spell_item_gk_layout);
            sKeys.put("layout/spell_item_gk_layout_0", com.synolor.xinghuoxue.R.layout.spell_item_gk_layout);
            sKeys.put("layout-sw600dp/spell_item_top_category_0", com.synolor.xinghuoxue.R.layout.spell_item_top_category);
            sKeys.put("layout/spell_item_top_category_0", com.synolor.xinghuoxue.R.layout.spell_item_top_category);
            sKeys.put("layout/spell_ranking_dialog_0", com.synolor.xinghuoxue.R.layout.spell_ranking_dialog);
            sKeys.put("layout-sw600dp/spell_ranking_dialog_0", com.synolor.xinghuoxue.R.layout.spell_ranking_dialog);
            sKeys.put("layout-sw600dp/spell_ranking_item_layout_0", com.synolor.xinghuoxue.R.layout.spell_ranking_item_layout);
            sKeys.put("layout/spell_ranking_item_layout_0", com.synolor.xinghuoxue.R.layout.spell_ranking_item_layout);
            sKeys.put("layout-sw600dp/spell_share_poster_dialog_0", com.synolor.xinghuoxue.R.layout.spell_share_poster_dialog);
            sKeys.put("layout/spell_share_poster_dialog_0", com.synolor.xinghuoxue.R.layout.spell_share_poster_dialog);
            sKeys.put("layout/studio_collection_item_skeleton_content_0", com.synolor.xinghuoxue.R.layout.studio_collection_item_skeleton_content);
            sKeys.put("layout/studio_collection_item_skeleton_title_0", com.synolor.xinghuoxue.R.layout.studio_collection_item_skeleton_title);
            sKeys.put("layout-sw600dp/tab_item_custom_error_word_bank_0", com.synolor.xinghuoxue.R.layout.tab_item_custom_error_word_bank);
            sKeys.put("layout/tab_item_custom_error_word_bank_0", com.synolor.xinghuoxue.R.layout.tab_item_custom_error_word_bank);
            sKeys.put("layout/tab_learn_fragment_new_ui_0", com.synolor.xinghuoxue.R.layout.tab_learn_fragment_new_ui);
            sKeys.put("layout/tabbar_all_word_list_0", com.synolor.xinghuoxue.R.layout.tabbar_all_word_list);
            sKeys.put("layout/text_read_card_view_0", com.synolor.xinghuoxue.R.layout.text_read_card_view);
            sKeys.put("layout-sw600dp/text_read_card_view_0", com.synolor.xinghuoxue.R.layout.text_read_card_view);
            sKeys.put("layout/text_read_item_task_list_0", com.synolor.xinghuoxue.R.layout.text_read_item_task_list);
            sKeys.put("layout-sw600dp/text_read_item_task_list_0", com.synolor.xinghuoxue.R.layout.text_read_item_task_list);
            sKeys.put("layout-sw600dp/text_read_result_item_layout_0", com.synolor.xinghuoxue.R.layout.text_read_result_item_layout);
            sKeys.put("layout/text_read_result_item_layout_0", com.synolor.xinghuoxue.R.layout.text_read_result_item_layout);
            sKeys.put("layout/text_read_setting_dialog_0", com.synolor.xinghuoxue.R.layout.text_read_setting_dialog);
            sKeys.put("layout-sw600dp/text_read_setting_dialog_0", com.synolor.xinghuoxue.R.layout.text_read_setting_dialog);
            sKeys.put("layout/titlebar_word_bank_0", com.synolor.xinghuoxue.R.layout.titlebar_word_bank);
            sKeys.put("layout/view_correct_gif_0", com.synolor.xinghuoxue.R.layout.view_correct_gif);
            sKeys.put("layout-sw600dp/view_preview_activity_notification_0", com.synolor.xinghuoxue.R.layout.view_preview_activity_notification);
            sKeys.put("layout/view_preview_activity_notification_0", com.synolor.xinghuoxue.R.layout.view_preview_activity_notification);
            // view_ranking_type_tab's sw600dp key leads to 251 and the last helper, where this
            // exact string is the first one compared in case 251.
            sKeys.put("layout-sw600dp/view_ranking_type_tab_0", com.synolor.xinghuoxue.R.layout.view_ranking_type_tab);
            sKeys.put("layout/view_ranking_type_tab_0", com.synolor.xinghuoxue.R.layout.view_ranking_type_tab);
            sKeys.put("layout/view_recording_layout_0", com.synolor.xinghuoxue.R.layout.view_recording_layout);
            sKeys.put("layout/view_unfamiliar_option_item_0", com.synolor.xinghuoxue.R.layout.view_unfamiliar_option_item);
            sKeys.put("layout/view_unfamiliar_option_item_img_0", com.synolor.xinghuoxue.R.layout.view_unfamiliar_option_item_img);
            sKeys.put("layout/view_wb_word_detail_layout_0", com.synolor.xinghuoxue.R.layout.view_wb_word_detail_layout);
            sKeys.put("layout/wb_dialog_all_word_list_word_info_0", com.synolor.xinghuoxue.R.layout.wb_dialog_all_word_list_word_info);
            sKeys.put("layout/wb_dialog_common_tip_0", com.synolor.xinghuoxue.R.layout.wb_dialog_common_tip);
            sKeys.put("layout/wb_dialog_select_question_type_0", com.synolor.xinghuoxue.R.layout.wb_dialog_select_question_type);
            sKeys.put("layout/wb_item_all_word_list_0", com.synolor.xinghuoxue.R.layout.wb_item_all_word_list);
            sKeys.put("layout/wb_item_home_book_shelf_0", com.synolor.xinghuoxue.R.layout.wb_item_home_book_shelf);
            sKeys.put("layout-sw600dp/wb_item_home_book_shelf_0", com.synolor.xinghuoxue.R.layout.wb_item_home_book_shelf);
            sKeys.put("layout/wb_item_report_word_list_layout_0", com.synolor.xinghuoxue.R.layout.wb_item_report_word_list_layout);
            sKeys.put("layout/wb_ranking_item_layout_0", com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout);
            sKeys.put("layout/wb_view_example_selection_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_example_selection_layout);
            sKeys.put("layout/wb_view_meaning_or_image_choice_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_meaning_or_image_choice_layout);
            sKeys.put("layout/wb_view_play_my_recording_audio_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_play_my_recording_audio_layout);
            sKeys.put("layout/wb_view_play_yellow_audio_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_play_yellow_audio_layout);
            sKeys.put("layout/wb_view_word_repeat_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_word_repeat_layout);
            sKeys.put("layout/wb_view_word_spelling_layout_0", com.synolor.xinghuoxue.R.layout.wb_view_word_spelling_layout);
            sKeys.put("layout/word_bank_bottom_btn_0", com.synolor.xinghuoxue.R.layout.word_bank_bottom_btn);
            sKeys.put("layout-sw600dp/word_bank_bottom_btn_0", com.synolor.xinghuoxue.R.layout.word_bank_bottom_btn);
            sKeys.put("layout/word_bank_bottom_btn2_0", com.synolor.xinghuoxue.R.layout.word_bank_bottom_btn2);
            sKeys.put("layout/word_bank_item_calendar_weeks_0", com.synolor.xinghuoxue.R.layout.word_bank_item_calendar_weeks);
            sKeys.put("layout/word_bank_item_primary_tag_0", com.synolor.xinghuoxue.R.layout.word_bank_item_primary_tag);
            sKeys.put("layout-sw600dp/word_bank_item_primary_tag_0", com.synolor.xinghuoxue.R.layout.word_bank_item_primary_tag);
            sKeys.put("layout/word_bank_item_secondary_tag_0", com.synolor.xinghuoxue.R.layout.word_bank_item_secondary_tag);
            sKeys.put("layout-sw600dp/word_bank_item_secondary_tag_0", com.synolor.xinghuoxue.R.layout.word_bank_item_secondary_tag);
            sKeys.put("layout/word_bank_question_one_0", com.synolor.xinghuoxue.R.layout.word_bank_question_one);
            sKeys.put("layout/word_bank_question_three_0", com.synolor.xinghuoxue.R.layout.word_bank_question_three);
            sKeys.put("layout/word_bank_question_two_0", com.synolor.xinghuoxue.R.layout.word_bank_question_two);
            sKeys.put("layout/word_bank_title_bar_view_0", com.synolor.xinghuoxue.R.layout.word_bank_title_bar_view);
            sKeys.put("layout/wr_dialog_mp_result_0", com.synolor.xinghuoxue.R.layout.wr_dialog_mp_result);
            sKeys.put("layout-sw600dp/wr_dialog_mp_result_0", com.synolor.xinghuoxue.R.layout.wr_dialog_mp_result);
            sKeys.put("layout-sw600dp/wr_dialog_word_detail_0", com.synolor.xinghuoxue.R.layout.wr_dialog_word_detail);
            sKeys.put("layout/wr_dialog_word_detail_0", com.synolor.xinghuoxue.R.layout.wr_dialog_word_detail);
            sKeys.put("layout/wr_item_vp_word_detail_dialog_0", com.synolor.xinghuoxue.R.layout.wr_item_vp_word_detail_dialog);
            sKeys.put("layout-sw600dp/wr_item_vp_word_detail_dialog_0", com.synolor.xinghuoxue.R.layout.wr_item_vp_word_detail_dialog);
            sKeys.put("layout/wr_item_vp_word_meaning_practice_0", com.synolor.xinghuoxue.R.layout.wr_item_vp_word_meaning_practice);
            sKeys.put("layout-sw600dp/wr_item_vp_word_meaning_practice_0", com.synolor.xinghuoxue.R.layout.wr_item_vp_word_meaning_practice);
            sKeys.put("layout/wr_item_word_list_0", com.synolor.xinghuoxue.R.layout.wr_item_word_list);
            sKeys.put("layout-sw600dp/wr_item_word_list_0", com.synolor.xinghuoxue.R.layout.wr_item_word_list);
            sKeys.put("layout/wr_item_word_read_result_0", com.synolor.xinghuoxue.R.layout.wr_item_word_read_result);
            sKeys.put("layout-sw600dp/wr_item_word_read_result_0", com.synolor.xinghuoxue.R.layout.wr_item_word_read_result);
            sKeys.put("layout/wr_item_word_result_0", com.synolor.xinghuoxue.R.layout.wr_item_word_result);
            sKeys.put("layout-sw600dp/wr_item_word_result_0", com.synolor.xinghuoxue.R.layout.wr_item_word_result);
            sKeys.put("layout-sw600dp/wr_meaning_card_view_0", com.synolor.xinghuoxue.R.layout.wr_meaning_card_view);
            sKeys.put("layout/wr_meaning_card_view_0", com.synolor.xinghuoxue.R.layout.wr_meaning_card_view);
            sKeys.put("layout/wr_tip_confirm_dialog_0", com.synolor.xinghuoxue.R.layout.wr_tip_confirm_dialog);
            sKeys.put("layout-sw600dp/wr_tip_confirm_dialog_0", com.synolor.xinghuoxue.R.layout.wr_tip_confirm_dialog);
            sKeys.put("layout/wr_view_play_my_record_0", com.synolor.xinghuoxue.R.layout.wr_view_play_my_record);
            sKeys.put("layout-sw600dp/wr_view_play_my_record_0", com.synolor.xinghuoxue.R.layout.wr_view_play_my_record);
            sKeys.put("layout/wr_view_progress_title_bar_0", com.synolor.xinghuoxue.R.layout.wr_view_progress_title_bar);
            sKeys.put("layout-sw600dp/wr_view_progress_title_bar_0", com.synolor.xinghuoxue.R.layout.wr_view_progress_title_bar);
            sKeys.put("layout-sw600dp/wr_word_card_view_0", com.synolor.xinghuoxue.R.layout.wr_word_card_view);
            sKeys.put("layout/wr_word_card_view_0", com.synolor.xinghuoxue.R.layout.wr_word_card_view);
            sKeys.put("layout-sw600dp/wr_word_read_record_view_0", com.synolor.xinghuoxue.R.layout.wr_word_read_record_view);
            sKeys.put("layout/wr_word_read_record_view_0", com.synolor.xinghuoxue.R.layout.wr_word_read_record_view);
            sKeys.put("layout-sw600dp/wr_word_read_vp_item_0", com.synolor.xinghuoxue.R.layout.wr_word_read_vp_item);
            sKeys.put("layout/wr_word_read_vp_item_0", com.synolor.xinghuoxue.R.layout.wr_word_read_vp_item);
            sKeys.put("layout/wr_word_test_option_item_view_0", com.synolor.xinghuoxue.R.layout.wr_word_test_option_item_view);
            sKeys.put("layout-sw600dp/wr_word_test_option_item_view_0", com.synolor.xinghuoxue.R.layout.wr_word_test_option_item_view);
            sKeys.put("layout-sw600dp/wr_word_test_vp_item_0", com.synolor.xinghuoxue.R.layout.wr_word_test_vp_item);
            // Last entry, for wr_word_test_vp_item (293). A new layout needs matching changes in
            // three places: a key here per variant, a number in layoutIndexMap, and a case with
            // the same tag strings in the bindLayouts helper for its block.
            sKeys.put("layout/wr_word_test_vp_item_0", com.synolor.xinghuoxue.R.layout.wr_word_test_vp_item);
        }
    }
}
