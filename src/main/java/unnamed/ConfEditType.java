/*
 * Three meeting edit kinds, each carrying a type string and a Chinese description for display.
 */
package unnamed;

/**
 *编辑类型：整个周期，周期内单个，单个普通会议
 */
public enum ConfEditType {
    EDIT_CYCLE_CONF ("EDIT_CYCLE_CONF","编辑周期会议"),
    EDIT_SUB_CONF ("EDIT_SUB_CONF", "编辑周期子会议"),
    EDIT_CONF ("EDIT_CONF", "编辑会议");


    /**
     * Spelled the same as the constant's name, so name() and getType() give equal text.
     */
    private final String type;

    private final String describe;

    ConfEditType(String type, String describe) {
        this.type = type;
        this.describe = describe;
    }

    public String getDescribe(){
        return this.describe;
    }

    public String getType(){
        return this.type;
    }

}
