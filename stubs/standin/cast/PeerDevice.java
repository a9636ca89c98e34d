package standin.cast;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.RemoteException;

import com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal;
import com.huawei.cloudlink.harmony.service.AndroidLocalToHarmonyLocalService;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextUtils;
import unnamed.SignalOpCode;
import unnamed.UrlOpener;

/**
 * Stand-in for the peer-OS device that uses the phone as its control pad. As the peer does, it binds
 * the app's AndroidLocalToHarmonyLocalService (here by creating the service the way the system would
 * for the bind), hands it the proxy that takes the pad's signals, sends its meeting's state as
 * signals (op code names of SignalOpCode, JSON as the peer sends it), keeps the link alive with a
 * check signal every 3 s, and opens the app's controlpad route. It keeps the signals the pad sent
 * it, as "opCode:status".
 */
public final class PeerDevice {
    private static final PeerDevice INSTANCE = new PeerDevice();

    private final List<String> received = new CopyOnWriteArrayList<>();

    private IAndroidLocalToHarmonyLocal bridge;

    private ScheduledExecutorService checks;

    private PeerDevice() {
    }

    public static PeerDevice get() {
        return INSTANCE;
    }

    /** Binds the app's service and connects to it. */
    public synchronized void connect() throws ReflectiveOperationException, RemoteException {
        Application app = AppContextUtils.getApplication();
        AndroidLocalToHarmonyLocalService service = new AndroidLocalToHarmonyLocalService();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, app);
        service.onCreate();
        bridge = IAndroidLocalToHarmonyLocal.Stub.asInterface(
            service.onBind(new Intent(app, AndroidLocalToHarmonyLocalService.class)));
        bridge.connected((opCode, status) -> received.add(opCode + ":" + status));
        checks = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "standin-peer-device");
            thread.setDaemon(true);
            return thread;
        });
        checks.scheduleWithFixedDelay(() -> send("OP_CODE_SIGNAL_CHECK", ""), 3, 3, TimeUnit.SECONDS);
    }

    /** Sends one signal of the peer's meeting state, e.g. OP_CODE_CONF_INFO with its JSON. */
    public synchronized void send(String opCode, String data) {
        try {
            bridge.sendSignal(SignalOpCode.valueOf(opCode).getValue(), data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the control pad on the phone, as the peer's continuation does. */
    public void openControlPad() {
        UrlOpener.openUrl("cloudlink://hwmeeting/controlpad");
    }

    /** The signals the pad sent to the peer. */
    public String received() {
        return received.toString();
    }

    public synchronized void disconnect() throws RemoteException {
        checks.shutdownNow();
        bridge.disconnect();
    }
}
