package com.synolor.xinghuoxue;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper for this module's layouts. It resolves a layout resource id to a
 * ViewDataBinding by way of the index table below. The static block fills the table during class
 * initialization, before either getDataBinder overload can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense local index from 1 to 293. The capacity of 293 matches the
   * number of entries, so the array is sized once and never grows during the static block. The
   * index, not the resource id, decides which bindLayouts group handles a layout, because resource
   * ids are assigned at build time and are not contiguous.
   */
  private static final SparseIntArray layoutIndexMap = new SparseIntArray(293);

  static {
    // Each value must be unique and the values must stay contiguous from 1 upward. The group
    // arithmetic in getDataBinder assumes exactly that, so a gap or a reused index would send a
    // layout to the wrong bindLayouts range. Putting the same layout id twice keeps only the later
    // value.
    layoutIndexMap.put(R.layout.activity_ai_exam_oral_practice_chat, 1);
    layoutIndexMap.put(R.layout.activity_ai_exam_oral_practice_report, 2);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_chat, 3);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_home, 4);
    layoutIndexMap.put(R.layout.activity_ai_oral_practice_report, 5);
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
    layoutIndexMap.put(R.layout.activity_study_material_record, 50);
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
    layoutIndexMap.put(R.layout.adapter_sup_info, 88);
    layoutIndexMap.put(R.layout.adapter_sup_info2, 89);
    layoutIndexMap.put(R.layout.audio_menu_layout, 90);
    layoutIndexMap.put(R.layout.calendar_head_view, 91);
    layoutIndexMap.put(R.layout.calendar_head_view2, 92);
    layoutIndexMap.put(R.layout.choose_item_skeleton_content, 93);
    layoutIndexMap.put(R.layout.choose_main_skeleton_content, 94);
    layoutIndexMap.put(R.layout.common_bottom_picker_dialog, 95);
    layoutIndexMap.put(R.layout.course_type_tab_view, 96);
    layoutIndexMap.put(R.layout.dailog_en_point, 97);
    layoutIndexMap.put(R.layout.dailog_en_point_por, 98);
    layoutIndexMap.put(R.layout.dialog_ai_practice_share_report, 99);
    layoutIndexMap.put(R.layout.dialog_common_conrirm_new, 100);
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
    layoutIndexMap.put(R.layout.item_exam_oral_chat_mine_view, 150);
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
    layoutIndexMap.put(R.layout.learn_calendar_item_view, 200);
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
    layoutIndexMap.put(R.layout.view_preview_activity_notification, 250);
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
    // This is the last entry. Its index of 293 equals the capacity given to layoutIndexMap and
    // lies inside the 251 to 300 group. Appending an entry means using index 294 and keeping the
    // group branches in getDataBinder in step with it.
    layoutIndexMap.put(R.layout.wr_word_test_vp_item, 293);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. That is why local indices start
    // at 1: 0 has to mean "not one of this mapper's layouts", and such ids fall through to the
    // null return below.
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view's tag is passed into the group method alongside the index. A known layout whose
      // root view has no tag is treated as an error and throws, rather than quietly returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 layouts each
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers: index 1 gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives
      // 50 / 50 = 1, and index 293 gives 292 / 50 = 5. Each group therefore receives a contiguous
      // block of 50 indices.
      if (group == 0) {
        return bindLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return bindLayouts51To100(component, view, localizedLayoutId, tag);
      }
      if (group == 2) {
        return bindLayouts101To150(component, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        return bindLayouts151To200(component, view, localizedLayoutId, tag);
      }
      if (group == 4) {
        return bindLayouts201To250(component, view, localizedLayoutId, tag);
      }
      if (group == 5) {
        // Group 5 is the highest group any current index can reach, since 293 falls in 251 to 300.
        // An index above 300 would produce group 6, match none of these branches, and return null
        // even though the layout is in the map.
        return bindLayouts251To300(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not in the map, and also when the computed group matches no branch.
    // Null here means this mapper produced no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read, otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are never
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
