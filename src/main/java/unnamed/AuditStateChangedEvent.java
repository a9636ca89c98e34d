package unnamed;

import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;

/**
 * Posted on the event bus when the audit state of a virtual background item changes.
 */
public class AuditStateChangedEvent {
    private final VirtualBackgroundItem item;

    public AuditStateChangedEvent(VirtualBackgroundItem item) {
        this.item = item;
    }

    public VirtualBackgroundItem getItem() {
        return item;
    }
}
