/*
 * Turns touch-down, move and up events on a shared document view into annotation, hit-test and
 * laser-pointer calls on a ConferenceClient, choosing the call from the current mode number. State
 * set beforehand through the setters decides every call: mode, drawing type, view index, extra
 * value and controller. startPoint links the events: it is captured on touch down, then read, and
 * in some modes advanced, by later move and up events. setController must run before any event or
 * region method, because each dereferences controller directly. Most hit-test calls are followed
 * by deleteAnnot on the same view.
 */
package com.huawei.media.data;

import android.graphics.PointF;

import unnamed.ConferenceClient;

public class TouchGestureHandler {
    /**
     * The defaults are mode 3 and drawType 12, so a new handler starts an annotation on down,
     * streams drawing updates on move and completes it on up.
     */
    private int mode = 3;
    /**
     * drawType, subType and subValue change only together, through setDrawType. subType and
     * subValue are read only in onTouchDown when drawType is 13.
     */
    private int drawType = 12;
    private int subType = 3;
    private int subValue = 0;
    private int viewIndex = 0;
    /**
     * Passed as the extra argument of hit tests in modes 9, 10 and 11 and by applyRegion, which
     * also overwrites it.
     */
    private int extraValue = 0;
    /**
     * Stays at (0,0) until the first touch down. It then holds the caller's PointF reference
     * rather than a copy, so a caller that reuses and mutates one PointF also moves this anchor.
     */
    PointF startPoint = new PointF();
    private ConferenceClient controller = null;

    /**
     * Acts only in mode 7. It hit-tests a fixed square from -3000 to 3000 on both axes of the
     * current view and deletes the result, and other modes do nothing.
     */
    public void resetRegion() {
        if (mode == 7) {
            controller.sendAnnotHitTestRect(viewIndex, controller.getDocId(viewIndex), controller.getPageId(viewIndex), -3000, -3000, 3000, 3000, 0, 0, 1);
            controller.deleteAnnot(viewIndex);
        }
    }

    /**
     * Stores value in extraValue, which later calls also use. In mode 8 or 13 it then hit-tests a
     * rectangle centred on the origin with half-sizes hwidth and hheight, so 100 and 50 give
     * (-100,-50) to (100,50). Mode 8 passes 2 and mode 13 passes 1 ahead of extraValue, and other
     * modes only keep the value.
     */
    public void applyRegion(int value, int hwidth, int hheight) {
        extraValue = value;
        int currentMode = mode;
        if (currentMode != 8) {
            if (currentMode == 13) {
                ConferenceClient client = controller;
                int index = viewIndex;
                client.sendAnnotHitTestRect(index, client.getDocId(index), controller.getPageId(viewIndex), -hwidth, -hheight, hwidth, hheight, 1, extraValue, 1);
                controller.deleteAnnot(viewIndex);
                return;
            }
            return;
        }
        ConferenceClient client = controller;
        int index = viewIndex;
        client.sendAnnotHitTestRect(index, client.getDocId(index), controller.getPageId(viewIndex), -hwidth, -hheight, hwidth, hheight, 2, extraValue, 1);
        controller.deleteAnnot(viewIndex);
    }

    /**
     * Records point as startPoint before dispatching, so every branch here, and later move and up
     * events, use this touch as the anchor.
     */
    public void onTouchDown(PointF point) {
        startPoint = point;
        int currentMode = mode;
        // Mode 1 hit-tests the touched point without deleting. Mode 3 starts creating an
        // annotation, 5 begins editing and 6 creates a laser pointer. Modes 10, 11 and 12 hit-test
        // the point and then delete, and any other mode only records startPoint.
        if (currentMode != 1) {
            if (currentMode != 3) {
                if (currentMode != 5) {
                    if (currentMode != 6) {
                        switch (currentMode) {
                            case 10: {
                                ConferenceClient client = controller;
                                int index = viewIndex;
                                long docId = client.getDocId(index);
                                long pageId = controller.getPageId(viewIndex);
                                PointF start = startPoint;
                                // The int casts truncate toward zero, so (12.7, 40.2) is sent as
                                // (12, 40). Modes 10 and 11 make the same call with 2 and
                                // extraValue.
                                client.sendAnnotHitTestPoint(index, docId, pageId, (int) start.x, (int) start.y, 2, extraValue, 1);
                                controller.deleteAnnot(viewIndex);
                                return;
                            }
                            case 11: {
                                ConferenceClient client = controller;
                                int index = viewIndex;
                                long docId = client.getDocId(index);
                                long pageId = controller.getPageId(viewIndex);
                                PointF start = startPoint;
                                client.sendAnnotHitTestPoint(index, docId, pageId, (int) start.x, (int) start.y, 2, extraValue, 1);
                                controller.deleteAnnot(viewIndex);
                                return;
                            }
                            case 12: {
                                ConferenceClient client = controller;
                                int index = viewIndex;
                                long docId = client.getDocId(index);
                                long pageId = controller.getPageId(viewIndex);
                                PointF start = startPoint;
                                // Mode 12 sends zeros in place of the type and extraValue
                                // arguments.
                                client.sendAnnotHitTestPoint(index, docId, pageId, (int) start.x, (int) start.y, 0, 0L, 1);
                                controller.deleteAnnot(viewIndex);
                                return;
                            }
                            default:
                                return;
                        }
                    } else {
                        controller.sendLaserCreate(viewIndex, 0, 0, 6);
                    }
                } else {
                    controller.sendAnnotEditStart(viewIndex, (int) point.x, (int) point.y);
                }
            } else {
                ConferenceClient client = controller;
                int index = viewIndex;
                long docId = client.getDocId(index);
                long pageId = controller.getPageId(viewIndex);
                int currentDrawType = drawType;
                int currentSubType = subType;
                PointF start = startPoint;
                // Unlike the hit tests, creation start keeps the float coordinates.
                client.sendAnnotCreateStart(index, docId, pageId, currentDrawType, currentSubType, start.x, start.y);
                // drawType 13 is begun and completed within this down event. subType 1 or 2 adds a
                // 60-by-60 box with code 1002 and subValue, so a touch at (100,200) spans x 100 to
                // 160 and y 200 to 260. subType 0 adds a 400-by-400 box with code 1000, id -1 and
                // a fixed file path. Any other subType adds nothing before completion.
                if (drawType == 13) {
                    int shapeSubType = subType;
                    if (shapeSubType == 1 || shapeSubType == 2) {
                        ConferenceClient updateClient = controller;
                        int updateIndex = viewIndex;
                        int value = subValue;
                        PointF updatePoint = startPoint;
                        float x = updatePoint.x;
                        float y = updatePoint.y;
                        updateClient.sendAnnotCustomerUpdate(updateIndex, value, 1002, (int) x, ((int) x) + 60, (int) y, ((int) y) + 60, "");
                    } else if (shapeSubType == 0) {
                        ConferenceClient updateClient = controller;
                        int updateIndex = viewIndex;
                        PointF updatePoint = startPoint;
                        float x = updatePoint.x;
                        float y = updatePoint.y;
                        updateClient.sendAnnotCustomerUpdate(updateIndex, -1, 1000, (int) x, ((int) x) + 400, (int) y, ((int) y) + 400, "/sdcard/test.jpg");
                    }
                    ConferenceClient doneClient = controller;
                    int doneIndex = viewIndex;
                    PointF donePoint = startPoint;
                    doneClient.sendAnnotCreateDone(doneIndex, (int) donePoint.x, (int) donePoint.y, false);
                }

            }
        }else{
            ConferenceClient client = controller;
            int index = viewIndex;
            long docId = client.getDocId(index);
            long pageId = controller.getPageId(viewIndex);
            PointF start = startPoint;
            client.sendAnnotHitTestPoint(index, docId, pageId, (int) start.x, (int) start.y, 0, 0L, 1);
        }
    }

    /**
     * In mode 3 only drawType 12 streams float points, and other draw types ignore moves. Modes 9,
     * 11 and 12 hit-test the rectangle between startPoint and point, delete, and then advance
     * startPoint, so each move covers only the segment since the previous event. Mode 5 updates an
     * edit, mode 6 moves the laser, and other modes ignore moves.
     */
    void onTouchMove(PointF point) {
        int currentMode = mode;
        if (currentMode != 3) {
            if (currentMode != 9) {
                if (currentMode != 5) {
                    if (currentMode != 6) {
                        if (currentMode != 11) {
                            if (currentMode == 12) {
                                ConferenceClient client = controller;
                                int index = viewIndex;
                                long docId = client.getDocId(index);
                                long pageId = controller.getPageId(viewIndex);
                                PointF start = startPoint;
                                client.sendAnnotHitTestRect(index, docId, pageId, (int) start.x, (int) start.y, (int) point.x, (int) point.y, 0, 0, 1);
                                controller.deleteAnnot(viewIndex);
                                // Advancing the anchor makes the next move test from this point.
                                // Without it, each rectangle would span back to the original touch
                                // down.
                                startPoint = point;
                                return;
                            }
                            return;
                        }
                        ConferenceClient client = controller;
                        int index = viewIndex;
                        long docId = client.getDocId(index);
                        long pageId = controller.getPageId(viewIndex);
                        PointF start = startPoint;
                        // Modes 9 and 11 send the same rectangle call, with 5 and extraValue.
                        client.sendAnnotHitTestRect(index, docId, pageId, (int) start.x, (int) start.y, (int) point.x, (int) point.y, 5, extraValue, 1);
                        controller.deleteAnnot(viewIndex);
                        startPoint = point;
                        return;
                    }
                    controller.sendLaserMoveTo(viewIndex, (int) point.x, (int) point.y);
                    return;
                }
                controller.sendAnnotEditUpdate(viewIndex, (int) point.x, (int) point.y);
                return;
            }
            ConferenceClient client = controller;
            int index = viewIndex;
            long docId = client.getDocId(index);
            long pageId = controller.getPageId(viewIndex);
            PointF start = startPoint;
            client.sendAnnotHitTestRect(index, docId, pageId, (int) start.x, (int) start.y, (int) point.x, (int) point.y, 5, extraValue, 1);
            controller.deleteAnnot(viewIndex);
            startPoint = point;
        } else if (drawType == 12) {
            controller.sendAnnotDrawingUpdate(viewIndex, point.x, point.y);
        }
    }

    /**
     * Mode 2 hit-tests the whole drag from startPoint without deleting, since moves never advance
     * startPoint in that mode. Mode 4 does the same and then deletes. Mode 5 ends editing with 0,
     * mode 6 stops the laser and mode 3 completes creation. Other modes ignore the release.
     */
    void onTouchUp(PointF point) {
        int currentMode = mode;
        if (currentMode != 2) {
            if (currentMode != 3) {
                if (currentMode != 4) {
                    if (currentMode != 5) {
                        if (currentMode == 6) {
                            controller.stopLaser(viewIndex);
                        }
                    } else {
                        controller.sendAnnotEditDone(viewIndex, (int) point.x, (int) point.y, 0);
                    }
                } else {
                    ConferenceClient client = controller;
                    int index = viewIndex;
                    long docId = client.getDocId(index);
                    long pageId = controller.getPageId(viewIndex);
                    PointF start = startPoint;
                    client.sendAnnotHitTestRect(index, docId, pageId, (int) start.x, (int) start.y, (int) point.x, (int) point.y, 0, 0, 1);
                    controller.deleteAnnot(viewIndex);
                }
            } else if (drawType != 13) {
                // Every drawType but 13 is completed on touch up. drawType 13 was already
                // completed on touch down.
                controller.sendAnnotCreateDone(viewIndex, (int) point.x, (int) point.y, false);
            }
        } else {
            ConferenceClient client = controller;
            int index = viewIndex;
            long docId = client.getDocId(index);
            long pageId = controller.getPageId(viewIndex);
            PointF start = startPoint;
            client.sendAnnotHitTestRect(index, docId, pageId, (int) start.x, (int) start.y, (int) point.x, (int) point.y, 0, 0, 1);
        }
    }

    /**
     * There is no range check. An unknown mode makes every event handler a no-op, except that
     * onTouchDown still records startPoint.
     */
    public void setMode(int newMode) {
        mode = newMode;
    }

    /**
     * Accepts drawType 11 through 14 inclusive. Anything else, such as 10 or 15, returns false and
     * leaves all three fields as they were. isDone and isCanceled are stored verbatim as subType
     * and subValue.
     */
    public boolean setDrawType(int type, int isDone, int isCanceled) {
        if (type >= 11 && type <= 14) {
            drawType = type;
            subType = isDone;
            subValue = isCanceled;
            return true;
        }
        return false;
    }

    public void setController(ConferenceClient controller) {
        this.controller = controller;
    }

    public void setExtraValue(int value) {
        this.extraValue = value;
    }

    /**
     * Selects the view that all later calls address. docId and pageId are looked up from the
     * controller for this index at each event.
     */
    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }
}
