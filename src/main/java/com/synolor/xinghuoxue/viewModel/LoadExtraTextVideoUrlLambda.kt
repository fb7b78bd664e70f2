/*
 * Builds one SuperPlayerModel for a single extra-material entry and returns it paired with the
 * sort position the caller passed in. The entry's eventType picks the lookup. "EXTRA" asks the
 * view model for a file address, and failures on that path are caught. Any other value, including
 * a null type, asks for resource detail, and failures there are not caught. IDs whose file
 * response has storeType "1" go into the shared addedIds set, with the set itself as the lock.
 */
package com.synolor.xinghuoxue.viewModel

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp

/**
 * addedIds is owned by the caller and may be shared, so every write to it here holds its monitor;
 * sort is copied into the model and returned beside it.
 */
class LoadExtraTextVideoUrlLambda(
    private val resp: ExtraMaterialListResp, // 外部的resp变量
    private val viewModel: VideoPlayViewModel, // 外部的viewModel变量
    private val parentId: String,
    private val addedIds: MutableSet<String>,
    private val sort: Int
) {

    /**
     * Suspends while the view model lookups run, and the result always carries the constructor's
     * sort. With sort 3, it returns (model with sort 3, 3).
     */
    suspend fun load(): Pair<SuperPlayerModel, Int> {
        // A null eventType becomes "", so it goes to the detail lookup below.
        val model = when (resp.eventType ?: "") {
            "EXTRA" -> {
                try {
                    val fileResp = viewModel.getMiniClassFileUrl2(
                        parentId, resp.textbookExtraResourceId ?: ""
                    )
                    // A null resource ID is recorded as an empty string, so several ID-less
                    // entries collapse into one set element.
                    if (fileResp != null && fileResp.storeType == "1") {
                        // Other code writing the same set must lock on this same object to keep
                        // the add consistent.
                        synchronized(addedIds) {
                            addedIds.add(resp.textbookExtraResourceId ?: "")
                        }
                    }

                    // storeType 为 "1" 时只记录资源 ID，不使用返回的地址
                    if (fileResp != null && fileResp.storeType != "1") {
                        // Only a non-null response whose storeType is not "1" yields a playable
                        // URL, with the title taken from the file's original name.
                        SuperPlayerModel().apply {
                            resourceId = resp.textbookExtraResourceId ?: ""
                            url = fileResp.url ?: ""
                            title = fileResp.original ?: ""
                            sort = 0
                            openFlag = resp.isOpenFlag
                            dynamicWaterConfig = viewModel.getWaterMarkConfig()
                            // This runs after the earlier sort = 0 inside the same apply, so the
                            // final model sort is the caller's position.
                            this.sort = this@LoadExtraTextVideoUrlLambda.sort
                        }
                    } else {
                        // Reached when fileResp is null or storeType is "1": the model has no URL
                        // and falls back to the entry's own name.
                        SuperPlayerModel().apply {
                            resourceId = resp.textbookExtraResourceId ?: ""
                            this.sort = this@LoadExtraTextVideoUrlLambda.sort
                            openFlag = resp.isOpenFlag
                            title = resp.name ?: ""
                            dynamicWaterConfig = viewModel.getWaterMarkConfig()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup gives a model with an empty resourceId and no
                    // URL; the error is not rethrown.
                    SuperPlayerModel().apply {
                        resourceId = ""
                        title = resp.name ?: ""
                        this.sort = this@LoadExtraTextVideoUrlLambda.sort
                        openFlag = resp.isOpenFlag
                        dynamicWaterConfig = viewModel.getWaterMarkConfig()
                    }
                }
            }

            else -> {
                // This call has no try, so any exception it throws leaves load() without a result.
                val detailResp = viewModel.getTextbookExtraResourceInfo(resp.textbookExtraResourceId ?: "", parentId)
                // Null detail still gives a model, keeping the entry's ID and sort but with no URL
                // or title.
                if (detailResp == null) {
                    SuperPlayerModel().apply {
                        resourceId = resp.textbookExtraResourceId ?: ""
                        this.sort = this@LoadExtraTextVideoUrlLambda.sort
                        openFlag = resp.isOpenFlag
                        dynamicWaterConfig = viewModel.getWaterMarkConfig()
                    }
                } else {
                    SuperPlayerModel().apply {
                        url = detailResp.url ?: ""
                        title = detailResp.name ?: ""
                        // Here the ID comes from the detail response, not from the list entry.
                        this.resourceId = detailResp.textbookExtraResourceId ?: ""
                        sort = 0
                        openFlag = resp.isOpenFlag
                        dynamicWaterConfig = viewModel.getWaterMarkConfig()
                        this.sort = this@LoadExtraTextVideoUrlLambda.sort
                    }
                }
            }
        }
        // The Pair shape matches what LoadExtraTextVideoUrlSortComparator orders on.
        return Pair(model, sort)
    }
}
