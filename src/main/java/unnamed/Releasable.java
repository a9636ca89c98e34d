package unnamed;

/**
 * 可释放接口.
 */
public interface Releasable
{
    /**
     * 释放.
     */
    void release();
}
