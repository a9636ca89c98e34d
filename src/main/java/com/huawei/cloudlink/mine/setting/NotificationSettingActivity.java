/*
 * Builds the notification settings screen: two switches for vibration and incoming-call ringing,
 * plus a row that opens the system sound settings. In initView, each switch first reads its stored
 * flag from the private-config API and applies it on the main thread. It then gets a change
 * listener that writes each new state back through the same API; read or write errors are only
 * logged. The row uses a debounced click listener attached through bindClickListener. The screen
 * title is set in initListeners, and the other lifecycle hooks are left empty.
 */
package com.huawei.cloudlink.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.SiteConfig;

/**
 * 通知设置页
 *
 */
public class NotificationSettingActivity extends BaseActivity {
    /**
     * Log tag shared by every read and write callback below.
     */
    private final static String TAG = NotificationSettingActivity.class.getSimpleName();

    //声音和振动
    private RelativeLayout voiceAndShockLayout;
    private Switch shockSwitch;

    //呼入响铃
    private Switch incomingRingSwitch;

    /**
     * onDebouncedClick is invoked by the DebouncedClickListener base. It returns early on a null
     * view and reacts only to the voice-and-shock row.
     */
    private View.OnClickListener voiceAndShockClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if(view == null){
                return;
            }
            if(view.getId() == R.id.mine_voice_and_shock_layout){
                ((Activity) view.getContext()).startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_notification_setting;
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Sets the navigation bar title with an empty subtitle.
        initNavigationBarWithSubtitle(getString(R.string.hwmconf_mine_message_notification), "");
    }

    @Override
    public void initView() {
        shockSwitch = (Switch) findViewById(R.id.mine_switch_shock);
        if (shockSwitch != null) {
            // Reads the stored vibration flag and checks or unchecks the switch on the main
            // thread. If the read fails, the switch keeps its layout default.
            SiteConfig.getPrivateConfigApi().isOpenShock()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOpen -> {
                        if (isOpen) {
                            shockSwitch.setChecked(true);
                        } else {
                            shockSwitch.setChecked(false);
                        }
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });

            // Attached right after the read is subscribed. A stored value that differs from the
            // current state changes the switch, which fires this listener and writes that same
            // value back. The write result is not observed on a particular scheduler and only
            // logs.
            shockSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> {
                if (isChecked) {
                    SiteConfig.getPrivateConfigApi().setOpenShock(true).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setOpenShock");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                } else {
                    SiteConfig.getPrivateConfigApi().setOpenShock(false).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setOpenShock");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                }
            });
        }

        // Same read-then-listen pattern as the vibration switch, applied to the incoming-ring
        // flag.
        incomingRingSwitch = (Switch) findViewById(R.id.mine_switch_incomming_ring);
        if (incomingRingSwitch != null) {
            SiteConfig.getPrivateConfigApi().isCallCommingRing()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOpen -> {
                        if (isOpen) {
                            incomingRingSwitch.setChecked(true);
                        } else {
                            incomingRingSwitch.setChecked(false);
                        }
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });

            // Persists each toggle of the incoming-ring switch; a failure is logged and the switch
            // stays in its new position.
            incomingRingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    SiteConfig.getPrivateConfigApi().setCallCommingRing(true).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setCallCommingRing");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                } else {
                    SiteConfig.getPrivateConfigApi().setCallCommingRing(false).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setCallCommingRing");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                }
            });
        }

        voiceAndShockLayout = (RelativeLayout) findViewById(R.id.mine_voice_and_shock_layout);
        // bindClickListener skips a row missing from the layout, so no NullPointerException occurs
        // here.
        bindClickListener(voiceAndShockLayout,voiceAndShockClickListener);

    }

    @Override
    public void initObservers() {

    }

    @Override
    protected void onBackClick() {
        // The navigation bar's back button behaves the same as the system back key.
        onBackPressed();
    }

    /**
     * 绑定控件点击事件
     * @param view 待绑定view
     * @param listener 监听器
     */
    private void bindClickListener(View view, View.OnClickListener listener) {
        // Null guard, so views absent from the inflated layout are silently left without a
        // listener.
        if(view != null){
            view.setOnClickListener(listener);
        }
    }

}
