/*
 * Holds a self flag, a name, a number and an int render value for one entry of the list kept by
 * SvcWatchingWndInfo. Each field is stored exactly as passed, with no lookup between name and
 * number, and setters return this so all four can be set in one chain.
 */
package com.huawei.hwmsdk.model.result;

public class SvcWatchingWnd {
    private boolean isSelf;
    private String name;
    private String number;
    private int render;

    public boolean getIsSelf() {
        return isSelf;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getRender() {
        return render;
    }

    public SvcWatchingWnd setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public SvcWatchingWnd setName(String name) {
        this.name = name;
        return this;
    }

    public SvcWatchingWnd setNumber(String number) {
        this.number = number;
        return this;
    }

    public SvcWatchingWnd setRender(int render) {
        this.render = render;
        return this;
    }
}
