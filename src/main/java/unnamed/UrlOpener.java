/*
 * Resolves a route URL to an activity class through Router and starts that activity. The openUrl
 * variants take the current top activity from ActivityStackManager and pass it to openUrlInternal.
 * That method copies the parameters parsed from the URL into extras, sets the URL as the intent
 * data, and turns on clear-top when asked or when the parameters contain flag=clearTop.
 * startIntent then picks a plain start or a start for result based on requestCode. The restart
 * variants instead launch the class in a new, cleared task. A null activity or an empty resolved
 * name ends a call silently; class-not-found and activity-not-found errors are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class UrlOpener {

    private static final String TAG = "ja6";

    /**
     * extraKey and extra are passed through untouched to startIntent, which decides whether to
     * attach them.
     */
    private static void openUrlInternal(final Activity activity, String url, boolean isClearTop, String extraKey, Serializable extra){
        if (null == activity) {
            return;
        }

        try {
            String activityName = Router.getInstance().getActivityPackageName(url);
            UtReporter.getInstance().info(TAG, "activity Name : " + activityName);
            if (TextUtils.isEmpty(activityName)) {
                return;
            }
            Intent intent = new Intent(activity, Class.forName(activityName));
            // Restricting the intent to the app's own package keeps it from resolving to another
            // app.
            intent.setPackage(activity.getPackageName());
            Map<String, String> params = UriUtils.parseParams(url);
            boolean isSingleInstance = false;
            int requestCode = 0;
            if (params != null && !params.isEmpty()) {
                Bundle bundle = new Bundle();
                // Every parameter becomes a string extra. For example, parameters flag=clearTop
                // and requestCode=3 give clear-top flags and a start for result with code 3, even
                // when isClearTop is false.
                for (String key : params.keySet()) {
                    bundle.putString(key, params.get(key));
                    if ("flag".equals(key) && "clearTop".equals(params.get(key))) {
                        isSingleInstance = true;
                    }
                }
                intent.putExtras(bundle);
                if(params.containsKey("requestCode")){
                    try{
                        // A value that is not a number is logged and leaves requestCode at 0,
                        // which leads to a plain start.
                        requestCode = Integer.valueOf(params.get("requestCode"));
                    }catch( Exception e){
                        UtReporter.getInstance().error(TAG, "openUrl requestCode is not int");
                    }
                }
            }
            intent.setData(Uri.parse(url));
            if (isClearTop || isSingleInstance) {
                // setFlags replaces any earlier flags before clear-top is added, so clear-top
                // launches always run without animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startIntent(requestCode, activity, intent, extraKey, extra);
        } catch (ActivityNotFoundException | ClassNotFoundException e) {
            UtReporter.getInstance().error(TAG, "openUrl failed " + e.toString());
        }
    }

    /**
     * 根据url跳转
     * @param url 路由地址
     */
    public static void openUrl(String url) {
        //1.获取当前栈顶activity
        ActivityStackManager manager = ActivityStackManager.getInstance();
        Activity activity = manager.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // An empty key and a null extra mean startIntent attaches no extra.
        openUrlInternal(activity, url, false, "", null);
    }

    /**
     * 跳转时，清除当前activity
     * @param url 路由地址
     */
    public static void openUrlClearTop(String url) {
        //1.获取当前栈顶activity
        ActivityStackManager manager = ActivityStackManager.getInstance();
        Activity activity = manager.getCurrentActivity();
        if (activity == null) {
            return;
        }

        openUrlInternal(activity, url, true, "", null);
    }

    /**
     * 以当前栈顶activity清空任务栈后打开url对应页面
     * @param url 路由地址
     */
    public static void restartWithUrl(String url) {
        //1.获取当前栈顶activity
        ActivityStackManager manager = ActivityStackManager.getInstance();
        // The activity is passed on unchecked because openUrlRestart returns when the context is
        // null.
        Activity activity = manager.getCurrentActivity();
        openUrlRestart(url, activity);
    }

    /**
     * 清空任务栈后打开url对应页面
     * @param url 路由地址
     */
    public static void openUrlRestart(String url, Context context) {
        if (null == context) {
            return;
        }

        try {
            String activityName = Router.getInstance().getActivityPackageName(url);
            UtReporter.getInstance().info(TAG, "activity Name : " + activityName);
            if (TextUtils.isEmpty(activityName)) {
                return;
            }
            // Unlike openUrlInternal, no parameters or data from the URL are put on this intent;
            // only the resolved class is used.
            Intent intent = new Intent(context, Class.forName(activityName));
            // NEW_TASK with CLEAR_TASK removes the existing task so the new activity becomes its
            // root; NEW_TASK also lets a non-activity context start it.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | ClassNotFoundException e) {
            UtReporter.getInstance().error(TAG, "openUrlRestart failed " + e.toString());
        }
    }

    /**
     * 携带数据跳转
     * @param url 路由地址
     * @param extraKey 数据的key
     * @param extra 数据内容
     */
    public static void openUrlWithExtra(String url, String extraKey, Serializable extra) {
        //1.获取当前栈顶activity
        ActivityStackManager manager = ActivityStackManager.getInstance();
        Activity activity = manager.getCurrentActivity();
        if (activity == null) {
            return;
        }

        openUrlInternal(activity, url, false, extraKey, extra);
    }

    /**
     * The extra is attached only when it is non-null and the key is non-empty. A requestCode above
     * 0 starts for result; 0 or a negative code, such as -1, gives a plain start.
     */
    private static void startIntent(int requestCode, Activity activity, Intent intent, String extraKey, Serializable extra) {
        if (activity != null) {
            if (null != extra && !TextUtils.isEmpty(extraKey)) {
                intent.putExtra(extraKey, extra);
            }

            if(requestCode > 0){
                ActivityNavigator.startActivityForResult(activity, intent, requestCode);
            }else{
                ActivityNavigator.startActivity(activity, intent);
            }

        }
    }
}
