package com.huawei.idea.ideasharesdk.exception;

/**
 * The projection SDK failed to start or initialize.
 */
public class IdeaInitException extends IdeaCustomException {
    public IdeaInitException(String message) {
        super(message);
    }
}
