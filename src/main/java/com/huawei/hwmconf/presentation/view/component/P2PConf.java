/*
 * Renders the one-to-one call page: the peer's name, an avatar that is either a bitmap or an
 * initials drawable built from the name, a hang-up button and an encryption marker. setP2PConfPage
 * supplies the data and records whether the call is video. That flag, the SDK camera state and the
 * camera permission choose the container background, which is recomputed whenever the SDK reports
 * a camera change. On attach the view starts listening for device changes and, for a video call,
 * tries to open the camera after one second.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;

import unnamed.AccessibilityUtil;
import unnamed.ActivityStackManager;
import unnamed.P2pConfEvent;
import unnamed.ErrorLogHelper;
import unnamed.InitialAvatarDrawable;
import unnamed.PermissionUtil;
import unnamed.PinyinConverter;
import unnamed.StringHelper;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class P2PConf extends LinearLayout implements View.OnClickListener {

    private static final String TAG = P2PConf.class.getSimpleName();

    /**
     * Set only by setP2PConfPage; onAttachedToWindow reads it, so it must be set before attach for
     * the camera to be opened then.
     */
    private boolean isVideo;
    private View container;

    private ImageView avatarView;

    private TextView nameText;

    private ImageView hangUpButton;

    private ViewGroup encryptionArea;

    public P2PConf(Context context) {
        super(context);
        initView(context);
    }

    public P2PConf(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public P2PConf(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public P2PConf(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hwmconf_p2p_conf_layout, this, false);
        view.setOnClickListener(this);
        addView(view);
        container = findViewById(ViewIds.hwmconf_p2p_conf_container);
        avatarView = findViewById(ViewIds.hwmconf_p2p_conf_avatar);
        nameText = findViewById(ViewIds.hwmconf_conf_p2p_conf_name);
        hangUpButton = findViewById(ViewIds.hwmconf_conf_p2p_conf_hang_up);
        encryptionArea = findViewById(ViewIds.conf_encryption_area);
        if (hangUpButton != null) {
            hangUpButton.setOnClickListener(this);
        }
    }

    /**
     * The name is converted to pinyin with no separator and passed with the raw name to build an
     * initials drawable; empty names keep the current image.
     */
    private void setAvatarPlaceholder(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String initials = PinyinConverter.toPinyinWithSeparator(name, "");
        InitialAvatarDrawable initialAvatarDrawable = new InitialAvatarDrawable(getContext(), initials, name);
        avatarView.setImageDrawable(initialAvatarDrawable);
    }


    private final ConfDeviceNotifyCallback deviceCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onCameraStateChanged(DeviceStatus status) {
            ErrorLogHelper.logError(TAG, " onCameraStateChanged status : " + status);
            // Camera-on refreshes wait one second, while other states refresh at once.
            postDelayed(this::scheduleRefresh, status == DeviceStatus.DEVICE_ON ? 1000L : 0L);
        }

        private void scheduleRefresh() {
            updateVideoBackground();
        }
    };

    private void updateVideoBackground() {
        if (container == null) {
            return;
        }
        DeviceStatus cameraState = NativeSDK.getDeviceMgrApi().getCameraState();
        boolean hasPermission = PermissionUtil.hasPermission("CAMERA_PERMISSION");
        ErrorLogHelper.logError(TAG, " setP2PConfIsVideo isVideoConf : " + isVideo
                + " , cameraState : " + cameraState + " , hasCameraPermission : " + hasPermission);
        // Example: a video call with the camera on and permission granted uses black_50; if any of
        // the three is false, the background is solid black.
        container.setBackgroundResource(isVideo
                && cameraState == DeviceStatus.DEVICE_ON
                && hasPermission ? R.color.hwmconf_black_50 : R.color.hwmconf_black);
    }

    /**
     * Static so the delayed runnable holds no reference to a view instance; the camera is opened
     * only when the current activity is alive and camera permission is held.
     */
    private static void openCameraIfNeeded() {
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        boolean isAlive = ActivityStackManager.getInstance().isActivityAlive(activity);
        ErrorLogHelper.logError(TAG, " onAttachedToWindow isActivitySurviving : " + isAlive);
        if (isAlive && PermissionUtil.hasCameraPermission()) {
            NativeSDK.getDeviceMgrApi().openCamera(true);
        }
    }

    /**
     * An empty name leaves the text, description and avatar unchanged.
     */
    private void setP2PConfName(String name) {
        if (nameText == null || TextUtils.isEmpty(name)) {
            return;
        }
        nameText.setText(name);
        AccessibilityUtil.setContentDescription(nameText, name);
        setAvatarPlaceholder(name);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceCallback);
        if (isVideo) {
            postDelayed(P2PConf::openCameraIfNeeded, 1000);
        }
        // Read on each attach, so the marker follows the call's encryption state at that moment.
        encryptionArea.setVisibility(
                ConfUIConfig.getInstance().isEncryptCall() ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The root view shares this listener, but only the hang-up id acts. Before the conference
        // is connected the tap is only logged.
        if (v.getId() == ViewIds.hwmconf_conf_p2p_conf_hang_up) {
            boolean hasJoinedConf = NativeSDK.getConfStateApi().getConfIsConnected();
            if (hasJoinedConf) {
                EventBus.getDefault().post(P2pConfEvent.TYPE_HANG_UP);
            } else {
                ErrorLogHelper.logError(TAG, " clicked hangup too fast ");
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(deviceCallback);
    }

    public void setP2PConfAvatar(Bitmap userAvatar) {
        if (userAvatar == null || avatarView == null) {
            return;
        }
        avatarView.setImageBitmap(userAvatar);
    }

    /**
     * Name comes before the bitmap, so an initials avatar is set first and a non-null bitmap
     * replaces it; a null bitmap keeps the initials.
     */
    public void setP2PConfPage(Bitmap userAvatar, String userName, boolean isVideo) {
        ErrorLogHelper.logError(TAG, " setP2PConfPage avatar : " + userAvatar
                + " , name : " + StringHelper.maskGeneric(userName)
                + " , isVideo : " + isVideo);
        this.isVideo = isVideo;
        setP2PConfName(userName);
        updateVideoBackground();
        setP2PConfAvatar(userAvatar);
    }

}
