package com.synolor.xinghuoxue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id plus the tag found on a view to the binding class for that layout. The mapping
 * here covers ids 151 to 200. Each id stands for exactly one layout name, and a few names also
 * have an sw600dp variant with its own binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for localized layout ids 151 to 200 after checking the view's tag.
  private final ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The switch only picks which layout is expected, and the tag confirms the view really is
      // that layout. Both have to agree. A view tagged "layout/item_word_bank_0" passed with id
      // 191 yields ItemWordBankBindingImpl, but the same view passed with id 192 throws, because
      // 192 expects item_word_follow_read.
      switch(localizedLayoutId) {
        // Lowest id handled by this method. An id below it falls through to the default and gets
        // null.
        case  151: {
          // Calling equals on the literal rather than on tag means a null tag does not raise
          // NullPointerException. A null tag simply fails the match and reaches the throw below,
          // whose message then reads "Received: null". The comparison is exact and case-sensitive,
          // trailing "_0" included, so the literal must match the layout name character for
          // character.
          if ("layout/item_extra_material_list_0".equals(tag)) {
            // A new binding object is created on every matching call. Nothing in this method
            // caches or reuses one for the same view.
            return new ItemExtraMaterialListBindingImpl(component, view);
          }
          // A wrong or missing tag fails here instead of building a binding over a view hierarchy
          // of a different shape. Every case in this switch ends in a return or a throw, so no
          // case falls through into the next.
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
        case  170: {
          // Two tags are accepted for this id, one for the sw600dp variant and one for the
          // default. They differ in their folder prefix, so at most one can match and the order of
          // the two checks never changes the result. Each variant builds its own binding class,
          // and callers get whichever matches the inflated view.
          if ("layout-sw600dp/item_oral_chat_mine_view_0".equals(tag)) {
            return new ItemOralChatMineViewBindingSw600dpImpl(component, view);
          }
          if ("layout/item_oral_chat_mine_view_0".equals(tag)) {
            return new ItemOralChatMineViewBindingImpl(component, view);
          }
          // Reached when the tag is null or names neither variant of this layout.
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
        case  174: {
          // Here the default variant is checked before the sw600dp one, the reverse of id 170.
          // Since the tags are compared exactly, either order gives the same binding.
          if ("layout/item_ranking_lecture_0".equals(tag)) {
            return new ItemRankingLectureBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_ranking_lecture_0".equals(tag)) {
            return new ItemRankingLectureBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_lecture is invalid. Received: " + tag);
        }
        case  175: {
          // The same two-variant rule applies as for id 170.
          // "layout-sw600dp/item_ranking_list_layout_0" builds
          // ItemRankingListLayoutBindingSw600dpImpl, "layout/item_ranking_list_layout_0" builds
          // ItemRankingListLayoutBindingImpl, and anything else throws.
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
        case  194: {
          if ("layout/item_xh_video_play_list_0".equals(tag)) {
            return new ItemXhVideoPlayListBindingImpl(component, view);
          }
          // The sw600dp variant needs its own check. Without it, a view inflated from the sw600dp
          // file would be rejected by the throw below even though the id is correct.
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
        case  196: {
          if ("layout/layout_card_view_mode_0".equals(tag)) {
            return new LayoutCardViewModeBindingImpl(component, view);
          }
          // As with item_xh_video_play_list, dropping this check would make every sw600dp
          // inflation of layout_card_view_mode throw.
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
        case  199: {
          if ("layout/layout_no_permission_0".equals(tag)) {
            return new LayoutNoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_permission is invalid. Received: " + tag);
        }
        // Highest id handled by this method. A layout given a higher id needs its own case with
        // its own tag literal, or it falls to the default and gets null instead of a binding.
        case  200: {
          if ("layout/learn_calendar_item_view_0".equals(tag)) {
            return new LearnCalendarItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_calendar_item_view is invalid. Received: " + tag);
        }
        // An id outside 151 to 200 is not an error here. Null is returned without the tag ever
        // being inspected, so a bad tag on such an id goes unreported by this method.
        default:
          return null;
      }
  }
}
