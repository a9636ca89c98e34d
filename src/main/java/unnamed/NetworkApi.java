package unnamed;

import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.jni.IHwmPrivateNetwork;
import com.huawei.hwmsdk.model.result.GuaranteedIpAddress;
import com.huawei.hwmsdk.model.result.UrlInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The private network settings of the native SDK. Like ConfDeviceApi, each call is timed and logs a
 * warning past 1000 ms; the native result comes back as an SDKERR.
 */
public class NetworkApi extends SdkApi {
    public NetworkApi(long pointer) {
        super(pointer);
    }

    private static SDKERR result(String name, long startTime, int ret) {
        long span = System.currentTimeMillis() - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", name + " spent " + span);
        }
        return SDKERR.enumOf(ret);
    }

    public SDKERR setVerifyMode(VerifyMode verifyMode) {
        long startTime = System.currentTimeMillis();
        return result("setVerifyMode", startTime, IHwmPrivateNetwork.getInstance().setVerifyMode(verifyMode));
    }

    public SDKERR setGuaranteedIpAddresses(String ipAddresses) {
        long startTime = System.currentTimeMillis();
        return result("setGuaranteedIpAddresses", startTime,
                IHwmPrivateNetwork.getInstance().setGuaranteedIpAddresses(ipAddresses));
    }

    public SDKERR setGlobalGuaranteedIpAddresses(List<GuaranteedIpAddress> ipAddresses) {
        long startTime = System.currentTimeMillis();
        return result("setGlobalGuaranteedIpAddresses", startTime,
                IHwmPrivateNetwork.getInstance().setGlobalGuaranteedIpAddresses(ipAddresses));
    }

    public SDKERR setLocalIp(String localIp) {
        long startTime = System.currentTimeMillis();
        return result("setLocalIp", startTime, IHwmPrivateNetwork.getInstance().setLocalIp(localIp));
    }

    /**
     * Synchronous call. Like the other private getters, the native JSON holds the result under
     * "urlInfo"; null when that object is absent or the JSON is invalid.
     */
    private static UrlInfo parseUrlInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optJSONObject("urlInfo") != null) {
                return GsonUtils.fromJson(jsonObject.optJSONObject("urlInfo").toString(), UrlInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        return null;
    }

    /**
     * The media transport mode the data conference switches its channel to (synchronous).
     */
    public int getMediaTransMode() {
        return IHwmPrivateNetwork.getInstance().getMediaTransMode();
    }

    /**
     * The signalling (MS) server address, as "host:port".
     */
    public UrlInfo getMsUrlInfo() {
        return parseUrlInfo(IHwmPrivateNetwork.getInstance().getMsUrl());
    }

    /**
     * The SBC server address, which the native side names the SVN url.
     */
    public UrlInfo getSbcUrlInfo() {
        return parseUrlInfo(IHwmPrivateNetwork.getInstance().getSvnUrl());
    }

    /**
     * Hands the modem buffer thresholds reported by the 5G kit to the native side.
     */
    public SDKERR setModemThresholds(int ulMacThr, int lowBufferTime, int highBufferTime) {
        long startTime = System.currentTimeMillis();
        return result("modemThresholdEvent", startTime,
                IHwmPrivateNetwork.getInstance().modemThresholdEvent(ulMacThr, lowBufferTime, highBufferTime));
    }

    public int getPriorityDscp() {
        return IHwmPrivateNetwork.getInstance().getPriorityDscp();
    }

    public int getMaxThreshold() {
        return IHwmPrivateNetwork.getInstance().getModemThresholdHigh();
    }

    public int getMinThreshold() {
        return IHwmPrivateNetwork.getInstance().getModemThresholdLow();
    }
}
