/*
 * Download request without a body; range headers are produced by RangeHeaders and the final
 * request by PublisherConverter, each given this instance.
 */
package unnamed;

import okhttp3.internal.http.HttpMethod;

public class DownloadRequest extends BaseRequest {
	private static final long serialVersionUID = 7447503915459892223L;

	public DownloadRequest(String url, HttpMethod method) {
		super(url, method);
	}

	/**
	 * Final and null, so no subclass can attach a body.
	 */
	@Override
	public final MediaBody getRequestBody() {
		return null;
	}

	@Override
	public DownloadRequest2 setRangeHeader(long startPos) {
		return RangeHeaders.rangeHeaderFrom(this, startPos);
	}

	@Override
	public DownloadRequest2 setRangeHeader(long startPos, long endPos) {
		return RangeHeaders.rangeHeader(this, startPos, endPos);
	}

	@Override
	public Request buildRequest() {
		return PublisherConverter.toObservable(this);
	}
}
