/*
 * Supplies the in-conference menu: getItemList builds the items from the current meeting and login
 * state, and mapToItems drops the participant-add item during a local projection conference. The
 * other list hooks return their input unchanged, so those pipeline stages leave the list as it is;
 * isActive is always true and the timestamp is the last page-change time.
 */
package unnamed;

import android.content.Context;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfMenuProvider implements ConfDataProvider {
    public ConfMenuProvider() {}
    @Override
    public List getItemList() {
        // Order is invite, leave, optional LeaveConfMenuItem, end; invite is added only when
        // meeting info exists and getIsP2PConf is false, e.g. a P2P meeting with isWeworkLogin
        // false gives [leave, end].
        List menuItems = new ArrayList<>();
        ConfInviteMenuItem inviteConfMenuItem = new ConfInviteMenuItem();
        LeaveConfMenuItem2 leaveConfMenuItem = new LeaveConfMenuItem2();
        EndConferenceMenuItem endConferenceMenuItem = new EndConferenceMenuItem();
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && !confBaseInfo.getIsP2PConf()) {
            menuItems.add(inviteConfMenuItem);
        }
        menuItems.add(leaveConfMenuItem);
        if (LoginStatusHolder.isWeworkLogin()) {
            menuItems.add(new LeaveConfMenuItem());
        }
        menuItems.add(endConferenceMenuItem);
        return menuItems;
    }

    @Override
    public boolean isEnabled(){
        return AudioRecordPermissionHelper.canControlAudioSubscribe();
    }
    @Override
    public long getTimestamp() {
        return ConfUIConfig.getInstance().getLastPageChangeTime();
    }

    @Override
    public String getDisplayName(String name) {
        return name;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public BreakoutBubbleTipMenuLayout createLayout(Context activity) {
        return new BreakoutMainConfBubbleTipMenuLayout(activity);
    }

    /**
     * removeDuplicates, groupItems, sortItems, filterVisible and filterByIds all return the same
     * list object untouched.
     */
    @Override
    public List removeDuplicates(List rawList) {
        return rawList;
    }

    /**
     * Removes items in place through the iterator, so the caller's list is changed and then
     * returned; every element must be a CheckableItem or the cast throws ClassCastException.
     */
    @Override
    public List mapToItems(List rawList) {
        Iterator it = rawList.iterator();
        while (it.hasNext()) {
            CheckableItem item = (CheckableItem) it.next();
            if (item.getId() == ViewIds.hwmconf_participant_participants_add) {
                if (ProjectionConfUtil.isLocalProjectConf()) {
                    it.remove();
                }
            }
        }
        return rawList;
    }

    @Override
    public List groupItems(List rawList) {
        return rawList;
    }

    @Override
    public List sortItems(List rawList) {
        return rawList;
    }

    @Override
    public List filterVisible(List rawList) {
        return rawList;
    }

    @Override
    public List filterByIds(List ids) {
        return ids;
    }

    @Override
    public MeetingInfo updateMeetingInfo(MeetingInfo info) {
        return info;
    }

}
