package com.huawei.hwmsdk.model.result;

import java.util.List;

public class AuditTaskResultList {

    /**
     * Holds the caller's list without a copy. It is null until set, so check for null as well as
     * empty.
     */
    private List<AuditTaskResult> list;

    /**
     * list
     *
     * @return 审计任务结果列表
     */
    public List<AuditTaskResult> getList() {
        return list;
    }

    /**
     * setList
     *
     * @param list 审计任务结果列表
     * @return AuditTaskResultList
     */
    public AuditTaskResultList setList(List<AuditTaskResult> list) {
        this.list = list;
        return this;
    }
}
