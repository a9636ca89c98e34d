/*
 * Keeps one process-wide record of a conference connection (id, subject, password, role, media
 * type, org id, nickname and camera and mic flags) and converts it to and from JSON. Every static
 * method goes through the single instance from InstanceHolder, so all callers read and write the
 * same ConnectionConfInfoInner. Data enters through the chained setters or through fromJson, which
 * copies a parsed object field by field through those same setters. toJson serialises the inner
 * object back out.
 */
package com.huawei.cloudlink.harmony.bean;

import unnamed.BaseModel;
import unnamed.GsonUtils;
import unnamed.StringHelper;

public class ConnectionConfInfo extends BaseModel {

    /**
     * Shared mutable state. Until clear or a setter runs, its strings are null, its ints 0 and its
     * booleans false, so getConfRole returns 0 here rather than the -1 that clear writes.
     */
    private final ConnectionConfInfoInner content = new ConnectionConfInfoInner();

    private ConnectionConfInfo() {
    }

    /**
     * Turns null, empty or whitespace-only text into "" and returns any other value unchanged and
     * untrimmed; for example "  " becomes "" while " 12 " stays " 12 ".
     */
    private String checkParam(String param) {
        return (param == null || param.trim().isEmpty()) ? "" : param;
    }

    /**
     * Resets all nine fields on the singleton; role and media type become -1, not the 0 they hold
     * before any write.
     */
    public static void clear() {
        instance().setId("").setSubject("").setPassword("").setIsCameraOn(false)
            .setIsMicOn(false).setConfRole(-1).setOrgId("").setMediaType(-1).setNickName("");
    }

    /**
     * Assigns through the setters rather than directly, so blank strings in the parsed object are
     * turned into "" just as in direct setter calls; orgId is copied as is.
     */
    private void copy(ConnectionConfInfoInner connectionConfInfoInner) {
        this.setId(connectionConfInfoInner.confId).setSubject(connectionConfInfoInner.confSubject)
            .setPassword(connectionConfInfoInner.confPassword)
            .setIsMicOn(connectionConfInfoInner.isMicOn)
            .setIsCameraOn(connectionConfInfoInner.isCameraOn)
            .setConfRole(connectionConfInfoInner.confRole).setOrgId(connectionConfInfoInner.orgId)
            .setMediaType(connectionConfInfoInner.mediaType)
            .setNickName(connectionConfInfoInner.nickName);
    }

    /**
     * When parsing gives null, the singleton is left untouched; otherwise all nine fields are
     * overwritten from the parsed object.
     */
    public static void fromJson(String json) {
        ConnectionConfInfoInner fromJsonContent = fromJsonContent(json);
        if (fromJsonContent == null) {
            return;
        }
        instance().copy(fromJsonContent);
    }

    private static ConnectionConfInfoInner fromJsonContent(String json) {
        return GsonUtils.fromJson(json, ConnectionConfInfoInner.class);
    }

    public static int getConfRole() {
        return instance().content.confRole;
    }

    /**
     * Every string getter except getOrgId passes its value through checkParam again, so it returns
     * "" rather than null even before any setter has run.
     */
    public static String getId() {
        return instance().checkParam(instance().content.confId);
    }

    public static boolean getIsCameraOn() {
        return instance().content.isCameraOn;
    }

    public static boolean getIsMicOn() {
        return instance().content.isMicOn;
    }

    public static int getMediaType() {
        return instance().content.mediaType;
    }

    public static String getNickName() {
        return instance().checkParam(instance().content.nickName);
    }

    /**
     * Skips checkParam, so the result can be null before the first write or after fromJson copies
     * a null orgId.
     */
    public static String getOrgId() {
        return instance().content.orgId;
    }

    public static String getPassword() {
        return instance().checkParam(instance().content.confPassword);
    }

    public static String getSubject() {
        return instance().checkParam(instance().content.confSubject);
    }

    /**
     * InstanceHolder is initialised on the first call, so the single instance is created lazily
     * and only once, under the JVM's class-initialisation guarantee.
     */
    public static ConnectionConfInfo instance() {
        return InstanceHolder.instance;
    }

    /**
     * Serialises the inner object rather than the wrapper, so the output has the same shape that
     * fromJson parses.
     */
    public static String toJson() {
        return GsonUtils.toJson(instance().getContent());
    }

    public ConnectionConfInfoInner getContent() {
        return this.content;
    }

    public ConnectionConfInfo setConfRole(int confRole) {
        this.content.confRole = confRole;
        return this;
    }

    public ConnectionConfInfo setId(String confId) {
        this.content.confId = checkParam(confId);
        return this;
    }

    public ConnectionConfInfo setIsCameraOn(boolean isCameraOn) {
        this.content.isCameraOn = isCameraOn;
        return this;
    }

    public ConnectionConfInfo setIsMicOn(boolean isMicOn) {
        this.content.isMicOn = isMicOn;
        return this;
    }

    public ConnectionConfInfo setMediaType(int mediaType) {
        this.content.mediaType = mediaType;
        return this;
    }

    public ConnectionConfInfo setNickName(String nickName) {
        this.content.nickName = checkParam(nickName);
        return this;
    }

    public ConnectionConfInfo setOrgId(String orgId) {
        this.content.orgId = orgId;
        return this;
    }

    public ConnectionConfInfo setPassword(String confPassword) {
        this.content.confPassword = checkParam(confPassword);
        return this;
    }

    public ConnectionConfInfo setSubject(String confSubject) {
        this.content.confSubject = checkParam(confSubject);
        return this;
    }

    @Override
    public String toString() {
        return this.content.toString();
    }

    private static class InstanceHolder {

        private static final ConnectionConfInfo instance = new ConnectionConfInfo();
    }

    public static final class ConnectionConfInfoInner extends BaseModel {

        private String confId;
        private String confPassword;
        private int confRole;
        private String confSubject;
        private boolean isCameraOn;
        private boolean isMicOn;
        private int mediaType;
        private String nickName;
        private String orgId;

        /**
         * Leaves out the password and subject, and passes orgId and nickName through
         * StringHelper.maskGeneric.
         */
        @Override
        public String toString() {
            return "ConnectionConfInfoInner{confId='" + this.confId + "', isMicOn=" + this.isMicOn
                + ", isCameraOn=" + this.isCameraOn + ", confRole=" + this.confRole + ", orgId='"
                + StringHelper.maskGeneric(this.orgId) + "', mediaType=" + this.mediaType + ", nickName="
                + StringHelper.maskGeneric(this.nickName) + '}';
        }
    }
}
