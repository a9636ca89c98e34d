/*
 * Lists the contexts a share can start from: before or during a conference, the webinar guest and
 * audience variants of each, and in-conference sharing with an address-book invite. Each constant
 * stores a Chinese description in type.
 */
package unnamed;

public enum ShareScene {

    /**
     * 会前分享
     */
    SHARE_PREPARE_CONF("会前分享"),

    /**
     * 网络研讨会，会前分享给嘉宾
     */
    SHARE_IN_PREPARE_WEBINAR_GUEST("网络研讨会，会前分享给嘉宾"),

    /**
     * 网络研讨会，会前分享给观众
     */
    SHARE_IN_PREPARE_WEBINAR_AUDIENCE("网络研讨会，会前分享给观众"),

    /**
     * 会中分享
     */
    SHARE_IN_CONF("会中分享"),

    /**
     * 网络研讨会，会中分享给嘉宾
     */
    SHARE_IN_WEBINAR_GUEST("网络研讨会，会中分享给嘉宾"),

    /**
     * 网络研讨会，会中分享给观众
     */
    SHARE_IN_WEBINAR_AUDIENCE("网络研讨会，会中分享给观众"),

    /**
     * 会中分享，增加通讯录邀请
     */
    SHARE_IN_ADDRESS_INVITE("会中分享，增加通讯录邀请");

    private String type;

    ShareScene(String type) {
        this.type = type;
    }

}
