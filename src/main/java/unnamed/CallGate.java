package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Class of call gate.
 *
 */
public class CallGate {

    private static final String TAG = "g2";

    /**
     * Capacity one: one login holds the slot, and the next waits until a callback frees it.
     */
    private final BlockingQueue queue = new ArrayBlockingQueue<>(1);

    private static volatile CallGate instance;

    private CallGate() {}

    /**
     * Get a instance of call gate.
     *
     * @return CallGate The instance of the call gate
     */
    public static CallGate getInstance() {
        // Double-checked locking; volatile ensures other threads see a fully constructed instance.
        if (instance == null) {
            synchronized (CallGate.class) {
                if (instance == null) {
                    instance = new CallGate();
                }
            }
        }
        return instance;
    }

    /**
     * Run the login request with call gate.
     *
     * @param loginInfo the value passed to the login api
     * @param callback the result callback
     */
    public void runWithGate(String loginInfo, SdkCallback<Void> callback) {
        UtReporter.getInstance().start(new Runnable() {
            @Override
            public void run() {
                boolean acquired = false;
                try {
                    // Waits up to 40 seconds for the slot. Login goes ahead even after a timeout
                    // or interrupt, but then it does not hold the slot and will not free it.
                    acquired = queue.offer(0, 40, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    ErrorLogHelper.logWarning(TAG, "Thread is interruted: " + e.toString());
                }
                final boolean holdsSlot = acquired;
                SdkCallback<Void> tempCallback =
                        new SdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void encrypt) {
                                callback.onSuccess(encrypt);
                                try {
                                    // Frees the slot only after the caller's callback has run,
                                    // and only if this login holds it.
                                    if (holdsSlot) {
                                        queue.poll(0, TimeUnit.SECONDS);
                                    }
                                } catch (InterruptedException e) {
                                    ErrorLogHelper.logWarning(TAG, "Thread is interruted: " + e.toString());
                                }
                            }

                            @Override
                            public void onFailed(SDKERR sdkerr) {
                                callback.onFailed(sdkerr);
                                try {
                                    if (holdsSlot) {
                                        queue.poll(0, TimeUnit.SECONDS);
                                    }
                                } catch (InterruptedException e) {
                                    ErrorLogHelper.logWarning(TAG, "Thread is interruted: " + e.toString());
                                }
                            }
                        };
                // Runs on the executor thread; the slot is released only from onSuccess or
                // onFailed.
                PrivateSdkApi.getLoginApi().acceptCorpApplicant2(loginInfo, tempCallback);
            }
        });
    }
}
