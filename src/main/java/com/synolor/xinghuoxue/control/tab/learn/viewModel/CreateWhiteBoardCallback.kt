/*
 * Turns the whiteboard-creation callback into a coroutine result: a created board resumes the
 * continuation with the controller and its id, and a failure resumes it with an Exception.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.tencent.teduboard.TEduBoardController
import com.synolor.xinghuoxue.util.BoardManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class CreateWhiteBoardCallback(private val continuation: CancellableContinuation<Pair<TEduBoardController?, Long>>) :
    BoardManager.CreateBoardCallBack {
    override fun onCreteBoard(
        errCode: Int,
        errMsg: String?,
        boardController: TEduBoardController?,
        id: Long,
    ) {
        // Only error code 0 counts as success; any other code throws in the awaiting coroutine
        // with the message and code appended.
        if (errCode == 0) {
            continuation.resumeWith(Result.success(Pair(boardController, id)))
        } else {
            continuation.resumeWithException(Exception("白板创建失败: $errMsg $errCode"))
        }
    }

    /**
     * History-sync completion is ignored; only onCreteBoard resumes the continuation.
     */
    override fun onTEBHistoryDataSyncCompleted(id: Long?) {
    }
}
