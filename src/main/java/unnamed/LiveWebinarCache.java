/*
 * Process-wide singleton that holds the live-stream data of the current conference: the stream and
 * share states, webinar and share info, live and share URLs, the passcode and a valid flag. The
 * holder class creates the single instance on the first getInstance call, and class initialization
 * guards that creation. The fields are plain and unsynchronized, and clear resets every one of
 * them to its default.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;

/**
 * 会议直播缓存帮助类
 *
 */
public class LiveWebinarCache {

    private static class InstanceHolder{
        private static final LiveWebinarCache instance = new LiveWebinarCache();

        static LiveWebinarCache get(){
            return instance;
        }
    }

    public static LiveWebinarCache getInstance(){
        return InstanceHolder.get();
    }

    // Live stream state
    private StreamState state = StreamState.DEFAULT;

    // Live share state
    private AuxStreamState shareState = AuxStreamState.DEFAULT;

    /**
     * Changed only through setValid and reset by clear; nothing here derives it from the other
     * fields.
     */
    private boolean valid;

    private LiveWebinarInfo webinarInfo;
    private LiveWebinarShareInfo shareInfo;
    // 直播的地址
    private String liveUrl;

    // 共享的地址 辅流
    private String shareUrl;

    // 直播密码
    private String passcode;

    public AuxStreamState getShareState() {
        return shareState;
    }
    public StreamState getState() {
        return state;
    }

    /**
     * Fetched lazily from the native conference state API. If that returns null, an empty
     * LiveWebinarInfo is cached instead, so this getter never returns null. The cached object
     * stays until clear or setWebinarInfo replaces it, so later changes in the SDK are not read
     * again.
     */
    public LiveWebinarInfo getWebinarInfo() {
        if (webinarInfo == null) {
            webinarInfo = NativeSDK.getConfStateApi().getLiveWebinarInfo();
        }
        if (webinarInfo == null) {
            webinarInfo = new LiveWebinarInfo();
        }
        return webinarInfo;
    }
    /**
     * Never returns null, because an empty LiveWebinarShareInfo is created and cached on demand.
     */
    public LiveWebinarShareInfo getShareInfo() {
        if (shareInfo == null) {
            shareInfo = new LiveWebinarShareInfo();
        }
        return shareInfo;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * 获取会议直播密码
     *
     * @return String 直播密码
     */
    public String getPasscode() {
        return passcode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setShareState(AuxStreamState state) {
        this.shareState = state;
    }

    public void setState(StreamState state) {
        this.state = state;
    }

    public void setWebinarInfo(LiveWebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public void setShareInfo(LiveWebinarShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    /**
     * Unlike the other setters, it returns this so that calls can be chained.
     */
    public LiveWebinarCache setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void clear() {
        ErrorLogHelper.logError("LiveWebinarCache", " clear cache");
        this.valid = false;
        this.state = StreamState.DEFAULT;
        this.shareState = AuxStreamState.DEFAULT;
        this.webinarInfo = null;
        this.shareInfo = null;
        this.liveUrl = null;
        this.shareUrl = null;
        this.passcode = null;
    }

    /**
     * Private, so the holder supplies the only instance; it logs the instance identity when
     * created.
     */
    private LiveWebinarCache() {
        ErrorLogHelper.logError("LiveWebinarCache", "new instance LiveWebinarCache: " + this);
    }
}
