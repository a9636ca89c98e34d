/*
 * Mutable holder for a whiteboard file's path, URL, name and size, with getters and setters.
 * getIcon returns the same drawable for every instance, regardless of these fields.
 */
package unnamed;

import com.huawei.CloudLink.R;

public class WhiteboardFileInfo2 {
    private String filePath;
    private String fileUrl;
    private String fileName;
    /**
     * Defaults to 0 until setFileSize is called.
     */
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public int getIcon() {
        return R.drawable.hwmconf_whiteboard_file_img;
    }

    public String getFileUrl() {
        return fileUrl;
    }
    public String getFilePath() {
        return filePath;
    }

    public void setFileName(String aoName) {
        this.fileName = aoName;
    }

    public void setFileUrl(String aoName) {
        this.fileUrl = aoName;
    }

    public void setFilePath(String aoName) {
        this.filePath = aoName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long aoName) {
        this.fileSize = aoName;
    }
}
