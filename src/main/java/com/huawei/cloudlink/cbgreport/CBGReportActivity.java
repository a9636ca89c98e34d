/*
 * Hosts a web page for reporting another meeting participant, taking that person's name and id
 * from intent extras and handing them to a ComplainPresenter. Page script calls back through a
 * JavaScript bridge to fetch the report parameters as JSON and to pass its submit result. When the
 * page asks for files, the WebView's callback is kept in mFileCallback, media permission is
 * requested and a multi-select image picker opens; the callback is answered with file URIs, or
 * with an empty array on denial, picker failure or return without a result. A conference-end
 * listener, added in initData and removed in logDestroy, closes this screen and the picker screens
 * once the meeting ends.
 */
package com.huawei.cloudlink.cbgreport;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.content.res.AppCompatResources;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmmediapicker.mediapicker.ui.PicturePreviewActivity;
import com.huawei.hwmmediapicker.mediapicker.ui.PictureScanActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityStackManager;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.ConfMessageHandler;
import unnamed.ConfigProvider;
import unnamed.EmptyWebViewClient;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.LanguageUtil;
import unnamed.MediaPermissionHelper;
import unnamed.SoftKeyboardResizer;
import unnamed.UtReporter;

/**
 * 被投诉人信息界面
 *
 */
public class CBGReportActivity extends InMeetingBaseActivity implements ConfigProvider {

    private static final String TAG = "CBGReportActivity";

    private MobileWebViewEx mWebView;

    /**
     * Pending file request from the page, set in onFileChooser and nulled right after it is
     * answered, so each request receives at most one value.
     */
    private ValueCallback<Uri[]> mFileCallback;

    /**
     * Created in initObservers and released in logDestroy; the JavaScript bridge checks it for
     * null because page calls can still arrive after release.
     */
    private ComplainPresenter mComplainPresenter;

    /**
     * Reported person's display name and id, URI-decoded from the intent extras and passed on to
     * the presenter.
     */
    private String accountName;

    private String accountId;

    /**
     * 被投诉人的name key
     */
    private static final String NAME_KEY = "NAME_KEY";

    /**
     * 被投诉人的uuid key
     */
    private static final String UUID_KEY = "UUID_KEY";

    /**
     * 加载图片时 请求读写权限回调
     */
    private void fetchReportFiles() {
        // Granted permission leads to the picker; a refusal answers the pending page request with
        // an empty result so the file input does not stay waiting.
        MediaPermissionHelper.requestImagePickerPermission(CBGReportActivity.this,
            true,
            new FailureCallback() {
                @Override
                public void onSuccess(Object result) {
                    openImagePicker();
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    ErrorLogHelper.logError(TAG, "getReportFiles retCode :" + errorCode);
                    cancelFileChooser();
                }
            });
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        //拉起图片选择器
        ImagePicker.Builder imagePickerBuilder = new ImagePicker.Builder(this).setLanguage(
            LanguageUtil.getSavedLanguage(this));
        // Up to 20 images can be chosen in one pick.
        imagePickerBuilder.setMultiSelect(true)
            .setMaxCount(20)
            .setConfirmText(AppContextUtils.getContext().getString(R.string.hwmconf_complete))
            .setCallback(new FailureCallback() {
                @Override
                public void onSuccess(Object result) {
                    List<ImageItem> list = (List<ImageItem>) result;
                    Uri[] uri = new Uri[list.size()];
                    ErrorLogHelper.logError(TAG, "picker image  result size:" + list.size());
                    // Each picked item's local path becomes a file URI at the same index, e.g.
                    // three picked images give an array of three file URIs.
                    for (int i = 0; i < list.size(); i++) {
                        uri[i] = Uri.fromFile(new File(list.get(i).getPath()));
                    }
                    // The result is delivered only while a request is still pending; a request
                    // already answered, for example by the delayed cancel in onResume, gets
                    // nothing more.
                    if (mFileCallback != null) {
                        mFileCallback.onReceiveValue(uri);
                        mFileCallback = null;
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    ErrorLogHelper.logWarning(TAG, "pick image fail");
                    cancelFileChooser();
                }
            })
            .build()
            .show();
    }

    /**
     * 接收到会议结束的通知
     */
    private final ConfMgrNotifyCallback mConfEndCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR resultCode, String recordId, ConfEndInfo confEndInfo) {
            ErrorLogHelper.logError(TAG, "onConfEndedNotify in CBGReportActivity: " + resultCode);

            // Ending the meeting ends the report: the screen closes and any image preview and scan
            // screens opened by the picker are finished too.
            closeView();
            clearPictureCache();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_cbg_report;
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        if (mComplainPresenter != null) {
            mComplainPresenter.onDestroy();
            mComplainPresenter = null;
        }
        // 移除结束会议状态通知回调
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfEndCallback);
    }

    @Override
    public void initData() {
        // The report address gets a lang query from the system locale: zh_CN yields ?lang=zh-cn,
        // any other locale, including zh_TW, yields ?lang=en-us.
        String url = AppContext.ServerConfig.getInstance().getCbgReportAddress();
        url = url + (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))
            ? "?lang=zh-cn" : "?lang=en-us");
        mWebView.loadUrl(url);
        // 添加结束会议状态通知回调
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfEndCallback);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_report),
            null);
        if (navigationBar != null) {
            // The back button shows a close icon, matching onBackPressed, which finishes the
            // activity directly.
            Drawable drawable = AppCompatResources.getDrawable(this, R.mipmap.hwmconf_commonui_close_black);
            navigationBar.setBackButtonBackground(drawable);
        }
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras arrive URI-encoded, so a name sent as a%20b is stored as a b.
            accountName = Uri.decode(intent.getStringExtra(NAME_KEY));
            accountId = Uri.decode(intent.getStringExtra(UUID_KEY));
        }
    }

    @Override
    public void initView() {
        SoftKeyboardResizer.attach(this);
        mWebView = findViewById(R.id.webview_cbg_report);
        setupWebView();
    }

    /**
     * 初始化Webview的设置
     */
    private void setupWebView() {
        // Without a WebView content view, no bridge or file listener is installed, so page calls
        // and file requests go unhandled.
        if (mWebView == null || mWebView.getWbContent() == null) {
            return;
        }

        mWebView.getWbContent().setSaveEnabled(false);
        // Exposes ComplainJsInterface to page script under the name complainJSInterface.
        mWebView.getWbContent().addJavascriptInterface(new ComplainJsInterface(), "complainJSInterface");

        // File inputs on the page are routed to onFileChooser.
        mWebView.setOnFileListener((webView, valueCallback, fileChooserParams) ->
            onFileChooser(webView, valueCallback, fileChooserParams));
        mWebView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {
            @Override
            public void onReceivedError(WebView webView, String requestUrl, int errorCode, String desc) {
                // A failed load is reported as an event carrying the screen title, the failing URL
                // and the error code.
                UtReporter.getReportListener().reportArrayEvent("ut_event_webView_load_result",
                        null,
                        AppContextUtils.getContext().getString(R.string.hwmconf_report),
                        requestUrl,
                        Integer.toString(errorCode));
            }
        });
    }

    /**
     * 本地相册选图响应,选择结束需要设置fileCallback
     *
     * @param fileCallback 当前文件选择的回调
     */
    private boolean onFileChooser(WebView webView, ValueCallback<Uri[]> fileCallback,
        WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the WebView the app will answer fileCallback later, through the
        // picker result or cancelFileChooser.
        mFileCallback = fileCallback;
        fetchReportFiles();
        return true;
    }

    /**
     * 取消文件选择
     */
    private void cancelFileChooser() {
        if (mFileCallback != null) {
            ErrorLogHelper.logError(TAG, " onUploadCallbackDefault");
            // An empty array completes the request with no files, letting the page pick again
            // later.
            mFileCallback.onReceiveValue(new Uri[0]);
            mFileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        // 200 ms after returning to the foreground, a request still pending, for example after
        // leaving the picker without choosing, is answered empty; a request the picker already
        // answered has cleared mFileCallback, so nothing is sent twice.
        super.onResume();
        // 取消文件选择页面回调
        ConfMessageHandler.getInstance().getHandler().postDelayed(() -> cancelFileChooser(), 200L);
    }

    @Override
    public void initObservers() {
        // Relies on parseIntentExtras having filled accountName and accountId first; otherwise the
        // presenter gets null account fields.
        mComplainPresenter = new ComplainPresenter(this);
        mComplainPresenter.setAccountInfo(accountName, accountId);
    }

    /**
     * Its methods are called by page script on a WebView thread, not the main thread.
     */
    private class ComplainJsInterface {
        ComplainJsInterface() {}

        /**
         * 用于js调用原生，获取投诉需要的参数
         */
        @JavascriptInterface
        public String complainAddInfo() {
            // Once the presenter is released the page receives an empty string instead of
            // parameters.
            if (mComplainPresenter == null) {
                return "";
            }
            return mComplainPresenter.buildComplainInfo();
        }

        /**
         * 用于js调用原生，告知原生投诉结果
         */
        @JavascriptInterface
        public void afterSubmit(String jsonString) {
            if (mComplainPresenter == null) {
                return;
            }
            mComplainPresenter.handleSubmitResult(jsonString);
        }
    }

    /**
     * 清理掉截图和图片预览界面
     */
    private void clearPictureCache() {
        // Screens are matched by simple class name, so every open instance of either screen is
        // finished.
        ActivityStackManager.getInstance().finishActivitiesByName(PicturePreviewActivity.class.getSimpleName());
        ActivityStackManager.getInstance().finishActivitiesByName(PictureScanActivity.class.getSimpleName());
    }
}
