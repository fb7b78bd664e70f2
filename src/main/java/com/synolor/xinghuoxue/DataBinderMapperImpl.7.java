package com.synolor.xinghuoxue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Turns a layout id plus the tag found on a view into a concrete ViewDataBinding. A binding is
 * built only when both the id and the exact tag string match one of the pairs listed in the switch
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Picks the binding for a layout id by its layout tag; null for ids not handled here.
    private final ViewDataBinding createBindingForLayoutTag(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Ids are matched only against the case labels 251 through 293. Any other id skips every
        // case and reaches the null return. A caller can therefore tell "not mapped here" (null)
        // apart from "mapped but wrong tag" (exception). Every case ends in a return or a throw,
        // so none falls through to the next. A new layout needs its own case with tag literals
        // that exactly match the tags its views carry; otherwise lookups for it return null.
        switch(layoutId) {
                // Layouts that exist in both the plain and the sw600dp folder accept two tags, and
                // each tag yields its own binding class. Because the two tags are distinct exact
                // strings, the order of the checks does not change the result.
                case 251: {
                    // equals is called on the literal, not on tag. A null tag, or a tag that is
                    // not a String, matches nothing and ends in the exception below rather than a
                    // NullPointerException.
                    if ("layout-sw600dp/view_ranking_type_tab_0".equals(tag)) {
                        // Each match constructs a new binding for the given view. Nothing is
                        // cached here, so two calls with the same view give two separate objects.
                        return new ViewRankingTypeTabBindingSw600dpImpl(bindingComponent, view);
                    }
                    if ("layout/view_ranking_type_tab_0".equals(tag)) {
                        return new ViewRankingTypeTabBindingImpl(bindingComponent, view);
                    }
                    // A known id with an unexpected tag is rejected rather than given a default
                    // binding. The message carries the received tag, which prints as "null" when
                    // the view had none.
                    throw new IllegalArgumentException("The tag for view_ranking_type_tab is invalid. Received: " + tag);
                }
                // This layout accepts only its "layout/" tag. A view carrying a "layout-sw600dp/"
                // tag for it throws instead of falling back to the plain binding.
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
                case 260: {
                    // Here the plain tag is tested before the sw600dp one, the reverse of case
                    // 251. Either order is fine, since one tag can equal only one literal.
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
                case 269: {
                    if ("layout/word_bank_bottom_btn_0".equals(tag)) {
                        return new WordBankBottomBtnBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/word_bank_bottom_btn_0".equals(tag)) {
                        return new WordBankBottomBtnBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_bank_bottom_btn is invalid. Received: " + tag);
                }
                case 270: {
                    // word_bank_bottom_btn2 has its own id, separate from word_bank_bottom_btn at
                    // 269. Their tags differ only by the "2", and exact matching keeps either one
                    // from being taken for the other.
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
                case 292: {
                    if ("layout/wr_word_test_option_item_view_0".equals(tag)) {
                        return new WrWordTestOptionItemViewBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw600dp/wr_word_test_option_item_view_0".equals(tag)) {
                        return new WrWordTestOptionItemViewBindingSw600dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wr_word_test_option_item_view is invalid. Received: " + tag);
                }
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
        // Reached only when layoutId matches no case label, because every matched id either
        // returns a binding or throws above.
        return null;
    }
}
