/*
 * Settings screen for choosing between AI noise reduction and quiet space audio processing.
 * initObservers creates an AudioSettingsListener, and initData attaches this view to it, makes it
 * the listener of both settings layouts and shows the current mode. Without a presenter, initData
 * does nothing. Tapping the mode row asks the presenter for a selector, which is shown through
 * createAudioPicker, while setAudioModeUi swaps which settings layout is visible. The presenter is
 * released when the screen is destroyed.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.audiosettings.NoiseReductionSettingsLayout;
import com.huawei.hwmconf.presentation.view.component.audiosettings.QuietSpaceSettingsLayout;
import com.huawei.hwmconf.presentation.view.fragment.QuietSpaceStatementDialog;

import java.util.List;

import unnamed.AttendeePickerDialog;
import unnamed.NoiseMode;
import unnamed.AudioSettingsListener;
import unnamed.AudioSettingsView;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.DeviceRomChecker;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.NavigationBar;
import unnamed.OptionPopupWindow;
import unnamed.PopItemClickListener2;
import unnamed.ViewIds;

public class AudioReductionSettingsActivity extends InMeetingBaseActivity implements AudioSettingsView, View.OnClickListener {
    private static final String logTag = AudioReductionSettingsActivity.class.getSimpleName();

    private View settingsView;

    private TextView audioTypeText;

    private View audioModeView;

    private NoiseReductionSettingsLayout noiseReductionLayout;

    private QuietSpaceSettingsLayout quietSpaceLayout;

    /**
     * Created in initObservers and used by both child layouts as listener; it is null before then,
     * so each handler checks it.
     */
    private AudioSettingsListener presenter;

    @Override
    protected boolean shouldApplyUiConfig() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_audio_reduction_and_enhancement_layout;
    }

    /**
     * Base cleanup runs first, then the presenter is released.
     */
    @Override
    protected void logDestroy() {
        super.logDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Bundle.getInt yields 0 when the key is missing, so the statement dialog appears only when
     * the extra equals the quiet space mode value.
     */
    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null && bundle.getInt("AudioReductionMode") == NoiseMode.QUIET_SPACE_MODE.getValue()) {
            showQuietSpaceStatement();
        }
    }

    /**
     * Only the mode row gets a click listener, and onClick filters on its id.
     */
    @Override
    public void initView() {
        DisplayUtils.keepScreenOn(this);
        settingsView = findViewById(ViewIds.audio_reduction_and_enhancement_settings);
        audioTypeText = findViewById(ViewIds.audio_optimization_type_selected);
        audioModeView = findViewById(ViewIds.confsetting_audio_mode);
        noiseReductionLayout = findViewById(ViewIds.noise_reduction_level_layout);
        quietSpaceLayout = findViewById(ViewIds.quiet_space_layout);
        audioModeView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.attach(this);

            noiseReductionLayout.setListener(presenter);
            quietSpaceLayout.setListener(presenter);

            setAudioModeUi(presenter.getAudioMode());
        }
    }

    @Override
    public void initObservers() {
        presenter = new AudioSettingsListener();
    }

    @Override
    public void initListeners() {
        NavigationBar navigationBar = initNavigationBarWithSubtitle(getString(HwmconfStringIds.hwmconf_audio_reduction_and_enhancement_settings), null);
        ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.confsetting_audio_mode) {
            if (presenter != null) {
                presenter.showAudioModeSelector();
            }
        }
    }

    /**
     * Bottom space is computed only from API level S on, and only while a navigation bar is shown
     * at the bottom. Devices that DeviceRomChecker.isVivo reports measure it from the decor view;
     * all others use DisplayUtils.getNavigationBarHeight. In every other case it stays 0, so no
     * space is reserved.
     */
    @Override
    public OptionPopupWindow createAudioPicker(List items, String title, PopItemClickListener2 listener) {
        int bottomSpace = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (DisplayUtils.isNavigationBarShown(this) && DisplayUtils.isNavigationBarOnBottom(this)) {
                if (DeviceRomChecker.isVivo()) {
                    bottomSpace = DisplayUtils.getVivoNavigationBarHeight(getWindow().getDecorView());
                    ErrorLogHelper.logError(logTag, "show bottom sheet on vivo rom, navigation bar height: " + bottomSpace);
                } else {
                    bottomSpace = DisplayUtils.getNavigationBarHeight(this);
                }
            }
        }

        // Full-size dimmed picker anchored to the bottom of the settings view. It closes on an
        // item click or an outside touch, and the bottomSpace computed above is passed in.
        return new AttendeePickerDialog(this)
                .setItems(items)
                .setItemClickListener(listener)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setDismissOnItemClick(true)
                .setTitle(title)
                .setDismissOnOutsideClick(true)
                .setDimBackground(true)
                .setBottomSpace(bottomSpace)
                .showAtLocation(settingsView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setNoiseReductionLevel(int level) {
        if (noiseReductionLayout != null) {
            noiseReductionLayout.setNoiseReductionLevelTv(level);
        }
    }

    public void setNoiseReductionVisibility(int visibility) {
        if (noiseReductionLayout != null) {
            noiseReductionLayout.setVisibility(visibility);
        }
    }

    public void setQuietSpaceVisibility(int visibility) {
        if (quietSpaceLayout != null) {
            quietSpaceLayout.setVisibility(visibility);
        }
    }

    /**
     * Opens the statement as a bottom sheet. Its result is passed to the presenter as the quiet
     * space on/off choice, and it is dropped if the presenter is null by then.
     */
    @Override
    public void showQuietSpaceStatement() {
        QuietSpaceStatementDialog statementFragment = new QuietSpaceStatementDialog();
        statementFragment.setResultListener(new QuietSpaceStatementDialog.ResultListener() {
            @Override
            public void onResult(boolean statement) {
                if (presenter != null) {
                    // 设置静环境
                    presenter.setQuietSpaceEnabled(statement);
                }
            }
        });
        statementFragment.showBottomSheet(getSupportFragmentManager());
    }

    /**
     * Only QUIET_SPACE_MODE counts as quiet space; any other value, including null, shows the AI
     * noise reduction label and layout. For example, QUIET_SPACE_MODE hides the noise level layout
     * and shows the quiet space layout.
     */
    @Override
    public void setAudioModeUi(NoiseMode audioModeNow) {
        boolean isQuietSpaceMode = audioModeNow == NoiseMode.QUIET_SPACE_MODE;
        if (audioTypeText != null) {
            audioTypeText.setText(getString(isQuietSpaceMode ? HwmconfStringIds.hwmconf_audio_type_quiet_space
                    : HwmconfStringIds.hwmconf_audio_settings_ai_noise_reduction));
        }
        setNoiseReductionVisibility(isQuietSpaceMode ? View.GONE : View.VISIBLE);
        setQuietSpaceVisibility(isQuietSpaceMode ? View.VISIBLE : View.GONE);
    }
}
