package com.huawei.idea.ideasharesdk.object;

/**
 * A touch on the mirrored screen, sent to the room device as XML: where, in which view size, the
 * MotionEvent action and its times.
 */
public class ControlInfo {
    private Position position;

    private ViewSize viewSize;

    private int action;

    private long eventTime;

    private long downTime;

    /**
     * A point in the mirrored view, in pixels.
     */
    public static class Position {
        private int x;

        private int y;

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * Size of the mirrored view, in pixels.
     */
    public static class ViewSize {
        private int width;

        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setViewSize(ViewSize viewSize) {
        this.viewSize = viewSize;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }
}
