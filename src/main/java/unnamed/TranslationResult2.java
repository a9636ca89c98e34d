/*
 * Holds the state of one translation task: its id, target language, text and timestamp, plus two
 * streamed text channels. Each channel keeps a committed buffer and a pending tail. A partial
 * update replaces the tail, while a full update appends to the buffer and clears the tail.
 * getPrimaryText or getSecondaryText returns the buffer followed by the tail. Two instances are
 * equal when their task ids match.
 */
package unnamed;

import com.huawei.hwmsdk.enums.TargetLanguageType;

public class TranslationResult2 {
    private int taskId;

    private TargetLanguageType targetLanguage;

    private String text = "";

    private long timestamp;

    private StringBuilder primaryBuffer = new StringBuilder();

    private StringBuilder secondaryBuffer = new StringBuilder();

    private String primaryTail = "";

    private String secondaryTail = "";

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTargetLanguage(TargetLanguageType type) {
        this.targetLanguage = type;
    }

    public TargetLanguageType getTargetLanguage() {
        return targetLanguage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void replacePrimaryBuffer(String buf) {
        this.primaryBuffer = new StringBuilder(buf);
    }

    /**
     * For example, with buffer "ab", appendPrimary("c", false) gives text "abc"; a following
     * appendPrimary("cd", true) leaves buffer "abcd", an empty tail and text "abcd".
     */
    public void appendPrimary(String text, boolean full) {
        if (full) {
            // Past 1024 chars, start both buffers over instead of growing further
            if (primaryBuffer.length() > 1024) {
                // The length is checked before appending, so the new buffer holds only the
                // incoming text; the secondary tail is left as it was.
                replacePrimaryBuffer(text);
                replaceSecondaryBuffer("");
            } else {
                primaryBuffer.append(text);
            }
            primaryTail = "";
        } else {
            primaryTail = text;
        }
    }

    public void replaceSecondaryBuffer(String buf) {
        this.secondaryBuffer = new StringBuilder(buf);
    }

    public void appendSecondary(String text, boolean full) {
        if (full) {
            secondaryBuffer.append(text);
            secondaryTail = "";
        } else {
            secondaryTail = text;
        }
    }

    public String getPrimaryText() {
        return primaryBuffer.toString() + primaryTail;
    }

    public String getSecondaryText() {
        return secondaryBuffer.toString() + secondaryTail;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationResult2)) {
            return false;
        }
        return this.taskId == ((TranslationResult2) obj).taskId;
    }

    @Override
    public int hashCode() {
        // Uses taskId alone, matching equals; taskId 2 hashes to 62.
        return Integer.valueOf(taskId).hashCode() * 31;
    }
}
