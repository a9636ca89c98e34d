/*
 * Serializable record describing one media file, filled through chained setters that each return
 * the same item. Equality and hashing depend only on the file path, so two items with the same
 * path are equal whatever their other fields hold. Natural ordering uses only the dateModified
 * string, so it is not consistent with equals: items with the same date compare as 0 even when
 * their paths differ, and a sorted set would keep only one of them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public class MediaItem implements Serializable, Comparable {
    private static final long serialVersionUID = 38695421L;

    private long buckedId;
    private boolean isDel;
    private String filePath;
    private String thumbnailPath;
    /**
     * Read only by compareTo; no method in this class assigns it.
     */
    private String dateModified;
    private boolean isFullImage;
    private long duration;
    /**
     * New items default to the combined image-and-video type until setMediaFileType changes it.
     */
    private MediaBucket.MediaFileType mediaFileType = MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO;

    private int position;

    @Override
    public boolean equals(Object other) {
        if (other instanceof MediaItem) {
            MediaItem item = (MediaItem) other;
            // An item with a null path equals no item, including itself.
            return filePath != null && filePath.equals(item.getFilePath());
        } else {
            return false;
        }
    }

    public long getBuckedId() {
        return buckedId;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public MediaBucket.MediaFileType getMediaFileType() {
        return mediaFileType;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    @Override
    public int hashCode() {
        // A null path falls back to the identity hash, matching equals, which never matches such
        // an item.
        return filePath != null ? filePath.hashCode() : super.hashCode();
    }

    public boolean isDel() {
        return isDel;
    }

    public boolean isFullImage() {
        return isFullImage;
    }

    public MediaItem setBuckedId(long buckedId) {
        this.buckedId = buckedId;
        return this;
    }

    public MediaItem setDel(boolean del) {
        isDel = del;
        return this;
    }

    public MediaItem setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public MediaItem setFilePath(String mediaPath) {
        this.filePath = mediaPath;
        return this;
    }

    public MediaItem setIsFullImage(boolean fullImage) {
        this.isFullImage = fullImage;
        return this;
    }

    public MediaItem setMediaFileType(MediaBucket.MediaFileType mediaFileType) {
        this.mediaFileType = mediaFileType;
        return this;
    }

    public MediaItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public MediaItem setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
        return this;
    }

    @Override
    public int compareTo(Object o) {
        // The cast makes the call resolve to the MediaItem overload, so it does not recurse; an
        // argument of another type throws ClassCastException.
        MediaItem item = (MediaItem) o;
        return this.compareTo(item);
    }

    /**
     * Orders by the dateModified strings lexicographically, so "10" sorts before "9". A null
     * dateModified sorts first, and two null ones are equal.
     */
    public int compareTo(MediaItem mediaItem) {
        // A null argument throws NullPointerException, since its field is read before comparing.
        return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(this.dateModified, mediaItem.dateModified);
    }
}
