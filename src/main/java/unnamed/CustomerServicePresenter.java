/*
 * A presenter for the customer service screen. It fills the view's email and contact fields from
 * the MyInfoCache observable and opens a smart customer service page in a hybrid web view. Both
 * init methods return early for anonymous joins and subscribe separately, with results delivered
 * on the Android main thread. Opening the chat bot first fetches the page address from the site
 * configuration and logs an analytics event at once, without waiting for the address. release()
 * does nothing.
 */
package unnamed;

import android.os.Build;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmclink.webview.model.GHConfigModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;

public class CustomerServicePresenter {
    private static final String TAG = "h82";

    private CustomerServiceView view;

    public CustomerServicePresenter(CustomerServiceView view) {
        this.view = view;
    }

    public void initEmail() {
        // Anonymous joiners have no personal profile to read, so no subscription is made.
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            return;
        }
        MyInfoCache.getInstance(view.getActivity().getApplication()).observe().observeOn(AndroidSchedulers.mainThread()).subscribe(
            myInfoResult -> applyEmail(myInfoResult), error -> logEmailError(error));
    }

    public void initPhoneNum() {
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            return;
        }
        MyInfoCache.getInstance(view.getActivity().getApplication()).observe().observeOn(AndroidSchedulers.mainThread()).subscribe(
            myInfoResult -> applyMobile(myInfoResult), error -> logPhoneError(error));
    }

    private void applyEmail(MyInfoModel myInfoResult) {
        String myEmail = myInfoResult.getEmail();
        // The result arrives asynchronously, so the view is checked again before use.
        if (view != null) {
            view.setEmail(myEmail);
        }
    }

    private void applyMobile(MyInfoModel myInfoResult) {
        String myPhoneNum = myInfoResult.getMobile();
        if (view != null) {
            view.setContact(myPhoneNum);
        }
    }

    private static void logEmailError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[initEmail] error:" + e.toString());
    }

    private static void logPhoneError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[initPhoneNum] error:" + e.toString());
    }

    public void release() {}

    private void openSmartCustomerService(String url) {
        // The address arrives URL-encoded and is decoded as UTF-8 before it is handed to the
        // hybrid config.
        url = UriUtils.decode(url, StandardCharsets.UTF_8.name());
        GHConfigModel config = new GHConfigModel(url);
        config.setPageTitle(AppContextUtils.getContext().getString(R.string.hwmconf_smart_customer_service));
        // The page opens in an external browser on Android 8.0 (O) and lower, and inside the
        // hybrid view on newer versions.
        config.setOpenUrlInBrowser(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O);
        GalaxyHybridManager.getInstance().openGalaxyHybrid(view.getActivity(), config);
    }

    private static void logCustomerServiceError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[getSmartCustomerServiceAddress] error:" + e.toString());
    }

    public void openSmartChatBot() {
        // There is no observeOn here, so openSmartCustomerService runs on whatever thread the
        // address source emits on. The report below fires right away, whether the fetch succeeds
        // or fails.
        SiteConfig.getUsgConfigApi().getSmartCustomerServiceAddress().subscribe(url -> openSmartCustomerService(url), error -> logCustomerServiceError(error));
        UtReporter.getInstance().reportEvent("FeedBack", "smart_chat_bot", null);
    }
}
