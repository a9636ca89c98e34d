package com.huawei.idea.ideasharesdk.exception;

/**
 * The SDK's log file could not be created, written or cleaned up. Not an IdeaCustomException,
 * which would write its own log file again.
 */
public class IdeaLogException extends RuntimeException {
    public IdeaLogException(String message) {
        super(message);
    }

    public IdeaLogException(String message, Exception cause) {
        super(message, cause);
    }
}
