/*
 * Shows a hint naming the first of the newly arriving sharers when the SDK reports them and a
 * chain of checks all pass. The SDK callback drives showing. A sharer list shrinking below two, a
 * sticky StateFlags whose video flag is off, and a MultiShareBarClickEvent posted by MultiShareBar
 * each lead to dismiss. The sharer field links showTip and dismiss: it is set just before showing
 * and cleared on dismissal, and its presence decides whether the checkbox state is stored.
 * Listeners exist only while the view is attached.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.AuxUtil;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.SharingInfo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;
import unnamed.MultiShareBarClickEvent;
import unnamed.PreferenceUtil;
import unnamed.StateFlags;
import unnamed.ViewIds;
import unnamed.WatchStrategyHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * One-time hint shown when new sharers arrive. Each dismissal of a shown tip stores the "never show" checkbox
 * state.
 */
public class MultiShareBarTip extends FrameLayout {
    private static final String TAG = "MultiShareBarTip";

    private TextView contentView;

    private CheckBox neverShowCheckBox;

    /**
     * Non-null only between a new-sharer notification that passed all checks and the next
     * dismissal.
     */
    private AuxSharer sharer;

    public MultiShareBarTip(@NonNull Context context) {
        this(context, null);
    }

    public MultiShareBarTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiShareBarTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Does nothing while detached. The checkbox value is written on every dismissal of a shown tip, so dismissing
     * with the box unchecked writes false and the tip can show again.
     */
    private void dismiss() {
        if (!isAttachedToWindow()) {
            return;
        }
        setVisibility(GONE);
        boolean wasShown = this.sharer != null;
        this.sharer = null;
        if (wasShown && neverShowCheckBox != null) {
            boolean neverShow = neverShowCheckBox.isChecked();
            PreferenceUtil.putBoolean("mjet_preferences", "KEY_NEVER_REMIND_MULTI_SHARE_BAR",
                    neverShow, getContext());
        }
    }

    /**
     * The tip format string takes the sharer name first and the whiteboard or screen label second;
     * a null sharer yields empty text.
     */
    private String buildTipText(AuxSharer auxSharer) {
        if (auxSharer == null) {
            return "";
        }
        Resources resources = getResources();
        String multiSharerText = resources.getString(HwmconfStringIds.hwmconf_multi_share_bar_tip);
        String shareType = auxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD
                ? resources.getString(HwmconfStringIds.hwmconf_sharing_whiteboard_name)
                : resources.getString(HwmconfStringIds.hwmconf_sharing_screen_share_name);
        return String.format(multiSharerText, auxSharer.getName(), shareType);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hwmconf_multi_share_bar_tip, this, true);
        contentView = findViewById(ViewIds.multi_share_bar_tip_content);
        neverShowCheckBox = findViewById(ViewIds.multi_share_bar_tip_never_show);
    }

    private void updateText(AuxSharer auxSharer) {
        if (contentView != null) {
            contentView.setText(buildTipText(auxSharer));
        }
    }

    private final PrivateDataConfNotifyCallback callback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onSharerListSizeChanged(List auxSharers) {
            // A null list, or one holding zero or one sharer, means there is no longer anything to
            // choose between, so the tip is hidden.
            if (auxSharers == null || auxSharers.size() < 2) {
                ErrorLogHelper.logError(TAG, " no sharer : dismiss ");
                dismiss();
            }
        }

        @Override
        public void onNewSharersArriving(List auxSharers) {
            if (auxSharers == null || auxSharers.isEmpty()) {
                return;
            }
            // Stops here when an earlier dismissal stored the never-show flag as true; the default
            // is false, so the tip shows when nothing is stored.
            if (PreferenceUtil.getBoolean("mjet_preferences",
                    "KEY_NEVER_REMIND_MULTI_SHARE_BAR", false, getContext())) {
                ErrorLogHelper.logError(TAG, " do not show ");
                return;
            }
            // Skipped while a broadcast sharer is set.
            if (WatchStrategyHelper.getBroadcastAuxSharer() != null) {
                return;
            }
            // In the VIEW_LAST_SHARE order the tip appears only while the sharer stored in
            // ConfUIConfig still exists.
            DefaultViewShareOrderType type = DataConfSDK.getPrivateDataConfApi().getDefaultViewShareOrderType();
            if (type == DefaultViewShareOrderType.VIEW_LAST_SHARE
                    && !AuxUtil.isAuxSharerExists(ConfUIConfig.getInstance().getAuxSharer())) {
                return;
            }
            SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
            // No tip while the local user is sharing.
            if (sharingInfo.getIsSharing()) {
                ErrorLogHelper.logError(TAG, " is self sharing ");
                return;
            }
            ErrorLogHelper.logError(TAG, " new sharer : show ");
            // Only the first arriving sharer is named, even when several arrive at once.
            sharer = (AuxSharer) auxSharers.get(0);
            showTip();
        }
    };

    /**
     * Does nothing unless attached and a sharer was recorded, so a callback arriving after detach
     * cannot show the view.
     */
    private void showTip() {
        if (!isAttachedToWindow() || sharer == null) {
            return;
        }
        setVisibility(VISIBLE);
        updateText(sharer);
        // The resumed InMeetingActivity, if it is the one in front, is told the tip became
        // visible.
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        if (activity instanceof InMeetingActivity) {
            InMeetingActivity inMeetingActivity = (InMeetingActivity) activity;
            inMeetingActivity.onMultiShareTipVisibilityChanged(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(callback);
    }

    /**
     * Sticky, so on registration the latest StateFlags is delivered at once; the tip is dismissed
     * whenever the video flag is off.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags stateFlags) {
        if (!stateFlags.isVideoOn()) {
            ErrorLogHelper.logError(TAG, " subscriberToolbarState dismiss ");
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeMultiShareBarClickEvent(MultiShareBarClickEvent event) {
        ErrorLogHelper.logError(TAG, " subscribeMultiShareBarClickEvent dismiss ");
        dismiss();
    }

}
