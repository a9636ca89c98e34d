/*
 * Shows a webinar pre-meeting panel with an enable button and a line of text for the audience
 * count. Each constructor inflates the layout and queries NativeSDK's conference state once. The
 * count text is filled only when the local role is host and audience join is not yet allowed.
 * Later counts come in through setAttendeeCount. Button taps go to the listener set with
 * setBeforeMeetingClickListener.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

public class BeforeMeetingView extends FrameLayout {

    private TextView enableAndTextView;
    private Button enableView;
    private BeforeMeetingClickListener clickListener;

    public BeforeMeetingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BeforeMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle,
                             int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot false and then calling addView makes the layout root this
        // frame's single child, and the findViewById calls below search that subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_webinar_before_meeting_view , this , false);
        addView(view);
        enableAndTextView = findViewById(ViewIds.hwmconf_webinar_enable_and_text);
        enableView = findViewById(ViewIds.hwmconf_webinar_enable_view);
        enableView.setOnClickListener(view1 -> onEnableClicked(view1));
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // 主持人且会议未允许观众入会时显示当前观众人数
        if (!NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin() && selfRole == ConfRole.ROLE_HOST) {
            // The count is read only once, during construction; when the audience size changes,
            // the owner must call setAttendeeCount again to refresh the text.
            setAttendeeCount(NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize());
        }
    }

    private void onEnableClicked(View view) {
        // The listener is called without a null check, so setBeforeMeetingClickListener must be
        // called before the button can be tapped.
        clickListener.onBeforeMeetingClick();
    }

    public void setAttendeeCount(int count) {
        // The guard makes this a no-op if the text view was not found in the layout. The count
        // fills the format string's placeholder, so 12 produces the localized sentence with 12 in
        // it.
        if (null != enableAndTextView) {
            enableAndTextView.setText(String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_weninar_enable_attendee_view_and_view), count));
        }
    }

    public interface BeforeMeetingClickListener {
        void onBeforeMeetingClick();
    }

    public void setBeforeMeetingClickListener(BeforeMeetingClickListener listener) {
        this.clickListener = listener;
    }
}
