/*
 * Helpers that set a byte Range header on a request, either open-ended or bounded.
 */
package unnamed;

public abstract class RangeHeaders {
    public static DownloadRequest2 rangeHeaderFrom(RangeRequestHeaders requestHeader, long start) {
        return requestHeader.setRangeHeader(start, -1);
    }

    public static DownloadRequest2 rangeHeader(RangeRequestHeaders requestHeader, long start, long end) {
        // An end before start is treated as open: start 100 with end 199 gives bytes=100-199,
        // while end 50 gives bytes=100-.
        final long realEnd = end < start ? -1 : end;
        String rangeValue = "bytes=" + start + "-";
        if (realEnd >= 0) {
            rangeValue += realEnd;
        }
        return requestHeader.addHeader("RANGE", rangeValue);
    }
}
