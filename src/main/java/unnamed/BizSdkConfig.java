package unnamed;

/**
 * Configuration a host app hands in through SiteConfig.setBizConfig; its conf link handle is
 * refreshed after a conference detail is read.
 */
public interface BizSdkConfig {
    void refreshConfLink();
}
