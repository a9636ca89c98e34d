/*
 * Binds to an external agent service over AIDL, registers a callback with it and reports
 * connection state to a ResponseListener as InteractionResponse codes. bindService requests the
 * bind, and onServiceConnected picks a local or proxy interface, links a death recipient and
 * registers the callback under the static clientId. On a zero result it sets the static bound flag
 * and starts the Heartbeat dispatcher. Failures go through handleError, while disconnects and
 * binder death go through sendConnectInfo and unbindService, which also resets the dispatcher.
 * transformArg separately turns an InteractionArg into the string argument list for a request
 * name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;
import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;

import hmskit.client.core.arg.convert.ArgConverterResult;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 客户端
 *
 */
public class HmiServiceClient {
    // 响应
    public ResponseListener listener;

    // 业务管理
    public IInteractionService serviceManager;

    // 上下文
    public Context context;

    // 心跳
    public Heartbeat dispatcher;

    // 绑定服务
    public static volatile boolean bound = false;

    /**
     * Passed to registerCallback; being static, one value is shared by every client instance in
     * the process.
     */
    public static volatile int clientId = 0;

    public ServiceConnection serviceConnection =
            new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    try {
                        HmsLogger.logInfo("5g kit service connected");
                        // 同进程时直接使用本地接口，否则创建代理
                        if (binder == null) {
                            serviceManager = null;
                        } else {
                            // queryLocalInterface returns the service object only when it lives in
                            // the same process; otherwise a Stub.Proxy wraps the binder for
                            // cross-process calls.
                            IInterface localInterface = binder.queryLocalInterface(
                                    "com.huawei.hms5gkit.agentservice.interaction.IInteractionServiceInterface");
                            serviceManager = localInterface instanceof IInteractionService
                                    ? (IInteractionService) localInterface
                                    : new IInteractionService.Stub.Proxy(binder);
                        }
                        // Links deathRecipient before the callback is registered, so binderDied
                        // can fire even if registration later fails.
                        binder.linkToDeath(deathRecipient, 0);
                        if (serviceManager != null) {
                            // A return of 0 counts as success; any other value clears bound and is
                            // then handed to handleError.
                            int ret = serviceManager.registerCallback(callback, clientId);

                            if (ret == 0) {
                                setBound(true);
                                // The running flag is set before start and keeps a later
                                // reconnection from starting a dispatcher already marked running.
                                if (!dispatcher.running) {
                                    dispatcher.running = true;
                                    dispatcher.start();
                                }

                                // On success the listener receives the registration result itself,
                                // which is 0.
                                sendConnectInfo(ret);
                                HmsLogger.logInfo("onServiceConnected register call back.");
                            } else {
                                HmsLogger.logInfo(
                                        "onServiceConnected mServiceManager.registerCallback failed,ret= "
                                                + ret);
                                setBound(false);
                                handleError(ret);
                            }
                        } else {
                            HmsLogger.logInfo(" registerCall mServiceManager is null");
                        }
                    } catch (RemoteException e) {
                        HmsLogger.logError("onServiceConnected error: " + e.getMessage());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        HmsLogger.logInfo("5g kit service disconnected");
                        // Reports code 21 and then clears bound; the service can reconnect later
                        // through the same serviceConnection, which runs onServiceConnected again.
                        sendConnectInfo(21);
                        setBound(false);
                    } catch (Exception e) {
                        HmsLogger.logInfo("5g kit service disconnected exception " + e.getMessage());
                    }
                }
            };

    /**
     * Empty stub; this is the object the service receives through registerCallback.
     */
    public ICallback callback =
            new ICallback.Stub() {
            };

    public IBinder.DeathRecipient deathRecipient =
            new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // Acts only while an interface is held; unbindService sets serviceManager to
                    // null, so a death after unbinding is ignored.
                    if (serviceManager != null) {
                        try {
                            HmsLogger.logError("aidl connection is died");
                            IBinder binder = serviceManager.asBinder();
                            if (binder != null) {
                                // Unlinks this recipient and then unbinds with decode true;
                                // unbindService checks isBinderAlive, so unregisterCallback is
                                // skipped for the dead service.
                                binder.unlinkToDeath(this, 0);
                            }
                            unbindService(true);
                            sendConnectInfo(23);
                        } catch (Exception e) {
                            HmsLogger.logError("aidl connection binderDied exception : " + e.getMessage());
                        }
                    }
                }
            };

    /**
     * Writes the static flag shared by all instances and returns the same value.
     */
    public static boolean setBound(boolean enable) {
        bound = enable;
        return enable;
    }

    public HmiServiceClient(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
        // The dispatcher comes from Heartbeat.getInstance and is replaced with the result of
        // Heartbeat.reset in unbindService.
        this.dispatcher = Heartbeat.getInstance();
    }

    /**
     * 转化参数
     *
     * @param arg InteractionArg
     * @param requestMethodEnum requestMethodEnum
     * @return ArgConverterResult
     */
    public final ArgConverterResult transformArg(InteractionArg arg, String requestMethodEnum)
            throws ServiceException {
        // Starts with a null argument list plus arg.type and arg.id; if conversion throws anything
        // other than ServiceException, this object is returned with argList still null.
        ArgConverterResult argConverterResult = new ArgConverterResult(null, arg.type, arg.id);
        try {
            Object data = arg.data;
            ArrayList<String> mArgList = new ArrayList<>();

            int type = arg.type;
            HmsLogger.logInfo(
                    String.format("transformArg type = %s requestName= %s ", type, requestMethodEnum));
            // The request name selects the converter and arg.type must match it: SetState takes
            // type 0 with PriFilterRulesInfo or type 1 with IntTriplet, and Notify takes type 2
            // with ExpiredDataBatch; a mismatch only logs and leaves the list empty.
            switch (requestMethodEnum) {
                case "SetState":
                    if (type == 0
                            && data instanceof PriFilterRulesInfo) {
                        HmsLogger.logInfo("transformArg SET_HIGH_PRIORITY_FILTER_RULE ");
                        mArgList = FilterRuleConverter.convertFilterRules((PriFilterRulesInfo) data);
                    } else if (type == 1
                            && data instanceof IntTriplet) {
                        HmsLogger.logInfo("transformArg SET_MODEM_CACHE_THRESHOLD ");
                        mArgList = ArgConverter.convertCacheThreshold((IntTriplet) data);
                    } else {
                        HmsLogger.logError(
                                String.format(
                                        "transformArg SetState error: data or type is invalid, type = %d", type));
                    }
                    break;
                case "Notify":
                    if (type == 2 && data instanceof ExpiredDataBatch) {
                        HmsLogger.logInfo("transformArg EXPIRED_DATA_DROP ");
                        mArgList = ArgConverter.convertExpiredData((ExpiredDataBatch) data);
                    } else {
                        HmsLogger.logError(
                                String.format(
                                        "transformArg EXPIRED_DATA_DROP error: data or type is invalid, type = %d",
                                        type));
                    }
                    break;
                default:
                    break;
            }
            // Runs after the switch for any request name, so list data is appended without
            // conversion; the cast is unchecked, so element types are not verified here.
            if (data instanceof ArrayList) {
                HmsLogger.logInfo("transformArg arg is byte list, no need to transform");
                mArgList.addAll((Collection<String>) data);
            }
            argConverterResult.argList = mArgList;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            HmsLogger.logError("transform arg exception " + e.getMessage());
        }
        return argConverterResult;
    }

    public final void handleError(int ret) {
        try {
            // Every code is reported first. Code 2 then unbinds the connection directly and leaves
            // bound, serviceManager and the dispatcher as they are. Code 3 goes through
            // unbindService(false); when called from onServiceConnected, bound is already false,
            // so that call only sets serviceManager to null.
            if (ret == 2) {
                sendConnectInfo(ret);
                context.unbindService(serviceConnection);
            } else if (ret == 3) {
                sendConnectInfo(ret);
                unbindService(false);
            } else {
                sendConnectInfo(ret);
            }
        } catch (Exception e) {
            HmsLogger.logError("checkError exception " + e.getMessage());
        }
    }

    /**
     * bind service
     *
     * @return BIND SERVICE SUCCESS OR FAIL
     */
    public boolean bindService() {
        // Returns early only when bound is set and an interface is also held; bound alone is not
        // enough.
        if (bound && serviceManager != null) {
            HmsLogger.logInfo("HmiServiceClientAidl bound is true and serviceManager is not null.");
            return true;
        }
        if (context == null) {
            HmsLogger.logError("HmiServiceClientAidl context is null.");
            return false;
        }
        HmsLogger.logInfo("attempt to bind service.");
        // The target package must pass AppInfoUtils.isSystemApp; otherwise code 22 is reported and
        // no bind is attempted.
        if (!AppInfoUtils.isSystemApp(context, "com.huawei.hms5gkit.agentservice")) {
            HmsLogger.logInfo("com.huawei.hms5gkit.agentservice is invalid");
            sendConnectInfo(22);
            return false;
        }
        Intent intent = new Intent();
        intent.setAction("com.huawei.hms5gkit.agentservice.aidl.HwAppInteractionKitService");
        intent.setComponent(
                new ComponentName(
                        "com.huawei.hms5gkit.agentservice",
                        "com.huawei.hms5gkit.agentservice.HwAppInteraction"));
        try {
            // BIND_AUTO_CREATE starts the service if needed; true only means the bind was
            // accepted, and the interface arrives later in onServiceConnected.
            boolean isBind = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (!isBind) {
                sendConnectInfo(22);
            }
            HmsLogger.logInfo("attempt to bind service. ret= " + isBind);
            return isBind;
        } catch (Exception e) {
            HmsLogger.logError("attemptToBindService error msg: " + e.getMessage());
            // An exception from bindService reports code 20 and the method returns false.
            sendConnectInfo(20);
        }
        return false;
    }

    /**
     * 传递链接信息
     *
     * @param ret 返回码
     */
    public final void sendConnectInfo(int ret) {
        // Listener exceptions are caught and logged so the connection callbacks that call this
        // keep running.
        try {
            if (listener == null) {
                HmsLogger.logError("aidl connection callback has not register.");
                return;
            }
            InteractionResponse interactionResult = new InteractionResponse(ret);
            listener.onResponse(interactionResult);
        } catch (Exception e) {
            HmsLogger.logError("sendConnectAidlInfo  exception " + e.getMessage());
        }
    }

    /**
     * unbind service
     *
     * @param decode decode
     */
    public void unbindService(boolean decode) {
        // Teardown runs only while bound is set; whichever branch runs, bound ends false and
        // serviceManager null.
        if (bound) {
            HmsLogger.logInfo("un bind aidl service");
            try {
                // With decode true the callback is unregistered first, but only while the remote
                // binder is still alive.
                if (decode && serviceManager != null && serviceManager.asBinder() != null
                        && serviceManager.asBinder().isBinderAlive()) {
                    serviceManager.unregisterCallback();
                }
                if (context != null) {
                    context.unbindService(serviceConnection);
                }
                setBound(false);
                if (dispatcher.running) {
                    dispatcher.running = false;
                }
                // running is cleared first, then the dispatcher is passed to Heartbeat.reset and
                // the returned instance replaces it.
                dispatcher = Heartbeat.reset(dispatcher);
            } catch (RemoteException e) {
                HmsLogger.logInfo("un bind aidl service error:" + e.getMessage());
            } catch (Exception e) {
                HmsLogger.logInfo("un bind aidl service exception: " + e.getMessage());
            }
        }
        setBound(false);
        serviceManager = null;
    }
}
