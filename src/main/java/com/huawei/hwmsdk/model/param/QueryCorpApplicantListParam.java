/*
 * Describes one page of a query by offset and limit, filtered by status; setters chain and only
 * the status is readable here.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.CorpApplicantStatus;

/**
 * Query corp applicant list param.
 */
public class QueryCorpApplicantListParam {
    /**
     * Both ints start at 0 and are not range-checked, so negative values pass through as given.
     */
    private int offset;

    private int limit;

    private CorpApplicantStatus status;

    public CorpApplicantStatus getStatus() {
        return status;
    }

    public QueryCorpApplicantListParam setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public QueryCorpApplicantListParam setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public QueryCorpApplicantListParam setStatus(CorpApplicantStatus status) {
        this.status = status;
        return this;
    }
}
