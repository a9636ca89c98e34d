package unnamed;

import android.text.TextUtils;

import java.util.Objects;

/**
 * A headset among the audio outputs: its AudioDeviceInfo type and id, its Bluetooth address and
 * its product name. A wired headset has no address.
 */
public class AudioDeviceData {
    private int type;
    private int id;
    private String address;
    private String productName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * What identifies the headset across connections, so that its voiceprint is found again:
     * the Bluetooth address; empty for a wired headset.
     */
    public String getDeviceId() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioDeviceData)) {
            return false;
        }
        AudioDeviceData that = (AudioDeviceData) other;
        return type == that.type && id == that.id && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, address);
    }
}
