package unnamed;

import com.huawei.hwmsdk.enums.KickoutReason;

/**
 * Sticky event "onKickOut": the server signed this account out, with the reason it gave. It stays
 * until the user has confirmed the kick-out dialog.
 */
public class Event {
    private final String name;

    private final KickoutReason reason;

    public Event(String name, KickoutReason reason) {
        this.name = name;
        this.reason = reason;
    }

    public KickoutReason getReason() {
        return reason;
    }
}
