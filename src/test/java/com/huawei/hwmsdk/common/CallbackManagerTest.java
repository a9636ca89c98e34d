/*
 * Feeds JSON strings straight into two callback bridge objects and checks what CallbackManager
 * hands to callbacks stored under API names. A pending callback gets the parsed result, and a
 * non-zero result code becomes the matching SDKERR. One logout result completes every pending
 * logout callback, while queryActiveQrCode completes one pending callback per result, in order.
 * Failures with error data carry the parsed failure info. Deliveries go through the main looper,
 * so each one is followed by deliver(). CallbackManager is a shared instance, so tearDown clears
 * every name used here.
 */
package com.huawei.hwmsdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.hwmsdk.callback.ILoginResultCallback;
import com.huawei.hwmsdk.callback.IPrivateLoginResultCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Native results reach the app through the callback bridges, which hand the JSON to
 * CallbackManager under an API name; the pending callbacks of that name get the parsed result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackManagerTest {
    /**
     * Every name passed to putCallback here must be listed; otherwise leftover callbacks in the
     * shared manager would receive later tests' results.
     */
    private static final String[] NAMES = {"loginByAccount", "logout", "queryActiveQrCode", "sendReqVerifyCode"};

    /**
     * The bridges are built directly, not through the SDK, and their methods are called with JSON
     * text as a native result would be.
     */
    private final IPrivateLoginResultCallback privateLoginBridge = new IPrivateLoginResultCallback(new ArrayList<>());

    private final ILoginResultCallback loginBridge = new ILoginResultCallback(new ArrayList<>());

    /** Records what a pending callback was given. */
    private static class Recorder<T> implements SdkCallback<T> {
        /**
         * Stores data or SDKERR in arrival order; its size counts how many times the callback was
         * completed.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(T data) {
            results.add(data);
        }

        @Override
        public void onFailed(SDKERR error) {
            results.add(error);
        }
    }

    @After
    public void tearDown() {
        // Clears each name even if a test failed midway.
        for (String name : NAMES) {
            CallbackManager.getInstance().removeCallbacks(name);
        }
    }

    private static void deliver() {
        // Results are posted to the main looper and reach callbacks only after it idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginResultGoesToTheCallbackPendingUnderItsApiName() {
        Recorder<LoginPrivateResultInfo> login = new Recorder<>();
        Recorder<Void> logout = new Recorder<>();
        CallbackManager.getInstance().putCallback("loginByAccount", login);
        CallbackManager.getInstance().putCallback("logout", logout);

        // A result of 0 means success; siteDomain is parsed into the LoginPrivateResultInfo handed
        // to the callback.
        privateLoginBridge.onLoginPrivateResult("{\"result\":0,\"loginResultInfo\":{\"siteDomain\":\"meeting.example\"}}");
        deliver();

        assertEquals(1, login.results.size());
        assertEquals("meeting.example", ((LoginPrivateResultInfo) login.results.get(0)).getSiteDomain());
        // The logout callback is untouched because it is stored under a different name.
        assertTrue(logout.results.isEmpty());

        // The result consumed the callback: a second result finds nobody waiting.
        privateLoginBridge.onLoginPrivateResult("{\"result\":0,\"loginResultInfo\":{}}");
        deliver();
        // The count is still 1: the first result removed the callback, so the second result had no
        // callback to reach.
        assertEquals(1, login.results.size());
    }

    @Test
    public void nonZeroResultFailsWithThatCode() {
        Recorder<LoginPrivateResultInfo> login = new Recorder<>();
        CallbackManager.getInstance().putCallback("loginByAccount", login);
        // Uses the enum's own value, so the code in the JSON maps back to the same constant.
        int code = SDKERR.SDK_EVVOVEX_TIMEOUT.getValue();

        // The non-zero result sends the callback to onFailed even though a loginResultInfo is
        // present.
        privateLoginBridge.onLoginPrivateResult("{\"result\":" + code + ",\"loginResultInfo\":{\"siteDomain\":\"x\"}}");
        deliver();

        assertEquals(1, login.results.size());
        assertEquals(SDKERR.SDK_EVVOVEX_TIMEOUT, login.results.get(0));
    }

    @Test
    public void oneResultCompletesEveryPendingCallOfAnOrdinaryName() {
        Recorder<Void> first = new Recorder<>();
        Recorder<Void> second = new Recorder<>();
        CallbackManager.getInstance().putCallback("logout", first);
        CallbackManager.getInstance().putCallback("logout", second);

        // A single result reaches both callbacks pending under logout, so each records exactly one
        // entry.
        loginBridge.onLogoutResult("{\"result\":0}");
        deliver();

        assertEquals(1, first.results.size());
        assertEquals(1, second.results.size());
    }

    @Test
    public void whiteListedNameCompletesItsPendingCallsFirstInFirstOut() {
        Recorder<Object> first = new Recorder<>();
        Recorder<Object> second = new Recorder<>();
        CallbackManager.getInstance().putCallback("queryActiveQrCode", first);
        CallbackManager.getInstance().putCallback("queryActiveQrCode", second);

        // The first result completes only the earlier of the two callbacks; the later one stays
        // pending.
        privateLoginBridge.onQueryActiveQrCodeResult("{\"result\":0}");
        deliver();
        assertEquals(1, first.results.size());
        assertTrue(second.results.isEmpty());

        int code = SDKERR.SDK_ACCESS_ERROR.getValue();
        // The next result, here a failure, goes to the callback still waiting.
        privateLoginBridge.onQueryActiveQrCodeResult("{\"result\":" + code + "}");
        deliver();
        assertEquals(1, first.results.size());
        assertEquals(SDKERR.SDK_ACCESS_ERROR, second.results.get(0));
    }

    @Test
    public void failureWithErrorDataCarriesTheParsedFailureInfo() {
        List<Object> failures = new ArrayList<>();
        List<Object> successes = new ArrayList<>();
        SdkCallbackWithErrorData<Void, ReqVerifyCodeResultInfo> callback =
                new SdkCallbackWithErrorData<Void, ReqVerifyCodeResultInfo>() {
                    @Override
                    public void onSuccess(Void data) {
                        successes.add("success");
                    }

                    @Override
                    public void onFailed(SDKERR error, ReqVerifyCodeResultInfo info) {
                        failures.add(error);
                        failures.add(info);
                    }
                };
        CallbackManager.getInstance().putCallback("sendReqVerifyCode", callback);
        int code = SDKERR.SDK_ACCESS_ERROR.getValue();

        // The failure JSON's verifyCodeResultInfo, with expire 60, is parsed and passed as the
        // second argument of onFailed; onSuccess is never called.
        privateLoginBridge.onSendReqVerifyCodeFailed("{\"result\":" + code + ",\"verifyCodeResultInfo\":{\"expire\":60}}");
        deliver();

        assertTrue(successes.isEmpty());
        assertEquals(SDKERR.SDK_ACCESS_ERROR, failures.get(0));
        assertEquals(60, ((ReqVerifyCodeResultInfo) failures.get(1)).getExpire());
    }
}
