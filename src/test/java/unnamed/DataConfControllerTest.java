/*
 * Tests DataConfController by feeding data-conference messages into a ConferenceClient and
 * watching the ShareEventListener calls it makes. client() builds the listener as a dynamic proxy.
 * The proxy records each call as its method name plus first argument and returns false for boolean
 * methods, null otherwise. Tests poll events for the expected entry, so events is a
 * CopyOnWriteArrayList that can be read while it is being appended.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hwmsdk.enums.ShareType;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screen-share tokens of the data conference, as the engine reports them to ConferenceClient and
 * DataConfController hands them on to the share listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataConfControllerTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    private ConferenceClient client() {
        ShareEventListener listener = (ShareEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ShareEventListener.class}, (proxy, method, args) -> {
                // Calls without arguments are recorded as the bare method name, such as
                // "onStopReceivingScreen".
                events.add(method.getName() + (args == null ? "" : " " + args[0]));
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
        ConferenceClient client = new ConferenceClient();
        client.setListener(new DataConfController(listener));
        return client;
    }

    /**
     * Builds the XML of a token message for the given user id; the tests send it with code 3000,
     * using 0 for their own user and 7 for another.
     */
    private static String tokenGranted(int userId) {
        return "<MSG><msgtype>2</msgtype><tokentype>1</tokentype><userid>" + userId
            + "</userid><usertype>0</usertype><result>0</result></MSG>";
    }

    private void awaitEvent(String event) throws InterruptedException {
        // Polls every 10 ms for up to 300 tries, about 3 seconds, then fails with the recorded
        // events in the message.
        for (int i = 0; i < 300 && !events.contains(event); i++) {
            Thread.sleep(10);
        }
        assertTrue(events + " lacks " + event, events.contains(event));
    }

    @Test
    public void ownScreenTokenStartsTheLocalShare() throws InterruptedException {
        client().onData(3000, 0, 0L, tokenGranted(0), null);

        awaitEvent("onScreenShareStateChange " + CastShareState.TYPE_START);
        // The own token starts the local share without reporting a screen share type change.
        assertFalse(events.contains("onShareTypeChanged " + ShareType.SHARE_TYPE_SCREEN));
    }

    @Test
    public void anotherSharerLeavingStopsTheReceivedScreen() throws InterruptedException {
        ConferenceClient client = client();
        client.onData(3000, 0, 0L, tokenGranted(7), null);
        awaitEvent("onScreenShareStateChange " + CastShareState.TYPE_NULL);
        assertTrue(events.contains("onShareTypeChanged " + ShareType.SHARE_TYPE_SCREEN));

        // Code 1110 messages arrive for user 8 and then 7. Only user 7, the sharer, leaving stops
        // the received screen, and it does so once.
        client.onData(1110, 0, 0L, "<MSG><userid>8</userid></MSG>", null);
        client.onData(1110, 0, 0L, "<MSG><userid>7</userid></MSG>", null);
        awaitEvent("onStopReceivingScreen");
        assertEquals(1, events.stream().filter("onStopReceivingScreen"::equals).count());
    }
}
