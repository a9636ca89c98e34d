/*
 * Supplies menu data for a conference screen through the ConfDataProvider hooks. getItemList
 * builds the leave and end entries. sortItems cuts settings down to a fixed three-ID whitelist.
 * filterByIds swaps the whole list for microphone, speaker and camera controls while the SDK
 * reports an active conference. Most other hooks return their input unchanged, so the provider's
 * effect comes from those three methods plus the fixed layout. The static whitelist is the only
 * state and is never modified.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfMenuPolicy implements ConfDataProvider {

    public static final Companion companion = new Companion(null);

    /**
     * Matched with List.contains, so an item survives sortItems only when its getId() equals one
     * of these three IDs.
     */
    private static final List<Integer> settingIds = CollectionsKt.listOf(new Integer[]{
            ViewIds.hwmconf_confsetting_whistle_detection,
            ViewIds.hwmconf_confsetting_noise_reduction,
            ViewIds.hwmconf_confsetting_network_detect
    });

    @Override // unnamed.ConfDataProvider
    public boolean isActive() {
        return true;
    }

    @Override // unnamed.ConfDataProvider
    public long getTimestamp() {
        // Read on every call from the ConfUIConfig singleton, so the value follows page changes
        // rather than being cached here.
        return ConfUIConfig.getInstance().getLastPageChangeTime();
    }

    @Override // unnamed.ConfDataProvider
    public boolean isEnabled() {
        return false;
    }

    @Override // unnamed.ConfDataProvider
    public BreakoutBubbleTipMenuLayout createLayout(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always this layout type, whatever the context.
        return new BreakoutMainConfBubbleTipMenuLayout(context);
    }

    @Override // unnamed.ConfDataProvider
    public String getDisplayName(String input) {
         return input;
    }

    @Override // unnamed.ConfDataProvider
    public List getItemList() {
        // Order matters to the menu. Leave comes first, then an optional second leave entry, then
        // end. With the isWeworkLogin check true the list is [LeaveConfMenuItem2,
        // LeaveConfMenuItem, EndConferenceMenuItem]; otherwise it has only the first and last.
        List items = new ArrayList();
        LeaveConfMenuItem2 leaveConfItem = new LeaveConfMenuItem2();
        EndConferenceMenuItem endConfItem = new EndConferenceMenuItem();
        items.add(leaveConfItem);
        if (LoginStatusHolder.isWeworkLogin()) {
            items.add(new LeaveConfMenuItem());
        }
        items.add(endConfItem);
        return items;
    }

    @Override // unnamed.ConfDataProvider
    public List groupItems(List input) {
        return input;
    }

    @Override // unnamed.ConfDataProvider
    public List removeDuplicates(List input) {
        return input;
    }

    // Keeps only the whitelisted settings entries; groups keep only their whitelisted sub-items
    @Override // unnamed.ConfDataProvider
    public List sortItems(List items) {
        List arrayList = new ArrayList();
        // A null input yields an empty list rather than null.
        if (items != null) {
            for (CheckableItem item : (List<CheckableItem>) items) {
                if (item instanceof SelectableItem) {
                    // Each group gets a fresh sub-list per call, so filtering never shares lists
                    // between groups.
                    List subList = new ArrayList();
                    SelectableItem selectableItem = (SelectableItem) item;
                    List subItems = selectableItem.getSubItems();
                    if (subItems != null) {
                        Intrinsics.checkNotNull(subItems);
                        for (CheckableItem subItem : (List<CheckableItem>) subItems) {
                            if (settingIds.contains(subItem.getId())) {
                                Intrinsics.checkNotNull(subItem);
                                subList.add(subItem);
                            }
                        }
                    }
                    // A group whose sub-items are all filtered out is dropped entirely. Otherwise
                    // its sub-items are replaced in place on the caller's object. Example:
                    // sub-items [noise_reduction, X] become [noise_reduction] and the group is
                    // kept, while [X] alone drops it.
                    if (!subList.isEmpty() ) {
                        selectableItem.setSubItems(subList);
                        arrayList.add(item);
                    }
                } else if (settingIds.contains(item.getId())) {
                    arrayList.add(item);
                }
            }
        }
        return arrayList;
    }

    @Override // unnamed.ConfDataProvider
    public List filterByIds(List input) {
        List result;
        // In a conference the input is ignored and a new mutable list of three controls is
        // returned. Outside one, the same list reference comes back, including null.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            result = CollectionsKt.mutableListOf(
                    new MicMenuItem(),
                    new SpeakerMenuItem(),
                    new CameraControlOption()
            );
        } else {
            result = input;
        }
        return result;
    }

    @Override // unnamed.ConfDataProvider
    public MeetingInfo updateMeetingInfo(MeetingInfo meetingInfo) {
        return meetingInfo;
    }

    @Override // unnamed.ConfDataProvider
    public List mapToItems(List list) {
        return list;
    }

     @Override // unnamed.ConfDataProvider
    public List filterVisible(List list) {
        return list;
    }

    public final static class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker sm) {
            this();
        }

    }

}
