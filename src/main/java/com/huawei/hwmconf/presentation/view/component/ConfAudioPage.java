/*
 * Audio-only conference page. It inflates its layout, sizes a status-bar spacer, and lets callers
 * set the title, description, encryption and mute indicators. Each setter skips views missing from
 * the layout. Touches on the top and bottom background views feed a GestureDetector. A confirmed
 * single tap dispatches message 900002 through ConfMessageHandler, and double taps are left
 * unhandled. The info container is placed from the orientation at construction and again on each
 * configuration change.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.AutoSizeTextView;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.ConfMessageHandler;
import unnamed.DisplayUtils;
import unnamed.ViewIds;

public class ConfAudioPage extends LinearLayout implements View.OnTouchListener, GestureDetector.OnDoubleTapListener {

    View contentView;

    private GestureDetector gestureDetector;

    private View bottomBackground;

    private TextView titleText;

    private TextView descText;

    private ImageView encryptionImage;

    private TextView encryptionDescText;

    private TextView encryptConfDescText;

    private RelativeLayout encryptInfoLayout;

    private ViewGroup audioDescArea;

    private ViewGroup encryptionArea;

    private ViewGroup infoContainer;

    private ImageView muteStatusImage;

    public ConfAudioPage(Context context) {
        super(context);
        initView(context);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfAudioPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        contentView = inflater.inflate(R.layout.hwmconf_audio_conf_layout, this, false);
        addView(contentView);

        // The spacer is given the system status bar height, so the content below it starts under
        // the status bar.
        LinearLayout statusBarheight = findViewById(ViewIds.conf_audio_conf_status_bar_layout);
        if (null != statusBarheight) {
            ViewGroup.LayoutParams statusBarLayoutParams = statusBarheight.getLayoutParams();
            if (null != statusBarLayoutParams) {
                statusBarLayoutParams.height = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
                statusBarheight.setLayoutParams(statusBarLayoutParams);
            }
        }
        // The plain SimpleOnGestureListener handles nothing itself, so only this class's
        // double-tap callbacks act. onSingleTapConfirmed fires only after the double-tap timeout
        // passes without a second tap.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(this);
        bottomBackground =  findViewById(ViewIds.conf_bottom_background);
        if (null != bottomBackground) {
            // The top and bottom backgrounds share this listener and therefore the same detector.
            bottomBackground.setOnTouchListener(this);
        }
        View view = findViewById(ViewIds.conf_top_background);
        if (null != view) {
            view.setOnTouchListener(this);
        }

        titleText = findViewById(ViewIds.conf_audio_conf_title);
        descText = findViewById(ViewIds.conf_audio_conf_desc);
        audioDescArea = findViewById(ViewIds.conf_audio_desc_area);
        encryptionArea = findViewById(ViewIds.conf_encryption_area);
        encryptionDescText = findViewById(ViewIds.conf_encryption_desc);
        encryptionImage = findViewById(ViewIds.conf_encryption_image);
        encryptInfoLayout = findViewById(ViewIds.conf_audio_conf_encryptinfo);
        encryptConfDescText = findViewById(ViewIds.conf_encryption_conf_desc);
        infoContainer = findViewById(ViewIds.conf_audio_info_container);
        muteStatusImage = findViewById(ViewIds.conf_mute_status);

        // Places the info container for the orientation in effect at construction;
        // onConfigurationChanged repeats this later.
        setConfInfoContainerLayout(context.getResources().getConfiguration());
    }

    private void setConfInfoContainerLayout(Configuration configuration) {
        // True in portrait: the container then aligns to the parent top with a 251dp top margin.
        // Otherwise it has no top margin and is centered vertically.
        boolean isLandscape = (configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (null != infoContainer) {
            // The cast requires infoContainer to sit directly in a RelativeLayout; any other
            // parent throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoContainer
                    .getLayoutParams();
            layoutParams.topMargin = (isLandscape ? DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 251) : 0);
            // Adding one rule and removing the other keeps only one positioning rule, even after
            // repeated orientation switches.
            layoutParams.addRule(isLandscape ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_VERTICAL);
            layoutParams.removeRule(isLandscape ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.ALIGN_PARENT_TOP);
            infoContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * The mute mark shows while the local microphone is muted.
     */
    public void updateMuteState(boolean isMute) {
        if (muteStatusImage != null) {
            muteStatusImage.setVisibility(isMute ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Encrypted hides the plain audio description area and shows the encryption text and area. Not
     * encrypted reverses all three.
     */
    public void updateEncryptionLayout(boolean isEncryption) {
        if (null != audioDescArea) {
            audioDescArea.setVisibility(isEncryption ? View.GONE : View.VISIBLE);
        }
        if (null != encryptionDescText) {
            encryptionDescText.setVisibility(isEncryption ? View.VISIBLE : View.GONE);
        }
        if (null != encryptionArea) {
            encryptionArea.setVisibility(isEncryption ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (null != bottomBackground) {
            // Asks the bottom background to measure and lay out again for the new configuration
            // before the container is repositioned.
            bottomBackground.requestLayout();
        }
        setConfInfoContainerLayout(newConfig);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ConfMessageHandler.getInstance().dispatchMessage(
                900002, null);
        // Returning true marks the tap as handled after the message is sent with a null payload.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (null != gestureDetector) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Always returns true, so each touch is consumed, including ACTION_DOWN. The background
        // view therefore keeps receiving the rest of the gesture for the detector.
        return true;
    }

    public void setAudioConfDesc(String desc) {
        // Null or empty text leaves the previous description. setEncryptConfDesc, by contrast,
        // sets whatever it receives.
        if (null != descText && !TextUtils.isEmpty(desc)) {
            descText.setText(desc);
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setAudioConfDescVisibility(int visibility) {
        if (null != descText) {
            descText.setVisibility(visibility);
        }
    }
    public void setAudioConfTitle(String title) {
        if (titleText != null && !TextUtils.isEmpty(title)) {
            // The cast requires the title view in the layout to be an AutoSizeTextView, otherwise
            // it throws ClassCastException.
            AutoSizeTextView autoSizeView = (AutoSizeTextView) titleText;
            autoSizeView.setAutoText(title);
            // The same title is set as the content description, so screen readers announce it.
            AccessibilityUtil.setContentDescription(titleText, title);
        }
    }

    public void setEncryptConfDesc(String desc) {
        if (null != encryptConfDescText) {
            encryptConfDescText.setText(desc);
        }
    }

    public void setEncryptionConfImageVisibility(int visibility) {
        // Takes a View visibility constant and does nothing when the image is missing from the
        // layout.
        if (null != encryptionImage) {
            encryptionImage.setVisibility(visibility);
        }
    }
}
