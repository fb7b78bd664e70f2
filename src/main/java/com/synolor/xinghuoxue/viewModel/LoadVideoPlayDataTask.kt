/*
 * Saves a playlist's play progress and, for the replay type, also records it through the view
 * model, then notifies the caller on the main thread. Both jobs run as concurrent async children
 * of the receiving scope and are awaited together, so the callback runs only after both finish. If
 * either job throws, awaitAll rethrows and the callback is skipped.
 */
package com.synolor.xinghuoxue.viewModel

import com.google.gson.Gson
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.network.bean.response.gf.CommonVideoEntity
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.util.SpDurationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 保存视频学习进度，录播课另行记录，完成后在主线程回调
 *
 */
suspend fun CoroutineScope.loadVideoPlayData(
    videoList: List<SuperPlayerModel>,
    lastPlayedKey: String,
    videoType: String,
    viewModel: VideoPlayViewModel,
    textbookId: String,
    callback: (() -> Unit)?
) {
    val doneSave = async {
        // 记录学习进度等数据
        val videoRecordRespList: MutableList<CommonVideoEntity> = ArrayList()
        for (superPlayerModel in videoList) {
            val commonVideoEntity = CommonVideoEntity()
            commonVideoEntity.id = superPlayerModel.resourceId
            commonVideoEntity.duration = superPlayerModel.duration
            commonVideoEntity.currenctDuration = superPlayerModel.currenctDuration
            commonVideoEntity.selected = superPlayerModel.isSelected
            commonVideoEntity.completed = superPlayerModel.isComplete
            videoRecordRespList.add(commonVideoEntity)
        }
        // Each model becomes one entry of a JSON array, which is stored as a string under
        // lastPlayedKey.
        val json = Gson().toJson(videoRecordRespList)
        SpDurationUtils.setString(BaseApplication.getApplication(),
            lastPlayedKey,json)
    }

    val doneReplay = async {
        // 录播课处理
        if (videoType == VideoPlayEnum.REPLAY.type) {
            viewModel.addReplayVideoRecord(textbookId,videoList)
        }
    }
    awaitAll(doneSave, doneReplay)

    withContext(Dispatchers.Main) {
        // A null callback is simply not invoked, and the main dispatcher lets the callback touch
        // the UI.
        callback?.invoke()
    }
}
