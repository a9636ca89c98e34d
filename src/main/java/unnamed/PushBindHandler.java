/*
 * Tracks one bind attempt of an XMPushService client and reports its outcome to PushStatsManager.
 * attach must run first: it passes this handler to bindManager.i and takes the connection that
 * sendBindResult later reads. The callback a records only the first transition out of binding and
 * posts a BindStatsJob to the service each time it fires. sendBindResult turns the recorded state
 * and error code into at most one stats event.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.y;

class PushBindHandler implements y.b.a_2 {
    private int bindErrorCode;
    private y.c connectState;
    private y.b bindManager;
    private boolean bindRequested = false;
    private PushConnection pushConnection;
    private XMPushService service;

    PushBindHandler(XMPushService service2, y.b mgr) {
        this.service = service2;
        this.connectState = y.c.binding;
        this.bindManager = mgr;
    }

    private void removeListener() {
        this.bindManager.n(this);
    }

    /**
     * Reports nothing when no transition was recorded or when the error code is 11. For unbind,
     * code 17 maps to a TCP read timeout and 21 to a bind timeout. Any other code is classified
     * from the connection tracker's last error, and the event is dropped on NullPointerException.
     * binded gives BIND_SUCCESS, and any other state is reported with no type set.
     */
    final void sendBindResult() {
        PushStatsEvent jobData;
        removeListener();
        if (this.bindRequested) {
            if (this.bindErrorCode == 11) {
                return;
            }
            PushStatsEvent jobData2 = PushStatsManager.getInstance().createEvent();
            switch (this.connectState) {
                case unbind:
                    if (this.bindErrorCode == 17) {
                        jobData2.type = PushStatsType.BIND_TCP_READ_TIMEOUT.getCode();
                    } else if (this.bindErrorCode == 21) {
                        jobData2.type = PushStatsType.BIND_TIMEOUT.getCode();
                    } else {
                        try {
                            PushErrorClassifier.Result bindFailed = PushErrorClassifier.classifyBindError(
                                    PushStatsManager.getConnectionTracker().getLastError());
                            jobData2.type = bindFailed.errorType.getCode();
                            jobData2.setDetail(bindFailed.detail);
                        } catch (NullPointerException e) {
                            jobData2 = null;
                        }
                    }
                    jobData = jobData2;
                    break;
                case binded:
                    jobData2.type = PushStatsType.BIND_SUCCESS.getCode();
                    jobData = jobData2;
                    break;
                default:
                    jobData = jobData2;
                    break;
            }
            if (jobData != null) {
                jobData.setConnectionInfo(this.pushConnection.getConnectionInfo());
                jobData.setClientInfo(this.bindManager.b_3);
                jobData.flag = 1;
                try {
                    // The channel string is parsed, then narrowed to a byte, so "300" gives 44. A
                    // non-numeric string leaves the channel unset, and the event is still
                    // reported.
                    jobData.setChannelId((byte) Integer.parseInt(this.bindManager.h));
                } catch (NumberFormatException e2) {
                }
                PushStatsManager.getInstance().report(jobData);
            }
        }
    }

    @Override
    public void a(y.c oldState, y.c newState, int errorCode) {
        // Later transitions, or transitions from another state, leave the recorded state and code
        // unchanged but still post a job.
        if (!this.bindRequested && oldState == y.c.binding) {
            this.connectState = newState;
            this.bindErrorCode = errorCode;
            this.bindRequested = true;
        }
        this.service.a(new BindStatsJob(this, 4));
    }

    void attach() {
        this.bindManager.i(this);
        this.pushConnection = this.service.a_12();
    }
}
