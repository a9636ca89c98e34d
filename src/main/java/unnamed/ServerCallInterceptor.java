/*
 * The last step of an HTTP call: it writes the request to the chain's Exchange and then reads and
 * builds the response. The task must be a RealInterceptorChain with an exchange set. The body is
 * sent unless the method forbids one, there is none, or an 'Expect: 100-continue' request gets a
 * final answer first. A retryable send failure is held while the response is still read.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import kotlin.text.StringsKt;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.RealInterceptorChain;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ServerCallInterceptor implements TaskSubmitter {
    /**
     * When true, a 101 response gets an empty body instead of the exchange's response stream.
     */
    private final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    private final boolean isInterimResponse(int i) {
        // Interim codes are 100 and 102 to 199. 101 is left out, so a protocol switch counts as
        // final.
        return i == 100 || (102 <= i && i < 200);
    }

    @Override // unnamed.TaskSubmitter
    public HttpResponse submit(TaskSubmitter.Task task) {
        try {
            Intrinsics.checkNotNullParameter(task, "chain");
            RealInterceptorChain chain = (RealInterceptorChain) task;
            Exchange exchange = chain.getExchange();
            Intrinsics.checkNotNull(exchange);
            Request request = chain.getRequest();
            MediaBody body = request.body();
            // Taken before the headers are written and recorded as the sent time.
            long currentTimeMillis = System.currentTimeMillis();
            HttpResponse.Builder responseBuilder = null;
            boolean invokeStartEvent = true;
            IOException sendRequestException = null;
            try {
                exchange.writeRequestHeaders(request);
                if (!HttpMethods.permitsRequestBody(request.method()) || body == null) {
                    exchange.finishRequest();
                } else {
                    // The header match ignores case. The response headers are read early, and a
                    // non-null builder means the server answered without 100 Continue, so the body
                    // is not sent.
                    if (StringsKt.equals("100-continue", request.header("Expect"), true)) {
                        exchange.flushRequest();
                        responseBuilder = exchange.readResponseHeaders(true);
                        exchange.flushRequestHeaders();
                        invokeStartEvent = false;
                    }
                    if (responseBuilder == null) {
                        // A one-shot body is written to a duplex stream that is left open; any
                        // other body is written and its buffer closed.
                        if (body.isOneShot()) {
                            exchange.flushRequest();
                            body.writeTo(ExceptionUtils.buffer(exchange.openRequestBody(request, true)));
                        } else {
                            BufferedSinkWriter buffer = ExceptionUtils.buffer(exchange.openRequestBody(request, false));
                            body.writeTo(buffer);
                            buffer.close();
                        }
                    } else {
                        exchange.finishRequest();
                        // Since the body was not sent, a connection that is not multiplexed takes
                        // no further exchanges.
                        if (!exchange.connection().isMultiplexed()) {
                            exchange.noNewExchangesOnConnection();
                        }
                    }
                }
                // endRequest is skipped for a one-shot body, whose stream was left open above.
                if (body == null || !body.isOneShot()) {
                    exchange.endRequest();
                }
            } catch (IOException e) {
                // RouteException and non-retryable failures propagate at once. Otherwise the error
                // is kept and the response is still read.
                if (e instanceof RouteException) {
                    throw e;
                }
                if (!exchange.canRetry()) {
                    throw e;
                }
                sendRequestException = e;
            }
            try {
                if (responseBuilder == null) {
                    responseBuilder = exchange.readResponseHeaders(false);
                    Intrinsics.checkNotNull(responseBuilder);
                    if (invokeStartEvent) {
                        exchange.flushRequestHeaders();
                        invokeStartEvent = false;
                    }
                }
                HttpResponse build = responseBuilder.request(request).handshake(exchange.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                int code = build.code();
                // Example: a 103 response leads to one more header read, whose response replaces
                // it, while a 101 does not.
                if (isInterimResponse(code)) {
                    HttpResponse.Builder interimBuilder = exchange.readResponseHeaders(false);
                    Intrinsics.checkNotNull(interimBuilder);
                    if (invokeStartEvent) {
                        exchange.flushRequestHeaders();
                    }
                    build = interimBuilder.request(request).handshake(exchange.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                    code = build.code();
                }
                exchange.responseHeadersEnd(build);
                // Only a WebSocket call with a 101 gets CloseUtils.emptyResponse; every other
                // response reads its body from the exchange.
                HttpResponse response = this.forWebSocket && code == 101 ? build.newBuilder().body(CloseUtils.emptyResponse).build() : build.newBuilder().body(exchange.openResponseBody(build)).build();
                // 'Connection: close' in the request or the response, in any letter case, stops
                // the connection from taking new exchanges.
                if (StringsKt.equals("close", response.request().header("Connection"), true) || StringsKt.equals("close", HttpResponse.header(response, "Connection", null, 2, null), true)) {
                    exchange.noNewExchangesOnConnection();
                }
                if (code == 204 || code == 205) {
                    ResponseBody responseBody = response.body();
                    // A missing body counts as -1. Example: a 204 with Content-Length 10 throws
                    // 'HTTP 204 had non-zero Content-Length: 10'.
                    if ((responseBody != null ? responseBody.contentLength() : -1L) > 0L) {
                        ResponseBody contentBody = response.body();
                        throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                                + (contentBody != null ? Long.valueOf(contentBody.contentLength()) : null));
                    }
                }
                return response;
            } catch (IOException e) {
                // The earlier send error is thrown with this read error attached as suppressed, so
                // the first cause is kept.
                if (sendRequestException != null) {
                    ExceptionHelper.addSuppressed(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        } catch (Throwable t) {
            // submit declares no checked exceptions, so IOException and others are rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is and the method never returns
        // normally.
        throw (T) thrown;
    }
}
