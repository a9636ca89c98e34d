/*
 * Builds the component lists that ComponentProvider2 asks for, one getter per group. Each call
 * creates a new ArrayList and new component instances, so callers never share items between calls
 * or between groups. The insertion order is the order of the returned list. Only the main list
 * varies at runtime: it depends on a site check in SiteConfig.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DefaultComponentProvider implements ComponentProvider2 {
    @Override
    public List getMainComponents() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MuteToggleItem());
        arrayList.add(new CameraControlOption());
        // The list receives whatever setHandsUp(true) returns, not the constructor result
        // directly.
        arrayList.add(new HandsUpMenuItem2().setHandsUp(true));
        arrayList.add(new ScreenShareFeature());
        arrayList.add(new ChatPanelFeature());
        arrayList.add(new ParticipantFeature());
        arrayList.add(new BroadcastMenuItem());
        arrayList.add(new RenameMenuItem());
        arrayList.add(new WhiteboardFeature());
        arrayList.add(new PermissionItemImpl());
        arrayList.add(new SetAttendeeMenuItem());
        // A separate ToolbarFeature instance is also placed in the live list, so the two groups do
        // not share one object.
        arrayList.add(new ToolbarFeature());
        arrayList.add(new SetChairmanMenuItem());
        arrayList.add(new CoHostMenuItem());
        arrayList.add(new PollFeature());
        arrayList.add(new RecallMenuItem());
        // Checked on every call, not cached, so a site change shows up the next time the list is
        // built. When the check is true, this item goes between RecallMenuItem and
        // ParticipantHangUpItem, so later items shift by one position.
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            arrayList.add(new CallOtherNumberMenuItem());
        }
        arrayList.add(new ParticipantHangUpItem());
        arrayList.add(new WaitingRoomAdmitItem());
        arrayList.add(new WaitingRoomAutoAdmitItem());
        arrayList.add(new RemoveParticipantItem());
        return arrayList;
    }

    @Override
    public List getDebugComponents() {
        // Holds only the debug feature.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DebugFeature());
        return arrayList;
    }

    @Override
    public List getShareComponents() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AdmitAllMenuItem());
        arrayList.add(new RemoveAllMenuItem());
        return arrayList;
    }

    @Override
    public List getLiveComponents() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ToolbarFeature());
        arrayList.add(new AllowUnmuteOption());
        arrayList.add(new ParticipantLockItem());
        return arrayList;
    }

    @Override
    public List getMeetingComponents() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MeetingFeature());
        arrayList.add(new UnmuteAllItem());
        arrayList.add(new MeetingStateFeature());
        arrayList.add(new MeetingSettingsFeature());
        arrayList.add(new HandsDownItem());
        arrayList.add(new ChairmanRequestItem());
        return arrayList;
    }

    @Override
    public List getSettingsComponents() {
        // Holds exactly two items: the share menu item and the about feature.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ShareMenuItem());
        arrayList.add(new AboutFeature());
        return arrayList;
    }
}
