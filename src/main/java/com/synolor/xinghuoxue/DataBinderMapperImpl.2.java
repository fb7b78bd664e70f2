package com.synolor.xinghuoxue;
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

 /**
  * Maps layout ids to binding classes. Every layout here has a default class and, for many, a
  * second class for the sw600dp resource qualifier. Only the view-binding lookup is done in this
  * class; the tag strings below must match the tags on the inflated root views exactly, character
  * for character.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 1..50; the view's tag selects the default or sw600dp variant.
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so control leaves the switch only when
    // the id falls outside 1..50. The cases run in alphabetical order of layout name, and each
    // number pairs with exactly one layout name in both its tags and its error message.
    switch(internalId) {
      // Pattern for two-variant layouts: the tag is compared against the default-folder string and
      // then the sw600dp string. The tag is a plain Object, so anything that is not one of these
      // exact strings falls through to the throw.
      case 1: {
        // Same reference as tag, so the comparisons and the error message below see the same
        // value.
        final Object tagObj = tag;
          // The literal sits on the left of equals, so a null tag gives false here instead of a
          // NullPointerException, and it reaches the throw below.
          if ("layout/activity_ai_exam_oral_practice_chat_0".equals(tagObj)) {
            return new ActivityAiExamOralPracticeChatBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ai_exam_oral_practice_chat_0".equals(tagObj)) {
            return new ActivityAiExamOralPracticeChatBindingSw600dpImpl(component, view);
          }
          // Reached for a null tag, a tag from another layout, or a tag from a resource folder
          // with no class here. The message includes the received value, for example "Received:
          // null".
          throw new IllegalArgumentException("The tag for activity_ai_exam_oral_practice_chat is invalid. Received: " + tagObj);
      }
      // Only a default-folder class exists for this layout. A view tagged with a sw600dp path for
      // it throws instead of falling back to the default class.
      case 2: {
        final Object tagObj = tag;
          if ("layout/activity_ai_exam_oral_practice_report_0".equals(tagObj)) {
            return new ActivityAiExamOralPracticeReportBindingImpl(component, view);
          }
          // Any sw600dp tag for this layout lands here, because no branch accepts it.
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
      // Here the sw600dp string is tested first. The order has no effect, because the two strings
      // differ and equals needs an exact match, so at most one branch can succeed.
      case 7: {
        final Object tagObj = tag;
          // Two tags that differ only in the folder prefix select different classes, so the prefix
          // must be kept intact when the tag is built.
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
          // Tested before the default tag, like case 7. Swapping the two checks changes nothing.
          if ("layout-sw600dp/activity_check_in_ranking_0".equals(tagObj)) {
            return new ActivityCheckInRankingBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_check_in_ranking_0".equals(tagObj)) {
            return new ActivityCheckInRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_ranking is invalid. Received: " + tagObj);
      }
      // Single-variant layout. Only the default-folder tag is accepted.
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
      // Single-variant layout, as is case 12. A sw600dp tag throws.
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
      // Single-variant layout. Only the default-folder tag is accepted.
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
      // Single-variant layout, as are cases 17 and 19.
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
      // The sw600dp check comes first. Either order yields the same result for any tag.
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
      // Single-variant layout, unlike its neighbours 23 and 25, which both have sw600dp classes.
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
      // Cases 27 through 31 each accept only the default-folder tag.
      case 27: {
        final Object tagObj = tag;
          if ("layout/activity_material_search_0".equals(tagObj)) {
            return new ActivityMaterialSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_search is invalid. Received: " + tagObj);
      }
      // The trailing "2" belongs to the layout name itself, as in case 31. It is not a variant
      // number, and no second class exists for it here.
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
      // The sw600dp check comes first. Since equality is exact, order does not matter.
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
      // The sw600dp check comes first, as in cases 46 and 47. The result is the same for any tag.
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
      // Cases 41 and 42 are single-variant. A sw600dp tag for either of them throws.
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
      // Cases 48 through 50 accept only the default-folder tag.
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
      case 50: {
        final Object tagObj = tag;
          if ("layout/activity_study_material_record_0".equals(tagObj)) {
            return new ActivityStudyMaterialRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_material_record is invalid. Received: " + tagObj);
      }
    }
    // Only ids outside 1..50 get here, including 0 and negative values. Callers receive null
    // rather than an exception, so an unknown id is not reported as an error by this method.
    return null;
  }

}
