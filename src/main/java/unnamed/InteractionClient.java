/*
 * Acts as a process-wide client for a remote service reached over an AIDL binding, offering start,
 * state sending, event notification, status checks and release. The single instance holds the
 * binding manager, while the connection flag is the static HmiServiceClient.bound, which every
 * call reads. start must succeed in binding before send or isSupported can reach the service;
 * otherwise they return false. Every public operation reports its name, outcome and start time
 * through uploadInfos.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import hmskit.client.core.arg.convert.ArgConverterResult;
import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;

public class InteractionClient implements InteractionAgent {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile InteractionClient instance;

    public HmiServiceClient aidlManager;

    /**
     * Lazily creates the instance under the class lock; the second null check stops two threads
     * that both passed the first check from each creating one.
     */
    public static InteractionClient getInstance() {
        if (instance == null) {
            synchronized (InteractionClient.class) {
                if (instance == null) {
                    instance = new InteractionClient();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so two concurrent starts cannot both create a binding manager. It returns false
     * only for a null argument. An existing bound manager is reused, and after a bind attempt or a
     * caught exception it returns true whatever bindService reported.
     */
    @Override
    public synchronized boolean start(Context context, AgentCallback connectCallBack,
                                      ResponseListener listener, int clientId) {
        try {
            long requestTime = System.currentTimeMillis();

            if (context == null || connectCallBack == null || listener == null) {
                HmsLogger.logInfo(" registerCallback --> some object is null");
                uploadInfos("registerCallback", false, requestTime);
                return false;
            }
            if (aidlManager != null && HmiServiceClient.bound) {
                HmsLogger.logInfo(" registerCallback --> isBound returns true");
                uploadInfos("registerCallback", true, requestTime);
                return true;
            }

            ApiReportTracker.getInstance();
            ApplicationBinder.getInstance().init(context);

            // The heartbeat callback and client id are set before bindService so they are in place
            // when the connection comes up.
            Heartbeat.getInstance().callback = connectCallBack;
            aidlManager = new HmiServiceClient(context, listener);
            HmsLogger.logInfo(" registerCallback --> before bindservice");
            HmiServiceClient.clientId = clientId;
            boolean isBind = aidlManager.bindService();
            HmsLogger.logInfo(" registerCallback --> after bindservice: " + isBind);
            uploadInfos("registerCallback", isBind, requestTime);
        } catch (Exception exception) {
            HmsLogger.logError(" registerCallback  exception " + exception.getMessage());
        }
        return true;
    }

    @Override
    public boolean isActive() {
        try {
            boolean isAidlConnected = false;
            long requestTime = System.currentTimeMillis();

            // With no manager the status is reported as false. Otherwise the shared bound flag is
            // both reported and returned, even after an exception.
            if (aidlManager == null) {
                uploadInfos("getAidlConnectStatus", false, requestTime);
                return false;
            } else {
                isAidlConnected = HmiServiceClient.bound;
                uploadInfos("getAidlConnectStatus", isAidlConnected, requestTime);
            }

        } catch (Exception exception) {
            HmsLogger.logInfo(" getAidlConnectStatus exception " + exception.getMessage());
        }
        return HmiServiceClient.bound;
    }

    @Override
    public boolean send(InteractionArg interactionArg) {
        long requestTime = System.currentTimeMillis();
        boolean isSuccess = false;
        if (aidlManager == null || !HmiServiceClient.bound) {
            uploadInfos("setState", isSuccess, requestTime);
            return isSuccess;
        }
        ArgConverterResult transformedArg;
        try {
            // A conversion failure ends the call with false, and code 1 is passed to handleError
            // only while the binding is still up.
            transformedArg = aidlManager.transformArg(interactionArg, "SetState");
        } catch (ServiceException e) {
            HmsLogger.logError("transform arg InvalidParamException " + e.getMessage());
            if (HmiServiceClient.bound) {
                // invalid parameter
                aidlManager.handleError(1);
            }
            uploadInfos("setState", isSuccess, requestTime);
            return isSuccess;
        }
        if (!HmiServiceClient.bound) {
            uploadInfos("setState", isSuccess, requestTime);
            return isSuccess;
        }
        // the connection may drop between the two checks
        if (!HmiServiceClient.bound) {
            HmsLogger.logError("Aidl disconnected");
            uploadInfos("setState", isSuccess, requestTime);
            return isSuccess;
        }
        // Starts at -1 so a RemoteException leaves the result nonzero and the call reports false.
        // Only a service return of 0 counts as success, and any other code goes to handleError.
        int result = -1;
        try {
            result = aidlManager.serviceManager.setState(transformedArg);
            HmsLogger.logError("setState ret = " + result);
            if (result != 0) {
                aidlManager.handleError(result);
            }
        } catch (RemoteException e) {
            HmsLogger.logError("setState error: " + e.getMessage());
        }
        if (result == 0) {
            isSuccess = true;
        }
        uploadInfos("setState", isSuccess, requestTime);
        return isSuccess;
    }

    @Override
    public boolean isSupported(InteractionArg interactionArg) {
        long requestTime = System.currentTimeMillis();
        boolean isSuccess = false;
        if (aidlManager == null || !HmiServiceClient.bound) {
            uploadInfos("notify", isSuccess, requestTime);
            return isSuccess;
        }
        ArgConverterResult transformedArg;
        try {
            // Follows the same flow as send, but converts with the Notify tag and calls
            // notifyEvent; it returns true only when notifyEvent returns 0.
            transformedArg = aidlManager.transformArg(interactionArg, "Notify");
        } catch (ServiceException e) {
            HmsLogger.logError("transform arg InvalidParamException " + e.getMessage());
            if (HmiServiceClient.bound) {
                // invalid parameter
                aidlManager.handleError(1);
            }
            uploadInfos("notify", isSuccess, requestTime);
            return isSuccess;
        }
        if (!HmiServiceClient.bound) {
            uploadInfos("notify", isSuccess, requestTime);
            return isSuccess;
        }
        // the connection may drop between the two checks
        if (!HmiServiceClient.bound) {
            HmsLogger.logError("Aidl disconnected");
            uploadInfos("notify", isSuccess, requestTime);
            return isSuccess;
        }
        int result = -1;
        try {
            result = aidlManager.serviceManager.notifyEvent(transformedArg);
            HmsLogger.logError("notify ret = " + result);
            if (result != 0) {
                aidlManager.handleError(result);
            }
        } catch (RemoteException e) {
            HmsLogger.logError("notify error: " + e.getMessage());
        }
        if (result == 0) {
            isSuccess = true;
        }
        uploadInfos("notify", isSuccess, requestTime);
        return isSuccess;
    }

    @Override
    public void release() {
        try {
            long requestTime = System.currentTimeMillis();
            // Success is reported whether or not anything is bound. unbindService runs only for a
            // live binding, after the report.
            if (aidlManager == null || !HmiServiceClient.bound) {
                uploadInfos("unRegisterCallback", true, requestTime);
                return;
            }

            uploadInfos("unRegisterCallback", true, requestTime);
            aidlManager.unbindService(true);
        } catch (Exception exception) {
            HmsLogger.logError("unRegisterCallback exception " + exception.getMessage());
        }
    }

    /**
     * Reports the API name, the outcome, the current time and the caller's start time. Any
     * exception is logged, so tracking never breaks the calling operation.
     */
    public final void uploadInfos(String apiName, boolean success, long requestTime) {
        try {
            ApiReportTracker.getInstance() .reportApiCall(apiName, success, System.currentTimeMillis(), requestTime);
        } catch (Exception e) {
            HmsLogger.logError("uploadInfos exception " + e.getMessage());
        }
    }
}
