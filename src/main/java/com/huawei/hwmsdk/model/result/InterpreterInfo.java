/*
 * Gathers one set of interpretation settings: whether the holder is an interpreter and has
 * confirmed, the state and interpretation type, the two languages, the channels spoken and
 * listened on, and how original voice is handled. Each setter stores its value and returns this.
 * Enum fields stay null until set, and booleans start false. No setter checks that the languages
 * or channels agree with each other.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;
import com.huawei.hwmsdk.enums.InterpreterStateType;
import com.huawei.hwmsdk.enums.SimuInterpretationType;

public class InterpreterInfo {
    private ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType;
    /**
     * firstLanguage, secondLanguage, speakChannel and listenChannel all use
     * ConfSupportLanguageType, so any of them can hold the same constant; nothing here stops
     * speakChannel from equalling listenChannel.
     */
    private ConfSupportLanguageType firstLanguage;
    private boolean hasConfirm;
    private InterpreterStateType interpreterState;
    private SimuInterpretationType interpreterType;
    /**
     * isInterpreter and hasConfirm are independent flags; setting one leaves the other at its old
     * value, which is false by default.
     */
    private boolean isInterpreter;
    /**
     * Stored apart from excludeOriginalVoiceSubType; changing this flag does not reset the sub
     * type.
     */
    private boolean isListenOriginalVoice;
    private ConfSupportLanguageType listenChannel;
    private ConfSupportLanguageType secondLanguage;
    private ConfSupportLanguageType speakChannel;

    public ExcludeOriginalVoiceSubType getExcludeOriginalVoiceSubType() {
        return this.excludeOriginalVoiceSubType;
    }

    public ConfSupportLanguageType getFirstLanguage() {
        return this.firstLanguage;
    }

    public boolean getHasConfirm() {
        return this.hasConfirm;
    }

    public InterpreterStateType getInterpreterState() {
        return this.interpreterState;
    }

    public SimuInterpretationType getInterpreterType() {
        return this.interpreterType;
    }

    public boolean getIsInterpreter() {
        return this.isInterpreter;
    }

    public boolean getIsListenOriginalVoice() {
        return this.isListenOriginalVoice;
    }

    public ConfSupportLanguageType getListenChannel() {
        return this.listenChannel;
    }

    public ConfSupportLanguageType getSecondLanguage() {
        return this.secondLanguage;
    }

    public ConfSupportLanguageType getSpeakChannel() {
        return this.speakChannel;
    }

    /**
     * Accepts null, which getExcludeOriginalVoiceSubType then returns, so callers reading any enum
     * here must handle null.
     */
    public InterpreterInfo setExcludeOriginalVoiceSubType(ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType) {
        this.excludeOriginalVoiceSubType = excludeOriginalVoiceSubType;
        return this;
    }

    public InterpreterInfo setFirstLanguage(ConfSupportLanguageType firstLanguage) {
        this.firstLanguage = firstLanguage;
        return this;
    }

    public InterpreterInfo setHasConfirm(boolean hasConfirm) {
        this.hasConfirm = hasConfirm;
        return this;
    }

    public InterpreterInfo setInterpreterState(InterpreterStateType interpreterState) {
        this.interpreterState = interpreterState;
        return this;
    }

    public InterpreterInfo setInterpreterType(SimuInterpretationType interpreterType) {
        this.interpreterType = interpreterType;
        return this;
    }

    public InterpreterInfo setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }

    public InterpreterInfo setIsListenOriginalVoice(boolean isListenOriginalVoice) {
        this.isListenOriginalVoice = isListenOriginalVoice;
        return this;
    }

    public InterpreterInfo setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public InterpreterInfo setSecondLanguage(ConfSupportLanguageType secondLanguage) {
        this.secondLanguage = secondLanguage;
        return this;
    }

    public InterpreterInfo setSpeakChannel(ConfSupportLanguageType speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }
}
