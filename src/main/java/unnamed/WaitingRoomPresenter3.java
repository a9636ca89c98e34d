/*
 * Drives the waiting-room list shown in a view. While the view is attached, SDK state and manager
 * notifications trigger a full rebuild of the list. Hosts and co-hosts get the
 * getWaitingRoomAllStaff entry followed by the SDK waiting list, while someone in the waiting room
 * gets WaitingRoomHelper's attendees. The list is then filtered by PrivateChatManager's permission
 * check before it is shown.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

import java.util.ArrayList;
import java.util.List;

public class WaitingRoomPresenter3 extends BaseViewPresenter {

    private static final String TAG = "gf7";

    /**
     * Only host and waiting-list changes rebuild the list; a chat permission change is just
     * logged.
     */
    private final ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {

        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            ErrorLogHelper.logInfo(TAG, " onChatPermissionChanged: " + chatPermission);
        }

        @Override
        public void onConfHasHostChanged(boolean hasHost) {
            ErrorLogHelper.logInfo(TAG, " handleHasHostChanged hasHost: " + hasHost);
            updateWaitingList();
        }

        @Override
        public void onWaitingListChanged(AttendeeList attendeeList) {
            ErrorLogHelper.logInfo(TAG, " onWaitingListChanged size: " + attendeeList.getAttendeeSize());
            updateWaitingList();
        }
    };

    private final ConfMgrNotifyCallback managerCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList list) {
            ErrorLogHelper.logInfo(TAG,
                    " onWaitingRoomManagerListChanged: " + (list == null ? "-1" : list.getManagerCount()));
            updateWaitingList();
        }
    };

    private void updateWaitingList() {
        ErrorLogHelper.logInfo(TAG, " updateWaitingList.");
        List<AttendeeInfo> waitingListTemp = new ArrayList<>();
        if (ConfRoleUtil.isSelfHostOrCoHost()) {
            // Index 0 keeps this entry at the top. It is added even when the SDK list is null, so
            // for a host the list is never empty and showLoading is never reached.
            waitingListTemp.add(0, PrivateChatManager.INSTANCE.getWaitingRoomAllStaff());

            List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getWaitingList();
            if (attendeeInfoList != null) {
                waitingListTemp.addAll(attendeeInfoList);
            }
        } else if (ConfRoleUtil.isSelfInWaitingRoom()) {
            waitingListTemp.addAll(new WaitingRoomHelper().getWaitingAttendees());
        }

        // The unfiltered list is tested here; it is empty when neither role matched or when the
        // waiting-room helper returned nothing.
        if (waitingListTemp.isEmpty()) {
            showLoading();
        } else {
            final List<AttendeeInfo> waitingList = new ArrayList<>();
            for (AttendeeInfo waitingAttendee : waitingListTemp) {
                if (PrivateChatManager.INSTANCE.isValidityTargetInPermission(waitingAttendee)) {
                    waitingList.add(waitingAttendee);
                }
            }

            showItems(waitingList);

            // Filtering can still leave nothing. A waiting-room member then gets the unable-host
            // message, while a host just sees an empty list.
            if (waitingList.isEmpty() && ConfRoleUtil.isSelfInWaitingRoom()) {
                showError(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dm_unable_host));
            }
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewAttached() {
        // The callbacks are registered before the first refresh, so a change arriving in between
        // still triggers an update.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(managerCallback);

        updateWaitingList();
    }

    @Override
    protected void onViewDetached() {
        // Removes the same callback instances added in onViewAttached, so notifications stop
        // refreshing this presenter after detach.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(managerCallback);
    }
}
