/*
 * Bundles a list of ConfLanguageChannelInfo entries with a separate channel count. The list
 * reference is stored as passed, and languageChannelNum is never computed from it, so callers must
 * keep the two consistent. The two fields start as null and 0.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class ConfSubtitleLanguageInfoList {
    private int languageChannelNum;
    private List<ConfLanguageChannelInfo> languageChannels;

    public int getLanguageChannelNum() {
        return this.languageChannelNum;
    }

    public List<ConfLanguageChannelInfo> getLanguageChannels() {
        return this.languageChannels;
    }

    public ConfSubtitleLanguageInfoList setLanguageChannelNum(int languageChannelNum) {
        this.languageChannelNum = languageChannelNum;
        return this;
    }

    public ConfSubtitleLanguageInfoList setLanguageChannels(List<ConfLanguageChannelInfo> languageChannels) {
        this.languageChannels = languageChannels;
        return this;
    }
}
