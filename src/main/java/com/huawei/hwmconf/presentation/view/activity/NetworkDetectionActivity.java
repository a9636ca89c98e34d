/*
 * Runs a network check screen that moves among start, detecting and complete states, plays an
 * animation while detecting, and then shows rows for device network, internet reachability, server
 * reachability and average delay. initData restores the state and results saved in the intent
 * extras, redraws the matching screen, and passes the servers to probe to the SDK. It takes those
 * servers from server configuration when logged in and from saved login settings otherwise. The
 * action button and onClick drive the state changes; startDetecting2 runs the detector, and its
 * callback stores the results and calls showDetectResult. logDestroy cancels detection and writes
 * the state back into the intent.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmsdk.enums.UtilsNetDetectQos;
import com.huawei.hwmsdk.model.result.UrlInfo;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import unnamed.NetworkType;
import unnamed.NetworkUtils2;
import unnamed.ViewIds;
import unnamed.FailureCallback;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.UrlOpener;
import unnamed.LoginStatusHolder;
import unnamed.ConfSysDaoImpl;
import unnamed.SiteConfig;
import unnamed.LoginSetting;
import unnamed.PrivateSdkApi;
import unnamed.NetworkDetector;
import unnamed.DrawableResources;
import unnamed.CallConfig2;
import unnamed.DefaultSession;
import unnamed.AnimationFrameLoader;
import unnamed.LoginSettingCache;
import unnamed.HwmconfStringIds;
import unnamed.BaseView2;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * The activity is its own click listener for the action button and the feedback text.
 * showStartState and showDetectResult rewrite the button's id, so onClick has to match every id
 * the button may carry.
 */
public class NetworkDetectionActivity extends InMeetingBaseActivity implements BaseView2, View.OnClickListener {
    public static final String TAG = "NetworkDetectionActivity";
    private View detectingContainer;
    private ImageView animView;
    private TextView detectionText;
    private TextView detectingText;
    private View completeContainer;
    private ImageView completeImage;
    private TextView statusText;
    private TextView internetDetailText;
    private TextView internetStatusText;
    private TextView internetAddressDetailText;
    private TextView internetAddressStatusText;
    private TextView serverDetailText;
    private TextView serverStatusText;
    private TextView timeConsumingText;
    private TextView feedbackContainer;
    private TextView actionButton;

    /**
     * Holds an EntranceType ordinal parsed from the "entrance" extra and passed to the detector
     * unchanged. It stays 0, which is UnLogin, when the extra is missing or not a number.
     */
    private int entrance;
    private String confId;
    private DefaultSession presenter;
    private AnimationFrameLoader frameAnim;
    /**
     * Animation frames delivered by the frameAnim.load callback. This stays null until that
     * callback runs, and showDetecting plays no animation while it is null or empty.
     */
    private List serverList;
    /**
     * Results of the last finished run. Both are reset to null when a run starts, written to the
     * intent in logDestroy and read back with getSerializableExtra in readIntentState.
     */
    private NetworkDetector.NetDetectInfo internetResult;
    private NetworkDetector.NetDetectInfo serverResult;

    /**
     * Current screen state. It is set before each transition and read by dispatchCurStatus and
     * onClick to pick the next screen.
     */
    private DetectStatus curStatus;

    private enum DetectStatus {
        START,
        DETECTING,
        COMPLETE
    }

    /**
     * Compared by ordinal against entrance, so reordering the constants changes which entrance
     * hides the feedback link. UnLogin being first is what makes the default 0 mean the
     * not-logged-in entrance.
     */
    public enum EntranceType {
        UnLogin, PreMeeting,
        InMeeting, InCalling
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_check_network;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void logDestroy() {
        // 取消检测
        NetworkDetector.getInstance(AppContextUtils.getApplication()).cancelDetecting();
        frameAnim.stop();
        // Stores the state and results under the same keys readIntentState reads. A saved
        // DETECTING state makes dispatchCurStatus start a fresh run, since the run here has just
        // been cancelled.
        if (getIntent() != null) {
            getIntent().putExtra("curStatus", curStatus);
            getIntent().putExtra("internetDetectionResult", internetResult);
            getIntent().putExtra("serverDetectionResult", serverResult);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void initData() {
        // The saved state has to be read before dispatchCurStatus can pick the screen. The views
        // from initView must already exist because every show method and the feedback setup touch
        // them.
        readIntentState();
        dispatchCurStatus();
        // Passes the device IP to the SDK, with an empty second argument, before the probe servers
        // are configured.
        PrivateSdkApi.getUtilsApi().setLocalIpAddress(NetworkUtils2.getIpAddress(this), "");

        startDetectionFlow();
        // 未登录入口不显示问题反馈
        if (entrance != EntranceType.UnLogin.ordinal() && CallConfig2.isCameraEnabled()) {
            // The prompt and the link are styled as one string. With a 10-character prompt and a
            // 4-character link, gray covers 0 to 10 and blue covers 10 to 14, so only the link
            // part is colored as a link, while the whole TextView takes the click.
            feedbackContainer.setVisibility(View.VISIBLE);
            String actionStr = getString(HwmconfStringIds.hwmconf_network_unable_to_resolve);
            String feedbackStr = getString(HwmconfStringIds.hwmconf_network_feedback_problem);
            SpannableStringBuilder ssb = new SpannableStringBuilder(actionStr + feedbackStr);
            ssb.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_gray_999999)), 0,
                    actionStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue)),
                    actionStr.length(), actionStr.length() + feedbackStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            feedbackContainer.setText(ssb);
        } else {
            feedbackContainer.setVisibility(View.GONE);
        }

    }



    /**
     * Missing extras leave the START default and null results. Any exception, such as a
     * ClassCastException from an extra of the wrong type, is logged here rather than thrown.
     */
    private void readIntentState() {
        try {
            curStatus = (DetectStatus) ((getIntent().getSerializableExtra("curStatus") == null) ? DetectStatus.START : getIntent().getSerializableExtra("curStatus"));
            if (getIntent().getSerializableExtra("internetDetectionResult") != null) {
                internetResult = (NetworkDetector.NetDetectInfo) getIntent().getSerializableExtra("internetDetectionResult");
            }
            if (getIntent().getSerializableExtra("serverDetectionResult") != null) {
                serverResult = (NetworkDetector.NetDetectInfo) getIntent().getSerializableExtra("serverDetectionResult");
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, e.toString());
        }
    }

    /**
     * DETECTING starts the detector again because a restored run was cancelled in logDestroy.
     * COMPLETE only redraws from the restored results, without probing again.
     */
    private void dispatchCurStatus() {
        switch (curStatus) {
            case START:
                showStartState();
                break;
            case DETECTING:
                showDetecting();
                startDetecting2();
                break;
            case COMPLETE:
                showDetectResult();
                break;
            default:
                ErrorLogHelper.logError(TAG, "error : curStatus " + curStatus.name());
                break;
        }
    }

    /**
     * Only configures the detection targets in the SDK; startDetecting2 runs the probe. In the
     * logged-in branch, zip waits until the internet server, the middle server and the login
     * settings have all emitted before the lambda runs, and the lambda's result is only logged.
     */
    private void startDetectionFlow() {
        if (LoginStatusHolder.isLoggedIn()) {
            Observable.zip(SiteConfig.getUsgConfigApi().getInternetServer(), SiteConfig.getUsgConfigApi().getMiddleServer(), LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting(), (internetAddr, middleServer, loginSetting) -> {
                String msUrl = "";
                String svnUrl = "";
                UrlInfo msUrlInfo = PrivateSdkApi.getServerUrlApi().getMsUrlInfo();
                UrlInfo svaUrlInfo = PrivateSdkApi.getServerUrlApi().getSbcUrlInfo();
                if (msUrlInfo != null) {
                    msUrl = msUrlInfo.getUrl();
                }
                if (svaUrlInfo != null) {
                    svnUrl = svaUrlInfo.getUrl();
                }
                ErrorLogHelper.logDebug(TAG, "MsUrl: " + msUrl + " SvnUrl: " + svnUrl);
                ErrorLogHelper.logDebug(TAG, "internet url: " + internetAddr + " middle url: " + middleServer);

                // 中间件地址为空时, 使用登录设置中的地址
                if (TextUtils.isEmpty(middleServer)) {
                    middleServer = loginSetting.getServerAddress();
                }
                UtilsNetDetectSrvs srvs = new UtilsNetDetectSrvs();
                srvs.setIsIntl(!SiteConfig.getDbSettingsUpdater().isChinaSite());
                srvs.setMiddleSrv(middleServer);
                srvs.setMsSrv(msUrl.split(":")[0]);
                srvs.setSbcSrv(svnUrl.split(":")[0]);
                PrivateSdkApi.getUtilsApi().setNetDetectSrvs(srvs);
                // Persists the SBC host through the same DAO whose getSBCAddress supplies the SBC
                // server in the not-logged-in branch. The save result is only logged.
                ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveSBCAddress(svnUrl.split(":")[0])
                        .subscribe(b -> ErrorLogHelper.logDebug(TAG, "save sbc address result: " + b),
                                e -> ErrorLogHelper.logError(TAG, e.toString()));
                // The Boolean return only triggers the success log. An error from any of the
                // zipped sources produces just the generic failure message, without its details.
                return true;
            }).subscribe(b -> ErrorLogHelper.logDebug(TAG, "set network address succeed"),
                    e -> ErrorLogHelper.logError(TAG, "set network address fail"));
        } else {
            // Without login no media server URL is read, so the media server is set to empty and
            // the middle server comes from the stored login settings.
            Observable.zip(LoginSettingCache.getInstance(AppContextUtils.getApplication()).queryLoginSetting(), ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getSBCAddress(), new BiFunction<LoginSetting, String, Boolean>() {
                @Override
                public Boolean apply(LoginSetting po, String sbcAddr) {
                    ErrorLogHelper.logDebug(TAG, "user unlogin, getSBCAddress: " + sbcAddr);
                    UtilsNetDetectSrvs srvs = new UtilsNetDetectSrvs();
                    srvs.setIsIntl(!SiteConfig.getDbSettingsUpdater().isChinaSite());
                    srvs.setMiddleSrv(po.getServerAddress());
                    srvs.setMsSrv("");
                    srvs.setSbcSrv(sbcAddr);
                    PrivateSdkApi.getUtilsApi().setNetDetectSrvs(srvs);
                    return true;
                }
            }).subscribe(b -> ErrorLogHelper.logDebug(TAG, "set network address succeed"),
                e -> ErrorLogHelper.logError(TAG, "set network address fail"));
        }
    }

    @Override
    public void initListeners() {
        // Only sets the navigation title; the click listeners are registered in initView.
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_check), "");
    }

    /**
     * The entrance arrives as a string extra. "2" gives 2, which is InMeeting, while "abc" throws
     * NumberFormatException, which is logged and leaves entrance at its earlier value.
     */
    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            try {
                String strEntrance = bundle.getString("entrance");
                if (!TextUtils.isEmpty(strEntrance)) {
                    entrance = Integer.parseInt(strEntrance);
                }
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError(TAG, "Entrance: " + e.toString());
            }
            confId = bundle.getString("confId");
        }
    }

    /**
     * Resolves every view the show methods use. initData and dispatchCurStatus depend on these
     * fields being non-null.
     */
    @Override
    public void initView() {
        detectingContainer = findViewById(ViewIds.network_detecting_container);
        animView = findViewById(ViewIds.network_anim);
        detectionText = findViewById(ViewIds.network_detection_text);
        detectingText = findViewById(ViewIds.network_detecting_text);
        completeContainer = findViewById(ViewIds.network_detection_complete_container);
        completeImage = findViewById(ViewIds.network_detection_complete);
        statusText = findViewById(ViewIds.network_status_text);
        internetDetailText = findViewById(ViewIds.network_internet_connection_detail);
        internetStatusText = findViewById(ViewIds.network_internet_connection_status);
        internetAddressDetailText = findViewById(ViewIds.network_internet_connection_address_detail);
        internetAddressStatusText = findViewById(ViewIds.network_internet_connection_address_status);
        serverDetailText = findViewById(ViewIds.network_server_connection_detail);
        serverStatusText = findViewById(ViewIds.network_server_connection_status);
        timeConsumingText = findViewById(ViewIds.network_time_consuming_status);
        feedbackContainer = findViewById(ViewIds.network_feedback_problem_container);
        actionButton = findViewById(ViewIds.conf_btn_one);
        actionButton.setOnClickListener(this);
        feedbackContainer.setOnClickListener(this);

        // Frames reach setServerList through the callback. Until then serverList is null and
        // showDetecting skips the animation.
        frameAnim = new AnimationFrameLoader();
        frameAnim.load(DrawableResources.hwmconf_network_detection_frame_anim, this,
                list -> setServerList(list));
    }

    @Override
    public void onClick(View v) {
        // conf_btn_one is the button's layout id, and the two detect ids are the ids the show
        // methods later assign to the same button, so all three mean the action button.
        int viewId = v.getId();
        if (viewId == ViewIds.conf_btn_one || viewId == ViewIds.hwmconf_networkdetection_detect_start
                || viewId == ViewIds.hwmconf_networkdetection_detect_restart) {
            // START and COMPLETE begin a new run. DETECTING switches back to the start screen.
            switch (curStatus) {
                case START:
                case COMPLETE:
                    ErrorLogHelper.logDebug(TAG, "start detecting");
                    curStatus = DetectStatus.DETECTING;
                    showDetecting();
                    startDetecting2();
                    break;
                case DETECTING:
                    ErrorLogHelper.logDebug(TAG, "cancel detecting");
                    curStatus = DetectStatus.START;
                    showStartState();
                    break;
                default:
                    ErrorLogHelper.logError(TAG, "error : curStatus " + curStatus.name());
            }
        } else if (viewId == ViewIds.network_feedback_problem_container){
            // Opens the feedback page through UrlOpener. This branch can only run while the
            // feedback text is visible, which initData allows only for non-UnLogin entrances when
            // the camera flag is set.
            UrlOpener.openUrl("example://meeting.example/login?action=feedback");
        }

    }

    /**
     * Clears old results first, so a failed run, which delivers no data, shows the internet
     * address and server rows as abnormal and the delay as "--".
     */
    private void startDetecting2() {
        internetResult = null;
        serverResult = null;
        NetworkDetector.getInstance(AppContextUtils.getApplication()).startDetecting(entrance, confId, new FailureCallback<NetworkDetector.DetectResult>() {

            // Both callbacks end in COMPLETE and redraw. Only the success callback copies the
            // internet and server results out of the detector's result.
            private void handleDetectResult(NetworkDetector.DetectResult result) {
                curStatus = DetectStatus.COMPLETE;
                internetResult = result.getInternetResult();
                serverResult = result.getServerResult();
                showDetectResult();
            }

            @Override
            public void onSuccess(NetworkDetector.DetectResult data) {
                handleDetectResult(data);
            }

            @Override
            public void onFailed(int errorCode, String reason) {
                curStatus = DetectStatus.COMPLETE;
                showDetectResult();
            }
        });
    }

    private void setServerList(List list) {
        serverList = list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void initObservers() {
        // The lifecycle overrides forward to presenter only when it is non-null, so they do
        // nothing before this runs.
        presenter = new DefaultSession(this);
    }

    /**
     * Resets the id to detect_start so onClick still recognises the button after showDetectResult
     * gave it the restart id.
     */
    private void showStartState() {
        detectingContainer.setVisibility(View.VISIBLE);
        completeContainer.setVisibility(View.GONE);
        detectionText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_connectivity_test));
        detectingText.setVisibility(View.VISIBLE);
        detectingText.setText(HwmconfStringIds.hwmconf_click_detect);
        animView.setImageResource(DrawableResources.hwmconf_network_detection_start);
        frameAnim.stop();
        actionButton.setEnabled(true);
        actionButton.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_start_detecting));
        actionButton.setId(ViewIds.hwmconf_networkdetection_detect_start);
    }

    /**
     * Leaves the button id unchanged and disables the button, so it takes no clicks during a run.
     * The animation starts only when frames have been loaded.
     */
    private void showDetecting() {
        detectingContainer.setVisibility(View.VISIBLE);
        completeContainer.setVisibility(View.GONE);
        detectionText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_detecting));
        detectingText.setVisibility(View.VISIBLE);
        detectingText.setText(HwmconfStringIds.hwmconf_checking_network_environment);
        if (serverList != null && !serverList.isEmpty() && animView != null) {
            frameAnim.startAnimation(serverList, animView);
        }
        actionButton.setEnabled(false);
        actionButton.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_check));
    }

    private void showDetectResult() {
        // The first row depends only on the system network type: any type other than NETWORK_NO
        // counts as connected.
        NetworkType networkType = NetworkUtils.getNetworkType(NetworkDetectionActivity.this);

        boolean isConnected = (networkType != NetworkType.NETWORK_NO);
        updateConnectionRow(internetDetailText, internetStatusText, isConnected);

        // Internet reachability falls back to the server result. With a null internet result and a
        // NORMAL server result, the internet address row still shows as normal.
        boolean isInternetConnected = internetResult != null && isQosAcceptable(internetResult.result);
        if (!isInternetConnected) {
            isInternetConnected = serverResult != null && isQosAcceptable(serverResult.result);
        }
        updateConnectionRow(internetAddressDetailText, internetAddressStatusText, isInternetConnected);

        boolean isServerConnected = serverResult != null && isQosAcceptable(serverResult.result);
        if (serverResult != null) {
            updateConnectionRow(serverDetailText, serverStatusText,
                    isServerConnected);

            int color;
            color = isQosAcceptable(serverResult.result) ?
                    NetworkDetectionActivity.this.getResources().getColor(R.color.hwmconf_audio_time_color) :
                    NetworkDetectionActivity.this.getResources().getColor(R.color.hwmconf_color_normal_seven);
            // A delay of exactly 1000 is shown as "--"; any other value, such as 85, shows as "85
            // ms", colored by the server quality.
            timeConsumingText.setText(serverResult.averageDelay != 1000 ? serverResult.averageDelay + " ms" : "--");
            timeConsumingText.setTextColor(color);
        } else {
            updateConnectionRow(serverDetailText, serverStatusText, false);
            timeConsumingText.setText("--");
            timeConsumingText.setTextColor(NetworkDetectionActivity.this.getResources().getColor(R.color.hwmconf_color_normal_seven));
        }

        detectingContainer.setVisibility(View.GONE);
        frameAnim.stop();
        completeContainer.setVisibility(View.VISIBLE);
        // The overall verdict ignores the internet result. It needs a network type other than
        // NETWORK_NO and an acceptable server result.
        if (isNetworkNormal()) {
            completeImage.setImageResource(DrawableResources.hwmconf_network_detection_succeed);
            statusText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_status_normal));
        } else {
            completeImage.setImageResource(DrawableResources.hwmconf_network_detection_fail);
            statusText.setText(HwmconfStringIds.hwmconf_network_status_abnormal);
        }
        actionButton.setEnabled(true);
        actionButton.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_detect_again));
        actionButton.setId(ViewIds.hwmconf_networkdetection_detect_restart);
    }

    /**
     * Queries the network type again instead of reusing the value from showDetectResult. Any
     * network with a server result of BAD counts as normal, while a null server result or any
     * unlisted quality counts as abnormal.
     */
    private boolean isNetworkNormal() {
        boolean isServerNormal = serverResult != null && isQosAcceptable(serverResult.result);
        NetworkType networkType = NetworkUtils.getNetworkType(this);
        return networkType != NetworkType.NETWORK_NO && isServerNormal;
    }

    /**
     * Only GOOD, NORMAL and BAD count as reachable, so a BAD link still shows as connected. Any
     * other value, and null, return false.
     */
    private boolean isQosAcceptable(UtilsNetDetectQos qos) {
        return qos == UtilsNetDetectQos.UTILS_NET_DETECT_QOS_GOOD
                || qos == UtilsNetDetectQos.UTILS_NET_DETECT_QOS_NORMAL
                || qos == UtilsNetDetectQos.UTILS_NET_DETECT_QOS_BAD;
    }

    /**
     * On success, the detail text is hidden and the status reads normal in the same color used for
     * a good delay. On failure, the detail text becomes visible and the status reads abnormal in
     * the abnormal color.
     */
    private void updateConnectionRow(final View detailText, final TextView statusText,
                                     boolean success) {
        detailText.setVisibility(success ? View.GONE : View.VISIBLE);
        statusText.setText(success ? HwmconfStringIds.hwmconf_network_normal :
                HwmconfStringIds.hwmconf_net_abnormal);
        statusText.setTextColor(
                success ? NetworkDetectionActivity.this.getResources().getColor(R.color.hwmconf_audio_time_color) :
                        NetworkDetectionActivity.this.getResources().getColor(R.color.hwmconf_color_normal_seven));
    }
}
