/*
 * Drives the device controller screen. It binds to ManagerService, copies the remote device's mic,
 * camera, speaker and call state into the attached DeviceControllerView, and turns the view's
 * clicks into service commands plus usage reports. attachView stores the view, starts the network
 * receiver, refreshes the status and registers with EventBus. onActivityResume binds the service
 * if it is not yet bound, and the connection callback then either refreshes the controls or
 * releases the controller. Bus events and network changes later update the view or end control,
 * and unbindFromActivity undoes the binding, the bus registration and the receiver.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.receiver.NetworkReceiver;
import com.huawei.cloudlink.cast.service.ManagerService;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设备控制伴侣P层
 */
public class DeviceControllerPresenter extends ReferenceHolder<DeviceControllerView> {
    private static final String LOG_TAG = "np1";
    /**
     * Set from the binder on connection and cleared on disconnect. Every command checks it first,
     * so clicks made before the service connects do nothing.
     */
    private ManagerService managerService;
    // 是否已绑定
    private boolean serviceBound = false;
    /**
     * Created and registered by attachView, then unregistered and set to null by
     * releaseNetworkListener.
     */
    private NetworkReceiver networkReceiver;

    /**
     * The same instance is passed to both bindService and unbindService, which lets Android match
     * the unbind to the earlier bind.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ErrorLogHelper.logDebug(LOG_TAG, " onServiceConnected name : " + componentName);
            serviceBound = true;
            ManagerService.serviceStarted = true;
            // The cast needs the service to return a ManagerService.LocalBinder; any other binder
            // throws ClassCastException.
            ManagerService.LocalBinder binder = (ManagerService.LocalBinder) iBinder;
            managerService = binder.getService();
            // Only the BELTEREX cast type supports control. For any other type the controller is
            // released, which resets the cast type and notifies the view.
            if (ManagerService.getCastType() == CastType2.BELTEREX) {
                updateControlStatus();
            } else {
                releaseController();
                ErrorLogHelper.logWarning(LOG_TAG, " device is not support controller!");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ErrorLogHelper.logDebug(LOG_TAG, " onServiceDisconnected name : " + componentName);
            // Clearing the service makes every command a no-op. Resetting serviceBound lets the
            // next onActivityResume bind again.
            serviceBound = false;
            managerService = null;
        }
    };

    /**
     * 表示点击离会按钮
     *
     * @param popWindowItem 被点击的菜单项
     * @param position 0为离开会议，其他为结束会议
     */
    private void onLeaveOrEndConfSelected(PopWindowItem popWindowItem, int position) {
        if (managerService != null) {
            // Position 0 is the leave item, which openLeaveOrEndMenu always adds first. Any other
            // position can only be the end item, which is added only while the service holds
            // remote control.
            if (position == 0) {
                managerService.leaveConference();
                reportControlAction("control_leave_conf");
            } else {
                managerService.endConference();
                reportControlAction("control_end_conf");
            }
        }
    }

    private void onUnpairConfirmed(Dialog dialog, Button button, int which) {
        // With a null dialog nothing happens, so the controller is not released.
        if (dialog != null) {
            dialog.dismiss();
            releaseController();
            reportControlAction("unpair_controller_confirm");
        }
    }

    /**
     * 上报统计
     *
     * @param action 操作名称
     * @param status 状态值
     */
    private void reportControlActionWithStatus(String action, int status) {
        // JSONObject.put declares JSONException. If it is thrown, the event is only logged and not
        // reported.
        try {
            UtReporter.getInstance().reportEvent("ut_event_device_controller_action", action,
                    new JSONObject().put("status", status));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "addUTDeviceControlEvent JSONException");
        }
    }

    /**
     * report ut
     *
     * @param action action name
     */
    private void reportControlAction(String action) {
        UtReporter.getInstance().reportEvent("ut_event_device_controller_action", action, null);
    }

    /**
     * 释放控制器资源
     */
    private void releaseController() {
        // Each step has its own guard. The page still closes when the service never connected, and
        // the cast type still resets when no view is attached.
        if (managerService != null) {
            managerService.resetCastType();
        }
        if (hasTarget()) {
            getTarget().closePage();
        }
    }

    private void releaseNetworkListener() {
        // The null check and the reset make repeated calls harmless.
        if (networkReceiver != null) {
            ErrorLogHelper.logDebug(LOG_TAG, " releaseNetworkListener ");
            networkReceiver.unregister();
            networkReceiver = null;
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread; onActivityResume also calls it
     * directly. The event is only logged, because the check reads the current network state
     * instead. Control ends only when Wi-Fi is disconnected and the hotspot is off.
     */
    @Subscribe
    public void refreshNetwork(NetworkChangeEvent event) {
        ErrorLogHelper.logDebug(LOG_TAG, " refreshNetwork event : " + event);
        //网络环境发生变化，如果wifi断网，退出控制
        if (!SystemUtils.isWifiConnected(AppContextUtils.getApplication())
                && !SystemUtils.isWifiApEnabled(AppContextUtils.getApplication())) {
            releaseController();
            return;
        }
    }


    /**
     * Reports the click before showing the dialog. The release and the confirm report happen only
     * when the dialog is confirmed.
     */
    public void onUnpairClicked() {
        if (!hasTarget()) {
            return;
        }
        reportControlAction("unpair_controller_click");
        getTarget().showEndProjectionDialog((dialog, button, which) -> {
            onUnpairConfirmed(dialog, button, which);
        });
    }

    public void openLeaveOrEndMenu() {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_projection_leave_meeting);
        List<PopWindowItem> menuItems = new ArrayList<>();
        PopWindowItem leaveConfItem = new PopWindowItem(
                AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_pop_item_leave_conf));
        menuItems.add(leaveConfItem);

        // Becomes true exactly when the end item is added, so the view receives the same condition
        // that shaped the menu.
        boolean isModerator = false;

        if (managerService != null && managerService.hasRemoteControl()) {
            PopWindowItem endConfItem = new PopWindowItem(AppContextUtils.getApplication(),
                    AppContextUtils.getContext().getString(R.string.hwmconf_pop_item_end_conf));
            endConfItem.setTextColor(R.color.hwmconf_popupwindow_item_text_red);
            menuItems.add(endConfItem);
            isModerator = true;
        }

        // The title and items are built even without a view, but the menu is shown only when one
        // is attached.
        if (hasTarget()) {
            getTarget().showPopupMenu(menuItems, title, isModerator, (popWindowItem, position) -> {
                onLeaveOrEndConfSelected(popWindowItem, position);
            });
        }
    }

    /**
     * deviceControllerUiUpdate
     *
     * @param event 界面刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceControllerUiUpdate(BusEvent event) {
        ErrorLogHelper.logDebug(LOG_TAG, "receive deviceController "
                + "UIUpdateEvent =" + event.getType());
        if (!hasTarget()) {
            ErrorLogHelper.logFatal(LOG_TAG, " is View not Attached.");
            return;
        }
        // Delivered on the main thread. Types 15, 23 and 24 reload the whole status from the
        // service. Types 16 to 21 each set one on/off state from the type alone, and 22 reads the
        // current volume, which is 0 when no status is available. Other types are ignored.
        switch (event.getType()) {
            case 15:
            case 23:
            case 24:
                updateControlStatus();
                break;
            case 16:
                getTarget().updateMicState(false);
                break;
            case 17:
                getTarget().updateMicState(true);
                break;
            case 18:
                getTarget().updateCameraState(true);
                break;
            case 19:
                getTarget().updateCameraState(false);
                break;
            case 20:
                getTarget().updateSpeakerState(true);
                break;
            case 21:
                getTarget().updateSpeakerState(false);
                break;
            case 22:
                getTarget().updateSpeakerVolume(getSpeakerStatus());
                break;
            default:
                break;
        }
    }

    /**
     * The target is set first so that updateControlStatus can reach the view. If the service is
     * not connected yet, that refresh only logs, and the connection callback refreshes later. The
     * isRegistered guard prevents a second registration, which EventBus rejects with an exception.
     */
    public void attachView(DeviceControllerView deviceControllerView) {
        super.setTarget(deviceControllerView);
        initNetworkListener();
        updateControlStatus();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unbinds only when an activity is given. It always unregisters from EventBus and releases the
     * network receiver, so attachView's registrations are undone either way.
     */
    public void unbindFromActivity(Activity activity) {
        if (activity != null) {
            ErrorLogHelper.logDebug(LOG_TAG, " activity destroyed , unbindService ");
            activity.unbindService(serviceConnection);
            serviceBound = false;
        } else {
            ErrorLogHelper.logDebug(LOG_TAG, " activity is null ,no need unbindService ");
        }
        EventBus.getDefault().unregister(this);
        releaseNetworkListener();
    }

    /**
     * The activity is handed to the service even when it is null. While serviceBound is true,
     * binding is skipped, so repeated resumes do not bind twice. The closing network check ends
     * control if neither Wi-Fi nor the hotspot is up at resume time.
     */
    public void onActivityResume(Activity activity) {
        ManagerService.setCastActivity(activity);
        //当前activity不为空且绑定未成功，需要重新绑定
        if (activity != null && !serviceBound) {
            ErrorLogHelper.logDebug(LOG_TAG, " activity OnResume, bindService ");
            activity.bindService(new Intent(activity, ManagerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        refreshNetwork(new NetworkChangeEvent(0));
    }

    /**
     * Stops with a log at the first missing piece: service, view or status. The leave button shows
     * only while a call is active. The seek bar range is set only when the controller reports a
     * capability, and this happens before the speaker state is applied.
     */
    private void updateControlStatus() {
        if (managerService == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " managerService is null.");
            return;
        }
        if (!hasTarget()) {
            ErrorLogHelper.logFatal(LOG_TAG, " is View not Attached.");
            return;
        }
        RemoteStatus confControlStatus = managerService.getRemoteControlStatus();
        if (confControlStatus == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " confControlStatus is null.");
            return;
        }
        getTarget().setLeaveButtonVisible(confControlStatus.isCalling());
        getTarget().updateMicState(confControlStatus.isMicEnabled());
        getTarget().updateCameraState(confControlStatus.isCameraEnabled());
        RemoteDeviceCapability capability = BelteRexController.getInstance().getCapability();
        if (capability != null) {
            getTarget().initSpeakerSeekBar(capability.getMaxvolume());
        }
        getTarget().updateSpeakerState(confControlStatus.isSpeakerEnabled());
    }

    /**
     * The volume is passed on unchecked and is also reported as the status value.
     */
    public void setSpeakerVolume(int volume) {
        if (managerService != null) {
            managerService.setSpeakerVolume(volume);
            reportControlActionWithStatus("control_speaker_volume", volume);
        }
    }

    /**
     * get the name of the connected device
     *
     * @return device name
     */
    public String getConferenceId() {
        return BelteRexController.getInstance().getDeviceName();
    }

    /**
     * get speaker volume
     *
     * @return speaker volume, 0 if the status is unknown
     */
    public int getSpeakerStatus() {
        // Returns 0 when the service or its status is missing, so callers get a volume instead of
        // an exception.
        if (managerService == null || managerService.getRemoteControlStatus() == null) {
            return 0;
        }

        return managerService.getRemoteControlStatus().getVolume();
    }

    /**
     * The room device's speaker can be set only while its remote control is held.
     */
    public boolean isSpeakerControllable() {
        return managerService != null && managerService.hasRemoteControl();
    }

    /**
     * The reported value is read after the toggle call: 1 if the status then shows the camera
     * disabled, otherwise 0. toggleMic below reports the same way.
     */
    public void toggleCamera() {
        if (managerService != null && managerService.getRemoteControlStatus() != null) {
            managerService.toggleCamera();
            reportControlActionWithStatus("control_camera", !managerService.getRemoteControlStatus()
                    .isCameraEnabled() ? 1 : 0);
        }
    }

    public void toggleMic() {
        if (managerService != null && managerService.getRemoteControlStatus() != null) {
            managerService.toggleMicrophone();
            reportControlActionWithStatus("control_mic", !managerService.getRemoteControlStatus().isMicEnabled() ? 1 : 0);
        }
    }

    public void toggleSpeaker() {
        if (managerService != null && managerService.getRemoteControlStatus() != null) {
            // At volume 0 the speaker is raised to volume 1 instead of being toggled. The report
            // uses the speaker state read afterwards, sending 1 when it shows disabled.
            if (managerService.getRemoteControlStatus().getVolume() == 0) {
                managerService.setSpeakerVolume(1);
            } else {
                managerService.toggleSpeaker();
            }
            reportControlActionWithStatus("control_speaker", !managerService.getRemoteControlStatus().isSpeakerEnabled() ? 1 : 0);
        }
    }

    /**
     * 视频会议初始化网络监听服务
     */
    private void initNetworkListener() {
        ErrorLogHelper.logDebug(LOG_TAG, " initNetworkListener ");
        networkReceiver = new NetworkReceiver(AppContextUtils.getApplication());
        networkReceiver.register();
    }
}
