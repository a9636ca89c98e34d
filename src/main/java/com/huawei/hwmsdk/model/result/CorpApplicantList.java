/*
 * Read-only count plus applicant list; the count is a separate field and is not checked against
 * the list size.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Corp applicant list.
 */
public class CorpApplicantList {
    private int count;

    private List<CorpApplicantUserDetail> users;

    public int getCount() {
        return count;
    }

    public List<CorpApplicantUserDetail> getUsers() {
        return users;
    }
}
