package unnamed;

/**
 * The result of an asynchronous task: success with a result, failure with an exception, or
 * canceled. Listeners added before completion are called when it completes.
 */
public abstract class CompletedTask {
    public abstract CompletedTask addOnCanceledListener(CanceledListener canceled);

    public abstract CompletedTask addOnFailureListener(ErrorCallback errorCallback);

    public abstract CompletedTask addOnSuccessListener(CompletionListener completeListener);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
