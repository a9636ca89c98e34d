/*
 * Fluent options object for starting a conference: every setter returns this same instance so
 * calls can be chained, and the getters hand back what was stored. Only the flags, session hook,
 * presenter, push API, listener, tag and roster are kept; the policy and handler setters and the
 * UI-feature setters take an argument and drop it, and the matching getters return null. Nothing
 * is validated, and a later call to a setter overwrites the earlier value.
 */
package unnamed;

import com.huawei.hwmbiz.push.PushApi;

public class ConfBuilder {
    /**
     * Boolean defaults: autoStart false, cancelable true, showUi true, while hostMode and silent
     * hold Java's false until set.
     */
    private boolean autoStart = false;
    
    private boolean cancelable = true;
    
    private boolean hostMode;
    
    private boolean showUi = true;
    
    private boolean silent;

    /**
     * Defaults to true, so dynamic download stays on unless setResourceDynamicDownload(false) is
     * called.
     */
    private boolean resourceDynamicDownload = true;
    
    private HookListener session;
    
    private Presenter presenter;
    
    private PushApi pushApi;
    
    private PushListener listener;
    
    private String tag;
    
    private StringCallback2 roster;

    /**
     * Stores the roster callback that getRoster returns; null is kept as given.
     */
    public ConfBuilder setRoster(StringCallback2 roster) {
        this.roster = roster;
        return this;
    }

    public ConfBuilder setHostMode(boolean hostMode) {
        this.hostMode = hostMode;
        return this;
    }

    /**
     * Accepts a share handler for chaining but keeps nothing, so getShareHandler still returns
     * null.
     */
    public ConfBuilder setShareHandler(ConfShareHandler shareHandler) {
        return this;
    }

    public ConfBuilder setListener(PushListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores abTestTag in the tag field; a later call replaces it, and null is stored as given.
     */
    public ConfBuilder setTag(String abTestTag) {
        this.tag = abTestTag;
        return this;
    }

    public HookListener getSession() {
        return session;
    }

    /**
     * Always null, since setConfPolicy stores nothing.
     */
    public ConfPolicy getConfPolicy() {
        return null;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Always null, since setEventHandler discards its argument.
     */
    public ConfEventHandler getEventHandler() {
        return null;
    }

    /**
     * Always null; setStateHandler keeps nothing.
     */
    public ConfStateHandler getStateHandler() {
        return null;
    }

    public PushApi getPushApi() {
        return pushApi;
    }

    /**
     * Always null; setMenuHandler keeps nothing.
     */
    public ConfMenuHandler getMenuHandler() {
        return null;
    }

    public StringCallback2 getRoster() {
        return roster;
    }

    public ConfShareHandler getShareHandler() {
        return null;
    }

    public PushListener getListener() {
        return listener;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * Whether AI models listed by the site are downloaded while the app runs.
     */
    public boolean isResourceDynamicDownload() {
        return resourceDynamicDownload;
    }

    public ConfBuilder setResourceDynamicDownload(boolean resourceDynamicDownload) {
        this.resourceDynamicDownload = resourceDynamicDownload;
        return this;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isHostMode() {
        return hostMode;
    }

    /**
     * The session hook is stored for getSession; passing null clears a previous one.
     */
    public ConfBuilder setSession(HookListener session) {
        this.session = session;
        return this;
    }

    public ConfBuilder setConfPolicy(ConfPolicy confPolicy) {
        return this;
    }

    public ConfBuilder setPresenter(Presenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public ConfBuilder setEventHandler(ConfEventHandler eventHandler) {
        return this;
    }

    public ConfBuilder setStateHandler(ConfStateHandler stateHandler) {
        return this;
    }

    /**
     * Keeps nothing; the call only returns this so the chain continues.
     */
    public ConfBuilder setInviteHandler(ConfInviteHandler inviteHandler) {
        return this;
    }

    public ConfBuilder setShowUi(boolean showUi) {
        this.showUi = showUi;
        return this;
    }

    public ConfBuilder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public ConfBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Replaces any earlier PushApi; getPushApi returns whichever was set last, or null if none
     * was.
     */
    public ConfBuilder setPushApi(PushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    public ConfBuilder setMenuHandler(ConfMenuHandler menuHandler) {
        return this;
    }

    /**
     * Sets the flag read by isSilent; it is separate from showUi, which has its own setter.
     */
    public ConfBuilder setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /**
     * The UI SDK's feature flags, handlers and texts below are taken for the chain and not kept:
     * the UI SDK reads them from its own config.
     */
    public ConfBuilder setAudioEnabled(boolean audioEnabled) {
        return this;
    }

    public ConfBuilder setHdVideoEnabled(boolean hdVideoEnabled) {
        return this;
    }

    public ConfBuilder setChatEnabled(boolean chatEnabled) {
        return this;
    }

    public ConfBuilder setTabletMode(boolean tabletMode) {
        return this;
    }

    public ConfBuilder setNeedConfirmPrivacy(boolean needConfirmPrivacy) {
        return this;
    }

    public ConfBuilder setSdkVersion(String sdkVersion) {
        return this;
    }

    public ConfBuilder setPrivacyUrl(String privacyUrl) {
        return this;
    }

    public ConfBuilder setMenuConfig(Object menuConfig) {
        return this;
    }

    public ConfBuilder setLoginHandler(Object loginHandler) {
        return this;
    }

    public ConfBuilder setLogoutHandler(Object logoutHandler) {
        return this;
    }

    public ConfBuilder setJoinConfHandler(Object joinConfHandler) {
        return this;
    }

    public ConfBuilder setContactHandler(Object contactHandler) {
        return this;
    }

    public ConfBuilder setUserStateHandler(Object userStateHandler) {
        return this;
    }
}
