package com.synolor.xinghuoxue;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the com.synolor.xinghuoxue module. It tells the library which other
 * mappers to consult, converts property ids back to names, and maps a root view tag to its layout
 * id. All lookup data lives in the two static holder tables, so instances have no fields and every
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Lists the mappers for the libraries this module's layouts build on. A layout from one of
     * those modules gets 0 from getLayoutId here and must be resolved by that module's own mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below, so the list never grows while
        // it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Each entry covers layouts that this class's own table does not list. Removing one leaves
        // tags from that module without any mapper to answer for them.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.synolor.common.DataBinderMapperImpl());
        result.add(new com.synolor.framework.DataBinderMapperImpl());
        // Each call builds a new list with new mapper instances. A caller that changes the
        // returned list does not affect later calls.
        return result;
    }

    /**
     * Converts a bindable property id back to its name by reading InnerBrLookup. The first call
     * triggers loading of that table.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Returns null for any id other than 0 to 3. Callers must expect null, not an empty
        // string, for an unknown id.
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Maps a root view's tag to the layout resource id it belongs to. Tags have the form
     * "<resource folder>/<layout name>_0". Returns 0 for a null tag and for any tag not listed in
     * InnerLayoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns here before sKeys is read. InnerLayoutIdLookup is therefore not
        // initialized, and its 425-entry table is not built, for a call that could never match.
        // HashMap would accept a null key, but it would only return null and lead to the same 0.
        if (tag == null) {
            return 0;
        }
        // Keys match only on exact string equality, including the resource folder prefix and the
        // trailing "_0". A tag such as "layout-sw600dp/activity_ai_read_0" finds only its own
        // entry and never falls back to the "layout/" key of the same name. A tag that differs in
        // case, prefix or suffix returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check has to come before the value is returned as an int. Returning tmpVal
        // directly for an unknown tag would unbox a null Integer and throw a NullPointerException.
        // Zero is the "not in this table" answer because Android never assigns 0 as a resource id,
        // so no real layout can be confused with it.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Same holder pattern as InnerLayoutIdLookup. The four property names are loaded on the first
     * convertBrIdToString call and are only read after that.
     */
    private abstract static class InnerBrLookup {
        /**
         * The capacity of 4 matches ids 0 to 3, which are put below. SparseArray keeps int keys
         * unboxed. Its get returns null for an id that was never put, and convertBrIdToString
         * passes that null straight back to the caller.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Id 0 is the data binding library's "_all" id, which signals that every bindable
            // property changed. It is not a property of this module.
            sKeys.put(0, "_all");
            // Each name is found only by its integer id, so an id here must stay paired with the
            // same property name everywhere that id is used. Otherwise convertBrIdToString reports
            // a different property than the one that changed.
            sKeys.put(1, "chooseShimmerAlpha");
            sKeys.put(2, "contentItemAlpha");
            sKeys.put(3, "shimmerAlpha");
        }
    }

    /**
     * Holder class. Its static block runs only on the first read of sKeys, so the layout table is
     * built lazily and at most once. JVM class initialization finishes before any thread can see
     * sKeys, so every reader gets the fully filled map without extra locking. It is declared
     * abstract so it is never instantiated. Nothing in this file writes to the map after the
     * static block, and lookups only read it.
     */
    private abstract static class InnerLayoutIdLookup {
        /**
         * Holds 425 entries, one for each put in the static block. HashMap rounds the requested
         * capacity of 425 up to a table of 512 slots. At the default load factor of 0.75 that
         * table resizes once it holds more than 384 entries, so filling it costs one rehash into
         * 1024 slots. The number is only a sizing hint: adding or removing entries changes nothing
         * about how lookups behave.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(425);

        static {
            // The usual shape of an entry pair: same layout name, default folder and
            // smallest-width 600dp folder, same id. The order of the two puts within a pair varies
            // throughout the block, and either order builds the same map.
            sKeys.put("layout/activity_ai_exam_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_chat);
            sKeys.put("layout-sw600dp/activity_ai_exam_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_chat);
            // Only a "layout/" key exists for this layout. A tag carrying the "layout-sw600dp/"
            // prefix for it gets 0 from getLayoutId.
            sKeys.put("layout/activity_ai_exam_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_exam_oral_practice_report);
            sKeys.put("layout/activity_ai_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_chat);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_chat_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_chat);
            sKeys.put("layout/activity_ai_oral_practice_home_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_home);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_home_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_home);
            sKeys.put("layout/activity_ai_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_report);
            sKeys.put("layout-sw600dp/activity_ai_oral_practice_report_0", com.synolor.xinghuoxue.R.layout.activity_ai_oral_practice_report);
            sKeys.put("layout/activity_ai_read_0", com.synolor.xinghuoxue.R.layout.activity_ai_read);
            sKeys.put("layout-sw600dp/activity_ai_read_0", com.synolor.xinghuoxue.R.layout.activity_ai_read);
            // Here the sw600dp key is put before the default one. The result is the same as the
            // reverse order, because each key is distinct and a HashMap keeps no order.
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
            // dailog_en_point and dailog_en_point_por, the entries that follow, are separate
            // layouts with separate ids. A tag for one never resolves to the other, because keys
            // must match exactly.
            sKeys.put("layout-sw600dp/dailog_en_point_0", com.synolor.xinghuoxue.R.layout.dailog_en_point);
            sKeys.put("layout/dailog_en_point_0", com.synolor.xinghuoxue.R.layout.dailog_en_point);
            sKeys.put("layout-sw600dp/dailog_en_point_por_0", com.synolor.xinghuoxue.R.layout.dailog_en_point_por);
            sKeys.put("layout/dailog_en_point_por_0", com.synolor.xinghuoxue.R.layout.dailog_en_point_por);
            sKeys.put("layout/dialog_ai_practice_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_ai_practice_share_report);
            sKeys.put("layout-sw600dp/dialog_ai_practice_share_report_0", com.synolor.xinghuoxue.R.layout.dialog_ai_practice_share_report);
            // The name part of each key must match the layout resource name character for
            // character. The spelling used here is the spelling of the resource itself.
            sKeys.put("layout/dialog_common_conrirm_new_0", com.synolor.xinghuoxue.R.layout.dialog_common_conrirm_new);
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
            sKeys.put("layout/learn_calendar_view_0", com.synolor.xinghuoxue.R.layout.learn_calendar_view);
            sKeys.put("layout/live_bottom_pro_view_0", com.synolor.xinghuoxue.R.layout.live_bottom_pro_view);
            sKeys.put("layout/live_bottom_view_0", com.synolor.xinghuoxue.R.layout.live_bottom_view);
            sKeys.put("layout/live_left_bottom_chat_layout_0", com.synolor.xinghuoxue.R.layout.live_left_bottom_chat_layout);
            sKeys.put("layout/live_preview_layout_0", com.synolor.xinghuoxue.R.layout.live_preview_layout);
            sKeys.put("layout/live_right_chat_layout_0", com.synolor.xinghuoxue.R.layout.live_right_chat_layout);
            sKeys.put("layout/live_tuya_layout_0", com.synolor.xinghuoxue.R.layout.live_tuya_layout);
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
            // This is the 425th put, the same number passed as the HashMap's initial capacity.
            sKeys.put("layout/wr_word_test_vp_item_0", com.synolor.xinghuoxue.R.layout.wr_word_test_vp_item);
        }
    }
}
