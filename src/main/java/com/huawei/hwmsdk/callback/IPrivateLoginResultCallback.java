/*
 * Turns result notifications, each carrying one String argument, into dispatches through the
 * CallbackManager singleton, keyed by an operation name. Every public method follows the same
 * path: it takes this object's monitor, posts a lambda to the MainThreadHandler instance, and
 * inside that lambda passes the untouched argument to CallbackManager under a fixed key. Handlers
 * ending in Result use doCallbackWithResult. Success/Failed pairs call doCallbackSuccess or
 * doCallbackFailed for one shared key, so the outcome is chosen by which handler is invoked, not
 * by anything read from the argument. No handler parses the argument or touches instance state.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;

/**
 * Every handler is declared synchronized on this instance, so calls made on one object reach
 * MainThreadHandler.post one at a time. The CallbackManager work itself happens inside the posted
 * lambda, not directly in the handler body.
 */
public class IPrivateLoginResultCallback extends BaseCallback {
    /**
     * Holds the reference given to the constructor as is; no handler in this class reads or
     * changes it.
     */
    List<IHwmPrivateLoginResultCallback> callbacks;

    /**
     * Does no check on the list, so a null argument is stored unchanged.
     */
    public IPrivateLoginResultCallback(List<IHwmPrivateLoginResultCallback> callbacks) {
        // The name passed to BaseCallback is the simple name of the imported
        // IHwmPrivateLoginResultCallback interface.
        super("IHwmPrivateLoginResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * Template for every Result handler below: build an empty ActionRunnable, then call
     * doCallbackWithResult with the key, the raw argument, that runnable and null. The lambda
     * captures the argument, and since String is immutable, CallbackManager receives exactly the
     * value passed in here.
     */
    public synchronized void onAcceptCorpApplicantAllResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            // The runnable ignores the object it is given. It still gives CallbackManager a
            // non-null action, unlike the queryActiveQrCodeDetail, registerRequestVerifyCode and
            // sendReqVerifyCode pairs, which pass null in this position.
            ActionRunnable runnable = object -> {
            };
            // The key is the handler name with the leading on and trailing Result removed, for
            // example onAcceptCorpApplicantAllResult gives acceptCorpApplicantAll. Every other
            // handler keeps this mapping, except onLoginPrivateResult.
            CallbackManager.getInstance().doCallbackWithResult("acceptCorpApplicantAll", argument, runnable, null);
        });
    }

    public synchronized void onAcceptCorpApplicantResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // Singular counterpart of acceptCorpApplicantAll. The two keys differ, so a result
            // delivered here does not reach the All variant.
            CallbackManager.getInstance().doCallbackWithResult("acceptCorpApplicant", argument, runnable, null);
        });
    }

    public synchronized void onActiveByCodeResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("activeByCode", argument, runnable, null);
        });
    }

    /**
     * Same pattern, keyed by bindAccountByWeChat. Note the capital C, which differs from the
     * loginByWechat key used in onLoginPrivateResult.
     */
    public synchronized void onBindAccountByWeChatResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("bindAccountByWeChat", argument, runnable, null);
        });
    }

    public synchronized void onCancelCorpResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("cancelCorp", argument, runnable, null);
        });
    }

    public synchronized void onChangeRegisterPwdResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("changeRegisterPwd", argument, runnable, null);
        });
    }

    public synchronized void onChangeUserConfigInfoResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("changeUserConfigInfo", argument, runnable, null);
        });
    }

    public synchronized void onChangeUserInfoResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("changeUserInfo", argument, runnable, null);
        });
    }

    public synchronized void onCheckControllerSliderResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // checkControllerSlider and checkSlider below are separate keys, so each handler
            // reaches only its own entry in CallbackManager.
            CallbackManager.getInstance().doCallbackWithResult("checkControllerSlider", argument, runnable, null);
        });
    }

    public synchronized void onCheckSliderResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("checkSlider", argument, runnable, null);
        });
    }

    public synchronized void onCheckVerifyCodeResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("checkVerifyCode", argument, runnable, null);
        });
    }

    public synchronized void onGetDeviceResourceResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("getDeviceResource", argument, runnable, null);
        });
    }

    public synchronized void onGetSSOAuthorizeUrlResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // Dispatches the SSO authorize-URL result under getSSOAuthorizeUrl. The SSO login
            // outcome itself arrives through the loginBySSO Success/Failed pair below.
            CallbackManager.getInstance().doCallbackWithResult("getSSOAuthorizeUrl", argument, runnable, null);
        });
    }

    /**
     * First of the Success/Failed pairs. The failure path reuses the key loginBySSO and differs
     * from onLoginBySSOSuccess only in calling doCallbackFailed.
     */
    public synchronized void onLoginBySSOFailed(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            // Unlike the other Success/Failed pairs, both loginBySSO handlers still pass an empty
            // ActionRunnable rather than null.
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackFailed("loginBySSO", argument, runnable, null);
        });
    }

    /**
     * Pairs with onLoginBySSOFailed on the same key; whichever handler is invoked decides whether
     * doCallbackSuccess or doCallbackFailed receives the argument.
     */
    public synchronized void onLoginBySSOSuccess(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackSuccess("loginBySSO", argument, runnable, null);
        });
    }

    /**
     * Fans one login result out to eleven keys, starting with loginPrivate and ending with
     * loginByNonce. The same argument string and the same empty runnable are passed to each call.
     */
    public synchronized void onLoginPrivateResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // The calls run one after another inside a single posted lambda. Every key receives
            // this result, and in this order, whichever login call produced it. If one call
            // throws, the keys after it are never reached.
            CallbackManager.getInstance().doCallbackWithResult("loginPrivate", argument, runnable, null);
            // Each later line repeats the dispatch with another login key. Adding a new login
            // entry point that reports here means adding one more line to this block.
            CallbackManager.getInstance().doCallbackWithResult("loginByAccount", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByMiddleToken", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByRegister", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByUsgToken", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByVerifyCode", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByWechat", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByThirdUserInfo", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByAuthCode", argument, runnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByAppIdPrivate", argument, runnable, null);
            // Last key in the fan-out. A result reaches this key only after the ten calls above
            // have returned.
            CallbackManager.getInstance().doCallbackWithResult("loginByNonce", argument, runnable, null);
        });
    }

    /**
     * No ActionRunnable is built here; null goes in both trailing argument positions of
     * doCallbackFailed.
     */
    public synchronized void onQueryActiveQrCodeDetailFailed(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            // Failure path for queryActiveQrCodeDetail. It uses the same key as
            // onQueryActiveQrCodeDetailSuccess, so the two handlers must stay in step if the key
            // changes.
            CallbackManager.getInstance().doCallbackFailed("queryActiveQrCodeDetail", argument, null, null);
        });
    }

    public synchronized void onQueryActiveQrCodeDetailSuccess(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            // Success counterpart. Its null runnable matches the failure call, and only the
            // CallbackManager method differs.
            CallbackManager.getInstance().doCallbackSuccess("queryActiveQrCodeDetail", argument, null, null);
        });
    }

    public synchronized void onQueryActiveQrCodeResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // Keyed by queryActiveQrCode, a separate key from the queryActiveQrCodeDetail pair
            // above, and it uses the Result form instead of Success/Failed.
            CallbackManager.getInstance().doCallbackWithResult("queryActiveQrCode", argument, runnable, null);
        });
    }

    public synchronized void onQueryCaCertVersionResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryCaCertVersion", argument, runnable, null);
        });
    }

    public synchronized void onQueryCorpApplicantListResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryCorpApplicantList", argument, runnable, null);
        });
    }

    public synchronized void onQueryInvitationCodeResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryInvitationCode", argument, runnable, null);
        });
    }

    public synchronized void onQueryRegionControlInfoExResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // The Ex key and the plain queryRegionControlInfo key handled next are separate, so
            // each result goes to one key only.
            CallbackManager.getInstance().doCallbackWithResult("queryRegionControlInfoEx", argument, runnable, null);
        });
    }

    public synchronized void onQueryRegionControlInfoResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryRegionControlInfo", argument, runnable, null);
        });
    }

    public synchronized void onQueryRegionInfoResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryRegionInfo", argument, runnable, null);
        });
    }

    public synchronized void onQuerySSOSchemaConfigResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("querySSOSchemaConfig", argument, runnable, null);
        });
    }

    public synchronized void onRegisterCorpResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("registerCorp", argument, runnable, null);
        });
    }

    /**
     * Failure half of the registerRequestVerifyCode pair, passing null in both trailing positions
     * like the queryActiveQrCodeDetail pair.
     */
    public synchronized void onRegisterRequestVerifyCodeFailed(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackFailed("registerRequestVerifyCode", argument, null, null);
        });
    }

    /**
     * Success half; same key and same null arguments, but routed through doCallbackSuccess.
     */
    public synchronized void onRegisterRequestVerifyCodeSuccess(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackSuccess("registerRequestVerifyCode", argument, null, null);
        });
    }

    public synchronized void onRejectCorpApplicantAllResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("rejectCorpApplicantAll", argument, runnable, null);
        });
    }

    public synchronized void onRejectCorpApplicantResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("rejectCorpApplicant", argument, runnable, null);
        });
    }

    public synchronized void onRemoveDeviceBindingResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeDeviceBinding", argument, runnable, null);
        });
    }

    public synchronized void onReportPairLinkResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("reportPairLink", argument, runnable, null);
        });
    }

    public synchronized void onReportSipRegisterStatusResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("reportSipRegisterStatus", argument, runnable, null);
        });
    }

    public synchronized void onRequestControllerSliderResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestControllerSlider", argument, runnable, null);
        });
    }

    /**
     * Pairing-related results reach requestPair, reportPairLink, scanPairCodeForJoin and
     * unbindPairLink through separate handlers, one key each.
     */
    public synchronized void onRequestPairResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestPair", argument, runnable, null);
        });
    }

    public synchronized void onRequestSliderResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestSlider", argument, runnable, null);
        });
    }

    public synchronized void onResetPasswordResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("resetPassword", argument, runnable, null);
        });
    }

    public synchronized void onScanPairCodeForJoinResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("scanPairCodeForJoin", argument, runnable, null);
        });
    }

    /**
     * sendReqVerifyCode also uses the Success/Failed form with null runnable and null fourth
     * argument. The verify-code check result, by contrast, goes through onCheckVerifyCodeResult.
     */
    public synchronized void onSendReqVerifyCodeFailed(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackFailed("sendReqVerifyCode", argument, null, null);
        });
    }

    /**
     * Success half of sendReqVerifyCode; it must use the same key string as the failure half.
     */
    public synchronized void onSendReqVerifyCodeSuccess(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            CallbackManager.getInstance().doCallbackSuccess("sendReqVerifyCode", argument, null, null);
        });
    }

    public synchronized void onSubmitNssSurveyResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("submitNssSurvey", argument, runnable, null);
        });
    }

    public synchronized void onUnbindPairLinkResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("unbindPairLink", argument, runnable, null);
        });
    }

    public synchronized void onUnbindThirdAppResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("unbindThirdApp", argument, runnable, null);
        });
    }

    /**
     * userRegisterPreVerify and userRegister, handled next, are separate keys with one handler
     * each.
     */
    public synchronized void onUserRegisterPreVerifyResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("userRegisterPreVerify", argument, runnable, null);
        });
    }

    public synchronized void onUserRegisterResult(String argument) {
        MainThreadHandler.getInstance().post(() -> {
            ActionRunnable runnable = object -> {
            };
            // The last handler follows the common Result template. Its work begins only when
            // MainThreadHandler runs the posted lambda.
            CallbackManager.getInstance().doCallbackWithResult("userRegister", argument, runnable, null);
        });
    }
}
