/*
 * Drives account registration. initData takes the phone number from the launching intent,
 * checkPasswordRule validates and stores the password, and submitRegistration validates the
 * display name and sends a request built from those stored values. A returned register token is
 * used for a login. Once that login succeeds, autoLogin caches the account, runs the
 * privacy-version and upgrade checks, and resets the view. The first two steps must run on the
 * same instance before submitting.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class RegisterPresenter {

	private static final String TAG = "aj0";
	private ConfPageView view;
	private String phoneNumber;
	private String password;
	/**
	 * Lookaheads reject a password made only of digits, only of letters, or only of other
	 * characters, so two kinds are needed. "abcdefgh" fails and "abcd1234" passes.
	 */
	private String passwordRule = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).*$";
	/**
	 * Matches a name only if it holds none of the listed characters: #, %, &, quotes, +, ;, <, >,
	 * =, both question marks, backslash, the ellipsis and /.
	 */
	private String nameRule = "^[^#%&\'+;<>=\"\'？?\\\\……/]*$";

	public RegisterPresenter(ConfPageView confPageView) {
		this.view = confPageView;
	}

	private void autoLogin() {
		if (this.view != null && this.view.getActivity() != null) {
			PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, this.view.getActivity());
			Application application = this.view.getActivity().getApplication();
			LoginInfoCache loginInfoCache = LoginInfoCache.getInstance(application);
			// Drops the first three characters when the number contains "+" and is longer than
			// three, so "+8612345678901" becomes "12345678901".
			String account = !this.phoneNumber.contains("+") || this.phoneNumber.length() <= 3 ? this.phoneNumber : this.phoneNumber.substring(3);
			loginInfoCache.setCachedUserUuid(account);
			// The sign state is read once, when the chain is built. If the latest version is not
			// signed, it is fetched on a background scheduler before continuing.
			Observable.just(Boolean.valueOf(SiteConfig.getPrivacyApi().isSignLatest())).observeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(isSignLatest -> {
				if (isSignLatest) {
					return Observable.just(new EmptyResult());
				}
				return SiteConfig.getPrivacyApi().getLatestVersion();
			}).observeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(emptyResult -> {
				// The state is checked again after the fetch. Only a signed state leads to an
				// upgrade check; otherwise an empty UpgradeInfo passes on.
				if (SiteConfig.getPrivacyApi().isSignLatest()) {
					return VersionChecker.getInstance(application).checkUpgrade();
				}
				return Observable.just(new UpgradeInfo());
			}).delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
				ErrorLogHelper.logError(TAG, "[handleLoginSuccess] success.");
				this.view.dismissLoadingDialogSafely();
				this.view.resetState();
			}, throwable -> {
				ErrorLogHelper.logWarning(TAG, "[handleLoginSuccess] error:" + throwable.toString());
				this.view.dismissLoadingDialogSafely();
			});
			return;
		}
		ErrorLogHelper.logWarning(TAG, "mCompleteInfoView is null");
	}

	private void handleRegisterError(SDKERR sdkerr) {
		if (this.view != null) {
			this.view.dismissLoadingDialogSafely();
			// The first matching case decides, in this order: network error, timeout, expired
			// pre-verification (which calls updateLayout instead of showing text), weak password,
			// HTTP 429, sensitive words, then the generic text.
			if (NetworkErrorChecker.isNetworkError(sdkerr)) {
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 2000);
			} else if (NetworkErrorChecker.isTimeout(sdkerr)) {
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_register), 2000);
			} else if (sdkerr == SDKERR.USG_PRE_VERIFY_EXPIRE) {
				this.view.updateLayout();
			} else if (sdkerr == SDKERR.USG_PASSWORD_SECURITY_LOW) {
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_password_is_weak), 2000);
			} else if (ServerException.isHttpError429(sdkerr)) {
				ToastHelper.getInstance().showJoinErrorToast();
			} else if (sdkerr == SDKERR.USG_NOT_CANNOT_CONTAIN_SENSITVE_WORDS) {
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_meeting_username_cannot_contain_sensitive_word), 2000);
			} else {
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_register), 2000);
			}
		}
	}

	private void handleRegisterSuccess(String str) {
		ErrorLogHelper.logError(TAG, " handleRegisterSuccess token " + StringHelper.maskGeneric(str));
		if (this.view != null) {
			// Server info must be set up before the token login. If that fails, a warning is
			// logged and the failure text is shown.
			ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication()).subscribe(bool -> {
				RegisterAuthInfo registerAuthInfo = new RegisterAuthInfo();
				registerAuthInfo.setRegisterToken(str);
				SiteConfig.getLoginApi().authByRegister(registerAuthInfo, new RegisterLoginCallback(this));
			}, throwable -> {
				ErrorLogHelper.logWarning(TAG, " setServerInfo error " + throwable.toString());
				this.view.dismissLoadingDialogSafely();
				this.view.showText(AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_register), 2000);
			});
		}
	}

	private void saveUserExperienceChoice() {
		// The event reports 1 when the flag is set and 0 otherwise. Joining the plan then clears
		// the flag, so a repeated call does not join again.
		UtReporter.getInstance().reportEvent("ut_event_settings", GlobalFlags.getFlag() ? 1 : 0, "user_experience_join_checked");
		if (GlobalFlags.getFlag()) {
			UserImprovePlanJoiner.joinImprovePlan(true);
			GlobalFlags.setFlag(false);
		}
	}

	public void checkPasswordRule(String password) {
		this.password = password;
		boolean patternValid = true;
		if (this.view == null) {
			ErrorLogHelper.logWarning(TAG, "[checkPwdRule] view is null");
			return;
		}
		boolean lengthValid = false;
		// Lengths from 8 to 32 inclusive call showError; any other length calls onResume2. An
		// empty or non-matching pattern check below calls refreshView, and a match calls
		// onConfigChanged.
		if (password.length() < 8 || this.password.length() > 32) {
			this.view.onResume2();
		} else {
			this.view.showError();
			lengthValid = true;
		}
		Pattern pattern = Pattern.compile(this.passwordRule);
		if (TextUtils.isEmpty(this.password) || !pattern.matcher(this.password).matches()) {
			this.view.refreshView();
			patternValid = false;
		} else {
			this.view.onConfigChanged();
		}
		// True only when both checks pass. "abcd1234" gives true, while "abc12" fails on length
		// and gives false.
		this.view.setKeepScreenOn(lengthValid && patternValid);
	}

	public void submitRegistration(String str) {
		ErrorLogHelper.logError(TAG, "clickCompleteBtn name: " + ActivityNavigator.mask(str));
		if (this.view == null) {
			ErrorLogHelper.logWarning(TAG, "[clickCompleteBtn] view is null");
			return;
		}
		// A blank name after trimming is rejected first, then a name with a listed character. The
		// name sent later is the untrimmed value.
		if (TextUtils.isEmpty(str.trim())) {
			ConfPageView confPageView = this.view;
			confPageView.showText(confPageView.getString(R.string.hwmconf_name_spaces), 2000);
			return;
		}
		if (!Pattern.compile(this.nameRule).matcher(str).matches()) {
			ConfPageView confPageView2 = this.view;
			confPageView2.showText(confPageView2.getString(R.string.hwmconf_name_contains_special_chars), 2000);
			return;
		}
		this.view.hideToolbar();
		UserRegParam userRegParam = new UserRegParam();
		userRegParam.setIsJoinUserExperienceImprovementPlan(GlobalFlags.getFlag());
		String account = this.phoneNumber == null ? "" : this.phoneNumber;
		// A null number becomes an empty account. A number with "+" loses its first three
		// characters, while the country code is sent separately as the fixed "+86".
		userRegParam.setAccount(account.contains("+") ? account.substring(3) : account);
		userRegParam.setCountry("chinaPR");
		userRegParam.setName(str);
		userRegParam.setPassword(this.password);
		userRegParam.setCountryCode("+86");
		userRegParam.setInviteId("");
		userRegParam.setInviteCode("");
		userRegParam.setChannelPartner(PreferenceUtil.getString("mjet_preferences", "CHANNEL_ID", "", this.view.getActivity()));
		// Simplified Chinese gets zh-CN. Any other locale gets en-US.
		userRegParam.setLanguage(Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))
				? LanguageType.LANGUAGE_TYPE_ZH_CN : LanguageType.LANGUAGE_TYPE_EN_US);
		// Success casts the returned object to a token string and passes it to
		// handleRegisterSuccess. Failure passes the error code to handleRegisterError.
		PrivateSdkApi.getLoginApi().userRegister2(userRegParam, new SdkCallback() {

			public void handleSuccess(String token) {
				ErrorLogHelper.logError(TAG, "[register] success.");
				RegisterPresenter.invokeRegisterSuccess(RegisterPresenter.this, token);
			}

			@Override
			public void onFailed(SDKERR sdkerr) {
				ErrorLogHelper.logWarning(TAG, "[register] failed. retCode:" + sdkerr);
				RegisterPresenter.invokeRegisterError(RegisterPresenter.this, sdkerr);
			}

			@Override
			public void onSuccess(Object obj) {
				handleSuccess((String) obj);
			}
		});
	}

	public void initData(Intent intent) {
		if (intent == null) {
			ErrorLogHelper.logWarning(TAG, "[initData] empty intent");
			return;
		}
		Uri data = intent.getData();
		if (data == null) {
			ErrorLogHelper.logWarning(TAG, "[initData] empty intent data");
			return;
		}
		// The raw value is stored before the empty check, so an absent or empty parameter leaves
		// phoneNumber null or empty.
		String phoneNum = UriUtils.getQueryParameter(data, "phoneNum");
		this.phoneNumber = phoneNum;
		if (TextUtils.isEmpty(phoneNum)) {
			ErrorLogHelper.logWarning(TAG, "phone num is empty");
			return;
		}
		// Adds a leading "+" when it is missing, so "8612345678901" becomes "+8612345678901". Only
		// the branch that adds it trims.
		this.phoneNumber = this.phoneNumber.startsWith("+") ? this.phoneNumber : "+" + this.phoneNumber.trim();
	}

	/**
	 * These static accessors let RegisterLoginCallback and the anonymous register callback reach
	 * the view and the private steps.
	 */
	static ConfPageView getView(RegisterPresenter registerPresenter) {
		return registerPresenter.view;
	}

	static void invokeAutoLogin(RegisterPresenter registerPresenter) {
		registerPresenter.autoLogin();
	}

	static void invokeRegisterError(RegisterPresenter registerPresenter, SDKERR sdkerr) {
		registerPresenter.handleRegisterError(sdkerr);
	}

	static void invokeRegisterSuccess(RegisterPresenter registerPresenter, String str) {
		registerPresenter.handleRegisterSuccess(str);
	}

	static void invokeUserExperience(RegisterPresenter registerPresenter) {
		registerPresenter.saveUserExperienceChoice();
	}

	static String getTag() {
		return TAG;
	}
}
