package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.view.BadgeView;
import com.huawei.hwmcommonui.ui.view.BoundedLinearLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;

import unnamed.ViewIds;
import unnamed.ViewIds3;
import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.NickNameUtils;
import unnamed.ErrorLogHelper;
import unnamed.UrlOpener;
import unnamed.MeetingInfoModel;
import unnamed.StringHelper;
import unnamed.SelectionListener;
import unnamed.EditDialog;
import unnamed.AttendeeNameFormatter;
import unnamed.ConfMessageHandler;
import unnamed.MeetingUiHelper;
import unnamed.ToastHelper;
import unnamed.DialogBuilder5;
import unnamed.DisplayUtils;
import unnamed.ForegroundServiceManager;
import unnamed.ImChatManager;
import unnamed.HwmconfStringIds;
import unnamed.WaitingRoomChatHelper;

public class AttendeeWaitingRoomFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "AttendeeWaitingRoomFragment";

    private View mRootView;
    private ImageView mImageView;
    private TextView mTextView;
    private TextView mConfId;
    private TextView mConfName;
    private ImageView mConfNameButton;
    private BoundedLinearLayout mConfBoundedLayout;
    private TextView mMessageNumber;
    private BadgeView mBadgeView;
    private View mImaMessageLayout;
    private DialogBuilder5 mEditAliasDialog;
    private String mChangedName;

    private final SelectionListener mImMessageListener = new SelectionListener() {
        @Override
        public void onTabChanged(int tabIndex) {
            updateChatBadgeCount(tabIndex);
        }

        @Override
        public void onItemsLoaded(List data, boolean isReset) {

        }

        @Override
        public void onItemClicked(MeetingInfoModel item) {

        }

        @Override
        public void onItemRemoved(MeetingInfoModel item) {

        }
    };

    /**
     * Both waiting-room notifications feed the same visibility update. Null notifications are
     * ignored.
     */
    private final ConfMgrNotifyCallback mConfMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo waitingRoomDynamicInfo) {
            if (waitingRoomDynamicInfo == null) {
                return;
            }
            final String waitingRoomChatGroupId = waitingRoomDynamicInfo.getCimGroupId();
            updateChatGroupVisibility(waitingRoomChatGroupId);
        }

        @Override
        public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
            if (waitingRoomInfo == null) {
                return;
            }
            final String waitingRoomChatGroupId = waitingRoomInfo.getCimGroupId();
            updateChatGroupVisibility(waitingRoomChatGroupId);
        }
    };

    private final IHwmConfStateNotifyCallback mConfStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfNameChanged(SelfNameChangedInfo selfNameChangedInfo) {
            if (selfNameChangedInfo == null) {
                return;
            }
            // The toast appears only when someone else changed the name. The shown name is updated
            // either way.
            if (selfNameChangedInfo.getIsChangedByOther()) {
                //主持人将您改名为
                String waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_changed_your_name);
                ToastHelper.getInstance()
                    .setContext(AppContextUtils.getApplication())
                    .setText(waitingRoomName)
                    .setOffsetY(2000)
                    .show();
            }
            // The name view is null until onCreateView has run.
            if (mConfName != null) {
                mConfName.setText(selfNameChangedInfo.getName());
            }
        }
    };

    /**
     * Success and failure both close the dialog. Only success shows a toast and stores the name.
     */
    private final SdkCallback mRenameCallback = new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
        @Override
        public void onSuccess(Void v) {
            ErrorLogHelper.logError(TAG, " handleWaitingRoomRename onSuccess ");
            String waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_other_nick_name_success);
            ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(waitingRoomName)
                .setOffsetY(2000)
                .show();

            if (mEditAliasDialog != null) {
                mEditAliasDialog.dismiss();
                mEditAliasDialog = null;
            }
            // The name is recorded only on success, and it is the text held in mChangedName when
            // this callback runs.
            NickNameUtils.saveNickNameRecord(mChangedName);
            NickNameUtils.saveNickNameToDb(mChangedName);
        }

        @Override
        public void onFailed(SDKERR sdkerr) {
            ErrorLogHelper.logWarning(TAG, " handleWaitingRoomRename onFailed retCode: " + sdkerr);
            if (mEditAliasDialog != null) {
                mEditAliasDialog.dismiss();
                mEditAliasDialog = null;
            }
        }

        // Known errors get their own message. Any other error falls back to the generic
        // rename-failed text.
        @Override
        public void onRemind(SDKERR sdkerr) {
            String waitingRoomName;
            if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_timed_out);
            } else if (sdkerr == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_participant_rename);
            } else if (sdkerr == SDKERR.CMS_RENAME_CONTAINS_SENSITIVEWORDS) {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contain_sensitive_word);
            } else if (sdkerr == SDKERR.CMS_REQUEST_INCLUDE_SPECIAL_CHARACTER) {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_name_contains_invalid_char);
            } else if (sdkerr == SDKERR.CMS_CONTENT_MODERATION_FAILED) {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_inappropriate_content);
            } else {
                waitingRoomName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_failed);
            }
            ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(waitingRoomName)
                .setOffsetY(2000)
                .show();
        }
    });

    public static BaseFragment newInstance() {
        return new AttendeeWaitingRoomFragment();
    }

    private void openConfMessagePage() {
        String url = "cloudlink://hwmeeting/conf?action=confmsg";
        UrlOpener.openUrl(url);
        Context context = AppContextUtils.getContext();
        // The fade-in transition is applied only when the app context is an Activity; otherwise
        // the page opens without it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
        }
    }

    private String getMeetingId() {
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo == null) {
            return null;
        }
        // The VMR id is preferred, and the conference id is used only when the VMR id is empty.
        // With no meeting info the result is null.
        String meetingId = TextUtils.isEmpty(confBaseInfo.getVmrConfId()) ? confBaseInfo.getConfId()
            : confBaseInfo.getVmrConfId();
        return meetingId;
    }

    private String getSelfDisplayName() {
        NameInfo selfName = NativeSDK.getConfStateApi().getSelfName();
        if (selfName == null) {
            return null;
        }
        return AttendeeNameFormatter.format(selfName);
    }

    private void updateLayoutForConfiguration(Configuration newConfig) {
        // A null configuration is treated as portrait.
        boolean isLandScape = newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (mConfBoundedLayout != null) {
            // The content width is capped at 600dp in landscape and 384dp in portrait.
            final int maxWidth = getResources()
                .getDimensionPixelSize(isLandScape ? R.dimen.hwmconf_dp_600 : R.dimen.hwmconf_dp_384);
            mConfBoundedLayout.setBoundedWidth(maxWidth);
        }

        // With no meeting id, the id line is hidden instead of showing empty text.
        if (mConfId != null) {
            String meetingId = getMeetingId();
            if (TextUtils.isEmpty(meetingId)) {
                mConfId.setVisibility(View.GONE);
                ErrorLogHelper.logWarning(TAG, " getMeetingInfo is null! ");
            } else {
                String displayMeetingId = StringHelper.formatWithSpaces(meetingId);
                mConfId.setText(displayMeetingId);
                mConfId.setVisibility(View.VISIBLE);
            }
        }

        if (mConfName != null) {
            String displayName = getSelfDisplayName();
            if (TextUtils.isEmpty(displayName)) {
                mConfName.setVisibility(View.GONE);
                ErrorLogHelper.logWarning(TAG, " getMeetingInfo is null! ");
            } else {
                mConfName.setText(displayName);
                mConfName.setVisibility(View.VISIBLE);
            }
        }

        // Chat visibility and badge count are re-read on every configuration change and view
        // creation, not only from notifications.
        updateChatGroupVisibility(ImChatManager.getInstance().getChannelName());
        updateChatBadgeCount(ImChatManager.getInstance().getUnreadMessageCount());

        if (mTextView != null) {
            ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
            // This cast requires the title's parent to be a LinearLayout.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            // The title's top margin is 90dp in landscape and 150dp in portrait.
            if (isLandScape) {
                linearLayoutParams.topMargin = DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 90.0f);
            } else {
                linearLayoutParams.topMargin = DisplayUtils.dpToPxInt(AppContextUtils.getContext(), 150.0f);
            }
            mTextView.setLayoutParams(layoutParams);
        }
    }

    private void onRenameConfirmed(Dialog dialog, Button v, int which) {
        final EditDialog editDialog = (EditDialog) dialog;
        mChangedName = editDialog.getInputText();
        // Blank or whitespace-only input closes the dialog with a message and sends no rename
        // request.
        if (TextUtils.isEmpty(mChangedName.trim())) {
            // 昵称不能为空
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nick_name_cannot_be_empty), Toast.LENGTH_SHORT, Gravity.CENTER);
            editDialog.dismiss();
            ErrorLogHelper.logWarning(TAG, " waitingRoom change nickName, nickName.trim() is null! ");
            return;
        }

        RenameParam param = new RenameParam();
        param.setUserId(-1);
        param.setNewName(mChangedName);
        param.setRenameType(RenameType.RENAME_TYPE_IN_WAITING_ROOM);
        NativeSDK.getEvvoVexApi().rename(param, mRenameCallback);

        UtReporter.getInstance().reportEvent("InMeeting", "item_rename", null);
    }

    /**
     * Picking a suggestion removes that entry from the stored nickname records.
     */
    private static void onSuggestionSelected(String selection) {
        NickNameUtils.deleteNickNameRecord(selection, false);
    }

    private void showRenameDialog(View view) {
        // An open dialog is dismissed first, so mEditAliasDialog always refers to the dialog on
        // screen, which the rename callbacks then close.
        if (mEditAliasDialog != null) {
            mEditAliasDialog.dismiss();
            mEditAliasDialog = null;
        }
        mEditAliasDialog = MeetingUiHelper.showNicknameDialog((dialog,v,which) -> onRenameConfirmed(dialog, v, which), getHostActivity());
        // The current displayed name becomes the hint only when the name view has text.
        if (!TextUtils.isEmpty(mConfName.getText())) {
            mEditAliasDialog.setHint(mConfName.getText().toString());
        }
        mEditAliasDialog.setItems(NickNameUtils.getNickNameRecords(), selection -> onSuggestionSelected(selection));
        mEditAliasDialog.showDialog();
    }

    /**
     * Callbacks can arrive before onCreateView or after the view is gone, so nothing happens until
     * the chat container exists.
     */
    private void updateChatGroupVisibility(final String chatGroupId) {
        if (mImaMessageLayout == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, " waitingRoomImGroupId is " + StringHelper.ellipsizeMiddle(chatGroupId));
        // The chat entry is shown only while the feature is enabled and the group id is non-empty,
        // so a null or empty id hides it.
        boolean isShowWaitingRoomChatGroup = WaitingRoomChatHelper.isWaitingRoomChatEnabled()
            && !TextUtils.isEmpty(chatGroupId);
        ErrorLogHelper.logError(TAG, " updateWaitingRoomChatGroup : " + isShowWaitingRoomChatGroup);
        mImaMessageLayout.setVisibility(isShowWaitingRoomChatGroup ? View.VISIBLE : View.GONE);
    }

    /**
     * The badge is created once and reused. It is only bound and counted once the message-number
     * view exists, so calls made before onCreateView just create it.
     */
    public void updateChatBadgeCount(int unreadCount) {
        if (mBadgeView == null) {
            mBadgeView = new BadgeView(AppContextUtils.getContext());
            mBadgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openConfMessagePage();
                }
            });
        }

        if (mMessageNumber != null) {
            mBadgeView.setTargetView(mMessageNumber)
                .setBadgeGravity(Gravity.CENTER)
                .setBadgeCount(unreadCount)
                .setBadgeMargin(5, 1, 5, 1)
                .setId(ViewIds3.hwmconf_chat_message_number);

            // The badge's parent, when it is a ViewGroup, is shown only while the unread count is
            // above zero; zero or negative counts hide it.
            if (mBadgeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mBadgeView.getParent()).setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap on the root view forwards this message to ConfMessageHandler with no payload.
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForConfiguration(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat listener is added only when chat is enabled. onDestroy removes it under the
        // same check, so both checks must give the same answer.
        if (WaitingRoomChatHelper.isWaitingRoomChatEnabled()) {
            ImChatManager.getInstance().addListener(mImMessageListener);
        }
        // These callbacks are always added and always removed in onDestroy, whatever the chat
        // setting.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrCallback);
        ForegroundServiceManager.restartForegroundService(AppContextUtils.getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once and kept for later onCreateView calls. The
        // layout refresh below still runs every time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.hwmconf_fragment_attendee_waiting_room, container, false);
            mRootView.setOnClickListener(this);

            mImageView = (ImageView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_background);
            mTextView = (TextView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_title);

            mConfBoundedLayout = (BoundedLinearLayout) mRootView.findViewById(ViewIds.hwmconf_waiting_room_layout);
            mConfId = (TextView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_conf_id);
            mMessageNumber = (TextView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_chat_badge);
            mConfName = (TextView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_conf_name);
            mConfNameButton = (ImageView) mRootView.findViewById(ViewIds.hwmconf_waiting_room_conf_name_btn);
            mConfNameButton.setOnClickListener(v -> showRenameDialog(v));

            mImaMessageLayout = mRootView.findViewById(ViewIds.hwmconf_waiting_room_chat_container);
            mImaMessageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openConfMessagePage();
                }
            });
        }
        // The refresh uses the configuration current at view creation; later changes arrive
        // through onConfigurationChanged.
        updateLayoutForConfiguration(getContext().getResources().getConfiguration());
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WaitingRoomChatHelper.isWaitingRoomChatEnabled()) {
            ImChatManager.getInstance().removeListener(mImMessageListener);
        }
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateCallback);
        // The rename dialog is closed here so it does not outlive the fragment.
        if (mEditAliasDialog != null) {
            mEditAliasDialog.dismiss();
            mEditAliasDialog = null;
        }
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrCallback);
    }
}
