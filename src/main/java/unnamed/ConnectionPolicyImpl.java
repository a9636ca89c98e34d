package unnamed;

import java.util.List;

/**
 * The app's participant menu: the UI SDK's default set, with the report entry that the
 * participant list offers once an operations address or the complaint policy allows it.
 */
public class ConnectionPolicyImpl extends DefaultComponentProvider {
    @Override
    public List getMainComponents() {
        List items = super.getMainComponents();
        items.add(new ReportParticipantItem());
        return items;
    }
}
