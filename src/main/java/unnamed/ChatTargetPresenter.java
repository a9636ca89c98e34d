/*
 * Keeps the list of people the local user may pick as a private chat target, starting from the
 * conference state when the view attaches and updating it from conference callbacks until it
 * detaches. Attendee and audience snapshots are copied into two fields, and refreshTargetList
 * merges them behind the everyone entry, keeps only those the chat manager accepts under the
 * current permission, and hands the result to the view. Audience members join the candidates only
 * in a webinar where the local user is host or co-host. An empty result shows either loading or an
 * error text, depending on the chat permission and whether any host was found.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.ArrayList;
import java.util.List;

public class ChatTargetPresenter extends BaseViewPresenter {
    private static final String tag = "h15";
    /**
     * Local copies of the latest lists; the setters below replace the contents only for a non-null
     * list, so a null update keeps the previous entries.
     */
    private final List<AttendeeInfo> attendees = new ArrayList<>();
    private final List<AttendeeInfo> audience = new ArrayList<>();

    private final ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList list) {
            setAttendees(list.getAttendeeInfos());
            refreshTargetList(attendees, audience);
        }

        @Override
        public void onAudienceListChanged(AttendeeList list) {
            setAudience(list.getAttendeeInfos());
            // The audience is merged only for a webinar host or co-host, so for anyone else a new
            // audience list cannot change the targets and the refresh is skipped.
            boolean isWebinarTarget = isWebinarSession() && isHostOrCohost();
            if (isWebinarTarget) {
                refreshTargetList(attendees, audience);
            }
        }

        @Override
        public void onChatPermissionChanged(ChatPermission permission) {

            // Hosts and co-hosts keep their target list when the permission changes.
            if (isHostOrCohost()) {
                return;
            }

            if (PrivateChatManager.isSelfInMute()) {
                showLoading();
            }

            // The current target is cleared or checked against the new permission before the list
            // is rebuilt, so the selection never points outside the list.
            resetPrivateChatTarget();
            refreshTargetList(attendees, audience);
        }
    };

    @Override
    protected String getLogTag() {
        return tag;
    }

    @Override
    protected void onViewAttached() {
        // Registers for changes, then seeds both lists from the current conference state so the
        // view has entries before any notification arrives.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
        setAttendees(NativeSDK.getConfStateApi().getAttendeeList());
        setAudience(NativeSDK.getConfStateApi().getAudienceList());
        refreshTargetList(attendees, audience);
    }

    @Override
    protected void onViewDetached() {
        // Unregisters the same callback instance added on attach, so no updates reach a detached
        // view.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
    }

    private static boolean isHostOrCohost() {
        return readHostOrCohostRole();
    }

    private static boolean isWebinarSession() {
        return readWebinarRole();
    }

    /**
     * Read from ConfUIConfig on each call, so a role change is seen by the next refresh without
     * any cached value.
     */
    private static boolean readHostOrCohostRole() {
        ConfRole role = ConfUIConfig.getInstance().getRole();
        return role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
    }

    private static boolean readWebinarRole() {
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
    }

    private void resetPrivateChatTarget() {
        // While self is muted the target is reset outright; otherwise it is replaced by the none
        // entry only when the permission no longer allows it.
        if (PrivateChatManager.isSelfInMute()) {
            PrivateChatManager.INSTANCE.resetChatTarget();
            return;
        }

        PrivateChatManager privateChatManger = PrivateChatManager.INSTANCE;
        if (!privateChatManger.isValidityTargetInPermission(privateChatManger.getPrivateChatTarget())) {
            privateChatManger.setPrivateChatTarget(privateChatManger.getNone());
        }
    }

    private void setAttendees(List<AttendeeInfo> attendees) {
        if (attendees != null) {
            this.attendees.clear();
            this.attendees.addAll(attendees);
        }
    }

    private void setAudience(List<AttendeeInfo> audience) {
        if (audience != null) {
            this.audience.clear();
            this.audience.addAll(audience);
        }
    }

    /**
     * Builds the candidate list as everyone, then attendees, then, for webinar hosts, the
     * audience; a candidate is kept only if isValidityTargetInPermission accepts it.
     */
    private void refreshTargetList(List<AttendeeInfo> attendees, List<AttendeeInfo> audience) {
        ErrorLogHelper.logError(tag, " updateList.");
        boolean showEmptyText = false;
        List<AttendeeInfo> allList = new ArrayList<>();
        if (attendees != null) {
            allList.addAll(attendees);
        }
        if (isWebinarSession() && isHostOrCohost() && audience != null) {
            allList.addAll(audience);
        }

        List<AttendeeInfo> result = new ArrayList<>();
        AttendeeIdentityInfo everyoneInfo = PrivateChatManager.INSTANCE.getEveryone();
        // Inserting at index 0 puts the everyone entry first, so it leads any list that keeps it.
        allList.add(0, everyoneInfo);
        int hostCount = 0;

        // Hosts are counted over all candidates, including ones filtered out, so the count says
        // whether a host exists even when none can be chatted with.
        for (AttendeeInfo tempTarget : allList) {
            if (PrivateChatManager.INSTANCE.isValidityTargetInPermission(tempTarget)) {
                result.add(tempTarget);
            }

            if (ConfRoleUtil.isHostOrCoHostAttendee(tempTarget)) {
                hostCount++;
            }
        }

        // private-only chat with hosts present, yet no host can be chatted with
        if (PrivateChatManager.getCurrentChatPermission() == ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY
                && hostCount != 0
                && result.isEmpty()) {
            // For example, private-only permission with one host present and no accepted target
            // selects the unable-host text instead of the no-results one.
            showEmptyText = true;
        }

        // Loading is shown only when the list is empty for a reason other than the unable-host
        // case; either way an empty list then gets an error text and an empty item list.
        if (result.isEmpty() && !showEmptyText) {
            showLoading();
        }

        if (result.isEmpty()) {
            String empty = showEmptyText
                    ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dm_unable_host)
                    : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_search);
            showError(empty);
        }

        showItems(result);
    }
}
