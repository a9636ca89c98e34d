/*
 * Wraps a response body so that reading it reports download progress to a listener. The
 * constructor takes the length from the wrapped body and falls back to the Content-Range header
 * when that length is -1. u wraps the wrapped body's source once and caches it, and each read
 * through it adds to a running byte total, works out a percentage and calls notifyProgress. k
 * returns the length, which becomes the total read if it is still unknown when the stream ends.
 */
package unnamed;

public class ProgressResponseBody extends l96 {

    private static final String TAG = "iu5";
    private final l96 responseBody;
    private volatile ProgressListener listener;
    private b10 bufferedSource;
    /**
     * Stays 0 when the response has no body. Otherwise it holds the body's length, the
     * Content-Range span, or -1 when neither is known.
     */
    private long contentLength;


    public ProgressResponseBody(k96 response, ProgressListener listener) {
        this.responseBody = response.c();
        this.listener = listener;

        if (responseBody != null) {
            contentLength = responseBody.k();
        }
        // With no body the value is still 0, not -1, so the header lookup is skipped.
        if (contentLength == -1) {
            contentLength = getContentLengthByHeader(response);
        }
        ErrorLogHelper.logError(TAG, " ProgressResponseBody contentLength: " + contentLength);

    }

    /**
     * 当okhttp获取不到长度的时候，根据响应头获取是否有分片长度
     */
    private long getContentLengthByHeader(k96 response) {
        long contentLength = -1;
        String headerValue = response.y("Content-Range");
        if (headerValue != null) {
            ErrorLogHelper.logError(TAG, " headerValue is not null ");
            try {
                // For "bytes 0-499/1234" the text between the first space and the slash is
                // "0-499", which gives 499 - 0 + 1 = 500. "*" has no dash and leaves -1, and a
                // malformed value throws into the catch, which also leaves -1.
                int lastIndex = headerValue.indexOf("/");
                int startIndex = headerValue.indexOf(" ");
                String middleBytes = headerValue.substring(startIndex + 1, lastIndex);
                String[] lengthArr = middleBytes.split("-");
                if (lengthArr.length > 1) {
                    long firstByte = Long.parseLong(lengthArr[0]);
                    long lastByte = Long.parseLong(lengthArr[1]);
                    contentLength = lastByte - firstByte + 1;
                }
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " getContentLengthByHeader error ");
            }
        }
        return contentLength;
    }


    private mn6 wrapSource(mn6 source) {
        return new cc2(source) {
            long totalBytesRead = 0L;
            int lastPercent = 0;
            long lastUpdateTime = 0;

            // Forwards each read to the wrapped source. The running total and lastPercent live in
            // this anonymous object, so they belong to the one source that u caches.
            @Override
            public long x(y00 sink, long byteCount) {
                //当前读取字节数
                long bytesRead = super.x(sink, byteCount);
                // When the length is still unknown at end of stream it becomes the total read. If
                // any bytes were read, the final pass then computes 100 percent and reports it.
                if (bytesRead == -1) { //读取完毕
                    if (contentLength == -1) {
                        contentLength = totalBytesRead;
                    }
                } else {
                    totalBytesRead += bytesRead;
                }
                // 长度未知或为0时不计算百分比
                int percent = contentLength <= 0 ? 0 : (int) (100 * totalBytesRead / contentLength);
                // Reports only when the percentage rises, or on every read while the length is -1.
                // For example, 250 of 1000 bytes gives 100*250/1000 = 25.
                if (percent > lastPercent || contentLength == -1) {
                    // 100 percent skips the 50 ms throttle, so completion is not dropped by it.
                    if (percent < 100) {
                        long currentTime = System.currentTimeMillis();
                        // A skipped update leaves lastPercent as it was, so the next read still
                        // sees the rise and can report it.
                        if (currentTime - lastUpdateTime < 50) {
                            //如果两次通知时间小于50毫秒，则跳过此次通知
                            return bytesRead;
                        } else {
                            lastUpdateTime = currentTime;
                        }
                    }
                    //更新当前百分比
                    lastPercent = percent;
                    notifyProgress(percent, totalBytesRead, contentLength);
                }
                return bytesRead;
            }
        };
    }

    private void notifyProgress(final int percent, final long bytesRead, final long total) {
        // Without a listener the reads go on and progress is simply not reported.
        if (listener == null) {
            return;
        }
        listener.onProgress(percent, bytesRead, total);
    }

    @Override
    public long k() {
        return contentLength;
    }

    @Override
    public vz4 r() {
        return responseBody.r();
    }

    @Override
    public b10 u() {
        // Built on the first call and then reused, so every read shares one wrapped source and one
        // running total.
        if (bufferedSource == null) {
            bufferedSource = bd5.d(wrapSource(responseBody.u()));
        }
        return bufferedSource;
    }
}
