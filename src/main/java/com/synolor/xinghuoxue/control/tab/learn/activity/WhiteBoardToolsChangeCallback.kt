package com.synolor.xinghuoxue.control.tab.learn.activity

import com.synolor.xinghuoxue.control.tab.learn.controller.WhiteBoardToolsController
import com.synolor.xinghuoxue.util.BoardManager

/**
 * Tool changes on the mistake-redo screen. Touches on a question are routed by the current tool,
 * so a change only needs the question's touch overlay to cover the board again.
 */
class WhiteBoardToolsChangeCallback(private val activity: ErrorNotebookExercisesActivity) :
    WhiteBoardToolsController.OnWhiteBoardToolsChangeCallBack {
    override fun onToolsChange(whiteBoardTool: BoardManager.WhiteBoardTool) {
        activity.getCurrentExerciseView()?.adjustmentTransparentOverlay()
    }
}
