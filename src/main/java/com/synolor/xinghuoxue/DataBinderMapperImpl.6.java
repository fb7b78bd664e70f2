package com.synolor.xinghuoxue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout's internal id and the tag on its root view to the matching generated binding
 * class. This method covers ids 201..250. Every binding is built from the same component and view
 * the method was called with.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 201..250, choosing the variant from the view's layout tag.
    private final ViewDataBinding createBinding2(
            DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case number is tied to the one layout named in its tag strings and its binding
        // class. If a number is changed, or a branch is moved without its strings, every view of
        // that layout fails the tag check.
        switch (internalId) {
            // 201 is the lowest id handled here, and an id of 200 or less falls through to the
            // null return. Layouts 201..207 exist in the default folder only, so each accepts
            // exactly one tag. The same holds for 210, 220..223, 231, 239, 240, 242, 243, 248 and
            // 249.
            case 201: {
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException. A view with no tag ends up in the throw below, and the
                // message reads "Received: null".
                if (!"layout/learn_calendar_view_0".equals(tag)) {
                    // Thrown for any tag that is not exactly this string. That covers another
                    // layout's tag, a layout-sw600dp tag for a layout that has only a default
                    // version here, and a suffix other than _0. The message names the layout but
                    // not the folder.
                    throw new IllegalArgumentException("The tag for learn_calendar_view is invalid. Received: " + tag);
                }
                // The binding wraps the view that was passed in. The component is handed on
                // unchanged, whatever the caller supplied.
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
                    // The tag parameter is typed Object. A tag that is not a String never equals
                    // any literal here, so it always throws, and it shows up only through its
                    // toString in this message.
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
            case 208: {
                // A layout with a layout-sw600dp copy accepts two tags that differ only in their
                // folder prefix. Because one tag can never equal both strings, the order of the
                // two checks never changes which binding is returned. The order varies from case
                // to case and carries no meaning.
                if ("layout/lm_book_view_layout_0".equals(tag)) {
                    return new LmBookViewLayoutBindingImpl(component, view);
                }
                // Reached only when the tag is not the default-folder string. Null or any tag
                // other than the sw600dp string throws here. There is no fallback to the default
                // binding for an unrecognised tag.
                if (!"layout-sw600dp/lm_book_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_book_view_layout is invalid. Received: " + tag);
                }
                // The variant comes only from the tag string. Nothing in this method reads the
                // device configuration, so a view inflated from the sw600dp folder always gets the
                // Sw600dp class.
                return new LmBookViewLayoutBindingSw600dpImpl(component, view);
            }
            case 209: {
                // This case uses the same two-tag rule with the sw600dp folder tested first.
                // Swapping the two checks gives the same result.
                if ("layout-sw600dp/lm_collect_view_layout_0".equals(tag)) {
                    return new LmCollectViewLayoutBindingSw600dpImpl(component, view);
                }
                // Null or any other tag still ends in the throw. The default binding is returned
                // only for an exact match with the default-folder string.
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
                // The sw600dp string is tested first, then the default one. A tag matching neither
                // throws, whichever folder prefix it carries.
                if ("layout-sw600dp/lm_item_home_list_layout_0".equals(tag)) {
                    return new LmItemHomeListLayoutBindingSw600dpImpl(component, view);
                }
                if (!"layout/lm_item_home_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for lm_item_home_list_layout is invalid. Received: " + tag);
                }
                return new LmItemHomeListLayoutBindingImpl(component, view);
            }
            case 212: {
                // The default string is tested first. A view inflated from layout-sw600dp skips
                // this return and gets the Sw600dp class on the last line of the case.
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
                // Both tag strings and both class names use the same spelling,
                // main_home_material_item_content_layput. The equals check is exact and
                // case-sensitive, so the tag must carry this spelling letter for letter.
                return new LmItemRecentRecordLayoutBindingImpl(component, view);
            }
            // This layout has a default-folder version only. A tag with the layout-sw600dp prefix
            // is rejected here even though the rest of the string matches.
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
            case 218: {
                // This layout has a single tag, just like its numeric neighbours 230 and 232 have
                // two. Adjacent ids follow no pattern of variants, so each case has to be read on
                // its own.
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
                    // The layout has a default-folder version only. The binding class is the plain
                    // Impl, and no Sw600dp class exists for this id in this method.
                    return new MainHomeMaterialItemTitleLayputBindingSw600dpImpl(component, view);
                }
                if (!"layout/main_home_material_item_title_layput_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_home_material_item_title_layput is invalid. Received: "
                            + tag);
                }
                return new MainHomeMaterialItemTitleLayputBindingImpl(component, view);
            }
            // This is the highest id handled here, and an id of 251 or more falls through to the
            // null return. As in 149, the sw600dp tag is tested first.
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
                // This line is reached only after the sw600dp check above has passed. The
                // default-folder tag returns earlier in the case and never gets this far.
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
            case 250: {
                // If this check fails, the default-folder string is tried next. The sw600dp
                // binding is returned only for an exact match with this string.
                if ("layout-sw600dp/view_preview_activity_notification_0".equals(tag)) {
                    return new ViewPreviewActivityNotificationBindingSw600dpImpl(component, view);
                }
                // The last check in the method. Anything that matched neither string for 250, null
                // included, throws here rather than reaching the null return below.
                if (!"layout/view_preview_activity_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_preview_activity_notification is invalid. Received: "
                            + tag);
                }
                return new ViewPreviewActivityNotificationBindingImpl(component, view);
            }
        }
        // Reached only when internalId lies outside 201..250, because every case either returns a
        // binding or throws. An unknown id therefore yields null, while a known id with a wrong
        // tag yields an exception. Callers must treat these two outcomes differently.
        return null;
    }

}
