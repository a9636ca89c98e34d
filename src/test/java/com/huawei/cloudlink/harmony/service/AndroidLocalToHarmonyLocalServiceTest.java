/*
 * Checks the bridge service's binder on two paths: a normal connect and reconnect, and a binder
 * call from a foreign uid. The first test subscribes an anonymous listener on the default EventBus
 * and counts connected events across connect, reconnect, signal and disconnect. The second fakes
 * another calling uid with ShadowBinder and expects the interface transaction to be rejected.
 */
package com.huawei.cloudlink.harmony.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

import unnamed.HarmonyConnectedEvent;

/** The peer-OS side connects to the bridge service, and untrusted callers are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidLocalToHarmonyLocalServiceTest {
    /**
     * Counted by the anonymous subscriber below; only the first test registers it, and it is read
     * after unregistering.
     */
    private int connectedEvents;

    private final Object listener = new Object() {
        @Subscribe
        public void onConnected(HarmonyConnectedEvent event) {
            connectedEvents++;
        }
    };

    /**
     * Starts a fresh service each call and returns its binder, so each test binds its own
     * instance.
     */
    private IBinder bind() {
        AndroidLocalToHarmonyLocalService service =
            Robolectric.setupService(AndroidLocalToHarmonyLocalService.class);
        return service.onBind(new Intent());
    }

    @Test
    public void connectPostsConnectedEventButReconnectDoesNot() throws Exception {
        IAndroidLocalToHarmonyLocal bridge = IAndroidLocalToHarmonyLocal.Stub.asInterface(bind());
        EventBus.getDefault().register(listener);
        try {
            bridge.connected((opCode, status) -> { });
            bridge.reconnected((opCode, status) -> { });
            bridge.sendSignal(1, "on");
            bridge.disconnect();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Only the first connect should post the event; the reconnect, the signal and the
        // disconnect add none, so the count is exactly 1.
        assertEquals(1, connectedEvents);
    }

    @Test
    public void callerOfAnotherSignatureIsRefused() throws Exception {
        IBinder binder = bind();
        // Any uid other than the test's own process stands for a caller signed differently, which
        // the binder should refuse.
        ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // transact returns false when the binder rejects the call, here even the basic
            // interface query.
            assertFalse(binder.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        } finally {
            // Restores the real calling uid so that later tests in the same process are not run as
            // the foreign caller.
            ShadowBinder.reset();
            data.recycle();
            reply.recycle();
        }
    }
}
