/*
 * Tests ContactInfoApiImpl's directory search against MeetingServerStandIn, and the sort order of
 * CorporateContactInfoModel. setUp starts the server over the shared STORE, turns off the HTTP
 * client's CA check and seeds two users of corp-t and one of corp-other. signIn puts a
 * LoginPrivateStateInfo with the server's address, port and token into LoginInfoCache before the
 * API is asked. await blocks on the RxJava TestObserver while running main-looper work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

/** The enterprise directory search, over HTTPS against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactInfoApiImplTest {
    /**
     * STORE is static, so one store is shared by every test of this class; setUp's add calls run
     * again before each test.
     */
    private static final ServerStore STORE = new ServerStore();

    private MeetingServerStandIn server;

    private Application application;

    @Before
    public void setUp() throws Exception {
        // The server's port is read back through getPort in signIn rather than assumed.
        server = MeetingServerStandIn.start(STORE, 0);
        application = RuntimeEnvironment.getApplication();
        // As the login setting does with isSupportCACertCheck "0": the stand-in's own certificate passes.
        HttpClient.setCaCertCheckEnabled(false);
        STORE.addCorp("corp-t", "Test Corp");
        STORE.addDepartment("T1", "Sales", null);
        STORE.addUser("t-ann", "ann", "Ann Wang", "+300001", "13700000001", "corp-t", "T1");
        STORE.addUser("t-ben", "ben", "Ben Zhao", "+300002", "13700000002", "corp-t", "T1");
        // Ola Wang also matches "wang" but belongs to corp-other, which is why the search expects
        // one hit, not two.
        STORE.addUser("t-ola", "ola", "Ola Wang", "+400001", "13600000001", "corp-other", null);
    }

    /** Signs the user in as the native SDK reports it: its server, port and session token. */
    private void signIn(String userId, String token) {
        LoginPrivateStateInfo state = new LoginPrivateStateInfo();
        // The same token serves as both JWT and access token.
        state.setJwtToken(token);
        state.setLoginState(LoginState.LOGIN_STATUS_LOGINED).setUuid(userId)
                .setAuthServerAddr(server.getAddress()).setAuthServerPort(server.getPort())
                .setAccessToken(token);
        LoginInfoCache.getInstance(application).updateLoginInfo(state);
    }

    /** Waits for the result, running what the app posts to the main thread meanwhile. */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each 50 ms wait that ends without a terminal event idles the main looper once. After
        // about 10 seconds the observer is returned unfinished, and the assertions then fail.
        while (!observer.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }

    @Test
    public void searchFindsColleaguesOfTheOwnEnterpriseOnly() throws InterruptedException {
        // STORE.login issues the session token for t-ann that signIn hands on.
        signIn("t-ann", STORE.login("t-ann"));

        TestObserver<ContactPage> result = await(ContactInfoApiImpl.getInstance(application)
                .queryUserDetail(0, 20, "wang").test());

        result.assertNoErrors().assertValueCount(1);
        ContactPage page = result.values().get(0);
        // Of the two Wang users only Ann is in the searcher's corp-t, so the total is 1 and her
        // account shows as ann.
        assertEquals(1, page.getTotalCount());
        CorporateContactInfoModel found = (CorporateContactInfoModel) page.getContacts().get(0);
        assertEquals("Ann Wang", found.getName());
        assertEquals("ann", found.getShowAccount());
    }

    /** Colleagues without a name sort before the named ones, which stay in name order. */
    @Test
    public void colleaguesWithoutANameSortFirst() {
        List<CorporateContactInfoModel> list = new ArrayList<>();
        for (String name : new String[] {"Ben Zhao", "", "Ann Wang"}) {
            CorporateContactInfoModel model = new CorporateContactInfoModel();
            model.setName(name);
            list.add(model);
        }
        // Sorting uses the models' own ordering: from Ben Zhao, empty, Ann Wang it yields empty,
        // Ann Wang, Ben Zhao.
        Collections.sort(list);
        assertEquals("", list.get(0).getName());
        assertEquals("Ann Wang", list.get(1).getName());
        assertEquals("Ben Zhao", list.get(2).getName());
    }
}
