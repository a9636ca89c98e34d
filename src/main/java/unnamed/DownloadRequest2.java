/*
 * Joins request parameters, range headers and API request methods into one request type.
 */
package unnamed;

public interface DownloadRequest2 extends RequestParams, RangeRequestHeaders, ApiRequest {
}
