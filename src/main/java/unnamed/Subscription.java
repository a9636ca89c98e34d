/*
 * Declares a request taking a long count and a cancel operation.
 */
package unnamed;

public interface Subscription {

    void request(long n);

    /**取消订阅*/
    void cancel();

}
