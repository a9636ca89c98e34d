package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.rxjava3.observers.TestObserver;
import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

/**
 * A directory search of a session the server doesn't know is refused. A class of its own: the
 * API is kept per process, as on a device, and each test class runs in a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactInfoApiImplRefusalTest {
    private static final ServerStore STORE = new ServerStore();

    private MeetingServerStandIn server;

    private Application application;

    @Before
    public void setUp() throws Exception {
        server = MeetingServerStandIn.start(STORE, 0);
        application = RuntimeEnvironment.getApplication();
        // As the login setting does with isSupportCACertCheck "0": the stand-in's own certificate passes.
        HttpClient.setCaCertCheckEnabled(false);
        STORE.addCorp("corp-t", "Test Corp");
        STORE.addDepartment("T1", "Sales", null);
        STORE.addUser("t-ben", "ben", "Ben Zhao", "+300002", "13700000002", "corp-t", "T1");
    }

    /** Signs the user in as the native SDK reports it: its server, port and session token. */
    private void signIn(String userId, String token) {
        LoginPrivateStateInfo state = new LoginPrivateStateInfo();
        state.setJwtToken(token);
        state.setLoginState(LoginState.LOGIN_STATUS_LOGINED).setUuid(userId)
                .setAuthServerAddr(server.getAddress()).setAuthServerPort(server.getPort())
                .setAccessToken(token);
        LoginInfoCache.getInstance(application).updateLoginInfo(state);
    }

    /** Waits for the result, running what the app posts to the main thread meanwhile. */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!observer.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }

    @Test
    public void searchOfAnUnknownSessionIsRefused() throws InterruptedException {
        signIn("t-ben", "no-such-session");

        TestObserver<ContactPage> result = await(ContactInfoApiImpl.getInstance(application)
                .queryUserDetail(0, 20, "ben").test());

        result.assertNoValues().assertError(error -> {
            assertTrue(error.toString(), error instanceof ServerException);
            assertEquals(ServiceErrorCode.Contact_HTTP_Error401, ((ServerException) error).getError());
            return true;
        });
    }
}
