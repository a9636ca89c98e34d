/*
 * Turns the result Intent of a QR scan into what the scan-result page shows, drawing everything
 * through a PageView. handleResult reads the "result" and "scanTo" extras. An explicit success or
 * failure is shown directly. A meeting-file save shows a transferring state, pulls the QR content
 * out of the Intent's data string, and calls the meeting-file API off the main thread. The save
 * outcome comes back on the main thread and is mapped to a success or failure layout through a
 * shared showStatus helper. The stored scanTo value is read again later by onClick and by the
 * success and failure screens.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.huawei.CloudLink.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScanResultPresenter implements View.OnClickListener {
    private static final String TAG = ScanResultPresenter.class.getSimpleName();

    /**
     * The page every state is drawn into. If it is null, handleResult does nothing.
     */
    private PageView view;

    /**
     * Overwritten on every handleResult from the "scanTo" extra and may be null. showOpenSuccess,
     * showScanFailure and onClick branch on it afterwards.
     */
    private String scanTo;

    public ScanResultPresenter(PageView pageView) {
        ErrorLogHelper.logError(TAG, " ScanResultPresenter " + this);
        this.view = pageView;
    }

    /**
     * result must be non-null because equals is called on it. "SUCCESS" shows the success layout
     * with its button. "WAITING_HUB_UPLOADING" returns to the transferring layout. Any other value
     * shows the generic save failure.
     */
    private void showSaveResult(String result) {
        if (result.equals("SUCCESS")) {
            view.setButtonVisibility(View.VISIBLE);
            view.setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_go_to_view));
            view.hideLoading();
            view.setColor(View.GONE);
            view.setAvatar(AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_success));
            view.setVisibility(View.VISIBLE);
            view.setSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_success));
        } else if (result.equals("WAITING_HUB_UPLOADING")) {
            showTransferring();
        } else {
            showStatus(
                    AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                    AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                    AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_please_save_again));
        }
        // The "success" event is reported for every branch, because reaching here means the
        // request itself returned a value.
        UtReporter.getInstance().reportEvent("success", "");
    }

    /**
     * Maps known ApiException error codes to specific failure tips. HTTP 429 gets its own tip, and
     * everything else gets the generic "please save again" tip. A "fail" event carrying the
     * throwable's text is reported in every case.
     */
    private void showSaveError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.getError() == ServiceErrorCode.MeetingFile_SaveFile_CrossCorp) {
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                        AppContextUtils.getContext().getString(R.string.hwmconf_app_not_support_cross_corp_save_file));
            } else if (exception.getError() == ServiceErrorCode.MeetingFile_QrCode_ExpiredOrNotExist) {
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                        AppContextUtils.getContext().getString(R.string.hwmconf_app_qr_code_expired_or_not_exist));
            } else if (exception.getError() == ServiceErrorCode.MeetingFile_SaveFile_Repeatedly) {
                // A repeated save uses a warning icon, puts its text in the subtitle and leaves
                // the badge message empty.
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.mipmap.hwmconf_comui_ic_warn),
                        AppContextUtils.getContext().getString(R.string.hwmconf_app_save_meeting_file_repeatedly), "");
            } else if (exception.getError() == ServiceErrorCode.Common_Network_Disconnected) {
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                        AppContextUtils.getContext().getString(R.string.hwmconf_network_error));
            } else {
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_please_save_again));
            }
        } else if (ServerException.isHttpError429(throwable)) {
            showStatus(
                    AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                    AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                    AppContextUtils.getContext().getString(R.string.hwmconf_rtc_joinmeeting_error020));
        } else {
            showStatus(
                    AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                    AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                    AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_please_save_again));
        }
        UtReporter.getInstance().reportEvent("fail", throwable.toString());
    }

    private void showOpenSuccess() {
        view.hideLoading();
        view.setAvatar(AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_success));
        // The subtitle is changed only for the invite target and the file-open target. Any other
        // scanTo keeps whatever subtitle was already there.
        if (!TextUtils.isEmpty(scanTo) && scanTo.equals("inviteHardTerminal")) {
            view.setSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_send_invite_success));
        } else if (!TextUtils.isEmpty(scanTo) && scanTo.equals("openMeetingFileInIdeahub")) {
            view.setSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_success));
            // The badge here is given size argument 16, where showStatus passes 14.
            view.showBadge(AppContextUtils.getContext().getString(R.string.hwmconf_app_choose_file_in_ideahub),
                    R.color.hwmconf_color_normal_two, 16);
        }
        view.setButtonVisibility(View.VISIBLE);
        // Runs 3000 ms with 1000 ms ticks, updating the button text with the remaining seconds and
        // then finishing the page.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding absorbs timer lag. For example, 2994 ms left gives 2.994, which rounds
                // to 3, whereas integer division would show 2.
                final int seconds = (int) Math.round(millisUntilFinished / 1000.0);
                view.setMessage(String.format(AppContextUtils.getContext().getString(
                        R.string.hwmconf_app_i_know_with_time), seconds));
            }

            @Override
            public void onFinish() {
                ErrorLogHelper.logError(TAG, "auto finish view.");
                view.finish();
            }
        }.start();
    }

    private void onSaveSuccess(final String result) {
        ErrorLogHelper.logError(TAG, "[saveMeetingFileToPersonalSpace] success. result:" + result);
        showSaveResult(result);
    }

    private void onSaveFailure(final Throwable error) {
        ErrorLogHelper.logWarning(TAG, "[saveMeetingFileToPersonalSpace] failed:" + error.toString());
        showSaveError(error);
    }

    /**
     * Copies every query parameter of the scanned URI into the request except names starting with
     * "action". A name such as "actionType" is skipped as well. Values are masked before they are
     * logged.
     */
    private void saveMeetingFileFromQrCode(String qrCode) {
        ErrorLogHelper.logError(TAG, "scan code to save meeting file.");
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(qrCode);
        final Set<String> paramNames = UriUtils.getQueryParameterNames(uri);
        for (String paramName : paramNames) {
            if (paramName.startsWith("action")) {
                continue;
            }
            String value = UriUtils.getQueryParameter(uri, paramName);
            params.put(paramName, value);
            ErrorLogHelper.logError(TAG, "[saveMeetingFileToPersonalSpace] param key:" + paramName
                    + " value:" + StringHelper.maskGeneric(value));
        }
        // The request runs on UtReporter's sub-thread scheduler, and its result is delivered on
        // the Android main thread so the callbacks can update the view.
        Disposable disposable = MeetingFileApiHolder.getMeetingFileApi()
                .saveMeetingFile(params)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveSuccess(result), error -> onSaveFailure(error));
        if (view != null) {
            // Hands the subscription to the page so the page can dispose of it.
            view.addDisposable(disposable);
        }
    }

    private void showScanFailure(Intent intent) {
        // The error text comes from the "cause" extra. If it is null or matches none of the known
        // codes below, the tip stays empty.
        String errorMessage = TextUtils.isEmpty("cause") ? "" : intent.getStringExtra("cause");
        String errorMessageTip = "";
        if (!TextUtils.isEmpty(errorMessage)) {
            // Matching is done on the message strings of the ServiceErrorCode constants, not on
            // numeric codes.
            if (errorMessage.equals(ServiceErrorCode.MeetingFile_OpenFileInIdeahub_CrossCorp.getMessage())) {
                errorMessageTip = AppContextUtils.getContext()
                        .getString(R.string.hwmconf_app_not_support_cross_corp_open_file);
            } else if (errorMessage.equals(ServiceErrorCode.MeetingFile_QrCode_ExpiredOrNotExist.getMessage())) {
                errorMessageTip = AppContextUtils.getContext()
                        .getString(R.string.hwmconf_app_qr_code_expired_or_not_exist);
            } else if (errorMessage.equals(ServiceErrorCode.Common_Network_Disconnected.getMessage())) {
                errorMessageTip = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
            } else if (errorMessage.equals(ServiceErrorCode.MeetingFile_Not_Logged_In.getMessage())) {
                errorMessageTip = AppContextUtils.getContext().getString(R.string.hwmconf_use_function_after_login);
            } else if (errorMessage.equals(ServiceErrorCode.Common_CONF_GUEST_INVITE_NOT_ALLOW.getMessage())) {
                errorMessageTip = AppContextUtils.getContext().getString(R.string.hwmconf_terminal_invite_failed);
            }
        }

        // Only the invite target gets the join-failed title. Every other scanTo, including null,
        // is shown as a scan failure.
        if (!TextUtils.isEmpty(scanTo) && scanTo.equals("inviteHardTerminal")) {
            showStatus(
                    AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                    AppContextUtils.getContext().getString(R.string.hwmconf_app_join_conf_failed),
                    errorMessageTip);
        } else {
            showStatus(
                    AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                    AppContextUtils.getContext().getString(R.string.hwmconf_app_qr_code_scan_failure),
                    errorMessageTip);
        }
    }

    /**
     * Shared failure and status layout: it hides the button and the loading indicator and shows
     * the state view and a badge. The avatar is replaced only when the drawable is non-null, and
     * an empty message still shows the badge.
     */
    private void showStatus(Drawable drawable, String subtitle, String message) {
        view.setButtonVisibility(View.GONE);
        view.hideLoading();
        if (drawable != null) {
            view.setAvatar(drawable);
        }
        view.setColor(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.setSubtitle(subtitle);
        view.setState(View.VISIBLE);
        view.showBadge(message, R.color.hwmconf_color_normal_three, 14);
    }

    /**
     * In-progress layout: it shows a loading icon and the loader and hides the button and state
     * view. It is used while a save is pending and when the server reports an upload still
     * waiting.
     */
    private void showTransferring() {
        view.setAvatar(AppContextUtils.getApplication().getDrawable(R.mipmap.hwmconf_comui_loading_blue));
        view.showLoading();
        view.setButtonVisibility(View.GONE);
        view.setState(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.setSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_transferring));
        view.setColor(View.VISIBLE);
    }

    /**
     * Entry point for each scan result. scanTo is assigned before any branch so that onClick and
     * the status screens see this scan's target. A "result" extra of "success" or "failure" takes
     * priority over the save flow.
     */
    public void handleResult(Intent intent) {
        if (view == null || intent == null) {
            return;
        }
        String result = intent.getStringExtra("result");
        scanTo = intent.getStringExtra("scanTo");
        if (!TextUtils.isEmpty(result) && "success".equals(result)) {
            showOpenSuccess();
            return;
        }
        if (!TextUtils.isEmpty(result) && "failure".equals(result)) {
            showScanFailure(intent);
            return;
        }

        // Only the "saveMeetingFile" target starts a request. Any other target without a
        // recognised result leaves the page unchanged.
        if (!TextUtils.isEmpty(scanTo) && scanTo.equals("saveMeetingFile")) {
            // The transferring state is shown first, so it is visible while the URI is checked and
            // while the request is in flight.
            showTransferring();
            String uriString = intent.getDataString();
            // A missing data string, or one without the "qrCodeContent" marker, ends the flow with
            // the generic save failure and sends no request.
            if (TextUtils.isEmpty(uriString) || !uriString.contains("qrCodeContent")) {
                //uri解析失败
                ErrorLogHelper.logWarning(TAG, "uri parse from qrCode failed.");
                showStatus(
                        AppContextUtils.getApplication().getDrawable(R.drawable.hwmconf_whiteboard_save_failed),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_save_fail),
                        AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_please_save_again));
                return;
            }
            String qrCodeUri = "";
            if (uriString.contains("qrCodeContent")) {
                // Cuts at the first marker and then at the first URI-scheme marker inside it. For
                // example, "abc?qrCodeContent=cloudlinkXYZ" gives "qrCodeContent=cloudlinkXYZ" and
                // then "cloudlinkXYZ".
                int index = uriString.indexOf("qrCodeContent");
                qrCodeUri = uriString.substring(index);
            }
            String codeContent = "";
            if (qrCodeUri.contains("cloudlink")) {
                int index = qrCodeUri.indexOf("cloudlink");
                codeContent = qrCodeUri.substring(index);
            }
            // If the second marker is absent, codeContent stays "" and that empty string is what
            // gets parsed.
            saveMeetingFileFromQrCode(codeContent);
        }
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        ErrorLogHelper.logError(TAG, "onClick. view:" + view.getId());
        // Only the two result buttons act, and only after a scan has set scanTo. Any other click
        // is ignored.
        if ((viewId != R.id.scan_result_btn && viewId != R.id.scan_result_my_meeting_space)
                || TextUtils.isEmpty(scanTo)) {
            return;
        }
        // The page is finished for every target. Only a meeting-file save then opens the
        // whiteboard list in the meeting space through UrlOpener.
        this.view.finish();
        if ("saveMeetingFile".equals(scanTo)) {
            //跳转到我的会议空间的白板列表页面
            ErrorLogHelper.logError(TAG, "jump to white board page.");
            UrlOpener.openUrl("cloudlink://hwmeeting/meetingspace?action=whiteboard");
        }
    }
}
