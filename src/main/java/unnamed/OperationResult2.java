/*
 * Read-only outcome of an operation on a named conference, holding the operation type, a message
 * and an optional SDK error code.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public class OperationResult2 {
    private String conferenceName;
    private FeedbackType operation;
    private String message;
    /**
     * Stays null when the three-argument constructor is used, so callers must check it before use.
     */
    private SDKERR errorCode;

    public String getMessage() {
        return this.message;
    }

    public OperationResult2(String conferenceName, FeedbackType operation, String message) {
        this.conferenceName = conferenceName;
        this.operation = operation;
        this.message = message;
    }

    public String getConferenceName() {
        return this.conferenceName;
    }

    public FeedbackType getOperation() {
        return this.operation;
    }

    public SDKERR getErrorCode() {
        return this.errorCode;
    }

    public OperationResult2(String conferenceName, FeedbackType operation, String message, SDKERR code) {
        // Chains to the three-argument constructor, then adds the error code.
        this(conferenceName, operation, message);
        this.errorCode = code;
    }
}
