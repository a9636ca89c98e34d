/*
 * Abstract base that holds a ContentResolver together with preset media query buckets and empty
 * lookup collections, kept in image and video pairs for subclasses to work with. The constructor
 * fills every final field, including those declared after it, so none is null once construction
 * finishes.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MediaQueryHelper {
    final MediaBucket imageAndVideoAllQuery;
    final MediaBucket imageAndVideoQuery;
    final MediaBucket imageAllQuery;
    final MediaBucket imageQuery;
    final MediaBucket videoAllQuery;
    final MediaBucket videoQuery;
    protected ContentResolver contentResolver;

    public MediaQueryHelper(ContentResolver contentResolver) {
        this.imageMap = new HashMap();
        this.videoMap = new HashMap();
        this.imageList = new ArrayList();
        this.videoList = new ArrayList();
        this.imageIndex = new HashMap();
        this.videoIndex = new HashMap();
        this.imageCache = new ArrayList();
        this.videoCache = new ArrayList();
        this.imageMapping = new HashMap();
        this.videoMapping = new HashMap();
        this.imageItems = new ArrayList();
        this.videoItems = new ArrayList();
        // Each kind (image and video together, image only, video only) gets an "All" bucket and a
        // plain bucket built the same way, with the same number and file type. They start equal
        // but are separate objects, so changing one leaves the other untouched.
        this.imageAndVideoAllQuery = new MediaBucket(0L).setMediaFileType(MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO);
        this.imageAndVideoQuery = new MediaBucket(0L).setMediaFileType(MediaBucket.MediaFileType.TYPE_IMAGE_AND_VIDEO);
        this.imageAllQuery = new MediaBucket(2L).setMediaFileType(MediaBucket.MediaFileType.TYPE_IMAGE);
        this.imageQuery = new MediaBucket(2L).setMediaFileType(MediaBucket.MediaFileType.TYPE_IMAGE);
        this.videoAllQuery = new MediaBucket(1L).setMediaFileType(MediaBucket.MediaFileType.TYPE_VIDEO);
        this.videoQuery = new MediaBucket(1L).setMediaFileType(MediaBucket.MediaFileType.TYPE_VIDEO);
        this.contentResolver = contentResolver;
    }

    /**
     * These raw-typed collections start empty. Because they are final and package-private, code in
     * this package can fill them but cannot replace them.
     */
    final Map imageMap;
    final Map videoMap;
    final List imageList;
    final List videoList;
    final Map imageIndex;
    final Map videoIndex;
    final List imageCache;
    final List videoCache;
    final Map imageMapping;
    final Map videoMapping;
    final List imageItems;
    final List videoItems;
}
