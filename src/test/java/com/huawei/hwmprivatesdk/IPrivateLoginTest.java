/*
 * Checks account sign-in through PrivateSdkApi's login API. A wrong password fails with
 * USG_ERR_PASSWORD, and the right one returns a result with a UUID and leaves NativeSDK logged in
 * as that account. Logout then returns it to the un-login state. Answers arrive from another
 * thread, so login and await keep running the main looper until a callback fills an
 * AtomicReference.
 */
package com.huawei.hwmprivatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.PrivateSdkApi;

/**
 * Sign-in by account through the private login façade, answered by the native-SDK stand-in with the
 * accounts of stubs/standin/sdk/accounts.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IPrivateLoginTest {
    /** Runs the main looper until the SDK's answer, which comes from its own thread, is there. */
    static void await(AtomicReference<?> answer) throws InterruptedException {
        // Allows at most 500 rounds of 10 ms, about five seconds; on timeout the method returns
        // quietly and the caller sees null.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle drains whatever the main looper still holds when the loop ends, whether it
        // ended by an answer or by timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the SDKERR on failure, the LoginPrivateResultInfo on success, or null if nothing
     * came back in time, so callers tell the cases apart by type.
     */
    static Object login(String account, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount(account).setPassword(password),
            new SdkCallback<LoginPrivateResultInfo>() {
                @Override
                public void onFailed(SDKERR error) {
                    answer.set(error);
                }

                @Override
                public void onSuccess(LoginPrivateResultInfo data) {
                    answer.set(data);
                }
            });
        await(answer);
        return answer.get();
    }

    @Test
    public void wrongPasswordIsRefusedAndRightOneSignsIn() throws InterruptedException {
        // On failure the returned Object is the SDKERR itself, so it can be compared with the enum
        // constant directly.
        assertEquals(SDKERR.USG_ERR_PASSWORD, login("bob", "not-his-password"));

        Object accepted = login("bob", "Bob@2024");
        assertTrue(accepted instanceof LoginPrivateResultInfo);
        assertNotNull(((LoginPrivateResultInfo) accepted).getUuid());
        LoginStateInfo state = NativeSDK.getLoginApi().getLoginStateInfo();
        assertEquals(LoginState.LOGIN_STATUS_LOGINED, state.getLoginState());
        assertEquals("bob", state.getAccount());

        // Logout succeeds with a Void payload, so Boolean.TRUE marks success; this keeps it
        // distinct from null, which means no answer yet.
        AtomicReference<Object> out = new AtomicReference<>();
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR error) {
                out.set(error);
            }

            @Override
            public void onSuccess(Void data) {
                out.set(Boolean.TRUE);
            }
        });
        await(out);
        assertEquals(Boolean.TRUE, out.get());
        assertEquals(LoginState.LOGIN_STATUS_UN_LOGIN, NativeSDK.getLoginApi().getLoginStateInfo().getLoginState());
    }
}
