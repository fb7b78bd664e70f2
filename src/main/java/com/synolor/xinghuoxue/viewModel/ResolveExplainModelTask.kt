/*
 * Builds a player model for one explanation entry and returns it paired with the given sort value;
 * it never returns null, even when the view model lookup yields null.
 */
package com.synolor.xinghuoxue.viewModel

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp

suspend fun resolveExplainModel(
    viewModel: VideoPlayViewModel, textbookManualId: String,
    onClassExplainResp: AfterClassExplainResp,
    sort: Int
): Pair<SuperPlayerModel, Int> {
    val actualResp = viewModel.getAfterClassPlainVideoUrl(textbookManualId,onClassExplainResp)
    // On null, a placeholder keeps the input's id, the sort value, the watermark config and the
    // open flag but gets no url or title, so the entry is kept rather than dropped.
    return if (actualResp == null) {
        // 走 不处理 或者 走 填充一个item 消费掉，这里用后者
        val superPlayerModel = SuperPlayerModel()
        superPlayerModel.resourceId = onClassExplainResp.textbookTestAfterClassExplainId
        superPlayerModel.sort = sort
        superPlayerModel.dynamicWaterConfig = viewModel.getWaterMarkConfig()
        superPlayerModel.openFlag = onClassExplainResp.openFlag
        superPlayerModel to sort
    } else {
        // Here the id and open flag come from the looked-up response, not from the input one.
        val explainSuperPlayerModel = SuperPlayerModel()
        explainSuperPlayerModel.dynamicWaterConfig = viewModel.getWaterMarkConfig()
        explainSuperPlayerModel.resourceId = actualResp.textbookTestAfterClassExplainId
        explainSuperPlayerModel.url = actualResp.url
        explainSuperPlayerModel.title = actualResp.name
        explainSuperPlayerModel.sort = sort
        explainSuperPlayerModel.openFlag = actualResp.openFlag
        explainSuperPlayerModel to sort
    }
}
