/*
 * Read-only description of a conflicting conference: its id, its subject, its owner's name and an
 * owner flag, each exposed only through a getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Conf conflict info.
 */
public class ConfConflictInfo {
    private String conflictConfOwnerName;

    private boolean isConflictConfOwner;

    private String conflictConfSubject;

    private String conflictConfId;

    public String getConflictConfId() {
        return conflictConfId;
    }

    public String getConflictConfOwnerName() {
        return conflictConfOwnerName;
    }

    public String getConflictConfSubject() {
        return conflictConfSubject;
    }

    /**
     * Returns the primitive flag, so an instance never filled in reads false rather than null.
     */
    public boolean getIsConflictConfOwner() {
        return isConflictConfOwner;
    }
}
