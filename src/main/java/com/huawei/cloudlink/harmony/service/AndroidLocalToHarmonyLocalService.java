/*
 * Android service that hands out a binder implementing IAndroidLocalToHarmonyLocal and moves
 * itself to the foreground as soon as it is created. connected and reconnected both give the
 * received SignalProxy to the ConfSignalSender singleton, and connected also posts a
 * HarmonyConnectedEvent on the default EventBus. disconnect tells ConfSignalSender that the link
 * is gone, and sendSignal forwards an opcode and a status to SignalSender. Every incoming
 * transaction is first screened by HarmonyAccessChecker using the calling uid.
 */
package com.huawei.cloudlink.harmony.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal;
import com.huawei.cloudlink.bridging.SignalProxy;
import com.huawei.cloudlink.harmony.HarmonyAccessChecker;
import com.huawei.cloudlink.harmony.signal.ConfSignalSender;
import com.huawei.cloudlink.harmony.signal.SignalSender;

import org.greenrobot.eventbus.EventBus;

import unnamed.HarmonyConnectedEvent;
import unnamed.ErrorLogHelper;

public class AndroidLocalToHarmonyLocalService extends Service {
    /**
     * One stub per service instance, returned from every onBind call, so all bound clients share
     * it.
     */
    private final IBinder binder = new IAndroidLocalToHarmonyLocal.Stub() {
        @Override // com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal
        public void connected(SignalProxy signalProxy) throws RemoteException {
            ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " IAndroidLocalToHarmonyLocal connected signalProxy : " + signalProxy);
            // The proxy is set before the event is posted, so subscribers of HarmonyConnectedEvent
            // find ConfSignalSender already holding it.
            ConfSignalSender.getInstance().setSignalProxy(signalProxy);
            EventBus.getDefault().post(new HarmonyConnectedEvent());
        }

        @Override // com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal
        public void disconnect() throws RemoteException {
            ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " IAndroidLocalToHarmonyLocal disconnect ");
            ConfSignalSender.getInstance().onDisconnected();
        }

        @Override // com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal
        public void reconnected(SignalProxy signalProxy) throws RemoteException {
            ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " IAndroidLocalToHarmonyLocal reconnected signalProxy : " + signalProxy);
            // Replaces the proxy the same way connected does but posts no event, so
            // HarmonyConnectedEvent subscribers hear only of the first connection.
            ConfSignalSender.getInstance().setSignalProxy(signalProxy);
        }

        @Override // com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal
        public void sendSignal(int opCode, String status) throws RemoteException {
            ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " IAndroidLocalToHarmonyLocal sendSignal opCode : " + opCode + " , status : " + status);
            // The opcode and status reach SignalSender unchanged; any checks on them happen there.
            SignalSender.getInstance().handleSignal(opCode, status);
        }

        // Only trusted callers may reach the binder methods
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // When the check fails, && stops before super.onTransact and false is returned, so the
            // transaction never reaches any method above.
            return HarmonyAccessChecker.getInstance().isTrustedCaller(AndroidLocalToHarmonyLocalService.this.getApplicationContext(), Binder.getCallingUid()) && super.onTransact(code, data, reply, flags);
        }
    };

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Android 8.0 (API 26) and later require a channel for the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Hop", "HopNotification", NotificationManager.IMPORTANCE_DEFAULT);
            // If the system gives back no NotificationManager, the channel is not created, but the
            // builder is still told to use the "Hop" id.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Must match the id passed to the NotificationChannel constructor above.
            builder.setChannelId("Hop");
        }
        // Only older versions use the priority, because newer ones take importance from the channel.
        builder.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).setOnlyAlertOnce(true);
        return builder.build();
    }

    private void startForegroundWithNotification() {
        ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " enter startForeground ");
        // startForeground needs a non-zero notification id; 130 is the id given to this service's
        // notification.
        startForeground(130, createForegroundNotification());
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " enter onCreate ");
        super.onCreate();
        // Called during onCreate, so the service is in the foreground before any client binds to
        // it.
        startForegroundWithNotification();
    }

    @Override // android.app.Service
    public void onDestroy() {
        ErrorLogHelper.logDebug("AndroidLocalToHarmonyLocalService", " enter onDestroy ");
        // Only logs and calls the superclass; the proxy held by ConfSignalSender is not cleared
        // here.
        super.onDestroy();
    }
}
