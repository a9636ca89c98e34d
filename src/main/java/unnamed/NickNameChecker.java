/*
 * Gets a nickname and media settings before joining a conference, then starts the join.
 * requestNickName zips the camera and mic settings from the conference DAO into a
 * RandomSampleInfo, fetches the stored nickname and passes it to checkNickName on the main thread.
 * When a check is needed, NickNameUtils confirms the name or asks the user for one. The chosen
 * info and the check flag are stored in fields, then startJoinConfAction runs. doJoinConf reads
 * those fields together with query parameters to build and execute a JoinRequest.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NickNameChecker extends JoinConfBase {

    /**
     * Member-less companion; the DefaultConstructorMarker constructor only delegates to the
     * private one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG = NickNameChecker.class.getSimpleName();
    /**
     * isNeedCheck and nickNameResult are set together by applyNickName just before
     * startJoinConfAction, and doJoinConf reads them. They hold false and null until a nickname
     * flow completes.
     */
    private boolean isNeedCheck;
    private RandomSampleInfo nickNameResult;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void requestNickName(boolean needCheck) {
        RandomSampleInfo randomSampleInfo = new RandomSampleInfo();
        // zip waits for one value from each of the camera and mic sources, and NickNameZipper
        // writes them into randomSampleInfo. NickNameMapper then ignores the zipped true and
        // switches to the stored-nickname source.
        Observable doFlatMap = Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(), new NickNameZipper(needCheck, randomSampleInfo)).flatMap(NickNameMapper.instance);
        // observeOn moves both the nickname handling and the error handling to the main thread,
        // where checkNickName may show UI.
        doFlatMap.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onNickNameReceived(String nickName) {
                Intrinsics.checkNotNullParameter(nickName, "nickName");
                ErrorLogHelper.logDebug(NickNameChecker.getTag(), "getNickName: " + nickName);
                NickNameChecker.callCheckNickName(NickNameChecker.this, nickName, randomSampleInfo, needCheck);
            }
            @Override
            public void accept(Object obj) {
                onNickNameReceived((String) obj);
            }
        }, new Consumer() {
            public final void onNickNameError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // A failed fetch cancels the join through the join callback, when one is set,
                // instead of reporting a failure.
                CancelCallback callback = NickNameChecker.this.getJoinCallback();
                if (callback != null) {
                    callback.onCancel();
                }
                ErrorLogHelper.logWarning(NickNameChecker.getTag(), "getNickName error: " + throwable);
            }
            @Override
            public void accept(Object obj) {
                onNickNameError((Throwable) obj);
            }
        });
    }

    private final void applyNickName(RandomSampleInfo randomSampleInfo, boolean needCheck) {
        this.nickNameResult = randomSampleInfo;
        this.isNeedCheck = needCheck;
        startJoinConfAction();
    }

    /**
     * These static bridges let the anonymous consumers and callbacks reach the private methods.
     */
    public static final void callCheckNickName(NickNameChecker nickNameChecker, String nickName, RandomSampleInfo randomSampleInfo, boolean needCheck) {
        nickNameChecker.checkNickName(nickName, randomSampleInfo, needCheck);
    }

    public static final void callApplyNickName(NickNameChecker nickNameChecker, RandomSampleInfo randomSampleInfo, boolean needCheck) {
        nickNameChecker.applyNickName(randomSampleInfo, needCheck);
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Without a check, the zipped info is applied as it is, and no nickname is set on it here.
     */
    private final void checkNickName(String nickName, RandomSampleInfo randomSampleInfo, boolean needCheck) {
        if (needCheck) {
            Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
            // The nickname prompt needs a live activity. If the current one is gone, the join is
            // cancelled when a callback exists, and nothing is applied.
            if (!ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
                ErrorLogHelper.logWarning(TAG, "checkNickNameLogic. activity not exists");
                CancelCallback callback = getJoinCallback();
                if (callback != null) {
                    callback.onCancel();
                    return;
                }
                return;
            }
            FailureCallback failureCallback = new FailureCallback() {
                public void onNickNameEntered(String inputName) {
                    // An empty entry is only logged: the join neither continues nor is cancelled
                    // from here.
                    if (TextUtils.isEmpty(inputName)) {
                        ErrorLogHelper.logWarning(NickNameChecker.getTag(), "input nickName is empty");
                        return;
                    }
                    // A name the user enters is saved to the record and to the database, then
                    // applied with the check flag set to true.
                    NickNameUtils.saveNickNameRecord(inputName);
                    NickNameUtils.saveNickNameToDb(inputName);
                    randomSampleInfo.setNickname(inputName);
                    NickNameChecker.callApplyNickName(NickNameChecker.this, randomSampleInfo, true);
                }

                @Override
                public void onFailed(int errorCode, String desc) {
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    FailureCallback callback = NickNameChecker.this.getJoinCallback();
                    if (callback != null) {
                        callback.onFailed(errorCode, desc);
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    onNickNameEntered((String) obj);
                }
            };

            // On false the loading dialog is hidden, and applying is left to failureCallback's
            // onSuccess, if it is called.
            boolean ensured = NickNameUtils.ensureNickName(currentActivity, nickName, failureCallback);
            if (!ensured) {
                ErrorLogHelper.logDebug(TAG, "checkNickName return false");
                hideLoadingDialog();
                return;
            }
            // On true the fetched nickname is kept as the one to join with.
            randomSampleInfo.setNickname(nickName);
        }
        applyNickName(randomSampleInfo, needCheck);
    }

    @Override
    public String getLogTag() {
        String tag = TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        return tag;
    }

    @Override
    public boolean isOfflineJoin() {
        // Case-insensitive match of the joinType query parameter against "offline"; a null
        // parameter gives false.
        return StringsKt.equals("offline", getQueryParam("joinType"), true);
    }

    @Override
    public void doJoinConf() {
        String random = getQueryParam("random");
        String siteUrl = getQueryParam("site_url");
        String idPrefix = getQueryParam("idPrefix");
        // Gives the same value that isOfflineJoin computes.
        boolean isOffline = StringsKt.equals("offline", getQueryParam("joinType"), true);
        String conferenceId = getQueryParam("conferenceID");
        RandomSampleInfo randomSampleInfo = this.nickNameResult;
        new JoinRequest(siteUrl, random, idPrefix, this.isNeedCheck, isOffline, conferenceId, randomSampleInfo, getJoinCallback()).execute();
    }

    @Override
    public void onLoginResult(boolean loggedIn) {
        // needCheck is the inverse of the login result: a user who is not logged in gets the
        // nickname check, and a logged-in user skips it.
        requestNickName(!loggedIn);
    }

    @Override
    public void startJoinConfOnFirstLogin() {
        // A join on first login always asks for the nickname check.
        requestNickName(true);
    }
}
