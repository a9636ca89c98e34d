/*
 * Holds paging state; total and offset are stored but only hasMore can be read back, and the
 * no-argument constructor leaves every field at its default.
 */
package unnamed;

public class PageState {

    public PageState(boolean hasMore, int offset, int total) {
        this.total = total;
        this.offset = offset;
        this.hasMore = hasMore;
    }

    private int total;
    private int offset;
    private boolean hasMore;

    public boolean getHasMore() {
        return hasMore;
    }

    public PageState() {
    }
}
