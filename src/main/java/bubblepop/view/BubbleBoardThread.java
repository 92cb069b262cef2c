/*
 * Runs a bubble-popping game on a thread of its own: each tick of about 22 ms plays automatic
 * moves, applies requests queued under boardLock, advances popping, falling and score animations,
 * and draws into an offscreen bitmap copied to the SurfaceHolder. A move removes a same-colour
 * group of two or more, saves a board clone for undo, compacts columns, may refill emptied columns
 * from a queue, and reports score and level through handler messages and listeners. drawBoard
 * draws nothing until setViewSize gives the view a size; resume starts the loop and pause stops
 * and joins it. View size, cellScale and drawEnabled change inside the surfaceHolder monitor that
 * renderFrame holds.
 */
package bubblepop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import android.text.TextUtils;
import reporting.ErrorReporter;
import images.ScaledImage;
import app.adapter.MultiCallback;
import app.adapter.TaggedAdapter;
import app.events.ConsentPort;
import settings.GameSettings;
import pieces.Piece;
import pieces.Pieces;
import model.BoardLock;
import model.Position;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class BubbleBoardThread implements Runnable
{
    public final Context context;
    public final SurfaceHolder surfaceHolder;
    /**
     * Loop flag of run; resume sets it and pause clears it, and setBoard and setViewSize read it
     * to decide whether to act at once on the calling thread or leave the work to the loop.
     */
    public boolean running;
    /**
     * Time of the previous updateAnimations call, from which the next call measures its step;
     * resume resets it so the first tick after a pause does not treat the whole paused time as one
     * step.
     */
    public long lastFrameTime;
    /**
     * While false, renderFrame returns before locking the surface; setDrawEnabled changes it
     * inside the surfaceHolder monitor.
     */
    public boolean drawEnabled = false;
    public Thread renderThread = null;
    /**
     * The live game state; loadBoard replaces it with a new one and an undo in processInput swaps
     * in the last saved clone.
     */
    public GameState board;
    /**
     * Clones of the board taken before each successful move, oldest first and capped at 50
     * entries; undo pops the newest, and addExtraBubbles takes its colours from the oldest.
     */
    public ArrayList boardHistory;
    /**
     * Queue of int arrays, one colour per board row each, that makeMove uses to fill empty columns
     * on the right; loadBoard and each move top it up to one array per column, and a refill takes
     * at most one array per column.
     */
    public ArrayList refillRows;
    /**
     * Undo request set outside the game thread; processInput consumes it under boardLock and
     * clears it even when there is no history to restore.
     */
    public boolean pendingUndo;
    /**
     * Cells to draw with the highlight paint; run updates it each tick from the board, and
     * drawBoard reads its mask by the board's row and column, so loadBoard and onStateRestored
     * reallocate the mask to the board's size.
     */
    public final HighlightState highlights;
    /**
     * Chooses which bitmap array bubbleBitmap reads.
     */
    public boolean useColourblind;
    /**
     * Bubbles sliding into their cells; while any remain, touches are dropped and autoMove waits.
     */
    public final ArrayList fallingBubbles;
    /**
     * Bubbles thrown off the board by a move; they are drawn until they leave the view.
     */
    public final ArrayList poppingBubbles;
    /**
     * Rising, fading point labels; while any remain, autoMove waits.
     */
    public final ArrayList scorePopups;
    /**
     * Indexed by colour minus one, so colours 1 to 8 map onto the eight images; both arrays are
     * built in the constructor and sized in buildScaledBitmaps.
     */
    public final ScaledImage[] bubbleBitmaps;
    public final ScaledImage[] colourblindBitmaps;
    public final ScaledImage handBitmap;
    public static final String[] BUBBLE_IMAGES = new String[]
        {"gfx/bubble_1.png", "gfx/bubble_2.png", "gfx/bubble_3.png", "gfx/bubble_4.png", "gfx/bubble_5.png", "gfx/bubble_6.png", "gfx/bubble_7.png", "gfx/bubble_8.png"};
    public static final String[] COLOURBLIND_IMAGES = new String[]
        {"gfx/bubble_colourblind_1.png", "gfx/bubble_colourblind_2.png", "gfx/bubble_colourblind_3.png", "gfx/bubble_colourblind_4.png", "gfx/bubble_colourblind_5.png",
         "gfx/bubble_colourblind_6.png", "gfx/bubble_colourblind_7.png", "gfx/bubble_colourblind_8.png"};
    /**
     * Pixels per virtual unit, where a cell is 32 units wide with a 2 unit gap, so cells repeat
     * every 34 units; -1 until setViewSize computes it.
     */
    public float cellScale;
    public float viewWidth;
    public float viewHeight;
    /**
     * Offscreen buffer the size of the view; null while the size is zero or when allocation fails,
     * in which case renderFrame draws straight onto the surface.
     */
    public Bitmap boardBitmap;
    public Canvas boardCanvas;
    /**
     * Stays null, which makes drawBitmap use its default paint for ordinary bubbles.
     */
    public Paint bubblePaint;
    public final Paint textPaint;
    /**
     * Told the level when the board is finished: with false after extra bubbles, with true after a
     * move.
     */
    public ProgressListener progressListener;
    /**
     * When set, sendProgressMessage posts level updates to the handler of callback.target.
     */
    public MultiCallback callback;
    /**
     * Positions played in order by autoMove, one every 2000 ms.
     */
    public ArrayList pendingMoves;
    public TaskListener moveListener;
    public long lastAutoMoveTime;
    private static final float VIRTUAL_CELL_SIZE = 32.0F;
    /**
     * Scratch points reused so per-frame code allocates no PointF: cellPointMin and cellPointMax
     * bound a cell in findCellAt, drawPoint serves drawBoard's bubble loop and tmpPoint the hint
     * overlay.
     */
    public final PointF cellPointMin;
    public final PointF cellPointMax;
    public final PointF drawPoint;
    public final PointF tmpPoint;
    /**
     * Requests set from outside the game thread and read and cleared by processInput under
     * boardLock.
     */
    public boolean addBubblesPending;
    public boolean touchPending;
    public float touchX;
    public float touchY;
    /**
     * Guards the request flags and the pending board fields between the input threads and the game
     * loop.
     */
    public final BoardLock boardLock;
    /**
     * When true, autoMove plays the largest group on each tick it is allowed to act.
     */
    public boolean autoPlay;
    /**
     * Multiplies the time step of falling bubbles only; setBoard reads it from settings and resets
     * it to 1 outside 0.3 to 5.
     */
    public float speedFactor;
    /**
     * Hint overlay: the group to pop, the cell under the hand, a paint whose alpha run pulses, and
     * the pulse start time.
     */
    public final HintState hintState;
    /**
     * Board load requested while the loop runs; processInput applies it on the game thread so the
     * board is not swapped mid-frame.
     */
    public boolean pendingBoard;
    public String pendingBoardSpec;
    public boolean pendingHint;
    public ConsentPort scoreListener;
    public ScaledImage backgroundImage;
    public static final Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * Builds the image wrappers without loading them, leaves the view size at zero so no offscreen
     * buffer exists yet, and starts a random board without a hint; callback is still null here, so
     * loadBoard's progress message is not sent.
     */
    public BubbleBoardThread(Context context, SurfaceHolder surfaceHolder)
    {
        cellPointMin = new PointF();
        cellPointMax = new PointF();
        drawPoint = new PointF();
        this.context = context;
        this.surfaceHolder = surfaceHolder;
        highlights = new HighlightState();
        highlights.enabled = true;
        highlights.paint = new Paint();
        useColourblind = false;
        poppingBubbles = new ArrayList();
        fallingBubbles = new ArrayList();
        scorePopups = new ArrayList();
        bubbleBitmaps = new ScaledImage[BUBBLE_IMAGES.length];
        for (int i = 0; i < bubbleBitmaps.length; i++)
            bubbleBitmaps[i] = new ScaledImage(BUBBLE_IMAGES[i]);

        colourblindBitmaps = new ScaledImage[COLOURBLIND_IMAGES.length];
        for (int i = 0; i < colourblindBitmaps.length; i++)
            colourblindBitmaps[i] = new ScaledImage(COLOURBLIND_IMAGES[i]);

        handBitmap = new ScaledImage("gfx/hand_pointing.png");
        // Marks the scale as not yet computed; setViewSize sets the real value.
        cellScale = -1F;
        viewWidth = 0.0F;
        viewHeight = 0.0F;
        rebuildBoardCanvas();
        bubblePaint = null;
        textPaint = new Paint();
        textPaint.setColor(0xff000000);
        pendingMoves = null;
        tmpPoint = new PointF();
        addBubblesPending = false;
        touchPending = false;
        boardLock = new BoardLock();
        autoPlay = false;
        speedFactor = 1.0F;
        hintState = new HintState();
        hintState.active = false;
        loadBoard(null, false);
        backgroundImage = new ScaledImage(R.drawable.board_background);
    }

    @Override
    public final void run()
    {
        // 1000 / 45 in integer arithmetic gives a 22 ms budget per tick; a tick that overruns it
        // starts the next one without sleeping.
        int frameRate = 45;
        long millisPerFrame = 1000 / frameRate;
        try {
            // pause clears running and interrupts the thread, so the loop ends either at this
            // check or through the InterruptedException from sleep.
            while (running) {
                long beforeTime = System.currentTimeMillis();
                // Moves and input change the board before animations advance and highlights are
                // recomputed, and drawing comes last, so each frame shows this tick's state.
                autoMove();
                processInput();
                updateAnimations(speedFactor);
                highlights.update(board);
                HintState hintS = hintState;
                if (hintS.active) {
                    // Pulse the hint's alpha over a 700 ms cycle
                    long currentTime = System.currentTimeMillis();
                    long elapsed = currentTime - hintS.startTime;
                    // A clock that moved backwards would give a negative remainder, so the elapsed
                    // time is clamped first.
                    if (elapsed < 0L)
                        elapsed = 0L;
                    elapsed %= 700L;
                    // Moving startTime forward by whole cycles keeps elapsed below 700 on later
                    // ticks without changing the phase.
                    hintS.startTime = currentTime - elapsed;
                    double curvePoint = elapsed / 700.0;
                    double onCurve = (Math.sin(curvePoint*3.141592653589793) / 2D);
                    // Alpha follows 255 times (0.5 + sin(pi*t)/2) for t from 0 to 1: at 0 ms it is
                    // 127, at 350 ms 255, and it falls back towards 127 near 700 ms, so the hint
                    // never fades below half.
                    int alpha = (int) (255D * (0.5D + onCurve));
                    hintS.paint.setAlpha(alpha);
                }
                renderFrame();
                long sleepTime = millisPerFrame - (System.currentTimeMillis() - beforeTime);
                if (sleepTime > 0L)
                    Thread.sleep(sleepTime);
            }
        }
        catch (InterruptedException interruptedexception) { }
    }


    /**
     * Drops up to 20 random bubbles onto the tops of columns that have room, then lets the board
     * settle and starts their falling animation. Colours come from the oldest saved board when
     * there is one, otherwise from the current board, and an empty colour set raises an exception.
     * When the board ends up finished, the level is reported with false.
     */
    public final void addExtraBubbles(){
        int colours[];
        if(boardHistory.size() > 0)
            colours = ((GameState)boardHistory.get(0)).getColours();
        else
            colours = board.getColours();
        // Maps each column that has room to the first empty row above its topmost bubble; full
        // columns get no entry.
        SparseIntArray positions = new SparseIntArray();
        int offsets[] = new int[board.getColumns()];
        Arrays.fill(offsets, 0);
        if(colours.length == 0)
            throw new RuntimeException("No colors found for adding extra bubbles");
        for(int i = 0; i < board.getColumns(); i++)
        {
            int y;
            // Scans down from the top row past empty cells, so y stops at the topmost bubble or at
            // -1 for an empty column; a 10-row column filled in rows 0 to 4 stops at 4 and gets
            // row 5.
            for(y = board.cells.length - 1; y >= 0 && board.getColour(y, i) == 0; y--);
            if(y + 1 < board.cells.length)
                positions.append(i, y + 1);
        }

        Random r = new Random(System.currentTimeMillis());
        // Each pick chooses a column with room, so the loop ends after 20 bubbles or when every
        // column is full.
        for(int i = 0; i < 20 && positions.size() != 0; i++)
        {
            int index = r.nextInt(positions.size());
            int x = positions.keyAt(index);
            int y = positions.get(x);
            int newColor = colours[r.nextInt(colours.length)];
            // Counts bubbles added per column and turns the count negative: the first new bubble
            // in a column starts its fall from row -1, the second from -2, so cellToPoint places
            // them outside the grid beyond row 0, one pitch apart, rather than on top of each
            // other.
            int bubbleIndex = -(++offsets[x]);
            if(board.getColour(y, x) != 0 && newColor != 0)
                throw new RuntimeException("move new cell must be to an empty cell");
            board.setColour(y, x, newColor);
            if(newColor != 0)
            {
                Position source = new Position(bubbleIndex, x);
                board.cells[y][x].falling = source;
            }
            // The next bubble for this column goes one row higher; a column whose top row is now
            // filled is removed from the candidates.
            y++;
            if(y >= board.cells.length)
                positions.delete(x);
            else
                positions.put(x, y);
        }

        // collapse and settle run on the board with the new bubbles before their falling markers
        // are turned into animations.
        board.collapse();
        board.settle();
        collectFallingBubbles();
        if(board.finished)
        {
            int finalLevel = board.score / board.pointsPerLevel;
            if(progressListener != null)
                progressListener.onProgress(finalLevel, false);
        }
    }

    /**
     * Turns every cell whose falling field names a source cell into a FallingBubble that moves
     * from the source's pixel position to the cell's. drawBoard skips cells with a falling marker,
     * so when falling animation is off the marker is cleared at once and the cell is drawn in
     * place; otherwise updateAnimations clears it when the bubble arrives.
     */
    public final void collectFallingBubbles()
    {
        for(int y = 0; y < board.cells.length; y++)
        {
            for(int x = 0; x < board.getColumns(); x++)
            {
                Cell cell = board.cells[y][x];
                if(cell.falling != null)
                    if(GameSettings.instance.animateFalling)
                    {
                        Position target = new Position(y, x);
                        int colour = board.getColour(y, x);
                        PointF src = new PointF();
                        cellToPoint(cell.falling.row, cell.falling.col, src);
                        PointF dst = new PointF();
                        cellToPoint(y, x, dst);
                        fallingBubbles.add(new FallingBubble(src, dst, target, colour));
                    } else
                    {
                        cell.falling = null;
                    }
            }

        }

    }

    /**
     * Pixel top-left of a cell, using the current board's dimensions.
     */
    public final void cellToPoint(int row, int column, PointF out)
    {
        cellToPointWithSize(row, column, out, board.cells.length, board.getColumns());
    }

    // Column 0 is drawn at the right and row 0 at the bottom, cells 34 units apart
    public final void cellToPointWithSize(int row, int column, PointF out, int boardRows, int boardColumns)
    {
        if(out == null)
        {
            throw new NullPointerException("PointF");
        } else
        {
            // Each axis counts cells from the far edge: with 10 columns and cellScale 2, column 0
            // gives x = (1 + 9*34) * 2 = 614 and column 9 gives x = 2; rows work the same way with
            // the row count. Negative rows or columns land outside the grid, which the falling
            // animations use as start points.
            out.set((float)(1 + (boardColumns - column - 1) * 32 + (boardColumns - column - 1) * 2) * cellScale, (float)(1 + (boardRows - row - 1) * 32 + (boardRows - row - 1) * 2) * cellScale);
            return;
        }
    }

    /**
     * Resizes every image to the current cellScale and view size and sets the score text size;
     * setViewSize and resume call it, so bitmap sizes follow the latest scale.
     */
    public final void buildScaledBitmaps()
    {
        Log.d("BubblePopView", "buildScaledBitmaps");
        for(int i = 0; i < bubbleBitmaps.length; i++)
            bubbleBitmaps[i].load(context, (int)(32F * cellScale), (int)(32F * cellScale));

        for(int i = 0; i < colourblindBitmaps.length; i++)
            colourblindBitmaps[i].load(context, (int)(32F * cellScale), (int)(32F * cellScale));

        // The hand is 48 by 64 units, larger than a cell.
        handBitmap.load(context, (int)(48D * (double) cellScale), (int)(64D * (double) cellScale));
 
        if(backgroundImage != null)
            try
            {
                backgroundImage.load(context, (int)viewWidth, (int)viewHeight);
            }
            catch(OutOfMemoryError e)
            {
                // Without enough memory for a full-view background, the image is dropped and
                // reported, and drawBoard fills the view with black instead.
                backgroundImage.recycle();
                backgroundImage = null;
                ErrorReporter.getInstance().report(e);
            }
        TaggedAdapter settings = TaggedAdapter.forContext(context);
        float movingTextFontSizeFactor = (float)settings.getDoubleValue("ui_moving_text_font_size_factor");
        // A factor under 0.1 from settings is replaced by 0.7 times the cell size.
        if(movingTextFontSizeFactor < 0.1F)
            movingTextFontSizeFactor = 0.7F;
        float targetTextSize = movingTextFontSizeFactor * VIRTUAL_CELL_SIZE * cellScale;
        Rect r = new Rect();
        float defaultTextSize = 100F;
        // Text height is not the font size, so digits are measured at size 100 and the size is
        // scaled linearly. Example: cellScale 2 and factor 0.7 give a target of 44.8 pixels; if
        // the digits measure 70 pixels tall at size 100, the final size is 64.
        textPaint.setTextSize(defaultTextSize);
        textPaint.getTextBounds("0123456789", 0, "0123456789".length(), r);
        float zoom = targetTextSize / (float)r.height();
        float realSize = defaultTextSize * zoom;
        textPaint.setTextSize(realSize);
    }

    /**
     * Posts the level as arg1 of a what=2 message to the view's handler; nothing is sent without a
     * callback. makeMove adds points times pointsPerLevel to the score, so each move raises this
     * value by its points: a 3-bubble group adds 6.
     */
    public final void sendProgressMessage()
    {
        int newLevel = board.score / board.pointsPerLevel;
        if(callback != null)
        {
            Message msg = Message.obtain();
            msg.arg1 = newLevel;
            msg.what = 2;
            ((BubblePopView2)callback.target).handler.sendMessage(msg);
        }
    }

    /**
     * Paints one full frame in layers: background, resting bubbles, popping bubbles, falling
     * bubbles, score labels, then the hint overlay. Nothing is drawn while the view has no size.
     */
    public final void drawBoard(Canvas c)
    {
        if(viewHeight <= 0.0F || viewWidth <= 0.0F)
            return;
        // When drawing the background runs out of memory, it is dropped for good and the frame
        // falls back to black.
        if(backgroundImage != null)
            try
            {
                c.drawBitmap(backgroundImage.bitmap, 0.0F, 0.0F, null);
            }
            catch(OutOfMemoryError e)
            {
                backgroundImage.recycle();
                backgroundImage = null;
                ErrorReporter.getInstance().report(e);
                c.drawColor(0xff000000);
            }
        else
            c.drawColor(0xff000000);
        GameState b = board;
        int boardRows = board.cells.length;
        int boardColumns = board.getColumns();
        for(int y = 0; y < boardRows; y++)
        {
            for(int x = 0; x < boardColumns; x++)
            {
                int colour = board.getColour(y, x);
                // Cells with a falling marker are skipped because their FallingBubble draws them
                // at the animated position; colour 0 is an empty cell.
                if(colour != 0 && colour > 0 && board.cells[y][x].falling == null)
                {
                    cellToPointWithSize(y, x, drawPoint, boardRows, boardColumns);
                    Paint curBubblePaint = bubblePaint;
                    if(highlights.enabled && highlights.active && highlights.mask[y][x])
                        curBubblePaint = highlights.paint;
                    c.drawBitmap(bubbleBitmap(colour), drawPoint.x, drawPoint.y, curBubblePaint);
                }
            }

        }

        for(int i = 0; i < poppingBubbles.size(); i++)
        {
            PoppingBubble pop = (PoppingBubble)poppingBubbles.get(i);
            PointF pt = pop.position;
            int colour = pop.colour;
            if(colour > 0)
                c.drawBitmap(bubbleBitmap(colour), pt.x, pt.y, bubblePaint);
        }

        for(int i = 0; i < fallingBubbles.size(); i++)
        {
            FallingBubble bubble = (FallingBubble)fallingBubbles.get(i);
            PointF pt = bubble.position;
            int colour = bubble.colour;
            if(colour > 0)
                c.drawBitmap(bubbleBitmap(colour), pt.x, pt.y, bubblePaint);
        }

        for(int i = 0; i < scorePopups.size(); i++)
        {
            ScorePopup str = (ScorePopup)scorePopups.get(i);
            PointF pos = str.position;
            // The label's alpha is clamped to the 0 to 255 range that setAlpha accepts.
            int alpha = (int) str.alpha;
            if(alpha < 0)
                alpha = 0;
            else if(alpha > 255)
                alpha = 255;
            textPaint.setAlpha(alpha);
            c.drawText(str.text, pos.x, pos.y, textPaint);
        }

        b = board;
        boardRows = board.cells.length;
        boardColumns = board.getColumns();
        if(hintState.active)
        {
            // The hint dims everything drawn so far with black at alpha 0x9f, then redraws only
            // the hint group's bubbles over it undimmed, using their current colours from the
            // board.
            c.drawColor(0x9f000000);
            Position cells[] = hintState.path;
            for(int i = 0; i < cells.length; i++)
            {
                Position src = cells[i];
                int row = src.row;
                int col = src.col;
                Bitmap bmp = bubbleBitmap(b.getColour(row, col));
                cellToPointWithSize(row, col, tmpPoint, boardRows, boardColumns);
                c.drawBitmap(bmp, tmpPoint.x, tmpPoint.y, null);
            }

            Bitmap handBmp = handBitmap.bitmap;
            Position target = hintState.target;
            // The hand takes the target cell's x, and its y is halfway between the target row's
            // top and that of the row below, so its top edge sits half a pitch below the target
            // cell's top.
            cellToPointWithSize(target.row, target.col, tmpPoint, boardRows, boardColumns);
            float x = tmpPoint.x;
            float y = tmpPoint.y;
            cellToPointWithSize(target.row - 1, target.col - 1, tmpPoint, boardRows, boardColumns);
            float y1 = (y + tmpPoint.y) / 2.0F;
            c.drawBitmap(handBmp, x, y1, hintState.paint);
            return;
        }
    }

    /**
     * Runs on the caller's thread and only records a press for the game thread. If boardLock
     * cannot be taken within 50 ms the event is refused with false; otherwise it returns true for
     * every action but records coordinates only on ACTION_DOWN, so two presses before the next
     * tick keep only the later one.
     */
    public final boolean handleTouch(MotionEvent event)
    {
        if(!boardLock.tryLock(50L, TimeUnit.MILLISECONDS))
            return false;
        try
        {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                touchPending = true;
                touchX = event.getX();
                touchY = event.getY();
            }
        }
        finally
        {
            boardLock.unlock();
        }
        return true;
    }

    /**
     * Colour must be 1 to 8, since it is used as an index one below its value.
     */
    public final Bitmap bubbleBitmap(int colour)
    {
        if(!useColourblind)
            return bubbleBitmaps[colour - 1].bitmap;
        else
            return colourblindBitmaps[colour - 1].bitmap;
    }

    /**
     * Hit-tests a pixel against every non-empty cell and returns the first whose box contains it,
     * or null. A box runs from the cell's top-left to the top-left of the next cell one pitch on,
     * so it covers the 2 unit gap too, and a point exactly on a shared edge goes to whichever cell
     * is scanned first. Empty cells are skipped, so a touch there yields null and makeMove ignores
     * it.
     */
    public final Position findCellAt(float x, float y)
    {
        GameState b = board;
        for(int row = 0; row < b.cells.length; row++)
        {
            for(int col = 0; col < b.getColumns(); col++)
            {
                if(b.getColour(row, col) == 0)
                    continue;
                cellToPoint(row, col, cellPointMin);
                // These equal cellToPoint with one less row and column subtracted, that is the
                // minimum corner plus 34 * cellScale on each axis.
                float ty1 = (float)(1 + (board.cells.length - row) * 32 + (board.cells.length - row) * 2) * cellScale;
                float tx1 = (float)(1 + (board.getColumns() - col) * 32 + (board.getColumns() - col) * 2) * cellScale;
                cellPointMax.set(tx1, ty1);
                if(cellPointMin.x <= x && cellPointMax.x >= x && cellPointMin.y <= y && cellPointMax.y >= y)
                    return new Position(row, col);
            }

        }

        return null;
    }

    /**
     * Keeps the offscreen buffer matched to the view size: nothing while either dimension is zero,
     * a new ARGB_8888 bitmap only when the size changed, and none at all when allocation runs out
     * of memory, which sends renderFrame onto its direct-drawing path.
     */
    public final void rebuildBoardCanvas()
    {
        if(viewWidth == 0.0F || viewHeight == 0.0F)
        {
            boardCanvas = null;
            boardBitmap = null;
            return;
        }
        if(boardCanvas == null || (float)boardCanvas.getWidth() != viewWidth || (float)boardCanvas.getHeight() != viewHeight)
        {
            try
            {
                boardBitmap = Bitmap.createBitmap((int)viewWidth, (int)viewHeight, android.graphics.Bitmap.Config.ARGB_8888);
                boardCanvas = new Canvas(boardBitmap);
            }
            catch(OutOfMemoryError e)
            {
                boardBitmap = null;
                boardCanvas = null;
            }
        }
    }

    /**
     * Draws a frame while holding the surfaceHolder monitor, the same one setViewSize and
     * setDrawEnabled take, so size, scale and bitmaps cannot change mid-frame. It is called by the
     * loop each tick, by makeMove right after a move, and by setViewSize when the loop is stopped.
     */
    public final void renderFrame()
    {
        synchronized(surfaceHolder)
        {
            Canvas c = null;
            try
            {
                if(!drawEnabled)
                    return;
                // Draw into the offscreen bitmap when there is one, then copy it to the surface
                if(boardCanvas != null)
                    drawBoard(boardCanvas);
                // Drawing offscreen first keeps the surface locked only for the copy; a null
                // canvas means no surface is available and the frame is dropped.
                c = surfaceHolder.lockCanvas(null);
                if(c == null)
                    return;
                if(boardCanvas != null)
                    c.drawBitmap(boardBitmap, 0.0F, 0.0F, null);
                else
                    drawBoard(c);
            }
            finally
            {
                // Only a canvas that was actually locked is posted, and the two exceptions the
                // post can throw are swallowed so a failed post does not end the loop.
                if(c != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(c);
                    } catch (IllegalArgumentException _ex) {
                    } catch (IllegalStateException _ex) {
                    }
                }
            }
        }
    }

    /**
     * Reads the falling speed from settings, then loads at once when the loop is stopped, or hands
     * the request to processInput under boardLock, where a later call before the next tick
     * replaces an earlier one.
     */
    public final void setBoard(String spec, boolean hint)
    {
        TaggedAdapter settings = TaggedAdapter.forContext(context);
        speedFactor = (float)settings.getDoubleValue("bubble_move_speed_up_factor");
        if(speedFactor < 0.3F || speedFactor > 5F)
            speedFactor = 1.0F;
        if(!running)
            loadBoard(spec, hint);
        else
        {
            boardLock.lock();
            try
            {
                pendingBoard = true;
                pendingBoardSpec = spec;
                pendingHint = hint;
            }
            finally
            {
                boardLock.unlock();
            }
        }
    }

    /**
     * Called after the view put back board, boardHistory and refillRows: drops animations of the
     * old thread and reports the restored score.
     */
    public final void onStateRestored()
    {
        fallingBubbles.clear();
        poppingBubbles.clear();
        scorePopups.clear();
        // The discarded animations would have cleared these markers on arrival; clearing them here
        // lets drawBoard show every restored bubble in its cell.
        for(int y = 0; y < board.cells.length; y++)
            for(int x = 0; x < board.getColumns(); x++)
                board.cells[y][x].falling = null;
        highlights.reset();
        // A new mask sized to the restored board, since drawBoard indexes it by the board's rows
        // and columns.
        highlights.mask = new boolean[board.cells.length][board.getColumns()];
        hintState.active = false;
        sendProgressMessage();
    }

    /**
     * Replaces the board with a random one when spec is null, or one parsed from a space-separated
     * spec; then resets history, the refill queue and highlights, and when hint is true picks the
     * group to show. A spec that fails to parse raises a RuntimeException naming it.
     */
    public final void loadBoard(String spec, boolean hint)
    {
        board = new GameState();
        if(spec == null)
        {
            // Every cell gets a colour from 1 to colourCount, so the random board starts full with
            // score 0.
            GameSettings settings = GameSettings.instance;
            int colors = settings.colourCount;
            boolean horizontalWrap = settings.horizontalWrap;
            boolean fillBlanks = settings.refillEnabled;
            for(int y = 0; y < board.cells.length; y++)
            {
                for(int x = 0; x < board.getColumns(); x++)
                    board.setColour(y, x, GameState.random.nextInt(colors) + 1);

            }

            board.score = 0;
            board.horizontalWrap = horizontalWrap;
            board.refillEnabled = fillBlanks;
        } else
        {
            try
            {
                // The first two items are the wrap and refill flags, non-zero meaning on; loadRows
                // receives the whole item array.
                String items[] = TextUtils.split(spec, Character.toString(' '));
                board.horizontalWrap = GameState.parseValue(items[0]) != 0;
                board.refillEnabled = GameState.parseValue(items[1]) != 0;
                board.loadRows(items);
                board.settle();
            }
            catch(ParseException e)
            {
                throw new RuntimeException((new StringBuilder()).append("Failed to parse board: ").append(spec).toString());
            }
        }
        sendProgressMessage();
        // Undo history and the refill queue start empty for each board, so an undo cannot return
        // to the board from before the load.
        boardHistory = new ArrayList();
        refillRows = new ArrayList();
        // One random column per board column, each with one colour per row.
        while(refillRows.size() < board.getColumns())
        {
            int colors = GameSettings.instance.colourCount;
            int row[] = new int[board.cells.length];
            for(int y = 0; y < row.length; y++)
                row[y] = GameState.random.nextInt(colors) + 1;

            refillRows.add(row);
        }
        HighlightState h = highlights;
        int s = board.cells.length;
        int boardcolumns = board.getColumns();
        h.reset();
        // A fresh mask sized to the new board, with every cell off.
        h.mask = new boolean[s][boardcolumns];
        for(int y = 0; y < s; y++)
            for(int x = 0; x < boardcolumns; x++)
                h.mask[y][x] = false;

        HintState hs = hintState;
        GameState state = board;
        hs.active = hint;
        // Without a hint the overlay stays off and no group is searched.
        if(!hint)
            return;
        hs.startTime = System.currentTimeMillis();
        ArrayList groups = state.findGroups();
        // Example: on a 10 by 10 board the centre is row 5, column 5, and a group containing cell
        // (4, 6) scores 1 + 1 = 2.
        int midRow = state.cells.length / 2;
        int midCol = state.getColumns() / 2;
        int mindist = Integer.MAX_VALUE;
        Collection bestGroup = null;
        // Pick the group that comes closest to the board's centre
        Iterator <Collection> groupIterator = groups.iterator();
        while(groupIterator.hasNext()){
            Collection collection = groupIterator.next();

            int groupMinDistance = Integer.MAX_VALUE;
            Position point;
            // The minimum is taken in the loop's update clause, after each point is read, so it
            // ends as the closest member's Manhattan distance to the centre; an empty group keeps
            // MAX_VALUE and cannot be chosen.
            for(Iterator <Position> iterator = collection.iterator(); iterator.hasNext(); groupMinDistance = Math.min(groupMinDistance, Math.abs(point.col - midCol) + Math.abs(point.row - midRow)))
                point = iterator.next();

            // Strict less-than keeps the first group found among equally close ones.
            if(groupMinDistance < mindist)
            {
                mindist = groupMinDistance;
                bestGroup = collection;
            }
        }
        // When findGroups returns no group there is nothing to hint, and an exception is raised.
        if(bestGroup == null)
            throw new RuntimeException("Failed to find best move");
        hs.path = (Position[])bestGroup.toArray(new Position[0]);
        mindist = Integer.MAX_VALUE;
        int targetCol = -1;
        // The hand goes to the member with the lowest row, which is drawn lowest on screen; among
        // members on that row the first in the array wins.
        for(int i = 0; i < hs.path.length; i++)
        {
            Position point = hs.path[i];
            if(point.row < mindist)
            {
                mindist = point.row;
                targetCol = point.col;
            }
        }

        hs.target = new Position(mindist, targetCol);
        hs.paint = new Paint();
    }

    /**
     * Plays computer moves on the game thread, but only when no bubble is falling, no score label
     * is showing and the board is not finished, so each move starts from a settled board. With
     * autoPlay it pops the largest group on every such tick, the first found on ties; queued
     * pendingMoves are played one every 2000 ms, and both can happen in one tick.
     */
    public final void autoMove()
    {
        if(board == null)
            return;
        if(!fallingBubbles.isEmpty())
            return;
        Piece[] pieces = Pieces.pieces;
        if(!scorePopups.isEmpty()) {
            return;
        }
        GameState b;
        if((b = board).finished) {
            return;
        }
        if(autoPlay)
        {
            ArrayList groups = b.findGroups();
            int bestLength = 0;
            Collection best = null;
            for(int i = 0; i < groups.size(); i++)
            {
                Collection group = (Collection)groups.get(i);
                if(group.size() > bestLength)
                {
                    bestLength = group.size();
                    best = group;
                }
            }

            // The first member the group's iterator yields is the cell handed to makeMove.
            Iterator iterator = best.iterator();
            Position point = null;
            if(iterator.hasNext())
                point = (Position)iterator.next();
            makeMove(point, false);
        }
        // lastAutoMoveTime starts at 0, so the first queued move plays on the first eligible tick.
        if(pendingMoves != null && pendingMoves.size() != 0 && lastAutoMoveTime + 2000L <= System.currentTimeMillis())
        {
            Position target = (Position)pendingMoves.remove(0);
            makeMove(target, false);
            lastAutoMoveTime = System.currentTimeMillis();
        }
    }

    /**
     * Applies requests queued from other threads in a fixed order under boardLock: a new board
     * first, then undo, extra bubbles and the touch, so a touch acts on the board the earlier
     * requests produced. Each flag is cleared after its handling, while the lock still blocks new
     * requests.
     */
    public final void processInput()
    {
        boardLock.lock();
        try
        {

            if(pendingBoard)
            {
                loadBoard(pendingBoardSpec, pendingHint);
                pendingBoard = false;
            }
            if(pendingUndo)
            {
                if(boardHistory.size() != 0)
                {
                    int last = boardHistory.size() - 1;
                    // The restored clone becomes the live board and the level is reported again;
                    // an empty history leaves the board as it is.
                    board = (GameState)boardHistory.remove(last);
                    sendProgressMessage();
                }
                pendingUndo = false;
            }
            if(addBubblesPending)
            {
                addExtraBubbles();
                addBubblesPending = false;
            }
            if(touchPending)
            {
                // A touch that arrives while bubbles are still falling is dropped, not delayed,
                // because the flag is cleared below either way.
                if(fallingBubbles.isEmpty())
                {
                    highlights.reset();
                    // With a hint on screen the touch only dismisses it; the next touch plays.
                    if(hintState.active)
                        hintState.active = false;
                    else{
                        // Touch moves pass rewind as true, so a tap that hits nothing or a single
                        // bubble does not notify moveListener.
                        makeMove(findCellAt(touchX, touchY), true);
                    }
                }
                touchPending = false;
            }
        }finally{
               boardLock.unlock();
        }

    }

    /**
     * Advances all three animation lists by the time since the previous call, measured in frames
     * of 22.22 ms, the 45 fps budget: 44 ms gives a delta of about 1.98. Items flagged skipFrame
     * stay still for one call. Each removal steps the index back so the element shifted into the
     * slot is not skipped.
     */
    public final void updateAnimations(float speedFactor)
    {
        long curTime = System.currentTimeMillis();
        float delta = (float)(curTime - lastFrameTime) / 22.222221F;
        int i = 0;
        while(i < poppingBubbles.size()) 
        {
            PoppingBubble bubble = (PoppingBubble)poppingBubbles.get(i);
            float scale = cellScale;
            if(bubble.skipFrame)
            {
                bubble.skipFrame = false;
            } else
            {
                // Popping bubbles gain 1.3333 units of downward speed per frame and move by their
                // velocity; they are removed once below the view or more than 34 pixels past a
                // side.
                bubble.vy += 1.3333334F * delta * scale;
                bubble.position.set(bubble.position.x + bubble.vx * delta * scale, bubble.position.y + bubble.vy * delta * scale);
            }
            PointF pos = bubble.position;
            if(pos.y > viewHeight || pos.x < -34F || pos.x > viewWidth + 34F)
            {
                poppingBubbles.remove(i);
                i--;
            }
            i++;
        }
        i = 0;
        while(i < fallingBubbles.size())
        {
            FallingBubble fb = (FallingBubble)fallingBubbles.get(i);
            float scale = cellScale;
            // Only falling bubbles use speedFactor, which stretches their time step.
            float dt = delta * speedFactor;
            if(fb.skipFrame)
            {
                fb.skipFrame = false;
            } else
            {
                PointF pos = fb.position;
                float x = pos.x + fb.vx * dt * scale;
                float y = pos.y + fb.vy * dt * scale;
                pos.set(x, y);
                // An axis snaps to the target once within 3.3333 units times dt of it, and its
                // velocity is zeroed so it stops moving on that axis.
                if(fb.vx != 0.0F && Math.abs(pos.x - fb.target.x) < dt * 3.3333333F * scale)
                {
                    pos.x = fb.target.x;
                    fb.vx = 0.0F;
                }
                if(fb.vy != 0.0F && Math.abs(pos.y - fb.target.y) < dt * 3.3333333F * scale)
                {
                    pos.y = fb.target.y;
                    fb.vy = 0.0F;
                }
            }
            // Once both axes have arrived, the cell's falling marker is cleared so drawBoard draws
            // the bubble in its cell from the next frame on.
            if(fb.vx == 0.0F && fb.vy == 0.0F)
            {
                board.cells[fb.cell.row][fb.cell.col].falling = null;
                fallingBubbles.remove(i);
                i--;
            }
            i++;
        }
        i = 0;
        while(i < scorePopups.size()) 
        {
            ScorePopup popup = (ScorePopup)scorePopups.get(i);
            float scale = cellScale;
            // Labels rise 3.3333 units and lose 5 alpha per frame; they go when they pass the top
            // of the view or become fully transparent.
            popup.position.set(popup.position.x, popup.position.y - delta * 3.3333333F * scale);
            popup.alpha -= 5F * delta;
            if(popup.position.y < 0.0F || popup.alpha <= 0.0F)
            {
                scorePopups.remove(i);
                i--;
            }
            i++;
        }
        // Storing the time last makes the next call measure from this one.
        lastFrameTime = curTime;
    }

    /**
     * Taking the surfaceHolder monitor makes the change wait for any frame being drawn.
     */
    public final void setDrawEnabled(boolean drawEnabled)
    {
        synchronized(surfaceHolder)
        {
            this.drawEnabled = drawEnabled;
        }
    }

    /**
     * Picks the largest scale at which the whole grid of 34 unit cells fits both dimensions.
     * Example: 480 by 800 pixels with 10 columns and 10 rows gives min(480/340, 800/340), about
     * 1.41, so the grid fills the width. The buffer, scale and bitmaps change together inside the
     * monitor renderFrame holds.
     */
    public final void setViewSize(float width, float height)
    {
        synchronized(surfaceHolder)
        {
            viewWidth = width;
            viewHeight = height;
            rebuildBoardCanvas();
            float cellScaleX = viewWidth / ((float)board.getColumns() * 34F);
            float cellScaleY = viewHeight / ((float)board.cells.length * 34F);
            cellScale = Math.min(cellScaleX, cellScaleY);
            buildScaledBitmaps();
        }
        // While the game thread runs, it draws the next frame itself.
        if(!running)
            renderFrame();
    }

    /**
     * Loads bitmaps at the current scale, stops any running thread first so only one loop runs,
     * resets the frame clock, and starts a new thread on run.
     */
    public final void resume()
    {
        buildScaledBitmaps();
        if(renderThread != null)
            pause();
        running = true;
        lastFrameTime = System.currentTimeMillis();
        renderThread = new Thread(this, "GameViewThread");
        renderThread.start();
    }

    /**
     * Clears running, then interrupts and joins the thread until the join completes: an
     * InterruptedException in the caller just repeats the attempt, so pause returns only after run
     * has ended. With no thread it does nothing.
     */
    public final void pause()
    {
        if(renderThread == null)
            return;
        running = false;
        for(boolean done = false; !done;)
            try
            {
                renderThread.interrupt();
                renderThread.join();
                done = true;
            }
            catch(InterruptedException interruptedexception) { }

        renderThread = null;
    }

    /**
     * Pops the group containing target when it has at least two bubbles, then compacts the board
     * and reports the result. A null target or a smaller group changes nothing; such misses are
     * reported to moveListener with colour -1 and size 0 only when rewind is false, as for
     * automatic moves.
     */
    public final void makeMove(Position target, boolean rewind)
    {
        if(target != null)
        {
            int r = target.row;
            int c = target.col;
            int colour = board.getColour(r, c);
            Collection group = board.groupAt(r, c);
            if(group.size() >= 2)
            {
                if(moveListener != null)
                    moveListener.onMove(target, colour, group.size(), rewind);
                // The clone is saved before any cell changes so undo restores the board as it was
                // before this move; past 50 entries the oldest is dropped.
                boardHistory.add(board.clone());
                if(boardHistory.size() > 50)
                    boardHistory.remove(0);
                if(GameSettings.instance.animatePopping){
                    for(Iterator<Position> memberIterator = group.iterator(); memberIterator.hasNext();){
                        Position member = memberIterator.next();
                        PointF drawPoint = new PointF();
                        cellToPoint(member.row, member.col, drawPoint);
                        poppingBubbles.add(new PoppingBubble(drawPoint, colour));
                    }
                }
                if(GameSettings.instance.showScorePopups)
                {
                    // A group of n bubbles is worth n*(n-1) points: 4 bubbles give 12.
                    int points = group.size() < 2 ? 0 : group.size() * (group.size() - 1);
                    String text = Integer.toString(points);
                    if(text != null && !text.isEmpty() && !group.isEmpty())
                    {
                        // Show the score at the group's average cell
                        int rowSum = 0;
                        int colSum = 0;
                        for(Iterator<Position> memberIterator = group.iterator(); memberIterator.hasNext();)
                        {
                            Position member = memberIterator.next();
                            rowSum += member.row;
                            colSum += member.col;
                        }
                        PointF popupPoint = new PointF();
                        // Integer division truncates the average: members in rows 2 and 3 put the
                        // label at row 2.
                        cellToPoint(rowSum / group.size(), colSum / group.size(), popupPoint);
                        scorePopups.add(new ScorePopup(popupPoint, text));
                    }
                }
                if(scoreListener != null)
                {
                    Message msg = Message.obtain();
                    // Each successful move posts a what=1 message to the scoreListener target's
                    // handler.
                    msg.what = 1;
                    ((BubblePopView2)scoreListener.target).handler.sendMessage(msg);
                }
                // The stored score is scaled by pointsPerLevel, which sendProgressMessage divides
                // out again.
                int newScore = (group.size() < 2 ? 0 : group.size() * (group.size() - 1)) * board.pointsPerLevel;
                board.score += newScore;
                for(Iterator memberIterator = group.iterator(); memberIterator.hasNext();)
                {
                    Position member = (Position)memberIterator.next();
                    board.setColour(member.row, member.col, 0);
                }

                // Let the bubbles in each column drop into the gaps
                for(int i = 0; i < board.getColumns(); i++)
                {
                    // x ends as the count of rows up to and including the topmost bubble, and only
                    // gaps below that bound are closed. Example on 10 rows with bubbles at rows 0,
                    // 3 and 4: the gap at rows 1 and 2 has length 2, rows 3 and up move down by 2,
                    // rows 8 and 9 are cleared, and x drops from 5 to 3.
                    int g = board.cells.length - 1;
                    int x;
                    for(x = 0; g >= 0 && board.getColour(g, i) == 0; g--);
                    x = g + 1;
                    for(int j = 0; j < x; j++)
                        if(board.getColour(j, i) == 0)
                        {
                            int end;
                            // This scan needs no upper bound: j lies below the topmost bubble, so
                            // a filled cell always ends the run.
                            for(end = j + 1; board.getColour(end, i) == 0; end++);
                            end = end - j - 1 + 1;
                            for(int k = j; k + end < board.cells.length; k++)
                                board.moveCell(k, i, k + end, i);

                            // The top rows vacated by the shift are emptied and lose any falling
                            // marker.
                            for(int k = board.cells.length - end; k < board.cells.length; k++)
                            {
                                board.setColour(k, i, 0);
                                board.cells[k][i].falling = null;
                            }

                            x -= end;
                        }

                }

                // Move the next non-empty column into each empty one
                for(int x = 0; x < board.getColumns(); x++)
                    if(board.getColour(0, x) == 0)
                    {
                        // After compaction a column with an empty bottom cell is empty throughout.
                        // The search finds the next column with a bubble; when none is left, every
                        // later column is empty too and the loop stops.
                        int nx = x + 1;
                        do
                        {
                            if(nx >= board.getColumns() || board.getColour(0, nx) != 0)
                                break;
                            nx++;
                        } while(true);
                        if(nx >= board.getColumns())
                            break;
                        int g = 0;
                        while(g < board.cells.length) 
                        {
                            board.moveCell(g, x, g, nx);
                            g++;
                        }
                    }

                board.collapse();
                // Fill the empty columns on the right from the queued rows
                if(board.refillEnabled && refillRows != null && board.getColour(0, board.getColumns() - 1) == 0)
                {
                    // Walks left from the last column past the empty ones, then steps back to the
                    // first empty column of that trailing run, and fills it and every column after
                    // it from the queue's head, entry y becoming row y.
                    int i = board.getColumns() - 1;
                    do
                    {
                        if(i < 0 || board.getColour(0, i) != 0)
                            break;
                        i--;
                    } while(true);
                    i++;
                    for(; i < board.getColumns(); i++)
                    {
                        int colours[] = (int[])refillRows.remove(0);
                        for(int y = 0; y < board.cells.length; y++)
                            board.setColour(y, i, colours[y]);

                    }

                    board.collapse();
                }
                // settle, the progress message and the falling animations run after all reshaping,
                // so the animations start from the final layout.
                board.settle();
                sendProgressMessage();
                collectFallingBubbles();
                // The queue is topped up to one array per column after the refill drew from it.
                while(refillRows.size() < board.getColumns()) 
                {
                    int colors = GameSettings.instance.colourCount;
                    int initColours[] = new int[board.cells.length];
                    for(int y = 0; y < initColours.length; y++)
                        initColours[y] = GameState.random.nextInt(colors) + 1;
                    refillRows.add(initColours);
                }

                // A finished board reports its final level with true here, unlike the false that
                // addExtraBubbles passes.
                if(board.finished)
                {
                    int finalScore = board.score / board.pointsPerLevel;
                    if(progressListener != null)
                        progressListener.onProgress(finalScore, true);
                }
                // Draws right away so the move shows without waiting for the loop's next frame;
                // the thread calling makeMove does the drawing.
                renderFrame();
                group.size();
                return;
            }
        }
        if(!rewind)
        {
            if(moveListener != null)
                moveListener.onMove(target, -1, 0, rewind);
        }
    }
}
