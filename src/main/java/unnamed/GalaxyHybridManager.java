/*
 * Opens the hybrid web-view activity for a config model, through one lazily created process-wide
 * instance. getInstance is synchronized, so concurrent first calls still create only one instance.
 * openGalaxyHybrid encodes the request URL in place, puts the model into the intent under
 * "config_model", starts the activity and applies the enter and exit animations.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridActivity;

/**
 * GalaxyHybrid 管理类
 *
 */
public class GalaxyHybridManager {

    private static final String TAG = "af2";

    private static volatile GalaxyHybridManager instance;

    private GalaxyHybridManager() {
        ErrorLogHelper.logError(TAG, "GalaxyHybridManager");
    }

    public synchronized static GalaxyHybridManager getInstance() {
        if (null == instance) {
            instance = new GalaxyHybridManager();
        }
        return instance;
    }

    /**
     * 启动Activity
     * @param activity activity
     * @param ghConfigModel ghConfigModel
     */
    public void openGalaxyHybrid(Activity activity, GHConfigModel ghConfigModel) {
        // A null model or an invalid URL only logs and returns, so no activity starts.
        if (null == ghConfigModel || StringHelper.isInvalid(ghConfigModel.getRequestURL())) {
            ErrorLogHelper.logError(TAG, "ghConfigModel is null or ghConfigModel.getRequestURL is empty ");
            return;
        }

        ghConfigModel.setRequestURL(Uri.encode(ghConfigModel.getRequestURL()));
        Intent intent = new Intent(activity, GalaxyHybridActivity.class);
        intent.putExtra("config_model", ghConfigModel);
        ActivityNavigator.startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }
}
