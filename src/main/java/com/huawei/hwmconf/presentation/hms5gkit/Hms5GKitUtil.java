/*
 * Enum singleton that runs an HMS 5G Kit modem interaction service while the device is on cellular
 * data. initHms5GKit stores the context, adds a network listener and, on cellular, starts the
 * InteractionAgent connection. A successful connect result sends a start request, and a successful
 * start acknowledgement marks the service running and pushes a DSCP rule and min/max thresholds
 * from the network API. Network changes are filtered by type and re-checked after 200 ms: leaving
 * cellular stops a running service, and reaching it starts or connects. Modem-pushed buffer info
 * is decoded as UTF-8 JSON and forwarded as modem thresholds, while isServiceRunning and
 * mLastNetworkType are shared across these callbacks.
 */
package com.huawei.hwmconf.presentation.hms5gkit;

import android.content.Context;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;
import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.NetworkType;
import unnamed.NetworkUtils2;
import unnamed.PriFilterRulesInfo;
import unnamed.IntTriplet;
import unnamed.AppContextUtils;
import unnamed.NetworkStateListener;
import unnamed.ErrorLogHelper;
import unnamed.InteractionClient;
import unnamed.ConfMessageHandler;
import unnamed.PrivateSdkApi;
import unnamed.IpFilterRulesInfo;
import unnamed.ResponseListener;
import unnamed.InteractionAgent;
import unnamed.AgentCallback;
import unnamed.GsonUtils;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * HMS 5G Kit工具类
 */
public enum Hms5GKitUtil {
    INSTANCE;

    private static final String TAG = "Hms5GKitUtil";

    /**
     * This application ID is passed to mQueryModem.start in registerCallback.
     */
    private static final int APP_ID_HINEWS = 4;

    /**
     * Operation codes 1 to 4 are passed as the second InteractionArg argument, and
     * onHmsCallbackResponse matches the response sn against these same values.
     */
    private static final int HMS_OP_TYPE_START_SERVICE = 1;

    private static final int HMS_OP_TYPE_STOP_SERVICE = 2;

    private static final int HMS_OP_TYPE_SET_DSCP_FILTER_RULES = 3;

    private static final int HMS_OP_TYPE_SET_THRESHOLD = 4;

    /**
     * Set by initHms5GKit and cleared by releaseHms5GKit. With a null context, registerCallback
     * returns false and handleNetworkChange starts nothing.
     */
    private Context mContext;

    private final InteractionAgent mQueryModem = InteractionClient.getInstance();

    /**
     * Written by the listener callbacks and overwritten by every isCellularNetwork call.
     */
    private NetworkType mLastNetworkType;

    /**
     * Becomes true only on a successful start acknowledgement. It is cleared by a failed start, a
     * stop acknowledgement, a modem stop notice and releaseHms5GKit.
     */
    private boolean isServiceRunning = false;

    /**
     * Receives the connection result after mQueryModem.start.
     */
    private final ResponseListener mConnectProcess = response -> onConnectResponse(response);

    /**
     * Receives both request acknowledgements and data the modem pushes on its own.
     */
    private final AgentCallback mResProcess = response -> onResultResponse(response);

    private final NetworkStateListener mNetworkChangeObserver = new NetworkStateListener() {
        @Override
        public void onNetworkConnected(NetworkType networkType) {
            // Repeated events for the same type are ignored, so only a change of type triggers a
            // recheck.
            if (networkType == mLastNetworkType) {
                return;
            }
            mLastNetworkType = networkType;
            // The recheck runs 200 ms later on the conference message handler, where
            // isCellularNetwork reads the current type again.
            ConfMessageHandler.getInstance().getHandler()
                    .postDelayed(this::refreshNetworkState, 200);
        }

        @Override
        public void onNetworkDisconnected() {
            // Recording NETWORK_NO lets the next connect event of any type pass the duplicate
            // check. The service is not stopped here.
            mLastNetworkType = NetworkType.NETWORK_NO;
        }

        private void refreshNetworkState() {
            handleNetworkChange();
        }
    };

    Hms5GKitUtil() {
    }

    private String toResultString(boolean result) {
        return result ? "success" : "failed";
    }

    private boolean isModemReady() {
        return mQueryModem.isActive();
    }

    private void handleNetworkChange() {
        // Off cellular, a stop is sent only when the service is running. The stop acknowledgement
        // then releases the agent.
        if (!isCellularNetwork()) {
            if (isServiceRunning) {
                ErrorLogHelper.logDebug(TAG, "NetworkType Changed, "
                        + "NetworkType is not Cellular Data, service is running, stopService");
                notifyStopService();
            }
            return;
        }

        ErrorLogHelper.logDebug(TAG, "NetworkType is Cellular Data, isServiceRunning is " + isServiceRunning);

        // On cellular and not running: if the agent is already active, start is sent at once.
        // Otherwise the agent connects first and onConnectResponse sends start.
        if (mContext != null && !isServiceRunning) {
            if (isModemReady()) {
                ErrorLogHelper.logDebug(TAG, "NetworkType Changed, "
                        + "NetworkType is Cellular Data, service is not running, startService");
                notifyStartService();
            } else {
                ErrorLogHelper.logDebug(TAG, "NetworkType Changed, "
                        + "NetworkType is Cellular Data, service is not running, registerCallback");
                registerCallback(mContext);
            }
        }
    }

    /**
     * Any type other than unknown, Wi-Fi or none counts as cellular. As a side effect,
     * mLastNetworkType is refreshed.
     */
    private boolean isCellularNetwork() {
        mLastNetworkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
        return mLastNetworkType != NetworkType.NETWORK_UNKNOWN
                && mLastNetworkType != NetworkType.NETWORK_WIFI
                && mLastNetworkType != NetworkType.NETWORK_NO;
    }

    private void onConnectResponse(InteractionResponse response) {
        if (response == null) {
            ErrorLogHelper.logWarning(TAG, "mConnectProcess is null");
            return;
        }
        int resultCode = response.resultCode;
        ErrorLogHelper.logDebug(TAG, "mConnectProcess resultCode: " + resultCode);
        // Result code 0 means the connection succeeded. The network is checked again because it
        // may have changed while connecting.
        if (resultCode == 0) {
            if (isCellularNetwork()) {
                ErrorLogHelper.logDebug(TAG, "connect success, NetworkType is Cellular Data, startService");
                notifyStartService();
            } else {
                ErrorLogHelper.logDebug(TAG, "connect success, NetworkType is not Cellular Data "
                        + ", do not startService");
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "AIDL connect failed, resultCode : " + resultCode);
        }
    }

    private void onResultResponse(InteractionResponse response) {
        if (response == null) {
            return;
        }
        int resultCode = response.resultCode;
        int sn = response.sn;
        int responseType = response.responseType;
        int dataType = response.dataType;
        ErrorLogHelper.logDebug(TAG, "mResProcess sn:" + sn + " ,responseType:" + responseType + " ,dataType:" + dataType);
        // responseType 0 is routed as an acknowledgement keyed by sn. responseType 1 is handled as
        // modem data: dataType 1 as a service stop, and dataType 0 as buffer info.
        if (responseType == 0) {
            onHmsCallbackResponse(resultCode, sn);
        } else if (responseType == 1) {
            if (dataType == 1) {
                ErrorLogHelper.logDebug(TAG, "Service stop");
                isServiceRunning = false;
                // After a modem-side stop, the agent is released and, if still on cellular,
                // reconnected so the start sequence repeats.
                unregisterCallback();
                if (isCellularNetwork()) {
                    ErrorLogHelper.logDebug(TAG, "network type is Cellular Data, restart service");
                    registerCallback(mContext);
                }
            } else if (dataType == 0) {
                handleBufferInfo(response.data);
            }
        }
    }

    private boolean sendInteraction(InteractionArg arg) {
        return mQueryModem.send(arg);
    }

    private void handleBufferInfo(List data) {
        if (data == null) {
            ErrorLogHelper.logWarning(TAG, "onBufferInfo response data is null");
            return;
        }
        String bufferInfoStr = bytesToString(data);
        ErrorLogHelper.logDebug(TAG, "onBufferInfo= " + bufferInfoStr);
        // Each nesting level is null-checked, and a missing level returns before any threshold is
        // set.
        HmsKitBufferData hmsKitBufferData = GsonUtils.fromJson(bufferInfoStr, HmsKitBufferData.class);
        if (hmsKitBufferData == null) {
            ErrorLogHelper.logWarning(TAG, "HmsKitBufferData is null");
            return;
        }
        HmsKitBufferData.QOEKitBufferData qoeKitBufferData = hmsKitBufferData.getQoeKitBufferData();
        if (qoeKitBufferData == null) {
            ErrorLogHelper.logWarning(TAG, "HmsKitBufferData.QOEKitBufferData is null");
            return;
        }
        HmsKitBufferData.QOEKitBufferData.BuffInfo buffInfo = qoeKitBufferData.getBuffInfo();
        if (buffInfo == null) {
            ErrorLogHelper.logWarning(TAG, "HmsKitBufferData.QOEKitBufferData is null");
            return;
        }
        ErrorLogHelper.logDebug(TAG, " modemThresholdEvent");
        // Arguments are passed in the order ulMacThr, low buffer time, high buffer time.
        PrivateSdkApi.getNetworkApi().setModemThresholds(buffInfo.getUlMacThr(),
                buffInfo.getLowBufferTime(), buffInfo.getHighBufferTime());
    }

    private void onHmsCallbackResponse(int resultCode, int sn) {
        String result = resultCode == 0 ? "success" : "failed";
        ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse result code is " + resultCode);

        switch (sn) {
            case HMS_OP_TYPE_START_SERVICE:
                ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse onStartService " + result);
                // Settings are pushed only after a successful start, DSCP first and thresholds
                // second.
                if (resultCode == 0) {
                    isServiceRunning = true;
                    applyPriorityDscp();
                    applyThresholdSettings();
                } else {
                    isServiceRunning = false;
                }
                break;
            case HMS_OP_TYPE_STOP_SERVICE:
                ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse onStopService " + result);
                isServiceRunning = false;
                // A stop acknowledgement releases the agent, so a later start needs
                // registerCallback again.
                unregisterCallback();
                break;
            case HMS_OP_TYPE_SET_DSCP_FILTER_RULES:
                ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse setDscp " + result);
                break;
            case HMS_OP_TYPE_SET_THRESHOLD:
                ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse setThreshold " + result);
                break;
            default:
                ErrorLogHelper.logDebug(TAG, "onHMSCallbackRequestResponse sn:" + sn + " ,result: " + result);
                break;
        }
    }

    private boolean registerCallback(Context context) {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "registerCallback failed, context is null");
            return false;
        }
        // Returns only whether start was accepted. The connection outcome arrives later through
        // mConnectProcess.
        return mQueryModem.start(context, mResProcess, mConnectProcess, APP_ID_HINEWS);
    }

    private void applyPriorityDscp() {
        IpFilterRulesInfo ipFilterRulesInfo = new IpFilterRulesInfo();
        // The request carries one rule holding the priority DSCP from the network API. A
        // valid-rule count of 1 matches the single-element array.
        ipFilterRulesInfo.setOpDscp(1);
        int priorityDscp = PrivateSdkApi.getNetworkApi().getPriorityDscp();
        ipFilterRulesInfo.setDscpValue(priorityDscp);
        IpFilterRulesInfo[] ipFilterRulesInfos = new IpFilterRulesInfo[1];
        ipFilterRulesInfos[0] = ipFilterRulesInfo;
        PriFilterRulesInfo dscpInfo = new PriFilterRulesInfo();
        dscpInfo.setIpFilterRules(ipFilterRulesInfos);
        dscpInfo.setValidRulesNum(1);
        InteractionArg dscpArg =
                new InteractionArg(0,
                        HMS_OP_TYPE_SET_DSCP_FILTER_RULES);
        dscpArg.setData(dscpInfo);
        boolean isSetDscpState = sendSetState(dscpArg);
        ErrorLogHelper.logDebug(TAG, "setDscp setState call " + toResultString(isSetDscpState)
                + ",params: PriorityDscp is " + priorityDscp);
    }

    private boolean sendSetState(InteractionArg arg) {
        return mQueryModem.send(arg);
    }

    private void applyThresholdSettings() {
        InteractionArg minMaxInteractionArg =
                new InteractionArg(1,
                        HMS_OP_TYPE_SET_THRESHOLD);
        IntTriplet minMaxData = new IntTriplet();
        // The first slot is the fixed value 2, followed by the max threshold and then the min
        // threshold.
        minMaxData.setFirst(2);
        int maxData = PrivateSdkApi.getNetworkApi().getMaxThreshold();
        int minData = PrivateSdkApi.getNetworkApi().getMinThreshold();
        minMaxData.setSecond(maxData);
        minMaxData.setThird(minData);
        minMaxInteractionArg.setData(minMaxData);
        boolean minMaxResult = sendSetState(minMaxInteractionArg);
        ErrorLogHelper.logDebug(TAG, "setThreshold setState call "
                + toResultString(minMaxResult)
                + ", params: max:" + maxData + ",min:" + minData);
    }

    private boolean notifyStartService() {
        InteractionArg arg =
                new InteractionArg(0,
                        HMS_OP_TYPE_START_SERVICE);
        boolean startResult = sendInteraction(arg);
        ErrorLogHelper.logDebug(TAG, "notifyStartService call " + toResultString(startResult));
        return startResult;
    }

    private boolean notifyStopService() {
        InteractionArg argStop =
                new InteractionArg(1,
                        HMS_OP_TYPE_STOP_SERVICE);
        boolean stopResult = sendInteraction(argStop);
        ErrorLogHelper.logDebug(TAG, "stopService notify call " + toResultString(stopResult));
        return stopResult;
    }

    /**
     * Unboxes each byte into an array and decodes it as UTF-8. For example, the bytes 123 and 125
     * give "{}". An empty list returns List.toString, which is "[]".
     */
    private String bytesToString(List<Byte> data) {
        String result;
        if (data.size() > 0) {
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < data.size(); i++) {
                bytes[i] = data.get(i);
            }
            result = new String(bytes, StandardCharsets.UTF_8);
        } else {
            result = data.toString();
            ErrorLogHelper.logDebug(TAG, "transByteArrToStr --> data.size == 0, use toString()");
        }
        return result;
    }

    private void unregisterCallback() {
        ErrorLogHelper.logDebug(TAG, "unRegisterCallback");
        mQueryModem.release();
    }

    /**
     * 初始化HMS5G Kit
     *
     * @param context Context
     */
    public void initHms5GKit(Context context) {
        // A later call replaces the stored context.
        mContext = context;
        // The listener is added only when not already registered, so repeated init calls do not
        // stack listeners.
        if (!NetworkChangeReceiver.isListenerRegistered(mNetworkChangeObserver)) {
            NetworkChangeReceiver.addListener(mNetworkChangeObserver);
        }
        // Off cellular, nothing connects now. The listener starts the sequence once cellular
        // appears.
        if (isCellularNetwork()) {
            boolean registerCbResult = registerCallback(mContext);
            ErrorLogHelper.logDebug(TAG, "registerCallback result: " + registerCbResult);
        }
    }

    /**
     * 退出HMS5G Kit
     */
    public void releaseHms5GKit() {
        if (NetworkChangeReceiver.isListenerRegistered(mNetworkChangeObserver)) {
            NetworkChangeReceiver.removeListener(mNetworkChangeObserver);
        }
        // When running, a stop request is sent and the agent is released when the stop is
        // acknowledged. Otherwise it is released immediately.
        if (isServiceRunning) {
            notifyStopService();
        } else {
            unregisterCallback();
        }

        // The flag and context are cleared right away, without waiting for any stop
        // acknowledgement.
        isServiceRunning = false;
        mContext = null;
    }
}
