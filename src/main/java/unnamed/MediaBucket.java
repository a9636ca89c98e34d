/*
 * Holds one local album's media items in three lists: every item, plus image-only and video-only
 * subsets that addMediaBean fills according to each item's own type. Lookups by MediaFileType use
 * the image or video list for those two types and the full list for anything else, null included.
 * The methods that change or walk the lists lock on the bucket, while getMediaBeanList hands out
 * the live lists themselves. copy and transMediaBeanFromFolder move items between buckets by
 * reference.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaBucket implements Serializable {
    private static final String TAG = "jz4";

    /**
     * Fixed value for Java serialization; changing it makes previously serialized buckets
     * unreadable.
     */
    private static final long serialVersionUID = 69321685L;

    private final List<MediaItem> mediaBeanList = new ArrayList<>();

    private final List<MediaItem> imageBeanList = new ArrayList<>();

    private final List<MediaItem> videoBeanList = new ArrayList<>();

    /**
     * 本地相册的ID
     */
    private long bucketId;

    /**
     * 本地相册名称
     */
    private String bucketName = "";

    private MediaFileType mediaFileType = MediaFileType.TYPE_IMAGE_AND_VIDEO;

    public MediaBucket(long bucketId) {
        this.bucketId = bucketId;
    }

    /**
     * Null items are ignored. An item of any type other than image or video, such as
     * TYPE_IMAGE_AND_VIDEO, goes only into the full list, so the subset sizes need not add up to
     * the full count.
     */
    public synchronized void addMediaBean(MediaItem item) {
        if (item != null) {
            if (item.getMediaFileType() == MediaFileType.TYPE_IMAGE) {
                imageBeanList.add(item);
            } else if (item.getMediaFileType() == MediaFileType.TYPE_VIDEO) {
                videoBeanList.add(item);
            }
            mediaBeanList.add(item);
        }
    }

    /**
     * 清理媒体列表
     */
    public synchronized void clearMediaFolder() {
        ErrorLogHelper.logError(TAG, "clearMediaFolder " + this);
        mediaBeanList.clear();
        imageBeanList.clear();
        videoBeanList.clear();
    }

    /**
     * Shallow copy: the new bucket gets fresh lists holding the same MediaItem objects. Later adds
     * or clears on either bucket leave the other alone, while changes inside an item show in both.
     */
    public synchronized MediaBucket copy() {
        MediaBucket folder = new MediaBucket(bucketId);
        folder.bucketName = bucketName;
        folder.mediaFileType = mediaFileType;
        folder.mediaBeanList.addAll(this.mediaBeanList);
        folder.imageBeanList.addAll(this.imageBeanList);
        folder.videoBeanList.addAll(this.videoBeanList);
        return folder;
    }

    /**
     * 获取本地相册id
     */
    public long getBucketId() {
        return bucketId;
    }

    /**
     * 获取本地相册名称
     */
    public String getBucketName() {
        return bucketName;
    }

    /**
     * 返回指定位置的媒体文件
     *
     * @return 媒体文件，越界时为null
     */
    public synchronized MediaItem getMediaBean(int position, MediaFileType type) {
        // Only the upper bound is checked. A position equal to or past the size returns null,
        // while a negative position reaches ArrayList.get, which throws IndexOutOfBoundsException.
        if (type == MediaFileType.TYPE_IMAGE) {
            if (imageBeanList.size() <= position) {
                ErrorLogHelper.logWarning(TAG, "position index out of imageBeanList bounds" + imageBeanList.size());
                return null;
            }
            return imageBeanList.get(position);
        }
        if (type == MediaFileType.TYPE_VIDEO) {
            if (videoBeanList.size() <= position) {
                ErrorLogHelper.logWarning(TAG, "position index out of videoBeanList bounds");
                return null;
            }
            return videoBeanList.get(position);
        }
        if (mediaBeanList.size() <= position) {
            ErrorLogHelper.logWarning(TAG, "position index out of mediaBeanList bounds");
            return null;
        }
        return mediaBeanList.get(position);
    }

    /**
     * 获取指定类型的媒体文件列表
     *
     * @param type type
     * @return 媒体文件列表
     */
    public List<MediaItem> getMediaBeanList(MediaFileType type) {
        // Returns the internal list itself, not a copy and without the lock, so a caller that
        // changes it changes this bucket.
        if (type == MediaFileType.TYPE_IMAGE) {
            return imageBeanList;
        }
        if (type == MediaFileType.TYPE_VIDEO) {
            return videoBeanList;
        }
        return mediaBeanList;
    }

    /**
     * 返回指定类型的媒体文件数量
     *
     * @param type type
     * @return 媒体文件数量
     */
    public int getMediaCount(MediaFileType type) {
        if (type == MediaFileType.TYPE_IMAGE) {
            return imageBeanList.size();
        }
        if (type == MediaFileType.TYPE_VIDEO) {
            return videoBeanList.size();
        }
        return mediaBeanList.size();
    }

    public MediaFileType getMediaFileType() {
        return mediaFileType;
    }

    /**
     * 获取相册缩略图
     *
     * @param type type
     * @return 相册缩略图
     */
    public synchronized String getThumbnailPath(MediaFileType type) {
        // Falls back to the first item of the full list when the requested subset is empty; e.g.
        // TYPE_VIDEO on a bucket holding only images returns the first image's path. Null comes
        // back only when the bucket holds nothing.
        if (type == MediaFileType.TYPE_IMAGE) {
            if (imageBeanList.size() > 0) {
                return imageBeanList.get(0)
                        .getFilePath();
            }
        } else if (type == MediaFileType.TYPE_VIDEO) {
            if (videoBeanList.size() > 0) {
                return videoBeanList.get(0)
                        .getFilePath();
            }
        }

        if (mediaBeanList.size() > 0) {
            return mediaBeanList.get(0)
                    .getFilePath();
        }

        return null;
    }

    public MediaBucket setBucketId(long bucketId) {
        this.bucketId = bucketId;
        return this;
    }

    public MediaBucket setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public MediaBucket setMediaFileType(MediaFileType mediaFileType) {
        this.mediaFileType = mediaFileType;
        return this;
    }

    /**
     * Clears this bucket first, so passing the bucket itself leaves it empty. Only the item lists
     * are taken; the id, name and file type stay as they were. The source's lists are read without
     * its lock.
     */
    public synchronized void transMediaBeanFromFolder(@NonNull MediaBucket folder) {
        clearMediaFolder();
        mediaBeanList.addAll(folder.getMediaBeanList(MediaFileType.TYPE_IMAGE_AND_VIDEO));
        imageBeanList.addAll(folder.getMediaBeanList(MediaFileType.TYPE_IMAGE));
        videoBeanList.addAll(folder.getMediaBeanList(MediaFileType.TYPE_VIDEO));
    }

    public enum MediaFileType implements Serializable {
        /**
         * 含义: 图片
         */
        TYPE_IMAGE(0, "image"),
        /**
         * 含义: 视频
         */
        TYPE_VIDEO(1, "video"),
        /**
         * 含义: 所有类型
         */
        TYPE_IMAGE_AND_VIDEO(3, "image and video");

        private int type;
        private String description;

        MediaFileType(int mediaFileType, String desc) {
            this.type = mediaFileType;
            this.description = desc;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }
    }
}
