/*
 * Single-method callback that is handed a CompletedTask through onComplete.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(CompletedTask result);
}
