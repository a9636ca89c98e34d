/*
 * Shows a two-option conference type picker, audio or video, inflated into this frame.
 * setSelectedType marks the chosen option by switching the visibility of two check images.
 * getComponentHelper exposes a binder whose title is the localized conference type string.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

public class ConfTypeSetting extends FrameLayout implements View.OnClickListener {

    private ImageView audioSelectedImg;
    private ImageView videoSelectedImg;
    private RelativeLayout audioLayout;
    private RelativeLayout videoLayout;

    /**
     * Built by the field initializer, which runs before the constructor body calls initViews.
     */
    private ActivityBinder componentHelper = new ConfTypeHelper(this);

    public ConfTypeSetting(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Every constructor ends here. The inflated root is attached by hand (inflated with
     * attachToRoot false, then added). Each lookup is null-checked, so a layout without one of
     * these views leaves that field null instead of failing.
     */
    private void initViews(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_type_setting_layout, this,
            false));

        audioLayout = findViewById(ViewIds.conf_type_audio);
        if (audioLayout != null) {
            audioLayout.setOnClickListener(this);
        }
        videoLayout = findViewById(ViewIds.conf_type_video);
        if (videoLayout != null) {
            videoLayout.setOnClickListener(this);
        }
        audioSelectedImg = findViewById(ViewIds.conf_type_audio_selected_img);
        videoSelectedImg = findViewById(ViewIds.conf_type_video_selected_img);
    }

    public ActivityBinder getComponentHelper() {
        return this.componentHelper;
    }

    public void setListener(ConfTypeListener listener) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 0：选中语音
     * 1：选中视频
     *
     * @param type selected conference type
     */
    public void setSelectedType(int type) {
        // Values other than 0 and 1 change nothing. For 0 or 1 the two images get opposite
        // visibilities, so exactly one check mark shows when both images exist.
        if (type == 0) {
            if (audioSelectedImg != null) {
                audioSelectedImg.setVisibility(View.VISIBLE);
            }
            if (videoSelectedImg != null) {
                videoSelectedImg.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            if (audioSelectedImg != null) {
                audioSelectedImg.setVisibility(View.GONE);
            }
            if (videoSelectedImg != null) {
                videoSelectedImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The title is looked up through the application-wide context each time getTitle is called.
     */
    class ConfTypeHelper extends ActivityBinder {

        public ConfTypeHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_type);
        }
    }

    public interface ConfTypeListener {
    }
}
