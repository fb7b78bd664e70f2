/*
 * Handles a tap on a course material in AudioNewUIActivity's bottom list. Tapping the course
 * already loaded does nothing. Otherwise it clears the playlist, stops playback and progress
 * updates, and retitles the screen. It then either requests listening data for the material's
 * LISTENING_RESOURCE entry or shows an empty state and a toast.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.databinding.ActivityAudioNewUiBinding

/**
 * <p>
 * 功能描述：底部课程资料点击选中事件
 * <p>
 */
class CourseMaterialItemClickListener(
    private val activity: AudioNewUIActivity
) : BottomCourseMaterialAdapter.OnItemClickListener {
    override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) {
        // Identity is by miniClassCourseId, so re-tapping the current course keeps playback and
        // the list intact.
        if (this.activity.miniClassCourseId == courseMaterialsResp.miniClassCourseId) {
            return
        }
        activity.resourceList.clear()
        activity.pausePlayback()
        activity.mediaPlayer?.reset()
        activity.progressHandler.sendEmptyMessage(0)
        activity.progressHandler.removeMessages(activity.progressMessageWhat)

        (activity.mDataBinding as ActivityAudioNewUiBinding).textTitle.text = "第${courseMaterialsResp.courseNum}讲次—听力材料"

        // Only the first LISTENING_RESOURCE entry is used; a null resource list also leads to the
        // empty branch.
        val selectSegmentTemp = courseMaterialsResp.textbookContentResourceList?.find {
            it.eventType == "LISTENING_RESOURCE"
        }
        if (selectSegmentTemp != null) {
            // A null resource id is stored as an empty string, and that string is still sent in
            // the request.
            activity.textbookContentResourceId = selectSegmentTemp.textbookContentResourceId ?: ""
            activity.miniClassCourseId = courseMaterialsResp.miniClassCourseId
            activity.audioViewModel.getPreviewListData(
                activity.textbookContentResourceId,
                activity.miniClassCourseId
            )
        } else {
            //缺少听力资源
            activity.showEmptyMaterial()
            // The course id is updated even without a resource, so tapping this course again
            // returns early.
            activity.miniClassCourseId = courseMaterialsResp.miniClassCourseId
            activity.playListAdapter?.notifyDataSetChanged()
            activity.showToast("暂无听力材料")
        }
    }
}
