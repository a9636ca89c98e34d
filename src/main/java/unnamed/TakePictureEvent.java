package unnamed;

import java.util.List;

/**
 * Posted on the event bus when the in-app camera screen closes: the pictures taken, or an empty
 * list when none was.
 */
public class TakePictureEvent {
    private final List<ImageItem> mediaList;

    public TakePictureEvent(List<ImageItem> mediaList) {
        this.mediaList = mediaList;
    }

    public List<ImageItem> getMediaList() {
        return mediaList;
    }
}
