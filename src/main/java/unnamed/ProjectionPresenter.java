/*
 * Drives a casting screen by binding to ManagerService, reacting to EventBus events about network,
 * connection and remote-control state, and passing the results to the CastView. Pairing runs
 * through the slider captcha of SliderCaptchaPresenter: checkPinCode stores the code and requests
 * a slider, a passed slider check supplies a token, and requestPair sends the code, the token and
 * a hashed device ID to the login API. Mic, speaker, camera, volume and conference actions go to
 * the bound service, and each one is reported as a "Projection" event. attachView registers with
 * EventBus and starts the network receiver; onDestroy unbinds, unregisters and releases that
 * receiver.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.CastBaseActivity;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.cloudlink.cast.receiver.NetworkReceiver;
import com.huawei.cloudlink.cast.service.ManagerService;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CheckControllerSliderResult;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ProjectionPresenter extends SliderCaptchaPresenter {
    /**
     * Created through the constructor that takes a marker argument; it holds no state.
     */
    public static final Companion companion = new Companion(null);
    private static final String TAG = ProjectionPresenter.class.getSimpleName();
    /**
     * Becomes true only in onServiceConnected and false on disconnect, on early unbind or in
     * onDestroy; it decides whether onActivityResume binds and whether onDestroy unbinds.
     */
    private boolean serviceBound;
    /**
     * Taken from the binder on connect and cleared on disconnect; the toggle, volume and more-menu
     * actions do nothing while it is null.
     */
    private ManagerService managerService;
    /**
     * Created and registered in attachView, then unregistered and set to null by
     * releaseNetworkListener.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Last code given to checkPinCode; requestPair sends it and passes it on when credentials are
     * needed.
     */
    private String pairCode;
    /**
     * Token from a successful slider check; requestPair sends it with the pair code.
     */
    private String token;
    private CastView castView;
    private ServiceConnection serviceConnection;
    /**
     * -1 until refreshNetwork runs, 0 without Wi-Fi or hotspot, 1 after a return to Wi-Fi; 1 can
     * only be reached from 0, so a state of -1 stays -1 while Wi-Fi is present.
     */
    private int networkState;
    /**
     * Set only when the view is a CastMainActivity and cleared in onDestroy; it is also the host
     * for the dialogs built here.
     */
    private CastMainActivity castActivity;
    /**
     * Application context of castActivity; it stays null when the view is not a CastMainActivity,
     * and then binding, unbinding and the network receiver all get no usable context.
     */
    private Context appContext;

    public ProjectionPresenter(CastView mCastMainView) {
        super(mCastMainView);
        this.castView = mCastMainView;
        // Receives the result of the bindService call made in onActivityResume.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ErrorLogHelper.logError(TAG, "onServiceConnected");
                ProjectionPresenter.this.serviceBound = true;
                // Sets a static flag on ManagerService, so the service side also sees that the
                // service was started.
                ManagerService.serviceStarted = true;
                ProjectionPresenter.this.managerService = ((ManagerService.LocalBinder) service).getService();
                if (ProjectionPresenter.this.castView != null) {
                    ProjectionPresenter.this.castView.handleVoiceAssistant();
                }
                // castActivity is null here only after onDestroy cleared it, so both a null and a
                // destroyed activity mean the screen is gone, and the fresh binding is released at
                // once instead of staying bound.
                if (ProjectionPresenter.this.appContext != null) {
                    if (ProjectionPresenter.this.castActivity != null) {
                        Activity castActivity = ProjectionPresenter.this.castActivity;
                        if (castActivity == null || !castActivity.isDestroyed()) {
                            return;
                        }
                    }
                    ErrorLogHelper.logError(TAG, "activity isDestroyed, unbindService");
                    Context appContext = ProjectionPresenter.this.appContext;
                    if (appContext != null) {
                        appContext.unbindService(this);
                    }
                    ProjectionPresenter.this.serviceBound = false;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                ErrorLogHelper.logError(TAG, "onServiceDisconnected");
                // Clearing the service makes every control method a no-op until the next
                // connection.
                ProjectionPresenter.this.serviceBound = false;
                ProjectionPresenter.this.managerService = null;
            }
        };
        // Marks the network as not yet checked, so the first refreshNetwork with Wi-Fi present
        // sends no event.
        this.networkState = -1;
        // Only a CastMainActivity view supplies an activity and context; any other view leaves
        // both null.
        if (this.castView instanceof CastMainActivity) {
            this.castActivity = (CastMainActivity) this.castView;
            CastMainActivity castMainActivity = this.castActivity;
            this.appContext = castMainActivity != null ? castMainActivity.getApplicationContext() : null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Sends the event under the "Projection" category with the payload {"status": status}; a
     * JSONException while building the payload is only logged and never reaches the caller.
     */
    private final void reportUtEvent(String event, int status) {
        try {
            UtReporter.getInstance().reportEvent("Projection", event, new JSONObject().put("status", status));
        } catch (JSONException unused) {
            ErrorLogHelper.logWarning(TAG, "addUTEvvoVex JSONException");
        }
    }

    /**
     * Does nothing and reports nothing until the service is bound; otherwise it passes the volume
     * on unchanged and reports status 1.
     */
    public final void setSpeakerVolume(int volume) {
        ManagerService service = this.managerService;
        if (service != null) {
            if (service != null) {
                service.setSpeakerVolume(volume);
            }
            reportUtEvent("belteRex_speaker_volume", 1);
        }
    }

    public final void checkPinCode(java.lang.String pinCode) {
        // Stored before any branch, so the later requestPair call sends this code whichever path
        // is taken.
        this.pairCode = pinCode;
        // A native controller starts with a slider captcha keyed by the SHA-256 hex of the UTF-8
        // Android ID; the result comes back through the slider callbacks further down.
        if (this.castView.isNativeController()) {
            this.castView.hideLoading();
            String androidId = DeviceUtils.getAndroidId(AppContextUtils.getApplication());
            byte[] bytes = androidId.getBytes(StandardCharsets.UTF_8);
            requestSlider(FileUtil.sha256Hex(bytes), null, true);
            return;
        }
        // Otherwise loading is shown first; an empty code then returns with loading still visible.
        CastBaseActivity castBaseActivity = this.castActivity;
        if (castBaseActivity != null) {
            castBaseActivity.showLoading();
        }
        if (TextUtils.isEmpty(pinCode)) {
            return;
        }
        // The code is posted as a PinCodeEvent only when castState is not 1; while casting nothing
        // is sent.
        if (ManagerService.castState != 1) {
            ErrorLogHelper.logError(TAG, "checkPin, is not casting,send check pin event");
            EventBus.getDefault().post(new PinCodeEvent(pinCode));
        }
    }

    /**
     * Always reports the device as connected. If a service is bound, the subtitle is the
     * in-meeting text when the status says isCalling(), and the other connection text when it does
     * not or when the status is null. With no service bound the subtitle is left unchanged.
     */
    private final void showConnectionStatus() {
        this.castView.onDeviceConnected();
        ManagerService service = this.managerService;
        if (service != null) {
            if ((service != null ? service.getRemoteControlStatus() : null) != null) {
                RemoteStatus status = null;
                ManagerService managerService3 = this.managerService;
                if (managerService3 != null) {
                    status = managerService3.getRemoteControlStatus();
                }
                if (status.isCalling()) {
                    this.castView.setConnectedSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_projection_connection_in_meeting));
                    return;
                }
            }
            this.castView.setConnectedSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_projection_connection_belterex));
        }
    }

    /**
     * An empty hub IP is only logged. A non-empty one is posted as a ConnectDeviceEvent unless
     * castState is 1, in which case nothing happens.
     */
    public final void connectDevice(java.lang.String hubIp) {
        if (TextUtils.isEmpty(hubIp)) {
            ErrorLogHelper.logError(TAG, "MainViewModel connectDevice hubIp isEmpty");
        } else if (ManagerService.castState != 1) {
            ErrorLogHelper.logError(TAG, "connectDevice, is not casting,send connectDevice event");
            EventBus.getDefault().post(new ConnectDeviceEvent(hubIp));
        }
    }

    /**
     * Runs on the main thread; status 1 means sharing, and every other value, 0 included, turns
     * sharing off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void castBtnStatus(CastStateEvent event) {
        ErrorLogHelper.logError(TAG, "subscribe cast btn event. cast btn show:" + event.getStatus());
        boolean isSharing = false;
        if (event.getStatus() == 1) {
            isSharing = true;
        }
        this.castView.setSharingState(isSharing);
    }

    /**
     * Handles event types 15 to 25 and returns false for all others, so uIUpdate can try its other
     * handlers. Paired codes set the same view state in opposite directions: 16/17 turn the mic
     * off/on, 18/19 the camera on/off, 20/21 the speaker on/off together with the volume control,
     * and 23/24 show/hide the leave button with the matching subtitle.
     */
    private final boolean handleControlEvent(BusEvent event) {
        boolean handled = true;
        switch (event.getType()) {
            // Passes the current remote status, or null when no service is bound, to
            // initConfControl.
            case 15: {
                ManagerService service = this.managerService;
                this.castView.initConfControl(service != null ? service.getRemoteControlStatus() : null);
                break;
            }
            case 16:
                this.castView.updateMicState(false);
                break;
            case 17:
                this.castView.updateMicState(true);
                break;
            case 18:
                this.castView.updateCameraState(true);
                break;
            case 19:
                this.castView.updateCameraState(false);
                break;
            case 20:
                this.castView.updateSpeakerState(true);
                this.castView.setVolumeEnabled(true);
                break;
            case 21:
                this.castView.updateSpeakerState(false);
                this.castView.setVolumeEnabled(false);
                break;
            // Does not refresh the volume while the user is touching the volume bar, so a remote
            // change cannot move the slider under the finger; with no service or no status nothing
            // is updated.
            case 22:
                if (!this.castView.isVolumeTouching()) {
                    CastView view = this.castView;
                    ManagerService service = this.managerService;
                    RemoteStatus status = service != null ? service.getRemoteControlStatus() : null;
                    if (status != null) {
                        view.updateVolume(status.getVolume());
                    }
                    break;
                } else {
                    ErrorLogHelper.logError(TAG, "BelteRexEvvoVex REMOTE_VOLUME_CHANGE don't refresh volume because user is touching volume bar");
                    break;
                }
            case 23:
                this.castView.setLeaveButtonVisibility(View.VISIBLE);
                this.castView.setConnectedSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_projection_connection_in_meeting));
                break;
            case 24:
                this.castView.setLeaveButtonVisibility(View.GONE);
                this.castView.setConnectedSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_projection_connection_belterex));
                break;
            case 25:
                this.castView.hideConfControl();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Consumes only type 26. It returns true even when the controller has no capability, and then
     * the maximum volume stays as it was.
     */
    private final boolean handleVolumeEvent(BusEvent event) {
        if (event.getType() != 26) {
            return false;
        }
        if (BelteRexController.getInstance().getCapability() != null) {
            this.castView.setVolumeMax(BelteRexController.getInstance().getCapability().getMaxvolume());
        }
        return true;
    }

    /**
     * Builds the receiver on appContext and registers it; releaseNetworkListener undoes this.
     */
    private final void initNetworkListener() {
        ErrorLogHelper.logError(TAG, "MainViewModel initNetworkListener");
        this.networkReceiver = new NetworkReceiver(this.appContext);
        NetworkReceiver receiver = this.networkReceiver;
        if (receiver != null) {
            receiver.register();
        }
    }

    /**
     * Acts only when a bound service has a remote-control status. The reported status comes from
     * isMicEnabled() read after the toggle call: 1 if it reports disabled, otherwise 0.
     */
    public final void toggleMic() {
        ManagerService service = this.managerService;
        if (service != null) {
            if ((service != null ? service.getRemoteControlStatus() : null) != null) {
                ManagerService managerService3 = this.managerService;
                if (managerService3 != null) {
                    managerService3.toggleMicrophone();
                }
                ManagerService managerService4 = this.managerService;
                reportUtEvent("belteRex_mic", !managerService4.getRemoteControlStatus().isMicEnabled() ? 1 : 0);
            }
        }
    }

    /**
     * At volume 0 the speaker is turned on by setting volume 1 rather than by toggling; at any
     * other volume it is toggled. The report is 1 if isSpeakerEnabled() is false after the call,
     * otherwise 0.
     */
    public final void toggleSpeaker() {
        ManagerService service = this.managerService;
        if (service != null) {
            if ((service != null ? service.getRemoteControlStatus() : null) != null) {
                ManagerService managerService3 = this.managerService;
                if (managerService3.getRemoteControlStatus().getVolume() == 0) {
                    ManagerService managerService4 = this.managerService;
                    if (managerService4 != null) {
                        managerService4.setSpeakerVolume(1);
                    }
                } else {
                    ManagerService managerService5 = this.managerService;
                    if (managerService5 != null) {
                        managerService5.toggleSpeaker();
                    }
                }
                ManagerService managerService6 = this.managerService;
                reportUtEvent("belteRex_speaker", !managerService6.getRemoteControlStatus().isSpeakerEnabled() ? 1 : 0);
            }
        }
    }

    /**
     * Same pattern as toggleMic: toggle first, then report 1 if isCameraEnabled() now reads false,
     * otherwise 0.
     */
    public final void toggleCamera() {
        ManagerService service = this.managerService;
        if (service != null) {
            if ((service != null ? service.getRemoteControlStatus() : null) != null) {
                ManagerService managerService3 = this.managerService;
                if (managerService3 != null) {
                    managerService3.toggleCamera();
                }
                ManagerService managerService4 = this.managerService;
                reportUtEvent("belteRex_camera", !managerService4.getRemoteControlStatus().isCameraEnabled() ? 1 : 0);
            }
        }
    }

    /**
     * False whenever no service is bound; otherwise hasRemoteControl() decides.
     */
    private final boolean isMeetingActive() {
        ManagerService service = this.managerService;
        if (service != null) {
            return service.hasRemoteControl();
        }
        return false;
    }

    /**
     * Index 0 is always leave-conference. Index 1, shown in red, is end-conference and is added
     * only while isMeetingActive() is true. The same flag goes to the popup, and the click index
     * is mapped back in onMoreMenuItemClick.
     */
    public final void showMoreMenu() {
        boolean isMeetingActive;
        String string = AppContextUtils.getContext().getString(R.string.hwmconf_projection_leave_meeting);
        List datas = new ArrayList();
        datas.add(new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(R.string.hwmconf_pop_item_leave_conf)));
        if (isMeetingActive()) {
            datas.add(new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(R.string.hwmconf_pop_item_end_conf)));
            ((PopWindowItem) datas.get(1)).setTextColor(R.color.hwmconf_popupwindow_item_text_red);
            isMeetingActive = true;
        } else {
            isMeetingActive = false;
        }
        CastView view = this.castView;
        if (view != null) {
            view.showBottomPopup(datas, string, isMeetingActive,
                    (popWindowItem, i) -> onMoreMenuItemClick(this, popWindowItem, i));
        }
    }

    // Item 0 leaves the conference, any other item ends it
    private static final void onMoreMenuItemClick(ProjectionPresenter presenter, PopWindowItem popWindowItem, int i) {
        // A click does nothing if no service is bound at click time; both actions report status 0.
        ManagerService service = presenter.managerService;
        if (service != null) {
            if (i == 0) {
                if (service != null) {
                    service.leaveConference();
                }
                presenter.reportUtEvent("belteRex_leave_conf", 0);
                return;
            }
            if (service != null) {
                service.endConference();
            }
            presenter.reportUtEvent("belteRex_end_conf", 0);
        }
    }

    public final void attachView(CastView view) {
        EventBus.getDefault().register(this);
        initNetworkListener();
        ManagerService.setCastActivity(this.castActivity);
        this.useControllerSlider = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while bound, because Android's unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        if (this.serviceBound) {
            Context context = this.appContext;
            if (context != null) {
                context.unbindService(this.serviceConnection);
            }
            this.serviceBound = false;
        }
        // A castState of 0 makes this post an IndexHolder(1) before teardown.
        if (ManagerService.castState == 0) {
            EventBus.getDefault().post(new IndexHolder(1));
        }
        // Clearing the activity before unregistering means a connection that completes later takes
        // the unbind path in onServiceConnected.
        this.castActivity = null;
        EventBus.getDefault().unregister(this);
        releaseNetworkListener();
    }

    @Override
    protected void onRelease() {
    }

    /**
     * Setting the field to null after unregistering makes a second call do nothing.
     */
    private final void releaseNetworkListener() {
        if (this.networkReceiver != null) {
            ErrorLogHelper.logError(TAG, "MainViewModel relNetworkListener");
            NetworkReceiver receiver = this.networkReceiver;
            if (receiver != null) {
                receiver.unregister();
            }
            this.networkReceiver = null;
        }
    }

    public void onActivityResume() {
        // castActivity is shared with ManagerService again on every resume.
        ManagerService.setCastActivity(this.castActivity);
        // Binds only when not already bound and not a native controller; BIND_AUTO_CREATE creates
        // the service if it is not running, and a null appContext skips the bind. serviceBound
        // turns true only in the callback.
        if (!this.serviceBound && !this.castView.isNativeController()) {
            ErrorLogHelper.logError(TAG, "onActivityOnResume, managerService has not bind, bindService");
            Intent mIntent = new Intent(this.appContext, ManagerService.class);
            Context context = this.appContext;
            if (context != null) {
                context.bindService(mIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
        ErrorLogHelper.logError(TAG, "MainViewModel onActivityOnResume isCast state=" + ManagerService.castState);
        // While casting, BusEvent(7) is routed through uIUpdate to show the casting page and the
        // network check is skipped. Otherwise refreshNetwork runs directly with a
        // NetworkChangeEvent(0).
        if (ManagerService.castState == 1) {
            ErrorLogHelper.logError(TAG, "MainViewModel detect that casting now, gonna change view to cast control....");
            uIUpdate(new BusEvent(7));
            return;
        }
        refreshNetwork(new NetworkChangeEvent(0));
    }

    @Override
    protected void onSliderTimeout() {
    }

    /**
     * A null view only logs. Otherwise the view shows loading and finishes, the token is stored,
     * and a non-forced pairing starts with that token.
     */
    @Override
    protected void handleCheckControllerSliderSuccess(CheckControllerSliderResult checkControllerSliderResult) {
        ErrorLogHelper.logError(TAG, "[handleCheckControllerSliderSuccess] success");
        CastView view = this.castView;
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[handleCheckControllerSliderSuccess] view not exists");
            return;
        }
        view.setLoading(true);
        this.castView.finishView();
        this.token = checkControllerSliderResult.getToken();
        requestPair(false);
    }

    /**
     * Passes the gap offset and slide duration to the inherited checkSlider, with null as the
     * third argument.
     */
    @Override
    protected void onSliderVerified(int gapX, int slideDuration) {
        checkSlider(gapX, slideDuration, null);
    }

    /**
     * Delivered on the posting thread and also called directly from onActivityResume; a Wi-Fi
     * connection or an enabled hotspot counts as online.
     */
    @Subscribe
    public final void refreshNetwork(NetworkChangeEvent event) {
        if (SystemUtils.isWifiConnected(this.appContext) || SystemUtils.isWifiApEnabled(this.appContext)) {
            // Example: with state 0 while casting, the state becomes 1 silently. With state 0 and
            // not casting, the state becomes 1 and BusEvent(1) leads to onDeviceOffline. With
            // state -1 or 1, nothing changes.
            if (ManagerService.castState == 1 && this.networkState == 0) {
                this.networkState = 1;
            }
            if (this.networkState == 0 && ManagerService.castState != 1) {
                this.networkState = 1;
                uIUpdate(new BusEvent(1));
                return;
            }
            return;
        }
        // Offline: every call sets state 0 and sends BusEvent(0). If a service is bound, it also
        // gets a MirrorControlEvent(0) and its cast type is reset.
        this.networkState = 0;
        uIUpdate(new BusEvent(0));
        ManagerService service = this.managerService;
        if (service != null) {
            if (service != null) {
                service.mirrorControl(new MirrorControlEvent(0));
            }
            ManagerService managerService3 = this.managerService;
            if (managerService3 != null) {
                managerService3.resetCastType();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void subscriberQrState(QrCodeResultEvent qrCodeState) {
        String msg;
        ErrorLogHelper.logError(TAG, "receive qr code state");
        String msg2 = null;
        if (TextUtils.isEmpty(qrCodeState.getContent())) {
            msg2 = AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips);
        }
        if (ControllerUtils.isControllerUrl(qrCodeState.getContent())) {
            String mPairCodeString = UriUtils.getQueryParameter(Uri.parse(qrCodeState.getContent()), "pairCode");
            if (!TextUtils.isEmpty(mPairCodeString)) {
                checkPinCode(mPairCodeString);
                msg = msg2;
            } else {
                msg = AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips);
            }
        } else {
            msg = AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips);
        }
        if (!TextUtils.isEmpty(msg)) {
            new CommonDialogBuilder(this.castActivity).setMessage(msg).addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                    (dialog, button, i) -> dismissQrTipDialog(dialog, button, i)).show();
        }
    }

    /**
     * Requests a new slider for the inherited account with false as the third argument
     * (checkPinCode passes true); an empty account is only logged.
     */
    @Override
    protected void onSliderReset() {
        ErrorLogHelper.logError(TAG, "onClickRefreshImage");
        if (TextUtils.isEmpty(this.account)) {
            ErrorLogHelper.logWarning(TAG, "account is empty.");
        } else {
            requestSlider(this.account, null, false);
        }
    }

    /**
     * forceCancel is sent as the force-pairing flag; it is false after a slider check and true
     * when the user confirms showForceDialog.
     */
    private final void requestPair(boolean forceCancel) {
        this.castView.showPairingBar(true);
        RequestPairInfo requestPairInfo = new RequestPairInfo();
        requestPairInfo.setPairCode(this.pairCode);
        // Tablets register as the pad client type and all other devices as mobile.
        requestPairInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD : LoginClientType.LOGINLOGIC_E_TEMP_MOBILE);
        requestPairInfo.setToken(this.token);
        // The device ID is the SHA-256 hex of the UTF-8 Android ID, the same value checkPinCode
        // uses to key the slider.
        String androidId = DeviceUtils.getAndroidId(AppContextUtils.getApplication());
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = androidId.getBytes(charset);
        requestPairInfo.setDeviceId(FileUtil.sha256Hex(bytes));
        requestPairInfo.setBForcePairing(forceCancel);
        PrivateSdkApi.getLoginApi().requestPair2(requestPairInfo, new SdkCallback<RequestPairResult>() {
            private void dismissDialog(Dialog dialog, Button button, int index) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(RequestPairResult requestPairResult) {
                ErrorLogHelper.logError(TAG, "requestPair success");
                // Both outcomes hide the pairing bar first; on success nothing else changes here.
                ProjectionPresenter.this.castView.showPairingBar(false);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(TAG, "requestPair failed: " + sdkerr);
                ProjectionPresenter.this.castView.showPairingBar(false);
                switch (sdkerr) {
                    // The device needs credentials: the token, the pair code and the same force
                    // flag go to the smart-room-code screen, and this page closes.
                    case SDK_LOGINLOGIC_NEED_REPAIR_WITH_CREDENTIAL:
                        ProjectionPresenter.this.castView.jumpToCheckSmartRoomCode(ProjectionPresenter.this.token, ProjectionPresenter.this.pairCode, forceCancel);
                        ProjectionPresenter.this.castView.closePage();
                        return;
                    // A pairing already exists: the user is asked whether to force it, and
                    // continuing repeats this request with the flag set to true.
                    case USG_OFFLINE_PAIR_ALREADY_EXIST:
                        ProjectionPresenter.this.showForceDialog();
                        return;
                    // Both error codes mean a wrong code: a 3000 ms toast asks for new input and
                    // the input field is cleared.
                    case SDK_LOGINLOGIC_NEED_REPAIR_FAILED:
                    case USG_OFFLINE_PAIR_CODE_INVALID:
                        ProjectionPresenter.this.castView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_pair_code_error_input_again), 3000);
                        ProjectionPresenter.this.castView.clearInput();
                        return;
                    // A fixed pairing already exists: only an informational dialog is shown, with
                    // no retry.
                    case USG_OFFLINE__FIXED_PAIR_ALREADY_EXIST:
                        new CommonDialogBuilder(ProjectionPresenter.this.castActivity).setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_prompt))
                                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_controller_pair_unavailable_hint))
                                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_has_been_known),
                                        (dialog, button, i) -> dismissDialog(dialog, button, i)).show();
                        return;
                    // Any other error shows a generic network pairing-failure toast for 3000 ms.
                    default:
                        ProjectionPresenter.this.castView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error_pairing_failed), 3000);
                        return;
                }
            }
        });
    }

    /**
     * Cancel only dismisses the dialog; continue dismisses it and then pairs again with force set
     * to true.
     */
    private final void showForceDialog() {
        new CommonDialogBuilder(this.castActivity).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_controller_force_content))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt,
                        (dialog, button, i) -> dismissForceDialog(dialog, button, i))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_controller_force_continue), R.style.hwmconf_ClBtnTransBgBlueTxt,
                        (dialog, button, i) -> continueForcePairing(this, dialog, button, i))
                .show();
    }

    private static final void dismissForceDialog(Dialog dialog, Button button, int index) {
        dialog.dismiss();
    }

    /**
     * Dismisses before requesting, so the dialog is gone by the time the pairing bar shows.
     */
    private static final void continueForcePairing(ProjectionPresenter presenter, Dialog dialog, Button button, int index) {
        dialog.dismiss();
        presenter.requestPair(true);
    }

    private static final void dismissQrTipDialog(Dialog dialog, Button button, int index) {
        dialog.dismiss();
    }

    /**
     * Delivered on the main thread by EventBus, but onActivityResume and refreshNetwork also call
     * it directly. Control types 15 to 25 are tried first, then type 26, then the switch below.
     * Types 2, 8, 9, 11 and 13, and any other unlisted value, reach the default case and do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void uIUpdate(BusEvent event) {
        ErrorLogHelper.logError(TAG, "receive uiupdate event=" + event.getType());
        if (handleControlEvent(event)) {
            return;
        }
        if (!handleVolumeEvent(event)) {
            switch (event.getType()) {
                case 0:
                    this.castView.onNetworkDisconnected();
                    return;
                case 1:
                    this.castView.onDeviceOffline();
                    return;
                case 3:
                    this.castView.onConnectError();
                    return;
                case 4:
                    // Only the projection failure passes the event's value on to the view.
                    this.castView.onProjectionFail(event.getValue());
                    return;
                case 5:
                    this.castView.onConnecting();
                    return;
                case 6:
                    // Type 6 goes through showConnectionStatus so the subtitle matches the remote
                    // meeting state.
                    showConnectionStatus();
                    return;
                case 7:
                    this.castView.showCastingPage();
                    return;
                case 10:
                    this.castView.onEndMeetingFail();
                    return;
                case 12:
                    this.castView.onCastNotSupported();
                    return;
                case 14:
                    this.castView.showConnectionInterrupted();
                    return;
                default:
                    return;
            }
        }
    }
}
