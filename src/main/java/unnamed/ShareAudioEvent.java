package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Posted on the event bus when sharing the device's audio with the screen share opens or fails.
 */
public class ShareAudioEvent {
    private final boolean open;
    private final SDKERR result;

    public ShareAudioEvent(boolean open, SDKERR result) {
        this.open = open;
        this.result = result;
    }

    public boolean isOpen() {
        return open;
    }

    public SDKERR getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ShareAudioEvent{open=" + open + ", result=" + result + "}";
    }
}
