// Stand-in for the vendor scan kit's WriterException (the app maker's own SDK, not fetched here).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
