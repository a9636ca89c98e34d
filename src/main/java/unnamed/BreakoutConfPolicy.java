/*
 * Adjusts conference data and menus for a user inside a breakout sub-conference, acting as one
 * ConfDataProvider. Most hooks pass an item list through filterByClass with one of the static
 * hidden-class sets, which drops items whose exact runtime class is listed. sortItems instead
 * drops conference-setting items by view id and removes groups left empty. updateMeetingInfo and
 * getItemList read the shared BreakoutConfUiState singleton, and isHostOrCoHost reads the user's
 * own role from NativeSDK, so their results depend on that state at call time. The other overrides
 * return fixed values, the input list unchanged, or a new bubble layout.
 */
package unnamed;

import android.content.Context;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AllowReturnType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.BreakoutMainConfInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BreakoutConfPolicy implements ConfDataProvider {
    private static final String TAG = "f00";

    /**
     * Classes removed by groupItems. Matching is by exact class, so a subclass of a listed type
     * stays visible.
     */
    private static final HashSet<Class<?>> hiddenTypesForBreakout =
            new HashSet<Class<?>>() {
                {
                    add(SimultaneousInterpretItem.class);
                    add(RecordMenuItem.class);
                    add(VoteMenuItem.class);
                    add(CloudLiveMenuItem.class);
                    add(SubtitleMenuItem.class);
                }
            };

    /**
     * View ids of conference-setting entries that sortItems removes from the top level and from
     * inside every group.
     */
    private static final HashSet<Integer> confSettingIds = new HashSet<Integer>() {
        {
            add(ViewIds.hwmconf_confsetting_lock_meeting);
            add(ViewIds.hwmconf_confsetting_allow_join_conf);
            add(ViewIds.hwmconf_confsetting_enable_waiting_room);
            add(ViewIds.hwmconf_confsetting_allow_unmute);
            add(ViewIds.hwmconf_confsetting_allow_open_camera);
            add(ViewIds.hwmconf_confsetting_camera_restriction);
            add(ViewIds.hwmconf_confsetting_allow_sharing);
            add(ViewIds.hwmconf_confsetting_chat_permission);
            add(ViewIds.hwmconf_confsetting_allow_rename);
            add(ViewIds.hwmconf_confsetting_local_record_permission);
            add(ViewIds.hwmconf_confsetting_preempt_share_type);
            add(ViewIds.hwmconf_confsetting_auto_mute_item);
            add(ViewIds.hwmconf_confsetting_allow_annotation);
        }
    };

    /**
     * Classes removed by mapToItems.
     */
    private static final HashSet<Class<?>> hiddenTypesForMainConf =
            new HashSet<Class<?>>() {
                {
                    add(ShareMenuItem.class);
                    add(AboutFeature.class);
                }
            };

    /**
     * Classes removed by filterVisible.
     */
    private static final HashSet<Class<?>> hiddenTypesForMenu =
            new HashSet<Class<?>>() {
                {
                    add(MeetingStateFeature.class);
                    add(ChairmanRequestItem.class);
                    add(HostRetrieveItem.class);
                }
            };

    /**
     * Classes removed by removeDuplicates, which filters by class membership and never compares
     * items with each other.
     */
    private static final HashSet<Class<?>> hiddenTypesForSubConf =
            new HashSet<Class<?>>() {
                {
                    add(BroadcastMenuItem.class);
                    add(ParticipantFeature.class);
                    add(SetChairmanMenuItem.class);
                    add(ToolbarFeature.class);
                    add(CallOtherNumberMenuItem.class);

                    add(CoHostMenuItem.class);
                    add(SetAttendeeMenuItem.class);
                    add(PollFeature.class);
                }
            };

    /**
     * Builds a new list and leaves the input unchanged. A null input yields an empty list, not
     * null. An item is dropped only when its getClass() equals a set entry.
     */
    private List filterByClass(List<CheckableItem> items, HashSet<Class<?>> hiddenSet) {
        List res = new ArrayList();
        if (items != null) {
            for (CheckableItem m : items) {
                if (!hiddenSet.contains(m.getClass())) {
                    res.add(m);
                }
            }
        }
        return res;
    }

    private boolean isHostOrCoHost() {
        // True only for ROLE_HOST or ROLE_COHOST. The role is fetched from the SDK once for each
        // comparison.
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST
                || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
    }

    @Override
    public MeetingInfo updateMeetingInfo(MeetingInfo meetingInfo) {
        // A null input returns null. Each failure path below also returns null instead of a partly
        // updated object.
        if (meetingInfo == null) {
            return null;
        }
        ConfInfoInBreakoutConf breakoutConfInfo = BreakoutConfUiState.getInstance().getBreakoutConfInfo();
        if (breakoutConfInfo == null) {
            ErrorLogHelper.logError(TAG, "breakoutConfInfo null");
            return null;
        }
        BreakoutMainConfInfo mainConf = breakoutConfInfo.getMainConfInfo();
        if (mainConf == null) {
            ErrorLogHelper.logError(TAG, "mainConfInfo in breakoutConfInfo null");
            return null;
        }
        // Overwrites the fields in place with the main conference's display id, title and
        // passwords, and returns the same object. The VMR id and guest join URI are set to empty
        // strings.
        meetingInfo.setConfId(mainConf.getDisplayID());
        meetingInfo.setVmrConfId("");
        meetingInfo.setConfSubject(mainConf.getTitle());
        meetingInfo.setGuestPwd(mainConf.getGeneralPwd());
        meetingInfo.setHostPwd(mainConf.getChairPwd());
        meetingInfo.setGuestJoinUri("");
        return meetingInfo;
    }

    @Override
    public List groupItems(List groups) {
        return filterByClass(groups, hiddenTypesForBreakout);
    }

    @Override
    public List getItemList() {
        List res = new ArrayList<>();
        ConfInfoInBreakoutConf breakoutConfInfo = BreakoutConfUiState.getInstance().getBreakoutConfInfo();

        // && binds tighter than ||, so being host or co-host is enough to add the return item. Any
        // other role needs non-null breakout info whose allowReturn is ALLOW_RETURN.
        if (isHostOrCoHost() || breakoutConfInfo != null && breakoutConfInfo.getAllowReturn() == AllowReturnType.ALLOW_RETURN) {
            res.add(new ReturnToMainConfMenuItem());
        }
        // The leave item is added in every case and is always last.
        res.add(new LeaveConfMenuItem2());
        return res;
    }

    @Override
    public List mapToItems(List src) {
        return filterByClass(src, hiddenTypesForMainConf);
    }

    @Override
    public List sortItems(List items) {
        List res = new ArrayList();
        if (items != null) {
            // Unchecked cast: each element must be a CheckableItem, or a ClassCastException is
            // thrown.
            for (CheckableItem element : (List<CheckableItem>) items) {
                if (element instanceof SelectableItem) {
                    SelectableItem m = (SelectableItem) element;
                    // Groups are filtered recursively and kept only if at least one child
                    // survives. The group object itself is given the filtered children. For
                    // example, a group whose only child is the lock-meeting setting is dropped
                    // entirely.
                    List<CheckableItem> sm = sortItems(m.getSubItems());
                    if (sm != null && sm.size() > 0) {
                        m.setSubItems(sm);
                        res.add(m);
                    }
                } else {
                    if (!confSettingIds.contains(element.getId())) {
                        res.add(element);
                    }
                }
            }
        }
        return res;
    }

    @Override
    public String getDisplayName(String username) {
        // The username argument is ignored. The main conference id from BreakoutConfUiState is
        // shown instead.
        return BreakoutConfUiState.getInstance().getMainConfId();
    }

    @Override
    public long getTimestamp() {
        return ConfUIConfig.getInstance().getLastSyncTime();
    }

    @Override
    public List filterByIds(List ids) {
        // Returns the same list object without filtering it.
        return ids;
    }

    @Override
    public boolean isActive() {
        // Fixed false, whatever the conference state.
        return false;
    }

    @Override
    public BreakoutBubbleTipMenuLayout createLayout(Context context) {
        // Creates a new sub-conference bubble layout on each call.
        return new BreakoutSubConfBubbleTipMenuLayout(context);
    }

    @Override
    public List removeDuplicates(List items) {
        return filterByClass(items, hiddenTypesForSubConf);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List filterVisible(List allItems) {
        return filterByClass(allItems, hiddenTypesForMenu);
    }
}
