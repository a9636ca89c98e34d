/*
 * Drives an account-security screen: it opens a permission-management page, unbinds a WeChat
 * account and reacts to login status, reporting back through the ConfViewListener held as the
 * ReferenceHolder target. attachView must run first, since it sets that target and registers with
 * EventBus, and clearTarget undoes both. Every view call checks hasTarget and a non-null target,
 * so callbacks that arrive after clearTarget do nothing. unbindWeChat shows a loading dialog, and
 * every path through its SDK callbacks ends in exitPage, which dismisses it; on success the path
 * goes through logout first.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ThirdAppInfo;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSecurityPresenter extends ReferenceHolder {
   private static final String TAG = AccountSecurityPresenter.class.getSimpleName();
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final String getTag() {
      return TAG;
   }

   /**
    * Static bridges such as this one give the anonymous SdkCallback classes below a route to the
    * presenter's private exitPage, logout and showMessage.
    */
   public static final void exitPageFromCallback(AccountSecurityPresenter $this) {
      $this.exitPage();
   }

   public static final void doLogout(AccountSecurityPresenter $this) {
      $this.logout();
   }

   public static final void showMessageFromCallback(AccountSecurityPresenter $this, String msg) {
      $this.showMessage(msg);
   }

   /**
    * Builds the permission-management URL from the server config, rewrites its language and host,
    * then opens it inside the app through a cloudlink launcher link.
    */
   private final void openPermissionManagement() {
      String serverUrl = AppContext.ServerConfig.getInstance().getPermissionManagementUrl();
      String language = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
      Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
      String lowerLanguage = language.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerLanguage, "toLowerCase(...)");
      // Any language code that starts with zh, in any case, picks zh-CN; every other language
      // falls back to en-US.
      boolean isChinese = StringsKt.startsWith(lowerLanguage, "zh", false);
      String languageTag;
      if (isChinese) {
         languageTag = "zh-CN";
      } else {
         languageTag = "en-US";
      }

      Intrinsics.checkNotNull(serverUrl);
      String languageParam = "language=" + languageTag;
      // \S+ is greedy, so the first language= and every non-space character after it are replaced;
      // a query of language=fr becomes language=en-US.
      String url = (new Regex("language=\\S+")).replaceFirst(serverUrl, languageParam);
      LoginSetting loginSetting = LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
      if (loginSetting != null) {
         // Without a login setting the host part of the URL stays as configured, and only a
         // warning is logged.
         String hostPrefix = "https://" + loginSetting.getServerHost();
         Intrinsics.checkNotNull(url);
         url = (new Regex("https://\\S+com")).replaceFirst(url, hostPrefix);
      } else {
         ErrorLogHelper.logWarning(TAG, " goToPermissionManagement error, loginSetting is null");
      }

      String convertUrl = DomainUtil.convertDomain(url);
      ErrorLogHelper.logError(TAG, " user clicked permission management : " + convertUrl);
      // Uri.encode percent-encodes the nested URL and the title, so their own ?, & and =
      // characters stay inside single query values of the launcher link.
      UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=PermissionManagement&requestUrl=" + Uri.encode(convertUrl) + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_permission_management)));
   }

   /**
    * Closes the loading state that showLoading opened; it is the shared end point of the unbind
    * and logout callbacks.
    */
   private final void exitPage() {
      if (this.hasTarget()) {
         ConfViewListener view = (ConfViewListener)this.getTarget();
         if (view != null) {
            view.dismissLoadingDialogSafely();
         }
      }

   }

   /**
    * Calls refreshAuth on the login API; on success the first-login launcher page is opened with
    * clearTop, and in both outcomes the loading dialog is dismissed.
    */
   private final void logout() {
      SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>() {
         @Override
         public void onSuccess(Void data) {
            ErrorLogHelper.logError(AccountSecurityPresenter.getTag(), " logout success.");
            UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop");
            AccountSecurityPresenter.exitPageFromCallback(AccountSecurityPresenter.this);
         }

         @Override
         public void onFailed(SDKERR retCode) {
            Intrinsics.checkNotNullParameter(retCode, "retCode");
            ErrorLogHelper.logError(AccountSecurityPresenter.getTag(), " logout failure." + retCode);
            AccountSecurityPresenter.exitPageFromCallback(AccountSecurityPresenter.this);
         }
      });
   }

   private final void showLoading() {
      if (this.hasTarget()) {
         ConfViewListener view = (ConfViewListener)this.getTarget();
         if (view != null) {
            view.setLoadingDialogVisible(true);
         }
      }

   }

   /**
    * The message reaches the view through onTitleChanged.
    */
   private final void showMessage(String message) {
      if (this.hasTarget()) {
         ConfViewListener view = (ConfViewListener)this.getTarget();
         if (view != null) {
            view.onTitleChanged(message);
         }
      }

   }

   @Override
   public void clearTarget() {
      // Unregisters after clearing the target; without the unregister, EventBus would keep holding
      // this presenter.
      super.clearTarget();
      EventBus.getDefault().unregister(this);
   }

   public void attachView(ConfViewListener target) {
      super.setTarget(target);
      // Because subscriberLoginStatus is sticky, registering delivers the last posted
      // LoginStatusEvent at once. A second attachView without clearTarget makes EventBus throw,
      // since the subscriber is already registered.
      EventBus.getDefault().register(this);
   }

   /**
    * Returns an empty string, never null, when the SDK has no private login state.
    */
   public final String getWeChatName() {
      LoginPrivateStateInfo info = PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2();
      String weChatName;
      if (info == null) {
         weChatName = "";
      } else {
         weChatName = info.getWeChatName();
         Intrinsics.checkNotNullExpressionValue(weChatName, "getWeChatName(...)");
      }

      return weChatName;
   }

   public final boolean isWeChatBound() {
      String weChatName = this.getWeChatName();
      boolean isBound;
      // Binding is inferred only from a non-empty WeChat name; null and "" both mean not bound.
      if (!TextUtils.isEmpty((CharSequence)weChatName)) {
         isBound = true;
      } else {
         isBound = false;
      }

      return isBound;
   }

   public final void onPermissionManagementClick() {
      this.openPermissionManagement();
      // Sets the new-remind flag after opening the page, and onConfigChanged lets the view redraw
      // whatever depends on that flag.
      PreferenceUtil.putBoolean("mjet_preferences", "permission_management_new_remind", true, AppContextUtils.getApplication());
      if (this.hasTarget()) {
         ConfViewListener view = (ConfViewListener)this.getTarget();
         if (view != null) {
            view.onConfigChanged();
         }
      }

   }

   public final void unbindWeChat() {
      // The loading dialog opened here stays up until exitPage runs: directly on failure, or from
      // logout's callback on success.
      this.showLoading();
      ThirdAppInfo thirdAppInfo = new ThirdAppInfo();
      thirdAppInfo.setThirdAppName("weChat");
      PrivateSdkApi.getLoginApi().unbindThirdApp2(thirdAppInfo, new SdkCallback<Void>() {
         @Override
         public void onSuccess(Void data) {
            ErrorLogHelper.logError(AccountSecurityPresenter.getTag(), " unbindWechat onSuccess.");
            String result = AppContextUtils.getContext().getString(R.string.hwmconf_account_security_unbind_wechat_success);
            AccountSecurityPresenter.showMessageFromCallback(AccountSecurityPresenter.this, result);
            // A successful unbind continues into logout, so the app moves to first login instead
            // of staying on this screen.
            AccountSecurityPresenter.doLogout(AccountSecurityPresenter.this);
         }

         @Override
         public void onFailed(SDKERR error) {
            Intrinsics.checkNotNullParameter(error, "error");
            AccountSecurityPresenter.exitPageFromCallback(AccountSecurityPresenter.this);
            ErrorLogHelper.logError(AccountSecurityPresenter.getTag(), " unbindWechat onFailed:" + error);
            // An SDK error with no mapped text falls back to the generic unbind-failed string.
            String errorMsg = ErrorCodeMessages.getErrorMessage(error);
            String result = errorMsg;
            if (TextUtils.isEmpty((CharSequence)errorMsg)) {
               result = AppContextUtils.getContext().getString(R.string.hwmconf_account_security_unbind_wechat_failed);
            }

            AccountSecurityPresenter.showMessageFromCallback(AccountSecurityPresenter.this, result);
         }
      });
   }

   @Subscribe(
      sticky = true,
      threadMode = ThreadMode.MAIN
   )
   public final void subscriberLoginStatus(LoginStatusEvent loginStatus) {
      Intrinsics.checkNotNullParameter(loginStatus, "loginStatus");
      // Only the logged-in state triggers a refresh; other states are ignored. The subscription
      // runs on the main thread, so view calls are made there.
      if (loginStatus.getStatus() == LoginState.LOGIN_STATUS_LOGINED.getValue() && this.hasTarget()) {
         ConfViewListener view = (ConfViewListener)this.getTarget();
         if (view != null) {
            view.onRefresh();
         }
      }

   }

   /**
    * Holds no members; the public constructor takes only the Kotlin default-constructor marker and
    * is used once, for the static Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
