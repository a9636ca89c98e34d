package unnamed;

import android.app.Activity;

import com.huawei.hwmbiz.report.model.ReportDTO;

import java.util.List;

/**
 * Callbacks for the report screen. The violation list holds the pictures just picked.
 */
public interface ReportView extends BaseView {
    void showReportSuccess();

    void showReportFailure();

    void showViolationTypes(List<ImageItem> violationBeans);

    Activity getActivity();

    void showReportDialog();

    void showToast(String toastString);

    void dismissLoading();

    ReportDTO.ViolatorInfo getViolatorInfo();

    void setLoadingDialogVisible(boolean cancelable);

    void dismissLoadingDialogSafely();

    void showLoadingMessage(String message);
}
