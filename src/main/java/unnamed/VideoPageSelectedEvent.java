package unnamed;

/**
 * Posted when the user moves to another page of the meeting screen's video pager.
 */
public class VideoPageSelectedEvent {
    private final int pageIndex;

    public VideoPageSelectedEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
