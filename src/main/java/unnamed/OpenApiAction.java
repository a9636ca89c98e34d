/*
 * Names the open API actions, each pairing the API's method name with a short Chinese description.
 */
package unnamed;

public enum OpenApiAction {
    LOGIN("login", "登录"),
    LOGIN_BY_APPID("loginByAppId", "appid登录"),
    CREATE_CONF("createConf", "创会"),
    JOIN_CONF("joinConf", "入会"),
    SHOW_MEETING_WINDOW("showMeetingWindow", "拉起会中主界面"),
    SET_GUARANTEED_IP_ADDR("setGuaranteedIpAddresses", "设置会控保底IP"),
    SET_GLOBAL_GUARANTEED_IP_ADDR("setGlobalGuaranteedIpAddresses", "设置会管保底IP"),
    SET_PARTICIPANT_AVATAR_STYLE("setParticipantAvatarStyle", "设置默认头像风格"),
    ACCEPT_CONF("acceptConf", "接听来电"),
    REJECT_CONF("rejectConf", "拒接来电");

    public static final String SUFFIX = "Start";
    private String openApiName;
    private String desc;

    OpenApiAction(String openApiName, String desc) {
        this.openApiName = openApiName;
        this.desc = desc;
    }

    /**
     * Returns the camel-case name, for example JOIN_CONF gives "joinConf"; SUFFIX, "Start", is a
     * separate constant and is not appended here.
     */
    public String getOpenApiName() {
        return openApiName;
    }
}
