package com.huawei.hwmsdk.model.result;

/**
 * Grant Attend Record Result.
 */
public class GrantAttendRecordResult {
}
