/*
 * Paged result model for whiteboard files holding offset, limit, count and a data list; offset and
 * limit can be set but not read back here.
 */
package unnamed;

import java.util.List;

public class WhiteboardFileInfo {
    private int offset;

    private int limit;

    private int count;

    private List data;

    public int getCount() {
        return count;
    }

    public List getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List data) {
        this.data = data;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // Prints the name WhiteboardFileInfoResultModel rather than the class name, and the list
        // is shown through its own toString.
        return "WhiteboardFileInfoResultModel{" + "offset=" + offset + ", limit=" + limit + ", count=" + count
                + ", data=" + data + '}';
    }
}
