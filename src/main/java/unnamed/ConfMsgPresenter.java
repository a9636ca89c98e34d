/*
 * Drives the in-meeting chat screen. It keeps the title bar's chat-settings entry in step with the
 * local user's conference role, and it lets the user pick a chat permission from a popup. The
 * constructor registers a role-change listener with the conference state API and turns chat
 * notifications off. onDestroy removes that listener and turns notifications back on, so the two
 * calls must be paired. Opening chat settings builds four permission rows, marks the current
 * permission as checked, and after a short delay hands the rows to the view; a tapped row is sent
 * to the SDK through setChatPermission.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.List;

public class ConfMsgPresenter extends MeetingInviteController {
    private static final String TAG = ConfMsgPresenter.class.getSimpleName();

    /**
     * View supplied at construction; each UI call in this class checks it for null first.
     */
    private ControlCallback view;

    public ConfMsgPresenter(ControlCallback confMsgView) {
        super(confMsgView);
        ErrorLogHelper.logError(TAG, " ConfMsgPresenter " + this);
        view = confMsgView;
        // Registered here and removed only in onDestroy, so a presenter that is never destroyed
        // keeps receiving role changes.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);

        // Chat notifications stay off while this presenter is live; onDestroy re-enables them.
        ImChatManager.getInstance().setNotifyEnabled(false);
    }

    /**
     * Forwards SDK role changes to handleSelfRoleChanged, so the title entry updates when the user
     * gains or loses host rights.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }
    };

    /**
     * The order of this list is the order in which the four rows appear in the popup.
     */
    private List createPermissionOptions() {
        List list = new ArrayList();
        list.add(new FirstChatPermissionItem());
        list.add(new SecondChatPermissionItem());
        list.add(new PrivateChatOption());
        list.add(new ForbidAllChatItem());
        return list;
    }

    /**
     * Builds one popup row from a permission item, resolving its text resources through the app
     * context. A row is checked and coloured blue only when its permission equals the one
     * PrivateChatManager reports as current; every other row is grey and unchecked.
     */
    private static PopWindowItem toPopWindowItem(PermissionItem permissionItem) {
        PopWindowItem item = new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(
                permissionItem.getTextRes()));
        item.setId(permissionItem.getId());
        item.setItemImageRes(permissionItem.getImage());
        item.setItemCheckedName(AppContextUtils.getContext().getString(permissionItem.getCheckedText()));
        item.setItemUnCheckedName(AppContextUtils.getContext().getString(permissionItem.getUnCheckedText()));
        boolean selected = false;
        item.setHasItemIcon(false);
        item.setHasRightMark(true);
        item.setItemLayoutRes(DrawableResources.hwmconf_popupdialog_item_bg);
        ChatPermission permission = permissionItem.getPermission();
        if (permission == PrivateChatManager.getCurrentChatPermission()) {
            selected = true;
        }
        item.setPopWindowItemType(permission.getDescription());
        item.setTextColor(selected ? R.color.hwmconf_color_blue : R.color.hwmconf_color_gray_333333);
        item.setChecked(selected);
        // The tag carries the permission so the click listener can read it back directly instead
        // of mapping the clicked position.
        item.setTag(permission);
        return item;
    }

    @Override
    protected void handleSelfRoleChanged(ConfRole role) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " handleSelfRoleChanged mConfMsgView is null ");
            return;
        }
        if (role != ConfRole.ROLE_HOST && role != ConfRole.ROLE_COHOST) {
            view.setNavigationBarTitleRes(0);
            view.refresh();
        } else {
            view.setNavigationBarTitleRes(DrawableResources.hwmconf_chat_setting_selector);
        }
    }

    /**
     * Sends the chosen permission to the SDK asynchronously. The wrapper routes the outcome to the
     * callbacks below, and only a timeout reminder reaches the user.
     */
    private void setChatPermission(ChatPermission chatPermission) {
        PrivateConfController evvoVexApi = PrivateSdkApi.getEvvoVexApi();
        SdkCallbackWrapper callbackWrapper = new SdkCallbackWrapper(new RemindableSdkCallback() {
            public void handleSuccess(ChatPermission result) {
                ErrorLogHelper.logError(ConfMsgPresenter.getTag(), " set new ChatPermission success" + chatPermission.getDescription());
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
                String string;
                // Only the SDK timeout error maps to a message. Any other code leaves the string
                // empty, so the isEmpty check below suppresses the toast.
                if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_general_errors_tips);
                } else {
                    string = "";
                }
                if (ConfMsgPresenter.getView(ConfMsgPresenter.this) != null && !TextUtils.isEmpty(string)) {
                    ConfMsgPresenter.getView(ConfMsgPresenter.this).showToast(string, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(ConfMsgPresenter.getTag(), " set new ChatPermission onFailed retCode: " + sdkerr);
            }

            @Override
            public void onSuccess(Object result) {
                // The SDK hands back an untyped result; it is cast to ChatPermission and only
                // logged.
                handleSuccess((ChatPermission) result);
            }
        });
        evvoVexApi.setChatPermission(chatPermission, callbackWrapper);
    }

    /**
     * Binding is posted 200 ms later on the conference message handler, after openChatSettings has
     * called view.stop(). The view is checked again when the task runs.
     */
    private void showPermissionPopup(List list) {
        ConfMessageHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConfMsgPresenter.getView(ConfMsgPresenter.this) != null) {
                    ConfMsgPresenter.getView(ConfMsgPresenter.this).bindData(list, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_setting), new PopItemClickListener() {
                        @Override
                        public void onItemClick(PopWindowItem popWindowItem, int i) {
                            ChatPermission chatPermission = (ChatPermission) popWindowItem.getTag();
                            ConfMsgPresenter.applyChatPermission(ConfMsgPresenter.this, chatPermission);
                        }
                    });
                }
            }
        }, 200L);
    }

    @Override
    protected boolean shouldApplyScreenShotPolicy() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);

        ImChatManager.getInstance().setNotifyEnabled(true);
    }

    /**
     * Each incoming intent re-reads the current role from the SDK rather than waiting for a change
     * notification.
     */
    public void onIntentReceived(Intent intent) {
        handleSelfRoleChanged(NativeSDK.getConfStateApi().getSelfRole());
    }

    public void refreshMenu() {
        if (view != null) {
            view.refresh();
        }
    }

    /**
     * Does nothing without a view. Rows are rebuilt on every call, so the checked mark reflects
     * the permission current at that moment.
     */
    public void openChatSettings() {
        if (view != null) {
            List bindDataItems = new ArrayList();
            List options = createPermissionOptions();
            for (int i = 0; i < options.size(); i++) {
                bindDataItems.add(toPopWindowItem((PermissionItem) options.get(i)));
            }
            view.stop();
            showPermissionPopup(bindDataItems);
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach the presenter's private members.
     */
    static ControlCallback getView(ConfMsgPresenter confMsgPresenter) {
        return confMsgPresenter.view;
    }

    static void dispatchSelfRoleChanged(ConfMsgPresenter confMsgPresenter, ConfRole role) {
        confMsgPresenter.handleSelfRoleChanged(role);
    }

    static String getTag() {
        return TAG;
    }

    static void applyChatPermission(ConfMsgPresenter confMsgPresenter, ChatPermission chatPermission) {
        confMsgPresenter.setChatPermission(chatPermission);
    }
}
