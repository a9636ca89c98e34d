/*
 * Shows the screen for an account that is also signed in on a PC. From it the user can turn
 * new-message reminders on or off and ask to sign the PC out. initData registers the activity with
 * the default EventBus and logDestroy unregisters it, so those two calls must stay paired.
 * initView reads the stored reminder setting through SiteConfig, sets the switch, text and image
 * to match, and saves later switch changes. A quit tap opens a confirm dialog, and a successful
 * KickOutPcEvent closes the screen and shows a toast.
 */
package com.huawei.cloudlink;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import unnamed.SiteConfig;
import com.huawei.hwmbiz.event.KickOutPcEvent;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.CommonDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.ToastHelper;

/**
 * 多设备登录时跳转
 */
@Deprecated
public class MultideviceLoginedActivity extends BaseActivity {
    /**
     * Simple class name, used as the tag for every log call in this activity.
     */
    private static final String TAG = MultideviceLoginedActivity.class.getSimpleName();

    private Button quitButton;
    private ImageView pcLoginedImage;
    private Switch notifySwitch;
    private TextView messageNotifyText;

    /**
     * Acts only on the quit button's id, so attaching it to any other view does nothing; a click
     * with a null view is dropped.
     */
    private View.OnClickListener quitClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            if (null == v) {
                return;
            }
            if (v.getId() == R.id.multidevice_btn_quit) {
                ErrorLogHelper.logInfo(TAG, "kickOut pc.");
                showKickOutPcDialog();
            }
        }
    };

    // 注册
    public void registerEventBus() {
        // Needed for subscriberKickOutPc to receive events. EventBus throws if the same subscriber
        // is registered twice, so call this once per instance.
        EventBus.getDefault().register(this);
    }

    // 取消注册
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void logDestroy() {
        // Pairs with the register call in initData, so the bus stops holding this activity once it
        // is destroyed.
        unregisterEventBus();
    }


    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_multidevice_pc_logined;
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        initNavigationBar("", 0);
        registerEventBus();
    }

    @Override
    public void initView() {
        quitButton = findViewById(R.id.multidevice_btn_quit);
        pcLoginedImage = findViewById(R.id.pc_logined_img);
        notifySwitch = findViewById(R.id.pc_online_notify_switch);
        messageNotifyText = findViewById(R.id.new_message_notify);
        messageNotifyText.setText(String.format(getString(R.string.hwmconf_app_pc_logined_message_notify)));
        setClickListener(quitButton, quitClickListener);
        // The reminder setting is read and saved only when the layout provides the switch. Without
        // it the text keeps the value set just above.
        if (null != notifySwitch) {
            // observeOn hands the result to the main thread because it touches views. The change
            // listener set below may already be attached by then, so a setChecked that changes
            // state fires it and saves the same value again. An error is only logged.
            SiteConfig.getPrivateConfigApi().isReceiveNewMessageRemind()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isReceive -> {
                        if (isReceive) {
                            notifySwitch.setChecked(true);
                            messageNotifyText.setText(R.string.hwmconf_app_pc_logined_message_notify);
                            pcLoginedImage.setImageResource(R.drawable.hwmconf_hwmeeting_pc_logined);
                        } else {
                            notifySwitch.setChecked(false);
                            messageNotifyText.setText(R.string.hwmconf_app_pc_logined_message_notify_close);
                            pcLoginedImage.setImageResource(R.drawable.hwmconf_hwmeeting_pc_logined_no_notify);
                        }
                    }, throwable -> ErrorLogHelper.logError(TAG, throwable.toString()));
            // Each toggle updates the text and image at once, then saves the value. A failed save
            // is only logged, so the switch can show a value that was not stored.
            notifySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    messageNotifyText.setText(R.string.hwmconf_app_pc_logined_message_notify);
                    pcLoginedImage.setImageResource(R.drawable.hwmconf_hwmeeting_pc_logined);
                    SiteConfig.getPrivateConfigApi().setReceiveNewMessageRemind(true).subscribe(ignored -> ErrorLogHelper.logDebug(TAG,
                            "setReceiveNewMessageRemind"), throwable -> ErrorLogHelper.logError(TAG, throwable.toString()));
                } else {
                    messageNotifyText.setText(R.string.hwmconf_app_pc_logined_message_notify_close);
                    pcLoginedImage.setImageResource(R.drawable.hwmconf_hwmeeting_pc_logined_no_notify);
                    SiteConfig.getPrivateConfigApi().setReceiveNewMessageRemind(false).subscribe(ignored -> ErrorLogHelper.logDebug(TAG,
                            "setReceiveNewMessageRemind"), throwable -> ErrorLogHelper.logError(TAG, throwable.toString()));
                }
            });
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    protected void onBackClick() {
        // Back in the navigation bar behaves like the system back key.
        onBackPressed();
    }


    // 强制下线事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberKickOutPc(KickOutPcEvent event) {
        // Only a successful kick-out leaves the screen; a failed one is ignored here. The toast
        // uses this activity as its context and is shown after onBackPressed.
        if (event.isKickOutSuccess()) {
            onBackPressed();
            ToastHelper.getInstance().setContext(this).setText(
                    getString(R.string.hwmconf_app_pc_logout)).show();
        }
    }

    private void setClickListener(View view, View.OnClickListener listener) {
        // Skips views the layout does not contain.
        if (null != view) {
            view.setOnClickListener(listener);
        }
    }

    private void showKickOutPcDialog() {
        ErrorLogHelper.logDebug(TAG, "doKickPc");
        // Cancel only dismisses the dialog. Confirm dismisses it first and then calls
        // confirmKickOut.
        new CommonDialogBuilder(this)
                .setMessage(getString(R.string.hwmconf_app_kick_pc))
                .setMessageGravity(Gravity.CENTER)
                .addButton(getString(R.string.hwmconf_app_cancel),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, btn, tag) -> {
                    ErrorLogHelper.logInfo(TAG, "kickout pc cancel.");
                    dialog.dismiss();
                })
                .addButton(getString(R.string.hwmconf_app_sure),
                        R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, btn, tag) -> {
                    ErrorLogHelper.logInfo(TAG, "kickout pc sure.");
                    dialog.dismiss();
                    confirmKickOut();
                })
                .show();

    }

    private void confirmKickOut() {
    }
}
