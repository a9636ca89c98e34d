/*
 * Draws up to two text captions onto video frames that pass through a direct ByteBuffer. Callers
 * set each caption with setFontParam and setCsnParam, then call createByteBuffer with the frame
 * size, which turns each font size level into pixels and allocates the bitmap and buffer, and then
 * call csnOverlay once per frame. Font sizes are computed only in createByteBuffer, so font levels
 * set after it do not take effect until it runs again, and csnOverlay returns -1 until it has run
 * once. When a caption is marked as a time caption, a CountingThread rewrites that caption's text
 * each second while the overlay keeps reading it.
 */
package com.huawei.videoengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Process;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class IvrLayer {
    private static final String TAG = "IvrLayer";
    private static final int MAX_CSN_NUM = 2;
    private static final DateTimeFormatter DATA_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Grid cell 0..8 per caption: row = position / 3 (top, middle, bottom), column = position % 3
     * (left, center, right).
     */
    private int[] csnPosition = new int[MAX_CSN_NUM];
    private int[] csnFontSize = new int[MAX_CSN_NUM];
    /**
     * Level 0..4 chosen by the caller; fontSizeAdapation maps it to a pixel size in csnFontSize.
     */
    private int[] fontSizeLevel = new int[MAX_CSN_NUM];
    private int[] csnFontColor = new int[MAX_CSN_NUM];
    private int[] csnBackgroundColor = new int[MAX_CSN_NUM];
    private String[] csnText = new String[MAX_CSN_NUM];
    /**
     * Background alpha; 0 means csnOverlay draws no background box for that caption.
     */
    private int[] csnAlpha = new int[MAX_CSN_NUM];
    private int[] csnPositionX = new int[MAX_CSN_NUM];
    private int[] csnPositionY = new int[MAX_CSN_NUM];
    private long programStart;
    private long beginTime;
    /**
     * Caption slot whose text the CountingThread overwrites with the current time.
     */
    private int timeIndex;
    /**
     * Once true, every csnOverlay call makes sure a CountingThread is running.
     */
    private boolean isTimeCount;
    private CountingThread thread = new CountingThread();
    private Bitmap bitmap = null;
    /**
     * Frame size used for layout; replaced by each createByteBuffer call.
     */
    private int imgWidth = 640;
    private int imgHeight = 360;
    private ByteBuffer byteBuffer = null;
    /**
     * Number of caption slots drawn, from 0 up; set to index + 1 by the latest setFontParam call.
     */
    private int csnNum;

    /**
     * Fills a box behind the caption, padded by half the font size on each side. Example for
     * center position 1 with x = 320, text width 100 and font size 16: left = 320 - 50 - 8 = 262
     * and right = 320 + 50 + 8 = 378. Vertically the box runs from a font height above the
     * baseline to 5 px below the text's lowest point (bounds.bottom). Run setPosition first so the
     * x and y values are current.
     */
    private int drawBackground(Paint paint, Canvas canvas, int index) {
        Rect bounds = new Rect();
        String text = csnText[index];
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();

        paint.setColor(csnBackgroundColor[index]);
        paint.setAlpha(csnAlpha[index]);

        int left = 0;
        int right = 0;
        // positions 0/3/6 are left aligned, 1/4/7 centered, 2/5/8 right aligned
        switch (csnPosition[index]) {
            case 0:
            case 3:
            case 6:
                left = csnPositionX[index] - (csnFontSize[index] / 2);
                right = csnPositionX[index] + textWidth + (csnFontSize[index] / 2);
                break;
            case 1:
            case 4:
            case 7:
                left = csnPositionX[index] - textWidth / 2 - (csnFontSize[index] / 2);
                right = csnPositionX[index] + textWidth / 2 + (csnFontSize[index] / 2);
                break;
            case 2:
            case 5:
            case 8:
                left = csnPositionX[index] - textWidth - csnFontSize[index] / 2;
                right = csnPositionX[index] + csnFontSize[index] / 2;
                break;
            default:
                VideoLog.iLog(IvrLayer.TAG, "csn position is error");
                return -1;
        }
        // The box uses the background color and alpha left on the paint; csnOverlay then resets
        // the color before drawing text.
        canvas.drawRect(left, csnPositionY[index] - csnFontSize[index], right,
            csnPositionY[index] + bounds.bottom + 5, paint);

        return 0;
    }

    /**
     * Converts a size level into pixels as a fraction of the frame width, e.g. width 640 at level
     * 2 gives 640 / 30 = 21. An unknown level gives size 0.
     */
    private int fontSizeAdapation(int index) {
        int defauleSize;
        switch (fontSizeLevel[index]) {
            case 0:
                defauleSize = imgWidth / 50;
                break;
            case 1:
                defauleSize = imgWidth / 40;
                break;
            case 2:
                defauleSize = imgWidth / 30;
                break;
            case 3:
                defauleSize = imgWidth / 20;
                break;
            case 4:
                defauleSize = imgWidth / 10;
                break;
            default:
                defauleSize = 0;
                VideoLog.iLog(IvrLayer.TAG, "font size adapation is error");
        }
        return defauleSize;
    }

    /**
     * Computes the text anchor for a cell and sets the paint alignment to match, so drawText and
     * drawBackground agree on where x lies. The default y for the top row puts the baseline one
     * font height plus a 2% margin below the top edge: height 360 and font size 21 give 21 + 7 =
     * 28. The middle row uses height / 2 and the bottom row uses height - height / 50 (353). The x
     * margin is width / 40, which is 16 or 624 for width 640.
     */
    private int setPosition(int index, int width, int height, Paint paint) {
        csnPositionY[index] = csnFontSize[index] + (height / 50);
        switch (csnPosition[index]) {
            case 0:
                paint.setTextAlign(Paint.Align.LEFT);
                csnPositionX[index] = width / 40;
                break;
            case 3:
                paint.setTextAlign(Paint.Align.LEFT);
                csnPositionX[index] = width / 40;
                csnPositionY[index] = height / 2;
                break;
            case 6:
                paint.setTextAlign(Paint.Align.LEFT);
                csnPositionX[index] = width / 40;
                csnPositionY[index] = height - (height / 50);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.CENTER);
                csnPositionX[index] = width / 2;
                break;
            case 4:
                paint.setTextAlign(Paint.Align.CENTER);
                csnPositionX[index] = width / 2;
                csnPositionY[index] = height / 2;
                break;
            case 7:
                paint.setTextAlign(Paint.Align.CENTER);
                csnPositionX[index] = width / 2;
                csnPositionY[index] = height - (height / 50);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.RIGHT);
                csnPositionX[index] = width - width / 40;
                break;
            case 5:
                paint.setTextAlign(Paint.Align.RIGHT);
                csnPositionX[index] = width - width / 40;
                csnPositionY[index] = height / 2;
                break;
            case 8:
                paint.setTextAlign(Paint.Align.RIGHT);
                csnPositionX[index] = width - width / 40;
                csnPositionY[index] = height - (height / 50);
                break;
            default:
                VideoLog.iLog(IvrLayer.TAG, "csn position is error");
                return -1;
        }

        return 0;
    }

    public int closeCsn() {
        VideoLog.iLog(IvrLayer.TAG, "setCsnParam closeCsn");
        return 0;
    }

    /**
     * Allocates a new ARGB_8888 bitmap and a direct buffer of 4 bytes per pixel (640x360 needs
     * 921,600 bytes). Each call replaces the previous buffer, so callers must write frames into
     * the returned one.
     */
    public ByteBuffer createByteBuffer(int width, int height) {
        imgWidth = width;
        imgHeight = height;
        // Only the first call, before any bitmap exists, raises the calling thread to display
        // priority.
        if (bitmap == null) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        }

        VideoLog.iLog(TAG, " csn createByteBuffer imgWidth = " + width + "  imgHeight = " + height);
        for (int i = 0; i < csnNum; ++i) {
            csnFontSize[i] = fontSizeAdapation(i);
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        byteBuffer = ByteBuffer.allocateDirect(width * height * 4);

        return byteBuffer;
    }

    /**
     * Blends the captions into the frame currently in byteBuffer, in place.
     */
    public int csnOverlay() {
        if (!thread.isAlive() && isTimeCount) {
            // A Thread cannot be started twice, so once the previous one has run, a fresh one is
            // made.
            if (thread.getState() != Thread.State.NEW) {
                thread = new CountingThread();
            }
            thread.start();
        }

        if (bitmap == null) {
            VideoLog.iLog(IvrLayer.TAG, "csn overlay bitmap is null");
            return -1;
        }
        // Each copy reads or writes from the buffer's position and advances it, so the position is
        // reset before both copies.
        byteBuffer.rewind();
        bitmap.copyPixelsFromBuffer(byteBuffer);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setTextLocale(Locale.CHINA);
        for (int i = 0; i < csnNum; ++i) {
            String text = csnText[i];
            if (text == null || text.isEmpty()) {
                continue;
            }
            setPosition(i, imgWidth, imgHeight, paint);
            paint.setTextSize(csnFontSize[i]);
            if (csnAlpha[i] != 0) {
                drawBackground(paint, canvas, i);
            }
            // setColor also replaces the alpha set for the background, so the text alpha comes
            // from the font color itself.
            paint.setColor(csnFontColor[i]);
            canvas.drawText(csnText[i], csnPositionX[i], csnPositionY[i], paint);
        }
        byteBuffer.rewind();
        bitmap.copyPixelsToBuffer(byteBuffer);
        return 0;
    }

    /**
     * Sets the grid cell and background of one caption slot. This does not change csnNum, so a
     * slot is drawn only once setFontParam has covered it.
     */
    public int setCsnParam(int index, int position, int color, int alpha) {
        VideoLog.iLog(TAG,
            "Set Csn Param java index:" + index + " position:" + position + " backgroundColor:" + color + " alpha:"
                + alpha);
        if (index >= MAX_CSN_NUM) {
            VideoLog.iLog(IvrLayer.TAG, "setCsnParam:index is not legal");
            return -1;
        }
        csnPosition[index] = position;
        csnBackgroundColor[index] = color;
        csnAlpha[index] = alpha;

        return 0;
    }

    /**
     * Sets the font level, color and text of one slot and makes csnNum equal to index + 1. Setting
     * slot 1 therefore draws both slots, and setting slot 0 afterwards drops slot 1.
     */
    public int setFontParam(int index, int fontSize, int color, String text, boolean isTime) {
        VideoLog.iLog(TAG,
            "Set font Param java index:" + index + " fontSize:" + fontSize + " fontColor:" + color + " text:" + text
                + " isTime:" + isTime);
        if (index >= MAX_CSN_NUM) {
            VideoLog.iLog(IvrLayer.TAG, "setFontParam:index is not legal");
            return -1;
        }

        csnNum = (index + 1);
        fontSizeLevel[index] = fontSize;
        csnFontColor[index] = color;
        csnText[index] = text;
        // For a time caption the text must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the
        // stack trace is printed and counting is still enabled.
        if (isTime) {
            timeIndex = index;
            programStart = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                beginTime = simpleDateFormat.parse(text).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isTimeCount = true;
        }

        return 0;
    }

    /**
     * Interrupts the running CountingThread; its loop checks the interrupt flag of the thread held
     * in the field.
     */
    public void stopCountingThread() {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            VideoLog.iLog(IvrLayer.TAG, "thread interrupt");
        }
    }

    private class CountingThread extends Thread {
        private CountingThread() {
            super.setName("CountingThread");
        }

        @Override
        public void run() {
            // Runs while the thread held in the outer field exists and is not interrupted, writing
            // the local time into the time slot once a second.
            while (thread != null && !thread.isInterrupted()) {
                LocalDateTime time = LocalDateTime.now();
                csnText[timeIndex] = time.format(DATA_FORMAT);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // restore the flag cleared by sleep so the loop ends
                    Thread.currentThread().interrupt();
                }

            }
        }
    }
}
