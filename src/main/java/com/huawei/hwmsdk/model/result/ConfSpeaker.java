/*
 * Describes one speaker entry: a user id and number, a display name with two alias strings, a
 * device type, a speaking flag and a volume level. The fields are independent. Setters store
 * values unchanged and return this, so an instance can be built by chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientDeviceType;

public class ConfSpeaker {
    private String aliasCN;
    private String aliasEN;
    private ClientDeviceType clientDeviceType;
    /**
     * Defaults to false until setIsSpeaking is called, so an instance built without that call
     * reads as not speaking.
     */
    private boolean isSpeaking;
    private String name;
    private String number;
    /**
     * Stored as given with no range check; it is 0 until set.
     */
    private int speakingVolume;
    /**
     * userId is an int that starts at 0, so this class alone cannot tell an unset id apart from a
     * real id of 0.
     */
    private int userId;

    public String getAliasCN() {
        return this.aliasCN;
    }

    public String getAliasEN() {
        return this.aliasEN;
    }

    public ClientDeviceType getClientDeviceType() {
        return this.clientDeviceType;
    }

    public boolean getIsSpeaking() {
        return this.isSpeaking;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public int getSpeakingVolume() {
        return this.speakingVolume;
    }

    public int getUserId() {
        return this.userId;
    }

    public ConfSpeaker setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public ConfSpeaker setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public ConfSpeaker setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public ConfSpeaker setIsSpeaking(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        return this;
    }

    public ConfSpeaker setName(String name) {
        this.name = name;
        return this;
    }

    public ConfSpeaker setNumber(String number) {
        this.number = number;
        return this;
    }

    public ConfSpeaker setSpeakingVolume(int speakingVolume) {
        this.speakingVolume = speakingVolume;
        return this;
    }

    public ConfSpeaker setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
