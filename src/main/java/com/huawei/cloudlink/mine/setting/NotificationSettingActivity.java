package com.huawei.cloudlink.mine.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.huawei.CloudLink.R;
import com.huawei.base.util.Navigator;
import com.huawei.base.util.SafeClickListener;
import com.huawei.hwmbiz.BizManager;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ErrorLogHelper;

/**
 * 通知设置页
 *
 */
public class NotificationSettingActivity extends BaseActivity {
    private final static String TAG = NotificationSettingActivity.class.getSimpleName();

    //声音和振动
    private RelativeLayout voiceAndShockLayout;
    private Switch shockSwitch;

    //呼入响铃
    private Switch incomingRingSwitch;

    /**
     * Only the voice-and-shock row opens the sound settings, and a null view is ignored. The cast
     * assumes the row's context is an Activity.
     */
    private View.OnClickListener voiceAndShockClickListener = new SafeClickListener() {
        @Override
        protected void onViewClick(View view) {
            if(view == null){
                return;
            }
            if(view.getId() == R.id.mine_voice_and_shock_layout){
                Navigator.openSoundSetting((Activity) view.getContext());
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.mine_activity_notification_setting;
    }

    @Override
    public void initParamsFromIntent(Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initNavigation() {
        initNavigationBar(getString(R.string.hwmconf_mine_message_notification), "");
    }

    @Override
    public void initView() {
        shockSwitch = (Switch) findViewById(R.id.mine_switch_shock);
        if (shockSwitch != null) {
            // The result is posted to the main thread because setChecked touches the view. It
            // arrives after the listener below is attached, so a value that differs from the
            // switch's current state also fires that listener.
            BizManager.l().isOpenShock()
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

            // Each toggle writes the new state. Success and failure are only logged, and on
            // failure the switch is not turned back.
            shockSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> {
                if (isChecked) {
                    BizManager.l().setOpenShock(true).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setOpenShock");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                } else {
                    BizManager.l().setOpenShock(false).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setOpenShock");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                }
            });
        }

        // Works like the shock switch: read the stored value on the main thread, then write back
        // on every toggle.
        incomingRingSwitch = (Switch) findViewById(R.id.mine_switch_incomming_ring);
        if (incomingRingSwitch != null) {
            BizManager.l().isCallCommingRing()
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

            incomingRingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    BizManager.l().setCallCommingRing(true).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setCallCommingRing");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                } else {
                    BizManager.l().setCallCommingRing(false).subscribe(aLong -> {
                        ErrorLogHelper.logDebug(TAG, "setCallCommingRing");
                    }, throwable -> {
                        ErrorLogHelper.logInfo(TAG, throwable.toString());
                    });
                }
            });
        }

        voiceAndShockLayout = (RelativeLayout) findViewById(R.id.mine_voice_and_shock_layout);
        // A missing row is skipped here, so a layout without it still opens.
        bindClickListener(voiceAndShockLayout,voiceAndShockClickListener);

    }

    @Override
    public void initComponent() {

    }

    @Override
    protected void onNavigationBackPressed() {
        onBackPressed();
    }

    /**
     * 绑定控件点击事件
     * @param view 待绑定view
     * @param listener 监听器
     */
    private void bindClickListener(View view, View.OnClickListener listener) {
        // A null view is ignored instead of throwing.
        if(view != null){
            view.setOnClickListener(listener);
        }
    }

}
