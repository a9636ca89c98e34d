/*
 * Static Android helpers for screen geometry, window flags, device classification and placing a
 * view into a container. Size and density queries read the default display through WindowManager,
 * either the app area (getMetrics) or the full panel (getRealSize, getRealMetrics). Status and
 * navigation bar heights combine a reflection lookup with resource lookups and dp fallbacks
 * converted by dpToPxInt. Device checks chain Build model, device and manufacturer strings with
 * Configuration fields, so isTablet, isBigScreen and the fold checks depend on both. The only
 * shared state is the foldDevices list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class DisplayUtils {
    /**
     * Tag for DisplayUtils
     */
    private static final String TAG = "uc4";
    /**
     * Both isSpecialTabletModel and isFoldable match Build.MODEL against these strings exactly and
     * case-sensitively; the anonymous Vector subclass fills itself in its instance initializer.
     */
    public static final Vector foldDevices = new Vector<String>() {{
            add("MIX FOLD");
            add("SM-F9000");
            add("TET-AL00");
            add("TET-AN00");
            add("TET-AN10");
            add("TET-AN50");
        }};

    /**
     * 获取当前屏幕方向
     *
     * @param activity the activity to get rotation from windowManager
     * @return int
     */
    public static int getDisplayRotation(Activity activity) {
        // Returns the raw Surface.ROTATION_* constant of the default display, or 0 (the value of
        // ROTATION_0) for a null activity; unlike getRotationDegrees it does not remap the value.
        if (activity == null) {
            return 0;
        }
        WindowManager windowManager = activity.getWindowManager();
        return windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * 兼容获取刘海屏挖孔区域的安全区域左边界
     *
     * @param activity 上下文Activity
     * @return int （无安全区时返回0）
     */
    public static int getCutoutSafeInsetLeft(Activity activity) {
        // DisplayCutout exists only from API 28; on older releases, or when getDisplayCutout finds
        // no root insets or no cutout, the inset is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = DisplayUtils.getDisplayCutout(activity);
            if (displayCutout != null) {
                return displayCutout.getSafeInsetLeft();
            }
        }
        return 0;
    }

    /**
     * 兼容获取刘海屏挖孔区域的安全区域的右边界
     *
     * @param activity 上下文Activity
     * @return int （无安全区时返回0）
     */
    public static int getCutoutSafeInsetRight(Activity activity) {
        // Same path as the left inset, reading the right safe inset instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = DisplayUtils.getDisplayCutout(activity);
            if (displayCutout != null) {
                return displayCutout.getSafeInsetRight();
            }
        }
        return 0;
    }

    public static float getSystemDensity() {
        // Reads the system-wide Resources rather than a context's, so the density ignores any
        // per-app configuration override.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 获取物理屏幕高度
     *
     * @param context the content used getRealSize
     * @return 0 if failed.
     */
    public static int getRealSizeHeight(Context context) {
        // getRealSize reports the full display including system bars; the null check guards the
        // getApplicationContext call inside it.
        if (context == null) {
            return 0;
        }
        return getRealSize(context).y;
    }

    /**
     * 获取当前屏幕的大小（单位：英寸）
     *
     * @param context 上下文
     */
    public static double getScreenDiagonalInches(Context context) {
        if (context == null) {
            return 0;
        }
        // The default display is read through the application context's WindowManager; getMetrics
        // reports the app area, so system bars can make the diagonal a little smaller than the
        // panel.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // 屏幕高度
        int height = dm.heightPixels;
        // 屏幕宽度
        int width = dm.widthPixels;
        // 屏幕水平像素密度
        float densityX = dm.xdpi;
        // 屏幕垂直像素密度
        float densityY = dm.ydpi;
        ErrorLogHelper.logError(
            TAG, "height:" + height + " && width:" + width + " && xdpi:" + densityX + " && ydpi:" + densityY);
        // Pixels divided by dots per inch give each side in inches and the diagonal follows from
        // Pythagoras: 1080 px at xdpi 400 is 2.7 in, 2400 px at ydpi 400 is 6.0 in, so sqrt(7.29 +
        // 36.0) is about 6.58 in.
        double screenX = Math.pow(width / densityX, 2.0);
        double screenY = Math.pow(height / densityY, 2.0);
        return Math.sqrt(screenX + screenY);
    }

    /**
     * getRealShortSide
     *
     * @param context the the content to getRealSizeHeight or getRealSizeWidth
     * @return 0 if failed.
     */
    public static int getRealShortSide(Context context) {
        if (context == null) {
            return 0;
        }
        // Shorter physical side in pixels, e.g. 1080 for a 1080 by 2400 display in either
        // orientation.
        return Math.min(getRealSizeWidth(context), getRealSizeHeight(context));
    }

    /**
     * 获取物理屏幕宽度
     *
     * @param context the content used getRealSize
     * @return 0 if failed.
     */
    public static int getRealSizeWidth(Context context) {
        if (context == null) {
            return 0;
        }
        // Width counterpart of getRealSizeHeight, with the same full-display measurement.
        return getRealSize(context).x;
    }

    /**
     * 屏幕宽高
     *
     * @param context 上下文
     * @return 屏幕宽[0]-高[1](px)
     */
    public static int[] getScreenSizePixels(Context context) {
        // Unlike getRealSizeWidth and getRealSizeHeight this uses getMetrics, the area available
        // to apps, and has no null check; index 0 is width and index 1 height in the current
        // orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] screenSize = new int[2];
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenSize[0] = outMetrics.widthPixels;
        screenSize[1] = outMetrics.heightPixels;
        return screenSize;
    }

    public static int getDimenPx(Context context, int dimenRes) {
        // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 px for any
        // non-zero value.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Because getStatusBarHeightByReflect returns 0 from API 30, the resource lookup alone decides
     * there; below that the larger of the two results wins.
     */
    public static int getStatusBarHeight(Context context) {
        // 取反射方式与资源方式的较高值
        return Math.max(getStatusBarHeightByReflect(context), getStatusBarHeightByResource(context));
    }

    /**
     * Reads the framework's internal dimen id for status_bar_height by reflection, then resolves
     * it against the application resources; any failure is logged and yields 0, which the max in
     * getStatusBarHeight then ignores.
     */
    private static int getStatusBarHeightByReflect(Context context) {
        // android R及以上直接返回0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 0;
        }
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "");
            return 0;
        }
        int statusBarHeight = 0;
        try {
            // R$dimen fields are static, so the instance from newInstance only serves as the
            // receiver for Field.get and does not affect the value read.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            final int height = (Integer) clazz.getField("status_bar_height").get(object);
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " getStatusBarHeightByReflect error : " + e);
        }
        return statusBarHeight;
    }

    /**
     * Looks up the same public dimen through the context's resources and through system resources
     * and keeps the larger; an identifier of 0 means not found. If both give 0 the height falls
     * back to 24 dp, e.g. 72 px at density 3.0.
     */
    private static int getStatusBarHeightByResource(Context context) {
        // 取应用资源与系统资源中的较大值，均无效时使用24dp
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarContextHeight = resourceId > 0 ? context.getResources().getDimensionPixelOffset(resourceId) : 0;
        int resourceSystemId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarSystemHeight =
            resourceSystemId > 0 ? Resources.getSystem().getDimensionPixelOffset(resourceSystemId) : 0;
        int finalHeight = Math.max(statusBarContextHeight, statusBarSystemHeight);
        if (finalHeight <= 0) {
            finalHeight = dpToPxInt(context, 24);
        }
        return finalHeight;
    }

    /**
     * getSystemTag
     *
     * @param context the content check device is IdeaHub or not
     */
    public static String getSystemTag(Context context) {
        // Returns the box tag only when the check below passes, which itself requires a diagonal
        // of at least 12 inches.
        return isIdeaHub(context) ? "android_box" : "android";
    }

    /**
     * get vivo NavigationBarHeight
     *
     * @param view view
     * @return result
     */
    public static int getVivoNavigationBarHeight(View view) {
        // Reads the bottom inset of the navigation bars from the insets reported for the view's
        // root window, so the value follows the window the view currently sits in.
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "getVivoNavigationBarHeight view is null");
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }

    /**
     * Special models are the listed tablet devices plus any model in foldDevices; isTablet returns
     * false for these before any other test.
     */
    public static boolean isSpecialTabletModel() {
        if (isHuaweiTabletModel()) {
            return true;
        }
        if (foldDevices.contains(Build.MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * isIdeaHub
     *
     * @param context the content to get RealSize
     * @return boolean
     */
    public static boolean isIdeaHub(Context context) {
        // All three conditions must hold: a diagonal of at least 12 inches from isBigScreen plus
        // exact, case-insensitive manufacturer and model matches.
        return isBigScreen(context)
            && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
            && "IdeaHub".equalsIgnoreCase(Build.MODEL);
    }

    // ========================获取机器型号============================
    private static boolean isScmModel() {
        // Prefix match on Build.MODEL, so any model beginning with this string counts; isTablet
        // uses it together with isMrxModel.
        final String startString = "SCM-";
        return Build.MODEL.startsWith(startString);
    }

    public static boolean isTetAn00Model() {
        // Exact, case-sensitive match, unlike the lowercased list checks below.
        return Build.MODEL.equals("TET-AN00");
    }

    /**
     * TAH、RHA平板
     *
     * @return true/false
     */
    private static boolean isHuaweiHwtahModel() {
        // Compares Build.DEVICE, not Build.MODEL, after lowercasing both sides with Locale.ENGLISH
        // so case does not matter; the manufacturer must also match case-insensitively, and the
        // list is rebuilt on each call.
        List<String> deviceList = new ArrayList<>();

        deviceList.add("HWTAH".toLowerCase(Locale.ENGLISH));
        deviceList.add("HWTAH-C".toLowerCase(Locale.ENGLISH));
        deviceList.add("unknownRLI".toLowerCase(Locale.ENGLISH));
        deviceList.add("unknownRHA".toLowerCase(Locale.ENGLISH));

        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
            && deviceList.contains(Build.DEVICE.toLowerCase(Locale.ENGLISH));
    }

    /**
     * TAH、RHA平板
     *
     * @return true/false
     */
    private static boolean isHuaweiRhaOrTahModel() {
        // Same scheme as the device list above, but matched against Build.MODEL.
        List<String> deviceList = new ArrayList<>();

        deviceList.add("RHA-AN00".toLowerCase(Locale.ENGLISH));
        deviceList.add("RHA-AN00m".toLowerCase(Locale.ENGLISH));
        deviceList.add("TAH-N29".toLowerCase(Locale.ENGLISH));
        deviceList.add("TAH-N29m".toLowerCase(Locale.ENGLISH));
        deviceList.add("TAH-AN00".toLowerCase(Locale.ENGLISH));
        deviceList.add("TAH-AN00m".toLowerCase(Locale.ENGLISH));

        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
            && deviceList.contains(Build.MODEL.toLowerCase(Locale.ENGLISH));
    }

    // ========================判断设备是否为 pad============================

    public static boolean isHuaweiTabletModel() {
        // True when either the device-code list or the model list matches; isSpecialTabletModel
        // builds on this result.
        if (isHuaweiHwtahModel()) {
            return true;
        }

        // return true if it is TAH pad or RHA pad
        return isHuaweiRhaOrTahModel();
    }

    public static boolean isLargeScreen(Context context) {
        // Exact comparison with SCREENLAYOUT_SIZE_LARGE, so an XLARGE layout returns false here,
        // whereas isTablet accepts LARGE and above.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isMrxModel() {
        // Prefix match on Build.MODEL, paired with isScmModel in isScmOrMrxModel.
        return Build.MODEL.startsWith("MRX-");
    }

    /**
     * isNavigationBarOnBottom
     *
     * @param context the content is not null
     * @return true or false
     */
    // ========================导航栏隐藏============================
    public static boolean isNavigationBarOnBottom(Context context) {
        // canMove means the bar could sit at a side: the display is not square and the smallest
        // width is below 600 dp. The bar counts as bottom when it cannot move or the display is
        // portrait. Example: smallest width 411 dp at 2400 by 1080 gives canMove true and width
        // greater than height, so false; a 600 dp device gives true in any orientation.
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "context is null");
            return false;
        }
        Resources res = context.getResources();
        Configuration cfg = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        boolean canMove = (dm.widthPixels != dm.heightPixels
            && cfg.smallestScreenWidthDp < 600);
        boolean isBottomNavigationBar = !canMove || (dm.widthPixels < dm.heightPixels);
        ErrorLogHelper.logError(TAG, "isNavigationBarOnBottom " + isBottomNavigationBar);
        return isBottomNavigationBar;
    }

    /**
     * isNavigationBarShown
     *
     * @param context the content to is NavigationBar show
     * @return true or false
     */
    public static boolean isNavigationBarShown(Context context) {
        // 先通过config_showNavigationBar判断，再通过系统属性和设置项修正
        boolean result = false;
        // Starts from the framework's config_showNavigationBar flag, false when the resource is
        // absent, and lets the checks below override it.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId > 0) {
            result = res.getBoolean(resourceId);
        }
        Class<?> systembo;
        try {
            // SystemProperties is hidden API reached by reflection; if any reflective step throws
            // one of the caught exceptions, the config value stands.
            systembo = Class.forName("android.os.SystemProperties");
            Method get = systembo.getMethod("get", String.class);
            // 创建调用方法的参数
            Object[] paramStringParamString = new Object[] {"qemu.hw.mainkeys"};
            // Method.invoke ignores the receiver for a static method, so passing the Class object
            // acts like passing null.
            String navBarOverride = (String) get.invoke(systembo, paramStringParamString);
            String navigationBarIsMin = "navigationbar_is_min";
            // resourceId is reused here to hold the global setting, which defaults to 0 when
            // unset.
            resourceId = Settings.Global.getInt(context.getContentResolver(), navigationBarIsMin, 0);

            // 通过qemu.hw.mainkeys与navigationbar_is_min判断
            if ("1".equals(navBarOverride) || 1 == resourceId) {
                // A mainkeys value of 1 or a setting of 1 hides the bar, a mainkeys value of 0
                // forces it shown, and any other value keeps the config flag.
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
            ErrorLogHelper.logWarning(TAG, "isNavigationBarShow error:" + e.toString());
        }
        return result;
    }

    public static boolean isRtlLayout(Context context) {
        // Direction comes from the locale LanguageUtil returns for the context, not from the view
        // hierarchy.
        Locale locale = LanguageUtil.getLocale(context);
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    private static void addViewToGroup(View videoView, ViewGroup videoContain, ViewGroup.LayoutParams params) {
        // Null params let addView apply the container's default layout params.
        if (params == null) {
            videoContain.addView(videoView);
        } else {
            videoContain.addView(videoView, params);
        }
    }

    public static boolean isBigScreen(Context context) {
        // Delegates to getScreenDiagonalInches; 12.0 inches or more counts as big, so 12.3 gives
        // true and 11.9 false.
        if (context == null) {
            return false;
        }

        boolean isBigScreenDevice = false;
        double screenDiagonal = DisplayUtils.getScreenDiagonalInches(context);
        ErrorLogHelper.logError(TAG, "screen size: " + screenDiagonal);

        // 斜边长度不小于12英寸视为大屏
        if (screenDiagonal >= 12.0) {
            isBigScreenDevice = true;
        }
        return isBigScreenDevice;
    }

    public static void showViewInGroup(View videoView, ViewGroup videoContain) {
        // Passes null params, so the container's default layout params apply when the view is
        // added.
        showViewInGroupWithParams(videoView, videoContain, null);
    }

    /**
     * A television: the UI mode says so.
     */
    public static boolean isTV(Context context) {
        // Masking uiMode with UI_MODE_TYPE_MASK keeps night-mode bits out of the type comparison.
        return context != null && (context.getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTablet(Context context) {
        // Order matters: special models return false before the two model prefixes return true;
        // then, for one of two brand strings with a non-empty board, the ro.build.characteristics
        // property decides; only when that read throws, or for other devices, does the screen
        // layout decide.
        if (context == null) {
            return false;
        }
        if (isSpecialTabletModel()) {
            return false;
        }
        if (isScmOrMrxModel()) {
            return true;
        }
        if (!TextUtils.isEmpty(Build.BOARD)
            && (Build.BRAND.equals("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR"))) {
            try {
                Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = clzSystemProperties.getMethod("get", String.class);
                String characteristics =
                    (String) getMethod.invoke(null, "ro.build.characteristics");
                // Returns here whatever the property holds, so the screen-layout test below is
                // reached for these brands only if reflection throws.
                return "tablet".equalsIgnoreCase(characteristics);
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "isTablet: " + e.getMessage());
            }
        }
        // A value of LARGE or above accepts both LARGE and XLARGE layouts.
        return (context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * showViewInGroup
     *
     * @param videoContain must not be null
     * @param videoView must not be null
     * @param params to set videoView
     */
    // ========================显示和隐藏 View============================
    public static void showViewInGroupWithParams(View videoView, ViewGroup videoContain, ViewGroup.LayoutParams params) {
        // Keeps the view hidden while addViewToContainer reparents it, shows the container, then
        // shows the view, so it becomes visible only once it sits in a visible container.
        if (videoView == null || videoContain == null) {
            ErrorLogHelper.logError(TAG, "Some Is Null");
            return;
        }
        videoView.setVisibility(View.GONE);
        addViewToContainer(videoView, videoContain, params);
        videoContain.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * isMagicWindowMode
     *
     * @param context the content to get configuration
     * @return boolean
     */
    public static boolean isMagicWindowMode(Context context) {
        if (context == null) {
            return false;
        }
        boolean ret = false;
        // Detects the mode by searching the text of Configuration.toString() for either marker, so
        // the result depends on how the platform prints the configuration rather than on a field.
        String config = context.getResources().getConfiguration().toString();
        if (!TextUtils.isEmpty(config)
            && (config.contains("hwMultiwindow-magic")
                || config.contains("hw-magic-windows"))) {
            ret = true;
        }
        return ret;
    }

    /**
     * 获取限制后的字体缩放比例
     *
     * @param config 配置
     * @return 1.15或1.0
     */
    public static float getCappedFontScale(Configuration config) {
        // Snaps the scale to two values: 1.15 or above becomes 1.15, anything lower, such as 1.1
        // or 0.85, becomes 1.0, and a null config also gives 1.0.
        if (config == null) {
            return 1.0f;
        }
        // 字体缩放最大取1.15
        if (config.fontScale >= 1.15f) {
            return 1.15f;
        } else {
            return 1.0f;
        }
    }

    /**
     * 是否处于pc-freeform模式
     *
     * @param context the content to get configuration
     * @return boolean
     */
    public static boolean isPcFreeformMode(Context context) {
        if (context == null) {
            return false;
        }
        boolean ret = false;
        // Same text search as isMagicWindowMode, for a single marker.
        String config = context.getResources().getConfiguration().toString();
        if (!TextUtils.isEmpty(config) && config.contains("pc-freeform")) {
            ret = true;
        }
        return ret;
    }

    private static boolean isScmOrMrxModel() {
        // Prefix checks only; isTablet uses this to classify these models as tablets.
        return isScmModel() || isMrxModel();
    }

    /**
     * 取消屏幕常亮
     *
     * @param activity Activity
     */
    // ========================保持屏幕常亮============================
    public static void releaseScreenOn(Activity activity) {
        if (activity == null) {
            return;
        }
        // Clears the flag that keepScreenOn adds; both act on the same window flag.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ErrorLogHelper.logError(TAG, "leave releaseScreenOn");
    }

    // ========================dp转换============================
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return 0f;
        }
        // Scales by densityDpi relative to DENSITY_DEFAULT (160): 10 dp at 480 dpi gives 10 times
        // 3.0, i.e. 30.0. Returns an unrounded float, unlike dpToPxInt, and 0 for a null context.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * 安全使用 editText的setSelection方法
     *
     * @param editText 编辑框
     * @param selectionIndex 长度
     **/
    public static void setSafeSelection(EditText editText, int selectionIndex) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        try {
            // Clamps the index into the range 0 to text length: with 5 characters, 12 becomes 5
            // and -3 becomes 0.
            int length = Math.min(editText.getText().length(), Math.max(selectionIndex, 0));
            editText.setSelection(length);
        } catch (IndexOutOfBoundsException exception) {
            // selectionIndex可能大于editText的最大长度，这里直接catch，不向外抛异常
            ErrorLogHelper.logWarning(TAG, "selectionIndex is larger than max length of editText");
        }
    }

    /**
     * dp2px
     *
     * @param context 上下文
     * @param dp dp
     * @return int -1 if context is null
     */
    public static int dpToPxInt(Context context, float dp) {
        if (context == null) {
            return -1;
        }
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28. A null context gives -1, which the bar-height fallbacks would return as
        // is.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 灭屏情况下，通过 window 操作锁屏界面
     *
     * @param activity Activity
     */
    public static void setFrontToLock(Context context, Activity activity) {
        // Logs entry before the null check, so the line appears even when nothing is done.
        ErrorLogHelper.logError(TAG, "enter setFrontToLock");
        if (activity == null || context == null) {
            return;
        }
        if (android.os.Build.MODEL.contains("OPPO")) {
            // Only for models whose name contains the checked string, and only while the screen is
            // off: acquiring a wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on, the lock
            // is released right after, and the 10000 ms timeout bounds it.
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(
                Context.POWER_SERVICE);
            if (!powerManager.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag")
                // 亮屏
                PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(
                    (PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP),
                    "bright");
                mWakeLock.acquire(10000);
                mWakeLock.release();
            }
        }
        // The three flags together dismiss the keyguard, turn the screen on and show the window
        // over the lock screen.
        Window window = activity.getWindow();
        // 解除锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // 亮屏
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 锁屏时显示
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ErrorLogHelper.logError(TAG, "leave setFrontToLock");
    }

    /**
     * Three cases by the view's current parent: none, so the container is emptied and the view
     * added; a different parent, so the container is emptied and the view detached first, since
     * addView rejects a view that already has a parent; the container itself, so nothing changes
     * and params are not applied.
     */
    private static void addViewToContainer(View videoView, ViewGroup videoContain, ViewGroup.LayoutParams params) {
        ErrorLogHelper.logError(TAG, "addViewToContain videoView: " + videoView + " videoContain: " + videoContain);
        // 获取videoView的父布局容器，并判断该父布局容器与videoContain的关系
        ViewGroup videoParent = (ViewGroup) videoView.getParent();
        if (videoParent == null) { // 为空，说明videoView外部无布局容器，直接将其添加进去即可，并清除可能存在的视图
            ErrorLogHelper.logError(TAG, "No Parent");
            videoContain.removeAllViews();
            addViewToGroup(videoView, videoContain, params);
        } else if (!videoParent.equals(videoContain)) { // 与videoContain不相等，则将其从其父容器中移除，消除依赖关系
            videoContain.removeAllViews();
            videoParent.removeView(videoView);
            ErrorLogHelper.logError(TAG, "Diferent Parent");
            addViewToGroup(videoView, videoContain, params);
        } else {
            ErrorLogHelper.logError(TAG, "Same Parent");
        }
    }

    /**
     * 点亮持续常亮
     *
     * @param activity Activity
     */
    public static void keepScreenOn(Activity activity) {
        // FLAG_KEEP_SCREEN_ON holds only while this window is visible; releaseScreenOn clears it.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the 0 to 3 code from getRotationFromManager, for example 3 when the display is at
     * ROTATION_90, rather than a degree value.
     */
    public static int getRotationDegrees(Activity achitecture) {
        if (achitecture == null) {
            return 0;
        }
        // 横竖状态
        return getRotationFromManager(achitecture.getWindowManager());
    }

    /**
     * 状态栏显示、隐藏
     *
     * @param activity Activity
     */
    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        ErrorLogHelper.logError(TAG, "setStatusBarVisibility: " + isVisible);
        // Toggles FLAG_FULLSCREEN: clearing it shows the status bar, adding it hides it; a null
        // activity or window is ignored.
        if (activity != null && activity.getWindow() != null) {
            if (isVisible) { // 显示
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else { // 隐藏
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public static int getCutoutMode(Activity activity) {
        // The default mode is also returned when the activity or window is null.
        if (activity == null || activity.getWindow() == null) {
            return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        // Reads the cutout mode currently set in the window attributes, not anything measured from
        // the display.
        return activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
    }

    public static void setSurfaceOutlineRound(SurfaceView surfaceView, boolean roundOutline) {
        if (surfaceView == null) {
            ErrorLogHelper.logFatal(TAG, "setSurfaceOutlineRound, param surfaceView is null");
            return;
        }
        // 设置Surface的圆角效果
        if (roundOutline) {
            // The radius is computed once here, 2 dp in pixels (6 at density 3.0), and captured by
            // the provider.
            int cornerRadius = dpToPxInt(surfaceView.getContext(), 2);
            surfaceView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Bounds take only the size of the globally visible rectangle, placed at 0,0,
                    // so a partly off-screen view gets an outline matching its visible part.
                    Rect visibleRect = new Rect();
                    view.getGlobalVisibleRect(visibleRect);
                    Rect bounds = new Rect(
                        0, 0,
                        visibleRect.right - visibleRect.left,
                        visibleRect.bottom - visibleRect.top);
                    outline.setRoundRect(bounds, cornerRadius);
                }
            });
            // Clipping to the outline is what applies the rounded corners; passing false removes
            // the clip but leaves the provider set.
            surfaceView.setClipToOutline(true);
        } else {
            surfaceView.setClipToOutline(false);
        }
    }

    private static int getRotationFromManager(WindowManager windowManager) {
        if (windowManager == null) {
            ErrorLogHelper.logError(TAG, "getDisplay windowManager == null");
            return 0;
        }
        // Maps each Surface rotation to a code counting quarter turns the other way: ROTATION_90
        // gives 3, ROTATION_180 gives 2, ROTATION_270 gives 1, and ROTATION_0 or anything else
        // gives 0. A SecurityException leaves 0.
        int rotation = 0;
        try {
            int orientation = windowManager.getDefaultDisplay().getRotation();
            if (orientation == Surface.ROTATION_90) {
                rotation = 3;
            } else if (orientation == Surface.ROTATION_180) {
                rotation = 2;
            } else if (orientation == Surface.ROTATION_270) {
                rotation = 1;
            } else { // default is 0
                rotation = 0;
            }
        } catch (SecurityException e) {
            ErrorLogHelper.logError(TAG, "getCurrDispalyRotation exception:" + e.getMessage());
        }

        return rotation;
    }

    /**
     * 设置View为正方形大小
     *
     * @param view 待调整大小的view
     * @param length 正方形边长
     */
    public static void setViewSquareSize(View view, int length) {
        // Only width is compared: when it already equals length the params stay as they are,
        // otherwise both sides are set and reapplied. The view must already have layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width != length) {
            params.width = length;
            params.height = length;
            view.setLayoutParams(params);
        }
    }

    /**
     * 兼容获取刘海屏挖孔区域
     *
     * @param activity 上下文参数
     * @return DisplayCutout
     */
    public static DisplayCutout getDisplayCutout(Activity activity) {
        // Root insets exist only while the decor view is attached, so this returns null before
        // that as well as when there is no cutout.
        if (activity == null) {
            return null;
        }
        WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (windowInsets != null) {
            return windowInsets.getDisplayCutout();
        }
        return null;
    }

    /**
     * Whether this device is one of the foldable models.
     */
    public static boolean isFoldable() {
        // Exact match of Build.MODEL against foldDevices; the same list also feeds
        // isSpecialTabletModel.
        return foldDevices.contains(Build.MODEL);
    }

    public static boolean isFoldedScreen() {
        // Counts as folded when not in multi-window mode and the activity tracked by
        // ActivityStackManager is in landscape; a null activity gives portrait from
        // getOrientation, so the result is false then.
        return MultiWindowModeUtils.isNotInMultiWindowMode()
            && DisplayUtils.getOrientation(ActivityStackManager.getInstance().getCurrentActivityRef())
            == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * get Context rotation
     *
     * @param context context
     * @return result
     */
    public static int getRotationDegreesFromContext(Context context) {
        // Same mapping as getRotationDegrees, taken from the context's own window service rather
        // than an activity.
        if (context == null) {
            return 0;
        }
        // 横竖状态
        return getRotationFromManager((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * 判断当前是否未折叠
     *
     * @return boolean 未折叠
     */
    public static boolean isNotFolded() {
        // Exact negation of isFoldedScreen, with the same multi-window and orientation inputs.
        return !isFoldedScreen();
    }

    /***
     * 获取WindowManager的高度
     *
     * @param context the content to get RealSize
     * @return error value is -1
     */
    public static int getWindowHeight(Context context) {
        // getMetrics gives the app's usable height without some system decorations, whereas
        // getRealWindowHeight reports the full display; a null context gives 0 here.
        if (context == null) {
            return 0;
        }

        WindowManager mWindowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            Display mDisplay = mWindowManager.getDefaultDisplay();
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            mDisplay.getMetrics(mDisplayMetrics);
            return mDisplayMetrics.heightPixels;
        } else {
            ErrorLogHelper.logWarning(TAG, "getWindowWidth: get WindowManager failed");
            return -1;
        }
    }

    /***
     * 获取WindowManager的宽度
     *
     * @param context the content to get RealSize
     * @return error value is -1
     */
    public static int getWindowWidth(Context context) {
        // Width counterpart of getWindowHeight; returns -1 for a null context or a missing
        // WindowManager.
        if (context == null) {
            return -1;
        }

        WindowManager mWindowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            Display mDisplay = mWindowManager.getDefaultDisplay();
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            mDisplay.getMetrics(mDisplayMetrics);
            return mDisplayMetrics.widthPixels;
        } else {
            ErrorLogHelper.logWarning(TAG, "getWindowWidth: get WindowManager failed");
            return -1;
        }
    }

    public static int getMaxDisplayLength() {
        // Fixed value, not derived from the display or the context.
        return 1320;
    }

    public static int getWindowLayoutType() {
        // From API 26 overlay windows use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    /**
     * 兼容获取导航栏高度
     *
     * @param context 上下文
     * @return 导航栏高度(px)
     */
    public static int getNavigationBarHeight(Context context) {
        // 优先使用反射获取，结果无效时从资源获取
        int navigationBarHeightByReflect = getNavigationBarHeightByReflect(context);
        // The reflection path returns 0 from API 30 and on failure, so there the resource lookup
        // with its 48 dp default decides.
        if (navigationBarHeightByReflect <= 0) {
            return getNavigationBarHeightByResource(context);
        }
        return navigationBarHeightByReflect;
    }

    /**
     * Reads the internal navigation_bar_height id by reflection and resolves it through
     * application resources; any exception yields 0.
     */
    private static int getNavigationBarHeightByReflect(Context context) {
        // android R及以上直接返回0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 0;
        }
        if (context == null) {
            return 0;
        }
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            final int height = (Integer) clazz.getField("navigation_bar_height").get(object);
            return context.getApplicationContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "getNavigationBarHeight exception.");
            return 0;
        }
    }

    private static int getNavigationBarHeightByResource(Context context) {
        int height = 0;
        // An identifier of 0 means the dimen is absent; a missing or non-positive value falls back
        // to 48 dp, e.g. 144 px at density 3.0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelOffset(resourceId);
        }
        if (height <= 0) {
            ErrorLogHelper.logError(TAG, "getNavigationBarHeightByResource use default");
            height = dpToPxInt(context, 48f);
        }
        return height;
    }

    /**
     * Snaps a degree value to a quarter turn when strictly within 10 degrees of it: 355 or 5 gives
     * 0, 85 gives 90, 183 gives 180, 275 gives 270. Values in the gaps, such as 45 or exactly 10,
     * give -1, and any value below 10, negatives included, gives 0.
     */
    public static int normalizeRotation(int rotation) {
        int defaultRotation = 0;
        if (rotation > 350 || rotation < 10) {
            return defaultRotation;
        }
        if (rotation > 80 && rotation < 100) {
            return 90;
        } else if (rotation > 170 && rotation < 190) {
            return 180;
        } else if (rotation > 260 && rotation < 280) {
            return 270;
        }
        return -1;
    }

    public static int getOrientation(Activity activity) {
        // Portrait is returned when the activity or its resources are null.
        int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
        // Otherwise returns whatever orientation value the activity's configuration holds.
        if (null != activity && null != activity.getResources()) {
            currentOrientation = activity.getResources().getConfiguration().orientation;
        }

        return currentOrientation;
    }

    /**
     * 设置当前屏幕方向
     *
     * @param activity 当前Activity
     * @return screenOrientation
     */
    public static int getScreenOrientation(Activity activity) {
        // Combines configuration orientation with display rotation to pick a fixed ActivityInfo
        // orientation: portrait at ROTATION_0 or ROTATION_270 is PORTRAIT, else REVERSE_PORTRAIT;
        // landscape at ROTATION_0 or ROTATION_90 is LANDSCAPE, else REVERSE_LANDSCAPE; any other
        // orientation keeps LANDSCAPE. Example: landscape at ROTATION_270 gives REVERSE_LANDSCAPE.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int currentWindowRotation = windowManager.getDefaultDisplay().getRotation();
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        switch (currentOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (currentWindowRotation == Surface.ROTATION_0 || currentWindowRotation == Surface.ROTATION_270) {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (currentWindowRotation == Surface.ROTATION_0 || currentWindowRotation == Surface.ROTATION_90) {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                break;
            default:
                ErrorLogHelper.logInfo(TAG, "setCurrentScreenOrientation, currentOrientation is not ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE");
                break;
        }
        return screenOrientation;
    }

    private static Point getRealSize(Context context) {
        // Display.getRealSize fills the full physical size including system bars in the current
        // orientation; there is no null check here, so the public callers check the context first.
        WindowManager windowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getRealWindowHeight(Context context) {
        // Uses getRealMetrics, so the height includes system bars, unlike getWindowHeight.
        if (context == null) {
            return 0;
        }

        WindowManager mWindowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            Display mDisplay = mWindowManager.getDefaultDisplay();
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            mDisplay.getRealMetrics(mDisplayMetrics);
            return mDisplayMetrics.heightPixels;
        } else {
            ErrorLogHelper.logWarning(TAG, "getWindowWidth: get WindowManager failed");
            return -1;
        }
    }

    public static int getRealWindowWidth(Context context) {
        // Width counterpart of getRealWindowHeight, but a null context gives -1 here.
        if (context == null) {
            return -1;
        }

        WindowManager mWindowManager =
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            Display mDisplay = mWindowManager.getDefaultDisplay();
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            mDisplay.getRealMetrics(mDisplayMetrics);
            return mDisplayMetrics.widthPixels;
        } else {
            ErrorLogHelper.logWarning(TAG, "getWindowWidth: get WindowManager failed");
            return -1;
        }
    }
}
