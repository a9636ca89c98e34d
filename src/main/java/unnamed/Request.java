/*
 * Cloneable handle for an HTTP exchange: response, completion and cancel.
 */
package unnamed;

public interface Request extends Cloneable {

    HttpResponse getResponse();

    boolean isDone();

    void cancel();

}
