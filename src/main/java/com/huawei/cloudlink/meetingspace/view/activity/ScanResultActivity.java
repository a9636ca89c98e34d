/*
 * Shows the outcome of a scan. A presenter created in initObservers reads the launching Intent in
 * initData and drives the page through PageView callbacks. Those callbacks set text, visibility,
 * background and a rotating loading animation on the views that initView looks up. Each callback
 * checks its view for null, so a call made before initView finds the views does nothing. Clicks on
 * the button and on the meeting-space text both go to the presenter.
 */
package com.huawei.cloudlink.meetingspace.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.AppContextUtils;
import unnamed.PageView;
import unnamed.ScanResultPresenter;

/**
 * 白板二维码页
 */
public class ScanResultActivity extends BaseActivity implements PageView {

    private ImageView resultImage;

    private TextView titleText;

    private TextView descriptionText;

    private TextView buttonText;

    private LinearLayout uploadingLayout;

    private TextView myMeetingSpaceText;

    /**
     * Loaded once in initView and shared by showLoading and hideLoading.
     */
    Animation loadingAnimation;

    private ScanResultPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_meetingspace_activity_scan_result_layout;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    @Override
    public void initData() {
        if (presenter != null) {
            // Does nothing unless initObservers has already created the presenter.
            presenter.handleResult(getIntent());
        }
    }

    @Override
    public void initListeners() {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_mine_scan);
        String subTitle = "";
        // The navigation bar gets the scan title and an empty subtitle.
        initNavigationBarWithSubtitle(title, subTitle);
    }

    @Override
    public void parseIntentExtras(final Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        resultImage = findViewById(R.id.scan_result_img);
        titleText = findViewById(R.id.scan_result_text);
        descriptionText = findViewById(R.id.scan_result_desc);
        buttonText = findViewById(R.id.scan_result_btn);
        uploadingLayout = findViewById(R.id.scan_result_white_board_uploading_layout);
        myMeetingSpaceText = findViewById(R.id.scan_result_my_meeting_space);

        // loading animation
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_loading_rotate);
        // Replacing whatever interpolator the animation resource sets with a linear one keeps the
        // rotation speed constant.
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
    }

    @Override
    public void setVisibility(int visibility) {
        if (titleText != null) {
            titleText.setVisibility(visibility);
        }
    }

    @Override
    public void setColor(int visibility) {
        if (uploadingLayout != null) {
            uploadingLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setAvatar(Drawable drawable) {
        if (resultImage != null) {
            resultImage.setBackground(drawable);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        if (titleText != null) {
            titleText.setText(subtitle);
        }
    }

    @Override
    public void setMessage(String message) {
        if (buttonText != null) {
            buttonText.setText(message);
        }
    }

    /**
     * The value is used as a View visibility constant for the description text.
     */
    @Override
    public void setState(int state) {
        if (descriptionText != null) {
            descriptionText.setVisibility(state);
        }
    }

    @Override
    public void showBadge(String message, int color, float standStroke) {
        if (descriptionText != null) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(message);
            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, standStroke);
            descriptionText.setTextColor(getResources().getColor(color));
        }
    }

    @Override
    public void showLoading() {
        if (null != loadingAnimation && resultImage != null) {
            // Attaching the animation and then starting it makes the image spin at once.
            resultImage.setAnimation(loadingAnimation);
            resultImage.startAnimation(loadingAnimation);
        }
    }

    @Override
    public void hideLoading() {
        // Clears the view's animation and also cancels the shared Animation object. Each step is
        // null-checked, so this also runs without error if showLoading never ran.
        if (resultImage != null) {
            resultImage.clearAnimation();
        }
        if (null != loadingAnimation) {
            loadingAnimation.cancel();
        }
    }

    @Override
    public void setButtonVisibility(int visibility) {
        if (buttonText != null) {
            buttonText.setVisibility(visibility);
        }
    }


    @Override
    public void initObservers() {
        // The presenter doubles as the OnClickListener, so one listener object serves both
        // clickable views.
        presenter = new ScanResultPresenter(this);
        if (buttonText != null) {
            buttonText.setOnClickListener(presenter);
            myMeetingSpaceText.setOnClickListener(presenter);
        }
    }
}
