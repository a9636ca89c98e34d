/*
 * Finds, downloads, uploads and lists avatar images kept as files under
 * AvatarPaths.BASE_PATH/<selfId>/<userId> with a png, jpg or jpeg extension. Each public method
 * wraps a private worker in Observable.create. The worker subscribes to LoginInfoCache for the
 * signed-in user's UUID or account info, or to HeadPortraitRepositoryImpl for the stored record,
 * and pushes results onto the emitter. A sized download picks an ETag from the stored record and
 * sends a conditional GET into a temporary file. It renames that file over the local path and
 * saves the new record, which posts a HeadPortraitEvent. ServerEndpoint is reused as the avatar
 * record: host holds the user id, query the local file path, and port, scheme and path the ETags
 * of the small, middle and large images.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.api.HeadPortraitInfoApi;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

public class HeadPortraitInfoImpl implements HeadPortraitInfoApi {
    private static final String TAG = "hs2";

    /**
     * Static, so one lock covers every instance; it keeps each rename of a temporary download and
     * the delete after it together.
     */
    private static final Object FILE_LOCK = new Object();

    private final Application application;

    /**
     * Stays null until isDownloadSwitchOn finds the switch key; it only decides when a changed
     * value is logged and never affects what that method returns.
     */
    private Boolean downloadSwitchOn = null;

    private HeadPortraitInfoImpl(Application application) {
        this.application = application;
    }

    /**
     * Gets the object from ServiceLocator2 by class and application; the static synchronized keeps
     * concurrent first callers from racing inside the lookup.
     */
    public static synchronized HeadPortraitInfoApi getInstance(Application application) {
        return (HeadPortraitInfoImpl) ServiceLocator2.getInstance().getService(HeadPortraitInfoImpl.class, application, true);
    }

    @Override
    public Observable getAllHeadPortrait() {
        // Emits one list per self-UUID emission and never calls onComplete, so subscribers get
        // values but no completion.
        return Observable.create(this::getAllFromDisk);
    }

    @Override
    public Observable getAvatarPath(final String userId, final boolean force) {
        // Errors are turned into an emitted empty string rather than onError; see
        // resolveAvatarPath for the order of emissions.
        return Observable.create(e -> resolveAvatarPath(userId, force, e));
    }

    @Override
    public Observable getAvatarPathLocal(final String userId) {
        return Observable.create(e -> resolveLocalAvatarPath(userId, e));
    }

    @Override
    public Observable getAvatarPathModel(final String userId) {
        // The flag is made once per call, outside create, so every subscription to the returned
        // Observable shares it; it starts true and is cleared once a stored path has been emitted.
        AtomicReference<Boolean> isHeadportraitModel = new AtomicReference(true);
        return Observable.create(e -> resolveAvatarModel(userId, isHeadportraitModel, e));
    }

    @Override
    public String getAvatarPathSyn(String userId) {
        // Synchronous counterpart of fetchHeadPortrait: it returns "" when no user is signed in or
        // no file exists, and otherwise the first match in png, jpg, jpeg order.
        final LoginInfoCache loginInfoCache = LoginInfoCache.getInstance(application);
        String selfId = loginInfoCache.getUserUuid();
        if (TextUtils.isEmpty(selfId)) {
            return "";
        }

        String filePath = "";
        final String root = AvatarPaths.BASE_PATH;
        // Example: selfId "u1" and userId "a" give BASE_PATH/u1/a.png, then a.jpg and a.jpeg as
        // fallbacks.
        final String sdFilePathPng = root + "/" + selfId + "/" + userId + ".png";
        final String sdFilePathJpg = root + "/" + selfId + "/" + userId + ".jpg";
        final String sdFilePathJpeg = root + "/" + selfId + "/" + userId + ".jpeg";
        if (new File(sdFilePathPng).exists()) {
            filePath = sdFilePathPng;
        } else if (new File(sdFilePathJpg).exists()) {
            filePath = sdFilePathJpg;
        } else if (new File(sdFilePathJpeg).exists()) {
            filePath = sdFilePathJpeg;
        }

        return filePath;
    }

    @Override
    public Observable<ServerEndpoint> getHeadPortrait(String userId) {
        // Emits one record per self-UUID emission, with the local file path in query when a file
        // is found.
        return Observable.create(e -> fetchHeadPortrait(userId, e));
    }

    @Override
    public Observable uploadHeadPortrait(String localPath) {
        // When upload is off, no request is sent; the caller gets a single 0 and completion
        // instead of progress values.
        if (!ContactQuerySwitch.isUploadEnabled()) {
            ErrorLogHelper.logError(TAG, "[uploadHeadPortrait] upload avatar disabled, return empty");
            return Observable.just(0);
        }

        return Observable.create(emitter -> startUpload(localPath, emitter));
    }

    @Override
    public Observable<ServerEndpoint> downloadHeadPortrait(String userId) {
        // A disabled download is reported as one empty record rather than an error.
        if (!ContactQuerySwitch.isDownloadEnabled()) {
            return Observable.just(new ServerEndpoint());
        }

        return Observable.create(e -> downloadFromCache(userId, e));
    }

    @Override
    public Observable<ServerEndpoint> downloadHeadPortrait(String userId, ProfileImageSize size) {
        if (!ContactQuerySwitch.isDownloadEnabled()) {
            return Observable.just(new ServerEndpoint());
        }

        // One-element arrays act as mutable holders that the chain's lambdas fill in and read
        // later: token[0] is the access token and token[1] the JWT. They are created per call and
        // shared by all subscriptions to the returned Observable.
        String[] token = new String[2];
        String[] serverUrl = new String[1];
        String[] localPath = new String[1];
        ProfileImageSize[] requestSize = new ProfileImageSize[1];
        return Observable.create(e -> downloadWithSize(token, serverUrl, userId, size, localPath, requestSize, e));
    }

    private static boolean isNotAnonymous(LoginInfoModel accountInfo) {
        // The result comes only from the SDK's conference state for the local participant; the
        // account argument does not influence it.
        return !NativeSDK.getConfStateApi().getSelfIsAnonymous();
    }

    /**
     * Emits the local path first when a file exists. A download follows only when forced, or when
     * the switch is on and no local file was found. The downloaded path is then emitted, or "" if
     * it is empty or anything fails. With the switch on, a local file and force false, only the
     * local path is emitted; with force true, the local path is followed by the downloaded one.
     */
    private void resolveAvatarPath(String userId, boolean force, ObservableEmitter emitter) {
        getHeadPortrait(userId)
                .map(msg -> {
                    final String avatarPath = ((ServerEndpoint) msg).getQuery();
                    // Invalid paths pass through unchanged so the flatMap below can decide whether
                    // to download.
                    if (!StringHelper.isValid(avatarPath)) {
                        return avatarPath;
                    }
                    emitter.onNext(avatarPath);
                    return avatarPath;
                })
                .flatMap(path -> {
                    // The switch is read from the SDK's corporate config each time this runs, not
                    // from the cached field.
                    if (!isDownloadSwitchOn() && !force) {
                        if (StringHelper.isInvalid(path)) {
                            // With downloads off and no local file, the caller still gets an
                            // answer: an empty path.
                            emitter.onNext("");
                        }
                        return Observable.empty();
                    }

                    if (StringHelper.isValid(path) && !force) {
                        return Observable.empty();
                    }

                    return downloadHeadPortrait(userId);
                })
                .map(msg -> ((ServerEndpoint) msg).getQuery())
                .subscribe(avatarPath -> {
                    if (TextUtils.isEmpty(avatarPath)) {
                        ErrorLogHelper.logError(TAG, " getAvatarPath empty new path ");
                        emitter.onNext("");
                    } else {
                        // The event is posted only for a freshly downloaded path, never for the
                        // local hit emitted earlier.
                        EventBus.getDefault().post(new HeadPortraitEvent(userId, avatarPath));
                        emitter.onNext(avatarPath);
                    }
                }, throwable -> {
                    ErrorLogHelper.logError(TAG, " getAvatarPath error : " + throwable);
                    emitter.onNext("");
                });
    }

    private void resolveLocalAvatarPath(String userId, ObservableEmitter emitter) {
        getHeadPortrait(userId)
                .subscribe(msg -> {
                            emitter.onNext(((ServerEndpoint) msg).getQuery());
                        },
                        throwable -> {
                            ErrorLogHelper.logError(TAG, " getAvatarPathLocal error : " + throwable);
                            emitter.onNext("");
                        });
    }

    /**
     * If the stored record has a valid path, it is emitted and the flag is cleared. The download
     * still runs, but its result is emitted only when no stored path was sent, so callers do not
     * get two records. Errors become one empty record.
     */
    private void resolveAvatarModel(String userId, AtomicReference<Boolean> isHeadportraitModel, ObservableEmitter emitter) {
        HeadPortraitRepositoryImpl.getInstance(application).queryConfDetail(userId)
                .map(msg -> {
                    final String avatarPath = ((ServerEndpoint) msg).getQuery();
                    if (!StringHelper.isValid(avatarPath)) {
                        return avatarPath;
                    }

                    isHeadportraitModel.set(false);
                    emitter.onNext((ServerEndpoint) msg);
                    return avatarPath;
                })
                .flatMap(path -> downloadHeadPortrait(userId))
                .subscribe(msg -> {
                            if (isHeadportraitModel.get()) {
                                emitter.onNext((ServerEndpoint) msg);
                            }
                        },
                        throwable -> {
                            ErrorLogHelper.logError(TAG, " getAvatarPathModel error : " + throwable);
                            emitter.onNext(new ServerEndpoint());
                        });
    }

    /**
     * Each stored record leads to a LARGE download. The record's path and the LoginInfoCache
     * Observable are passed down the chain, but the download is built from userId alone; failures
     * go to onError.
     */
    private void downloadFromCache(String userId, ObservableEmitter emitter) {
        HeadPortraitRepositoryImpl.getInstance(application).queryConfDetail(userId)
                .map(msg -> ((ServerEndpoint) msg).getPath())
                .map(path -> loadCacheObservable(path))
                .<ServerEndpoint>flatMap(res -> downloadAfterCache(userId, res))
                .subscribe(emitter::onNext, throwable -> emitter.onError(throwable));
    }

    private Observable loadCacheObservable(String path) {
        final LoginInfoCache impl = LoginInfoCache.getInstance(application);
        return impl.observe();
    }

    private ObservableSource<ServerEndpoint> downloadAfterCache(String userId, Observable res) {
        return downloadHeadPortrait(userId, ProfileImageSize.LARGE);
    }

    /**
     * Reports the user id in host and the first existing file in query. When no file exists, host
     * is set to "" as the marker for that case.
     */
    private void fetchHeadPortrait(String userId, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .subscribe(selfId -> {
                    final String root = AvatarPaths.BASE_PATH;
                    final String sdFilePathPng = root + "/" + selfId + "/" + userId + ".png";
                    final String sdFilePathJpg = root + "/" + selfId + "/" + userId + ".jpg";
                    final String sdFilePathJpeg = root + "/" + selfId + "/" + userId + ".jpeg";
                    ServerEndpoint headPortraitInfo = new ServerEndpoint();
                    headPortraitInfo.setHost(userId);
                    if (new File(sdFilePathPng).exists()) {
                        headPortraitInfo.setQuery(sdFilePathPng);
                    } else if (new File(sdFilePathJpg).exists()) {
                        headPortraitInfo.setQuery(sdFilePathJpg);
                    } else if (new File(sdFilePathJpeg).exists()) {
                        headPortraitInfo.setQuery(sdFilePathJpeg);
                    } else {
                        headPortraitInfo.setHost("");
                    }
                    emitter.onNext(headPortraitInfo);
                }, throwable -> {
                    ErrorLogHelper.logError(TAG, " getHeadPortrait error : " + throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Anonymous users get onComplete with no request. Otherwise the chain records the tokens and
     * URL, fixes the local target, reads the stored record to choose an ETag and then starts the
     * download. The URL is formatted with Locale.ENGLISH so the port is printed with ASCII digits
     * whatever the device locale.
     */
    private void downloadWithSize(String[] token, String[] serverUrl, String userId, ProfileImageSize size, String[] localPath, ProfileImageSize[] requestSize, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application).observe()
                .filter(accountInfo -> {
                    boolean notAnonymous = isNotAnonymous(accountInfo);
                    if (!notAnonymous) {
                        emitter.onComplete();
                    }
                    return notAnonymous;
                })
                .flatMap(accountInfo -> {
                    token[0] = accountInfo.getAccessToken();
                    token[1] = accountInfo.getJwtToken();
                    serverUrl[0] = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/profile-images?id=%s&size=%s",
                            accountInfo.getServerUri(), accountInfo.getServerPort(), userId, size.getDescribe());
                    return LoginInfoCache.getInstance(application).observeUserUuid();
                })
                .flatMap(selfId -> {
                    // Downloads always target the .png name, even when an older jpg or jpeg exists
                    // for the same user.
                    localPath[0] = AvatarPaths.BASE_PATH + "/" + selfId + "/" + userId + ".png";
                    return HeadPortraitRepositoryImpl.getInstance(application).queryConfDetail(userId);
                })
                .map(msg -> selectEtagForSize(size, localPath, requestSize, (ServerEndpoint) msg))
                .subscribe(eTag -> downloadWithEtag(userId, size, token, serverUrl[0], localPath[0], emitter, eTag), throwable -> {
                    logDownloadError(throwable);
                    emitter.onError(throwable);
                });
    }

    private static void logDownloadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The stored tag is chosen by size: SMALL reads port, MIDDLE reads scheme, and any other size
     * reads path, matching where handleInfoResponse writes tags. If the local file is missing or
     * zero bytes, the tag is blanked so no tag is sent for content that is not on disk.
     */
    private String selectEtagForSize(ProfileImageSize size, String[] localPath, ProfileImageSize[] requestSize, ServerEndpoint headPortraitInfo) {
        String eTag;
        File file = new File(localPath[0]);

        if (size.getCode() == ProfileImageSize.SMALL.getCode()) {
            requestSize[0] = ProfileImageSize.SMALL;
            eTag = headPortraitInfo.getPort();
        } else if (size.getCode() == ProfileImageSize.MIDDLE.getCode()) {
            requestSize[0] = ProfileImageSize.MIDDLE;
            eTag = headPortraitInfo.getScheme();
        } else {
            requestSize[0] = ProfileImageSize.LARGE;
            eTag = headPortraitInfo.getPath();
        }

        if (!file.exists() || file.length() == 0) {
            ErrorLogHelper.logWarning(TAG, " handleEtag file not exist ");
            eTag = "";
        }
        return eTag;
    }

    private Disposable downloadWithEtag(String userId, ProfileImageSize size, String[] token, String serverUrl, String localPath, ObservableEmitter emitter, String eTag) {
        // The file is downloaded under a random name in the same directory and only renamed into
        // place after a 200 or 304, so readers of localPath never see a partly written file.
        String tmpFilePath = buildTempPath(localPath);
        FileDownloadRequest downloadRequest = HttpRequestFactory.download(serverUrl)
                .addHeader("X-Auth-Token", token[0])
                .addHeader("X-JWT-Authorization", token[1])
                .addHeader("if-none-match", eTag);

        // The transfer runs on UtReporter's sub-thread scheduler; the response is handled,
        // emitted, and then saved in that order.
        return downloadRequest.scheduleOn(UtReporter.getInstance().getSubThreadSchedule())
                .downloadTo(tmpFilePath)
                .map(response -> handleInfoResponse(userId, tmpFilePath, localPath, size, emitter, response))
                .subscribe(info -> saveInfoToDb(userId, localPath, info), throwable -> onInfoError(emitter, throwable));
    }

    /**
     * Skips files without a png, jpeg or jpg suffix. The account id is the name before its last
     * dot, so "alice.jpg" gives "alice". The path is canonical, or "" if resolving it throws
     * IOException.
     */
    private void collectPortraitInfos(File[] list, List infos) {
        for (File file : list) {
            if (!file.getName().endsWith(".png") && !file.getName().endsWith(".jpeg") && !file.getName().endsWith(".jpg")) {
                ErrorLogHelper.logWarning(TAG, " getPortraitInfo invalid file : " + file.getName());
                continue;
            }

            String path = "";
            try {
                path = file.getCanonicalPath();
            } catch (IOException ex) {
                ErrorLogHelper.logWarning(TAG, " getPortraitInfo IOException");
            }
            String accountId = file.getName();
            int dotIndex = accountId.lastIndexOf(".");
            if (dotIndex != -1) {
                accountId = accountId.substring(0, dotIndex);
            }
            // The account id goes first and the canonical path last, with the three middle fields
            // empty.
            infos.add(new ServerEndpoint(accountId, "", "", "", path));
        }
    }

    private void getAllFromDisk(ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .subscribe(selfId -> listLocalPortraits(emitter, selfId), throwable -> {
                    logListError(throwable);
                    emitter.onError(throwable);
                });
    }

    private static void logListError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " getAllHeadPortrait error : " + throwable);
    }

    private void listLocalPortraits(ObservableEmitter emitter, String selfId) {
        String rootPath = AvatarPaths.BASE_PATH + "/" + selfId;
        File rootDir = new File(rootPath);
        // listFiles returns null when the directory does not exist; the empty list is still
        // emitted in that case.
        File[] list = rootDir.listFiles();
        List<ServerEndpoint> portraitInfoList = new ArrayList<>();
        if (list != null) {
            collectPortraitInfos(list, portraitInfoList);
        }
        emitter.onNext(portraitInfoList);
    }

    /**
     * A 200 or 304 moves the temporary file into place, sets query and stores the response ETag in
     * the slot for the requested size. A 204 deletes the user's local avatar and record. Any other
     * code is only logged. In every case a record with host set to userId is emitted to the caller
     * before saveInfoToDb runs.
     */
    private ServerEndpoint handleInfoResponse(String userId, String tmpFilePath, String localPath, ProfileImageSize size, ObservableEmitter emitter, DownloadResponse response) {

        ServerEndpoint headPortraitInfo = new ServerEndpoint();
        headPortraitInfo.setHost(userId);

        if (response.getStatusCode() == HttpURLConnection.HTTP_OK || response.getStatusCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            renameDownloadedFile(tmpFilePath, localPath);

            headPortraitInfo.setQuery(localPath);

            // The Etag is kept per requested image size
            if (size.getCode() == ProfileImageSize.SMALL.getCode()) {
                headPortraitInfo.setPort(response.getHeader("Etag"));
            } else if (size.getCode() == ProfileImageSize.MIDDLE.getCode()) {
                headPortraitInfo.setScheme(response.getHeader("Etag"));
            } else {
                headPortraitInfo.setPath(response.getHeader("Etag"));
            }
        } else if (response.getStatusCode() == 204) {
            // Here 204 means the user has no avatar, so the cached file and record are removed.
            clearPortraitCache(userId);
        } else {
            ErrorLogHelper.logWarning(TAG, " httpGetHeadPortraitInfo code : " + response.getStatusCode());
        }
        emitter.onNext(headPortraitInfo);
        return headPortraitInfo;
    }

    private void saveInfoToDb(String userId, String localPath, ServerEndpoint headPortraitInfo) {
        saveInfoIfValid(userId, localPath, headPortraitInfo);
    }

    /**
     * HTTP status failures become a ServerException carrying the status code and the x-request-id
     * response header as trace id; other errors are passed on unchanged.
     */
    private static void onInfoError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logError(TAG, " httpGetHeadPortraitInfo error : " + throwable);
        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            String traceID = httpStatusException.getResponseHeaders().get("x-request-id");
            emitter.onError(new ServerException(httpStatusException.getStatusCode(), traceID));
        } else {
            emitter.onError(throwable);
        }
    }

    /**
     * Nothing is saved when the target file is missing or empty, as after a 204 deletion, or when
     * host is empty. Otherwise a copy of the record with query set to the file path is announced
     * through EventBus and handed to the repository's queryConfInfo for storage.
     */
    private void saveInfoIfValid(String userId, String localPath, ServerEndpoint headPortraitInfo) {
        File file = new File(localPath);
        if (!file.exists() || file.length() <= 0) {
            ErrorLogHelper.logWarning(TAG, " saveHeadHeadPortraitInfoToDB failed ");
            return;
        }
        if (headPortraitInfo.getHost().equals("")) {
            return;
        }

        ServerEndpoint infoWithFilePath = new ServerEndpoint(headPortraitInfo);
        infoWithFilePath.setQuery(localPath);
        EventBus.getDefault().post(new HeadPortraitEvent(userId, localPath));
        HeadPortraitRepositoryImpl impl = HeadPortraitRepositoryImpl.getInstance(application);
        Observable modelObservable = impl.queryConfInfo(infoWithFilePath);
        modelObservable.subscribe(saved -> onSaveInfoSuccess((Boolean) saved), throwable -> onSaveInfoError((Throwable) throwable));
    }

    private static void onSaveInfoSuccess(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "saveHeadPortraitInfo");
    }

    private static void onSaveInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void clearPortraitCache(String userId) {
        // Goes through getAvatarPathSyn, so a jpg or jpeg avatar is found and removed too, not
        // just the png download target.
        final String path = getAvatarPathSyn(userId);
        // Nothing is deleted when the user id is empty or no local file exists.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(path)) {
            return;
        }

        FileUtil.deleteFile(path);

        HeadPortraitRepositoryImpl impl = HeadPortraitRepositoryImpl.getInstance(application);
        // The record removal through queryMeetingInfo only logs its outcome; the file is already
        // gone whichever way it ends.
        Observable modelObservable = impl.queryMeetingInfo(userId);
        modelObservable.subscribe(msg -> onDeleteInfoSuccess((Integer) msg), err -> onDeleteInfoError((Throwable) err));
    }

    private static void onDeleteInfoSuccess(Integer integer) {
        ErrorLogHelper.logError(TAG, "deleteHeadPortraitInfo");
    }

    private static void onDeleteInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    // Replaces the file name (without extension) with a random UUID
    private String buildTempPath(String source) {
        // Precondition: the source needs a "." after its last "/", or the replace range is
        // inverted and StringBuilder throws. Example: BASE_PATH/u1/a.png becomes
        // BASE_PATH/u1/<uuid>.png, keeping its directory and extension.
        final String tmpId = UUID.randomUUID().toString();
        StringBuilder stringBuilder = new StringBuilder(source);
        stringBuilder.replace(stringBuilder.lastIndexOf("/") + 1, stringBuilder.lastIndexOf("."), tmpId);
        return stringBuilder.toString();
    }

    private void renameDownloadedFile(String oldPath, String renamePath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(renamePath)) {
            return;
        }
        File oldFile = new File(oldPath);

        // Concurrent downloads for the same user target the same localPath, so each rename and the
        // delete after it run under the shared lock without interleaving.
        synchronized (FILE_LOCK) {
            boolean rename = FileUtil.rename(oldFile, renamePath);
            ErrorLogHelper.logError(TAG, " renameDownLoadFile : " + rename);
            // Removes the temporary file whenever it is still there after the rename, so failed
            // renames do not leave UUID-named files behind.
            oldFile.delete();
        }
    }

    /**
     * Returns false when the corporate config is null, has no common configs or lacks the
     * downloadHeadPortraitSwitch key. The first matching key decides the result.
     * Boolean.parseBoolean makes only "true", in any letter case, count as on.
     */
    private boolean isDownloadSwitchOn() {
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigInfo == null) {
            ErrorLogHelper.logWarning(TAG, " findHeadDownloadStrategy corpConfigParam is null ");
            return false;
        }

        List<CommonConfig> commonConfigs = corpConfigInfo.getCommonConfigs();
        if (commonConfigs == null || commonConfigs.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, " findHeadDownloadStrategy commonConfigs is null or empty ");
            return false;
        }

        for (CommonConfig config : commonConfigs) {
            if ("downloadHeadPortraitSwitch".equals(config.getKey())) {
                boolean isSwitchOn = Boolean.parseBoolean(config.getValue());
                // The cached value only suppresses repeat log lines; a change from true to false
                // is logged once.
                if (downloadSwitchOn == null || downloadSwitchOn != isSwitchOn) {
                    ErrorLogHelper.logError(TAG, " findHeadDownloadStrategy isSwitchOn : " + isSwitchOn);
                    downloadSwitchOn = isSwitchOn;
                }
                return isSwitchOn;
            }
        }

        ErrorLogHelper.logWarning(TAG, " findHeadDownloadStrategy no portrait switch ");
        return false;
    }

    /**
     * A new upload starts for each account-info emission from LoginInfoCache.
     */
    private void startUpload(String path, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application).observe()
                .subscribe(accountInfo -> uploadFile(path, emitter, accountInfo), throwable -> {
                    logUploadError(throwable);
                    emitter.onError(throwable);
                });
    }

    private static void logUploadError(Throwable err) {
        ErrorLogHelper.logWarning(TAG, "[uploadHeadPortrait]: " + err.toString());
    }

    private void uploadFile(String path, ObservableEmitter emitter, LoginInfoModel accountInfo) {
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/profile-images",
                accountInfo.getServerUri(), accountInfo.getServerPort());

        String photoFomat;
        // The check is case-sensitive and falls back to JPEG, so "a.PNG" or "a.gif" is sent as
        // image/jpeg.
        if (path.endsWith("png")) {
            photoFomat = "image/png";
        } else {
            photoFomat = "image/jpeg";
            ErrorLogHelper.logWarning(TAG, "uploadHeadPortrait, path not end with png");
        }

        // The URL is masked before logging so the server address does not appear in full.
        ErrorLogHelper.logError(TAG, "[uploadHeadPortrait] started. url is " + StringHelper.maskUrl(url));

        HttpRequestFactory.upload(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .addHeader("Content-Type", photoFomat)
                .addFile("file_path", new File(path))
                .observeStringsOn(uploadProgress -> {
                    emitter.onNext(uploadProgress.getProgress());
                }, AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // The caller's stream completes before the user's own avatar is reloaded
                    // through MyHeadPortraitCache; the reload's result is only logged.
                    emitter.onComplete();
                    MyHeadPortraitCache.getInstance(application).createLoadObservable()
                            .subscribe(info -> onLoadMineSuccess(info), throwable -> onLoadMineError(throwable));
                    ErrorLogHelper.logError(TAG, "[uploadHeadPortrait] succeed.");
                }, throwable -> onUploadError(emitter, throwable));
    }

    private static void onLoadMineSuccess(ServerEndpoint headPortraitInfo) {
        ErrorLogHelper.logError(TAG, "loadMyHeadportraitFromUSG");
    }

    private static void onLoadMineError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * HTTP status errors become a ServerException with the x-request-id trace id. Socket timeouts
     * and connect failures map to the network timeout and disconnected codes. Any other error
     * becomes the unknown server error code.
     */
    private static void onUploadError(ObservableEmitter emitter, Throwable err) {
        ErrorLogHelper.logWarning(TAG, "[uploadHeadPortrait] failed: " + err.toString());
        if (err instanceof HttpStatusException) {
            HttpStatusException e = (HttpStatusException) err;
            String traceID = e.getResponseHeaders().get("x-request-id");
            emitter.onError(new ServerException(e.getStatusCode(), traceID));
        } else if (err instanceof SocketTimeoutException) {
            ErrorLogHelper.logWarning(TAG, "[uploadHeadPortrait] timeout");
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Timeout));
        } else if (err instanceof ConnectException) {
            ErrorLogHelper.logWarning(TAG, "[uploadHeadPortrait] network error");
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
        } else {
            emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ServerUnknowError));
        }
    }
}
