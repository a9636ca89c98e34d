/*
 * Picks a video encoding resolution from the device's full display size. getCalResolution reads
 * the real display metrics, getCalScreenInfo stores the longer side in mWidth and the shorter in
 * mHeight, and calcScreenInfo maps that long side onto a fixed ladder of 16:9 sizes. Devices whose
 * hardware name matches the chip constants are held at 1920x1080 before any lookup. mWidth and
 * mHeight belong to the instance and are overwritten on each call, so concurrent calls on one
 * instance share them.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.idea.ideasharesdk.object.VideoResolution;

/**
 * 视频分辨率工具类
 */
public class VideoResolutionUtil {
    private static final String TAG = VideoResolutionUtil.class.getSimpleName();

    /**
     * 屏幕分辨率
     * [][0]Width, [][1]Height
     */
    private static final int[][] RESOLUTION_LIST = new int[][]{
            {2016, 1134},//16:9
            {2048, 1152},//16:9
            {2080, 1170},//16:9
            {2112, 1188},
            {2144, 1206},
            {2176, 1224},
            {2208, 1242},
            {2240, 1260},
            {2272, 1278},
            {2304, 1296},
            {2336, 1314},
            {2368, 1332},
            {2400, 1350},
    };

    /**
     * 麒麟7系列芯片
     */
    private static final String KIRIN_SEVEN = "kirin7";

    /**
     * 麒麟960芯片
     */
    private static final String KIRIN_960 = "kirin960";

    /**
     * 麒麟950芯片
     */
    private static final String KIRIN_950 = "kirin950";

    /**
     * 默认分辨率 宽
     */
    public static final int DEFAULT_WIDTH = 1920;

    /**
     * 默认分辨率 高
     */
    public static final int DEFAULT_HEIGHT = 1080;

    /**
     * width
     */
    private int mWidth = 0;

    /**
     * Height
     */
    private int mHeight = 0;

    private VideoResolution calcScreenInfo(VideoResolution videoResolution) {
        // The chip check comes first, so those devices get 1920x1080 even on wide screens.
        if (isSpecialChipWith1080P()) {
            videoResolution.setResWidth(DEFAULT_WIDTH);
            videoResolution.setResHeight(DEFAULT_HEIGHT);
            LogUtil.info(TAG, "Special chips setDefaultRevolution: " + getChip());
            return videoResolution;
        }

        // Only the long side is compared, and the chosen height always comes from the same table
        // row or from the default.
        int[] maxRevolution = RESOLUTION_LIST[RESOLUTION_LIST.length - 1];
        int[] minRevolution = RESOLUTION_LIST[0];
        // Above 2400 the size is capped at 2400x1350; below 2016 it falls back to 1920x1080, not
        // to the smallest row.
        if (mWidth > maxRevolution[0]) {
            LogUtil.info(TAG, "First branch: screen width = " + mWidth + " > " + maxRevolution[0]);
            videoResolution.setResWidth(maxRevolution[0]);
            videoResolution.setResHeight(maxRevolution[1]);
        } else if (mWidth < minRevolution[0]) {
            LogUtil.info(TAG, "Second branch: screen width = " + mWidth + " < " + minRevolution[0]);
            videoResolution.setResWidth(DEFAULT_WIDTH);
            videoResolution.setResHeight(DEFAULT_HEIGHT);
        } else {
            // 向右移动5位，相当于除以32
            int resolutionIndex = Math.round(mWidth - minRevolution[0] >> 5);
            // Subtraction binds tighter than the shift, so the index is (mWidth - 2016) >> 5, and
            // Math.round of an int changes nothing. Rows are 32 px apart, and widths 2016..2400
            // give indexes 0..12, within bounds. A 2340 px long side gives 324 >> 5 = 10, so
            // 2336x1314.
            LogUtil.info(TAG, "Third branch: resolutionIndex = " + resolutionIndex);
            videoResolution.setResWidth(RESOLUTION_LIST[resolutionIndex][0]);
            videoResolution.setResHeight(RESOLUTION_LIST[resolutionIndex][1]);
        }

        return videoResolution;
    }

    private VideoResolution getCalScreenInfo(VideoResolution videoResolution) {
        // Must run before calcScreenInfo, which reads the mWidth set here.
        setScreenInfo(videoResolution.getResWidth(), videoResolution.getResHeight());
        // The real width and height receive the raw display height and width, swapped relative to
        // the res fields, before calcScreenInfo overwrites the res fields.
        videoResolution.setRealWidth(videoResolution.getResHeight());
        videoResolution.setRealHeight(videoResolution.getResWidth());
        return calcScreenInfo(videoResolution);
    }

    /**
     * 获取CPU名字
     *
     * @return String
     */
    private String getChip() {
        String chipName = Build.HARDWARE;
        // Build.HARDWARE is replaced by an empty string when null so that the string tests in
        // isSpecialChipWith1080P can call methods on it.
        if (chipName == null) {
            chipName = "";
        }
        return chipName;
    }

    private VideoResolution getPhoneResolution(Context context) {
        VideoResolution videoResolution = new VideoResolution();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // getRealMetrics includes system bar areas and gives the full panel in the current
            // orientation, so width and height depend on rotation until setScreenInfo orders them.
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            videoResolution.setResHeight(dm.heightPixels);
            videoResolution.setResWidth(dm.widthPixels);
        } else {
            // Without a window manager, 1920x1080 is used as the display size.
            videoResolution.setResWidth(DEFAULT_WIDTH);
            videoResolution.setResHeight(DEFAULT_HEIGHT);
        }

        LogUtil.info(TAG, "Phone Real Resolution :" + videoResolution);
        return videoResolution;
    }

    private boolean isSpecialChipWith1080P() {
        // One constant is matched as a prefix and the other two exactly.
        return getChip().startsWith(KIRIN_SEVEN)
                || getChip().equals(KIRIN_950)
                || getChip().equals(KIRIN_960);
    }

    private void setScreenInfo(int width, int height) {
        // Taking max and min makes the result independent of orientation: 1080x2340 and 2340x1080
        // both give mWidth 2340 and mHeight 1080.
        mWidth = Math.max(width, height);
        mHeight = Math.min(height, width);

        LogUtil.info(TAG, "setScreenInfo : width = " + mWidth);
        LogUtil.info(TAG, "setScreenInfo : height = " + mHeight);
    }

    /**
     * 获取分辨率
     *
     * @param context 上下文
     * @return VideoResolution对象
     */
    public VideoResolution getCalResolution(Context context) {
        // Returns a new object on each call; its res fields hold the chosen encoding size and its
        // real fields the measured display size.
        return getCalScreenInfo(getPhoneResolution(context));
    }
}
