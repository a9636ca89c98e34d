/*
 * Process-wide static flag that records whether the home page launched normally. When it did not,
 * returnToHomeIfNotNormalLaunch opens the home page with a clear-top flag.
 */
package unnamed;

public class LaunchStatusHelper {

    /**
     * Defaults to false until setNormalLaunch runs, so a redirect happens if that is never called.
     */
    private static boolean normalLaunch;

    /**
     * 获取首页是否处于正常启动状态
     *
     * @return normalLaunch
     */
    public static boolean isNormalLaunch() {
        return normalLaunch;
    }

    public static boolean isNotNormalLaunch() {
        return !isNormalLaunch();
    }

    /**
     * 首页非正常启动时，返回首页并清除其上的页面
     */
    public static void returnToHomeIfNotNormalLaunch() {
        ErrorLogHelper.logError("LaunchStatusHelper", " returnToHomeIfNotNormalLaunch normalLaunch : " + normalLaunch);
        if (isNotNormalLaunch()) {
            String url = "cloudlink://hwmeeting/homePage?flag=clearTop";
            UrlOpener.openUrlClearTop(url);
        }
    }

    /**
     * 设置首页创建后，是否已处于正常状态
     *
     * @param normalLaunch 是否已处于正常状态
     */
    public static void setNormalLaunch(Boolean normalLaunch) {
        // A null Boolean is unboxed here and throws NullPointerException.
        LaunchStatusHelper.normalLaunch = normalLaunch;
    }

}
