/*
 * Builds folder lists of on-device images and videos from the MediaStore Files table and serves
 * them by bucket id and media type. prepare rebuilds three inherited working sets:
 * imageMap/imageList hold combined image-and-video buckets, imageIndex/imageCache hold image
 * buckets, and imageMapping/imageItems hold video buckets. Bucket queries run first, then per-file
 * queries fill the buckets, then two synthetic all-media buckets are prepended and each working
 * set is copied into its video-prefixed twin. getFolder and getFolders read the twin once it is
 * non-empty and fall back to the working set before the first copy.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalMediaLoader extends MediaQueryHelper {
    private static final String TAG = "ot3";

    /**
     * Holds the application context when an Activity was passed, so the Activity is not held
     * strongly; if it stays null, every load step returns early.
     */
    private Context context;

    /**
     * Weak handle used only to read string resources from the Activity while it is still alive.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Set while prepare runs; a prepare call that sees it set returns false without reloading.
     */
    private boolean preparing = false;

    public LocalMediaLoader(Context context, ContentResolver contentResolver)
    {
        super(contentResolver);
        // A null context is only logged, so prepare still returns true but loads nothing and
        // builds no snapshot.
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "ImageRetriever context is null");
        } else if (context instanceof Activity) {
            activityRef = new WeakReference((Activity)context);
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }

    }

    /**
     * Adds the two synthetic buckets and publishes the snapshot; it must run after both per-file
     * loads because it reads videoAllQuery and imageAllQuery and copies every working set.
     */
    private void addAllSdCardFolders()
    {
        ErrorLogHelper.logError(TAG, "getCurrent start");
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "mContext is Null");
            return;
        }
        long imageKey = 1L;
        if ((activityRef != null) && (activityRef.get() != null)) {
            videoQuery.setBucketName(((Activity)activityRef.get()).getString(HwmconfStringIds.hwmconf_all_sd_card_video));
        } else {
            videoQuery.setBucketName(context.getResources().getString(HwmconfStringIds.hwmconf_all_sd_card_video));
        }

        videoQuery.transMediaBeanFromFolder(videoAllQuery);
        imageMap.put(Long.valueOf(imageKey), videoQuery);
        // Index 0 puts this bucket ahead of the real folders; the picture bucket added next, also
        // at index 0, then sits before it, so the combined list starts with key 2, then key 1,
        // then the folders.
        imageList.add(0, videoQuery);
        imageMapping.put(Long.valueOf(imageKey), videoQuery);
        imageItems.add(0, videoQuery);

        imageKey = 2L;
        if ((activityRef != null) && (activityRef.get() != null)) {
            imageQuery.setBucketName(((Activity)activityRef.get()).getString(HwmconfStringIds.hwmconf_all_sd_card_picture));
        } else {
            imageQuery.setBucketName(context.getResources().getString(HwmconfStringIds.hwmconf_all_sd_card_picture));
        }

        imageQuery.transMediaBeanFromFolder(imageAllQuery);
        imageMap.put(Long.valueOf(imageKey), imageQuery);
        imageList.add(0, imageQuery);
        imageIndex.put(Long.valueOf(imageKey), imageQuery);
        imageCache.add(0, imageQuery);

        // putAll and addAll copy references, so both sides share the same MediaBucket objects.
        // Until this copy runs, the getters keep returning the previous snapshot, or the partly
        // built working sets on the very first prepare.
        videoMap.clear();
        videoMap.putAll(imageMap);
        videoList.clear();
        videoList.addAll(imageList);
        videoIndex.clear();
        videoIndex.putAll(imageIndex);
        videoCache.clear();
        videoCache.addAll(imageCache);
        videoMapping.clear();
        videoMapping.putAll(imageMapping);
        videoItems.clear();
        videoItems.addAll(imageItems);

        ErrorLogHelper.logError(TAG, "getCurrent end");
    }

    /**
     * These helpers use getColumnIndex, which returns -1 for a column the cursor lacks; the
     * projections below include every column they look up.
     */
    private int getBucketIdIndex(Cursor cursor)
    {
        return cursor.getColumnIndex("bucket_id");
    }

    private int getBucketNameIndex(Cursor cursor)
    {
        return cursor.getColumnIndex("bucket_display_name");
    }

    private int getDataIndex(Cursor cursor)
    {
        return cursor.getColumnIndex("_data");
    }

    private int getDurationIndex(Cursor cursor)
    {
        return cursor.getColumnIndex("duration");
    }

    /**
     * Per-file pass over images, newest modified first: each item goes into the all-images and
     * all-media collections and into its bucket in both the combined and the image-only maps.
     */
    private void loadAllImages()
    {
        ErrorLogHelper.logError(TAG, "load all device Image");
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "mContext is Null");
            return;
        }
        Cursor cursor = null;
        try {
            // MediaStore media_type 1 marks an image file; files of size zero are excluded.
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), IMAGE_PROJECTION, "media_type = ?  and _size > ? ",
                    new String[] { String.valueOf(1), "0" }, "date_modified DESC ");
            // A null cursor or an empty result returns early, and finally still closes a non-null
            // cursor.
            if ((cursor == null) || (!cursor.moveToFirst())) {
                return;
            }
            int imageBucketIndex = getBucketIdIndex(cursor);
            int fileIndex = getDataIndex(cursor);
            do {
                long bucketId = cursor.getLong(imageBucketIndex);
                MediaBucket.MediaFileType mediaFileType = MediaBucket.MediaFileType.TYPE_IMAGE;
                MediaItem mediaItem =
                        new MediaItem().setFilePath(cursor.getString(fileIndex)).setMediaFileType(mediaFileType);

                imageAllQuery.addMediaBean(mediaItem);
                imageAndVideoAllQuery.addMediaBean(mediaItem);
                // addMediaToFolder creates a map-only bucket for an unknown id, so an item whose
                // bucket was missed by loadImageBuckets is reachable through getFolder but absent
                // from the lists.
                addMediaToFolder(bucketId, mediaItem, imageMap, MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO);
                addMediaToFolder(bucketId, mediaItem, imageIndex, mediaFileType);
            } while (cursor.moveToNext());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same as loadAllImages but for video rows (media_type 3), also recording duration. It runs
     * after the image pass, so a combined bucket holds all its images before any of its videos:
     * photos P1 and P2 plus video V1 give P1, P2, V1 even when V1 is the newest.
     */
    private void loadAllVideos()
    {
        ErrorLogHelper.logError(TAG, "load all device video");
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "mContext is Null");
            return;
        }
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), VIDEO_PROJECTION, "media_type = ?  and _size > ? ",
                    new String[] { String.valueOf(3), "0" }, "date_modified DESC ");
            if ((cursor == null) || (!cursor.moveToFirst())) {
                return;
            }
            int imageBucketIndex = getBucketIdIndex(cursor);
            int fileIndex = getDataIndex(cursor);
            int videoDurationIndex = getDurationIndex(cursor);
            do {
                long durationMill = cursor.getLong(videoDurationIndex);
                long bucketId = cursor.getLong(imageBucketIndex);
                MediaBucket.MediaFileType mediaFileType = MediaBucket.MediaFileType.TYPE_VIDEO;
                MediaItem mediaItem = new MediaItem().setFilePath(cursor.getString(fileIndex))
                        .setDuration(durationMill).setMediaFileType(mediaFileType);
                videoAllQuery.addMediaBean(mediaItem);
                imageAndVideoAllQuery.addMediaBean(mediaItem);
                addMediaToFolder(bucketId, mediaItem, imageMap, MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO);
                addMediaToFolder(bucketId, mediaItem, imageMapping, mediaFileType);
            } while (cursor.moveToNext());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds one bucket per folder that holds images, creating two separate MediaBucket objects
     * with the same id and name, one for the combined sets and one for the image-only sets.
     */
    private void loadImageBuckets()
    {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "mContext is Null");
            return;
        }

        Cursor cursor = null;
        try {
            // Rows are per file and ordered by path, so a bucket's name comes from the first row
            // seen for its id.
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), BUCKET_PROJECTION,
                    "media_type = 1 and _size >0", null, MediaStore.Images.Media.DATA);
            if ((cursor == null) || (!cursor.moveToFirst())) {
                return;
            }

            int bucketIdIndex = getBucketIdIndex(cursor);
            int bucketNameIndex = getBucketNameIndex(cursor);
            Set<Long> bucketIdWithImageList = new HashSet();
            do {
                long bucketId = cursor.getLong(bucketIdIndex);
                // Example: three images in bucket 42 give three rows, but only the first creates
                // buckets and the other two are skipped by this set.
                if (bucketIdWithImageList.contains(bucketId))
                {
                    continue;
                }

                bucketIdWithImageList.add(bucketId);
                MediaBucket imageMediaBucket = new MediaBucket(bucketId).setBucketName(cursor.getString(bucketNameIndex));
                imageMap.put(Long.valueOf(bucketId), imageMediaBucket);
                imageList.add(imageMediaBucket);

                MediaBucket videoMediaBucket = new MediaBucket(bucketId).setBucketName(cursor.getString(bucketNameIndex));
                imageIndex.put(Long.valueOf(bucketId), videoMediaBucket);
                imageCache.add(videoMediaBucket);
            } while (cursor.moveToNext());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds video folders to the combined sets only when no image folder already created that id,
     * so a mixed folder appears there once; the video-only sets get one bucket per id.
     */
    private void loadVideoBuckets()
    {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "mContext is Null");
            return;
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), BUCKET_PROJECTION,
                    "media_type = 3 and _size > 0", null, MediaStore.Images.Media.DATA);
            if ((cursor == null) || (!cursor.moveToFirst())) {
                return;
            }

            int bucketIdIndex = getBucketIdIndex(cursor);
            int bucketNameIndex = getBucketNameIndex(cursor);
            Set<Long> bucketIdSet = new HashSet();

            do {
                long bucketId = cursor.getLong(bucketIdIndex);
                if (bucketIdSet.contains(bucketId))
                {
                    continue;
                }
                bucketIdSet.add(bucketId);
                if (!imageMap.containsKey(bucketId)) {
                    MediaBucket mediaBucket = new MediaBucket(bucketId).setBucketName(cursor.getString(bucketNameIndex));
                    imageMap.put(Long.valueOf(bucketId), mediaBucket);
                    imageList.add(mediaBucket);
                }
                if (!imageMapping.containsKey(bucketId)) {
                    MediaBucket mediaBucket = new MediaBucket(bucketId).setBucketName(cursor.getString(bucketNameIndex));
                    imageMapping.put(Long.valueOf(bucketId), mediaBucket);
                    imageItems.add(mediaBucket);
                }
            } while (cursor.moveToNext());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up or lazily creates the bucket for an item; a bucket created here gets the given file
     * type and goes into the map only, never into a list.
     */
    private void addMediaToFolder(long bucketId, MediaItem mediaItem,
            Map<Long, MediaBucket> mediasBuckets, MediaBucket.MediaFileType mediaType)
    {
        MediaBucket mediaBucket = (MediaBucket)mediasBuckets.get(bucketId);
        if (mediaBucket == null) {
            mediaBucket = new MediaBucket(bucketId).setMediaFileType(mediaType);
            mediasBuckets.put(bucketId, mediaBucket);
        }
        mediaBucket.addMediaBean(mediaItem);
    }

    /**
     * Picks the snapshot map for the type if it is non-empty, else the working map, and returns a
     * copy of the bucket; an unsupported type is logged and yields a copy of a new bucket with id
     * -1 rather than null.
     */
    public MediaBucket getFolder(long bucketId, MediaBucket.MediaFileType fileType)
    {
        MediaBucket mediaBucket;
        if (fileType == MediaBucket.MediaFileType.TYPE_IMAGE) {
            mediaBucket =
                    (MediaBucket)(videoIndex.size() == 0 ? imageIndex.get(Long.valueOf(bucketId))
                            : ((MediaBucket)videoIndex.get(Long.valueOf(bucketId))));
        }
        else if (fileType == MediaBucket.MediaFileType.TYPE_VIDEO) {
            mediaBucket = (MediaBucket)(videoMapping.size() == 0 ?
                    imageMapping.get(Long.valueOf(bucketId)) : videoMapping.get(Long.valueOf(bucketId)));
        }
        else if (fileType == MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO) {
            mediaBucket =
                    (MediaBucket)(videoMap.size() == 0 ? imageMap.get(Long.valueOf(bucketId)) : videoMap.get(Long.valueOf(bucketId)));
        } else {
            ErrorLogHelper.logFatal(TAG, "unsupport MediaFileType");
            mediaBucket = new MediaBucket(-1L);
        }
        // An id no map holds gives null, which callers read as "not found".
        return mediaBucket == null ? null : mediaBucket.copy();
    }

    /**
     * Returns the internal list itself, chosen the same way as in getFolder, so later prepare
     * calls clear and refill it in place; an unsupported type gets a new empty ArrayList.
     */
    public List<MediaBucket> getFolders(MediaBucket.MediaFileType fileType)
    {
        if (fileType == MediaBucket.MediaFileType.TYPE_IMAGE) {
            return videoCache.size() == 0 ? imageCache : videoCache;
        }
        if (fileType == MediaBucket.MediaFileType.TYPE_VIDEO) {
            return videoItems.size() == 0 ? imageItems : videoItems;
        }
        if (fileType == MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO) {
            return videoList.size() == 0 ? imageList : videoList;
        }
        ErrorLogHelper.logFatal(TAG, "unsupport MediaFileType");
        return new ArrayList();
    }

    /**
     * The steps run in a fixed order: clear the working sets and collections, create named buckets
     * for images and then videos so that they appear in the lists, fill them file by file, then
     * add the synthetic buckets and publish the snapshot.
     */
    public boolean prepare()
    {
        ErrorLogHelper.logError(TAG, "enter prepare");
        if (preparing) {
            ErrorLogHelper.logError(TAG, "enter prepare isPreparing");
            return false;
        }

        preparing = true;
        try {
        imageMap.clear();
        imageList.clear();
        imageIndex.clear();
        imageCache.clear();
        imageMapping.clear();
        imageItems.clear();
        imageAndVideoAllQuery.clearMediaFolder();
        imageAllQuery.clearMediaFolder();
        videoAllQuery.clearMediaFolder();
        loadImageBuckets();
        loadVideoBuckets();
        loadAllImages();
        loadAllVideos();
        addAllSdCardFolders();
        } finally {
            // Reset in finally so that a failing query does not leave the loader refusing every
            // later prepare.
            preparing = false;
        }
        ErrorLogHelper.logError(TAG, "leave prepare");
        return true;
    }

    /**
     * Renames the two synthetic buckets in place; the maps and lists hold these same objects, so
     * every view sees the new names.
     */
    public void updateSdCardNames(Activity paramActivity)
    {
        videoQuery.setBucketName(paramActivity.getString(HwmconfStringIds.hwmconf_all_sd_card_video));
        imageQuery.setBucketName(paramActivity.getString(HwmconfStringIds.hwmconf_all_sd_card_picture));
    }

    /**
     * Images need only bucket id and path, videos add duration, and the bucket queries need only
     * id and display name.
     */
    private static final String[] IMAGE_PROJECTION =
            { "bucket_id", "_data" };
    private static final String[] VIDEO_PROJECTION =
            { "bucket_id", "_data", "duration" };
    private static final String[] BUCKET_PROJECTION =
            { "bucket_id", "bucket_display_name" };
}
