/*
 * Fixed catalogue of personal-info and device-data entries. Each entry has an id, an action type,
 * a router URL, a platform scope and a Chinese label. Every "jump" entry carries a route URL. The
 * "view" entries have a null URL, except REPORT_COMPLAINTS, which has an empty string. Platform
 * values are "mobile", "all" or "smartRooms".
 */
package unnamed;

public enum UserInfoField {
    AVATAR("avatar", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "头像"),
    NAME("name", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "姓名"),
    DEPARTMENT("department", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "部门"),
    PHONE("phone", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "手机号码"),
    EMAIL("email", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "邮箱"),
    WECHAT_ACCOUNT("wechat_account", "jump", "cloudlink://hwmeeting/mine?action=details", "mobile", "微信昵称"),
    MODEL("model", "view", null, "all", "设备型号"),
    OS("os", "view", null, "all", "操作系统"),
    DEVICE_NAME("device_name", "view", null, "mobile", "设备名称"),
    IP("ip", "view", null, "all", "IP地址"),
    /**
     * SN is the only entry scoped to smartRooms.
     */
    SN("sn", "view", null, "smartRooms", "SN"),
    MAC("mac", "view", null, "mobile", "Mac地址"),
    ANDROID_ID("android_id", "view", null, "all", "android_id"),
    WIFI_INFO("wifi_info", "view", null, "all", "WIFI信息"),
    CARRIER("carrier", "view", null, "mobile", "运营商信息"),
    LANGUAGE("language", "view", null, "all", "系统语言"),
    SENSOR("sensor", "view", null, "mobile", "传感器信息"),
    FEEDBACK("feedback", "jump", "cloudlink://hwmeeting/login?action=feedback", "all", "问题反馈"),
    REPORT_COMPLAINTS("report_complaints", "view", "", "mobile", "举报投诉"),
    SATISFACTION_SURVEY("satisfaction_survey", "view", null, "mobile", "满意度调查"),
    WHITEBOARD_FOLDER("whiteboard_folder", "jump", "cloudlink://hwmeeting/meetingspace?action=whiteboard", "mobile", "白板"),
    CONTACTS("contacts", "jump", "cloudlink://hwmeeting/homePage?action=goContactTab", "all", "通讯录"),
    CONF_INFO("conf_info", "view", null, "all", "会议信息");

    private final String description;
    private final String id;
    private final String platform;
    private final String routerUrl;
    private final String type;

    /**
     * The constructor argument order (id, type, routerUrl, platform, description) differs from the
     * field declaration order, and every constant above depends on this argument order.
     */
    UserInfoField(String id, String type, String routerUrl, String platform, String description) {
        this.id = id;
        this.type = type;
        this.routerUrl = routerUrl;
        this.platform = platform;
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getRouterUrl() {
        return this.routerUrl;
    }

    public String getType() {
        return this.type;
    }
}
