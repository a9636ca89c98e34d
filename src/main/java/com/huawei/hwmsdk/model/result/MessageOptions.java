package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Function：消息发送选项
 */
public class MessageOptions {
    /**
     * 是否私聊
     * true：私聊，false：群聊
     * 该值为true时，还需传输privateUserInfos列表
     */
    private boolean isPrivate;

    /**
     * 私聊时被聊的用户列表
     */
    private List<PrivateUserInfo> privateUserInfos;

    /**
     * 私聊时被聊的用户列表大小
     */
    private int privateUserInfoSize;

    /**
     * 获取{@link #isPrivate}
     *
     * @return 是否私聊
     */
    public boolean getIsPrivate() {
        return isPrivate;
    }

    /**
     * 设置{@link #isPrivate}
     *
     * @param aPrivate 是否私聊
     * @return 对象实例
     */
    public MessageOptions setIsPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
        return this;
    }

    /**
     * 获取{@link #privateUserInfos}
     *
     * @return 私聊时被聊的用户列表
     */
    public List<PrivateUserInfo> getPrivateUserInfos() {
        return privateUserInfos;
    }

    /**
     * 设置{@link #privateUserInfos}
     *
     * @param privateUserInfos 私聊时被聊的用户列表
     * @return 对象实例
     */
    public MessageOptions setPrivateUserInfos(List<PrivateUserInfo> privateUserInfos) {
        // The list is kept by reference and not checked against isPrivate; when isPrivate is true
        // this list must also be supplied.
        this.privateUserInfos = privateUserInfos;
        return this;
    }

    /**
     * 获取{@link #privateUserInfoSize}
     *
     * @return 私聊时被聊的用户列表大小
     */
    public int getPrivateUserInfoSize() {
        return privateUserInfoSize;
    }

    /**
     * 设置{@link #privateUserInfoSize}
     *
     * @param privateUserInfoSize 私聊时被聊的用户列表大小
     * @return 对象实例
     */
    public MessageOptions setPrivateUserInfoSize(int privateUserInfoSize) {
        // Not synced with privateUserInfos.size(); set both together so the count matches the
        // list.
        this.privateUserInfoSize = privateUserInfoSize;
        return this;
    }
}
