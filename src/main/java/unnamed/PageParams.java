/*
 * Holds paging values for a request: pageNum and pageSize start at 0 until set.
 */
package unnamed;

public class PageParams {

    private int pageNum;
    private int pageSize;
    /**
     * Set only in the constructor, and no setter exists for it.
     */
    private SubviewPosition host;

    public PageParams(SubviewPosition subviewPosition) {
        this.host = subviewPosition;
    }

    public SubviewPosition getHost() {
        return this.host;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
