/*
 * Reads, saves and deletes avatar tag records per account in a private database, each time only
 * after LoginInfoCache has supplied the logged-in user's uuid. Every method wraps its chain in
 * Observable.create and hands the inner subscription to the emitter as its disposable, so
 * disposing the returned observable disposes the database call as well. None of them ever call
 * onComplete. The read also looks for a local image file under AvatarPaths.BASE_PATH/uuid; when
 * none exists it calls the delete method to drop the stale record.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupPrivateDBApi;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import org.json.JSONObject;

public class HeadPortraitRepositoryImpl implements ConfApi {
    private static final String TAG = "lq2";
    /**
     * Shared by every method to reach LoginInfoCache; each getInstance call overwrites it, so the
     * last Application passed in wins and getInstance must run before any query.
     */
    private static Application application;

    public synchronized static HeadPortraitRepositoryImpl getInstance(Application applicationContext) {
        application = applicationContext;
        // The returned object comes from ServiceLocator2, not from this class, so every caller
        // gets whatever instance the locator holds for this type.
        return (HeadPortraitRepositoryImpl) ServiceLocator2.getInstance().getService(HeadPortraitRepositoryImpl.class, false);
    }

    /**
     * 查询用户头像信息
     * @return 头像信息
     */
    @Override
    public Observable<ServerEndpoint> queryConfDetail(String account) {
        ErrorLogHelper.logInfo(TAG, "[queryHeadPortraitInfo] " + StringHelper.maskGeneric(account));
        // keeps the uuid from the flatMap step for building the local file paths
        final String[] userUuid = new String[1];
        return Observable.create(emitter -> {
            emitter.setDisposable(LoginInfoCache.getInstance(application)
                    .observeUserUuid()
                    .flatMap(uuid -> {
                        userUuid[0] = uuid;
                        TupPrivateDBApi avatarTagApi = PrivateDbApiImpl.getInstance();
                        return avatarTagApi.queryAvatarTag(1, account);
                    }).subscribe(retData -> {
                        // The account is set first, so the emitted endpoint carries it even when
                        // the lookup finds nothing usable.
                        ServerEndpoint endpoint = new ServerEndpoint();
                        endpoint.setHost(account);
                        JSONObject object = retData.getParam();
                        // Only a count of exactly one proceeds; zero or several records are logged
                        // and the endpoint is emitted holding just the account.
                        if (object.getInt("_retlen") == 0) {
                            ErrorLogHelper.logError(TAG, "[queryHeadPortraitInfo] failed: No Result.");
                        } else if (object.getInt("_retlen") > 1) {
                            ErrorLogHelper.logFatal(TAG, "[queryHeadPortraitInfo] failed: reduplicated Result: "
                                    + object.getInt("_retlen"));
                        } else {
                            // Candidates are tried in the order png, jpg, jpeg and the first
                            // existing file wins; if only account.jpeg exists, the query becomes
                            // the .jpeg path.
                            String defaultPath = AvatarPaths.BASE_PATH + "/" + userUuid[0] + "/" + account + ".png";
                            String jpgPath = AvatarPaths.BASE_PATH + "/" + userUuid[0] + "/" + account + ".jpg";
                            String jpegPath = AvatarPaths.BASE_PATH + "/" + userUuid[0] + "/" + account + ".jpeg";

                            File file = new File(defaultPath);
                            if (file.exists()) {
                                endpoint.setQuery(defaultPath);
                            } else {
                                file = new File(jpgPath);
                                if (file.exists()) {
                                    endpoint.setQuery(jpgPath);
                                } else {
                                    file = new File(jpegPath);
                                    if (file.exists()) {
                                        endpoint.setQuery(jpegPath);
                                    }
                                }
                            }
                            // The query is set only when a file was found, so an empty query here
                            // means the record has no image on disk.
                            if (TextUtils.isEmpty(endpoint.getQuery())) {
                                ErrorLogHelper.logError(TAG, "[queryHeadPortraitInfo] headportrait not exist: "
                                        + StringHelper.maskGeneric(account));
                                // The delete result is not waited for, and this endpoint is
                                // emitted at once without etags; take(1) ends this inner
                                // subscription after the first result, since the delete observable
                                // never completes.
                                queryMeetingInfo(account).take(1).subscribe(info ->
                                        ErrorLogHelper.logError(TAG, "deleteHeadPortraitInfo"),
                                        throwable -> ErrorLogHelper.logWarning(TAG, throwable.toString()));
                            } else {
                                ErrorLogHelper.logError(TAG, "[queryHeadPortraitInfo] succeed.");
                                // Only the first list element is read; its account replaces the
                                // host, and etag_large, etag_medium and etag_small go into path,
                                // scheme and port, the same fields the save method passes back to
                                // addAvatarTag.
                                JSONObject json = (JSONObject) object.getJSONArray("_avatartaglist").get(0);
                                endpoint.setHost(json.getString("account"));
                                endpoint.setPath(json.getString("etag_large"));
                                endpoint.setScheme(json.getString("etag_medium"));
                                endpoint.setPort(json.getString("etag_small"));
                            }
                        }
                        // Reached in every branch, so subscribers get one endpoint per uuid
                        // emission; a thrown exception goes to onError instead.
                        emitter.onNext(endpoint);
                    }, throwable -> {
                        ErrorLogHelper.logWarning(TAG, "[queryHeadPortraitInfo] failed: " + throwable.toString());
                        emitter.onError(throwable);
                    }));
        });
    }

    /**
     * 保存用户头像信息
     * @param endpoint 头像数据
     * @return 是否保存成功
     */
    @Override
    public Observable<Boolean> queryConfInfo(ServerEndpoint endpoint) {
        ErrorLogHelper.logError(TAG, "[saveHeadPortraitInfo] " + StringHelper.maskGeneric(endpoint.getHost()));
        return Observable.create(emitter -> {
            emitter.setDisposable(LoginInfoCache.getInstance(application)
                    .observeUserUuid()
                    .flatMap(uuid -> {
                        TupPrivateDBApi avatarTagApi = PrivateDbApiImpl.getInstance();
                        // The uuid is not used; the flatMap only makes the insert wait until a
                        // uuid is available. The arguments are account, small, medium and large
                        // etag, following the mapping in the read method.
                        return avatarTagApi.addAvatarTag(endpoint.getHost(), endpoint.getPort(), endpoint.getScheme(), endpoint.getPath());
                    }).subscribe(result -> {
                        // A result of zero or below emits false with the stored reason logged, and
                        // any positive value emits true.
                        if (result.getInt("result") <= 0) {
                            ErrorLogHelper.logFatal(TAG, "[saveHeadPortraitInfo] failed: " + result.getString("reason"));
                            emitter.onNext(false);
                        } else {
                            ErrorLogHelper.logError(TAG, "[saveHeadPortraitInfo] succeed.");
                            emitter.onNext(true);
                        }
                    }, throwable -> {
                        // Unlike the read and delete methods, a failure becomes a false value
                        // rather than onError, so subscribers never see an error from this method.
                        ErrorLogHelper.logWarning(TAG, "[saveHeadPortraitInfo] failed: " + throwable.toString());
                        emitter.onNext(false);
                    }));
        });
    }

    /**
     * 删除用户头像信息
     * @return 删除结果
     */
    @Override
    public Observable<Integer> queryMeetingInfo(String account) {
        ErrorLogHelper.logError(TAG, "[deleteHeadPortraitInfo] " + StringHelper.maskGeneric(account));
        return Observable.create(emitter -> {
            emitter.setDisposable(LoginInfoCache.getInstance(application)
                    .observeUserUuid()
                    .flatMap(uuid -> {
                        TupPrivateDBApi avatarTagApi = PrivateDbApiImpl.getInstance();
                        // As with saving, the uuid only orders the call after login data is
                        // available.
                        return avatarTagApi.delAvatarTag(1, account);
                    }).subscribe(result -> {
                        ErrorLogHelper.logError(TAG, "[deleteHeadPortraitInfo] succeed.");
                        // The raw result is emitted without any check, and success is logged
                        // whatever its value.
                        emitter.onNext(result.getResult());
                    }, throwable -> {
                        ErrorLogHelper.logWarning(TAG, "[deleteHeadPortraitInfo] failed: " + throwable.toString());
                        emitter.onError(throwable);
                    }));
        });
    }
}
