package unnamed;

import java.util.List;

/**
 * 数据回调接口。
 * 该接口包含三种方法，分别用于处理列表更新、文本更新和刷新操作。
 */
public interface DataCallback {
    /**
     * 当列表更新时的回调
     *
     * @param list 更新后的列表数据。
     */
    void onListUpdated(List list);

    /**
     * 当文本内容发生变化时的回调。
     *
     * @param data 变化后的文本内容。
     */
    void onTextChanged2(String data);

    /**
     * 当需要刷新操作时调用的回调。
     */
    void onRefresh();
}
