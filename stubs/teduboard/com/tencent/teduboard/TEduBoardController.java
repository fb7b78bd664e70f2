// Stand-in for Tencent's interactive whiteboard SDK controller.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local whiteboard that keeps its boards, tool, colours and sizes, draws pen strokes made on its render view, erases
 * them, keeps undo/redo stacks per board and reports to the callbacks on the main thread.
 */
public class TEduBoardController {
    /** Tool types as the app sets them: 1 pen, 2 eraser; other tools are kept but draw nothing here. */
    private static final int TOOL_PEN = 1;
    private static final int TOOL_ERASER = 2;
    /** Error codes of this stand-in, reported through onTEBError and onTEBSnapshot. */
    private static final int ERROR_INVALID_PARAMS = 1;
    private static final int ERROR_SNAPSHOT = 2;
    private static final String FILE_ID = "#DEFAULT";

    private static final List<TEduBoardController> LIVE = new CopyOnWriteArrayList<>();
    private static volatile boolean singleMode = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final BoardView renderView;
    private final List<Board> boards = new ArrayList<>();
    private Board currentBoard;
    private int boardCounter;
    private boolean initialized;
    private TEduBoardAuthParam authParam;
    private long classId;
    private TEduBoardInitParam initParam;

    private int toolType = TOOL_PEN;
    private TEduBoardGraphStyle graphStyle = new TEduBoardGraphStyle();
    private TEduBoardColor brushColor = new TEduBoardColor(Color.BLACK);
    private TEduBoardColor textColor = new TEduBoardColor(Color.BLACK);
    private int brushThin = 20;
    private int textSize = 20;
    private int eraserSize = 50;
    private boolean drawEnable = true;
    private boolean handwritingEnable;
    private boolean piecewiseErasureEnable;
    private boolean penAutoFit;
    private int penAutoFitTimeout;
    private final Map<Integer, TEduBoardCursorIcon> cursorIcons = new HashMap<>();
    private String boardRatio = "16:9";
    private int boardContentFitMode;
    private int mathToolType;

    public TEduBoardController(Context context) {
        renderView = new BoardView(context);
    }

    public static void setSingleMode(boolean enable) {
        singleMode = enable;
    }

    /** This stand-in collects no network information. */
    public static boolean enableCollectNetInfo() {
        return false;
    }

    /** There is no web whiteboard engine behind this stand-in, so there is no version. */
    public static String getWebVersion() {
        return "";
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    /** Starts the board for classId; onTEBInit and onTEBHistroyDataSyncCompleted follow on the main thread, or onTEBError for missing credentials. */
    public void init(TEduBoardAuthParam authParam, long classId, TEduBoardInitParam initParam) {
        this.authParam = authParam;
        this.classId = classId;
        this.initParam = initParam != null ? initParam : new TEduBoardInitParam();
        if (authParam == null || authParam.sdkAppId <= 0 || TextUtils.isEmpty(authParam.userId) || TextUtils.isEmpty(authParam.userSig)) {
            post(callback -> callback.onTEBError(ERROR_INVALID_PARAMS, "sdkAppId, userId and userSig are required"));
            return;
        }
        if (singleMode) {
            for (TEduBoardController other : LIVE) {
                if (other != this) {
                    other.uninit();
                }
            }
        }
        if (this.initParam.brushColor != null) {
            brushColor = this.initParam.brushColor;
        }
        if (this.initParam.textColor != null) {
            textColor = this.initParam.textColor;
        }
        boards.clear();
        currentBoard = newBoard(null);
        boards.add(currentBoard);
        initialized = true;
        LIVE.add(this);
        renderView.invalidate();
        post(TEduBoardCallback::onTEBInit);
        // Nothing is kept on a server here, so there is no history to wait for.
        post(TEduBoardCallback::onTEBHistroyDataSyncCompleted);
    }

    public void uninit() {
        initialized = false;
        LIVE.remove(this);
        boards.clear();
        currentBoard = null;
        renderView.invalidate();
    }

    public View getBoardRenderView() {
        return renderView;
    }

    public List<String> getBoardList() {
        List<String> ids = new ArrayList<>();
        for (Board board : boards) {
            ids.add(board.id);
        }
        return ids;
    }

    /** Adds a board at position index (clamped to the list) and returns its id; null before init. */
    public String addBoard(String url, int imageFitMode, int backgroundType, boolean needSwitch, int index) {
        if (!initialized) {
            return null;
        }
        // The url is only stored as backgroundUrl, and imageFitMode and backgroundType are
        // ignored. BoardView.onDraw never paints a background image, whereas the SDK loads the url
        // as the new board's background.
        Board board = newBoard(url);
        boards.add(Math.max(0, Math.min(index, boards.size())), board);
        List<String> added = new ArrayList<>();
        added.add(board.id);
        post(callback -> callback.onTEBAddBoard(added, FILE_ID));
        if (needSwitch) {
            switchTo(board);
        }
        return board.id;
    }

    public void gotoBoard(String boardId) {
        for (Board board : boards) {
            if (board.id.equals(boardId)) {
                switchTo(board);
                return;
            }
        }
    }

    public void prevBoard() {
        int index = boards.indexOf(currentBoard);
        if (index > 0) {
            switchTo(boards.get(index - 1));
        }
    }

    public void nextBoard() {
        int index = boards.indexOf(currentBoard);
        if (index >= 0 && index < boards.size() - 1) {
            switchTo(boards.get(index + 1));
        }
    }

    public void undo() {
        Board board = currentBoard;
        if (board == null || board.undo.isEmpty()) {
            return;
        }
        Action action = board.undo.remove(board.undo.size() - 1);
        action.revert(board);
        board.redo.add(action);
        changed(board);
    }

    public void redo() {
        Board board = currentBoard;
        if (board == null || board.redo.isEmpty()) {
            return;
        }
        Action action = board.redo.remove(board.redo.size() - 1);
        action.apply(board);
        board.undo.add(action);
        changed(board);
    }

    /** Wipes the current board's drawing and its undo/redo history; with clearBackground its background goes too. */
    public void clear(boolean clearBackground) {
        Board board = currentBoard;
        if (board == null) {
            return;
        }
        board.strokes.clear();
        board.undo.clear();
        board.redo.clear();
        if (clearBackground) {
            board.backgroundUrl = null;
        }
        changed(board);
    }

    /** Writes the current board as a PNG to info.path and reports it through onTEBSnapshot. */
    public void snapshot(TEduBoardSnapshotInfo info) {
        String path = info == null ? null : info.path;
        int width = renderView.getWidth();
        int height = renderView.getHeight();
        if (TextUtils.isEmpty(path) || width <= 0 || height <= 0) {
            post(callback -> callback.onTEBSnapshot(path, ERROR_SNAPSHOT, "no path or the board view has no size"));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        renderView.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            post(callback -> callback.onTEBSnapshot(path, 0, ""));
        } catch (IOException e) {
            post(callback -> callback.onTEBSnapshot(path, ERROR_SNAPSHOT, e.toString()));
        } finally {
            bitmap.recycle();
        }
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public void setGraphStyle(TEduBoardGraphStyle graphStyle) {
        this.graphStyle = graphStyle;
    }

    public void setBrushColor(TEduBoardColor brushColor) {
        this.brushColor = brushColor;
    }

    public TEduBoardColor getBrushColor() {
        return brushColor;
    }

    public void setBrushThin(int brushThin) {
        this.brushThin = brushThin;
    }

    public int getBrushThin() {
        return brushThin;
    }

    /**
     * Text colour and size are only stored and read back. No text tool draws here, while in the
     * SDK they style the text added with the text tool.
     */
    public void setTextColor(TEduBoardColor textColor) {
        this.textColor = textColor;
    }

    public TEduBoardColor getTextColor() {
        return textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public void setDrawEnable(boolean drawEnable) {
        this.drawEnable = drawEnable;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setHandwritingEnable(boolean handwritingEnable) {
        this.handwritingEnable = handwritingEnable;
    }

    /** With piecewise erasure the eraser removes only the touched stroke points; otherwise it removes whole strokes. */
    public void setPiecewiseErasureEnable(boolean piecewiseErasureEnable) {
        this.piecewiseErasureEnable = piecewiseErasureEnable;
    }

    public void enablePenAutoFit(boolean enable, int timeout) {
        this.penAutoFit = enable;
        this.penAutoFitTimeout = timeout;
    }

    /**
     * The icon is only kept in cursorIcons and no cursor is ever shown, unlike the SDK, which uses
     * it as the cursor for that tool type.
     */
    public void setCursorIcon(int toolType, TEduBoardCursorIcon cursorIcon) {
        cursorIcons.put(toolType, cursorIcon);
    }

    /**
     * The ratio is only stored and the render view is never sized by it, unlike the SDK, where it
     * sets the board's aspect ratio.
     */
    public void setBoardRatio(String ratio) {
        this.boardRatio = ratio;
    }

    public void setBoardContentFitMode(int mode) {
        this.boardContentFitMode = mode;
    }

    public void useMathTool(int mathToolType) {
        this.mathToolType = mathToolType;
    }

    private Board newBoard(String url) {
        Board board = new Board(classId + "_" + (boardCounter++));
        board.backgroundUrl = url;
        return board;
    }

    private void switchTo(Board board) {
        currentBoard = board;
        String userId = authParam == null ? null : authParam.userId;
        post(callback -> callback.onTEBGotoBoard(board.id, FILE_ID, userId));
        changed(board);
    }

    private void changed(Board board) {
        boolean canUndo = !board.undo.isEmpty();
        boolean canRedo = !board.redo.isEmpty();
        post(callback -> callback.onTEBUndoStatusChanged(canUndo));
        post(callback -> callback.onTEBRedoStatusChanged(canRedo));
        post(TEduBoardCallback::onTEBRefresh);
        renderView.invalidate();
    }

    private void post(CallbackCall call) {
        mainHandler.post(() -> {
            for (TEduBoardCallback callback : callbacks) {
                call.on(callback);
            }
        });
    }

    private interface CallbackCall {
        void on(TEduBoardCallback callback);
    }

    private static final class Board {
        final String id;
        String backgroundUrl;
        final List<Stroke> strokes = new ArrayList<>();
        final List<Action> undo = new ArrayList<>();
        final List<Action> redo = new ArrayList<>();

        Board(String id) {
            this.id = id;
        }
    }

    private static final class Stroke {
        final int color;
        final float width;
        final List<float[]> points = new ArrayList<>();

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /** One undoable change: strokes added, or strokes removed (with what replaced them when erasure cut a stroke apart). */
    private static final class Action {
        final List<Stroke> removed;
        final List<Stroke> added;

        Action(List<Stroke> removed, List<Stroke> added) {
            this.removed = removed;
            this.added = added;
        }

        void apply(Board board) {
            board.strokes.removeAll(removed);
            board.strokes.addAll(added);
        }

        void revert(Board board) {
            board.strokes.removeAll(added);
            board.strokes.addAll(removed);
        }
    }

    private final class BoardView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Stroke drawing;
        private List<Stroke> erasedBefore;
        private List<Stroke> erasedAfter;

        BoardView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            TEduBoardInitParam param = initParam;
            if (param != null && !param.enableContainerViewAlpha && param.globalBackgroundColor != null) {
                canvas.drawColor(param.globalBackgroundColor.argb);
            }
            Board board = currentBoard;
            if (board == null) {
                return;
            }
            for (Stroke stroke : board.strokes) {
                drawStroke(canvas, stroke);
            }
            if (drawing != null) {
                drawStroke(canvas, drawing);
            }
        }

        private void drawStroke(Canvas canvas, Stroke stroke) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            if (stroke.points.size() == 1) {
                float[] point = stroke.points.get(0);
                canvas.drawPoint(point[0], point[1], paint);
                return;
            }
            Path path = new Path();
            for (int i = 0; i < stroke.points.size(); i++) {
                float[] point = stroke.points.get(i);
                if (i == 0) {
                    path.moveTo(point[0], point[1]);
                } else {
                    path.lineTo(point[0], point[1]);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Board board = currentBoard;
            if (!initialized || !drawEnable || board == null || (toolType != TOOL_PEN && toolType != TOOL_ERASER)) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (toolType == TOOL_PEN) {
                        float density = getResources().getDisplayMetrics().density;
                        drawing = new Stroke(brushColor == null ? Color.BLACK : brushColor.argb, Math.max(1f, brushThin * density / 10f));
                        drawing.points.add(new float[]{x, y});
                    } else {
                        erasedBefore = new ArrayList<>();
                        erasedAfter = new ArrayList<>();
                        erase(board, x, y);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (drawing != null) {
                        drawing.points.add(new float[]{x, y});
                    } else if (erasedBefore != null) {
                        erase(board, x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    finish(board);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        private void finish(Board board) {
            Action action = null;
            if (drawing != null) {
                List<Stroke> added = new ArrayList<>();
                added.add(drawing);
                action = new Action(new ArrayList<>(), added);
                action.apply(board);
                drawing = null;
            } else if (erasedBefore != null) {
                // erase() has already changed the board; the action only records it.
                if (!erasedBefore.isEmpty()) {
                    action = new Action(erasedBefore, erasedAfter);
                }
                erasedBefore = null;
                erasedAfter = null;
            }
            if (action != null) {
                board.undo.add(action);
                board.redo.clear();
                changed(board);
            }
        }

        /** Removes what lies under the eraser: whole strokes, or with piecewise erasure only the touched points, splitting the stroke. */
        private void erase(Board board, float x, float y) {
            float radius = Math.max(1f, eraserSize * getResources().getDisplayMetrics().density / 10f) / 2f;
            for (Stroke stroke : new ArrayList<>(board.strokes)) {
                boolean hit = false;
                for (float[] point : stroke.points) {
                    if (Math.hypot(point[0] - x, point[1] - y) <= radius + stroke.width / 2f) {
                        hit = true;
                        break;
                    }
                }
                if (!hit) {
                    continue;
                }
                board.strokes.remove(stroke);
                if (erasedAfter.contains(stroke)) {
                    erasedAfter.remove(stroke);
                } else {
                    erasedBefore.add(stroke);
                }
                if (piecewiseErasureEnable) {
                    Stroke piece = null;
                    for (float[] point : stroke.points) {
                        if (Math.hypot(point[0] - x, point[1] - y) <= radius + stroke.width / 2f) {
                            piece = null;
                            continue;
                        }
                        if (piece == null) {
                            piece = new Stroke(stroke.color, stroke.width);
                            board.strokes.add(piece);
                            erasedAfter.add(piece);
                        }
                        piece.points.add(point);
                    }
                }
            }
        }
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public TEduBoardColor textColor;
        public TEduBoardColor selectBoxColor;
        public TEduBoardColor globalBackgroundColor;
        public TEduBoardColor scrollbarTrackColor;
        public TEduBoardColor scrollbarThumbColor;
        public float smoothLevel;
        public boolean formulaEnable;
        public boolean pinchToZoomEnable;
        public int h5PPTDownGradeTimeoutTimes;
        /** When true the board has no background of its own and what lies behind it shows through. */
        public boolean enableContainerViewAlpha;
        public boolean timSync;
        public boolean dataSyncEnable;
    }

    /** A colour as one ARGB int, made from that int or from a "#RRGGBB" / "#AARRGGBB" string. */
    public static class TEduBoardColor {
        private final int argb;

        public TEduBoardColor(int argb) {
            this.argb = argb;
        }

        public TEduBoardColor(String color) {
            this(Color.parseColor(color));
        }

        /** "#aarrggbb", lower case. */
        public String toHex() {
            return String.format(Locale.US, "#%08x", argb);
        }
    }

    public static class TEduBoardGraphStyle {
        public int lineType;
        public int startArrowType;
        public int endArrowType;
        public int fillType;
    }

    public static class TEduBoardCursorIcon {
        public String cursor;
        public String url;
    }

    public static class TEduBoardSnapshotInfo {
        public String path;
        public boolean full;
    }

    public static class ElementItem {
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBRefresh();

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBAddBoard(List<String> boardIdList, String fileId);

        void onTEBDeleteBoard(List<String> boardIdList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId, String userId);

        void onTEBGotoStep(int step, int currentActionFileId);

        void onTEBImageElementStatusChanged(int status, String currentBoardId, String imgUrl, String currentImgUrl);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBAddElement(String id, int type, String data);

        void onTEBAddImageElement(String url);

        void onTEBDeleteElement(List<String> ids);

        void onTEBSelectElement(List<ElementItem> elementItems);

        void onTEBElementPositionChange(List<ElementItem> elementItems, int type);

        void onTEBBoardElementLockedChanged(List<String> ids, boolean isLocked);

        void onTEBRectSelected();

        void onTEBVideoStatusChanged(String path, int videoStatus, float currentTime, float duration);

        void onTEBAudioStatusChanged(String elementId, int status, float progress, float duration);

        void onTEBTextElementStatusChange(String status, String id, String data, int width, int height);

        void onTEBTextElementWarning(String code, String msg);

        void onTEBClassGroupStatusChanged(boolean isEnabled, String classGroupId, int switchStatus, String msg);

        void onTEBSetBackgroundImage(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBPermissionChanged(List<String> permissions, Map<String, List<String>> roleToPermissionList);

        void onTEBPermissionDenied(String permission);

        void onTEBMathGraphEvent(int code, String msg, String path, String operateReason);

        void onTEBScrollChanged(String boardId, int trigger, double scrollLeft, double scrollTop, double scale);

        void onTEBScaleChanged(String boardId, double scale, double xOffset, double yOffset);

        void onTEBZoomDragStatus(String fid, int scale, int xOffset, int yOffset);

        void onTEBCursorPositionChanged(Point point);

        void onTEBH5FileStatusChanged(String fid, int status);

        void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg);

        void onTEBH5PPTMediaStatusChanged(String id, String url, int status, double progress);

        void onTEBH5pptDownGrade(String fileId, int slideIndex);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBDrawStatusChanged(int state);

        void onTEBOfflineWarning(int code);

        void onTEBImportInLocalModeCompleted(int state);
    }
}
