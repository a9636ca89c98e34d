/*
 * Mutable holder of connection settings: two flags, two member-info references, timeout and delay,
 * a state, a count, a tag and start and end times. The class has setters only, so the
 * package-private callback and listener fields are the only values readable from outside it.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.CallBasicMemberInfo;

public class ConnectionConfig {

    private boolean enabled;
    private boolean active;

    /**
     * Package-private, unlike the other fields, so code in the same package can read these two
     * directly.
     */
    CallBasicMemberInfo callback;
    CallBasicMemberInfo listener;
    private long timeout;

    private long delay;
    private ConfAudioVideoType state;

    private int count;

    private String tag;

    private long startTime;

    private long endTime;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCallback(CallBasicMemberInfo callback) {
        this.callback = callback;
    }

    public void setListener(CallBasicMemberInfo listener) {
        this.listener = listener;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setState(ConfAudioVideoType state) {
        this.state = state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
