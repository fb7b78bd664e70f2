/*
 * Turns BoardManager's callback-based board creation into a suspend result by resuming the given
 * continuation.
 */
package com.synolor.xinghuoxue.viewModel

import com.tencent.teduboard.TEduBoardController
import com.synolor.xinghuoxue.util.BoardManager
import kotlin.coroutines.resume

class WhiteBoardCreateCallback(private val continuation: kotlinx.coroutines.CancellableContinuation<Pair<TEduBoardController?, Long>>) : BoardManager.CreateBoardCallBack {
    override fun onCreteBoard(errCode: Int, errMsg: String?, teBoardController: TEduBoardController?, boardId: Long) {
        // Zero errCode counts as success. Any other code resumes with a failure, so the suspended
        // caller throws.
        if (errCode == 0) {
            continuation.resume(Pair(teBoardController, boardId))
        } else {
            continuation.resumeWith(Result.failure(Exception("白板创建失败: $errMsg $errCode")))
        }
    }

    /**
     * Leaves the continuation untouched.
     */
    override fun onTEBHistoryDataSyncCompleted(boardId: Long?) {
    }
}
