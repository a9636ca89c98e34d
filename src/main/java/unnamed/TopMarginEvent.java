package unnamed;

/**
 * Posted with the top margin the meeting tips use, so other views line up below them.
 */
public class TopMarginEvent {
    private final int topMargin;

    public TopMarginEvent(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }
}
