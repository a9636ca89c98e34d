/*
 * Holds one subtitle entry: speaker and user names in CN and EN forms, aliases, an original and a
 * translated message with its TargetLanguageType, three flags, a tag, a user id and four long time
 * values. Each getter returns its field untouched, and each setter assigns one field and returns
 * this, so an entry can be filled in a single chained call. The class keeps no rule between
 * fields; for example, translatedMsg may be set while translateLanguage stays null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.TargetLanguageType;

public class RealTimeSubtitle {
    /**
     * Paired CN and EN fields are set separately, so filling aliasCN does not fill aliasEN, and
     * either may be null.
     */
    private String aliasCN;
    private String aliasEN;
    /**
     * beginTime, connectionTime, endTime and timeStamp are independent longs with no unit or order
     * enforced, so an endTime below beginTime is accepted and kept.
     */
    private long beginTime;
    private long connectionTime;
    private long endTime;
    private boolean isExistVoicePrint;
    /**
     * The three flags default to false, so getIsFinal returns false for an entry whose setIsFinal
     * was never called.
     */
    private boolean isFinal;
    private boolean isRecognize;
    private String name;
    /**
     * originalMsg and translatedMsg are plain strings with no link between them; nothing checks
     * that a translation exists for an original.
     */
    private String originalMsg;
    private String speakerCN;
    private String speakerEN;
    private String tag;
    private long timeStamp;
    /**
     * Null until setTranslateLanguage is called, and a switch on a null enum value throws
     * NullPointerException.
     */
    private TargetLanguageType translateLanguage;
    private String translatedMsg;
    private String userCN;
    private String userEN;
    /**
     * userId is an int with no sentinel defined here, so 0 is both the default and a value a
     * setter may store.
     */
    private int userId;

    public String getAliasCN() {
        return this.aliasCN;
    }

    public String getAliasEN() {
        return this.aliasEN;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public long getConnectionTime() {
        return this.connectionTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public boolean getIsExistVoicePrint() {
        return this.isExistVoicePrint;
    }

    public boolean getIsFinal() {
        return this.isFinal;
    }

    public boolean getIsRecognize() {
        return this.isRecognize;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginalMsg() {
        return this.originalMsg;
    }

    public String getSpeakerCN() {
        return this.speakerCN;
    }

    public String getSpeakerEN() {
        return this.speakerEN;
    }

    public String getTag() {
        return this.tag;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public TargetLanguageType getTranslateLanguage() {
        return this.translateLanguage;
    }

    public String getTranslatedMsg() {
        return this.translatedMsg;
    }

    public String getUserCN() {
        return this.userCN;
    }

    public String getUserEN() {
        return this.userEN;
    }

    public int getUserId() {
        return this.userId;
    }

    public RealTimeSubtitle setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public RealTimeSubtitle setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public RealTimeSubtitle setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public RealTimeSubtitle setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
        return this;
    }

    public RealTimeSubtitle setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public RealTimeSubtitle setIsExistVoicePrint(boolean isExistVoicePrint) {
        this.isExistVoicePrint = isExistVoicePrint;
        return this;
    }

    public RealTimeSubtitle setIsFinal(boolean isFinal) {
        this.isFinal = isFinal;
        return this;
    }

    public RealTimeSubtitle setIsRecognize(boolean isRecognize) {
        this.isRecognize = isRecognize;
        return this;
    }

    public RealTimeSubtitle setName(String name) {
        this.name = name;
        return this;
    }

    public RealTimeSubtitle setOriginalMsg(String originalMsg) {
        this.originalMsg = originalMsg;
        return this;
    }

    public RealTimeSubtitle setSpeakerCN(String speakerCN) {
        this.speakerCN = speakerCN;
        return this;
    }

    public RealTimeSubtitle setSpeakerEN(String speakerEN) {
        this.speakerEN = speakerEN;
        return this;
    }

    public RealTimeSubtitle setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RealTimeSubtitle setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public RealTimeSubtitle setTranslateLanguage(TargetLanguageType translateLanguage) {
        this.translateLanguage = translateLanguage;
        return this;
    }

    public RealTimeSubtitle setTranslatedMsg(String translatedMsg) {
        this.translatedMsg = translatedMsg;
        return this;
    }

    public RealTimeSubtitle setUserCN(String userCN) {
        this.userCN = userCN;
        return this;
    }

    public RealTimeSubtitle setUserEN(String userEN) {
        this.userEN = userEN;
        return this;
    }

    public RealTimeSubtitle setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
