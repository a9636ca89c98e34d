/*
 * Declares the steps of one request/response exchange: enqueueing a request, opening a sink for
 * it, building a response, measuring and reading its body, with timeout, cancel and release.
 */
package unnamed;

import okio.BufferedSource;
import okio.Timeout;

public interface CallHandle {
  public void enqueue(Request request);

  public BufferedSource execute(HttpResponse response);

  public ByteSink openStream(Request request, long dispatcherId);

  public void prepare();

  public HttpResponse.Builder createBuilder(boolean forWebSocket);

  public long measureLength(HttpResponse response);

  public Timeout getTimeout();

  public void cancel();

  public void release();
}
