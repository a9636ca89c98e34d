package unnamed;

import android.app.Activity;

import com.huawei.hwmbiz.report.model.ReportDTO;

import java.util.List;

/**
 * Callbacks for the report screen. The violation list is a raw List, so its element type is
 * unchecked.
 */
public interface ReportView extends BaseView {
    void showReportSuccess();

    void showReportFailure();

    void showViolationTypes(List violationBeans);

    Activity getActivity();

    void showReportDialog();

    void showToast(String toastString);

    void dismissLoading();

    ReportDTO.ViolatorInfo getViolatorInfo();
}
