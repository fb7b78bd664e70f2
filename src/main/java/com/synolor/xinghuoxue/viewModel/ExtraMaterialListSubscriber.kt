/*
 * Turns a callback-based materials request into a suspending result by merging the server list
 * with extraList, whose course resources are converted to the same response type. Both callbacks
 * append the converted entries after any server entries and keep only entries whose type is "20".
 * They then resume the continuation with that list, or with an exception when the merged or
 * filtered list is empty.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 补充资料列表回调
 *
 */
class ExtraMaterialListSubscriber constructor(
    private val extraList: MutableList<ContentResourceListBean>?,
    private val continuation: CancellableContinuation<MutableList<ExtraMaterialListResp>?>
) : BaseGfSubscriber<List<ExtraMaterialListResp>?>()
{

    /**
     * Server data is ignored on failure, yet the call can still succeed when extraList alone holds
     * type "20" entries, so a request error does not always reach the caller.
     */
    override fun onNewFailed(errCode: Int, msg: String, data: List<ExtraMaterialListResp>?, hasShowToast: Boolean) {

        val combinedList: MutableList<ExtraMaterialListResp> = mutableListOf<ExtraMaterialListResp>()
        val extraRespList = if (extraList != null) {
            extraList.map {
                ExtraMaterialListResp().apply {
                    // Both id fields take the same course resource id, and the download and lock
                    // flags are forced to false.
                    this.textbookExtraResourceId = it.miniClassCourseResourceId
                    this.textbookContentResourceId = it.miniClassCourseResourceId
                    this.openStatus = it.openStatus
                    this.type = it.type
                    this.name = it.name
                    this.isOpenFlag = it.isOpenFlag
                    this.isDownloadableFlag = false
                    this.isLockFlag = false
                    this.eventType = it.eventType
                }
            }
        } else {
            null
        }
        // 转换后的列表不允许为空
        if (extraRespList!= null) {
            combinedList += extraRespList
        }
        if (combinedList.isEmpty()) {
            continuation.resumeWithException(Exception("$msg $errCode"))
            // Returning here keeps the continuation from being resumed twice, which would throw.
            return
        }
        // 筛选出视频类型的资料
        val videoList: List<ExtraMaterialListResp> = combinedList.filter { resp ->
            resp.type == "20"
        }
        if (videoList.isEmpty()) {
            continuation.resumeWithException(Exception("$msg $errCode"))
        } else {
            // toMutableList copies the filtered list into the mutable type the continuation
            // expects.
            continuation.resume(videoList.toMutableList())
        }
    }

    /**
     * Server entries come first and local ones follow: two server items and one local item merge
     * as server, server, local before filtering.
     */
    override fun onNewSuccess(data: List<ExtraMaterialListResp>?) {

        val combinedList: MutableList<ExtraMaterialListResp> = mutableListOf<ExtraMaterialListResp>()

        // Null data is skipped, so local entries alone can still give a result.
        data?.also {
            combinedList += it
        }

        val extraRespList = if (extraList != null) {
            extraList.map {
                ExtraMaterialListResp().apply {
                    this.textbookExtraResourceId = it.miniClassCourseResourceId
                    this.textbookContentResourceId = it.miniClassCourseResourceId
                    this.openStatus = it.openStatus
                    this.type = it.type
                    this.name = it.name
                    this.isOpenFlag = it.isOpenFlag
                    this.isDownloadableFlag = false
                    this.isLockFlag = false
                    this.eventType = it.eventType
                }
            }
        } else {
            null
        }
        // 合并的两个列表不允许同时为空
        if (extraRespList!= null) {
            combinedList += extraRespList
        }
        if (combinedList.isEmpty()) {
            continuation.resumeWithException(Exception("补充资料列表为空"))
            return
        }
        // 筛选出视频类型的资料
        val videoList: List<ExtraMaterialListResp> = combinedList.filter { resp ->
            resp.type == "20"
        }
        if (videoList.isEmpty()) {
            continuation.resumeWithException(Exception("补充资料列表视频为空"))
        } else {
            continuation.resume(videoList.toMutableList())
        }
    }
}
