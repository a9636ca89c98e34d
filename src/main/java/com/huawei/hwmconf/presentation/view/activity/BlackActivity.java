/*
 * Full-screen black screen with no title bar and lowered brightness. It closes itself whenever it
 * is paused, when a local broadcast with its finish action arrives, or on resume while the shared
 * static flag is false. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BlackActivity extends Activity {
    private FinishReceiver finishReceiver;

    /**
     * Static, so the flag is shared by every instance and stays set until setShouldFinish changes
     * it.
     */
    private static boolean shouldFinish = true;

    /**
     * The null check makes repeated calls register only one receiver.
     */
    private void registerFinishReceiver() {
        if (finishReceiver == null) {
            finishReceiver = new FinishReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.huawei.blackActivityFinish");
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(finishReceiver, intentFilter);
        }
    }

    /**
     * 为false时，界面恢复后即关闭
     */
    public static void setShouldFinish(boolean shouldFinish) {
        BlackActivity.shouldFinish = shouldFinish;
    }

    private void unregisterFinishReceiver() {
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
    }

    /**
     * Window features and flags are set before setContentView, since requestWindowFeature must
     * come first. A screenBrightness of 0.1 is a tenth of full brightness for this window only.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwmconf_blackview);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 0.1f;
        getWindow().setAttributes(lp);
        registerFinishReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    /**
     * Leaving the foreground always closes this screen, and overridePendingTransition(0, 0)
     * removes the closing animation.
     */
    @Override
    protected void onPause() {
        finish();
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shouldFinish) {
            finish();
        }
    }

    /**
     * Finishes only on the matching action, so other intents delivered to it are ignored.
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.huawei.blackActivityFinish".equals(intent.getAction())) {
                finish();
            }
        }
    }
}
