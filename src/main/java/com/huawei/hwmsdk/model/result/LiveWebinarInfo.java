/*
 * Holds one audience flag and three strings for aux stream URL, video URL and token. Each setter
 * stores its value and returns the object for chaining, and each getter returns the stored value.
 */
package com.huawei.hwmsdk.model.result;

public class LiveWebinarInfo {
    /**
     * 是否是直播参会者
     */
    private boolean isLiveWebinarAudience;

    /**
     * 直播辅流URL
     */
    private String liveWebinarAuxUrl;

    /**
     * 直播TOKEN
     */
    private String liveWebinarToken;

    /**
     * 直播视频URL
     */
    private String liveWebinarVideoUrl;

    public boolean getIsLiveWebinarAudience() {
        return isLiveWebinarAudience;
    }

    public String getLiveWebinarAuxUrl() {
        return liveWebinarAuxUrl;
    }

    public String getLiveWebinarToken() {
        return liveWebinarToken;
    }

    public String getLiveWebinarVideoUrl() {
        return liveWebinarVideoUrl;
    }

    /**
     * The flag defaults to false, and the three strings default to null; nothing here checks that
     * the URLs or token are present when the flag is true.
     */
    public LiveWebinarInfo setIsLiveWebinarAudience(boolean isLiveWebinarAudience) {
        this.isLiveWebinarAudience = isLiveWebinarAudience;
        return this;
    }

    public LiveWebinarInfo setLiveWebinarAuxUrl(String liveWebinarAuxUrl) {
        this.liveWebinarAuxUrl = liveWebinarAuxUrl;
        return this;
    }

    public LiveWebinarInfo setLiveWebinarToken(String liveWebinarToken) {
        this.liveWebinarToken = liveWebinarToken;
        return this;
    }

    public LiveWebinarInfo setLiveWebinarVideoUrl(String liveWebinarVideoUrl) {
        this.liveWebinarVideoUrl = liveWebinarVideoUrl;
        return this;
    }
}
