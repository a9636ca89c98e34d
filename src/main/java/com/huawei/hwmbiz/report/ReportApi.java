package com.huawei.hwmbiz.report;

import com.huawei.hwmbiz.report.model.ReportDTO;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Reports a violation in a meeting to the operations server, with pictures and logs.
 */
public interface ReportApi {
    Observable<Boolean> submitReport(ReportDTO reportDTO, List<String> filePaths, boolean isLogNeeded);
}
