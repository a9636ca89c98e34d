/*
 * Lists idle, in-conference and in-call states, each paired with an integer index and a
 * description.
 */
package unnamed;

public enum HwmConfState {

    HWM_STATE_IDLE(0, "\u7a7a\u95f2\u72b6\u6001"),
    HWM_STATE_IN_CONF(1, "\u5728\u4f1a\u8bae\u4e2d"),
    HWM_STATE_IN_CALL(2, "\u5728\u547c\u53eb\u4e2d");

    private int index;
    private String description;

    HwmConfState(int index, String description) {
        this.index = index;
        this.description = description;
    }

    /**
     * Scans values() in order; any index without a match, for example 7, falls back to
     * HWM_STATE_IDLE rather than null.
     */
    public static HwmConfState enumOf(int index) {
        HwmConfState state = HWM_STATE_IDLE;
        HwmConfState[] pacStates = HwmConfState.values();
        for (HwmConfState pacState : pacStates) {
            if (pacState.index == index) {
                return pacState;
            }
        }
        return state;
    }

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }
}
