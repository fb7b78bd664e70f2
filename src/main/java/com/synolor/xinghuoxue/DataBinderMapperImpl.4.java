package com.synolor.xinghuoxue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps each data-bound layout to its generated binding class. Every layout id below needs a case
 * in createBindingForLayoutId, and each folder variant of that layout needs its own tag check
 * there. Otherwise the id reaches the final null return, or its tag reaches the throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout ids run without gaps from 101 to 150, one per layout, 50 in all. They are private keys
   * used only as case labels in this class. Each must stay distinct: two constants with the same
   * value would give duplicate case labels, which does not compile.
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

  /**
   * 110 and 111 are separate layouts with their own tags. The trailing 2 in the name is part of
   * the layout name, not a version of 110.
   */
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
   * 130 and 131 likewise stand for two distinct layouts, integral_detail_activity and
   * integral_detail_activity2.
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

  /**
   * The ids follow the constant names, not the import order. So 148 is item_error_word_bank_list
   * and 149 is item_error_word_bank_list2, although the imports list the 2 variant first.
   */
  private static final int LAYOUT_ITEMERRORWORDBANKLIST = 148;

  private static final int LAYOUT_ITEMERRORWORDBANKLIST2 = 149;

  private static final int LAYOUT_ITEMEXAMORALCHATMINEVIEW = 150;

  // Maps a layout id and its tag to the matching binding; throws when the tag does not fit the layout.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // An id from 101 to 150 always ends in either a binding or an exception. Any other id matches
    // no case and falls through to the null return after the switch.
    switch (layoutId) {
      case  LAYOUT_DIALOGINTEGRAL: {
        // equals is called on the literal, not on the tag. A null tag therefore gives false here
        // instead of a NullPointerException, and it ends at the throw with "Received: null".
        if ("layout/dialog_integral_0".equals(tag)) {
          return new DialogIntegralBindingImpl(bindingComponent, view);
        }
        // The message names the layout and the tag received. A tag from a different layout shows
        // up here as well, not just a malformed one.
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
      // This layout has two folder variants, so either tag is accepted. The sw600dp check comes
      // first here, while some other cases check the plain tag first. The order has no effect,
      // because the two literals differ and at most one of them can equal the tag.
      case  LAYOUT_DIALOGSHARERANKINGPOSTER: {
        // The folder prefix in the tag picks the class. For example,
        // "layout-sw600dp/dialog_share_ranking_poster_0" builds the Sw600dp binding, and
        // "layout/dialog_share_ranking_poster_0" builds the plain one. Pairing a prefix with the
        // other class would bind a view tree that binding was not generated for.
        if ("layout-sw600dp/dialog_share_ranking_poster_0".equals(tag)) {
          return new DialogShareRankingPosterBindingSw600dpImpl(bindingComponent, view);
        }
        if ("layout/dialog_share_ranking_poster_0".equals(tag)) {
          return new DialogShareRankingPosterBindingImpl(bindingComponent, view);
        }
        // Any tag other than the two accepted above ends here. This includes null and a tag naming
        // another layout.
        throw new IllegalArgumentException("The tag for dialog_share_ranking_poster is invalid. Received: " + tag);
      }
      // Here the plain variant is checked before sw600dp, which is the reverse of the case above.
      // Since only an exact match returns, either order gives the same result.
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
        // Single-variant case: only the "layout/" tag is accepted. A
        // "layout-sw600dp/dialog_unfamilar_word_desc_0" tag would reach the throw, so adding such
        // a layout variant also needs a matching branch here.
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
      case  LAYOUT_EMPTYVIEWLAYOUT: {
        // Matching is exact and case-sensitive. The folder prefix, the layout name and the "_0"
        // suffix must all agree. For example, "layout/empty_view_layout" without the suffix
        // throws.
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
      // Example with id 120: "layout-sw600dp/fragment_lm_my_collection_0" gives
      // FragmentLmMyCollectionBindingSw600dpImpl, and "layout/fragment_lm_my_collection_0" gives
      // FragmentLmMyCollectionBindingImpl. Passing "layout/fragment_lm_pdf_preview_0" with id 120
      // throws, even though that tag is valid for id 121.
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
      // Both variants are accepted here. A tag for the same layout from any third folder qualifier
      // would still throw, because only these two prefixes are listed.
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
      // Only integral_detail_activity2 has an sw600dp variant. The neighbouring
      // integral_detail_activity (130) accepts just the plain tag.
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
      // The ai_exam and ai_oral cases that follow have near-identical names but separate ids (134
      // and 135) and separate classes. A tag from one passed with the other's id throws.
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
      // Single-variant layouts accept only their "layout/" tag. A tablet-sized configuration still
      // gets this binding as long as the inflated view carries this tag.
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
      // The calendar item has both variants, while the course item at 144 has only the plain one.
      // Each layout's case lists exactly the folders it was built from.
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
      case  LAYOUT_ITEMERRORWORDBANKLIST2: {
        if ("layout/item_error_word_bank_list2_0".equals(tag)) {
          return new ItemErrorWordBankList2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word_bank_list2 is invalid. Received: " + tag);
      }
      // This is the last id, 150. A new layout needs a constant that does not clash with 101 to
      // 150 and a case like this one. Otherwise its id reaches the null return below.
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
    // Reached only for an id with no case. Unlike a tag mismatch, this returns null without
    // throwing, so the caller has to handle a null binding.
    return null;
  }

}
