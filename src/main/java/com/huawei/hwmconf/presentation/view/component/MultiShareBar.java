/*
 * Shows a tappable bar naming the auxiliary sharer being watched and, when several people share at
 * once, lets the user pick whose content to view. refreshContent is the one place that recomputes
 * the text, the arrow and the bar's visibility. It runs on attach, on each data-conference
 * callback, on local share start/stop events and on video page changes. A click posts
 * MultiShareBarClickEvent and opens a full-screen popup listing the sharers; picking a different
 * one stores it in ConfUIConfig and posts a START stream state. The SDK callback and EventBus
 * registration exist only between attach and detach, and detach also dismisses any open popup.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.SharingInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.HwmconfStringIds;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HideMultiSharePopEvent;
import unnamed.MultiShareBarClickEvent;
import unnamed.PopupDialogBuilder;
import unnamed.StartStopController;
import unnamed.StateFlags;
import unnamed.StreamStateHolder;
import unnamed.VideoPageSelectedEvent;
import unnamed.ViewIds;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class MultiShareBar extends FrameLayout {
    private static final String TAG = "MultiShareBar";

    private TextView contentText;

    private ImageView arrowView;

    /**
     * Kept so the popup can be dismissed from outside the click flow, on detach or on
     * HideMultiSharePopEvent; null when no popup is tracked.
     */
    private PopupDialogBuilder sharerPopup;

    /**
     * Last page index reported by VideoPageSelectedEvent; the bar is shown only while this is 0.
     */
    private int currentVideoPageIndex = 0;

    /**
     * Each SDK change to the sharer list, the current sharer or multi-sharing support only
     * triggers a full refresh; the callback arguments are ignored and the state is re-read from
     * the SDK.
     */
    private final PrivateDataConfNotifyCallback sharerCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onSharerListInfoChanged(List auxSharers) {
            refreshContent();
        }

        @Override
        public void onCurrentSharerInfoChanged(AuxSharer auxSharer) {
            refreshContent();
        }

        @Override
        public void onSupportMultiSharingStatusChanged(boolean isSupport) {
            refreshContent();
        }
    };

    /**
     * Nulling the field after dismissing makes repeated calls, such as a hide event followed by
     * detach, harmless.
     */
    private void releasePopup() {
        if (sharerPopup != null) {
            sharerPopup.dismissDialog();
            sharerPopup = null;
        }
    }

    public MultiShareBar(@NonNull Context context) {
        this(context, null);
    }

    public MultiShareBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiShareBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The list only decides whether there is anything to show and whether to add a count; the name
     * and share type come from the SDK's current sharer, not from the list. With three sharers the
     * text is the name, the screen or whiteboard suffix, then "(3)"; with one sharer no count is
     * added.
     */
    private String getSharingText(List<AuxSharer> sharerList) {
        if (sharerList == null || sharerList.isEmpty()) {
            return "";
        }
        AuxSharer auxSharer = DataConfSDK.getPrivateDataConfApi().getAuxSharer();
        if (auxSharer == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(auxSharer.getName());
        if (auxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD) {
            builder.append(getResources().getString(HwmconfStringIds.hwmconf_now_sharing_whiteboard));
        } else {
            builder.append(getResources().getString(HwmconfStringIds.hwmconf_now_sharing_screen));
        }
        if (sharerList.size() > 1) {
            builder.append("(");
            builder.append(sharerList.size());
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Re-reads the SDK list at selection time, so the index is checked against the current size
     * and returns null when the list has shrunk since the popup was built.
     */
    private AuxSharer getSharerAt(int which) {
        List<AuxSharer> auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        if (which < 0 || which >= auxSharers.size()) {
            return null;
        }
        return auxSharers.get(which);
    }

    /**
     * Requires the current activity to be a live InMeetingActivity, because it hides that
     * activity's toolbar and anchors the popup to it. Nothing is shown for one sharer or none,
     * since there is no choice to make.
     */
    private void showSharerPopup() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivityRef();
        if (!(currentActivity instanceof InMeetingActivity
                && ActivityStackManager.getInstance().isActivityAlive(currentActivity))) {
            ErrorLogHelper.logWarning(TAG, " handleMultiShareBarClicked invalid resumeActivity ");
            return;
        }
        List<AuxSharer> auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        ErrorLogHelper.logError(TAG, " handleMultiShareBarClicked size : " + auxSharers.size());
        if (auxSharers.size() <= 1) {
            return;
        }
        InMeetingActivity inMeetingActivity = (InMeetingActivity) currentActivity;
        // The toolbar is hidden before the full-screen popup opens.
        inMeetingActivity.setToolbarVisibility(View.GONE, false);
        AuxSharer currentSharer = DataConfSDK.getPrivateDataConfApi().getAuxSharer();
        List<PopWindowItem> popWindowList = new ArrayList<>();
        for (AuxSharer auxSharer : auxSharers) {
            String combineName = auxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD
                    ? getResources().getString(HwmconfStringIds.hwmconf_sharing_whhiteboard_name)
                    : getResources().getString(HwmconfStringIds.hwmconf_sharing_screen_name);
            // The format string receives the sharer name as its only argument, so the order of
            // items matches the SDK list, and the tapped index maps back through getSharerAt.
            String showName = String.format(combineName, auxSharer.getName());
            PopWindowItem item = new PopWindowItem(getContext(), showName);
            // Marks the sharer currently being watched, compared with isSameSharer rather than by
            // reference.
            item.setChecked(auxSharer.isSameSharer(currentSharer));
            item.setHasRightMark(true);
            item.setTextColor(R.color.hwmconf_popupwindow_item_dark_bg_normal);
            item.setItemLayoutRes(R.drawable.hwmconf_participant_popup_item_bg_dark);
            item.setHasItemIcon(false);
            popWindowList.add(item);
        }
        boolean isFullScreenFolded = DisplayUtils.isFoldedScreen();
        // The callback captures the sharer that was current when the popup opened, so
        // onSharerSelected compares against that and not against any later change.
        sharerPopup = new PopupDialogBuilder(currentActivity, R.style.hwmconf_popupLayout_dialog, popWindowList)
                .setCallback((dialog, which) -> onSharerSelected(currentSharer, dialog, which))
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setGravity(R.color.hwmconf_white)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setItems(popWindowList)
                .setCancelable(false)
                .setShowAsFullScreen(true)
                .setTitle(getResources().getString(HwmconfStringIds.hwmconf_select_watching_view))
                .setCanceledOnTouchOutside(true)
                .setCancelButtonText(getResources().getString(HwmconfStringIds.hwmconf_cancel_text))
                .setTouchable(false);
        // Folded screens get the popup from the right, all others from the bottom.
        sharerPopup.show(isFullScreenFolded ? Gravity.RIGHT : Gravity.BOTTOM);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hwmconf_multi_share_bar, this, true);
        contentText = findViewById(ViewIds.tv_content);
        arrowView = findViewById(ViewIds.iv_arrow);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is posted before the popup opens; MultiShareBarTip dismisses
                // itself on it.
                EventBus.getDefault().post(new MultiShareBarClickEvent());
                showSharerPopup();
            }
        });
    }

    /**
     * The selection is stored in ConfUIConfig even when it equals the current sharer. Only a
     * different sharer posts a START stream state and refreshes the bar.
     */
    private void onSharerSelected(AuxSharer currentSharer, PopWindowItem dialog, int which) {
        AuxSharer selectedSharer = getSharerAt(which);
        if (selectedSharer == null || dialog == null) {
            return;
        }
        ConfUIConfig.getInstance().setAuxSharer(selectedSharer);
        if (selectedSharer.isSameSharer(currentSharer)) {
            return;
        }
        EventBus.getDefault().post(new StreamStateHolder(StreamStateHolder.StreamState.START));
        refreshContent();
    }

    private void refreshContent() {
        boolean isSupportMultiSharing = DataConfSDK.getPrivateDataConfApi().isSupportMultiSharing();
        SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
        // Local sharing comes from the native share API; while the user is sharing their own
        // content the bar is hidden.
        boolean isSelfSharing = sharingInfo != null
                && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        List<AuxSharer> sharerList = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        ErrorLogHelper.logError(TAG, " refreshContent supportMultiSharing : " + isSupportMultiSharing
                + " , size : " + sharerList.size() + " , selfSharing : " + isSelfSharing
                + " , currentVideoPageIndex : " + currentVideoPageIndex);
        if (arrowView != null) {
            arrowView.setVisibility(sharerList.size() <= 1 ? GONE : VISIBLE);
        }
        if (contentText != null) {
            contentText.setText(getSharingText(sharerList));
        }

        // Example: two sharers, multi-sharing supported, not sharing locally, page 0 gives
        // VISIBLE; the same state on page 1 gives GONE.
        int visibility = sharerList.isEmpty()
                || !isSupportMultiSharing
                || isSelfSharing
                || currentVideoPageIndex != 0 ? GONE : VISIBLE;
        // Visibility is applied and announced only when it changes, so repeated refreshes post no
        // duplicate toolbar state.
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            notifyToolbarVisibility(visibility);
        }
    }

    /**
     * Reads the latest sticky StateFlags and, when its second flag differs from whether the bar is
     * now visible, posts a new sticky copy with only that flag replaced. Nothing is posted when no
     * sticky StateFlags exists yet.
     */
    private void notifyToolbarVisibility(int visibility) {
        StateFlags toolbarState = EventBus.getDefault().getStickyEvent(StateFlags.class);
        if (toolbarState != null) {
            if (toolbarState.isAudioOn() != (visibility == VISIBLE)) {
                EventBus.getDefault().postSticky(new StateFlags(
                        toolbarState.isVideoOn(),
                        visibility == VISIBLE,
                        toolbarState.isSharing()
                ));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers both listeners before refreshing, so the first refresh reflects the state at
        // attach time.
        EventBus.getDefault().register(this);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(sharerCallback);
        refreshContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(sharerCallback);
        // Unregisters both listeners so the detached view gets no further SDK or bus calls, then
        // drops the popup.
        releasePopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLocalScreenShareStateEvent(StartStopController event) {
        refreshContent();
    }

    /**
     * A null event is ignored so the stored page index stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeVideoPageSelectedEvent(VideoPageSelectedEvent event) {
        if (event == null) {
            return;
        }
        currentVideoPageIndex = event.getPageIndex();
        refreshContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeHideMultiSharePopEvent(HideMultiSharePopEvent event) {
        releasePopup();
    }
}
