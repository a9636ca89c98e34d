/*
 * Single access point through which callers obtain eleven shared services, from storage and
 * settings to network, scheduling and transport.
 */
package unnamed;

/**
 * 组件提供者接口
 */
public interface ComponentProvider {

    DataStorage getStorage();

    InformationSecurityHelper getSettings();

    ConfPresenter getLogger();

    Lifecycle2 getScheduler();

    NetworkClient getNetwork();

    ConfRecordHelper getCrypto();

    PagerController getTracker();

    MeetingDevicePresenter getCache();

    PlaybackControls getDispatcher();

    Controller getIdentity();

    ActivityPresenter getTransport();
}
