package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the error messages that the server's configuration gives for some error codes. An error
 * with such a message shows it instead of the app's own text.
 */
public final class RemoteErrorChecker {
    private static final String TAG = "RemoteErrorChecker";

    private static final Map<Integer, CustomErrorInfo> ERRORS = new ConcurrentHashMap<>();

    private RemoteErrorChecker() {
    }

    /**
     * Replaces the kept messages with those of the configuration, a JSON array of objects with
     * "errorCode", "messageCn" and "messageEn". Empty or unreadable text keeps none.
     */
    public static void checkErrorConfig(String errorConfig) {
        ERRORS.clear();
        if (TextUtils.isEmpty(errorConfig)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(errorConfig);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                int code = item.getInt("errorCode");
                ERRORS.put(code, new CustomErrorInfo(item.optString("messageCn"), item.optString("messageEn")));
            }
        } catch (JSONException e) {
            ERRORS.clear();
            ErrorLogHelper.logWarning(TAG, "error config unreadable: " + e.getMessage());
        }
    }

    /**
     * Whether the server gives its own message for this error code.
     */
    public static boolean isRemoteError(int errorCode) {
        return ERRORS.containsKey(errorCode);
    }

    public static CustomErrorInfo getCustomErrorInfo(int errorCode) {
        return ERRORS.get(errorCode);
    }

    /**
     * The message in the app's language.
     */
    public static String getCustomMessage(CustomErrorInfo info) {
        if (info == null) {
            return "";
        }
        Context context = AppContextUtils.getApplication();
        boolean chinese = context == null || LanguageUtil.isSelectedChinese(context);
        return chinese ? info.getMessageCn() : info.getMessageEn();
    }
}
