/*
 * Shows the current noise reduction level as a settings row and passes taps on that row to an
 * AudioSettingsListener. On construction it inflates its layout, reads the level once from
 * QuietSpaceManager and shows the matching string. After that the text changes only when a caller
 * passes a new string resource to setNoiseReductionLevelTv.
 */
package com.huawei.hwmconf.presentation.view.component.audiosettings;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import unnamed.AudioSettingsListener;
import unnamed.HwmconfStringIds;
import unnamed.NoiseReductionLevel;
import unnamed.QuietSpaceManager;
import unnamed.ViewIds;

public class NoiseReductionSettingsLayout extends FrameLayout implements View.OnClickListener {

    private AudioSettingsListener listener;

    private TextView levelTextView;

    public NoiseReductionSettingsLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NoiseReductionSettingsLayout(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoiseReductionSettingsLayout(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here. The inflated root gets this view as its click listener, so
     * onClick receives taps on the root itself.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.hwmconf_activity_audio_optimization_ai_noise_reduction, this, false);
        addView(view);
        view.setOnClickListener(this);

        levelTextView = findViewById(ViewIds.confsetting_noise_reduction_level);
        // The level is read only here. Later level changes must be pushed in by the owner through
        // setNoiseReductionLevelTv.
        setNoiseReductionLevelTv(getNoiseReductionLeveSelectedRes());
    }

    @StringRes
    private int getNoiseReductionLeveSelectedRes() {
        NoiseReductionLevel noiseLevel = QuietSpaceManager.getInstance().getNoiseLevel();
        switch (noiseLevel) {
            case REDUCTION_LEVEL_HIGH:
                return HwmconfStringIds.hwmconf_audio_settings_noise_reduction_level_high;
            case REDUCTION_LEVEL_LOW:
                return HwmconfStringIds.hwmconf_audio_settings_noise_reduction_level_low;
            // Any level other than high or low, such as an off level, shows the close string.
            default:
                return HwmconfStringIds.hwmconf_close;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is forwarded only when the clicked view has this id and a listener has been set.
        // Before setListener is called, taps are ignored.
        if (v.getId() == ViewIds.noise_reduction_level_layout && listener != null) {
            listener.onNoiseReductionClick();
        }
    }

    public void setListener(AudioSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * A null text view makes this a no-op, so a call made before initView has run changes nothing.
     */
    public void setNoiseReductionLevelTv(@StringRes int noiseLevelRes) {
        if (levelTextView != null) {
            levelTextView.setText(noiseLevelRes);
        }
    }
}
