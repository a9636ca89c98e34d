/*
 * Mutable holder for a privacy statement's version and text; both fields stay null until their
 * setters are called.
 */
package unnamed;

/**
 * A privacy statement's version and its decoded text.
 */
public class PrivacyContent {
    private String version;

    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
