/*
 * Each send method appends the text to an SdkLogger builder made from the id fixed at
 * construction, then enqueues it.
 */
package unnamed;

public final class TextSender {
    private String id;

    public TextSender(String id) {
        this.id = id;
    }

    /**
     * Each method uses a different SdkLogger factory. sendPlain uses debug, sendAt errorWithTag,
     * sendLink infoWithTag, sendEmoji js, sendFile verbose, and sendCode warn. Check this pairing
     * before changing one.
     */
    public void sendPlain(String text) {
        SdkLogger.debug(id)
                .append(text)
                .enqueue();
    }

    public void sendAt(String text) {
        SdkLogger.errorWithTag(id)
                .append(text)
                .enqueue();
    }

    public void sendLink(String text) {
        SdkLogger.infoWithTag(id)
                .append(text)
                .enqueue();
    }

    public void sendEmoji(String text) {
        SdkLogger.js(id)
                .append(text)
                .enqueue();
    }

    public void sendFile(String text) {
        SdkLogger.verbose(id)
                .append(text)
                .enqueue();
    }

    public void sendCode(String text) {
        SdkLogger.warn(id)
                .append(text)
                .enqueue();
    }
}
