package unnamed;

/**
 * The pager of a gallery layout: with the self view first on each page, or without it.
 */
public final class GalleryPagerFactory {
    private GalleryPagerFactory() {
    }

    public static GalleryPagerStrategy create(GalleryLayoutType galleryLayoutType) {
        return galleryLayoutType == GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF
            ? new AttendeeGroupBuilder() : new GalleryPagerBuilder();
    }
}
