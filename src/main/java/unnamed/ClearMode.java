/*
 * Three clear modes, each pairing an int type code (0 to 2) with a display description; enumOf
 * maps a stored code back to its constant.
 */
package unnamed;

public enum ClearMode {
    CLEAR_ALL(0,"清除全部标注"),

    CLEAR_MYSELF(1,"清除我的标注"),

    CLEAR_OTHER(2,"清除他人标注");

    private final int type;
    private final String description;

    ClearMode(int type, String description){
        this.type = type;
        this.description = description;
    }

    public static ClearMode enumOf(int type) {
        // Linear scan over values(); a code with no match, such as 3, returns null, so callers
        // must handle that.
        ClearMode[] values = ClearMode.values();
        for (ClearMode clearMode : values) {
            if (clearMode.type == type) {
                return clearMode;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }
    public int getType() {
        return type;
    }
}
