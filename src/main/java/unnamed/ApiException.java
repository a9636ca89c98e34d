/*
 * Unchecked exception that carries a ServiceErrorCode along with an optional request id and extra
 * text, and renders them in toString.
 */
package unnamed;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = -1855314330140667410L;
    /**
     * Package-private, so classes in this package can read it directly; getError returns the same
     * value.
     */
    ServiceErrorCode error;
    private String requestId;
    private String extraInfo;

    public ApiException(ServiceErrorCode error) {
        this.error = error;
    }

    public ApiException(ServiceErrorCode error, String requestId, String extraInfo) {
        this.error = error;
        this.requestId = requestId;
        this.extraInfo = extraInfo;
    }

    public ApiException(ServiceErrorCode error, String requestId) {
        this.error = error;
        this.requestId = requestId;
    }

    public ServiceErrorCode getError() {
        return error;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // With an error present, a null request id or null extra info prints as empty text;
        // without an error only the request id is shown, and a null one prints as null.
        if (this.error != null) {
            StringBuilder append = new StringBuilder().append("errorCode:").append(this.error.getCode()).append(". errorMessage:").append(this.error.getMessage()).append(". requestId:");
            String value = this.requestId == null ? "" : this.requestId;
            append = append.append(value).append(". extraInfo:");
            value = this.extraInfo == null ? "" : this.extraInfo;
            return append.append(value).toString();
        }
        return "requestId: " + this.requestId;
    }
}
