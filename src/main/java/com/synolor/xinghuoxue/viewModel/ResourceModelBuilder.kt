/*
 * Turns one content resource into a SuperPlayerModel, paired with its list index and record type,
 * which the caller uses for sorting. It fetches the file URL. For archived resources, it blanks
 * every playback field and adds the id to the shared set under its lock. Any exception yields a
 * bare model with only id, index, open flag and watermark, and a null record type.
 */
package com.synolor.xinghuoxue.viewModel

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.synolor.common.network.bean.response.gf.ContentResourceListBean

internal suspend fun VideoPlayViewModel.buildResourceModel(
    miniClassId: String,
    bean: ContentResourceListBean,
    archivedIds: MutableSet<String>,
    index: Int
): Triple<SuperPlayerModel, Int, String?> = try {
        val resp = getMiniClassFileUrl2(miniClassId, bean.miniClassCourseResourceId ?: "")
        // Archived resources (storeType "1") get no playback source
        val isArchived = resp?.storeType == "1"
        if (isArchived) {
            synchronized(archivedIds) {
                // A null resource id is added as an empty string.
                archivedIds.add(bean.miniClassCourseResourceId ?: "")
            }
        }
        val model = SuperPlayerModel().apply {
            resourceId = bean.miniClassCourseResourceId ?: ""
            url = if (isArchived) null else resp?.url
            title = bean.name
            sort = index
            dynamicWaterConfig = getWaterMarkConfig()
            appId = if (isArchived) {
                -1
            } else {
                (resp?.vodSdkId ?: "-1").toInt()
            }
            recordVideoDetailId = if (isArchived) "" else resp?.recordVideoDetailId ?: ""
            recordVideoId = if (isArchived) "" else resp?.recordVideoId ?: ""
            recordType = resp?.recordType ?: ""
            videoId = SuperPlayerVideoId().apply {
                fileId = if (isArchived) "" else resp?.vodFileId ?: ""
                pSign = if (isArchived) "" else resp?.vodFileToken ?: ""
            }
            openFlag = bean.isOpenFlag
        }
        Triple(model, index, resp?.recordType)
    } catch (e: Exception) {
        val model = SuperPlayerModel().apply {
            resourceId = bean.miniClassCourseResourceId ?: ""
            sort = index
            openFlag = bean.isOpenFlag
            dynamicWaterConfig = getWaterMarkConfig()
        }
        Triple(model, index, null)
    }
