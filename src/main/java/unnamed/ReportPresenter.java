/*
 * Collects a report, meaning a reason, optional pictures and violator details, and submits it.
 * State is shared across callbacks. onReasonSelected sets reportType. The picker fills pictures,
 * and onImageRemoved trims it. initReporterInfo fills reporterName, and onSubmit reads all three.
 * A reason should therefore be chosen before submitting, or reportType goes out as null. For a
 * non-anonymous user the name arrives asynchronously, so an early submit can send a null name.
 * During the upload, ReportProgressEvent updates the percentage, and the result selects the
 * success view or an error toast.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.report.ReportFormView;
import com.huawei.cloudlink.report.ReportReasonView;
import com.huawei.cloudlink.report.ReportSuccessView;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.NameInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Drives the report flow across the reason, form and success views. The constructor passes this to
 * EventBus.getDefault().register, and unregister passes it to w, so call unregister once the presenter is done.
 */
public class ReportPresenter implements ReportReasonView.ReasonListener, ReportFormView.FormListener,
        ReportSuccessView.SuccessListener {
    private static final String TAG = "l76";

    private ReportView view;

    private String reportType;

    /**
     * Local file paths of the attached pictures, in the order they were picked. These are sent
     * with the report.
     */
    private List<String> pictures = new LinkedList<>();

    private String reporterName;

    /**
     * view is used without a null check here, so a null view throws at once, even though the other
     * methods guard against null.
     */
    public ReportPresenter(ReportView view) {
        this.view = view;
        view.dismissLoading();
        initReporterInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * The picker limit is the number of slots left. For example, with 1 picture attached it allows
     * 2 more, and at 3 onAddImageClicked never calls this method.
     */
    private void openPicker() {
        ErrorLogHelper.logError(TAG, "doShowPictureActivity");
        // at most 3 pictures can be attached to a report
        new ImagePicker.Builder(view.getActivity())
                .setLanguage(LanguageUtil.getSavedLanguage(view.getActivity()))
                .setShowCamera(true)
                .setMaxCount(3 - pictures.size())
                .setConfirmText(AppContextUtils.getContext().getString(R.string.hwmconf_complete))
                .setCallback(new FailureCallback<List<ImageItem>>() {
                    @Override
                    public void onSuccess(List<ImageItem> beans) {
                        ErrorLogHelper.logError(TAG, "report picker image  result size:" + beans.size());
                        // New paths are appended to the existing list. Only this batch is passed
                        // to showViolationTypes.
                        for (ImageItem result : beans) {
                            pictures.add(result.getPath());
                        }
                        view.showViolationTypes(beans);
                    }

                    @Override
                    public void onFailed(int retCode, String errMsg) {
                        ErrorLogHelper.logWarning(TAG, "report picker camera fail");
                    }
                }).build().start();
    }

    private void initReporterInfo() {
        // Non-anonymous users get their name asynchronously from MyInfoCache on the main thread.
        // Anonymous users get it synchronously from the SDK's self name.
        if (!NativeSDK.getConfStateApi().getSelfIsAnonymous()) {
            MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myInfoModel -> {
                        String phoneNum = myInfoModel.getMobile();
                        if (!TextUtils.isEmpty(phoneNum)) {
                            int len = phoneNum.length();
                            // Only the last three characters reach the log, so "12345" is logged
                            // as "345". A value of three characters or fewer is logged whole.
                            ErrorLogHelper.logError(TAG, "initReporterInfo phoneNum: "
                                    + phoneNum.substring(len > 3 ? len - 3 : 0));
                        }
                        if (view != null) {
                            view.showToast(phoneNum);
                        }
                        reporterName = myInfoModel.getName();
                        ErrorLogHelper.logError(TAG, "initReporterInfo reporterName: " + ActivityNavigator.mask(reporterName));
                    }, error ->
                            ErrorLogHelper.logWarning(TAG, "[initReporterInfo] error:" + error.toString()));
        } else {
            NameInfo currentUserInfo = NativeSDK.getConfStateApi().getSelfName();
            if (currentUserInfo != null) {
                // If the SDK returns no self name, reporterName stays null.
                reporterName = AttendeeNameFormatter.format(currentUserInfo);
            }
            ErrorLogHelper.logError(TAG, "initReporterInfo reporterName:" + ActivityNavigator.mask(reporterName));
        }
    }

    private void onReportSucceed(Boolean b) {
        ErrorLogHelper.logError(TAG, "report succeed");
        if (view != null) {
            // Sets the message to 100% before hiding the loading dialog and showing the success
            // view.
            view.showLoadingMessage("100%");
            view.dismissLoadingDialogSafely();
            view.showReportSuccess();
        }
    }

    private void onReportFailed(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "report failed: " + error.toString());
        if (view != null) {
            view.dismissLoadingDialogSafely();
        }
        // Starts from a generic failure text. It is replaced only for a disconnected-network
        // ApiException or for the two SdkException2 codes handled below. Every other error keeps
        // the generic text.
        String errorReason = AppContextUtils.getContext().getString(R.string.hwmconf_report_fail);
        if (error instanceof ApiException) {
            ServiceErrorCode errorCode = ((ApiException) error).getError();
            if (errorCode == ServiceErrorCode.Common_Network_Disconnected) {
                errorReason = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
            }

        } else if (error instanceof SdkException2) {
            SDKERR sdkErrorCode = ((SdkException2) error).getSDKERR();
            switch (sdkErrorCode) {
                case APP_REPORT_EXCEED_LIMIT_DAILY:
                    errorReason = AppContextUtils.getContext().getString(R.string.hwmconf_report_upload_over_upper_limit);
                    break;
                case APP_REPORT_ZIP_SIZE_EXCEED_LIMIT:
                    errorReason = AppContextUtils.getContext().getString(R.string.hwmconf_file_upload_size_exceed_limit);
                    break;
                default:
                    break;
            }
        }
        // An HTTP 429 error shows the join error toast instead of errorReason.
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            ToastHelper.getInstance()
                .setContext(view.getActivity()).setText(errorReason).show();
        }
    }

    private void showPicture() {
        ErrorLogHelper.logError(TAG, "showPictureActivity");
        // The picker opens only after permission is granted. A refusal is only logged.
        MediaPermissionHelper.requestImagePickerPermission(view.getActivity(), true,
                new FailureCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        openPicker();
                    }

                    @Override
                    public void onFailed(int retCode, String errMsg) {
                        ErrorLogHelper.logWarning(TAG, "showPictureActivity retCode :" + retCode);
                    }
                });
    }

    @Override
    public void onReasonSelected(String type) {
        // The stored type is applied to the report in onSubmit.
        reportType = type;
        if (view != null) {
            view.showReportDialog();
        }
    }

    @Override
    public void onImageRemoved(String path) {
        // Removes the first entry equal to path. If path is not in the list, nothing changes.
        pictures.remove(path);
    }

    @Override
    public void onSubmit(ReportDTO info) {
        if (view == null) {
            ErrorLogHelper.logError(TAG, "onClickSubmit reportView == null");
            return;
        }
        ReportDTO.ViolatorInfo violatorInfo = view.getViolatorInfo();
        // Violator info is attached only when both the name and the account are non-empty.
        // Otherwise info keeps whatever it already held.
        if (!TextUtils.isEmpty(violatorInfo.getName()) &&
                !TextUtils.isEmpty(violatorInfo.getAccount())) {
            info.setViolatorInfo(violatorInfo);
        }
        info.setReportType(reportType);
        info.getReporterInfo().setName(reporterName);
        // Shows the loading dialog at 0%. ReportProgressEvent raises the percentage, and
        // onReportSucceed finishes at 100%.
        view.setLoadingDialogVisible(true);
        view.showLoadingMessage("0%");
        // The upload runs on UtReporter's worker scheduler, and its result comes back on the main
        // thread, where the view may be touched.
        SiteConfig.getReportApi().submitReport(info, pictures, NativeSDK.getConfStateApi().getSelfIsAnonymous())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            onReportSucceed(result);
                        },
                        error -> {
                            onReportFailed(error);
                        }
                );
        // Runs right after the subscription is made, so it does not wait for the upload to succeed
        // or fail.
        CollectionDataHelper.refreshReportComplaints();
    }

    @Override
    public void onAddImageClicked() {
        // Same limit of three used by openPicker. At three or more pictures the tap is ignored.
        if (pictures.size() < 3) {
            showPicture();
        }
    }

    @Override
    public void onOkClicked() {
        if (view != null) {
            view.showReportFailure();
        }
    }

    /**
     * Delivered on the main thread. For example, a progress of 42 shows "42%".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeReportProgressState(ReportProgressEvent event) {
        if (view != null) {
            view.showLoadingMessage(String.valueOf(event.getProgress()) + "%");
        }
    }

    /**
     * Removes this presenter from the default EventBus, the same one the constructor registered it
     * with. Until then the bus keeps calling subscribeReportProgressState.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}
