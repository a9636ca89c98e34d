/*
 * Shows a remote device's mirrored screen full-screen and lets the user control it from a
 * draggable floating toolbar. onCreate creates a ViERenderer SurfaceView, binds its surface index
 * to the native BelteRexSdkJni renderer, and subscribes this activity to numbered SDK events. Each
 * event reaching viewDataChanged refreshes the cached RemoteDeviceStatus, RemoteDeviceCapability
 * or RemoteServiceStatus and the widgets that mirror it. User actions go back out as async JNI
 * calls or IShareServiceController requests. The ShareAppCastAuthInfo from the launch intent, and
 * later authorization events, decide whether the user may control, may only watch, or is sent out
 * of the activity.
 */
package com.huawei.idea.ideasharesdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.idea.ideasharesdk.R;
import com.huawei.idea.ideasharesdk.adapter.DeviceStatusAdapter;
import com.huawei.idea.ideasharesdk.dialog.CommonDialog;
import com.huawei.idea.ideasharesdk.dialog.CommonMultiButtonDialog;
import com.huawei.idea.ideasharesdk.dialog.CommonThreeButtonDialog;
import com.huawei.idea.ideasharesdk.dialog.DialogUtil;
import com.huawei.idea.ideasharesdk.dialog.WithPictureDialog;
import com.huawei.idea.ideasharesdk.interfaces.IViewDataObserver;
import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;
import com.huawei.idea.ideasharesdk.object.CallStatus;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceStatus;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ShareAppCastAuthInfo;
import com.huawei.idea.ideasharesdk.object.ShareAppCastClientInfo;
import com.huawei.idea.ideasharesdk.sdk.Callback;
import com.huawei.idea.ideasharesdk.sdk.IShareServiceController;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteDeviceCapabilityUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteDeviceStatusUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteServiceStatusUtil;
import com.huawei.idea.ideasharesdk.utils.ToastUtil;
import com.huawei.idea.ideasharesdk.utils.Utils;
import com.huawei.idea.ideasharesdk.view.ZoomLayout;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.videoengine.ViERenderer;

import java.util.List;

/**
 * Serves as both the SDK event observer and the shared touch listener for the toolbar buttons.
 * Many fields are filled by initView, and several event branches dereference them without a null
 * check, so initView has to run before such events are handled.
 */
public class MirrorControlActivity extends AppCompatActivity implements IViewDataObserver, View.OnTouchListener {
    private static final String TAG = "MirrorControlActivity";

    /**
     * Tolerance used by the drag handlers to treat a float translation as zero on both axes.
     */
    private static final float EPSILON = 1e-6f;

    /**
     * Runs restoresScreenRunnable on the thread that constructed the activity. The restore button
     * is hidden 5 s after it was last shown or touched.
     */
    Handler restoresScreenHandler = new Handler();

    /**
     * Only hides the restore button. The timer is cancelled in onDestroy, so a pending run cannot
     * fire after teardown.
     */
    Runnable restoresScreenRunnable = new Runnable() {
        @Override

        public void run() {
            if (tvRestoresScreen != null) {
                tvRestoresScreen.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Second timer, for hiding menuToolbar. keepToolbarShow, onTouch and toolbarIsShowChanged all
     * cancel it and re-post it, so the toolbar hides 5 s after the last interaction rather than 5
     * s after it first appeared.
     */
    Handler toolbarShowChangedHandler = new Handler();

    Runnable toolbarShowChangeRunnable = new Runnable() {
        @Override

        public void run() {
            if (menuToolbar != null) {
                menuToolbar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives zoom and tap callbacks from ZoomLayout and drives the zoom-percentage label, the
     * restore-to-full-screen button, the toolbar timer and the two-finger help dialog.
     */
    ZoomLayout.ScaleChangedListener scaleChangedListener = new ZoomLayout.ScaleChangedListener() {
        @Override
        public void scaleChanged(int currScale) {
            // Shows the live zoom value while the gesture runs. For example, a currScale of 150
            // displays "150%".
            tvZoomScale.setVisibility(View.VISIBLE);
            tvZoomScale.setText(currScale + "%");
            // 缩放时恢复全屏按钮不可见
            tvRestoresScreen.setVisibility(View.GONE);
        }

        @Override
        public void cancelScaleChanged(int currScale) {
            // 缩放结束，隐藏缩放比例
            tvZoomScale.setVisibility(View.GONE);
            // A scale of exactly 100 counts as the unzoomed state, so no restore button is needed.
            // Any other value, such as 80 or 250, shows it.
            if (currScale == 100) {
                // 缩放比例为100，恢复全屏按钮不可见
                tvRestoresScreen.setVisibility(View.GONE);
            } else {
                tvRestoresScreen.setVisibility(View.VISIBLE);
                // 为保证，每次因为缩放显示恢复全屏按钮都能停留5s，每次显示都重新开始自动隐藏
                restoresScreenHandler.removeCallbacks(restoresScreenRunnable);
                restoresScreenHandler.postDelayed(restoresScreenRunnable, 5000);
            }
        }
        // Called when the mirrored area asks for the toolbar. When the control type is 2 and the
        // mirror auth value is none of 1, 3, 5 or 7, it returns early, so that user never sees the
        // toolbar. When no auth info has arrived yet, the toolbar is shown.
        @Override
        public void toolbarIsShowChanged() {
            // 仅观看时不显示工具栏
            if (shareAppCastAuthInfo != null
                    && shareAppCastAuthInfo.getMirrorControlType() == 2
                    && shareAppCastAuthInfo.getMirrorAuthValue() != 5
                    && shareAppCastAuthInfo.getMirrorAuthValue() != 7
                    && shareAppCastAuthInfo.getMirrorAuthValue() != 3
                    && shareAppCastAuthInfo.getMirrorAuthValue() != 1) {
                return;
            }
            menuToolbar.setVisibility(View.VISIBLE);
            toolbarShowChangedHandler.removeCallbacks(toolbarShowChangeRunnable);
            toolbarShowChangedHandler.postDelayed(toolbarShowChangeRunnable, 5000);
        }

        // Keeps the dialog in a field so that its own button lambda can dismiss it. A new dialog
        // is created on each call.
        @Override
        public void twoFingersZoom() {
            withPictureDialog = DialogUtil.withPictureDialog(MirrorControlActivity.this,
                    R.drawable.two_finger_illustration, getString(R.string.two_fingers_zoom), view -> {
                        withPictureDialog.dismiss();
                    });
        }
    };

    /**
     * Time of the last accepted screen switch, in elapsedRealtime milliseconds. It is only updated
     * when a switch passes the one-second throttle.
     */
    private long lastClickTime = 0L;

    /**
     * Sends a switch to screen 1 or screen 2 by the index found in
     * remoteDeviceStatus.getScreenInfo(). The radio "checked" state shows the user's pending
     * choice, while the "selected" flag is set only by event 100017, which confirms which screen
     * is projected.
     */
    RadioGroup.OnCheckedChangeListener switchingScreen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // 一秒只能单击一次
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.many_attempts));
                // A throttled click already moved the check to the other button, so the check is
                // moved back to whichever button is marked selected. If the selected flags are
                // both set or both clear, the state cannot be trusted and the mismatch is only
                // logged.
                if (rbSwitchHomeScreen.isSelected() && !rbSwitchSecondaryScreen.isSelected()) {
                    rbSwitchHomeScreen.setChecked(true);
                } else if (rbSwitchSecondaryScreen.isSelected() && !rbSwitchHomeScreen.isSelected()) {
                    rbSwitchSecondaryScreen.setChecked(true);
                } else {
                    LogUtil.error(TAG, "switchingScreen quick click abnormal branch");
                }
                return;
            }
            // The switch request is sent only when the target screen exists. No UI is changed
            // here; the radio selection and touch button are updated once event 100017 reports the
            // new projected screen.
            if (checkedId == R.id.rb_switch_home_screen) {
                if (remoteDeviceStatus.getScreenInfo() != null
                        && remoteDeviceStatus.getScreenInfo().getScreen1() != null) {
                    belteRexSdkJni.mirrorSwitchScreenAsync(remoteDeviceStatus
                            .getScreenInfo().getScreen1().getIndex());
                }
            } else if (checkedId == R.id.rb_switch_secondary_screen) {
                if (remoteDeviceStatus.getScreenInfo() != null
                        && remoteDeviceStatus.getScreenInfo().getScreen2() != null) {
                    belteRexSdkJni.mirrorSwitchScreenAsync(remoteDeviceStatus
                            .getScreenInfo().getScreen2().getIndex());
                }
            } else {
                LogUtil.error(TAG, "switchingScreen abnormal branch");
            }
            // This is stamped even when the abnormal branch was taken, so any change that passes
            // the throttle starts a new one-second window.
            lastClickTime = SystemClock.elapsedRealtime();
        }
    };

    // 调节中拖拽音量大小
    HwSeekBar.OnSeekBarChangeListener volumeSeekBar = new HwSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(HwSeekBar seekBar) {
        }

        // Sends the volume once, when the drag ends, so a single drag makes one request rather
        // than one per progress step. The callback ignores both results; the bar is corrected
        // later by event 100008 or 100022 from the remote side.
        @Override
        public void onStopTrackingTouch(HwSeekBar seekBar) {
            shareServiceController.setRemoteSpeakerVolume(
                    seekBar.getProgress(), new Callback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                        }
                    });
        }
    };

    // 调节中拖拽屏幕亮度大小
    HwSeekBar.OnSeekBarChangeListener brightnessSeekBar = new HwSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(HwSeekBar seekBar) {
        }

        // Like volume, brightness is sent only when the drag ends, and it goes straight to the JNI
        // layer as an async call.
        @Override
        public void onStopTrackingTouch(HwSeekBar seekBar) {
            belteRexSdkJni.setRemoteBrightnessAsync(seekBar.getProgress());
        }
    };

    private ZoomLayout mirrorControlZoomLayout;

    private CommonDialog mirrorControlStatusChangedDialog;

    private CommonDialog mirrorControlAuthorizeDeleted;

    private CommonDialog mirrorControlServiceException;

    private CommonDialog mirrorCloseByNetwork;

    private CommonDialog mirrorControlNetworkAbnormal;

    private CommonDialog multiDeviceCollaborationDialog;

    private CommonDialog mirrorControlDisconnectedDialog;

    private WithPictureDialog withPictureDialog;

    private WithPictureDialog firstClickTips;

    private SharedPreferences sharedPreferences;

    private ImageView mirrorControlBackHome;

    private ImageView mirrorControlRollback;

    private ImageView mirrorControlAnnotate;

    private ImageView mirrorControlMore;

    private ImageView mirrorControlTouch;

    private ImageView mirrorControlStop;

    private LinearLayout mirrorControlMicrophoneLl;

    private LinearLayout mirrorControlCameraLl;

    private ImageView mirrorControlMicrophone;

    private ImageView mirrorControlCamera;

    private CommonMultiButtonDialog mirrorControlExitDlg;

    private Button mirrorControlLeaveMeeting;

    private CommonMultiButtonDialog leaveMeetingDlg;

    private CommonThreeButtonDialog chairmanLeaveMeetingDlg;

    private CommonMultiButtonDialog releasingModeratorDlg;

    /**
     * Index of the renderer surface inside ViERenderer. Each finish() call in this class is
     * preceded by setSurfaceNullFromIndex with this index, so the native side stops drawing into a
     * surface that is being destroyed.
     */
    private int indexOfSurface;

    private RadioGroup rgSwitchingScreens;

    private RadioButton rbSwitchHomeScreen;

    private RadioButton rbSwitchSecondaryScreen;

    private TextView screenSwitching;

    /**
     * Remembers the user's touch-control choice for the primary screen. Event 100017 uses it to
     * decide whether touch comes back on when the view returns from the secondary screen.
     */
    private boolean isHomeScreenControlOpen = true;

    private HwSeekBar mirrorControlVolume;

    private HwSeekBar mirrorControlBrightness;

    private LinearLayout menuToolbar;

    private ImageView toolbarCollapse;

    /**
     * Raw screen coordinates used for dragging. lastX and lastY follow the finger between MOVE
     * events; beginX and beginY keep the DOWN point, so ACTION_UP can tell a tap from a drag.
     */
    private float lastX = 0;

    private float lastY = 0;

    private float beginX = 0;

    private float beginY = 0;

    private LinearLayout mirrorControlMenu;

    private FrameLayout flScreen;

    /**
     * The shorter and the longer display side. They are swapped when needed so that screenWidth is
     * always the larger side; all clamping below assumes landscape.
     */
    private int screenHeight;

    private int screenWidth;

    /**
     * 10 dp converted to pixels. It serves as the toolbar's right and top margin and as the step
     * used when expanding or collapsing the toolbar.
     */
    private int marginRight;

    private RelativeLayout mirrorControlMoreAction;

    private LinearLayout llMirrorControlLeaveMeeting;

    /**
     * Set once the first 420 or 417 status has opened the network-error dialog. After that,
     * further 418, 419, 420 and 417 statuses are ignored, so no toasts or duplicate dialogs appear
     * behind it.
     */
    private boolean ifErrWillExit = false;

    private RelativeLayout mirrorControlPermissionManager;

    private LinearLayout permissionManagerLl;

    private IShareServiceController shareServiceController;

    private BelteRexSdkJni belteRexSdkJni;

    private RemoteDeviceStatus remoteDeviceStatus;

    private RemoteDeviceCapability remoteDeviceCapability;

    private RemoteServiceStatus remoteServiceStatus;

    private TextView tvZoomScale;

    private TextView tvRestoresScreen;

    /**
     * Despite its name, this holds menuToolbar's measured height, refreshed by global-layout
     * listeners. statusBarWidth below likewise holds the toolbar's width.
     */
    private int statusBarHeight;

    private int statusBarWidth;

    private ShareAppCastAuthInfo shareAppCastAuthInfo;

    private DeviceStatusAdapter deviceStatusAdapter;

    private List<ShareAppCastClientInfo> clientList;

    private RecyclerView permissionManagerDeviceRv;

    private TextView permissionManagerDevicesNum;

    /**
     * Client whose cast auth value is 5 or 7 in the latest client list. releasingModerator passes
     * it to setCastAuth.
     */
    private long clientId;

    private ImageView watchOnlyStop;

    /**
     * True once the user has switched touch control off. updateMirrorControlScreen then leaves
     * touch off when a single-screen update arrives, instead of turning it back on.
     */
    private boolean touchClose = false;

    /**
     * The order matters here. The window goes edge-to-edge with hidden system bars before the
     * content view is set. The observer is registered before initView, and the renderer is bound
     * before the cached status objects are read and applied to the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides both status and navigation bars. A swipe brings them back only for a moment, which
        // keeps the mirror full-screen.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(this.getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        // Private preferences file; closeTouch uses it only for the one-time "first_click" tip
        // flag.
        sharedPreferences = this.getSharedPreferences("belterex_config", MODE_PRIVATE);
        setContentView(R.layout.activity_mirror_control);
        flScreen = (FrameLayout) findViewById(R.id.fl_screen);
        // System display metrics are used rather than the window size. For example, a 1080x2400
        // portrait reading becomes screenHeight 1080 and screenWidth 2400.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 横屏screenWidth为Resources.getSystem().getDisplayMetrics().heightPixels
        if (screenHeight > screenWidth) {
            screenHeight = Resources.getSystem().getDisplayMetrics().widthPixels;
            screenWidth = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        marginRight = Utils.dp2px(MirrorControlActivity.this, 10);
        shareServiceController = ShareServiceController.getInstance();
        belteRexSdkJni = ShareServiceController.getInstance().getBelteRexSdkJni();
        // Hardware decoding is enabled before createRenderer so that the renderer is built with
        // it.
        ViERenderer.setSupportHardDec(true);
        // Registration happens before the views exist. Handlers that may fire early guard some
        // widgets with null checks, while others rely on initView having run first.
        registerListenerService();
        final SurfaceView renderer = ViERenderer.createRenderer(this);
        // Centers the renderer in the root view on every layout pass. For example, a root 2400 px
        // wide and a renderer 1920 px wide give setX(240); heights are handled the same way.
        renderer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = renderer.getWidth();
                int height = renderer.getHeight();
                int xIndex = (renderer.getRootView().getWidth() - width) / 2;
                int yIndex = (renderer.getRootView().getHeight() - height) / 2;
                renderer.setX(xIndex);
                renderer.setY(yIndex);
            }
        });
        FrameLayout rendererPlaceholder = (FrameLayout) findViewById(R.id.surfaceview_placeholder);
        rendererPlaceholder.addView(renderer);
        // The index links this SurfaceView to the native renderer; bindRender's return value is
        // only logged, and the activity continues whatever it returns.
        indexOfSurface = ViERenderer.getIndexOfSurface(renderer);
        LogUtil.info(TAG, "bindRender indexOfSurface" + indexOfSurface);
        int status = belteRexSdkJni.bindRender(indexOfSurface);
        LogUtil.info(TAG, "bindRenderStatus" + status);
        // Snapshots taken from the util classes at start. They are replaced later by events
        // 100005, 100002 and 100022.
        remoteDeviceStatus = RemoteDeviceStatusUtil.getRemoteDeviceStatus();
        remoteDeviceCapability = RemoteDeviceCapabilityUtil.getRemoteDeviceCapability();
        remoteServiceStatus = RemoteServiceStatusUtil.getRemoteServiceStatus();
        initView();
        // The listener is attached here, but watchOnlyStop stays hidden unless
        // handleMirrorPermission shows it for a watch-only auth value.
        disposeOnTouchOfWatchOnlyStop();
        Intent intent = getIntent();
        if (intent != null) {
            // From Android 13 (TIRAMISU), the typed getSerializableExtra overload is used. Older
            // releases need the deprecated untyped call and a cast. Without an auth extra, no
            // permission handling runs and every control stays as initView left it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shareAppCastAuthInfo = intent.getSerializableExtra(
                        "shareAppCastAuthInfo", ShareAppCastAuthInfo.class);
            } else {
                shareAppCastAuthInfo = (ShareAppCastAuthInfo) intent.getSerializableExtra("shareAppCastAuthInfo");
            }
            if (shareAppCastAuthInfo != null) {
                handleMirrorPermission(shareAppCastAuthInfo);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.info(TAG, "onRestart");
    }

    /**
     * Display metrics are re-read because the display may have changed while the activity was in
     * the background. The secure flag is also reapplied from the cached screenshot state: a value
     * of 1 allows screenshots and screen recording of this window, and any other value blocks
     * them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 横屏screenWidth为Resources.getSystem().getDisplayMetrics().heightPixels
        if (screenHeight > screenWidth) {
            screenHeight = Resources.getSystem().getDisplayMetrics().widthPixels;
            screenWidth = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        if (remoteDeviceStatus != null) {
            try {
                if (remoteDeviceStatus.getScreenshotState() == 1) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "Set FLAG_SECURE failed in onResume");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.info(TAG, "onStop");
    }

    // 其余控制指令：设置音量大小，切换音视频，切换手动控制权回调监听
    @SuppressWarnings("unchecked")
    @Override
    public void viewDataChanged(int event, Object data) {
        // Entry point for every SDK event registered in registerListenerService. Each case casts
        // data to the type that event carries: booleans for mic, camera and chairman; an Integer
        // for volume and status codes; Strings holding numbers for brightness, projected screen,
        // annotation and screenshot state; and model objects for status, capability, auth and the
        // client list.
        boolean isOpened;
        switch (event) {
            // 屏幕信息变更通知
            case 100005:
                // The new status replaces the cached one, so later button handlers such as
                // mirrorControlTouch and mirrorControlCamera read the latest screen info.
                if (data instanceof RemoteDeviceStatus) {
                    remoteDeviceStatus = (RemoteDeviceStatus) data;
                    updateMirrorControlScreen(remoteDeviceStatus);
                }
                break;
            // 麦克状态通知
            case 100006:
                // The cached mic flag is updated only when the icon view exists. An event that
                // arrives before initView is therefore dropped entirely, not just its UI update.
                isOpened = (boolean) data;
                LogUtil.info(TAG, "BELTEREX_MIRROR_CONTROL_MIC_NOTIFY " + isOpened);
                if (mirrorControlMicrophone != null && remoteDeviceStatus != null) {
                    remoteDeviceStatus.setMic(isOpened);
                    mirrorControlMicrophone.setImageResource(isOpened ? R.drawable.microphone_close : R.drawable.microphone_open);
                }
                break;
            // 相机状态通知
            case 100007:
                isOpened = (boolean) data;
                if (mirrorControlCamera != null && remoteDeviceStatus != null) {
                    remoteDeviceStatus.setCamera(isOpened);
                    mirrorControlCamera.setImageResource(remoteDeviceStatus.isCamera() ? R.drawable.camera_close : R.drawable.camera_open);
                }
                break;
            // 远端扬声器音量变化的通知
            case 100008:
                // Unboxes an Integer; the value is applied to the bar directly and is not checked
                // against the bar's max.
                int volume = (int) data;
                if (mirrorControlVolume != null) {
                    mirrorControlVolume.setProgress(volume);
                }
                break;
            // 远端屏幕亮度改变通知
            case 100009:
                if (data instanceof String) {
                    // Brightness arrives as text and is parsed here. A non-numeric string would
                    // throw NumberFormatException out of this callback.
                    int brightness = Integer.parseInt((String) data);
                    if (mirrorControlBrightness != null) {
                        mirrorControlBrightness.setProgress(brightness);
                    }
                }
                break;
            // 镜像操控关闭通知
            case 100010:
                LogUtil.info(TAG, "mirrorControlDisconnect ");
                // The remote side closed mirroring. The OK button clears the surface and finishes.
                // Several of the dialogs below follow the same pattern, each kept in its own field
                // so that its lambda can dismiss it.
                mirrorControlDisconnectedDialog = DialogUtil.showSingleBtnDialog(this,
                        getString(R.string.mirror_control_canceled), getString(R.string.set_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mirrorControlDisconnectedDialog.dismiss();
                                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                                finish();
                            }
                        });
                break;
            // 投屏端未开通多机协同权限
            case 100011:
                multiDeviceCollaborationDialog = DialogUtil.showSingleBtnDialog(this,
                        getString(R.string.multi_device_not_enabled), getString(R.string.set_ok), view -> {
                            multiDeviceCollaborationDialog.dismiss();
                            ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                            finish();
                        });
                break;
            case 100013:
                int mirrorControlStatus = (int) data;
                LogUtil.info(TAG, "BELTEREX_MIRROR_CONTROL_STATUS_CHANGED_NOTIFY mirrorControlStatus" + mirrorControlStatus);
                // Status codes are matched one by one. 412, 421 and 428 each open a closing dialog
                // regardless of ifErrWillExit, while 418 and 419 only show a reconnecting toast.
                // Any other code is only logged.
                if (mirrorControlStatus == 412) {
                    mirrorControlStatusChangedDialog = DialogUtil.showSingleBtnDialog(this,
                            getString(R.string.endpoint_sleep_mirroring_stopped), getString(R.string.set_ok), view -> {
                                mirrorControlStatusChangedDialog.dismiss();
                                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                                finish();
                            });
                } else if (mirrorControlStatus == 418 && !ifErrWillExit) {
                    ToastUtil.showToast(this, getString(R.string.mirroring_reconnecting));
                } else if (mirrorControlStatus == 419 && !ifErrWillExit) {
                    ToastUtil.showToast(this, getString(R.string.mirroring_network_reconnecting));
                } else if ((mirrorControlStatus == 420 || mirrorControlStatus == 417) && !ifErrWillExit) {
                    // The flag is set before the dialog is shown, so a repeated 420 or 417
                    // delivered while the dialog is open is ignored by this branch.
                    ifErrWillExit = true;
                    mirrorControlNetworkAbnormal = DialogUtil.showSingleBtnDialog(this,
                            getString(R.string.network_error_mirroring_stopped), getString(R.string.set_ok), view -> {
                                mirrorControlNetworkAbnormal.dismiss();
                                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                                finish();
                            });
                } else if (mirrorControlStatus == 421) {
                    mirrorControlServiceException = DialogUtil.showSingleBtnDialog(this,
                            getString(R.string.mirroring_disconnected), getString(R.string.set_ok), view -> {
                                mirrorControlServiceException.dismiss();
                                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                                finish();
                            });
                } else if (mirrorControlStatus == 428) {
                    mirrorCloseByNetwork = DialogUtil.showSingleBtnDialog(this,
                            getString(R.string.mirror_control_disconnect_by_network), getString(R.string.set_ok), view -> {
                                mirrorCloseByNetwork.dismiss();
                                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                                finish();
                            });
                } else {
                    LogUtil.error(TAG, "mirror control status changed notify abnormal branch");
                }
                break;
            case 100015:
                // Only the cached chairman flag changes; mirrorControlLeaveMeeting reads it to
                // choose between the chairman and participant dialogs.
                boolean isChairman = (boolean) data;
                if (remoteServiceStatus != null) {
                    remoteServiceStatus.setChairman(isChairman);
                }
                break;
            // Shows the leave-meeting row only while the call status equals CALLING, and hides it
            // for any other value.
            case 100016:
                if (data instanceof CallStatus) {
                    CallStatus callStatus = (CallStatus) data;
                    if (callStatus.equals(CallStatus.CALLING)) {
                        llMirrorControlLeaveMeeting.setVisibility(View.VISIBLE);
                    } else {
                        llMirrorControlLeaveMeeting.setVisibility(View.GONE);
                    }
                }
                break;
            case 100017:
                if (data instanceof String) {
                    // The projected-screen index arrives as a String. It is compared with screen
                    // 1's index: a match means the primary screen is shown, and any other value is
                    // treated as the secondary screen.
                    int projectScreen = Integer.parseInt((String) data);
                    // On the primary screen, the touch button is enabled at full opacity (alpha
                    // 255), and touch control follows the user's last choice in
                    // isHomeScreenControlOpen.
                    if (projectScreen == remoteDeviceStatus.getScreenInfo().getScreen1().getIndex()) {
                        rbSwitchHomeScreen.setChecked(true);
                        rbSwitchHomeScreen.setSelected(true);
                        rbSwitchSecondaryScreen.setSelected(false);
                        mirrorControlTouch.getBackground().setAlpha(255);
                        mirrorControlTouch.setEnabled(true);
                        if (isHomeScreenControlOpen) {
                            mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_open);
                            mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                            ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.primary_screen_displayed_enabled));
                        } else {
                            mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_close);
                            mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
                            ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.primary_screen_displayed));
                        }
                    } else {
                        // On the secondary screen, touch is forced off and the button is disabled
                        // and dimmed to alpha 102, about 40% of 255. isHomeScreenControlOpen is
                        // left unchanged, so the earlier primary-screen choice returns on the way
                        // back.
                        rbSwitchSecondaryScreen.setChecked(true);
                        rbSwitchSecondaryScreen.setSelected(true);
                        rbSwitchHomeScreen.setSelected(false);
                        mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_close);
                        mirrorControlTouch.getBackground().setAlpha(102);
                        mirrorControlTouch.setEnabled(false);
                        mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
                        if (isHomeScreenControlOpen) {
                            ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.secondary_screen_displayed_disabled));
                        } else {
                            ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.secondary_screen_displayed));
                        }
                    }
                }
                break;
            case 100018:
                mirrorControlAuthorizeDeleted = DialogUtil.showSingleBtnDialog(this,
                        getString(R.string.authorization_canceled), getString(R.string.set_ok), view -> {
                            mirrorControlAuthorizeDeleted.dismiss();
                            ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                            finish();
                        });
                break;
            // 远端服务状态变化
            case 100022:
                // With the speaker muted, the bar shows 0 instead of the stored volume; unmuting
                // through this event restores getVolume().
                if (data instanceof RemoteServiceStatus) {
                    remoteServiceStatus = (RemoteServiceStatus) data;
                    if (remoteServiceStatus.isSpeakerMute()) {
                        mirrorControlVolume.setProgress(0);
                    } else {
                        mirrorControlVolume.setProgress(remoteServiceStatus.getVolume());
                    }
                }
                break;
            // 远端所有能力集变化
            case 100002:
                // Capability changes only toggle the annotate, camera and mic controls. Unlike
                // initView, the volume and brightness maximums are not updated here.
                remoteDeviceCapability = (RemoteDeviceCapability) data;
                if (remoteDeviceCapability != null) {
                    LogUtil.info(TAG, "isSupportAnnotate " + remoteDeviceCapability.isIssupportannotate());
                    mirrorControlAnnotate.setVisibility(remoteDeviceCapability.isIssupportannotate() ? View.VISIBLE : View.GONE);
                    LogUtil.info(TAG, "hasCamera " + remoteDeviceCapability.isHascamera());
                    mirrorControlCameraLl.setVisibility(remoteDeviceCapability.isHascamera() ? View.VISIBLE : View.GONE);
                    LogUtil.info(TAG, "hasMic " + remoteDeviceCapability.isHasmic());
                    mirrorControlMicrophoneLl.setVisibility(remoteDeviceCapability.isHasmic() ? View.VISIBLE : View.GONE);
                }
                break;
            case 100023:
                if (data instanceof String) {
                    // A value of 1 enables annotation. Anything else disables the button and dims
                    // its drawable to alpha 102, the same convention used for home and rollback.
                    int annotationState = Integer.parseInt((String) data);
                    LogUtil.info(TAG, "annotationState: " + annotationState);
                    remoteDeviceStatus.setAnnotationState(annotationState);
                    // 启用标注按钮
                    if (annotationState == 1) {
                        mirrorControlAnnotate.setEnabled(true);
                        mirrorControlAnnotate.getDrawable().setAlpha(255);
                    } else {
                        mirrorControlAnnotate.setEnabled(false);
                        mirrorControlAnnotate.getDrawable().setAlpha(102);
                    }
                } else {
                    LogUtil.error(TAG, "obj is not a String, cannot parse to annotationState.");
                }
                break;
            case 100024:
                if (data instanceof String) {
                    // Same rule as onResume and initView: a value of 1 lifts FLAG_SECURE, and any
                    // other value sets it.
                    int screenShotState = Integer.parseInt((String) data);
                    LogUtil.info(TAG, "screenShotState: " + screenShotState);
                    if (screenShotState == 1) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } else {
                    LogUtil.error(TAG, "Expected a String but received a different type.");
                }
                break;
            case 100032:
                if (data instanceof RemoteDeviceStatus) {
                    // This local variable shadows the field, so the cached status is not replaced.
                    // Only the enabled state and alpha of the home and rollback buttons change.
                    RemoteDeviceStatus remoteDeviceStatus = (RemoteDeviceStatus) data;
                    LogUtil.info(TAG, "MirrorToolbarStatus " + remoteDeviceStatus.getHomePageState()
                            + " " + remoteDeviceStatus.getRollbackState());
                    if (remoteDeviceStatus.getHomePageState() == 1) {
                        mirrorControlBackHome.setEnabled(true);
                        mirrorControlBackHome.getDrawable().setAlpha(255);
                    } else {
                        mirrorControlBackHome.setEnabled(false);
                        mirrorControlBackHome.getDrawable().setAlpha(102);
                    }
                    if (remoteDeviceStatus.getRollbackState() == 1) {
                        mirrorControlRollback.setEnabled(true);
                        mirrorControlRollback.getDrawable().setAlpha(255);
                    } else {
                        mirrorControlRollback.setEnabled(false);
                        mirrorControlRollback.getDrawable().setAlpha(102);
                    }
                } else {
                    LogUtil.error(TAG, "obj is not a RemoteDeviceStatus, cannot parse to RemoteDeviceStatus.");
                }
                break;
            case 100027:
                LogUtil.info(TAG, "MIRROR_CONTROL_AUTHORIZE_CHANGED: ");
                if (data instanceof ShareAppCastAuthInfo) {
                    // The new auth info replaces the cached one. toolbarIsShowChanged and
                    // exitMirrorControl read it later, and handleMirrorPermission re-runs the
                    // whole permission layout.
                    shareAppCastAuthInfo = (ShareAppCastAuthInfo) data;
                    castAuthChange(shareAppCastAuthInfo);
                }
                break;
            case 100028:
                LogUtil.info(TAG, "MIRROR_CONTROL_CLIENT_AUTHORIZE_CHANGED: ");
                // Expects a List of ShareAppCastClientInfo. The device count label is set before
                // the adapter update, and a null list here would throw on size().
                clientList = (List<ShareAppCastClientInfo>) data;
                permissionManagerDevicesNum.setText(String.valueOf(clientList.size()));
                clientAuthChanged(clientList);
                break;
            // The surface is cleared and the activity finishes with no dialog.
            case 100029:
                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handler for taps on the mirrored area. If the "more" panel is open, it is closed and the
     * toolbar brought back; the permission panel is hidden whether or not it was open.
     */
    public void zlMirrorControl(View view) {
        if (mirrorControlMoreAction != null && mirrorControlMoreAction.getVisibility() == View.VISIBLE) {
            mirrorControlMoreAction.setVisibility(View.GONE);
            if (menuToolbar != null) {
                menuToolbar.setVisibility(View.VISIBLE);
            }
        }
        if (mirrorControlPermissionManager != null) {
            mirrorControlPermissionManager.setVisibility(View.GONE);
        }
    }

    private void castAuthChange(ShareAppCastAuthInfo shareAppCastAuthInfo) {
        handleMirrorPermission(shareAppCastAuthInfo);
    }

    /**
     * The first list creates the adapter and layout manager. Later lists are posted to the
     * RecyclerView's message queue, where the data is swapped and a full refresh and relayout
     * requested.
     */
    private void clientAuthChanged(List<ShareAppCastClientInfo> clientList) {
        if (deviceStatusAdapter == null) {
            deviceStatusAdapter = new DeviceStatusAdapter(this, clientList);
            permissionManagerDeviceRv.setLayoutManager(new LinearLayoutManager(this));
            permissionManagerDeviceRv.setAdapter(deviceStatusAdapter);
        } else {
            permissionManagerDeviceRv.post(() -> {
                deviceStatusAdapter.setData(clientList);
                deviceStatusAdapter.notifyDataSetChanged();
                permissionManagerDeviceRv.getLayoutManager().requestLayout();
            });
        }
        // Scans every client and keeps the last one whose cast auth value is 7 or 5. For example,
        // with values [1, 5, 3, 7], clientId ends up as the fourth client's id. With no match,
        // clientId keeps its previous value.
        for (int i = 0; i < clientList.size(); i++) {
            if (clientList.get(i).getCastAuthValue() == 7
                    || clientList.get(i).getCastAuthValue() == 5) {
                clientId = clientList.get(i).getClientId();
            }
        }
    }

    /**
     * Applies mirror permissions. The switch handles control type 2 by auth value, types 0 and 1
     * through closeControlPermission, and type 3 by whether control auth was granted; any other
     * type changes nothing in the switch. The check after the switch runs for every control type.
     */
    private void handleMirrorPermission(ShareAppCastAuthInfo shareAppCastAuthInfo) {
        int controlType = shareAppCastAuthInfo.getMirrorControlType();
        int mirrorAuthValue = shareAppCastAuthInfo.getMirrorAuthValue();
        LogUtil.info(TAG, "castAuthChange  mirrorAuthValue: " + mirrorAuthValue);
        switch (controlType) {
            case 2:
                // Auth values 5 and 7 get touch control with the watch-only button hidden. The
                // permission-manager row is shown by the check after the switch.
                if (mirrorAuthValue == 5 || mirrorAuthValue == 7) {
                    watchOnlyStop.setVisibility(View.GONE);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                } else if (mirrorAuthValue == 1 || mirrorAuthValue == 3) {
                    watchOnlyStop.setVisibility(View.GONE);
                    permissionManagerLl.setVisibility(View.GONE);
                    mirrorControlMoreAction.setVisibility(View.GONE);
                    mirrorControlPermissionManager.setVisibility(View.GONE);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                } else {
                    // Any other auth value under control type 2 is watch-only. Touch is disabled,
                    // the toolbar and permission views are hidden, and only the draggable
                    // watchOnlyStop button is shown for exiting.
                    watchOnlyStop.setVisibility(View.VISIBLE);
                    menuToolbar.setVisibility(View.GONE);
                    permissionManagerLl.setVisibility(View.GONE);
                    mirrorControlMoreAction.setVisibility(View.GONE);
                    mirrorControlPermissionManager.setVisibility(View.GONE);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
                }
                break;
            case 0:
            case 1:
                closeControlPermission(mirrorAuthValue);
                break;
            case 3:
                // With control type 3 and no control auth, the activity closes straight away
                // without a dialog.
                if (shareAppCastAuthInfo.isMirrorControlHasAuth()) {
                    closeControlPermission(mirrorAuthValue);
                } else {
                    ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                    finish();
                }
                break;
            default:
                break;
        }
        // Auth values 5 and 7 show the permission-manager entry and request the client auth list
        // from the controller.
        if (mirrorAuthValue == 5 || mirrorAuthValue == 7) {
            permissionManagerLl.setVisibility(View.VISIBLE);
            shareServiceController.getCastClientAuthList();
        }
    }

    private void closeControlPermission(int mirrorAuthValue) {
        // Values other than 7 and 5 lose the permission views and the watch-only button. Values 0
        // and 2 additionally clear the surface and finish the activity.
        if (mirrorAuthValue != 7 && mirrorAuthValue != 5) {
            mirrorControlPermissionManager.setVisibility(View.GONE);
            permissionManagerLl.setVisibility(View.GONE);
            watchOnlyStop.setVisibility(View.GONE);
        }
        if (mirrorAuthValue == 0 || mirrorAuthValue == 2) {
            ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
            finish();
        }
    }

    /**
     * Finds the views, repositions the toolbar, applies the cached status and capability objects,
     * and wires the listeners. It then starts the 5-second auto-hide, so the toolbar disappears
     * unless the user touches it.
     */
    private void initView() {
        menuToolbar = (LinearLayout) this.findViewById(R.id.menu_toolbar);
        // Fires on every layout pass and keeps the toolbar's current height, which the drag and
        // expand code use for bottom clamping.
        menuToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                statusBarHeight = menuToolbar.getHeight();
            }
        });
        // The toolbar is detached and re-added so that it picks up new right-gravity FrameLayout
        // params.
        flScreen.removeView(menuToolbar);
        FrameLayout.LayoutParams menuToolbarParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        // On tablets, the top margin centers a 334 dp tall toolbar. For example, at density 2 with
        // a screenHeight of 1600, 334 dp is 668 px and the margin is (1600 - 668) / 2 = 466.
        // Phones use a plain 10 dp top margin.
        if (Utils.isTabletDevice(this)) {
            menuToolbarParams.setMargins(0,
                    (screenHeight - Utils.dp2px(this, 334)) / 2,
                    marginRight, 0);
        } else {
            menuToolbarParams.setMargins(0, marginRight, marginRight, 0);
        }
        flScreen.addView(menuToolbar, menuToolbarParams);
        toolbarCollapse = this.findViewById(R.id.toolbar_collapse);
        mirrorControlBackHome = this.findViewById(R.id.mirror_control_backhome);
        mirrorControlRollback = this.findViewById(R.id.mirror_control_rollback);
        mirrorControlMore = this.findViewById(R.id.mirror_control_more);
        mirrorControlStop = this.findViewById(R.id.mirror_control_stop);
        mirrorControlMenu = this.findViewById(R.id.mirror_control_menu);
        mirrorControlMicrophone = findViewById(R.id.mirror_control_microphone);
        mirrorControlCamera = findViewById(R.id.mirror_control_camera);
        mirrorControlAnnotate = this.findViewById(R.id.mirror_control_annotate);
        permissionManagerLl = this.findViewById(R.id.permission_manager_ll);
        mirrorControlCameraLl = this.findViewById(R.id.camera_ll);
        mirrorControlMicrophoneLl = this.findViewById(R.id.microphone_ll);
        // Capability flags decide whether annotate, camera and mic controls appear at all. With no
        // capability object, the layout's default visibility stays.
        if (remoteDeviceCapability != null) {
            LogUtil.info(TAG, "isSupportAnnotate" + remoteDeviceCapability.isIssupportannotate());
            mirrorControlAnnotate.setVisibility(remoteDeviceCapability.isIssupportannotate() ? View.VISIBLE : View.GONE);
            LogUtil.info(TAG, "hasCamera " + remoteDeviceCapability.isHascamera());
            mirrorControlCameraLl.setVisibility(remoteDeviceCapability.isHascamera() ? View.VISIBLE : View.GONE);
            LogUtil.info(TAG, "hasMic " + remoteDeviceCapability.isHasmic());
            mirrorControlMicrophoneLl.setVisibility(remoteDeviceCapability.isHasmic() ? View.VISIBLE : View.GONE);
        }
        tvZoomScale = findViewById(R.id.tv_zoom_scale);
        tvRestoresScreen = findViewById(R.id.tv_restores_screen);
        mirrorControlVolume = findViewById(R.id.mirror_control_volume);
        mirrorControlBrightness = findViewById(R.id.mirror_control_brightness);
        mirrorControlZoomLayout = findViewById(R.id.mirror_control_zoom_layout);
        mirrorControlZoomLayout.setScaleChangedListener(scaleChangedListener);
        rgSwitchingScreens = findViewById(R.id.rg_switching_screens);
        rgSwitchingScreens.setOnCheckedChangeListener(switchingScreen);
        screenSwitching = findViewById(R.id.screen_switching);
        rbSwitchHomeScreen = findViewById(R.id.rb_switch_home_screen);
        rbSwitchSecondaryScreen = findViewById(R.id.rb_switch_secondary_screen);
        mirrorControlTouch = this.findViewById(R.id.mirror_control_touch);
        watchOnlyStop = this.findViewById(R.id.watch_only_stop);
        // Brightness, the secure flag, the mic and camera icons and the screen controls all come
        // from the same cached status; without it, these views keep their layout defaults.
        if (remoteDeviceStatus != null) {
            mirrorControlBrightness.setProgress(remoteDeviceStatus.getBrightness());
            // 按远端截屏状态设置安全窗口标志位
            if (remoteDeviceStatus.getScreenshotState() == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            mirrorControlMicrophone.setImageResource(remoteDeviceStatus.isMic() ? R.drawable.microphone_close
                    : R.drawable.microphone_open);
            mirrorControlCamera.setImageResource(remoteDeviceStatus.isCamera() ? R.drawable.camera_close
                    : R.drawable.camera_open);
            updateMirrorControlScreen(remoteDeviceStatus);
        }
        // The speaker volume needs the service status; the remoteDeviceStatus check does not
        // change the value set.
        if (remoteDeviceStatus != null && remoteServiceStatus != null) {
            if (remoteServiceStatus.isSpeakerMute()) {
                mirrorControlVolume.setProgress(0);
            } else {
                mirrorControlVolume.setProgress(remoteServiceStatus.getVolume());
            }
        }
        // The maximums come from the remote capability. They are set after setProgress, so the
        // bar's previous max applied when the progress was set.
        if (remoteDeviceCapability != null) {
            mirrorControlVolume.setMax(remoteDeviceCapability.getMaxvolume());
            mirrorControlBrightness.setMax(remoteDeviceCapability.getMaxbrightness());
        }
        mirrorControlVolume.setOnSeekBarChangeListener(volumeSeekBar);
        mirrorControlBrightness.setOnSeekBarChangeListener(brightnessSeekBar);
        mirrorControlMoreAction = this.findViewById(R.id.mirror_control_more_action);
        llMirrorControlLeaveMeeting = this.findViewById(R.id.ll_mirror_control_leave_meeting);
        mirrorControlLeaveMeeting = this.findViewById(R.id.mirror_control_leave_meeting);
        mirrorControlPermissionManager = this.findViewById(R.id.mirror_control_permission_manager);
        permissionManagerDeviceRv = this.findViewById(R.id.permission_manager_device_rv);
        permissionManagerDevicesNum = this.findViewById(R.id.permission_manager_devices_num);
        // The leave-meeting row is visible only during a CALLING state; event 100016 keeps it in
        // sync afterwards.
        if (remoteServiceStatus != null) {
            if (remoteServiceStatus.getCallStatus().equals(CallStatus.CALLING)) {
                llMirrorControlLeaveMeeting.setVisibility(View.VISIBLE);
            } else {
                llMirrorControlLeaveMeeting.setVisibility(View.GONE);
            }
        }
        // Installs this activity as the touch listener on the toolbar and its buttons, and with it
        // both dragging and tap-to-click.
        ivExpandArrowEventHandling();
        if (toolbarShowChangedHandler != null && toolbarShowChangeRunnable != null) {
            // 打开后自动隐藏
            toolbarShowChangedHandler.postDelayed(toolbarShowChangeRunnable, 5000);
        }
    }

    /**
     * Opens the exit confirmation. With no auth info, the value falls back to 0, which selects the
     * default text. Auth values 5 and 7 switch to the "disabling mirror control" text. Confirming
     * clears the surface and finishes; stopping the remote share itself happens in onDestroy.
     */
    private void exitMirrorControl() {
        String controlText = getString(R.string.exit_mirror_control_function);
        int mirrorAuthValue;
        if (shareAppCastAuthInfo != null) {
            mirrorAuthValue = shareAppCastAuthInfo.getMirrorAuthValue();
        } else {
            mirrorAuthValue = 0;
        }
        if (mirrorAuthValue == 5 || mirrorAuthValue == 7) {
            controlText = getString(R.string.disabling_mirror_control);
        }
        mirrorControlExitDlg = DialogUtil.showMultiBtnDialog(MirrorControlActivity.this, controlText,
                getString(R.string.cancel), getString(R.string.ok), (View v) -> {
                    LogUtil.info(TAG, "cancel exit mirror control.");
                    mirrorControlExitDlg.dismiss();
                }, (View v) -> {
                    mirrorControlExitDlg.dismiss();
                    LogUtil.info(TAG, "onStopMirrorControl");
                    ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                    finish();
                });
    }

    /**
     * Restarts both 5-second timers so that the toolbar and restore button stay visible while the
     * user keeps interacting.
     */
    private void keepToolbarShow() {
        if (toolbarShowChangedHandler != null && toolbarShowChangeRunnable != null) {
            toolbarShowChangedHandler.removeCallbacks(toolbarShowChangeRunnable);
            toolbarShowChangedHandler.postDelayed(toolbarShowChangeRunnable, 5000);
        }
        if (restoresScreenHandler != null && restoresScreenRunnable != null) {
            restoresScreenHandler.removeCallbacks(restoresScreenRunnable);
            restoresScreenHandler.postDelayed(restoresScreenRunnable, 5000);
        }
    }

    /**
     * Recomputes the screen sides and rebuilds the toolbar's layout params with the same rules as
     * initView, so its margins follow the new display size. Each call adds another height
     * listener.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 横屏screenWidth为Resources.getSystem().getDisplayMetrics().heightPixels
        if (screenHeight > screenWidth) {
            screenHeight = Resources.getSystem().getDisplayMetrics().widthPixels;
            screenWidth = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        menuToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                statusBarHeight = menuToolbar.getHeight();
            }
        });
        // As in initView, the toolbar is detached and re-added so that the new margins take
        // effect.
        flScreen.removeView(menuToolbar);
        // 重新创建新的布局参数
        FrameLayout.LayoutParams menuToolbarParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        if (Utils.isTabletDevice(this)) {
            menuToolbarParams.setMargins(0,
                    (screenHeight - Utils.dp2px(this, 334)) / 2,
                    marginRight, 0);
        } else {
            menuToolbarParams.setMargins(0, marginRight, marginRight, 0);
        }
        flScreen.addView(menuToolbar, menuToolbarParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info(TAG, "onDestroy");
        // 退出时清除安全窗口标志位
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The observer is unregistered and both timers are cleared before the stop request, so no
        // event or delayed hide reaches views being torn down.
        unRegisterListenService();
        if (restoresScreenHandler != null) {
            restoresScreenHandler.removeCallbacksAndMessages(null);
        }
        if (toolbarShowChangedHandler != null) {
            toolbarShowChangedHandler.removeCallbacksAndMessages(null);
        }
        // Stops the reverse share from the controller. On success, the surface index is cleared
        // and event 100033 is sent through the JNI object with null data. A failure is ignored.
        shareServiceController.stopReverseShareing(new Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                LogUtil.info(TAG, "onStopMirrorControl success");
                ViERenderer.setSurfaceNullFromIndex(indexOfSurface);
                belteRexSdkJni.noticeDataChange(100033, null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Applies a status snapshot to the screen switch, touch button, annotate, home and rollback
     * controls. Each of the last three is enabled at alpha 255 when its state equals 1, and
     * disabled at alpha 102 otherwise.
     */
    public void updateMirrorControlScreen(RemoteDeviceStatus remoteDeviceStatus) {
        if (remoteDeviceStatus.getScreenInfo() != null) {
            // With two screens, the switch is shown and the radio matching the projected screen is
            // checked. On the secondary screen, touch is forced off and the button dimmed, the
            // same as event 100017.
            if (remoteDeviceStatus.getScreenInfo().getScreenNum() == 2) {
                rgSwitchingScreens.setVisibility(View.VISIBLE);
                screenSwitching.setVisibility(View.VISIBLE);
                if (remoteDeviceStatus.getScreenInfo().getMirrorProjectScreen() == remoteDeviceStatus.getScreenInfo().getScreen1().getIndex()) {
                    rbSwitchHomeScreen.setChecked(true);
                } else {
                    rbSwitchSecondaryScreen.setChecked(true);
                    mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_close);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
                    mirrorControlTouch.getBackground().setAlpha(102);
                }
            } else {
                // With any screen count other than 2, the switch is hidden and the touch button
                // enabled. Touch comes back on only if the user has not closed it (touchClose).
                rgSwitchingScreens.setVisibility(View.GONE);
                screenSwitching.setVisibility(View.GONE);
                mirrorControlTouch.getBackground().setAlpha(255);
                mirrorControlTouch.setEnabled(true);
                if (!touchClose) {
                    mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_open);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                }
            }
        }
        if (mirrorControlAnnotate != null) {
            if (remoteDeviceStatus.getAnnotationState() == 1) {
                mirrorControlAnnotate.setEnabled(true);
                mirrorControlAnnotate.getDrawable().setAlpha(255);
            } else {
                mirrorControlAnnotate.setEnabled(false);
                mirrorControlAnnotate.getDrawable().setAlpha(102);
            }
        }
        if (mirrorControlBackHome != null) {
            if (remoteDeviceStatus.getHomePageState() == 1) {
                mirrorControlBackHome.setEnabled(true);
                mirrorControlBackHome.getDrawable().setAlpha(255);
            } else {
                mirrorControlBackHome.setEnabled(false);
                mirrorControlBackHome.getDrawable().setAlpha(102);
            }
        }
        if (mirrorControlRollback != null) {
            if (remoteDeviceStatus.getRollbackState() == 1) {
                mirrorControlRollback.setEnabled(true);
                mirrorControlRollback.getDrawable().setAlpha(255);
            } else {
                mirrorControlRollback.setEnabled(false);
                mirrorControlRollback.getDrawable().setAlpha(102);
            }
        }
    }

    /**
     * A single call removes this activity from every event id it was registered for.
     */
    @Override
    public void unRegisterListenService() {
        ShareServiceController.getInstance().getBelteRexSdkJni().unRegisterDataChangeListenerObj(this);
    }

    /**
     * Subscribes this activity to each event id that viewDataChanged handles, one registerObserver
     * call per id. An id missing here is never delivered, even if a case exists for it.
     */
    @Override
    public void registerListenerService() {
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100005, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100006, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100007, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100008, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100009, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100010, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100011, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100002, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100013, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100015, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100016, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100017, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100018, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100022, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100023, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100024, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100027, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100028, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100029, this);
        ShareServiceController.getInstance().getBelteRexSdkJni()
                .registerObserver(100032, this);
    }

    /**
     * All eight views share onTouch, which returns true for every event, so the normal click
     * detection never runs; clicks reach the views only through the performClick call in onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void ivExpandArrowEventHandling() {
        menuToolbar.setOnTouchListener(this);
        toolbarCollapse.setOnTouchListener(this);
        mirrorControlBackHome.setOnTouchListener(this);
        mirrorControlRollback.setOnTouchListener(this);
        mirrorControlAnnotate.setOnTouchListener(this);
        mirrorControlMore.setOnTouchListener(this);
        mirrorControlTouch.setOnTouchListener(this);
        mirrorControlStop.setOnTouchListener(this);
    }

    /**
     * Drag and tap logic for the watch-only exit button, following the same clamping rules as
     * onTouch for the toolbar but without restarting the auto-hide timers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void disposeOnTouchOfWatchOnlyStop() {
        watchOnlyStop.setOnTouchListener((v, event) -> {
            if (event == null) {
                return false;
            }
            switch (event.getAction()) {
                // The DOWN point is stored twice: lastX and lastY move with the finger, while
                // beginX and beginY stay fixed for the tap test on UP.
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    beginX = lastX;
                    beginY = lastY;
                    ((ImageView) v.findViewById(v.getId()))
                            .setForeground(ContextCompat.getDrawable(MirrorControlActivity.this,
                                    R.drawable.toolbar_btn_foreground));
                    break;
                // Each MOVE adds the finger's pixel delta since the last event to the current
                // translation, and the result is then clamped to the screen.
                case MotionEvent.ACTION_MOVE:
                    int x = (int) (event.getRawX() - lastX);
                    int y = (int) (event.getRawY() - lastY);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    float translateX = watchOnlyStop.getTranslationX() + x;
                    float translateY = watchOnlyStop.getTranslationY() + y;
                    // Any translation whose size exceeds the free width is set to the leftmost
                    // position. For example, with screenWidth 2400, marginRight 30 and a button
                    // 150 wide, the limit is 2220, so -2300 becomes -2220. A rightward move is
                    // capped at +10 dp.
                    if (Math.abs(translateX) > screenWidth - marginRight - watchOnlyStop.getWidth()) {
                        translateX = -(screenWidth - marginRight - watchOnlyStop.getWidth());
                    }
                    if (translateX > Utils.dp2px(this, 10)) {
                        translateX = Utils.dp2px(this, 10);
                    }
                    // On tablets, the vertical range matches the centered top margin. The
                    // translation runs from minus the margin, which puts the top at the screen's
                    // top, to screenHeight - height - margin, which puts the bottom at the
                    // screen's bottom.
                    if (Utils.isTabletDevice(MirrorControlActivity.this)) {
                        if (translateY > screenHeight - watchOnlyStop.getHeight()
                                - (screenHeight - Utils.dp2px(this, 334)) / 2) {
                            translateY = screenHeight - watchOnlyStop.getHeight()
                                    - (screenHeight - Utils.dp2px(this, 334)) / 2;
                        }
                        if (translateY < -(screenHeight - Utils.dp2px(this, 334)) / 2) {
                            translateY = -(screenHeight - Utils.dp2px(this, 334)) / 2;
                        }
                    } else if (screenHeight - watchOnlyStop.getHeight() < 0) {
                        // If the view is taller than the screen, it is pinned vertically at
                        // translation 0.
                        translateY = 0;
                    } else {
                        // On phones, the top margin is marginRight, so translations from
                        // -marginRight to screenHeight - height - marginRight keep the view
                        // between the top and bottom edges. For example, with screenHeight 1080,
                        // height 150 and marginRight 30, the range is -30 to 900.
                        if (translateY > screenHeight - watchOnlyStop.getHeight() - marginRight) {
                            translateY = screenHeight - watchOnlyStop.getHeight() - marginRight;
                        }
                        if (translateY < -marginRight) {
                            translateY = -marginRight;
                        }
                    }
                    // 位移为零或已在边界时不移动
                    if (Math.abs(translateX) < EPSILON && Math.abs(translateY) < EPSILON) {
                        // Returning true still consumes the event, so the MOVE is swallowed
                        // without applying a translation.
                        return true;
                    }
                    // The top-left corner, with both clamps at their minimum, is also skipped
                    // without moving the view.
                    if (translateX == -(screenWidth - marginRight - watchOnlyStop.getWidth())
                            && translateY == -marginRight) {
                        return true;
                    }
                    watchOnlyStop.setTranslationX(translateX);
                    watchOnlyStop.setTranslationY(translateY);
                    break;
                // On UP, the pressed highlight is removed. A tap is a finger that ended less than
                // 10 px from its DOWN point on both axes; that fires performClick, and a longer
                // drag does not.
                case MotionEvent.ACTION_UP:
                    ((ImageView) v.findViewById(v.getId())).setForeground(null);
                    // 非移动事件
                    if (Math.abs(lastX - beginX) < 10.0F
                            && Math.abs(lastY - beginY) < 10.0F) {
                        v.performClick();
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Closes the permission panel; the client list and adapter stay as they are.
     */
    public void exitPermissionManager(View view) {
        mirrorControlPermissionManager.setVisibility(View.GONE);
    }

    /**
     * Each toolbar command restarts the auto-hide timers first, then sends its async request. The
     * button states are updated later by event 100032 or 100005.
     */
    public void mirrorControlBackHome(View view) {
        Log.i(TAG, "back home");
        keepToolbarShow();
        belteRexSdkJni.mirrorBackHomePageAsync();
    }

    public void mirrorControlRollback(View view) {
        Log.i(TAG, "roll back");
        keepToolbarShow();
        belteRexSdkJni.mirrorRollbackAsync();
    }

    public void mirrorControlAnnotate(View view) {
        keepToolbarShow();
        belteRexSdkJni.mirrorAnnotationAsync();
    }

    /**
     * Swaps the toolbar for the "more" panel. zlMirrorControl is the handler that restores the
     * toolbar.
     */
    public void mirrorControlMore(View view) {
        menuToolbar.setVisibility(View.GONE);
        mirrorControlMoreAction.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles touch control. With one screen it always toggles. With two screens, it toggles only
     * while the primary screen is projected, because the secondary screen keeps touch off and the
     * button disabled. Nothing happens while no status snapshot exists.
     */
    public void mirrorControlTouch(View view) {
        if (remoteDeviceStatus != null) {
            // Throws if getScreenInfo() returns null, since it is not checked here as it is in
            // updateMirrorControlScreen.
            if (remoteDeviceStatus.getScreenInfo().getScreenNum() == 1) {
                if (mirrorControlZoomLayout.getMirrorControlTouchStatus()) {
                    closeTouch();
                } else {
                    mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_open);
                    mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                    isHomeScreenControlOpen = true;
                    touchClose = false;
                    ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.touch_control_enabled));
                }
            } else {
                if (remoteDeviceStatus.getScreenInfo().getMirrorProjectScreen()
                        == remoteDeviceStatus.getScreenInfo().getScreen1().getIndex()) {
                    if (mirrorControlZoomLayout.getMirrorControlTouchStatus()) {
                        closeTouch();
                    } else {
                        touchClose = false;
                        mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_open);
                        mirrorControlZoomLayout.setMirrorControlTouchStatus(true);
                        isHomeScreenControlOpen = true;
                        ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.touch_control_enabled));
                    }
                } else {
                    LogUtil.error(TAG, "mirrorControlTouch abnormal branch");
                }
            }
        }
    }

    /**
     * Turns touch control off. The first time ever, a picture tip is shown and touch is switched
     * off only when the tip's button is pressed. Later calls switch it off immediately.
     */
    private void closeTouch() {
        // The flag is written as false before the tip is dismissed, so even if the dialog is
        // closed another way it is never shown again. apply() writes to disk asynchronously.
        boolean firstClick = sharedPreferences.getBoolean("first_click", true);
        if (firstClick) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("first_click", false);
            editor.apply();
            firstClickTips = DialogUtil.withPictureDialog(this,
                    R.drawable.touch_click_tips,
                    getString(R.string.only_side_control), (View v) -> {
                        firstClickTips.dismiss();
                        mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_close);
                        isHomeScreenControlOpen = false;
                        touchClose = true;
                        mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
                        mirrorControlTouch.getBackground().setAlpha(255);
                        ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.touch_control_disabled));
                    });
        } else {
            mirrorControlTouch.setBackgroundResource(R.drawable.touch_control_close);
            isHomeScreenControlOpen = false;
            touchClose = true;
            mirrorControlZoomLayout.setMirrorControlTouchStatus(false);
            mirrorControlTouch.getBackground().setAlpha(255);
            ToastUtil.showToast(MirrorControlActivity.this, getString(R.string.touch_control_disabled));
        }
    }

    /**
     * Expands or collapses the toolbar menu. Expanding shifts the toolbar right by a margin step
     * and, after the next layout, pulls it up if the taller menu would overflow the bottom.
     * Collapsing subtracts one step.
     */
    public void openDropdownMenu(View view) {
        Log.i(TAG, "openDropdownMenu");
        if (mirrorControlMenu.getVisibility() == View.GONE) {
            mirrorControlMenu.setVisibility(View.VISIBLE);
            toolbarCollapse.setImageResource(R.drawable.collapse_arrow);
            statusBarWidth = menuToolbar.getWidth();
            // A toolbar already near the right edge is set to translation marginRight. One near
            // the left edge (x under half a margin) moves 1.5 steps, for example 45 px when
            // marginRight is 30. Otherwise it moves one step, and collapsing undoes 30.
            if (menuToolbar.getX() > screenWidth - statusBarWidth - marginRight) {
                menuToolbar.setTranslationX(marginRight);
            } else if (menuToolbar.getX() < marginRight / 2) {
                menuToolbar.setTranslationX(menuToolbar.getTranslationX()
                        + marginRight + marginRight / 2);
            } else {
                menuToolbar.setTranslationX(menuToolbar.getTranslationX() + marginRight);
            }
            // 334 dp is treated as the expanded toolbar height, the same figure used for the
            // tablet top margin.
            int toolbarExpandHeight = Utils.dp2px(this, 334);
            if (Utils.isTabletDevice(this)) {
                menuToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        statusBarHeight = menuToolbar.getHeight();
                        // If the expanded toolbar's top is too low, the translation makes the top
                        // margin plus translation equal screenHeight - height, which puts the
                        // bottom exactly at the screen's bottom edge.
                        if (menuToolbar.getY() > screenHeight - statusBarHeight - marginRight) {
                            menuToolbar.setTranslationY(screenHeight - statusBarHeight
                                    - (screenHeight - toolbarExpandHeight) / 2);
                        }
                    }
                });
            } else {
                menuToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        statusBarHeight = menuToolbar.getHeight();
                        // On phones, a toolbar taller than the screen is pinned at translation 0.
                        // Otherwise an overflowing toolbar is raised so that its bottom sits at
                        // the screen edge.
                        if (screenHeight - statusBarHeight < 0) {
                            menuToolbar.setTranslationY(0);
                        } else {
                            if (menuToolbar.getY() > screenHeight - statusBarHeight - marginRight) {
                                menuToolbar.setTranslationY(screenHeight - statusBarHeight
                                        - marginRight);
                            }
                        }

                    }
                });
            }
        } else {
            // Collapsing does not move the toolbar vertically; only the one-step horizontal shift
            // is reversed.
            mirrorControlMenu.setVisibility(View.GONE);
            toolbarCollapse.setImageResource(R.drawable.expand_arrow);
            menuToolbar.setTranslationX(menuToolbar.getTranslationX() - marginRight);
        }
    }

    /**
     * Asks ZoomLayout to return to the unzoomed view and hides the restore button at once, without
     * waiting for the timer.
     */
    public void restoresScreen(View view) {
        if (mirrorControlZoomLayout != null) {
            mirrorControlZoomLayout.mirrorControlRestoresScreen();
            tvRestoresScreen.setVisibility(View.GONE);
        }
    }

    // 退出手动服务按钮
    public void onStopMirrorControl(View view) {
        exitMirrorControl();
    }

    /**
     * Shared handler for the toolbar and its buttons, so dragging any button moves the whole
     * menuToolbar. Every event returns true, so this method alone decides between a drag and a
     * click.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = motionEvent.getRawX();
                lastY = motionEvent.getRawY();
                beginX = lastX;
                beginY = lastY;
                // A press restarts both auto-hide timers. The six command buttons also get a
                // pressed-state foreground drawable, which is removed on UP.
                keepToolbarShow();
                if (view.getId() == R.id.mirror_control_backhome || view.getId() == R.id.mirror_control_rollback
                        || view.getId() == R.id.mirror_control_annotate || view.getId() == R.id.mirror_control_more
                        || view.getId() == R.id.mirror_control_touch || view.getId() == R.id.mirror_control_stop)  {
                    ((ImageView) view.findViewById(view.getId())).setForeground(
                            ContextCompat.getDrawable(MirrorControlActivity.this, R.drawable.toolbar_btn_foreground));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Timers restart on each MOVE as well, so a long drag cannot let the toolbar hide
                // mid-gesture.
                if (toolbarShowChangedHandler != null && toolbarShowChangeRunnable != null) {
                    toolbarShowChangedHandler.removeCallbacks(toolbarShowChangeRunnable);
                    // 打开后自动隐藏
                    toolbarShowChangedHandler.postDelayed(toolbarShowChangeRunnable, 5000);
                }
                if (restoresScreenHandler != null && restoresScreenRunnable != null) {
                    restoresScreenHandler.removeCallbacks(restoresScreenRunnable);
                    restoresScreenHandler.postDelayed(restoresScreenRunnable, 5000);
                }
                int x = (int) (motionEvent.getRawX() - lastX);
                int y = (int) (motionEvent.getRawY() - lastY);
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                float translateX = menuToolbar.getTranslationX() + x;
                float translateY = menuToolbar.getTranslationY() + y;
                // Clamps the toolbar the same way as the watch-only button, using menuToolbar's
                // own size. With screenWidth 2400, marginRight 30 and a toolbar 120 wide, no
                // translation beyond -2250 is kept.
                if (Math.abs(translateX) > screenWidth - marginRight - menuToolbar.getWidth()) {
                    translateX = -(screenWidth - marginRight - menuToolbar.getWidth());
                }
                if (translateX > Utils.dp2px(this, 10)) {
                    translateX = Utils.dp2px(this, 10);
                }
                // On tablets the vertical limits mirror the centered top margin, so the whole
                // toolbar can reach any height on screen but not leave it.
                if (Utils.isTabletDevice(MirrorControlActivity.this)) {
                    if (translateY > screenHeight - menuToolbar.getHeight()
                            - (screenHeight - Utils.dp2px(this, 334)) / 2) {
                        translateY = screenHeight - menuToolbar.getHeight()
                                - (screenHeight - Utils.dp2px(this, 334)) / 2;
                    }
                    if (translateY < -(screenHeight - Utils.dp2px(this, 334)) / 2) {
                        translateY = -(screenHeight - Utils.dp2px(this, 334)) / 2;
                    }
                } else if (screenHeight - menuToolbar.getHeight() < 0) {
                    translateY = 0;
                } else {
                    // On phones the toolbar may move from its 10 dp top margin up to the top edge,
                    // and down until its bottom touches the screen's bottom.
                    if (translateY > screenHeight - menuToolbar.getHeight() - marginRight) {
                        translateY = screenHeight - menuToolbar.getHeight() - marginRight;
                    }
                    if (translateY < -marginRight) {
                        translateY = -marginRight;
                    }
                }
                // 位移为零或已在边界时不移动
                if (Math.abs(translateX) < EPSILON && Math.abs(translateY) < EPSILON) {
                    return true;
                }
                // When the toolbar sits at the top-left corner, the move is consumed without
                // setting a translation.
                if (translateX == -(screenWidth - marginRight - menuToolbar.getWidth())
                        && translateY == -marginRight) {
                    return true;
                }
                menuToolbar.setTranslationX(translateX);
                menuToolbar.setTranslationY(translateY);
                break;
            case MotionEvent.ACTION_UP:
                if (view.getId() == R.id.mirror_control_backhome || view.getId() == R.id.mirror_control_rollback
                        || view.getId() == R.id.mirror_control_annotate|| view.getId() == R.id.mirror_control_more
                        || view.getId() == R.id.mirror_control_touch || view.getId() == R.id.mirror_control_stop) {
                    ((ImageView) view.findViewById(view.getId())).setForeground(null);
                }
                // 非移动事件
                if (Math.abs(lastX - beginX) < 10.0F
                        && Math.abs(lastY - beginY) < 10.0F) {
                    // A movement of less than 10 px on both axes counts as a tap. performClick
                    // then runs the view's click handling; larger movements were drags and click
                    // nothing.
                    view.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns true only for the back key, which is therefore consumed and does not close the
     * activity; the user must leave through the stop or watch-only buttons. Other keys return
     * false and are not handled here.
     */
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Requests the opposite of the cached camera state. The cache and icon change only when event
     * 100007 confirms the change, and failure is ignored.
     */
    public void mirrorControlCamera(View view) {
        LogUtil.info(TAG, "switch camera status" + (!remoteDeviceStatus.isCamera()));
        keepToolbarShow();
        shareServiceController.setRemoteCameraMute(!remoteDeviceStatus.isCamera(), new Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Same pattern for the mic: the opposite of the cached flag is sent, and event 100006 later
     * updates the icon and cache.
     */
    public void mirrorControlMicrophone(View view) {
        LogUtil.info(TAG, "switch microphone status:" + (!remoteDeviceStatus.isMic()));
        keepToolbarShow();
        shareServiceController.setRemoteMicMute(!remoteDeviceStatus.isMic(), new Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Chooses the dialog by the cached chairman flag. Without a service status snapshot, nothing
     * happens.
     */
    public void mirrorControlLeaveMeeting(View view) {
        if (remoteServiceStatus != null) {
            LogUtil.info(TAG, "mirrorControlLeaveMeeting" + remoteServiceStatus.isChairman());
            // 主席
            if (remoteServiceStatus.isChairman()) {
                // The chairman dialog has three buttons. The first calls leaveConference(false),
                // the second leaveConference(true), and the third only dismisses. Both callbacks
                // ignore the result.
                chairmanLeaveMeetingDlg = DialogUtil.showThreeBtnDialog(this, getString(R.string.leave_the_conference),
                        view1 -> {
                            chairmanLeaveMeetingDlg.dismiss();
                            shareServiceController.leaveConference(false, new Callback<Void>() {
                                @Override
                                public void onSuccess(Void data) {

                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {

                                }
                            });
                        },
                        view12 -> {
                            chairmanLeaveMeetingDlg.dismiss();
                            shareServiceController.leaveConference(true, new Callback<Void>() {
                                @Override
                                public void onSuccess(Void data) {

                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {

                                }
                            });
                        },
                        view13 -> {
                            chairmanLeaveMeetingDlg.dismiss();
                        });
            } else {
                // 与会方
                leaveMeetingDlg = DialogUtil.showMultiBtnDialog(this, getString(R.string.leave_the_conference),
                        getString(R.string.cancel), getString(R.string.ok),
                        view1 -> leaveMeetingDlg.dismiss(),
                        view12 -> {
                            leaveMeetingDlg.dismiss();
                            // Participants confirm with OK, which always calls
                            // leaveConference(false); Cancel only dismisses.
                            shareServiceController.leaveConference(false, new Callback<Void>() {
                                @Override
                                public void onSuccess(Void data) {

                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {

                                }
                            });
                        });
            }
        }
    }

    /**
     * Opens the permission panel; the list shown is whatever the last 100028 event supplied.
     */
    public void permissionManager(View view) {
        LogUtil.info(TAG, "permissionManager clientList:" + (clientList == null ? 0 : clientList.size()));
        mirrorControlPermissionManager.setVisibility(View.VISIBLE);
    }

    /**
     * After confirmation, sends setCastAuth for the clientId chosen in clientAuthChanged, which is
     * still 0 if no client with auth value 5 or 7 has been seen.
     */
    public void releasingModerator(View view) {
        releasingModeratorDlg = DialogUtil.showMultiBtnDialog(this, getString(R.string.releasing_moderator),
                getString(R.string.cancel), getString(R.string.ok),
                view1 -> releasingModeratorDlg.dismiss(),
                view12 -> {
                    releasingModeratorDlg.dismiss();
                    LogUtil.info(TAG, "releasingModerator");
                    shareServiceController.setCastAuth(clientId, 1, 0);
                });
    }

    /**
     * The watch-only exit button opens the same confirmation dialog as the toolbar's stop button.
     */
    public void watchOnlyStop(View view) {
        exitMirrorControl();
    }
}
