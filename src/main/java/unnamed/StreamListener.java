/*
 * Callback interface for per-stream events: resets, request headers, response headers and data
 * frames, each keyed by stream id. NO_OP_LISTENER is a ready-made implementation that accepts
 * every event.
 */
package unnamed;

import java.util.List;

public interface StreamListener {
    Companion COMPANION = Companion.INSTANCE;
    /**
     * Every boolean callback of this listener returns true, and the reset callback does nothing
     * beyond checking its error code argument.
     */
    StreamListener NO_OP_LISTENER = new Companion.NoOpStreamListener();

    void onStreamReset(int streamId, ServiceErrorCode errorCode);

    boolean onRequestHeaders(int streamId, List requestHeaders);

    boolean onResponseHeaders(int streamId, List responseHeaders, boolean inFinished);

    boolean onDataFrame(int streamId, BufferSource source, int byteCount, boolean inFinished);

    public final class Companion {

        /**
         * The private constructor makes this the only Companion instance.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        private static final class NoOpStreamListener implements StreamListener {
            @Override
            public void onStreamReset(int streamId, ServiceErrorCode errorCode) {
                u24.e(errorCode, "errorCode");
            }

            @Override
            public boolean onRequestHeaders(int streamId, List requestHeaders) {
                u24.e(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List responseHeaders, boolean inFinished) {
                u24.e(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onDataFrame(int streamId, BufferSource source, int size, boolean inFinished) {
                u24.e(source, "source");
                // The frame's bytes are skipped so the data is consumed from the source rather
                // than left unread.
                source.skip(size);
                return true;
            }

            public NoOpStreamListener() {
            }
        }
    }
}
