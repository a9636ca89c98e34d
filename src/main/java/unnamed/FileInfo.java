/*
 * Mutable holder for a file's id, size, local path, thumbnail path, MIME type, source and download
 * URLs, hash and name. Every field stays null or zero until its setter is called, and nothing is
 * validated. Only id, download URL, name, path and size have getters here; thumbnail path, MIME
 * type, source URL and hash are set through this class but read by none of its methods.
 */
package unnamed;

public class FileInfo {
    private String fileId;
    /**
     * Held as a long, so sizes past the int range fit; 0 until set.
     */
    private long sizeBytes;
    private String filePath;
    private String thumbnailPath;
    private String mimeType;
    private String sourceUrl;
    private String downloadUrl;
    private String hash;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
