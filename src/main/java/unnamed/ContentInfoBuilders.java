package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Collects static methods for accessing {@link ContentInfo.Builder} class.
 */
public abstract class ContentInfoBuilders {

    /**
     * Returns a new {@link ContentInfo.Builder} for the given clip and source.
     *
     * @param clip  the clip data
     * @param flags the content source
     * @return a new {@link ContentInfo.Builder} instance
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int flags) {
        return new ContentInfo.Builder(clip, flags);
    }

}
