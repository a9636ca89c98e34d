/*
 * ApiException whose error is looked up from a server code string. HTTP statuses, nine-digit
 * common codes, single-digit contact codes, avatar upload codes and one prefixed code each map to
 * a ServiceErrorCode. An unknown string maps to null, which is passed to the superclass as is.
 * Static helpers read a numeric status from any throwable and decide whether an error means HTTP
 * 429, either from a throwable or from an SDKERR value.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

import java.util.HashMap;
import java.util.Map;

public class ServerException extends ApiException {

    private static final String TAG = "df6";
    /**
     * Static map filled by an anonymous HashMap subclass's instance initializer; keys match only
     * exactly, so "0" and "000000000" are separate entries that both give Contact_COMMON_OK, and
     * "0404" finds nothing.
     */
    private static Map errorCodeMap = new HashMap() {
        {
            put("200", ServiceErrorCode.Contact_HTTP_Error200);
            put("204", ServiceErrorCode.Contact_HTTP_Error204);
            put("304", ServiceErrorCode.Contact_HTTP_Error304);
            put("400", ServiceErrorCode.Contact_HTTP_Error400);
            put("401", ServiceErrorCode.Contact_HTTP_Error401);
            put("403", ServiceErrorCode.Contact_HTTP_Error403);
            put("404", ServiceErrorCode.Contact_HTTP_Error404);
            put("413", ServiceErrorCode.Contact_HTTP_Error413);
            put("415", ServiceErrorCode.Contact_HTTP_Error415);
            put("429", ServiceErrorCode.Contact_HTTP_Error429);
            put("500", ServiceErrorCode.Contact_HTTP_Error500);

            put("000000000", ServiceErrorCode.Contact_COMMON_OK);
            put("000000001", ServiceErrorCode.Contact_COMMON_Failed);
            put("000000002", ServiceErrorCode.Contact_COMMON_InternalError);
            put("000000003", ServiceErrorCode.Contact_COMMON_IllegalArgument);
            put("000000004", ServiceErrorCode.Contact_COMMON_IllegalAccess);
            put("201090001", ServiceErrorCode.Contact_COMMON_DuplicateName);
            put("201090003", ServiceErrorCode.Contact_COMMON_NameInUsed);

            put("0", ServiceErrorCode.Contact_COMMON_OK);
            put("1", ServiceErrorCode.Contact_CONTACT_NoChange);
            put("2", ServiceErrorCode.Contact_CONTACT_NotExisted);
            put("3", ServiceErrorCode.Contact_CONTACT_NoPermission);

            //上传头像错误码
            put("202040001", ServiceErrorCode.Contact_HEADPORTRAIT_NotExisted);
            put("202040002", ServiceErrorCode.Contact_HEADPORTRAIT_InvalidType);
            put("202040003", ServiceErrorCode.Contact_HEADPORTRAIT_InvalidSize);
            put("202040004", ServiceErrorCode.Contact_HEADPORTRAIT_InvalidBody);

            put("USG.201040063", ServiceErrorCode.Member_HTTP_Error_Sensitive_words);
        }
    };


    public ServerException(String errorCode) {
        // An unknown or null code finds no entry, so the error handed to ApiException is null.
        super((ServiceErrorCode) errorCodeMap.get(errorCode));
    }

    public ServerException(String errorCode, String errorDesc) {
        super((ServiceErrorCode) errorCodeMap.get(errorCode), errorDesc);
    }


    /**
     * Returns 0 for null, for throwables of other types, and when the HTTP status string is not an
     * integer: status "404" gives 404, while "abc" logs a warning and gives 0.
     */
    public static int getStatusCodeFromThrowable(Throwable throwable) {
        if (throwable == null) {
            return 0;
        }

        int statusCode = 0;
        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpException = (HttpStatusException) throwable;
            String errorCodeStr = httpException.getStatusCode();
            try {
                statusCode = Integer.parseInt(errorCodeStr);
            } catch (NumberFormatException e) {
                ErrorLogHelper.logWarning(TAG, "parseInt failed NumberFormatException " + e.toString());
            }
        } else if (throwable instanceof ApiException) {
            // ServerException also lands here since it extends ApiException, giving the mapped
            // error's code, not the raw server string.
            statusCode = ((ApiException) throwable).getError().getCode();
        }

        return statusCode;
    }

    public static boolean isHttpError429(Throwable cause) {
        if (cause == null) {
            return false;
        } else if (cause instanceof HttpStatusException) {
            ErrorLogHelper.logError(TAG, " throwable is HttpStatusCodeException ");
            // This branch reads getErrorCode(), while getStatusCodeFromThrowable reads
            // getStatusCode() from the same exception type.
            return "429".equals(((HttpStatusException) cause).getErrorCode());
        } else if (cause instanceof ServerException) {
            ErrorLogHelper.logError(TAG, " throwable is ServerException ");
            // Compared by reference against the constant the map stores for "429"; an unknown code
            // left the error null, so the result is false.
            return ((ServerException) cause).getError() == ServiceErrorCode.Contact_HTTP_Error429;
        } else {
            return false;
        }
    }

    /**
     * SDK-side check: only these three SDKERR values count as busy or flow-control errors; any
     * other value, null included, gives false.
     */
    public static boolean isHttpError429(SDKERR code) {
        return code == SDKERR.SDK_LOGIN_E_ERR_HTTP_BUSY
                || code == SDKERR.SDK_EVVOVEX_E_ERR_HTTP_BUSY
                || code == SDKERR.CMS_CONF_SERVER_FLOW_CONTROL;
    }
}
