/*
 * Obtains Surfaces by id from a remote binder manager service. init binds to the service and
 * blocks until the connection callback arrives, then starts a timer that retries binding every
 * second until the binder field is set. On connection a death recipient is linked, and if the
 * remote process dies it clears the binder and runs init again. The binder field is read and
 * written from the caller's thread, binder callbacks and the timer thread.
 */
package com.huawei.videoengine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import unnamed.IBinderManagerService;

public class OsController {
    private static final String TAG = "VideoOsController";
    private static final int CHECK_SERVICE_CONNECTED_TIME = 1000;
    private static final String BINDER_MANAGER_SERVICE_CLS_NAME =
        "com.velraria.idea.bindermanagerservice.BinderManagerService";
    private static final String BINDER_MANAGER_SERVICE_PKG_NAME = "com.velraria.idea.bindermanagerservice";
    private static final int INVALID_VALUE = -1;
    private final Context context;
    /**
     * True while a retry timer is pending; it keeps startBindServiceSchedule from starting a
     * second one.
     */
    private boolean isWaitingBindService;
    private IBinderManagerService binder;
    private ServiceConnection serviceConnection;

    public OsController(Context context) {
        this.context = context;
    }

    /**
     * Does nothing if already bound. Otherwise it drops any earlier connection so only one stays
     * registered, binds, and waits on the latch until onServiceConnected or onServiceDisconnected
     * counts it down. ServiceConnection callbacks are delivered on the main thread, so this must
     * run on another thread or the wait cannot end.
     */
    private void bindOsService() {
        Log.i(TAG, "start bindOsService" + ", binder = " + binder);
        if (binder != null) {
            return;
        }

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.i(TAG, "onOsServiceConnected IBinder:" + service);
                if (service == null) {
                    Log.e(TAG, "service is null");
                    return;
                }
                binder = IBinderManagerService.Stub.asInterface(service);
                if (binder == null) {
                    Log.e(TAG, "bind binderManagerService fail, binder is null!");
                } else {
                    Log.i(TAG, "onOsServiceConnected, bind os successful");
                    keepServiceLive(binder);
                }
                // Counted down even when asInterface yields null, so the waiting thread is
                // released and the timer keeps retrying.
                countDownLatch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder = null;
                countDownLatch.countDown();
            }
        };
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = connection;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BINDER_MANAGER_SERVICE_PKG_NAME, BINDER_MANAGER_SERVICE_CLS_NAME));
        boolean res = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bind osService, res = " + res);
        if (res) {
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                Log.e(TAG, "await error");
                Thread.currentThread().interrupt();
            }
        } else {
            Log.e(TAG, "bind service error");
        }
    }

    /**
     * Links a death recipient that unlinks itself and then restarts binding. linkToDeath throws
     * RemoteException if the remote side is already dead, in which case only a log entry remains.
     */
    private void keepServiceLive(final IBinderManagerService binder) {
        if (binder == null) {
            Log.e(TAG, "binder is null");
            return;
        }
        try {
            IBinder.DeathRecipient death = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.e(TAG, "binderDied, try to restartService");
                    binder.asBinder().unlinkToDeath(this, 0);
                    restartService();
                }
            };
            binder.asBinder().linkToDeath(death, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "keepServiceLive exception");
        }
    }

    /**
     * Clearing the binder first makes bindOsService bind again instead of returning early.
     */
    private void restartService() {
        binder = null;
        init();
    }

    /**
     * Retries every 1000 ms, the first time after 1000 ms, until the binder is set, then cancels
     * the timer. The flag keeps a second timer from starting.
     */
    private void startBindServiceSchedule() {
        if (isWaitingBindService) {
            Log.i(TAG, "already start timer");
            return;
        }
        isWaitingBindService = true;

        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on one thread, so a tick that blocks inside bindOsService
                // delays later ticks rather than overlapping them.
                if (binder == null) {
                    Log.e(TAG, "bind binderManagerService fail!");
                    bindOsService();
                } else {
                    Log.i(TAG, "bind binderManagerService success.");
                    isWaitingBindService = false;
                    timer.cancel();
                }
            }
        };
        timer.schedule(timerTask, CHECK_SERVICE_CONNECTED_TIME, CHECK_SERVICE_CONNECTED_TIME);
    }

    public Surface getSurface(int surfaceId) {
        VideoLog.iLog(TAG, "getSurface surfaceid=" + surfaceId);
        // Reads the field once so that a concurrent restartService setting it to null cannot break
        // the call after the check. Returns null when unbound or when the remote call fails.
        IBinderManagerService service = binder;
        if (service != null) {
            try {
                return service.getSurface(surfaceId);
            } catch (RemoteException e) {
                VideoLog.eLog(TAG, "error when GetSurface=" + surfaceId);
                return null;
            }
        }
        return null;
    }

    public void init() {
        VideoLog.iLog(TAG, "OsController init binder");
        bindOsService();
        // Clearing the flag lets a timer start again when init runs from restartService.
        isWaitingBindService = false;
        startBindServiceSchedule();
    }
}
