/*
 * Single-method callback that receives a ValueStore as its result.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(ValueStore store);
}
