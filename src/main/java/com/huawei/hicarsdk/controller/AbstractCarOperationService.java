/*
 * A bound service that receives binder callbacks from the car service and routes each action
 * string to card, media and event handlers supplied by subclasses. onBind returns the same binder
 * for every bind. Every onCallback and isAvailable call first checks the caller's uid through
 * checkCallerUid. A uid that passes is added to the static authorizedUids set, so later calls from
 * it skip HiCarChecker but still get the package-name check. Media events are answered at once:
 * the result bundle is tagged with the request id and sent through RemoteCaller. A stop action
 * also clears DataCache and EventChangeManager.
 */
package com.huawei.hicarsdk.controller;

import hicar.remote.binder.EventChangeManager;
import hicar.remote.binder.IHiCarCallback;
import hicar.remote.binder.security.HiCarChecker;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import sdk.internal.core.cache.DataCache;
import sdk.internal.core.capability.RemoteCaller;
import sdk.internal.core.capability.event.EventHandler;
import sdk.internal.core.capability.event.EventResultDispatcher;
import sdk.internal.core.exception.RemoteServiceNotRunningException;
import sdk.internal.core.operation.card.CardOperation;
import sdk.internal.core.operation.media.MediaOperation;
import sdk.internal.core.util.BundleUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import unnamed.ErrorLogHelper;

/*
 * <p> Card manager and HiCar start/stop service.
 */
public abstract class AbstractCarOperationService extends Service implements CardOperation, MediaOperation, EventHandler {

    private static final String TAG = "AbstractCarOperationService ";

    /**
     * Static, so it is shared by every instance of every subclass in the process. The synchronized
     * wrapper makes each single add and contains call thread-safe, since binder calls can arrive
     * on several threads.
     */
    public static final Set<Integer> authorizedUids = Collections.synchronizedSet(new HashSet<Integer>(1));

    public IHiCarCallback.Stub serviceBinder = new IHiCarCallback.Stub() {
        @Override
        public void onCallback(String action, Bundle extras) {
            // Captured before any other work, since it identifies the process behind this incoming
            // binder call.
            int callingUid = Binder.getCallingUid();
            if (TextUtils.isEmpty(action)) {
                ErrorLogHelper.logError(TAG, "action is empty!");
                return;
            }
            if (!checkCallerUid(callingUid)) {
                return;
            }
            // The contains-then-add pair is not atomic, but a set ignores duplicates, so a race
            // only repeats the add.
            if (!authorizedUids.contains(callingUid)) {
                authorizedUids.add(callingUid);
            }
            ErrorLogHelper.logInfo(TAG, "callback action: " + action);
            // Unknown actions reach default and are ignored. Only the card-removal and media cases
            // check extras for null themselves; the other handlers receive extras as given.
            switch (action) {
                case "HiCarStarted": {
                    a(extras);
                    break;
                }
                // The stop handler runs first; cached data and event-change state are then
                // cleared, so a later start begins with them empty.
                case "HiCarStopped": {
                    f(extras);
                    DataCache.clear();
                    EventChangeManager.getInstance().clear();
                    break;
                }
                case "HiCarCallBack": {
                    callBackApp(extras);
                    break;
                }
                // A bundle without cardId yields -1, which is passed to removeCard unchanged.
                case "HiCarRemoveCard": {
                    if (extras != null) {
                        removeCard(extras.getInt("cardId", -1));
                    }
                    break;
                }
                case "HiCarEventResult": {
                    dispatchEventResult(extras);
                    break;
                }
                case "HiCarEventChange": {
                    dispatchEventChange(extras);
                    break;
                }
                // Handled only when extras are present, because the media action and the request
                // id are both read from them.
                case "HiCarMediaEvent": {
                    if (extras != null) {
                        Bundle result = dispatchMediaAction(extras);
                        dispatchMediaResult(extras, result);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public boolean isAvailable() {
            int callingUid = Binder.getCallingUid();
            if (!checkCallerUid(callingUid)) {
                return false;
            }
            if (!authorizedUids.contains(callingUid)) {
                authorizedUids.add(callingUid);
            }
            // Unverified callers get false without isKeepConnect being consulted.
            return isKeepConnect();
        }
    };

    /**
     * Results are routed by serializedId; if it is missing or empty, the bundle is dropped after
     * logging.
     */
    private void dispatchEventResult(Bundle extras) {
        String serializedId = BundleUtil.getString(extras, "serializedId", "");
        if (TextUtils.isEmpty(serializedId)) {
            ErrorLogHelper.logError(TAG, "cant find result id");
            return;
        }
        ErrorLogHelper.logInfo(TAG, "call back: " + serializedId);
        EventResultDispatcher.getInstance().dispatch(serializedId, extras);
    }

    private void dispatchEventChange(Bundle extras) {
        EventChangeManager.getInstance().onEventChange(extras);
    }

    /**
     * A missing or unknown MediaAction gives an empty bundle, which dispatchMediaResult still
     * sends back with the request id.
     */
    private Bundle dispatchMediaAction(Bundle extras) {
        String mediaAction = BundleUtil.getString(extras, "MediaAction", "");
        switch (mediaAction) {
            case "CallMediaStart":
                return b(extras);
            case "CallMediaRestart":
                return c(extras);
            case "CallMediaDestroy":
                return d(extras);
            default:
                return new Bundle();
        }
    }

    /**
     * Adds requestId to the result, or an empty string if extras has none, so the reply carries
     * the request's id. If the remote service is not running, the reply is dropped with a log.
     */
    private void dispatchMediaResult(Bundle extras, Bundle result) {
        result.putString("requestId", BundleUtil.getString(extras, "requestId", ""));
        try {
            RemoteCaller.call(getApplicationContext(), 300000, result, null);
        } catch (RemoteServiceNotRunningException exception) {
            ErrorLogHelper.logError(TAG, "onMediaResult, remoteServicNotRunning!");
        }
    }

    /**
     * Two checks must pass. The uid's package name must equal the expected package, and a uid not
     * yet in authorizedUids must also pass HiCarChecker.isHiCarValid. A null PackageManager fails
     * the check. Example: a cached uid whose package name still matches returns true without
     * calling HiCarChecker.
     */
    private boolean checkCallerUid(int callingUid) {
        PackageManager pm = getApplicationContext().getPackageManager();
        if (pm == null) {
            return false;
        }
        String packageName = pm.getNameForUid(callingUid);
        if (!TextUtils.equals("com.huawei.hicar", packageName)) {
            return false;
        }
        if (!authorizedUids.contains(callingUid) && !HiCarChecker.isHiCarValid(getApplicationContext())) {
            ErrorLogHelper.logError(TAG, "caller check digest failed!");
            return false;
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }
}
