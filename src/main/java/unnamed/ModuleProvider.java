/*
 * Builds a new raw-typed list of nine participant menu items in a fixed order on each call, with
 * setHandsUp(true) applied to the hands-up item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModuleProvider implements ItemListProvider {
    @Override
    public List getItems() {
        List list = new ArrayList<>();
        list.add(new MuteToggleItem());
        list.add(new HandsUpMenuItem2().setHandsUp(true));
        list.add(new ChatPanelFeature());
        list.add(new RenameMenuItem());
        list.add(new WebinarAllowSpeakItem());
        list.add(new SetPanelistMenuItem());
        list.add(new ReportParticipantItem());
        list.add(new ParticipantActionItem());
        list.add(new RemoveParticipantItem());
        return list;
    }
}
