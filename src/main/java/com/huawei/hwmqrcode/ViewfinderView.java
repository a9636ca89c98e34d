/*
 * Draws the scan overlay over the camera preview, using the framing rectangle from
 * CameraFramingManager as the clear window. Each onDraw shades the area around that rectangle,
 * draws four corner brackets, moves a scan line down 5 px, writes a hint below the window and
 * draws any result points. It then schedules another draw of the window area 10 ms later, so the
 * line keeps moving. CaptureActivity calls refresh once after adding the scanner view, and the
 * loop continues from there.
 */
package com.huawei.hwmqrcode;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collection;
import java.util.HashSet;

import unnamed.AppContextUtils;
import unnamed.CameraFramingManager;
import unnamed.HwmconfStringIds;

/**
 * 扫码效果界面
 */
public final class ViewfinderView extends View {
    private Paint paint;
    /**
     * Current y of the scan line. It is set to frame.top on the first draw that has a rectangle,
     * guarded by scanLineInitialized.
     */
    private int scanLineY;

    boolean scanLineInitialized;
    private final int maskColor;
    private final int resultColor;
    private final int resultPointColor;
    /**
     * Points for the next draw, as offsets from the frame's top-left. Each is drawn large once,
     * moved to lastPossiblePoints, drawn small and faded one more time, then dropped.
     */
    private Collection possiblePoints;
    private Collection lastPossiblePoints;
    private int cornerLength;
    private final int cornerThickness;
    private float density;       //像素密度
    private final int textOffset;

    /**
     * This constructor is used when the class is built from an XML resource.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        //将dp转换成像素
        cornerLength = context.getResources()
                .getDimensionPixelSize(R.dimen.hwmconf_dp_24);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.hwmconf_black_60);
        resultColor = resources.getColor(R.color.hwmconf_white_69);
        textOffset = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_40);
        cornerThickness = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_3);
        resultPointColor = resources.getColor(R.color.hwmconf_possible_result_points);
        possiblePoints = new HashSet<ScanPoint>(5);
    }

    public void refresh() {
        invalidate();
    }

    /**
     * 绘制View
     */
    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraFramingManager.getInstance(getContext().getApplicationContext()).getFramingRect();
        // With no rectangle, nothing is drawn and no further draw is scheduled, so the animation
        // stops until something invalidates the view again.
        if (frame == null) {
            return;
        }
        if (!scanLineInitialized) {
            scanLineInitialized = true;
            scanLineY = frame.top;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 绘制遮罩层
        paint.setColor(maskColor);
        // Four rectangles shade the areas above, left of, right of and below the frame, leaving
        // the frame itself clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 绘制四个角
        int degree = getResources().getColor(R.color.hwmconf_scan_corner_color);
        paint.setColor(degree);
        // 255*60/100 is 153 in integer math, about 60 percent alpha, shared by the corners and the
        // scan line.
        paint.setAlpha(255 * 60 / 100);
        // Each corner is two rectangles: a horizontal arm cornerLength wide and cornerThickness
        // tall, and a vertical arm that starts below it so the two do not overlap.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.left, frame.top + cornerThickness, frame.left + cornerThickness, frame.top + cornerLength, paint);

        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.top + cornerThickness, frame.right, frame.top + cornerLength, paint);

        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom - cornerThickness, paint);

        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right, frame.bottom - cornerThickness, paint);

        // 绘制中心动态游标
        int corner = 5;
        int halfLineHeight = 3;
        // Example: with frame.top 100 and frame.bottom 400, the line goes 105, 110 and so on; on
        // reaching 400 it jumps back to 100. It is drawn 6 px tall and inset 5 px from each side.
        scanLineY += 5;
        if (scanLineY >= frame.bottom) {
            scanLineY = frame.top;
        }
        canvas.drawRect(frame.left + corner, scanLineY - halfLineHeight, frame.right - corner, scanLineY + halfLineHeight, paint);

        // 绘制中心图标下文字
        paint.setColor(getResources().getColor(R.color.hwmconf_scan_tip_color));
        // 14 times density gives a 14dp text size in pixels. The text is centred on the canvas
        // width and sits textOffset below the frame.
        paint.setTextSize(14 * density);
        paint.setTypeface(Typeface.create("System", Typeface.NORMAL));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_scan_text), width / 2, frame.bottom + textOffset, paint);

        // 绘制可能的结果点
        Collection<ScanPoint> currentPossible = possiblePoints;
        Collection<ScanPoint> currentLast = lastPossiblePoints;
        // An empty current set also clears the faded set, so old points disappear after one draw
        // without new ones.
        if (currentPossible.isEmpty()) {
            lastPossiblePoints = null;
        } else {
            possiblePoints = new HashSet<ScanPoint>(5);
            lastPossiblePoints = currentPossible;
            paint.setAlpha(255);
            paint.setColor(resultPointColor);
            for (ScanPoint point : currentPossible) {
                canvas.drawCircle(frame.left + point.getX(), frame.top
                        + point.getY(), 6.0f, paint);
            }
        }
        if (currentLast != null) {
            paint.setAlpha(255 / 2);
            paint.setColor(resultPointColor);
            for (ScanPoint point : currentLast) {
                canvas.drawCircle(frame.left + point.getX(), frame.top
                        + point.getY(), 3.0f, paint);
            }
        }

        // Request another update at the animation interval, but only repaint the laser line,
        // not the entire viewfinder mask.
        postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
    }
}
