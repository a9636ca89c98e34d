/*
 * Produces the user's corporation name as an Observable of String. Each subscription reads
 * LoginInfoCache, and for every login info emitted it sends an authenticated GET to a member
 * endpoint on that server, then emits the reply's corp.name. Failures from the cache or the
 * request, JSON parsing included, are logged and forwarded as onError.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.contact.api.MyAccountInfoApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCorpNameFetcher implements MyAccountInfoApi {
    private static final String TAG = MyCorpNameFetcher.class.getSimpleName();

    private Application application;

    public MyCorpNameFetcher(Application application) {
        this.application = application;
    }

    @Override
    public Observable getMyCorpName() {
        // Nothing is fetched until a subscriber arrives, and each new subscriber triggers a fresh
        // cache read and request.
        return Observable.<String>create(emitter -> fetchCorpName(emitter));
    }

    private void fetchCorpName(ObservableEmitter<String> emitter) {
        ErrorLogHelper.logError(TAG, "[getMyCorpName] ");
        LoginInfoCache.getInstance(application).observe()
            .subscribe(new Consumer<LoginInfoModel>() {
            @Override
            public void accept(LoginInfoModel accountInfo) {
                requestCorpName(emitter, accountInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onAccountInfoError(emitter, throwable);
            }
        });
    }

    private static void onAccountInfoError(ObservableEmitter<String> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
        emitter.onError(throwable);
    }

    private static void requestCorpName(ObservableEmitter<String> emitter, LoginInfoModel accountInfo) {
        // Locale.ENGLISH keeps %d in ASCII digits whatever the device locale, so port 443 is
        // written as "443".
        String corpNameUrl = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/dcs/member", accountInfo.getServerUri(), accountInfo.getServerPort());
        ErrorLogHelper.logError(TAG, "[getMyCorpName] url " + StringHelper.maskUrl(corpNameUrl));

        // Every request carries both the access token and the JWT as headers.
        HttpClient.newGetRequest(corpNameUrl)
            .addHeader("X-Auth-Token", accountInfo.getAccessToken())
            .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
            .execute()
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Throwable {
                    parseCorpName(emitter, s);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    onCorpNameError(emitter, throwable);
                }
            });
    }

    private static void onCorpNameError(ObservableEmitter<String> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getMyCorpName] failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    private static void parseCorpName(ObservableEmitter<String> emitter, String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        ErrorLogHelper.logError(TAG, "[getMyCorpName] succeed ");
        // getJSONObject and getString throw JSONException when "corp" or "name" is missing, and
        // RxJava routes that throw to onCorpNameError.
        emitter.onNext(object.getJSONObject("corp").getString("name"));
    }
}
