/*
 * Keeps a registry of TEduBoard whiteboard controllers keyed by a numeric whiteboard id and drives
 * them as one shared tool set. creteBoard builds, configures and initializes a controller. It also
 * registers an SDK callback whose init, error, history-sync and snapshot events are forwarded to
 * per-board listeners, and it stores everything in a BoardWrapData. Most setters loop over every
 * registered board, while the getters read only the first entry, so boards share tool state and a
 * board added later can be brought in line with alignCurrentToolType. Page-to-board-id mappings
 * live per board; onTEBInit and addBoard fill them, and gotoBoard relies on them. destroyBoard and
 * destroyAllBoard detach the callback and uninit the controller before dropping the entry.
 */
package com.synolor.xinghuoxue.util

import android.graphics.Point
import android.widget.Toast
import com.tencent.teduboard.TEduBoardController
import com.synolor.framework.BaseApplication
import kotlin.random.Random

/**
 * 管理白板 SDK 的工具类
 */
object BoardManager {

    /**
     * Registry of live boards keyed by the whiteboard id given to creteBoard. mutableMapOf keeps
     * insertion order, so "first" in firstWhiteBoardId and in the getters means the earliest board
     * still registered. The key type allows null, but creteBoard only stores non-null ids, so a
     * lookup with a null id simply misses.
     */
    private val boards = mutableMapOf<Long?, BoardWrapData>()

    /**
     * Tool replayed by alignCurrentToolType. Assigning it alone changes nothing on the boards.
     */
    var currentTool: WhiteBoardTool = WhiteBoardTool.PEN
    /**
     * Only the cursor icon URL is read from it, in onTEBInit and in the PEN branch of
     * alignCurrentToolType. The brush color itself changes only through setBrushColor.
     */
    var currentCustomTEduBoardColor: CustomTEduBoardColor =
        CustomTEduBoardColor.COLOR_000000
    /**
     * Shape replayed by selectShape. The shape methods below do not write it, so callers must
     * assign it for a choice to survive alignCurrentToolType.
     */
    var mCurrentShape = CustomShape.solidLine
    /**
     * Math tool type that selectMath passes to useMathTool.
     */
    var mCurrentMath = 1

    /**
     * The upper bound of Random.nextLong is exclusive, so ids fall in 1111111111..4294967294.
     * Nothing here checks the result against ids already in boards.
     */
    fun generateRandomId() = Random.nextLong(1111111111, 4294967295)

    /**
     * Null when no board is registered; otherwise the earliest-registered id still present.
     */
    fun firstWhiteBoardId(): Long? = boards.keys.firstOrNull()

    /**
     * Creates a controller for whiteBoardId and registers it, but the outcome arrives
     * asynchronously. On success, onTEBInit calls createBoardCallBack.onCreteBoard with code 0 and
     * the controller looked up from boards. On failure, onTEBError calls it with the SDK error
     * code and a null controller. The entry is stored in boards only after init has been started.
     */
    fun creteBoard(
        sdkAppId: Int,
        userId: String,
        userSig: String,
        whiteBoardId: Long,
        createBoardCallBack: CreateBoardCallBack?
    ) {

        // The SDK receives the user id with a fixed prefix, not the raw userId.
        val authParam =
            TEduBoardController.TEduBoardAuthParam(sdkAppId, "xh_student_$userId", userSig)
        // 创建初始化配置参数
        val initParam = TEduBoardController.TEduBoardInitParam().apply {
            // Brush, text and selection-box colors all start from the same enum entry as the
            // default of currentCustomTEduBoardColor, each built from its rgb string.
            val defaultColor = CustomTEduBoardColor.COLOR_000000
            brushColor = TEduBoardController.TEduBoardColor(defaultColor.rgb)
            // 画笔默认颜色
            textColor =
                TEduBoardController.TEduBoardColor(defaultColor.rgb)
            // 文字默认颜色
            selectBoxColor =
                TEduBoardController.TEduBoardColor(defaultColor.rgb)
            // 选取框默认颜色
            smoothLevel = 0f
            // 平滑等级，平滑等级越高，笔划样式越平滑；值越低，笔划点越多
            formulaEnable = true
            // 默认启用公式功能
            pinchToZoomEnable = true
            // 默认启用双指缩放功能
            globalBackgroundColor = TEduBoardController.TEduBoardColor(0xEFF1F5)
            // 整体画板背景颜色
            scrollbarTrackColor = TEduBoardController.TEduBoardColor(0xFFCCCCCC.toInt())
            // 横纵滚动条底色
            scrollbarThumbColor =
                TEduBoardController.TEduBoardColor(0xFF666666.toInt())
            // 横纵滚动条滑块颜色
            h5PPTDownGradeTimeoutTimes = 1
            // H5 PPT 超时降级次数
            enableContainerViewAlpha = true
            //背景透明开关
            timSync = false
            //关闭Tim同步功能
            dataSyncEnable = false //关闭数据同步功能
        }

        // Each call makes a fresh controller on the application context, so several boards can
        // coexist. setSingleMode(false) below is issued before addCallback and init.
        val controller: TEduBoardController = TEduBoardController(BaseApplication.getApplication())

        // 关闭单实例模式
        TEduBoardController.setSingleMode(false)

        // The callback captures whiteBoardId and createBoardCallBack, so each board's events are
        // routed back to its own entry in boards and its own caller.
        val teduBoardCallback = object : TEduBoardController.TEduBoardCallback {
            // Code 11 only shows a long toast and keeps the board. Any other code reports the
            // failure with a null controller and then calls destroyBoard, which removes this
            // callback, uninits the controller and drops the entry. The report uses the captured
            // parameter, so it reaches the caller even though destroyBoard clears the stored copy.
            override fun onTEBError(code: Int, msg: String?) {
                // 白板错误回调
                if (11 == code) {
                    Toast.makeText(
                        BaseApplication.getApplication(),
                        "userSig 过期",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    createBoardCallBack?.onCreteBoard(code, msg, null, whiteBoardId)
                    destroyBoard(whiteBoardId)
                }

            }

            // Reads the controller back through boards rather than using the local variable, so it
            // depends on the entry stored at the end of creteBoard. If that entry is absent, page
            // 0 stays unmapped and onCreteBoard receives a null controller. Page 0 maps to the
            // first id in boardList, or to an empty string when the list is null, and gotoBoard
            // treats an empty string as unmapped.
            override fun onTEBInit() {
                // 白板初始化成功回调
                val boardIdList = BoardManager.boards[whiteBoardId]?.boardController?.boardList
                boards[whiteBoardId]?.mapWhiteBoardId?.put(0, boardIdList?.get(0) ?: "")
                createBoardCallBack?.onCreteBoard(
                    0,
                    "",
                    BoardManager.boards[whiteBoardId]?.boardController,
                    whiteBoardId
                )
                // Type 1 makes setCursorIcon use cursor "none" with the current color's icon URL.
                // The icon goes to every registered board, not only the new one.
                setCursorIcon(1, currentCustomTEduBoardColor.iconUrl)

            }

            // After history is synced, handwriting mode is turned off and pen auto-fit is turned
            // on with a 1000 timeout for every board, not just this one. The caller is then told
            // which whiteboard finished.
            override fun onTEBHistroyDataSyncCompleted() {
                // 历史数据同步完成回调
                setHandwritingEnable(false)
                enablePenAutoFit(true, 1000)
                createBoardCallBack?.onTEBHistoryDataSyncCompleted(whiteBoardId)
            }

            // This callback and the others below with empty bodies ignore their events. Of the
            // overrides that follow, only onTEBSnapshot forwards anything.
            override fun onTEBRefresh() {
                // 涂鸦数据刷新通知回调
            }

            override fun onTEBRedoStatusChanged(status: Boolean) {
                // 重做状态变更回调
            }

            override fun onTEBUndoStatusChanged(status: Boolean) {
                // 撤消状态变更回调
            }

            override fun onTEBAddBoard(boardIdList: MutableList<String>?, fileId: String) {
                // 画板增加回调
            }

            override fun onTEBDeleteBoard(boardIdList: MutableList<String>?, fileId: String) {
                // 画板删除回调
            }

            override fun onTEBGotoBoard(
                boardId: String,
                fileId: String,
                userId: String
            ) {
                // 画板跳转回调
            }

            override fun onTEBImageElementStatusChanged(
                status: Int,
                currentBoardId: String?,
                imgUrl: String?,
                currentImgUrl: String?
            ) {
                // 图片元素状态变更
            }

            override fun onTEBImageStatusChanged(
                boardId: String?,
                url: String?,
                status: Int
            ) {
                // 图片状态变更回调
            }

            override fun onTEBAddTranscodeFile(fileId: String) {
                // 转码,对文件操作的回调
            }

            override fun onTEBDeleteFile(fileId: String) {
                // 文件删除回调
            }

            override fun onTEBAddImagesFile(fileId: String) {
                // 图片顺序文件添加回调
            }

            override fun onTEBAddElement(
                id: String?,
                type: Int,
                data: String?
            ) {
                // 元素添加回调
            }

            override fun onTEBAddImageElement(url: String?) {
                // 图片元素添加回调
            }

            override fun onTEBVideoStatusChanged(
                path: String?,
                videoStatus: Int,
                currentTime: Float,
                duration: Float
            ) {
                // 视频状态变更回调
            }

            override fun onTEBTextElementStatusChange(
                status: String?,
                id: String?,
                data: String?,
                width: Int,
                height: Int
            ) {
                // 文本元素状态变更
            }

            override fun onTEBTextElementWarning(
                code: String?,
                msg: String?
            ) {
                // 文本编辑时的警告回调
            }

            override fun onTEBClassGroupStatusChanged(
                isEnabled: Boolean,
                classGroupId: String?,
                switchStatus: Int,
                msg: String?
            ) {
                // 监听群小组开关和切换流程
            }

            override fun onTEBBoardElementLockedChanged(
                ids: MutableList<String>?,
                isLocked: Boolean
            ) {
                // 元素锁定或解锁回调
            }

            override fun onTEBElementPositionChange(
                elementItems: MutableList<TEduBoardController.ElementItem>?,
                type: Int
            ) {
                // 图片，图片组，文本框，直线，图形等元素位置变更回调
            }

            override fun onTEBSelectElement(
                elementItems: MutableList<TEduBoardController.ElementItem>?
            ) {
                // 元素选中回调
            }

            override fun onTEBRectSelected() {
                // 框选元素回调
            }

            override fun onTEBSetBackgroundImage(url: String?) {
                // 背景设置回调
            }

            override fun onTEBPermissionChanged(
                permissions: MutableList<String>?,
                roleToPermissionList: MutableMap<String, MutableList<String>>?
            ) {
                // 权限变更回调
            }

            override fun onTEBPermissionDenied(permission: String?) {
                // 权限被拒绝回调
            }

            override fun onTEBBackgroundH5StatusChanged(
                boardId: String,
                url: String?,
                status: Int
            ) {
                // 背景H5状态变更回调
            }

            override fun onTEBDeleteElement(type: MutableList<String>?) {
                // 元素删除回调
            }

            override fun onTEBMathGraphEvent(
                code: Int,
                msg: String?,
                path: String?,
                operateReason: String?
            ) {
                // 监听数学图形操作情况
            }

            override fun onTEBScrollChanged(
                boardId: String?,
                trigger: Int,
                scrollLeft: Double,
                scrollTop: Double,
                scale: Double
            ) {
                // 滚动条变化回调
            }

            override fun onTEBCursorPositionChanged(point: Point?) {
                // 光标位置变化回调
            }

            override fun onTEBSwitchFile(fileId: String?) {
                // 切换文件成功后触发回调
            }

            override fun onTEBSyncData(data: String?) {
                // 同步数据回调
            }

            override fun onTEBH5FileStatusChanged(
                fid: String,
                status: Int
            ) {
                // H5 文件状态变更回调
            }

            override fun onTEBH5PPTStatusChanged(
                statusCode: Int,
                fid: String?,
                describeMsg: String?
            ) {
                // 背景H5文件 ppt 状态变更回调
            }

            override fun onTEBH5PPTMediaStatusChanged(
                id: String?,
                url: String?,
                status: Int,
                progress: Double
            ) {
                // ppt内部动画视频加载状态变更回调
            }

            override fun onTEBH5pptDownGrade(fileId: String?, slideIndex: Int) {
                // H5 PPT 降级回调
            }

            // Forwards snapshot results to the OnTEduBoardCallback set for this board through
            // setOnTEduBoardCallback. With none set, or once the board is destroyed, the result is
            // dropped.
            override fun onTEBSnapshot(
                path: String?,
                code: Int,
                msg: String?
            ) {
                boards[whiteBoardId]?.onTEduBoardCallback?.onTEBSnapshot(path, code, msg)
            }

            override fun onTEBGotoStep(
                step: Int,
                currentActionFileId: Int
            ) {
                // ppt 步骤跳转回调
            }

            override fun onTEBAudioStatusChanged(
                elementId: String?,
                status: Int,
                progress: Float,
                duration: Float
            ) {
                // 音频播放状态回调
            }

            override fun onTEBFileUploadStatus(
                path: String?,
                status: Int,
                errorCode: Int,
                errorMsg: String?
            ) {
                // 文件上传状态回调
            }

            override fun onTEBFileUploadProgress(
                path: String?,
                currentBytes: Int,
                totalBytes: Int,
                uploadSpeed: Int,
                percent: Float
            ) {
                // 文件上传进度回调
            }

            override fun onTEBFileTranscodeProgress(
                file: String?,
                errorCode: String?,
                errorMsg: String?,
                result: TEduBoardController.TEduBoardTranscodeFileResult?
            ) {
                // 文件转码进度回调
            }

            override fun onTEBDrawStatusChanged(state: Int) {
                // 绘制状态变更回调
            }

            override fun onTEBWarning(code: Int, msg: String?) {
                // SDK 遇到警告时回调
            }

            override fun onTEBOfflineWarning(
                code: Int
            ) {
                // 离线告警回调
            }

            override fun onTEBImportInLocalModeCompleted(state: Int) {
                // 导入本地绘制数据导入完成
            }

            override fun onTEBScaleChanged(boardId: String?, scale: Double, xOffset: Double, yOffset: Double) {
                // 缩放变化回调
            }

            override fun onTEBZoomDragStatus(fid: String?, scale: Int, xOffset: Int, yOffset: Int) {
                // 缩放拖动状态回调
            }
        }

        // The callback is attached before init, so events raised while initializing, such as
        // onTEBInit and onTEBError, have a listener.
        controller.addCallback(teduBoardCallback)
        controller.init(authParam, whiteBoardId, initParam)

        // The callback instance is stored next to the controller so that destroyBoard and
        // destroyAllBoard can remove that exact object.
        val boardWrapData = BoardWrapData(controller, teduBoardCallback)
        boardWrapData.createBoardCallBack = createBoardCallBack
        boards[whiteBoardId] = boardWrapData
    }

    /**
     * 设置所有白板的手写模式
     */
    fun setHandwritingEnable(enable: Boolean) {
        // Like the other broadcasting setters, this applies to every registered board and does
        // nothing when boards is empty.
        boards.forEach {
            it.value.boardController.setHandwritingEnable(enable)
        }
    }

    fun setDrawEnable(isDrawEnable: Boolean) {
        boards.forEach {
            it.value.boardController.setDrawEnable(isDrawEnable)
        }
    }

    fun getBrushColor(): TEduBoardController.TEduBoardColor {
        // Getters read only the earliest-registered board, which matches the others as long as
        // changes go through the broadcasting setters. With no boards, this returns a fixed
        // fallback color.
        return boards.asIterable().firstOrNull()?.value?.boardController?.brushColor
            ?: TEduBoardController.TEduBoardColor(0xFF00FF)
    }

    fun setBrushColor(boardColor: TEduBoardController.TEduBoardColor) {
        boards.forEach {
            it.value.boardController.brushColor = boardColor
        }
    }

    fun getBrushThin(): Int {
        // Falls back to 20 when no board exists; getTextSize does the same.
        return boards.asIterable().firstOrNull()?.value?.boardController?.brushThin ?: 20
    }

    fun setBrushThin(brushThin: Int) {
        boards.forEach {
            it.value.boardController.brushThin = brushThin
        }
    }

    fun getTextSize(): Int {
        return boards.asIterable().firstOrNull()?.value?.boardController?.textSize ?: 20
    }

    fun getEraserSize(): Int {
        // Falls back to 50 when no board exists.
        return boards.asIterable().firstOrNull()?.value?.boardController?.eraserSize ?: 50
    }

    fun setEraserSize(eraserSize: Int) {
        boards.forEach {
            it.value.boardController.eraserSize = eraserSize
        }
    }

    fun setTextSize(textSize: Int) {
        boards.forEach {
            it.value.boardController.textSize = textSize
        }
    }

    fun getTextColor(): TEduBoardController.TEduBoardColor {
        return boards.asIterable().firstOrNull()?.value?.boardController?.textColor
            ?: TEduBoardController.TEduBoardColor(0xFF00FF)
    }

    fun setTextColor(boardColor: TEduBoardController.TEduBoardColor) {
        boards.forEach {
            it.value.boardController.textColor = boardColor
        }
    }

    fun setPiecewiseErasureEnable(isPiecewiseErasureEnable: Boolean) {
        boards.forEach {
            it.value.boardController.setPiecewiseErasureEnable(isPiecewiseErasureEnable)
        }
    }

    /**
     * Passes the raw SDK tool type number to every board. alignCurrentToolType and the shape
     * methods show the numbers used here.
     */
    fun setToolType(toolType: Int) {
        boards.forEach {
            it.value.boardController.setToolType(toolType)
        }
    }

    /**
     * A null or unregistered id does nothing. redo, nextBoard and prevBoard behave the same way.
     */
    fun undo(boardId: Long?) {
        boardId?.let {
            boards[it]?.boardController?.undo()
        }
    }

    fun redo(boardId: Long?) {
        boardId?.let {
            boards[it]?.boardController?.redo()
        }
    }

    fun nextBoard(boardId: Long?) {
        boardId?.let {
            boards[it]?.boardController?.nextBoard()
        }
    }

    fun prevBoard(boardId: Long?) {
        boardId?.let {
            boards[it]?.boardController?.prevBoard()
        }
    }

    fun gotoBoard(boardId: Long?, pageNum: Int) {
        boardId?.let {
            // Only pages already mapped, page 0 by onTEBInit and others by addBoard, can be
            // visited. An unmapped page or an empty mapping leaves the board where it is.
            val boardIdStr = boards[it]?.mapWhiteBoardId?.get(pageNum) ?: ""
            if (boardIdStr.isNotEmpty()) {
                boards[it]?.boardController?.gotoBoard(boardIdStr)
            }
        }
    }

    /**
     * Returns the board id for pageNum and asks the controller for a new board only when the page
     * has no non-empty mapping. Example: the first call for page 3 gets a new id x and stores 3 ->
     * x, and a second call for page 3 returns x without adding. If the controller returns null, an
     * empty string is stored, so the next call tries again. A null boardId returns null, and so
     * does an unregistered one, because the lookup chain yields null.
     */
    fun addBoard(boardId: Long?, pageNum: Int): String? {
        var boardIdStr: String? = null
        boardId?.let {
            boardIdStr = boards[it]?.mapWhiteBoardId?.get(pageNum) ?: ""

            if (boardIdStr.isNullOrEmpty()) {
                boardIdStr =
                    boards[it]?.boardController?.addBoard(null, 0, 0, false, pageNum)
            }
            // When the id was already mapped, this writes the same value back and leaves the map
            // unchanged.
            boards[it]?.mapWhiteBoardId?.put(pageNum, boardIdStr ?: "")
        }

        return boardIdStr
    }

    fun clearBoard() {
        // Clears content on all boards, not only the one currently shown.
        boards.forEach {
            it.value.boardController.clear(false)
        }
    }

    /**
     * Type 1 sets cursor "none" and any other type sets "url". The URL is filled in either way,
     * and the same icon object is sent to every board.
     */
    fun setCursorIcon(type: Int, url: String) {
        val cursorIcon = TEduBoardController.TEduBoardCursorIcon().apply {
            if (1 == type) {
                cursor = "none"
            } else {
                cursor = "url"
            }
            this.url = url
        }
        boards.forEach {
            it.value.boardController.setCursorIcon(type, cursorIcon)
        }
    }

    fun isDrawEnable(id: Long?): Boolean {
        // False for a null id or an unregistered one.
        val boardId = id ?: return false
        return boards[boardId]?.boardController?.isDrawEnable ?: false
    }

    /**
     * Nothing is returned here. Completion arrives through onTEBSnapshot and the board's
     * OnTEduBoardCallback. A null or unknown id does nothing.
     */
    fun snapshot(boardId: Long?, path: String, isFull: Boolean) {
        boardId?.let {
            val pageSnapshotInfo = TEduBoardController.TEduBoardSnapshotInfo().apply {
                this.path = path
                full = isFull
            }
            boards[it]?.boardController?.snapshot(pageSnapshotInfo)
        }
    }

    fun enablePenAutoFit(forceHandWriteModal: Boolean, timeout: Int) {
        boards.forEach {
            it.value.boardController.enablePenAutoFit(forceHandWriteModal, timeout)
        }
    }

    fun setWhiteBoardRatio(boardId: Long?, width: Int, height: Int) {
        boardId?.let {
            // Fit mode is set before the ratio. The ratio string is built as width:height, so 16
            // and 9 give "16:9". A null or unknown id does nothing.
            boards[it]?.boardController?.setBoardContentFitMode(2)
            boards[it]?.boardController?.setBoardRatio("$width:$height")
        }
    }

    fun setOnTEduBoardCallback(boardId: Long?, callback: OnTEduBoardCallback?) {
        boardId?.let {
            // Passing null clears the listener, and an unregistered id is ignored.
            boards[boardId]?.onTEduBoardCallback = callback
        }
    }

    /**
     * Null for a null or unregistered id.
     */
    fun findWhiteBoardById(boardId: Long?): TEduBoardController? = boardId?.let {
        boards[it]?.boardController
    }

    fun selectMath(boardId: Long?) {
        // Uses mCurrentMath, which is 1 unless changed, on the given board only. The shape tools,
        // by contrast, go to every board.
        useMathTool(mCurrentMath, boardId)
    }

    fun useMathTool(tTEduMathToolType: Int, boardId: Long?) {
        // Indexes boards with the nullable key directly, so a null or unregistered id does
        // nothing.
        boards[boardId]?.boardController?.useMathTool(tTEduMathToolType)
    }

    fun selectShape() {
        // Maps the remembered shape to its method. Each method builds a fresh graph style and
        // applies it, then a tool type, to all boards. The enum value each method returns is
        // discarded here, and a new CustomShape entry needs its own branch to be applied.
        when (mCurrentShape) {
            CustomShape.solidLine -> solidLine()
            CustomShape.solidLineEndArrowNormal -> solidLineEndArrowNormal()
            CustomShape.solidLineStartEndArrowSolid -> solidLineStartEndArrowSolid()
            CustomShape.dottedLineStartEndArrowSolid -> dottedLineStartEndArrowSolid()
            CustomShape.coordinate -> coordinate()
            CustomShape.rectangle -> rectangle()
            CustomShape.square -> square()
            CustomShape.ellipse -> ellipse()
            CustomShape.circle -> circle()
            CustomShape.rightTriangle -> rightTriangle()
            CustomShape.isoscelesTriangle -> isoscelesTriangle()
            CustomShape.parallelogram -> parallelogram()
            CustomShape.cube -> cube()
            CustomShape.cylinder -> cylinder()
            CustomShape.triangularPyramid -> triangularPyramid()
            CustomShape.solidRectangle -> solidRectangle()
            CustomShape.solidSquare -> solidSquare()
            CustomShape.solidEllipse -> solidEllipse()
            CustomShape.solidCircle -> solidCircle()
            CustomShape.solidRightTriangle -> solidRightTriangle()
            CustomShape.solidIsoscelesTriangle -> solidIsoscelesTriangle()
            CustomShape.solidParallelogram -> solidParallelogram()
        }
    }

    /**
     * 直线
     */
    fun solidLine() = CustomShape.solidLine.also {
        // Each shape method returns its own enum entry through also, so a caller can store it in
        // mCurrentShape. Line tools share tool type 4 and differ only in lineType and in the start
        // and end arrow types.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            startArrowType = 1
            endArrowType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(4)
        }
    }

    /**
     * 箭头
     */
    fun solidLineEndArrowNormal() = CustomShape.solidLineEndArrowNormal.also {
        // Same as solidLine except that endArrowType is 2.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            startArrowType = 1
            endArrowType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(4)
        }
    }

    /**
     * 双箭头
     */
    fun solidLineStartEndArrowSolid() = CustomShape.solidLineStartEndArrowSolid.also {
        // Uses arrow type 3 at both ends.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            startArrowType = 3
            endArrowType = 3
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(4)
        }
    }

    /**
     * 虚线
     */
    fun dottedLineStartEndArrowSolid() = CustomShape.dottedLineStartEndArrowSolid.also {
        // Uses lineType 2, the dotted variant according to the CustomShape comment, with arrow
        // type 3 at both ends.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 2
            startArrowType = 3
            endArrowType = 3
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(4)
        }
    }

    /**
     * 坐标系
     */
    fun coordinate() = CustomShape.coordinate.also {
        // Uses tool type 26 instead of 4, with arrow type 3 at the start only.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            startArrowType = 3
            endArrowType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(26)
        }
    }

    /**
     * 矩形边框
     */
    fun rectangle() = CustomShape.rectangle.also {
        // Outline shapes set fillType 1 and filled ones fillType 2. Arrow types keep whatever a
        // new style object starts with, because each call builds its own style.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(6)
        }
    }

    /**
     * 正方形边框
     */
    fun square() = CustomShape.square.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(13)
        }
    }

    /**
     * 椭圆边框
     */
    fun ellipse() = CustomShape.ellipse.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(5)
        }
    }

    /**
     * 圆边框
     */
    fun circle() = CustomShape.circle.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(15)
        }
    }

    /**
     * 直角三角形边框
     */
    fun rightTriangle() = CustomShape.rightTriangle.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(20)
        }
    }

    /**
     * 等腰三角形边框
     */
    fun isoscelesTriangle() = CustomShape.isoscelesTriangle.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(21)
        }
    }

    /**
     * 平行四边形边框
     */
    fun parallelogram() = CustomShape.parallelogram.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(22)
        }
    }

    /**
     * 正方体边框
     */
    fun cube() = CustomShape.cube.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(23)
        }
    }

    /**
     * 圆柱边框
     */
    fun cylinder() = CustomShape.cylinder.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(24)
        }
    }

    /**
     * 三棱锥边框
     */
    fun triangularPyramid() = CustomShape.triangularPyramid.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 1
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(25)
        }
    }

    /**
     * 矩形填充
     */
    fun solidRectangle() = CustomShape.solidRectangle.also {
        // Filled rectangle, square, ellipse and circle use tool types 8, 14, 7 and 16, which
        // differ from their outline versions (6, 13, 5 and 15).
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(8)
        }
    }

    /**
     * 正方形填充
     */
    fun solidSquare() = CustomShape.solidSquare.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(14)
        }
    }

    /**
     * 椭圆填充
     */
    fun solidEllipse() = CustomShape.solidEllipse.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(7)
        }
    }

    /**
     * 圆填充
     */
    fun solidCircle() = CustomShape.solidCircle.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(16)
        }
    }

    /**
     * 直角三角形填充
     */
    fun solidRightTriangle() = CustomShape.solidRightTriangle.also {
        // Filled right triangle, isosceles triangle and parallelogram reuse tool types 20, 21 and
        // 22 from their outline versions and differ only by fillType.
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(20)
        }
    }

    /**
     * 等腰三角形填充
     */
    fun solidIsoscelesTriangle() = CustomShape.solidIsoscelesTriangle.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(21)
        }
    }

    /**
     * 平行四边形填充
     */
    fun solidParallelogram() = CustomShape.solidParallelogram.also {
        val graphStyle = TEduBoardController.TEduBoardGraphStyle().apply {
            lineType = 1
            fillType = 2
        }
        boards.forEach {
            it.value.boardController.setGraphStyle(graphStyle)
            it.value.boardController.setToolType(22)
        }
    }

    /**
     * Brings one board in line with the shared state. Text, brush and eraser values are copied
     * from the first registered board onto boardId, and then currentTool is replayed. The tool
     * branches use the broadcasting methods, so every board gets the tool, not only boardId. If
     * boardId is itself the first board, the copy writes its own values back.
     */
    fun alignCurrentToolType(boardId: Long?) {

        // When boards is empty the getters return their fallbacks, but boardId is then
        // unregistered as well, so these writes do nothing.
        boards[boardId]?.boardController?.textColor = BoardManager.getTextColor()
        boards[boardId]?.boardController?.textSize = BoardManager.getTextSize()
        boards[boardId]?.boardController?.brushColor = BoardManager.getBrushColor()
        boards[boardId]?.boardController?.brushThin = BoardManager.getBrushThin()
        boards[boardId]?.boardController?.eraserSize = BoardManager.getEraserSize()

        when (currentTool) {
            // MOUSE only disables drawing and leaves the previous tool type set.
            WhiteBoardTool.MOUSE -> {
                setDrawEnable(false)
            }
            WhiteBoardTool.PEN -> {
                setDrawEnable(true)
                setToolType(1)
                // Only PEN refreshes the cursor icon; the other tools leave the icon that was last
                // set.
                setCursorIcon(1, currentCustomTEduBoardColor.iconUrl)
            }
            WhiteBoardTool.ERASER -> {
                setDrawEnable(true)
                // Piecewise erasure is switched on here, and no branch of this method switches it
                // off.
                setPiecewiseErasureEnable(true)
                setToolType(2)
            }
            WhiteBoardTool.TEXT -> {
                setDrawEnable(true)
                setToolType(11)
            }
            WhiteBoardTool.SHAPE -> {
                setDrawEnable(true)
                // Replays mCurrentShape, so that field must hold the shape last picked.
                selectShape()
            }
            WhiteBoardTool.SELECT -> {
                setDrawEnable(true)
                setToolType(10)
            }
            WhiteBoardTool.RULER -> {
                // RULER enables drawing without setting a tool type, so the boards keep their
                // previous tool.
                setDrawEnable(true)
            }
        }
    }

    fun destroyAllBoard() {

        // Walks the map's own iterator so that entries can be removed during the loop. For each
        // board, the callback is detached before uninit. Then the listener references and the page
        // mappings are cleared.
        val iterator = boards.iterator()
        while (iterator.hasNext()) {
            iterator.next()?.let { wrapData ->
                val controller = wrapData.value.boardController
                val callback = wrapData.value.callback
                controller.removeCallback(callback)
                controller.uninit()
                wrapData.value.createBoardCallBack = null
                wrapData.value.onTEduBoardCallback = null
                wrapData.value.mapWhiteBoardId.clear()
                iterator.remove()
            }
        }
    }

    /**
     * Performs the same teardown as destroyAllBoard for a single id; an unknown id leaves boards
     * unchanged. onTEBError calls this for every error code except 11.
     */
    fun destroyBoard(whiteBoardId: Long) {
        boards[whiteBoardId]?.run {
            boardController.removeCallback(callback)
            boardController.uninit()
            createBoardCallBack = null
            mapWhiteBoardId.clear()
            onTEduBoardCallback = null
        }
        boards.remove(whiteBoardId)
    }

    /**
     * Per-board state: the controller, the exact callback instance for later removal, the
     * page-to-board-id map filled by onTEBInit and addBoard, and two listener slots that are
     * cleared on destroy.
     */
    class BoardWrapData(
        val boardController: TEduBoardController,
        val callback: TEduBoardController.TEduBoardCallback
    ) {
        // 页码到白板 ID 的映射
        val mapWhiteBoardId = mutableMapOf<Int, String>()
        var createBoardCallBack: CreateBoardCallBack? = null
        /**
         * Receives snapshot results forwarded by onTEBSnapshot. It is set through
         * setOnTEduBoardCallback.
         */
        var onTEduBoardCallback: OnTEduBoardCallback? = null

    }

    /**
     * Exposes only snapshot completion, with path, code and msg passed through from the SDK
     * unchanged.
     */
    interface OnTEduBoardCallback {
        fun onTEBSnapshot(path: String?, code: Int, msg: String?)
    }

    interface CreateBoardCallBack {
        /**
         * On success, called from onTEBInit with errCode 0, an empty errMsg and the controller
         * looked up from boards. On failure, called with the SDK error code and message and a null
         * controller. id is the whiteBoardId given to creteBoard, and error code 11 never reaches
         * this method.
         */
        fun onCreteBoard(
            errCode: Int,
            errMsg: String?,
            boardController: TEduBoardController?,
            id: Long
        )

        /**
         * 历史数据同步完成回调
         */
        fun onTEBHistoryDataSyncCompleted(id: Long?)
    }

    // 白板工具
    enum class WhiteBoardTool {
        /**
         * Read only by alignCurrentToolType through currentTool, where each entry selects its own
         * branch.
         */
        MOUSE,         // 鼠标
        PEN,           // 画笔
        ERASER,        // 橡皮擦
        TEXT,          // 文本
        SHAPE,         // 添加图形
        SELECT,        // 选择
        RULER,         // 尺子
    }

    /**
     * 画笔颜色
     */
    enum class CustomTEduBoardColor(val rgb: String, val iconUrl: String) {
        /**
         * rgb is handed to the TEduBoardColor string constructor, and iconUrl becomes the pen
         * cursor image through setCursorIcon.
         */
        COLOR_FFFFFF(
            "#ffffffff",
            "https://assets.example/whiteboard/pen_mark_white.png"
        ),

        COLOR_9C9B9B(
            "#ff9c9b9b",
            "https://assets.example/whiteboard/pen_mark_gray.png"
        ),

        COLOR_1E3756(
            "#ff1e3756",
            "https://assets.example/whiteboard/pen_mark_cyan.png"
        ),

        COLOR_000000(
            "#ff000000",
            "https://assets.example/whiteboard/pen_mark_black.png"
        ),

        COLOR_E63946(
            "#ffe63946",
            "https://assets.example/whiteboard/pen_mark_red.png"
        ),

        COLOR_7ED321(
            "#ff7ed321",
            "https://assets.example/whiteboard/pen_mark_green.png"
        ),

        COLOR_F8E71C(
            "#fff8e71c",
            "https://assets.example/whiteboard/pen_mark_yellow.png"
        ),

        COLOR_F4A622(
            "#fff4a622",
            "https://assets.example/whiteboard/pen_mark_orange.png"
        ),

        COLOR_0044FF(
            "#ff0044ff",
            "https://assets.example/whiteboard/pen_mark_blue.png"
        ),

        COLOR_50E3C2(
            "#ff50e3c2",
            "https://assets.example/whiteboard/pen_mark_light_blue.png"
        ),

        COLOR_9012FE(
            "#ff9012fe",
            "https://assets.example/whiteboard/pen_mark_purple.png"
        ),
    }

    // 自定义形状列表，主要对应线条的样式和类型区分
    enum class CustomShape {
        //solid 实线 dotted 虚线
        solidLine,
        /**
         * Entries are grouped as lines, outline shapes and filled shapes. selectShape maps each
         * entry to the method of the same name.
         */
        solidLineEndArrowNormal,
        solidLineStartEndArrowSolid,
        dottedLineStartEndArrowSolid,
        coordinate,

        //边框图形
        rectangle,
        square,
        ellipse,
        circle,
        rightTriangle,
        isoscelesTriangle,
        parallelogram,
        cube,
        cylinder,
        triangularPyramid,

        //填充图形
        solidRectangle,
        solidSquare,
        solidEllipse,
        solidCircle,
        solidRightTriangle,
        solidIsoscelesTriangle,
        solidParallelogram
    }
}
