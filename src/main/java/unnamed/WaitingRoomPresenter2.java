/*
 * Fills the waiting-room view when it is created. If the audience cannot join immediately, it
 * builds the cover page URI with a language parameter and routes it through the HTTP proxy
 * generator. It then hands the result to the view as a message and hides progress. If joining is
 * allowed but the conference is paused, it hides the state view and shows progress. The other
 * lifecycle methods only log, and sendWaitingRoomEvent dispatches message 900002 with no payload.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmbiz.GenerateProxyResult;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AudienceWaitingInfo;

/**
 * 等候室
 *
 */
public class WaitingRoomPresenter2 {
    /**
     * The tag comes from ConferenceControlPresenter, so this class logs under that class's name.
     */
    private static final String TAG = ConferenceControlPresenter.class.getSimpleName();

    private StatusListener waitingRoomView;

    /**
     * 构造函数
     *
     * @param waitingRoomView 接口类
     */
    public WaitingRoomPresenter2(StatusListener waitingRoomView) {
        ErrorLogHelper.logError(TAG, " new " + this);
        this.waitingRoomView = waitingRoomView;
    }

    /**
     * 初始化等候室界面
     *
     * @param savedInstanceState 参数之一
     */
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreate ");
    }

    /**
     * created view
     */
    public void onCreateView() {
        ErrorLogHelper.logError(TAG, " onCreateView ");
        if (waitingRoomView == null) {
            ErrorLogHelper.logWarning(TAG, " onCreateView mWaitingRoomView is null ");
            return;
        }

        boolean confIsAllowedEnterImmediately = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean confIsPaused = NativeSDK.getConfStateApi().getConfIsPaused();

        if (!confIsAllowedEnterImmediately) {
            AudienceWaitingInfo waitingInfo = NativeSDK.getConfStateApi().getAudienceWaitingInfo();
            // Without waiting info or a cover URI, the empty string is passed on to the proxy
            // generator and the view.
            String coverPageUri = "";
            if (waitingInfo != null && waitingInfo.getCoverPageUri() != null) {
                coverPageUri = waitingInfo.getCoverPageUri();
                String lang = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase();
                // The language suffix is appended with "&" to the URI as given. Example: language
                // "zh-TW" lowercases to "zh-tw" and adds "&lang=zh-CN", while "fr" adds
                // "&lang=en-US".
                if (lang.startsWith("zh")) {
                    coverPageUri += "&lang=zh-CN";
                } else {
                    coverPageUri += "&lang=en-US";
                }
            }

            ErrorLogHelper.logError(TAG, " coverPageUri: " + StringHelper.maskGeneric(coverPageUri));
            GenerateProxyResult generateProxyResult = ProxyUrlGenerator.generateHttpProxy(coverPageUri);
            // An empty proxy result falls back to the raw cover URI.
            if (TextUtils.isEmpty(generateProxyResult.getResult())) {
                waitingRoomView.onMessage(coverPageUri);
            } else {
                waitingRoomView.onMessage(generateProxyResult.getResult());
            }

            waitingRoomView.onProgress(View.GONE);
        } else if (confIsPaused) {
            waitingRoomView.onStateChanged(View.GONE);
            waitingRoomView.onProgress(View.VISIBLE);
        }
    }

    /**
     * destroy
     */
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " onDestroy ");
    }

    public void sendWaitingRoomEvent() {
        ConfMessageHandler.getInstance().dispatchMessage(900002,
                null);
    }
}
