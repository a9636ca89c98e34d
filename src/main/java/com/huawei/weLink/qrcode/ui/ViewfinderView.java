/*
 * Draws the scanning overlay on top of the camera preview from the framing rectangle that
 * CameraManager supplies. Outside the rectangle it paints a dimming mask; inside it paints either
 * frameBitmap or four corner brackets, a moving scan line, a hint label below and dots for
 * candidate points. Points come in through addPossibleResult into a set that each draw swaps out,
 * so a point is drawn large for one frame and small for the next, then dropped. While no bitmap is
 * set, each draw schedules the next one 10 ms later over the frame area, which keeps the line
 * moving.
 */
package com.huawei.weLink.qrcode.ui;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.b.a.m;
import com.huawei.cloudlink.CloudLinkResources;
import com.huawei.weLink.qrcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View {
    /**
     * Y of the scan line's centre, moved 5 px down per draw and wrapped back to frame.top.
     */
    private int scanLineY;
    /**
     * Lets the first draw seed scanLineY from the frame, since the frame is not known when the
     * view is built.
     */
    boolean laserInitialized;
    private Paint paint;
    /**
     * When set, it replaces the brackets, line and points, and switches the mask to
     * resultMaskColor.
     */
    private Bitmap frameBitmap;
    private final int maskColor;
    private final int resultMaskColor;
    private final int           labelOffset;
    /**
     * Points collected for the next draw; lastPossibleResults holds those drawn on the draw
     * before.
     */
    private Collection<m> possibleResults;
    private Collection<m> lastPossibleResults;
    /**
     * Scales the 14 used for the label's text size into pixels.
     */
    private float density;
    private int cornerLength;
    private final int cornerThickness;
    private final int pointColor;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once for performance rather than calling them every time in onDraw().
        density = context.getResources().getDisplayMetrics().density;
        cornerLength = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
        paint = new Paint();
        Resources resources = getResources();

        maskColor = resources.getColor(R.color.black_60);
        resultMaskColor = resources.getColor(R.color.white_69);
        labelOffset = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        cornerThickness = context.getResources().getDimensionPixelSize(R.dimen.dp_3);
        pointColor = resources.getColor(R.color.possible_result_points);
        // A HashSet merges equal points, so a duplicate is drawn once.
        possibleResults = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.getInstance().getFramingRect();
        // With no framing rect nothing is drawn and no redraw is scheduled, so the animation stops
        // until something invalidates the view.
        if (frame == null) {
            return;
        }
        if (!laserInitialized) {
            laserInitialized = true;
            scanLineY = frame.top;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(frameBitmap != null ? resultMaskColor : maskColor);
        // Four strips cover everything outside the frame: full-width bands above and below, and
        // side bands between top and bottom; e.g. on a 1080x1920 canvas with frame
        // (240,660)-(840,1260), the top band is 0..660 and the bottom band is 1260..1920.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Draw the result bitmap in the framing rect
        if (frameBitmap != null) {
            // setColor also sets the alpha from the mask colour, so it is forced back to opaque
            // for the bitmap.
            paint.setAlpha(255);
            canvas.drawBitmap(frameBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(getResources().getColor(R.color.scan_corner_color));
            paint.setAlpha(153);

            // draw corners
            // top left
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength,
                    frame.top + cornerThickness, paint);
            // Each vertical arm starts cornerThickness below the horizontal arm, so the shared
            // square is not painted twice and does not look darker at partial alpha.
            canvas.drawRect(frame.left, frame.top + cornerThickness, frame.left + cornerThickness,
                    frame.top + cornerLength, paint);

            // top right
            canvas.drawRect(frame.right - cornerLength, frame.top,
                    frame.right, frame.top + cornerThickness, paint);
            canvas.drawRect(frame.right - cornerThickness, frame.top + cornerThickness,
                    frame.right, frame.top + cornerLength, paint);

            // bottom left
            canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength,
                    frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength,
                    frame.left + cornerThickness, frame.bottom - cornerThickness, paint);

            // bottom right
            canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right,
                    frame.bottom, paint);
            canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right,
                    frame.bottom - cornerThickness, paint);

            // draw midle line
            scanLineY += 5;
            // e.g. with frame.top 660 and frame.bottom 1260, the line reaches the bottom after 120
            // draws and starts again at the top.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }

            // The line is 6 px tall around scanLineY and inset 5 px from each side of the frame.
            canvas.drawRect(frame.left + 5, scanLineY - 3, frame.right -
                    5, scanLineY + 3, paint);

            // draw tip
            paint.setColor(getResources().getColor(R.color.scan_tip_color));
            paint.setTextSize(density * 14.0F);
            paint.setTypeface(Typeface.create("System", Typeface.NORMAL));
            paint.setTextAlign(Paint.Align.CENTER);
            // The label is centred on the canvas width, with its baseline labelOffset below the
            // frame's bottom edge.
            canvas.drawText(getResources().getString(CloudLinkResources.StringRes.scan_text), width / 2, (float) frame.bottom + labelOffset,
                    paint);

            // Draw a dot for each possible result point
            Collection<m> currentPossible = possibleResults;
            Collection<m> currentLast = lastPossibleResults;
            // With no new points, the previous set is dropped, so the small dots disappear on the
            // next draw.
            if (currentPossible.isEmpty()) {
                lastPossibleResults = null;
            } else {
                // A fresh set takes points added from now on, and the drawn set becomes the
                // previous one.
                possibleResults = new HashSet<>(5);
                lastPossibleResults = currentPossible;
                // 确保透明度固定
                paint.setAlpha(255);
                paint.setColor(pointColor);
                for (m point : currentPossible) {
                    // Each point is offset from the frame's top-left corner by point.a() and
                    // point.b(), with radius 6 for current points.
                    canvas.drawCircle(frame.left + point.a(), frame.top + point.b(), 6.0F, paint);
                }
            }
            if (currentLast != null) {
                // Previous points are drawn at about half opacity with radius 3.
                paint.setAlpha(127);
                paint.setColor(pointColor);
                for (m point : currentLast) {
                    canvas.drawCircle(frame.left + point.a(), frame.top + point.b(), 3.0F, paint);
                }
            }

            // Request another update at the animation interval, repainting only the framing rect.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    // Clears the result bitmap and redraws the view
    public void clearFrame() {
        // Dropping the bitmap brings back the brackets, line and darker mask on the next draw.
        frameBitmap = null;
        invalidate();
    }

    // Adds a possible result point to be drawn on the next frame
    public void addPossibleResult(m point) {
        // The point goes into the current set and is drawn on the next onDraw.
        possibleResults.add(point);
    }
}
