/*
 * Each header setter returns DownloadRequest2, so calls can be chained on one request.
 */
package unnamed;

public interface RangeRequestHeaders {
    DownloadRequest2 addHeader(String key, String value);
    DownloadRequest2 setRangeHeader(long start);
    DownloadRequest2 setRangeHeader(long start, long end);
    Headers getHeaders();
}
