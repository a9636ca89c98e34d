package unnamed;

/**
 * request takes a count n, and cancel stops the subscription.
 */
public interface ir6 {

    void request(long n);

    /**取消订阅*/
    void cancel();

}
