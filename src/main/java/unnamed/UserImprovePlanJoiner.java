/*
 * Asks the privacy API for the current online version of the user improvement plan, then joins or
 * leaves that version according to the join flag. The version call is chained with flatMap into
 * the join call, so the join request is sent only after a version arrives. The result is delivered
 * on the Android main thread and logged, and any error is logged as a warning. If the version is
 * empty, the chain completes without a result.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class UserImprovePlanJoiner {
    private static final String TAG = "y27";

    public static void joinImprovePlan(final boolean join) {
        // The returned subscription is not kept, so callers cannot cancel the request.
        SiteConfig.getPrivacyApi().getOnlineUserImprovePlanVersion().flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                ObservableSource createJoinSource;
                createJoinSource = UserImprovePlanJoiner.createJoinSource(join, (UserImprovePlanInfo) obj);
                return createJoinSource;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                UserImprovePlanJoiner.logJoinResult((String) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                UserImprovePlanJoiner.logJoinError((Throwable) obj);
            }
        });
    }

    private static void logJoinError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, "joinUserImprovePlan throwable " + th.toString());
    }

    private static void logJoinResult(String str) {
        ErrorLogHelper.logError(TAG, "joinUserImprovePlan result " + str);
    }

    /**
     * Builds the second step of the chain from the version the first step returned.
     */
    private static ObservableSource createJoinSource(boolean join, UserImprovePlanInfo versionInfo) {
        String version = versionInfo.getVersion();
        // Returning Observable.empty() here ends the chain without calling the result consumer, so
        // nothing is logged for an empty version.
        if (TextUtils.isEmpty(version)) {
            return Observable.empty();
        }
        return SiteConfig.getPrivacyApi().joinUserImprovePlan(version, join, PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN);
    }
}
