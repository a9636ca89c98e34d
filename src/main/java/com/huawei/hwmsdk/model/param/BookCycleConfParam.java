/*
 * Pairs a booking parameter with a cycle parameter, set by chained setters and read back through
 * two getters.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Book cycle conf param.
 */
public class BookCycleConfParam {
    private BookConfParam bookConfParam;

    private CycleConfParam cycleParam;

    public BookCycleConfParam setBookConfParam(BookConfParam bookConfParam) {
        this.bookConfParam = bookConfParam;
        return this;
    }

    public BookCycleConfParam setCycleParam(CycleConfParam cycleParam) {
        this.cycleParam = cycleParam;
        return this;
    }

    /**
     * Returns the value passed to setBookConfParam, despite the shorter name; null if that setter
     * was never called.
     */
    public BookConfParam getConfParam() {
        return bookConfParam;
    }

    public CycleConfParam getCycleParam() {
        return cycleParam;
    }
}
