/*
 * Holds a list of Forbidden entries alongside a separate int size. The list reference is stored as
 * given, and size is neither derived from the list nor checked against it.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * ForbiddenList
 */
public class ForbiddenList {
    private int size;
    private List<Forbidden> forbidden;

    public List<Forbidden> getForbidden() {
        return forbidden;
    }

    public int getSize() {
        return size;
    }

    public ForbiddenList setForbidden(List<Forbidden> forbidden) {
        this.forbidden = forbidden;
        return this;
    }

    public ForbiddenList setSize(int size) {
        this.size = size;
        return this;
    }
}
