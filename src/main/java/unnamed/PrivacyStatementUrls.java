/*
 * Immutable value holding one privacy version plus Chinese and English addresses for both the
 * privacy statement and the protocol statement. Everything is set once in the constructor and is
 * only read afterwards.
 */
package unnamed;

/**
 * A device's privacy statement version and the addresses of its privacy and protocol statements.
 */
public class PrivacyStatementUrls {
    private final String privacyVersion;

    private final String privacyStatementZhUrl;

    private final String privacyStatementEnUrl;

    private final String protocolStatementZhUrl;

    private final String protocolStatementEnUrl;

    /**
     * Stores the values exactly as given, with no null or format check. The argument order is
     * version, privacy zh, privacy en, protocol zh, protocol en, and swapping two strings would
     * still compile.
     */
    public PrivacyStatementUrls(String privacyVersion, String privacyStatementZhUrl,
                                String privacyStatementEnUrl, String protocolStatementZhUrl,
                                String protocolStatementEnUrl) {
        this.privacyVersion = privacyVersion;
        this.privacyStatementZhUrl = privacyStatementZhUrl;
        this.privacyStatementEnUrl = privacyStatementEnUrl;
        this.protocolStatementZhUrl = protocolStatementZhUrl;
        this.protocolStatementEnUrl = protocolStatementEnUrl;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public String getPrivacyStatementZhUrl() {
        return privacyStatementZhUrl;
    }

    public String getPrivacyStatementEnUrl() {
        return privacyStatementEnUrl;
    }

    public String getProtocolStatementZhUrl() {
        return protocolStatementZhUrl;
    }

    public String getProtocolStatementEnUrl() {
        return protocolStatementEnUrl;
    }
}
