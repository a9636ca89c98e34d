/*
 * Holds conference file metadata, filling inherited FileInfo fields plus its own sizes and
 * timestamp from a server JSON object. The JSON constructor reads each known key once and hands it
 * to a setter; the no-argument constructor leaves everything at defaults.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfFileInfo extends FileInfo {
    private long creationTimestamp;
    private long fileSize;
    private long thumbnailFileSize;

    public ConfFileInfo() {
    }

    public ConfFileInfo(JSONObject jsonObject) throws JSONException {
        // A null object leaves all fields at their defaults; isNull is true for both absent keys
        // and JSON null, so those become "" for strings and 0 for numbers.
        if (jsonObject != null) {
            setDownloadUrl(jsonObject.isNull("pdfFileName") ? "" : jsonObject.getString("pdfFileName"));
            setMimeType(jsonObject.isNull("fileName") ? "" : jsonObject.getString("fileName"));
            setFileId(jsonObject.isNull("fileCode") ? "" : jsonObject.getString("fileCode"));
            setFilePath(jsonObject.isNull("fileId") ? "" : jsonObject.getString("fileId"));
            // Example: {"fileSize":2048} sets 2048, while a non-numeric value such as "big" makes
            // getLong throw JSONException, which the constructor passes to its caller.
            setFileSize(jsonObject.isNull("fileSize") ? 0L : jsonObject.getLong("fileSize"));
            setSourceUrl(jsonObject.isNull("pdfFileId") ? "" : jsonObject.getString("pdfFileId"));
            setSizeBytes(jsonObject.isNull("pdfFileSize") ? 0L : jsonObject.getLong("pdfFileSize"));
            setThumbnailPath(jsonObject.isNull("thumbnailFileId") ? "" : jsonObject.getString("thumbnailFileId"));
            setHash(jsonObject.isNull("thumbnailFileName") ? "" : jsonObject.getString("thumbnailFileName"));
            setThumbnailFileSize(jsonObject.isNull("thumbnailFileSize") ? 0L : jsonObject.getLong("thumbnailFileSize"));
            setCreationTimestamp(jsonObject.isNull("creationTimestamp") ? 0L : jsonObject.getLong("creationTimestamp"));
            setFileName(jsonObject.isNull("topic") ? "" : jsonObject.getString("topic"));
        }
    }

    public long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setThumbnailFileSize(long thumbnailFileSize) {
        this.thumbnailFileSize = thumbnailFileSize;
    }
}
