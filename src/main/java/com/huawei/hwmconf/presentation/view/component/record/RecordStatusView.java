/*
 * Builds the conference recording panel, with a cloud-recording section and a local-recording
 * section divided by a line. Its layout is inflated only if the SDK reports being in a conference
 * at construction time. Otherwise the view stays empty and refresh returns at once. refresh
 * rebuilds both sections from the current role, meeting record mode, record states and record
 * ability. It reruns on every cloud record, local record or role change while the view is
 * attached. Button taps go to the RecordStatusListener given to setListener, and the summary
 * checkbox stores its value in SummaryManager.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.FontAdaptionTextView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RecordAbility;

import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.AppContextUtils;
import unnamed.CheckedChangeAdapter;
import unnamed.ErrorLogHelper;
import unnamed.RecordUtils;
import unnamed.RecordImageConfig;
import unnamed.ImageSceneKey;
import unnamed.TextSceneKey;
import unnamed.ConfUiManager;
import unnamed.ContentLayout;
import unnamed.DrawableResources;
import unnamed.SummaryManager;

public class RecordStatusView extends FrameLayout implements ContentLayout {

    private static final String TAG = "RecordStatusView";

    private LinearLayout containerLayout;

    private ViewGroup popupRoot;

    private View topLayout;

    private ViewGroup cloudRecordContainer;

    private TextView recordStateButton;

    private CheckBox summaryCheckBox;

    private ImageView recordStateIcon;

    private TextView recordStateName;

    private View cloudControlArea;

    private TextView cloudRecordStatus;

    private ImageView pauseButton;

    private View stopButton;

    private View dividerView;

    private ViewGroup localRecordContainer;

    private FontAdaptionTextView permissionDesc;

    /**
     * Receives every button action. Each click handler checks it for null, so taps do nothing
     * until setListener is called.
     */
    private RecordStatusListener listener;

    /**
     * Stays false during construction, so initView always lays out the portrait form first;
     * setLandscape reapplies gravity and the top bar later.
     */
    private boolean landscape;

    /**
     * Each change rebuilds the whole panel through refresh. Before the layout is inflated, refresh
     * returns without touching any view.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfCloudRecordChanged cloudRecordInfo : " +
                    (cloudRecordInfo == null ? "NULL" : cloudRecordInfo.getCloudRecordState()));
            refresh();
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            refresh();
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            ErrorLogHelper.logDebug(TAG, " onSelfRoleChanged confRole : " + confRole);
            refresh();
        }
    };

    public RecordStatusView(@NonNull Context context) {
        this(context, null);
    }

    public RecordStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordStatusView(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Actions the panel's buttons request. Which ones a user can reach depends on role and state:
     * hosts and co-hosts get start, pause or resume, stop and local record, and other visible
     * roles get request.
     */
    public interface RecordStatusListener {

        /**
         * 开始录制
         */
        void onStartRecord();

        /**
         * 申请录制
         */
        void onRequestRecord();

        /**
         * 暂停录制
         */
        void onPauseRecord();

        /**
         * 继续录制
         */
        void onResumeRecord();

        /**
         * 停止录制
         */
        void onStopRecord();

        /**
         * 点击本地录制
         */
        void onLocalRecordClick();
    }

    /**
     * False when there is no meeting info or the record mode is DISABLE or LIVE. Any other mode
     * allows the cloud section.
     */
    private boolean isCloudRecordSupported() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return false;
        }
        ConfRecordMode mode = meetingInfo.getRecordMode();
        return mode != ConfRecordMode.CONF_RECORD_DISABLE && mode != ConfRecordMode.CONF_RECORD_LIVE;
    }

    private void initCloudRecord() {
        boolean isCloudRecordSupported = isCloudRecordSupported();
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        ErrorLogHelper.logDebug(TAG, " initCloudRecord isCloudRecordSupported : " + isCloudRecordSupported
                + " , selfRole : " + confRole);
        RecordImageConfig icon = ConfUiManager.getUserInfoProvider()
                .getImageConfig(ImageSceneKey.CLOUD_RECORD_ICON_IMAGE_SCENE);
        if (icon != null && icon.getResId() != 0) {
            recordStateIcon.setImageResource(icon.getResId());
        }
        String text = ConfUiManager.getParticipantProvider()
                .convert(TextSceneKey.CLOUD_RECORD_MENU_TITLE_TEXT_SCENE);
        recordStateName.setText(text);
        // Audience and waiting-room roles never see the cloud section. Hosts and co-hosts get the
        // controls and the summary option, and every other role gets the attendee view with the
        // summary option reset.
        boolean isVisibleByRole = confRole != ConfRole.ROLE_AUDIENCE && confRole != ConfRole.ROLE_WAITING;
        if (!isCloudRecordSupported || !isVisibleByRole) {
            cloudRecordContainer.setVisibility(View.GONE);
        } else {
            cloudRecordContainer.setVisibility(View.VISIBLE);
            if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
                initCloudRecordForHost();
                initSummaryCheckBox();
            } else {
                initCloudRecordForAttendee();
                resetSummaryCheckBox();
            }
        }
    }

    private void initCloudRecordForAttendee() {
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();
        ErrorLogHelper.logDebug(TAG, " initCloudRecordForAttendee cloudRecordState : " + cloudRecordState);
        recordStateButton.setVisibility(View.VISIBLE);
        cloudControlArea.setVisibility(View.GONE);
        // Only a stopped recording gives attendees a clickable request button. RUNNING shows a
        // plain recording tip, and every other state, such as SUSPEND, shows the paused tip. Both
        // clear the click listener left by an earlier refresh.
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            recordStateButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRequestRecord();
                    }
                }
            });
            recordStateButton.setTextColor(AppContextUtils.getContext().getResources().getColor(R.color.hwmconf_white));
            recordStateButton.setBackgroundResource(DrawableResources.hwmconf_background_record_btn);
            recordStateButton.setText(HwmconfStringIds.hwmconf_request_record);
        } else if (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING) {
            recordStateButton.setOnClickListener(null);
            recordStateButton.setTextColor(AppContextUtils.getContext().getResources()
                    .getColor(R.color.hwmconf_color_leave_btn_normal));
            recordStateButton.setBackground(null);
            recordStateButton.setText(HwmconfStringIds.hwmconf_record_tip);
        } else {
            recordStateButton.setOnClickListener(null);
            recordStateButton.setTextColor(AppContextUtils.getContext().getResources()
                    .getColor(R.color.hwmconf_color_leave_btn_normal));
            recordStateButton.setBackground(null);
            recordStateButton.setText(HwmconfStringIds.hwmconf_record_pause_tip);
        }
    }

    private void initCloudRecordForHost() {
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();
        ErrorLogHelper.logDebug(TAG, " initCloudRecordForHost cloudRecordState : " + cloudRecordState);
        // STOPPED shows the start button. Every other state hides it and shows the control area
        // with pause/resume and stop, and each is shown only if the record ability allows it.
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            recordStateButton.setVisibility(View.VISIBLE);
            cloudControlArea.setVisibility(View.GONE);
            recordStateButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStartRecord();
                    }
                }
            });
            recordStateButton.setTextColor(AppContextUtils.getContext().getResources()
                    .getColor(R.color.hwmconf_white));
            recordStateButton.setBackgroundResource(DrawableResources.hwmconf_background_record_btn);
            recordStateButton.setText(HwmconfStringIds.hwmconf_start_recording);
        } else {
            recordStateButton.setVisibility(View.GONE);
            cloudControlArea.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.GONE);
            RecordAbility recordAbility = NativeSDK.getConfStateApi().getRecordAbility(RecordType.RECORD_TYPE_CLOUD);
            if (recordAbility == null) {
                ErrorLogHelper.logWarning(TAG, " initCloudRecordForHost recordAbility is null ");
                // With no ability from the SDK, pause and stop both default to enabled so the host
                // is not left without controls.
                recordAbility = new RecordAbility();
                recordAbility.setIsPauseEnable(true);
                recordAbility.setIsStopEnable(true);
            }
            boolean isPauseEnable = recordAbility.getIsPauseEnable();
            if (isPauseEnable) {
                pauseButton.setVisibility(View.VISIBLE);
                // The listener captures the state read at this refresh, and refresh re-binds it on
                // every state change. RUNNING maps to pause and SUSPEND to resume. Any other state
                // does nothing while showing the continue icon.
                pauseButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING) {
                                listener.onPauseRecord();
                            } else if (cloudRecordState == CloudRecordState.CLOUD_RECORD_SUSPEND) {
                                listener.onResumeRecord();
                            }
                        }
                    }
                });
                pauseButton.setImageResource(
                        cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                                ? DrawableResources.hwmconf_cloud_record_btn_pause
                                : DrawableResources.hwmconf_cloud_record_btn_continue);
            }
            boolean isStopEnable = recordAbility.getIsStopEnable();
            if (isStopEnable) {
                stopButton.setVisibility(View.VISIBLE);
                stopButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onStopRecord();
                        }
                    }
                });
            }
            // Any non-running state, including SUSPEND, shows the paused tip.
            cloudRecordStatus.setText(cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                    ? HwmconfStringIds.hwmconf_record_tip : HwmconfStringIds.hwmconf_record_pause_tip);
            ErrorLogHelper.logDebug(TAG, " initCloudRecordForHost getIsPauseEnable : " + isPauseEnable +
                    " , getIsStopEnable : " + isStopEnable);
        }
    }

    private void resetSummaryCheckBox() {
        if (summaryCheckBox != null) {
            summaryCheckBox.setVisibility(View.GONE);
            // The listener is removed before unchecking so that clearing the box does not go
            // through to SummaryManager.
            summaryCheckBox.setOnCheckedChangeListener(null);
            summaryCheckBox.setChecked(false);
            summaryCheckBox.setEnabled(false);
        }
    }

    private void initSummaryCheckBox() {
        if (summaryCheckBox != null) {
            CloudRecordState recordState = RecordUtils.getCloudRecordState();
            boolean isSummaryConf = SummaryManager.getInstance().isSummaryEnabled();
            boolean isChecked = SummaryManager.getInstance().isSummaryChecked();
            // Visible only for summary-enabled conferences. The check state mirrors
            // SummaryManager, and later user toggles are written back to it.
            summaryCheckBox.setVisibility(isSummaryConf ? View.VISIBLE : View.GONE);
            summaryCheckBox.setChecked(isChecked);
            summaryCheckBox.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                protected void onChecked(CompoundButton buttonView, boolean isChecked) {
                    SummaryManager.getInstance().setSummaryChecked(isChecked);
                }
            });
            // The summary option can only be changed before cloud recording starts
            summaryCheckBox.setEnabled(recordState == CloudRecordState.CLOUD_RECORD_STOPPED);
        }
    }

    /**
     * Must run after both sections are set up, because it reads the visibility each one just set.
     * The divider shows only when both are visible.
     */
    private void updateDividerVisibility() {
        if (cloudRecordContainer.getVisibility() == View.VISIBLE
                && localRecordContainer.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    private void initLocalRecord() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Only hosts and co-hosts can see the local-recording section; every other role has it
        // hidden and its click listener cleared.
        if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            initLocalRecordForHost();
        } else {
            initLocalRecordForAttendee();
        }
    }

    private void initLocalRecordForAttendee() {
        ErrorLogHelper.logDebug(TAG, " initLocalRecordForAttendee ");
        localRecordContainer.setVisibility(View.GONE);
        localRecordContainer.setOnClickListener(null);
    }

    private void initLocalRecordForHost() {
        // Local recording is offered only when the SDK's local record info reports client
        // recording support. The description text comes from RecordUtils.
        boolean isLocalRecordSupported = NativeSDK.getConfStateApi()
                .getConfLocalRecord().getIsSupportClientRecord();
        ErrorLogHelper.logDebug(TAG, " initLocalRecordForHost isLocalRecordSupported : " + isLocalRecordSupported);
        if (isLocalRecordSupported) {
            localRecordContainer.setVisibility(View.VISIBLE);
            localRecordContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLocalRecordClick();
                    }
                }
            });
            permissionDesc.setFontAdaptionText(RecordUtils.getClientRecordModeText());
        } else {
            localRecordContainer.setVisibility(View.GONE);
            localRecordContainer.setOnClickListener(null);
        }
    }

    private void initView(Context context) {
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (isInConf) {
            // The popup layout is inflated without a parent and added below as this view's only
            // child, after its views are bound and filled by refresh.
            popupRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.hwmconf_layout_popup_record, null);
            containerLayout = popupRoot.findViewById(ViewIds.ll_container);
            containerLayout.setGravity(landscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);
            topLayout = popupRoot.findViewById(ViewIds.layout_top);
            topLayout.setVisibility(landscape ? GONE : VISIBLE);

            cloudRecordContainer = popupRoot.findViewById(ViewIds.ll_cloud_record_container);
            recordStateButton = popupRoot.findViewById(ViewIds.tv_record_state_btn);
            summaryCheckBox = popupRoot.findViewById(ViewIds.cb_open_conf_summary);
            recordStateName = popupRoot.findViewById(ViewIds.tv_record_state_name);
            recordStateIcon = popupRoot.findViewById(ViewIds.iv_record_state);

            cloudControlArea = popupRoot.findViewById(ViewIds.ll_cloud_record_control_area);
            cloudRecordStatus = popupRoot.findViewById(ViewIds.tv_cloud_record_status);
            pauseButton = popupRoot.findViewById(ViewIds.iv_cloud_record_pause);
            stopButton = popupRoot.findViewById(ViewIds.iv_cloud_record_stop);
            dividerView = popupRoot.findViewById(ViewIds.iv_record_divider);

            localRecordContainer = popupRoot.findViewById(ViewIds.ll_local_record_container);
            permissionDesc = popupRoot.findViewById(ViewIds.tv_record_perm_desc);

            refresh();

            addView(popupRoot);
        } else {
            ErrorLogHelper.logWarning(TAG, " initView not in conf ");
        }
    }

    /**
     * popupRoot is null only when initView found no conference. In that case the views were never
     * bound and nothing can be updated. The order matters: both sections first, then the divider,
     * which depends on them.
     */
    private void refresh() {
        if (popupRoot == null) {
            return;
        }
        initLocalRecord();
        initCloudRecord();
        updateDividerVisibility();
    }

    public void setListener(RecordStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentHeight() {
        // Reports a fixed content height of the hwmconf_dp_300 dimension in pixels, whatever the
        // panel holds.
        return AppContextUtils.getContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_300);
    }

    @Override
    protected void onAttachedToWindow() {
        ErrorLogHelper.logDebug(TAG, " onAttachedToWindow ");
        super.onAttachedToWindow();
        // Content was already filled in initView, so only the callback is registered here; it is
        // removed again on detach.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        ErrorLogHelper.logDebug(TAG, " onDetachedFromWindow ");
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        this.landscape = isLandscape;
        if (containerLayout != null) {
            containerLayout.setGravity(landscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);
        }
        if (topLayout != null) {
            topLayout.setVisibility(landscape ? GONE : VISIBLE);
        }
    }
}
