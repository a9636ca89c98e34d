/*
 * Shared login flow. A subclass registers UsgStateSubscriber and starts an SDK login with
 * getSdkCallback, and the main-thread handler then settles the result in one of three ways. A
 * login-state event with a true flag sets loggedIn, cancels the timeout and reports success with
 * the stored loginInfo. An SDK failure cancels the timeout, unregisters and reports the error.
 * Message 1001, armed for 10 seconds after SDK success, reports UISDK_TIMEOUT and logs out. Each
 * of these paths unregisters the subscriber.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.hwmsdk.NativeSDK;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BooleanHolder2;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FailureCallback;
import unnamed.SiteConfig;

public abstract class BaseLoginApi {
    static final String LOG_TAG = "b";

    private final FailureCallback callback;

    private final Object eventSubscriber;

    private LoginPrivateResultInfo loginInfo;

    /**
     * Marked volatile because the subscriber writes it and the SDK success path reads it when
     * deciding whether to arm the timeout.
     */
    private volatile boolean loggedIn = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1001 is the login timeout. It is sent with a 10000 ms delay after SDK
            // success and removed once login succeeds or fails.
            if (msg.what == 1001) {
                startWaiting();
            }
            super.handleMessage(msg);
        }
    };

    BaseLoginApi(FailureCallback callback) {
        this.callback = callback;
        eventSubscriber = new UsgStateSubscriber();
    }

    /**
     * Public, as EventBus calls a subscriber's methods by reflection and cannot reach those of an
     * anonymous class.
     */
    public class UsgStateSubscriber {
        private void notifySuccess(FailureCallback callback) {
            callback.onSuccess(loginInfo);
        }

        /**
         * With sticky = true, EventBus delivers the last posted state holder as soon as the
         * subscriber registers, so a state change posted before login still counts.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void subscriberUsgState(BooleanHolder2 holder) {
            // A holder with a false flag is ignored, and any pending timeout keeps running.
            if (holder.getFlag()) {
                loggedIn = true;
                ErrorLogHelper.logError(LOG_TAG, "subscriberUsgState onSuccess ");
                handler.removeMessages(1001);
                EventBus.getDefault().unregister(this);
                handler.post(() -> {
                    notifySuccess(callback);
                });
            }
        }
    }

    private void startWaiting() {
        // Queues the timeout report, then unregisters right away and asks the SDK to log out; the
        // logout result is ignored.
        handler.post(() -> this.onLoginTimeout());

        EventBus.getDefault().unregister(eventSubscriber);

        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
    }

    private void onLoginTimeout() {
        handler.removeMessages(1001);
        callback.onFailed(SDKERR.UISDK_TIMEOUT.getValue(), SDKERR.UISDK_TIMEOUT.getDescription());
    }

    /**
     * get callback
     */
    public FailureCallback getCallback() {
        return callback;
    }

    /**
     * get handler
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * login callback
     */
    SdkCallback loginCallback = new SdkCallback<LoginPrivateResultInfo>() {
        private void notifyFailure(SDKERR error) {
            callback.onFailed(error.getValue(), error.getDescription());
        }

        @Override
        public void onSuccess(LoginPrivateResultInfo result) {
            setLoginInfo(result);
            ErrorLogHelper.logError(LOG_TAG, "LoginApi login onSuccess");

            getHandler().post(() -> {
                if (!isLoggedIn()) {
                    getHandler().sendEmptyMessageDelayed(1001, 10000);
                }
            });
        }

        @Override
        public void onFailed(SDKERR error) {
            getHandler().removeMessages(1001);
            EventBus.getDefault().unregister(getEventSubscriber());
            getHandler().post(() -> {
                notifyFailure(error);
            });
        }
    };

    /**
     * get sdk callback
     */
    public SdkCallback getSdkCallback() {
        return loginCallback;
    }

    /**
     * get event subscriber
     */
    public Object getEventSubscriber() {
        return eventSubscriber;
    }

    /**
     * is logged in
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * login info
     */
    public void setLoginInfo(LoginPrivateResultInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
