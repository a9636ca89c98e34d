package unnamed;

/**
 * 可计数的接口抽象
 *
 */
public interface Countable {
    /**
     * 总的长度
     */
    int size();
}
