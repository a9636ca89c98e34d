package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Sorts the SDK's errors for the messages that login, joining and verification show: no network
 * on the device, no answer from the server, a wrong account or password, a misplaced slider.
 */
public final class NetworkErrorChecker {
    private NetworkErrorChecker() {
    }

    /**
     * The device has no network.
     */
    public static boolean isNetworkError(SDKERR error) {
        return error == SDKERR.UISDK_NO_NETWORK_ERROR
            || error == SDKERR.SDK_LOGIN_NETWORK_ERROR
            || error == SDKERR.SDK_LOGINLOGIC_NETWORK_ERROR;
    }

    /**
     * The server did not answer: the request timed out, or the server could not be found or
     * connected.
     */
    public static boolean isTimeout(SDKERR error) {
        return error == SDKERR.UISDK_TIMEOUT
            || error == SDKERR.SDK_LOGIN_TIMEOUT
            || error == SDKERR.SDK_EVVOVEX_TIMEOUT
            || error == SDKERR.UISDK_HTTP_CONNECT_SERVER_TIMEOUT_ERROR
            || error == SDKERR.UISDK_HTTP_SERVER_ERROR
            || error == SDKERR.SDK_LOGIN_CURLE_COULDNT_RESOLVE_HOST
            || error == SDKERR.SDK_LOGIN_CURLE_COULDNT_CONNECT
            || error == SDKERR.SDK_EVVOVEX_CURLE_COULDNT_CONNECT;
    }

    public static boolean isAccountOrPasswordError(SDKERR error) {
        return error == SDKERR.USG_ERR_PASSWORD || error == SDKERR.USG_USER_NOT_EXIST;
    }

    /**
     * The slider of the slider captcha was not put where the gap is.
     */
    public static boolean isSliderPositionError(SDKERR error) {
        return error == SDKERR.CMS_AUTH_VERIFY_CODE_FAIL;
    }
}
