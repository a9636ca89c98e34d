/*
 * Runs corporate applicant list queries through the login API one at a time, using a one-slot
 * blocking queue as a permit shared by every caller of the singleton. Each query task offers a
 * token to claim the slot, waiting up to 40 seconds for applicant status or 50 seconds for reject
 * status, and then calls the SDK. The SDK result goes to the caller's callback, and only
 * afterwards is the token polled back out, which frees the slot for the next query. If the slot
 * can't be claimed or the wait is interrupted, the caller gets an unknown error posted through
 * MainThreadHandler and the SDK is not called.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.result.CorpApplicantList;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class CorpApplicantQuery {
    private static final String logTag = "p06";
    private static volatile CorpApplicantQuery instance;
    /**
     * Capacity 1 means at most one query holds the token between a successful offer and the poll
     * in its result callback.
     */
    private final BlockingQueue<Integer> queue = new ArrayBlockingQueue(1);

    private CorpApplicantQuery() {
    }

    /**
     * Double-checked locking: because instance is volatile, threads that skip the lock still see
     * the fully constructed object.
     */
    public static CorpApplicantQuery getInstance() {
        if (instance == null) {
            synchronized (CorpApplicantQuery.class) {
                if (instance == null) {
                    instance = new CorpApplicantQuery();
                }
            }
        }
        return instance;
    }


    private static void notifyUnknownFailure(SdkCallback callback) {
        callback.onFailed(SDKERR.SDKERR_UNKOWN);
    }

    public void queryCorpApplicantList(final QueryCorpApplicantListParam param, final SdkCallback callback) {
        UtReporter.getInstance().start(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean offerResult = false;
                    // Any other status leaves offerResult false, so the query fails with the
                    // unknown error without waiting or reaching the SDK.
                    if (param.getStatus() == CorpApplicantStatus.APPLY_APPLICANT) {
                        offerResult = queue.offer(Integer.valueOf(0), 40L, TimeUnit.SECONDS);
                    } else if (param.getStatus() == CorpApplicantStatus.APPLY_REJECT) {
                        offerResult = queue.offer(Integer.valueOf(0), 50L, TimeUnit.SECONDS);
                    }

                    if (!offerResult) {
                        ErrorLogHelper.logWarning(logTag, " queryCorpApplicantList onFailed, BlockingQueue offer failed ");
                        MainThreadHandler.getInstance().post(() -> notifyUnknownFailure(callback));
                        return;
                    }

                    PrivateSdkApi.getLoginApi().queryCorpApplicantList2(param, new SdkCallback() {

                        public void handleSuccess(CorpApplicantList applicantList) {
                            callback.onSuccess(applicantList);
                            try {
                                // The slot is released only after the caller's callback returns,
                                // so a following query can't start while that callback runs.
                                queue.poll(40L, TimeUnit.SECONDS);
                            } catch (InterruptedException interruptException) {
                                ErrorLogHelper.logWarning(logTag, "Thread is interruted: " + interruptException.toString());
                            }
                        }

                        @Override
                        public void onFailed(SDKERR error) {
                            callback.onFailed(error);
                            try {
                                queue.poll(40L, TimeUnit.SECONDS);
                            } catch (InterruptedException interruptException) {
                                ErrorLogHelper.logWarning(logTag, "Thread is interruted: " + interruptException.toString());
                            }
                        }

                        @Override
                        public void onSuccess(Object objectT) {
                            handleSuccess((CorpApplicantList) objectT);
                        }
                    });
                } catch (InterruptedException e) {
                    ErrorLogHelper.logWarning(logTag, "Thread is interruted: " + e.toString());
                    ErrorLogHelper.logWarning(logTag, " queryCorpApplicantList onFailed, BlockingQueue offer failed ");
                    MainThreadHandler.getInstance().post(() -> notifyUnknownFailure(callback));
                }
            }
        });
    }
}
