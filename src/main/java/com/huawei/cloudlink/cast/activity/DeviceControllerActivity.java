/*
 * Shows the remote-control page for a paired device and acts as the view of a
 * DeviceControllerPresenter. The presenter is created in initObservers and has to exist before
 * initData, which reads the conference id from it and asks it to refresh state; onResume asks for
 * a refresh again each time the page returns. Taps on the mic, camera, speaker, leave and unpair
 * controls are throttled and forwarded to the presenter, which answers through the update methods,
 * the popup menu, the confirmation dialog and closePage. Back press is handled as an unpair
 * request instead of a plain finish.
 */
package com.huawei.cloudlink.cast.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.CastBaseActivity;
import com.huawei.cloudlink.cast.view.CustomSeekBar;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.RateLimiter;
import unnamed.CommonDialogBuilder;
import unnamed.DeviceControllerPresenter;
import unnamed.DeviceControllerView;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.PopItemClickListener2;

public class DeviceControllerActivity extends CastBaseActivity implements DeviceControllerView,
    View.OnClickListener {
    private DeviceControllerPresenter presenter;

    private LinearLayout confControlLayout;
    private LinearLayout noConferenceLayout;
    private View unpairView;
    private TextView deviceNameView;

    private View micView;
    private View cameraView;
    private ImageView speakerImage;
    private ImageView micImage;
    private ImageView cameraImage;
    private CustomSeekBar speakerSeekBar;
    private TextView seekBarValue;
    private View leaveView;

    /**
     * Seek bar range; min is set only to 0, and max falls back to 21 when the presenter reports 0.
     */
    private int maxVolume;
    private int minVolume;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_device_controller_layout;
    }

    @Override
    public void initView() {
        confControlLayout = (LinearLayout)findViewById(R.id.device_controller_conf_control);
        noConferenceLayout = (LinearLayout)findViewById(R.id.device_controller_no_conference);

        unpairView = findViewById(R.id.device_controller_unpair);

        deviceNameView = (TextView)findViewById(R.id.device_controller_device_name);

        LinearLayout speakerSeekBarLayout = (LinearLayout)findViewById(R.id.speaker_seek_bar_layout);
        ViewGroup.LayoutParams layoutParams = speakerSeekBarLayout.getLayoutParams();
        // Holds a dimension resource id, not pixels; it is converted to a pixel width below, 425dp
        // on tablets and 325dp otherwise.
        int seekBarWidth = R.dimen.hwmconf_dp_325;
        if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
            seekBarWidth = R.dimen.hwmconf_dp_425;
        }
        layoutParams.width = getResources().getDimensionPixelSize(seekBarWidth);
        speakerSeekBarLayout.setLayoutParams(layoutParams);

        micView = findViewById(R.id.device_controller_mic);
        cameraView = findViewById(R.id.device_controller_camera);
        speakerImage = (ImageView)findViewById(R.id.device_controller_speaker_img);

        micImage = (ImageView)findViewById(R.id.device_controller_mic_img);
        cameraImage = (ImageView)findViewById(R.id.device_controller_camera_img);
        speakerSeekBar = (CustomSeekBar)findViewById(R.id.device_controller_speaker_seek_bar);
        seekBarValue = (TextView)findViewById(R.id.device_controller_seek_bar_value);

        leaveView = findViewById(R.id.device_controller_conf_leave);
    }

    @Override
    public void initData() {
        deviceNameView.setText(presenter.getConferenceId());
        micView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        speakerImage.setOnClickListener(this);
        leaveView.setOnClickListener(this);
        unpairView.setOnClickListener(this);
        // First state refresh; onResume repeats the same call whenever the page comes back to the
        // front.
        presenter.onActivityResume(this);
    }

    @Override
    public void onBackPressed() {
        presenter.onUnpairClicked();
    }

    @Override
    public void initObservers() {
        presenter = new DeviceControllerPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        // Runs after the base destroy work; the presenter then drops its link to this page and
        // clears its target.
        presenter.unbindFromActivity(this);
        presenter.clearTarget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onActivityResume(this);
    }

    @Override
    public void updateMicState(boolean isMute) {
        if (micImage != null) {
            micImage.setImageResource(
                isMute
                    ? R.mipmap.hwmconf_controller_unmute
                    : R.mipmap.hwmconf_controller_mute);
        }
    }

    @Override
    public void updateCameraState(boolean isOpen) {
        if (cameraImage != null) {
            cameraImage.setImageResource(isOpen ? R.mipmap.hwmconf_controller_camera_open
                : R.mipmap.hwmconf_controller_camera_close);
        }
    }

    @Override
    public void updateSpeakerState(boolean isOpen) {
        // Ignored unless the speaker is controllable; off shows volume 0 and on shows the
        // presenter's stored level, both through updateSpeakerVolume so bar, number and icon stay
        // in step.
        if (speakerImage != null && presenter.isSpeakerControllable()) {
            if (!isOpen) {
                updateSpeakerVolume(0);
            } else {
                updateSpeakerVolume(presenter.getSpeakerStatus());
            }
        }
    }

    @Override
    public void setLeaveButtonVisible(boolean notShow) {
        if (leaveView != null) {
            // true shows the leave button, false hides it without keeping its space (GONE).
            leaveView.setVisibility(notShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initSpeakerSeekBar(int maxVolume) {
        minVolume = 0;
        // A max of 0 would leave the bar a 0..0 range, so 21 is used instead; e.g. 0 becomes 21,
        // while 15 stays 15.
        this.maxVolume = maxVolume == 0 ? 21 : maxVolume;
        speakerSeekBar.setMax(this.maxVolume);
        speakerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are sent, so setProgress calls from updateSpeakerVolume do not
                // echo back to the presenter.
                if (fromUser && presenter.isSpeakerControllable()) {
                    presenter.setSpeakerVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void updateSpeakerVolume(int progress) {
        if (speakerSeekBar != null) {
            // Bar, numeric label and icon change together; the null check covers calls that arrive
            // before initView has found the views.
            speakerSeekBar.setProgress(progress);
            seekBarValue.setText(String.valueOf(progress));
            speakerImage.setImageResource(getImageIdByVolume(progress));
        }
    }

    @Override
    public void showPopupMenu(List deviceInfos, String confId, boolean showCamera,
        PopItemClickListener2 itemClickListener) {
        AttendeePickerDialog dialog = new AttendeePickerDialog(this);
        // Item taps go to the caller's listener; showCamera becomes the dialog's selectable flag,
        // and the dialog is anchored at the bottom of the window's decor view.
        dialog.setItems(deviceInfos)
            .setItemClickListener(itemClickListener)
            .setHeight(-1)
            .setWidth(-1)
            .setOutsideTouchable(true)
            .setTitle(confId)
            .setShowTitle(true)
            .setShowCancel(true)
            .setDimBackground(true)
            .setSelectable(showCamera)
            .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while the rate limiter is throttled are dropped, not queued.
        if (RateLimiter.isThrottled()) {
            return;
        }
        if (view.getId() == R.id.device_controller_unpair) {
            presenter.onUnpairClicked();
        } else if (view.getId() == R.id.device_controller_conf_leave) {
            presenter.openLeaveOrEndMenu();
        } else if (view.getId() == R.id.device_controller_mic) {
            presenter.toggleMic();
        } else if (view.getId() == R.id.device_controller_camera) {
            presenter.toggleCamera();
        } else if (view.getId() == R.id.device_controller_speaker_img) {
            presenter.toggleSpeaker();
        }
    }

    @Override
    public void showEndProjectionDialog(DialogHelper.DialogButtonListener buttonListener) {
        // Cancel only dismisses; ending the projection is left to the listener the presenter
        // supplies, and back or outside taps also cancel.
        new CommonDialogBuilder(this)
            .setMessage(getString(R.string.hwmconf_leave_confirm))
            .setMessageTextSize(16)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setMessageGravity(Gravity.CENTER)
            .addButton(getString(R.string.hwmconf_app_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt,
                (dialog, button, position) -> {
                    dialog.dismiss();
                })
            .addButton(getString(R.string.hwmconf_end_projection), R.style.hwmconf_ClBtnTransBgRedTxt,
                buttonListener)
            .show();
    }

    @Override
    public void closePage() {
        finish();
    }

    private int getImageIdByVolume(int volume) {
        int imageId;

        // Bands use integer thirds of the range: with max 21 and min 0 a third is 7, so 0 is
        // closed, 1 to 7 small, 8 to 14 medium and 15 to 21 large.
        if (volume <= minVolume) {
            imageId = R.mipmap.hwmconf_controller_speaker_close;
        } else if (volume <= (maxVolume - minVolume) / 3) {
            imageId = R.mipmap.hwmconf_controller_speaker_open_small;
        } else if (volume <= ((maxVolume - minVolume) / 3) * 2) {
            imageId = R.mipmap.hwmconf_controller_speaker_open_medium;
        } else {
            imageId = R.mipmap.hwmconf_controller_speaker_open_large;
        }

        return imageId;
    }
}
