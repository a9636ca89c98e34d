/*
 * Implements ActivityHelper by forwarding each call unchanged to a static helper. Intent
 * resolution and result launches go to IntentUtils2, system bar visibility goes to SystemBarUtils,
 * and the four string getters go to the matching TextTransformer methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppNavigatorImpl implements ActivityHelper {
    @Override
    public boolean isIntentResolvable(Context context, Intent intent) {
        return IntentUtils2.isResolvable(context, intent);
    }

    @Override
    public String getPrimaryValue(String str) {
        return TextTransformer.transformPrimary(str);
    }

    @Override
    public void hideSystemBars(Activity activity) {
        SystemBarUtils.hide(activity);
    }

    @Override
    public String getSecondaryValue(String str) {
        return TextTransformer.transformSecondary(str);
    }

    @Override
    public void showSystemBars(Activity activity) {
        SystemBarUtils.show(activity);
    }

    @Override
    public String getTertiaryValue(String str) {
        return TextTransformer.transformTertiary(str);
    }

    /**
     * Returns whatever IntentUtils2.startForResult reports; no fields are kept, so one instance
     * can serve any activity.
     */
    @Override
    public boolean launchForResult(Activity activity, Intent intent, int requestCode) {
        return IntentUtils2.startForResult(activity, intent, requestCode);
    }

    @Override
    public String getQuaternaryValue(String str) {
        return TextTransformer.transformQuaternary(str);
    }
}
