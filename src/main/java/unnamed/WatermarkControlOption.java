/*
 * Watermark control modes, each paired with an int code and a text label, with a lookup from code
 * to mode.
 */
package unnamed;

/**
 * 会议水印控制类型
 */
public enum WatermarkControlOption {
    /**
     * 云会议水印开关模式：默认
     */
    HWMWatermarkControlOptionNormal(0, "default"),
    /**
     * 云会议水印开关模式：强制开启
     */
    HWMWatermarkControlOptionForceOn(1, "forceOn"),
    /**
     * 云会议水印开关模式：强制关闭
     */
    HWMWatermarkControlOptionForceOff(2, "forceOff");

    private int type;
    private String description;

    WatermarkControlOption(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "HWMWatermarkControlOption{"
                + "type=" + type
                + ", description='" + description + '\''
                + '}';
    }

    /**
     * Linear search over the constants for a matching code; an unknown code such as 5 falls back
     * to HWMWatermarkControlOptionNormal instead of null or an exception. This int overload sits
     * beside the enum's built-in valueOf(String).
     */
    public static WatermarkControlOption valueOf(int type) {
        WatermarkControlOption option = HWMWatermarkControlOptionNormal;
        for (WatermarkControlOption item : WatermarkControlOption.values()) {
            if (item.type == type) {
                option = item;
                break;
            }
        }
        return option;
    }
}
