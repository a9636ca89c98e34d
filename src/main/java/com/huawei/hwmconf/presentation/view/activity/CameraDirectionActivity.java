/*
 * Lets the user pick how the local camera image is rotated during a conference, either automatic
 * or one of four fixed angles, while showing the SDK's local video preview. The choice lives in
 * rotationIndex. loadPreferences reads it from shared preferences, the click handlers change it,
 * and updateDirectionView redraws the controls and applies fixed angles through
 * RotationController. onBackClick writes it back before finishing. The activity registers with
 * EventBus in initObservers and unregisters in logDestroy, and a conference-end event takes the
 * same save-and-finish path as the back button.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.FloatWindowManager;
import unnamed.HwmconfStringIds;
import unnamed.PreferenceUtil;
import unnamed.RotationController;
import unnamed.RotationMode;
import unnamed.SdkResultInfo;
import unnamed.UtReporter;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class CameraDirectionActivity extends ConfBaseActivity implements View.OnClickListener {

    private static final String TAG = CameraDirectionActivity.class.getSimpleName();

    /**
     * Current selection as a RotationMode index; it starts as automatic and is stored only when
     * onBackClick runs.
     */
    private int rotationIndex = RotationMode.ROTATION_AUTO.getIndex();

    private FrameLayout localVideoLayout;

    private Button autoButton;

    private ImageView rotationImage;

    /**
     * Left empty, so a sensor orientation request on a tablet changes nothing on this screen.
     */
    @Override
    protected void setTabletScreenOrientation() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_camera_direction;
    }

    @Override
    protected void onBackClick() {
        ErrorLogHelper.logError(TAG, "onBackClicked, directionLabel: " + rotationIndex);
        // Stored under CAMERA_DIRECTION, the same key loadPreferences reads, so the next visit
        // restores this choice.
        PreferenceUtil.putInt("mjet_preferences", "CAMERA_DIRECTION", rotationIndex, getApplication());
        // Goes through runOnUiThread so the finish happens on the main thread whichever caller
        // reaches this method.
        runOnUiThread(this::finishActivity);
    }

    @Override
    protected void logDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the SDK's local SurfaceView so it is no longer parented by this activity's
        // layout; a view can have only one parent.
        if (localVideoLayout != null) {
            localVideoLayout.removeAllViews();
        }
    }

    @Override
    public void initListeners() {
        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_camera_direction);
        initNavigationBarWithSubtitle(title, "");
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, "initView ");
        localVideoLayout = findViewById(ViewIds.camera_direction_local_video);
        autoButton = findViewById(ViewIds.camera_direction_auto);
        rotationImage = findViewById(ViewIds.camera_direction_rotation);

        autoButton.setOnClickListener(this);
        rotationImage.setOnClickListener(this);

        // Runs after the views are found because updateDirectionView uses both buttons.
        // Preferences load before the refresh because the refresh reads rotationIndex.
        loadPreferences();
        showLocalView();
        updateDirectionView();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.camera_direction_auto) {
            selectAutoDirection();
        } else if (id == ViewIds.camera_direction_rotation) {
            onRotationClicked();
        }
        // The click handlers above have already run, so the report records the new selection; when
        // enumOf returns null the direction is sent as an empty string.
        try {
            String direction = "";
            if (RotationMode.enumOf(rotationIndex) != null) {
                direction = RotationMode.enumOf(rotationIndex).getDescription();
            }
            UtReporter.getInstance().reportEvent(getClass().getSimpleName(),
                    Integer.toString(id),
                    new JSONObject().put("direction", direction));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addUTUi] json exception");
        }
    }

    @Override
    public void initObservers() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Entering multi-window calls finish directly, which skips onBackClick and so does not
        // store the current selection.
        if (isInMultiWindowMode) {
            ErrorLogHelper.logError(TAG, " isInMultiWindowMode finish ");
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen comes back during a conference, audio is turned off in the UI config and
        // the float windows are removed, then the local preview is attached again.
        refreshConfState();
        showLocalView();
    }

    /**
     * Any non-null SdkResultInfo on the bus is handled on the main thread: the selection is stored
     * and the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConfEndNotify(SdkResultInfo info) {
        if (info != null) {
            ErrorLogHelper.logError(TAG, "subscribeConfEndNotify: " + info.getMessage());
            onBackClick();
        }
    }

    private void selectAutoDirection() {
        autoButton.setSelected(true);
        // Only a switch away from a fixed angle applies anything, and it passes the display's
        // current rotation in degrees. Tapping auto while already automatic only updates the
        // button and image.
        if (rotationIndex != RotationMode.ROTATION_AUTO.getIndex()) {
            rotationIndex = RotationMode.ROTATION_AUTO.getIndex();
            RotationController.apply(DisplayUtils.getRotationDegrees(this));
        }
        rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed);
    }

    private void loadPreferences() {
        // A true CAMERA_DIRECTION_ENABLE flag, including the default when it was never written, is
        // set to false each time this screen loads.
        if (PreferenceUtil.getBoolean("mjet_preferences", "CAMERA_DIRECTION_ENABLE", true, getApplication())) {
            PreferenceUtil.putBoolean("mjet_preferences", "CAMERA_DIRECTION_ENABLE", false, getApplication());
        }
        rotationIndex = PreferenceUtil.getInt("mjet_preferences", "CAMERA_DIRECTION",
                RotationMode.ROTATION_AUTO.getIndex(), getApplication());

        // A stored value below the ROTATION_0 index or above the ROTATION_AUTO index is logged and
        // replaced by automatic.
        if (rotationIndex < RotationMode.ROTATION_0.getIndex()
                || rotationIndex > RotationMode.ROTATION_AUTO.getIndex()) {
            ErrorLogHelper.logFatal(TAG, " initPreferenceDate directionLabel is invalid: " + rotationIndex);
            rotationIndex = RotationMode.ROTATION_AUTO.getIndex();
        }
    }

    private void showLocalView() {
        // When the render API returns no local view, the layout is left as it is.
        SurfaceView localView = NativeSDK.getRenderApi().getLocalView();
        if (localView != null) {
            DisplayUtils.showViewInGroup(localView, localVideoLayout);
        }
    }

    private void finishActivity() {
        finish();
    }

    private void refreshConfState() {
        // Nothing changes unless the SDK reports an active conference.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            ConfUIConfig.getInstance().setAllowAudio(false);
            FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        }
    }

    /**
     * Each tap steps the fixed angle: automatic goes to 90, 90 to 180, 180 to 270, 270 to 0, and 0
     * to 90. For example, four taps from automatic give 90, 180, 270 and then 0. The auto button
     * is unselected first.
     */
    private void onRotationClicked() {
        autoButton.setSelected(false);
        if (rotationIndex == RotationMode.ROTATION_AUTO.getIndex()) {
            rotationIndex = RotationMode.ROTATION_90.getIndex();
        } else if (rotationIndex == RotationMode.ROTATION_0.getIndex()) {
            rotationIndex = RotationMode.ROTATION_90.getIndex();
        } else if (rotationIndex == RotationMode.ROTATION_90.getIndex()) {
            rotationIndex = RotationMode.ROTATION_180.getIndex();
        } else if (rotationIndex == RotationMode.ROTATION_180.getIndex()) {
            rotationIndex = RotationMode.ROTATION_270.getIndex();
        } else if (rotationIndex == RotationMode.ROTATION_270.getIndex()) {
            rotationIndex = RotationMode.ROTATION_0.getIndex();
        }
        updateDirectionView();
    }

    private void updateDirectionView() {
        // Automatic selects the auto button and shows the generic image without calling
        // RotationController; selectAutoDirection is what applies the display rotation in that
        // case.
        if (rotationIndex == RotationMode.ROTATION_AUTO.getIndex()) {
            autoButton.setSelected(true);
            rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed);
        } else {
            if (rotationIndex == RotationMode.ROTATION_0.getIndex()) {
                rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed_0);
            } else if (rotationIndex == RotationMode.ROTATION_90.getIndex()) {
                rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed_90);
            } else if (rotationIndex == RotationMode.ROTATION_180.getIndex()) {
                rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed_180);
            } else if (rotationIndex == RotationMode.ROTATION_270.getIndex()) {
                rotationImage.setBackgroundResource(DrawableResources.hwmconf_camera_direction_fixed_270);
            }
            // A fixed angle passes its RotationMode index, not degrees, to RotationController.
            // This runs on every redraw, including the first one from initView.
            RotationController.apply(rotationIndex);
        }
    }
}
