/*
 * Turns touch gestures into annotation commands on a ConfInstance renderer: press goes to
 * handleTouch, movement to onDrag and lift to handleRelease. The integer mode chooses which
 * commands each phase sends. Mode 3 creates annotations using the action parameters from
 * setActionParams, mode 5 edits, and mode 6 drives a laser pointer; the remaining modes hit-test
 * points or rectangles, and most of them then delete what was hit. lastPoint carries the press
 * position, or the previous drag position, so later phases can span rectangles from it.
 * setRenderer must be called before any gesture, reset or applyCropSize that issues a command,
 * because renderer starts null.
 */
package com.huawei.mediaaux.data;

import android.graphics.PointF;

import unnamed.ConfInstance;

public class PointerHandler {

    /**
     * Starts at 3, so a fresh handler creates annotations until setMode changes it.
     */
    private int mode = 3;

    /**
     * Passed as the first argument of every renderer call and used to look up the share id and
     * share mode for hit tests.
     */
    private int index = 0;

    /**
     * Set on every press; modes 9, 11 and 12 also move it forward on each drag step, while modes 2
     * and 4 keep the press point until release.
     */
    PointF lastPoint = new PointF();

    private ConfInstance renderer = null;

    /**
     * Used only for action type 13 with subtype 1 or 2, as the second argument of the custom
     * update.
     */
    private int actionArg = 0;

    /**
     * Starts at 12, the only type whose drawing is streamed point by point while dragging.
     */
    private int actionType = 12;

    private int actionSubtype = 3;

    /**
     * Extra hit-test argument for modes 8, 9, 10, 11 and 13; it is set by setExtraValue or as a
     * side effect of applyCropSize.
     */
    private int extraValue = 0;

    public void reset() {
        // Only mode 7 reacts: it hit-tests the fixed rectangle from (-3000,-3000) to (3000,3000)
        // and deletes what is hit. Every other mode does nothing.
        if (mode == 7) {
            renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                    renderer.getShareMode(index), -3000, -3000, 3000, 3000, 0, 0, 1);
            renderer.sendAnnotDelete(index);
        }
    }

    public void setExtraValue(int extras) {
        extraValue = extras;
    }

    public void applyCropSize(int type, int viewWidth, int viewHeight) {
        // Stored before the switch, so the new value also applies to later gestures, even in modes
        // that ignore it here.
        extraValue = type;
        switch (mode) {
            // The rectangle mirrors the view size around the origin, e.g. a 1080x1920 view spans
            // (-1080,-1920) to (1080,1920); modes 13 and 8 differ only in the sixth argument, 1
            // versus 2.
            case 13:
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), -viewWidth, -viewHeight,
                        viewWidth, viewHeight, 1, extraValue, 1);
                renderer.sendAnnotDelete(index);
                break;
            case 8:
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), -viewWidth, -viewHeight,
                        viewWidth, viewHeight, 2, extraValue, 1);
                renderer.sendAnnotDelete(index);
                break;
            default:
                break;
        }
    }

    public void handleTouch(PointF point) {
        // Recorded before the dispatch so that drag and release handlers can span rectangles from
        // the press point.
        lastPoint = point;
        switch (mode) {
            case 3:
                renderer.sendAnnotCreateStart(index, renderer.getShareId(index),
                        renderer.getShareMode(index),
                        actionType, actionSubtype, lastPoint.x, lastPoint.y);
                // Every type except 13 stays open here; type 13 places its content and completes
                // on the press itself.
                if (actionType != 13) {
                    break;
                }
                // Casting truncates toward zero, so a press at (100.7, 50.2) gives left 100 and
                // top 50.
                int iLeft = (int)point.x;
                int iTop = (int)point.y ;
                switch (actionSubtype){
                    case 0:
                        // Subtype 0 sends a 400-pixel box from the press point, e.g. left 100 and
                        // top 50 give right 500 and bottom 450; subtypes 1 and 2 send a 60-pixel
                        // box with actionArg. Any other subtype sends no update but still
                        // completes.
                        renderer.sendAnnotCreateCustomerUpdate(index, -1, 1000,
                                iLeft, iLeft+400, iTop, iTop+400, "/sdcard/test.jpg");
                        break;
                    case 1:
                    case 2:
                        renderer.sendAnnotCreateCustomerUpdate(index, actionArg, 1002, iLeft, iLeft+60, iTop, iTop+60, "");
                        break;
                }
                renderer.sendAnnotCreateDone(index, (int)lastPoint.x, (int)lastPoint.y, false);
                break;
            case 5:
                renderer.sendAnnotEditStart(index, (int) point.x, (int) point.y);
                break;
            case 1:
                renderer.sendAnnotHittestPoint(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x, (int) lastPoint.y, 0, 0L, 1);
                break;
            // Modes 10 and 11 send the same press command; mode 11 keeps deleting along its path
            // during the drag.
            case 10:
                renderer.sendAnnotHittestPoint(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x, (int) lastPoint.y, 2, extraValue, 1);
                renderer.sendAnnotDelete(index);
                break;
            case 11:
                renderer.sendAnnotHittestPoint(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x, (int) lastPoint.y, 2, extraValue, 1);
                renderer.sendAnnotDelete(index);
                break;
            // Mode 12 deletes at the press point first, then onDrag continues along each segment
            // of the path.
            case 12:
                renderer.sendAnnotHittestPoint(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x, (int) lastPoint.y, 0, 0L, 1);
                renderer.sendAnnotDelete(index);
                break;
            case 6:
                // The laser starts on press, moves in onDrag and stops in handleRelease.
                renderer.sendAnnotLaserCreate(index, 0, 0, 6);
                break;
            default:
                break;
        }
    }

    void onDrag(PointF point) {
        switch (mode) {
            case 3:
                // Only action type 12 streams points while dragging; handleRelease completes every
                // type left open on press.
                if (actionType == 12) {
                    renderer.sendAnnotCreateDrawingUpdate(index, point.x, point.y);
                }
                break;
            case 12:
                // The rectangle runs from the previous point to the current one before lastPoint
                // advances, e.g. press (10,10) then drag to (30,40) tests (10,10)-(30,40), and the
                // next drag to (50,60) tests (30,40)-(50,60).
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x,
                        (int) lastPoint.y, (int) point.x, (int) point.y, 0, 0, 1);
                renderer.sendAnnotDelete(index);
                lastPoint = point;
                break;
            case 5:
                renderer.sendAnnotEditUpdate(index, (int) point.x, (int) point.y);
                break;
            case 9:
                // Same segment sweep as mode 12, with hit-test kind 5 and extraValue; mode 11
                // shares it.
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x,
                        (int) lastPoint.y, (int) point.x, (int) point.y, 5, extraValue, 1);
                renderer.sendAnnotDelete(index);
                lastPoint = point;
                break;
            case 11:
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x,
                        (int) lastPoint.y, (int) point.x, (int) point.y, 5, extraValue, 1);
                renderer.sendAnnotDelete(index);
                lastPoint = point;
                break;
            case 6:
                renderer.sendAnnotLaserMoveTo(index, (int) point.x, (int) point.y);
                break;
            default:
                break;
        }
    }

    void handleRelease(PointF point) {
        switch (mode) {
            case 3:
                // Type 13 already completed on press, so completing here would finish it a second
                // time.
                if (actionType != 13) {
                    renderer.sendAnnotCreateDone(index, (int) point.x, (int) point.y, false);
                }
                break;
            case 2:
                // Modes 2 and 4 never move lastPoint during a drag, so this rectangle spans the
                // whole gesture from press to release; only mode 4 deletes the hits.
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x,
                        (int) lastPoint.y, (int) point.x, (int) point.y, 0, 0, 1);
                break;
            case 5:
                renderer.sendAnnotEditDone(index, (int) point.x, (int) point.y, 0);
                break;
            case 4:
                renderer.sendAnnotHittestRect(index, renderer.getShareId(index),
                        renderer.getShareMode(index), (int) lastPoint.x,
                        (int) lastPoint.y, (int) point.x, (int) point.y, 0, 0, 1);
                renderer.sendAnnotDelete(index);
                break;
            case 6:
                renderer.sendAnnotLaserStop(index);
                break;
            default:
                break;
        }
    }

    public void setMode(int pMode) {
        this.mode = pMode;
    }

    public boolean setActionParams(int paramType, int paramSubtype, int paramArg) {
        // Only types 11 to 14 inclusive are accepted. For any other type, e.g. 15, all three
        // fields keep their previous values and false is returned.
        if (paramType >= 11 && paramType <= 14) {
            actionType = paramType;
            actionSubtype = paramSubtype;
            actionArg = paramArg;
            return true;
        }
        return false;
    }

    public void setRenderer(ConfInstance pRenderer) {
        this.renderer = pRenderer;
    }

    /**
     * 设置唯一ID
     */
    public void setIndex(int pIndex) {
        this.index = pIndex;
    }
}
