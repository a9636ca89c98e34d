/*
 * Callback that receives the completed task when the work finishes.
 */
package unnamed;

public interface CompletionCallback
{
    void onComplete(CompletedTask task);
}
