package unnamed;

/**
 * How a gallery page of four videos is filled: with the local user's own video among them, or
 * with remote videos only (the webinar audience view).
 */
public enum GalleryLayoutType {
    FOUR_VIDEO_CONTAINS_SELF,

    FOUR_VIDEO_NO_SELF
}
