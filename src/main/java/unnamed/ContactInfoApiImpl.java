/*
 * Exposes the corporate contact API as RxJava observables backed by HTTPS calls to a contact
 * server. Each HttpClient request here takes its host, port and tokens from the account that
 * LoginInfoCache emits, sends a JSON body or query parameters, and parses the JSON reply into
 * CorporateContactInfoModel or ContactPage values pushed into the caller's emitter. Lookups by
 * search key, number, account, department or terminal all funnel into the six-argument
 * queryUserDetail, which also starts a 10-second timeout that the reply handlers cancel. Failures
 * carrying an HttpStatusException are mostly rethrown as ServerException with the status code and
 * x-request-id header, while some paged lookups emit an empty ContactPage instead. A successful
 * upload emits true and schedules MyInfoRefreshTask to reload the cached own info one second
 * later.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import com.huawei.hwmbiz.contact.cache.model.ContactInfoBuilder;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.UserType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so instances are obtained through getInstance and the service
 * locator rather than built directly by callers.
 */
public class ContactInfoApiImpl implements CorporateContactInfoApi {
    private static final String LOG_TAG = "zd1";

    /**
     * Passed to LoginInfoCache, MyInfoCache and the user detail loader on every request;
     * MyInfoRefreshTask reads it through the static getApplication accessor because it cannot see
     * this private field.
     */
    private Application application;

    private ContactInfoApiImpl(Application application) {
        this.application = application;
    }


    /**
     * Synchronized, so concurrent callers reach the service locator one at a time; the located
     * service is cast to the API interface before it is returned.
     */
    public static synchronized CorporateContactInfoApi getInstance(Application application) {
        return (CorporateContactInfoApi) ServiceLocator2.getInstance()
                .getService(ContactInfoApiImpl.class, application, true);
    }

    @Override
    public Observable uploadMobile(final String mobile) {
        ErrorLogHelper.logInfo(LOG_TAG, "[uploadMobile] start.");
        // The server field for a mobile number is named "phone"; the emitted Boolean is true once
        // the PUT succeeds.
        return buildUploadObservable("phone", mobile);
    }

    @Override
    public Observable uploadName(final String name) {
        ErrorLogHelper.logInfo(LOG_TAG, "[uploadname] start.");
        // Sent under the "name" key of the PUT body; a successful upload also triggers the delayed
        // own-info reload.
        return buildUploadObservable("name", name);
    }

    @Override
    public Observable uploadSignature(String signature) {
        ErrorLogHelper.logInfo(LOG_TAG, "[uploadSignature] start.");
        // Sent under the "signature" key; the value appears in the log only in masked form.
        return buildUploadObservable("signature", signature);
    }

    @Override
    public Observable<CorporateContactInfoModel> downloadMyInfo() {
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] start.");
        // With contact queries switched off, one blank model is emitted and the stream completes,
        // so subscribers get a value without any login cache read or server call.
        if (!ContactQuerySwitch.isEnabled()) {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] contact query disabled, return empty");
            return Observable.just(new CorporateContactInfoModel());
        }
        // Nothing runs until subscription; fetchMyInfo then waits on the login cache before it can
        // build the request.
        return Observable.create(observableEmitter -> fetchMyInfo(observableEmitter));
    }

    @Override
    public Observable<CorporateContactInfoModel> downloadUserDetail(String uuid) {
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetail] start: " + StringHelper.maskGeneric(uuid));
        // An invalid uuid yields one blank model without a server call; valid ids go through the
        // shared user detail loader rather than a direct HTTP request.
        if (StringHelper.isInvalid(uuid)) {
            return Observable.just(new CorporateContactInfoModel());
        }
        return Observable.create(observableEmitter -> fetchUserDetail(uuid, observableEmitter));
    }

    @Override
    public Observable<List<CorporateContactInfoModel>> downloadUserDetailList(List<String> uuidList) {
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] start.");
        if (!ContactQuerySwitch.isEnabled()) {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] contact query disabled, return empty");
            return Observable.just(new ArrayList<>());
        }
        // A null or empty list also short-circuits to an empty list, so the request body is never
        // built with zero ids.
        if (uuidList == null || uuidList.size() == 0) {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] invalid uuidList.");
            return Observable.just(new ArrayList<>());
        }
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] uuid count: " + uuidList.size());
        return Observable.create(observableEmitter -> fetchUserDetailList(uuidList, observableEmitter));
    }

    @Override
    public Observable<ContactPage> queryUserDetail(String searchKey) {
        // Only the key length is logged, keeping the search text out of the log; a null key throws
        // here, before any observable is built.
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] first page, by searchKey: " + searchKey.length());
        // Fixed first page: queryFirstPage asks for offset 0 and limit 200 and forwards the page
        // or the error unchanged.
        return Observable.create(observableEmitter -> queryFirstPage(searchKey, observableEmitter));
    }

    @Override
    public Observable<ContactPage> queryUserDetail(int offset, int limit, String searchKey) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] offset: " + offset);
        // Searches all scopes with no department code and sub-departments included; errors,
        // including the timeout, reach the caller unchanged.
        return Observable.create(
                observableEmitter -> queryAllUserDetailPage(offset, limit, searchKey,
                        observableEmitter));
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account) {
        ErrorLogHelper.logDebug(LOG_TAG, "[queryUserDetailByAccount] start.");
        // Takes the first 200 search results for the account and then picks the exact
        // shown-account match locally in matchByAccount.
        return Observable.create(observableEmitter -> queryByAccount(account, observableEmitter));
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByNumber(String number) {
        ErrorLogHelper.logDebug(LOG_TAG, "[queryUserDetailByNumber] start.");
        // Searches the first 200 results for the number and then matches bind, mobile, short or
        // office number locally in matchByNumber.
        return Observable.create(observableEmitter -> queryByNumber(number, observableEmitter));
    }

    @Override
    public Observable<List<CorporateContactInfoModel>> queryUserDetailsByNumber(String number) {
        ErrorLogHelper.logDebug(LOG_TAG, "[queryUserDetailsByNumber] start: " + StringHelper.maskGeneric(number));
        // One-slot holder that fetchUserDetailsByNumber fills with the cached own info before each
        // search; it is made once per call and shared by every subscription of the returned
        // observable.
        final MyInfoModel[] ref = new MyInfoModel[1];
        return Observable.create(observableEmitter -> fetchUserDetailsByNumber(ref, number, observableEmitter));
    }

    @Override
    public Observable<ContactPage> queryUserDetailsMyDept(int offset, int limit) {
        // Looks up the caller's department code first, then lists only that department without
        // sub-departments.
        return Observable.create(
                observableEmitter -> loadMyDeptUsers(offset, limit, observableEmitter));
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String searchKey) {
        // A null key fails at once with an argument error; the check must come before the length
        // is logged, which would otherwise throw.
        if (searchKey == null) {
            return Observable.error(new ApiException(ServiceErrorCode.Common_Api_ArgsError));
        }
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserListByThirdAccount] from server, searchKey: " + searchKey.length());
        if (!ContactQuerySwitch.isEnabled()) {
            ErrorLogHelper.logInfo(LOG_TAG, "[queryUserListByThirdAccount] contact query disabled, return empty");
            return Observable.just(new CorporateContactInfoModel());
        }
        // Only users who are neither anonymous nor of the registered type get a request; see
        // canQueryThirdAccount for the rule.
        return Observable.create(observableEmitter -> fetchThirdAccountUser(searchKey, observableEmitter));
    }

    @Override
    public Observable<ContactPage> queryHardTerminal(int offset, int limit, String searchKey) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryHardTerminal] offset: " + offset);
        // Same search as the paged query but limited to the hard-terminal scope; any failure
        // becomes an empty page instead of an error.
        return Observable.create(
                observableEmitter -> queryHardTerminalPage(offset, limit, searchKey,
                        observableEmitter));
    }

    @Override
    public Observable<ContactPage> queryUserDetails(int offset, int limit, String searchKey) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetails] offSet: " + offset);
        // Same search as the three-argument paged queryUserDetail, but failures are swallowed and
        // emitted as an empty ContactPage.
        return Observable.create(
                observableEmitter -> fetchUserDetails(offset, limit, searchKey,
                        observableEmitter));
    }

    /**
     * Core paged search that the other paged and lookup queries delegate to; offset, limit, key,
     * department code, sub-department flag and scope are passed straight to the server as query
     * parameters.
     */
    @Override
    public Observable<ContactPage> queryUserDetail(int offset, int limit, String searchKey,
                                                   String deptCode, boolean queryRecursion, SearchScope searchScope) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] from server, searchKey: " + searchKey.length());
        // With queries switched off, emits a blank page without touching the login cache or
        // starting the timeout.
        if (!ContactQuerySwitch.isEnabled()) {
            ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] contact query disabled, return empty");
            return Observable.just(new ContactPage());
        }
        return Observable.create(
                observableEmitter -> fetchUserDetailPage(searchKey, offset, limit, deptCode,
                        queryRecursion, searchScope, observableEmitter));
    }

    private void fetchMyInfo(ObservableEmitter<CorporateContactInfoModel> observableEmitter) {
        // The filter drops an account when the conference state reports an anonymous user; no
        // request is made for that emission and nothing is sent to the emitter for it.
        LoginInfoCache.getInstance(application).observe()
                .filter(accountInfo -> canDownloadMyInfo(accountInfo))
                .subscribe(accountInfo -> requestMyInfo(observableEmitter, accountInfo),
                        throwable -> onMyInfoOriginFailure(observableEmitter, throwable));
    }

    /**
     * Package-level accessor used by MyInfoRefreshTask to reach the Application held by a given
     * instance.
     */
    static Application getApplication(ContactInfoApiImpl api) {
        return api.application;
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * The account argument is ignored; the decision rests only on the native SDK's anonymous flag
     * at the moment of the check.
     */
    private static boolean canDownloadMyInfo(LoginInfoModel accountInfo) {
        boolean isAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logInfo(LOG_TAG, "downloadMyInfo getSelfIsAnonymous " + isAnonymous);
        return !isAnonymous;
    }

    /**
     * Swallows the error: subscribers of queryUserDetailsMyDept receive an empty page instead of
     * onError.
     */
    private static void onDeptUsersFailure(ObservableEmitter observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetails] failed: " + throwable.toString());
        observableEmitter.onNext(new ContactPage());
    }

    private void loadMyDeptUsers(final int offset, final int limit, final ObservableEmitter<ContactPage> observableEmitter) {
        // A failure to read the department code is passed on as an error, while a failed
        // department search later becomes an empty page.
        DeptRepository.getInstance(AppContextUtils.getApplication()).getDeptCode().subscribe(deptCode -> {
            onDeptUsersResponse(offset, limit, observableEmitter, deptCode);
        }, throwable -> logAndFailEmitter(observableEmitter, throwable));
    }

    private void onDeptUsersResponse(int offset, int limit, ObservableEmitter<ContactPage> observableEmitter, String deptCode) {
        // An empty search key with the department code and querySubDept false lists just that
        // department's users across all scopes.
        queryUserDetail(offset, limit, "", deptCode, false, SearchScope.ALL).subscribe(
                observableEmitter::onNext,
                throwable -> onDeptUsersFailure(observableEmitter, throwable)
        );
    }

    /**
     * Same anonymous check as canDownloadMyInfo with its own log label; the account argument is
     * not used.
     */
    private static boolean canQueryUserDetailList(LoginInfoModel accountInfo) {
        boolean isAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logInfo(LOG_TAG, "downloadUserDetailList getSelfIsAnonymous " + isAnonymous);
        return !isAnonymous;
    }

    /**
     * If loading the account fails, the error is passed to the emitter through onUploadFailed.
     */
    private void uploadContactInfo(String contactField, String value, ObservableEmitter<Boolean> observableEmitter) {
        // Each emission of the login cache triggers one PUT using that account's server and
        // tokens.
        LoginInfoCache.getInstance(application).observe().subscribe(
                accountInfo -> uploadContactField(contactField, value, observableEmitter, accountInfo),
                e -> onUploadFailed(observableEmitter, e));
    }

    /**
     * Logs the throwable and forwards it unchanged as the page stream's error.
     */
    private static void logAndFailEmitter(ObservableEmitter<ContactPage> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
        observableEmitter.onError(throwable);
    }

    /**
     * HTTP status failures become a ServerException with the status code and the x-request-id
     * response header; other errors pass through unchanged. The 10-second timer is then disposed
     * so it does not fire afterwards.
     */
    private void onUserDetailFailure(ObservableEmitter<ContactPage> observableEmitter,
                                     Disposable disposable, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetail] from server, Failure: " + throwable.toString());

        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(throwable);
        }

        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void requestUserDetailPage(int offset, int limit, String searchKey, String deptCode,
                                       boolean queryRecursion, SearchScope searchScope,
                                       ObservableEmitter<ContactPage> observableEmitter,
                                       Disposable disposable, LoginInfoModel accountInfo) {
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        // Locale.ENGLISH keeps the %d port in ASCII digits whatever the device locale, so port 443
        // is always written as 443.
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users",
                host, port);
        ErrorLogHelper.logDebug(LOG_TAG, "[queryUserDetail] url " + url);
        // GET sends the access token under X-Access-Token, unlike the upload and list calls that
        // use X-Auth-Token; the reply is handled on the reporter's sub-thread scheduler.
        HttpClient.get(url)
                .addHeader("X-Access-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .addParam("offset", offset)
                .addParam("limit", limit)
                .addParam("searchKey", searchKey)
                .addParam("deptCode", deptCode)
                .addParam("querySubDept", queryRecursion)
                .addParam("searchScope", searchScope.getDescribe())
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .execute()
                .subscribe(json -> parseUserDetailPage(observableEmitter, disposable, json),
                    throwable -> onUserDetailFailure(observableEmitter, disposable, throwable));
    }

    /**
     * Builds one ContactPage from the reply's offset, limit, count and data fields; pageIndex
     * receives the server's offset as is, not a page number. A missing field or bad entry throws,
     * and RxJava routes that exception to the subscribe error handler, onUserDetailFailure.
     */
    private void parseUserDetailPage(ObservableEmitter<ContactPage> observableEmitter,
                                     Disposable disposable, String json) throws JSONException {

            ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] get valid response.");
            JSONObject object = new JSONObject(json);
            int offset = object.getInt("offset");
            int limit = object.getInt("limit");
            // count is the server's total number of matches, which can be larger than the entries
            // present in data; the lookup matchers bound their loops by the list size for that
            // reason.
            int totalCount = object.getInt("count");

            List<CorporateContactInfoModel> contacts = new ArrayList<>();
            JSONArray array = object.getJSONArray("data");

            for (int i = 0; i < array.length(); ++i) {
                // Each entry is cast to JSONObject; any other element type throws
                // ClassCastException, which also ends in the error handler.
                JSONObject detailObject = (JSONObject) array.get(i);
                contacts.add(new ContactInfoBuilder(detailObject).toModel());
            }

            ContactPage contactPage = new ContactPage();
            contactPage.setPageIndex(offset);
            contactPage.setPageSize(limit);
            contactPage.setTotalCount(totalCount);
            contactPage.setContacts(contacts);
            observableEmitter.onNext(contactPage);

            // The reply arrived, so the pending 10-second timeout is cancelled.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }

    }

    private void fetchUserDetailPage(String searchKey, int offset, int limit, String deptCode,
                                     boolean queryRecursion, SearchScope searchScope,
                                     ObservableEmitter<ContactPage> observableEmitter) {
        // A null key is rejected here, before the timer is started, so no timeout error follows
        // the argument error.
        if (searchKey == null) {
            observableEmitter.onError(new ApiException(ServiceErrorCode.Common_Api_ArgsError));
            return;
        }
        // Fails the query when no response arrives within 10 seconds; disposed once the server answers
        Disposable timeoutDisposable = Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .subscribe(time -> onQueryTimeout(observableEmitter, time),
                        throwable -> logQueryError(throwable));
        // The timeout disposable travels into requestUserDetailPage so whichever reply handler
        // runs can cancel it. Login cache errors are only logged, leaving the timer to fail the
        // query after 10 seconds.
        LoginInfoCache.getInstance(application).observe()
                .subscribe(accountInfo -> requestUserDetailPage(offset, limit, searchKey, deptCode,
                                queryRecursion, searchScope, observableEmitter, timeoutDisposable, accountInfo),
                        throwable -> ErrorLogHelper.logWarning(LOG_TAG,
                                "[queryUserDetail] from server, error message: " + throwable.toString()));
    }

    /**
     * Allows the lookup only when the user is neither anonymous nor of the registered type; a null
     * corporate config counts as not registered. Example: not anonymous and type
     * USER_TYPE_REGISTERED gives !(false || true), which is false, so no request is made.
     */
    private static boolean canQueryThirdAccount(LoginInfoModel accountInfo) {
        boolean isAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean isRegisterUser = corpConfigParam != null
                        && corpConfigParam.getUserType() == UserType.USER_TYPE_REGISTERED;
        ErrorLogHelper.logInfo(LOG_TAG,
                "queryUserDetailByThirdAccount getSelfIsAnonymous " + isAnonymous + "; isRegisteredUser:" + isRegisterUser);
        return !(isAnonymous || isRegisterUser);
    }

    /**
     * Logs the key with a masked value, then defers uploadContactInfo until subscription.
     */
    private Observable<Boolean> buildUploadObservable(final String key, final String value) {
        ErrorLogHelper.logInfo(LOG_TAG, "[uploadContactInfo] start. key:" + key + "value:"
                + ActivityNavigator.mask(value));
        return Observable.create(
                observableEmitter -> uploadContactInfo(key, value, observableEmitter));
    }

    /**
     * The PUT body holds one field, for example key "name" with value "x" gives {"name":"x"}; the
     * reply body is passed on but never parsed.
     */
    private void uploadContactField(String key, String value, ObservableEmitter<Boolean> emitter, LoginInfoModel accountInfo) throws JSONException {
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/dcs/member",
                accountInfo.getServerUri(), accountInfo.getServerPort());
        HttpClient.put(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(new JSONObject().put(key, value).toString())
                .execute()
                .subscribe(respMessage -> onContactInfoUploaded(emitter, respMessage), throwable -> onUploadFailed(emitter, throwable));
    }

    /**
     * Emits true and schedules a reload of the cached own info 1000 ms later on a new Timer
     * thread, which is cancelled once the reload has run.
     */
    private void onContactInfoUploaded(ObservableEmitter<Boolean> emitter, String response) {
        Timer timer = new Timer();
        // MyInfoRefreshTask is itself a TimerTask but is run directly inside the wrapper task,
        // which adds the cancel step.
        final MyInfoRefreshTask refreshTask = new MyInfoRefreshTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    refreshTask.run();
                } finally {
                    // Cancelling in finally ends the timer thread even when the reload throws, so
                    // each upload leaves no timer thread running.
                    timer.cancel();
                }
            }
        }, 1000);
        ErrorLogHelper.logInfo(LOG_TAG, "[uploadContactInfo] succeed.");
        // True is emitted right away, before the delayed reload runs; the stream is not completed
        // here.
        emitter.onNext(true);
    }

    /**
     * Same HTTP-to-ServerException mapping as the other failure handlers, logged at fatal level
     * for the own-info download.
     */
    private void onMyInfoFailure(ObservableEmitter<CorporateContactInfoModel> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logFatal(LOG_TAG, "[downloadMyInfo] Failure:" + throwable.getMessage());

        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(throwable);
        }
    }

    /**
     * Errors from the login cache itself are passed on without mapping.
     */
    private void onMyInfoOriginFailure(ObservableEmitter<CorporateContactInfoModel> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[downloadMyInfo] origin Failure:" + throwable.getMessage());
        observableEmitter.onError(throwable);
    }

    /**
     * Maps HTTP status failures of the list request to ServerException with the x-request-id
     * header; other errors, including JSON parsing errors, pass through.
     */
    private void onUserDetailListFailure(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logFatal(LOG_TAG, "[downloadUserDetailList] Failure:" + throwable.toString());

        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(throwable);
        }
    }

    /**
     * Success callback; a JSONException thrown while parsing is routed by RxJava to
     * onUserDetailListFailure.
     */
    private void onUserDetailListResponse(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, String json) throws JSONException {
        parseUserDetailList(observableEmitter, json);
    }

    /**
     * Login cache errors for the list download are logged and forwarded without mapping.
     */
    private void onUserDetailListOriginFailure(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[downloadUserDetailList] origin Failure:" + throwable.toString());
        observableEmitter.onError(throwable);
    }

    /**
     * Fetches the user's own record by posting a one-element id list with the account uuid to the
     * users/list endpoint; the token is logged only in truncated masked form.
     */
    private void requestMyInfo(ObservableEmitter<CorporateContactInfoModel> observableEmitter, LoginInfoModel accountInfo) throws JSONException {
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] token: " + StringHelper.maskTruncated(accountInfo.getAccessToken()));
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        ErrorLogHelper.logDebug(LOG_TAG, "[downloadMyInfo] host:" + host + "  port:" + port);
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/list",
                host, port);
        ErrorLogHelper.logDebug(LOG_TAG, "[downloadMyInfo] url:" + url);
        String uuid = accountInfo.getUuid();
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] uuid:" + StringHelper.maskGeneric(uuid));
        JSONArray body = new JSONArray();
        // The body takes the form [{"id":"<uuid>"}], the same shape fetchUserDetailList builds for
        // many ids.
        body.put(new JSONObject().put("id", uuid));
        HttpClient.post(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(body.toString())
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .execute()
                .subscribe(json -> parseMyInfo(observableEmitter, json),
                        throwable -> onMyInfoFailure(observableEmitter, throwable));
    }

    /**
     * Only the first array element is read; an empty array throws JSONException, which reaches
     * onMyInfoFailure. A model without a valid name is logged and emits neither a value nor an
     * error.
     */
    private static void parseMyInfo(ObservableEmitter<CorporateContactInfoModel> observableEmitter, String json) throws JSONException {
        JSONArray arrays = new JSONArray(json);
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] get valid response.");
        JSONObject jsonObject = (JSONObject) arrays.get(0);
        CorporateContactInfoModel model = new CorporateContactInfoModel(jsonObject);
        if (StringHelper.isInvalid(model.getName())) {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadMyInfo] Invalid for uuid: "
                    + StringHelper.maskGeneric(model.getAccount()));
        } else {
            observableEmitter.onNext(model);
        }
    }

    private void fetchUserDetail(String uuid, ObservableEmitter<CorporateContactInfoModel> observableEmitter) {
        List<String> uuidList = Collections.singletonList(uuid);
        // The getInstance result is discarded; the loader is taken from the static accessor on the
        // next line.
        UserDetailManager.getInstance();
        // Loads a one-element list, and onUserDetailFetched treats anything but exactly one result
        // as an error.
        UserDetailManager.getUserDetailLoader().loadUserDetails(application,
                uuidList).subscribe(
                responseList -> onUserDetailFetched(observableEmitter, uuid, responseList),
                error -> onUserDetailFailure(observableEmitter, error));
    }

    private static void onUserDetailFetched(ObservableEmitter<CorporateContactInfoModel> observableEmitter, String uuid, List<CorporateContactInfoModel> responseList) {
        // Zero results and more than one both give Contact_BASIC_UnknownError, so two models
        // returned for one uuid also fail.
        if (responseList.size() != 1) {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetail] Failed: nothing returned.");
            observableEmitter.onError(new ApiException(ServiceErrorCode.Contact_BASIC_UnknownError));
        } else {
            ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetail] Succeed: "
                    + StringHelper.maskGeneric(uuid));
            observableEmitter.onNext(responseList.get(0));
        }
    }

    /**
     * Overload for single-model emitters; the other onUserDetailFailure takes a page emitter and
     * the timeout disposable.
     */
    private static void onUserDetailFailure(ObservableEmitter<CorporateContactInfoModel> observableEmitter, Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "[downloadUserDetail] Failed: " + error.toString());

        if (error instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) error;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(error);
        }
    }

    /**
     * Builds the body [{"id":a},{"id":b},...] in list order plus a masked copy of the ids for
     * logging, before any login info is needed; the same body is reused for every login emission.
     */
    private void fetchUserDetailList(List<String> uuidList, ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter) throws JSONException {
        JSONArray body = new JSONArray();
        List<String> uuidNameList = new ArrayList<>();
        for (String uuidStr : uuidList) {
            body.put(new JSONObject().put("id", uuidStr));
            uuidNameList.add(StringHelper.maskGeneric(uuidStr));
        }
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] uuidList: " + uuidNameList);

        // Anonymous users are filtered out, and for them nothing reaches the emitter.
        LoginInfoCache.getInstance(application).observe()
                .filter(accountInfo -> canQueryUserDetailList(accountInfo))
                .subscribe(
                        accountInfo -> requestUserDetailList(body, observableEmitter, accountInfo),
                        throwable -> onUserDetailListOriginFailure(observableEmitter, throwable));
    }

    private void requestUserDetailList(JSONArray body, ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logInfo(LOG_TAG,
                "[downloadUserDetailList] token: " + StringHelper.maskTruncated(accountInfo.getAccessToken()));
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        ErrorLogHelper.logDebug(LOG_TAG, "[downloadUserDetailList] host ." + host + "  port:" + port);
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/list", host,
                port);
        // Reports the URL together with the current stack trace to UtReporter before the request
        // is sent.
        UtReporter.getInstance().reportEvent(url, Log.getStackTraceString(new Throwable()));
        ErrorLogHelper.logDebug(LOG_TAG, "[downloadUserDetailList] url " + url);
        HttpClient.post(url).addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(body.toString())
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .execute()
                .subscribe(json -> onUserDetailListResponse(observableEmitter, json),
                        throwable -> onUserDetailListFailure(observableEmitter, throwable));
    }

    /**
     * Entries whose name is invalid are dropped, so the list can be shorter than the ids
     * requested; an empty reply array emits an empty list.
     */
    private static void parseUserDetailList(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, String json) throws JSONException {
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] get valid response.");
        List<CorporateContactInfoModel> contacts = new ArrayList<>();
        JSONArray arrays = new JSONArray(json);

        for (int i = 0; i < arrays.length(); ++i) {
            JSONObject detailObject = (JSONObject) arrays.get(i);
            CorporateContactInfoModel detailModel = new ContactInfoBuilder(
                    detailObject).toModel();

            if (StringHelper.isInvalid(detailModel.getName())) {
                ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] Invalid for uuid: "
                        + detailModel.getAccount());
            } else {
                contacts.add(detailModel);
            }
        }
        ErrorLogHelper.logInfo(LOG_TAG, "[downloadUserDetailList] count: " + contacts.size());
        observableEmitter.onNext(contacts);
    }

    private void queryFirstPage(String searchKey, ObservableEmitter<ContactPage> emitter) {
        // Fixed window of the first 200 matches; both account and number matching look only within
        // it.
        queryUserDetail(0, 200, searchKey).subscribe(emitter::onNext, emitter::onError);
    }

    private void queryByAccount(String account, ObservableEmitter<CorporateContactInfoModel> emitter) {
        if (account == null) {
            emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ArgsError));
            return;
        }
        // Any page, even one with no match, ends with a value from matchByAccount; only search
        // failures become errors.
        queryUserDetail(account).subscribe(response -> matchByAccount(account, emitter, response),
                throwable -> onAccountQueryFailure(emitter, throwable));
    }

    /**
     * Parses the third-account reply: an empty array or a first entry whose status is non-zero
     * means the contact does not exist, and only the first entry is read.
     */
    private static void parseUserDetail(ObservableEmitter<CorporateContactInfoModel> emitter, String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        if (jsonArray.length() == 0) {
            ErrorLogHelper.logFatal(LOG_TAG, "[queryUserDetail] from server, missing returnCode.");
            emitter.onError(new ApiException(ServiceErrorCode.Contact_CONTACT_NotExisted));
            return;
        }

        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetail] get valid response.");
        JSONObject jsonObj = jsonArray.getJSONObject(0);

        try {
            // The builder is created twice, once for the status and once for the model; JSON
            // errors from either are caught below and sent as onError directly.
            int status = new ContactInfoBuilder(jsonObj).getStatus();

            if (status != 0) {
                emitter.onError(new ApiException(ServiceErrorCode.Contact_CONTACT_NotExisted));
            } else {
                emitter.onNext(new ContactInfoBuilder(jsonObj)
                        .toModel());
            }
        } catch (JSONException je) {
            emitter.onError(je);
        }
    }

    private static void onNumberQueryFailure(ObservableEmitter<CorporateContactInfoModel> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetailByNumber] failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Emits the first contact whose bind number, mobile, short phone or office phone equals the
     * number, checked in that order per contact; no match emits a blank model rather than an
     * error.
     */
    private static void matchByNumber(String number, ObservableEmitter<CorporateContactInfoModel> emitter, ContactPage response) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] response: " + response.getTotalCount());

        CorporateContactInfoModel result = new CorporateContactInfoModel();
        if (response.getTotalCount() > 0) {
            List<?> contacts = response.getContacts();
            int totalCount = response.getTotalCount();
            // Only the first page of at most 200 entries is searched
            if (totalCount > 200) {
                // Example: count 350 with 200 entries on the page scans 200, and count 50 with 50
                // entries scans 50.
                totalCount = Math.min(200, contacts.size());
            } else {
                totalCount = contacts.size();
            }

            for (int i = 0; i < totalCount; ++i) {
                CorporateContactInfoModel model = (CorporateContactInfoModel) contacts.get(i);
                if (model.getBindNum().equals(number)) {
                    ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] succeed, bind_no matched.");
                } else if (model.getMobile().equals(number)) {
                    ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] succeed, mobile matched.");
                } else if (model.getShortPhone().equals(number)) {
                    ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] succeed, short_phone matched.");
                } else if (model.getOfficePhone().equals(number)) {
                    ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] succeed, office_phone2 matched.");
                } else {
                    // Non-matching contacts skip the assignment; each matching branch falls
                    // through to keep that model and stop the loop.
                    continue;
                }
                result = model;
                break;
            }
        } else {
            ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByNumber] getTotalCount = 0.");
        }

        emitter.onNext(result);
    }

    private void onAccountQueryFailure(ObservableEmitter<CorporateContactInfoModel> emitter,
                                       Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetailByAccount] failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * The loop bound is min(totalCount, page size), so count 350 with 200 entries scans 200; only
     * exact equality with the shown account counts as a match.
     */
    private static void matchByAccount(String account, ObservableEmitter<CorporateContactInfoModel> observableEmitter, ContactPage response) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByAccount] response: " + response.getTotalCount());

        CorporateContactInfoModel result = new CorporateContactInfoModel();
        if (response.getTotalCount() > 0) {
            List<?> contacts = response.getContacts();
            int totalCount = Math.min(response.getTotalCount(), contacts.size());

            for (int i = 0; i < totalCount; ++i) {
                CorporateContactInfoModel model = (CorporateContactInfoModel) contacts.get(i);
                if (model.getShowAccount().equals(account)) {
                    result = model;
                    ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByAccount] succeed, getShow_account matched.");
                    break;
                }
            }
        } else {
            ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailByAccount] getTotalCount = 0.");
        }

        observableEmitter.onNext(result);
    }

    /**
     * A null number fails with an argument error instead of starting a search.
     */
    private void queryByNumber(String number, ObservableEmitter<CorporateContactInfoModel> observableEmitter) {
        if (number == null) {
            observableEmitter.onError(new ApiException(ServiceErrorCode.Common_Api_ArgsError));
            return;
        }

        queryUserDetail(number).subscribe(response -> matchByNumber(number, observableEmitter, response),
                throwable -> onNumberQueryFailure(observableEmitter, throwable));
    }

    private void queryAllUserDetailPage(int offset, int limit, String searchKey, ObservableEmitter<ContactPage> observableEmitter) {
        // Errors, including the 10-second timeout, are forwarded unchanged rather than turned into
        // an empty page.
        queryUserDetail(offset, limit, searchKey, "", true, SearchScope.ALL).subscribe(observableEmitter::onNext, observableEmitter::onError);
    }

    private void queryHardTerminalPage(int offset, int limit, String searchKey, ObservableEmitter<ContactPage> observableEmitter) {
        // Failures are logged and replaced by an empty page through onHardTerminalFailure.
        queryUserDetail(offset, limit, searchKey, "", true, SearchScope.HARD_TERMINAL).subscribe(observableEmitter::onNext, throwable -> onHardTerminalFailure(observableEmitter, throwable));
    }

    /**
     * Unlike the other handlers, this builds ServerException from getErrorCode rather than
     * getStatusCode.
     */
    private void onUploadFailed(ObservableEmitter<Boolean> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[uploadContactInfo] failed: " + throwable.toString());

        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            observableEmitter.onError(new ServerException(httpStatusException.getErrorCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(throwable);
        }
    }

    private void onHardTerminalFailure(ObservableEmitter<ContactPage> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryHardTerminal] failed: " + throwable.toString());
        observableEmitter.onNext(new ContactPage());
    }

    private void fetchUserDetails(int offset, int limit, String searchKey, ObservableEmitter<ContactPage> observableEmitter) {
        // All scopes, no department code, sub-departments included; failures become an empty page
        // via onUserDetailsFailure.
        queryUserDetail(offset, limit, searchKey, "", true, SearchScope.ALL).subscribe(
                observableEmitter::onNext,
                throwable -> onUserDetailsFailure(observableEmitter, throwable)
        );
    }

    private void onUserDetailsFailure(ObservableEmitter<ContactPage> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetails] failed: " + throwable.toString());
        observableEmitter.onNext(new ContactPage());
    }


    /**
     * Login cache errors are only logged, so the caller's observable then gets neither a value nor
     * an error; filtered-out users get no request either.
     */
    private void fetchThirdAccountUser(String searchKey, ObservableEmitter<CorporateContactInfoModel> observableEmitter) {
        LoginInfoCache.getInstance(application).observe()
                .filter(accountInfo -> canQueryThirdAccount(accountInfo))
                .subscribe(accountInfo -> requestThirdAccount(searchKey, observableEmitter, accountInfo),
                        throwable -> ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetail] from server, error message: " + throwable.toString()));
    }

    /**
     * Success callback for the third-account POST; parsing errors other than those caught inside
     * parseUserDetail go to onThirdAccountFailure.
     */
    private void parseThirdAccountResponse(ObservableEmitter<CorporateContactInfoModel> observableEmitter, String json) throws JSONException {
        parseUserDetail(observableEmitter, json);
    }

    private void onThirdAccountFailure(ObservableEmitter<CorporateContactInfoModel> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetail] from server, Failure: " + throwable.toString());

        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) throwable;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(),
                    httpStatusException.getResponseHeaders().getHeader("x-request-id")));
        } else {
            observableEmitter.onError(throwable);
        }
    }

    /**
     * The idType=THIRD_ACCOUNT parameter is part of the URL itself, the body is
     * [{"id":searchKey}], and the access token goes under X-Access-Token.
     */
    private void requestThirdAccount(String searchKey, ObservableEmitter<CorporateContactInfoModel> observableEmitter, LoginInfoModel accountInfo) throws JSONException {
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        String url = String.format(Locale.ENGLISH,
                "https://%s:%d/v1/usg/abs/users/list?idType=THIRD_ACCOUNT",
                host, port);
        ErrorLogHelper.logDebug(LOG_TAG, "[queryUserDetail] url " + url);
        JSONArray body = new JSONArray();
        body.put(new JSONObject().put("id", searchKey));
        HttpClient.post(url)
                .addHeader("X-Access-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(body.toString())
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .execute()
                .subscribe(json -> parseThirdAccountResponse(observableEmitter, json),
                        throwable -> onThirdAccountFailure(observableEmitter, throwable));
    }

    /**
     * Stores the cached own info in the caller's slot, then starts the first-page search for the
     * number.
     */
    private ObservableSource<ContactPage> queryUserDetailForModel(MyInfoModel[] ref, String number, MyInfoModel model) {
        ref[0] = model;
        return queryUserDetail(number);
    }

    /**
     * Keeps only contacts of the member type checked below and sorts them by their natural order;
     * a zero total yields an empty list.
     */
    private static void filterHwVisionMembers(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, ContactPage response) {
        ErrorLogHelper.logInfo(LOG_TAG, "[queryUserDetailsByNumber] response: " + response.getTotalCount());
        List<CorporateContactInfoModel> members = new ArrayList<>();
        if (response.getTotalCount() > 0) {
            members = response.getContacts();
        }

        Iterator<CorporateContactInfoModel> it = members.iterator();
        while (it.hasNext()) {
            if (it.next().getType() != CorporateContactInfoModel.UserType2.HW_VISION_MEMBER) {
                it.remove();
            }
        }

        // Sorting relies on CorporateContactInfoModel's Comparable ordering.
        Collections.sort(members);
        observableEmitter.onNext(members);
    }

    private static void onNumberListFailure(ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[queryUserDetailsByNumber] failed: " + throwable.toString());
        observableEmitter.onError(throwable);
    }

    /**
     * Each own-info emission from MyInfoCache starts a new number search through flatMap, so
     * several result lists can reach the emitter.
     */
    private void fetchUserDetailsByNumber(MyInfoModel[] ref, String number, ObservableEmitter<List<CorporateContactInfoModel>> observableEmitter) {
        MyInfoCache.getInstance(application).observe()
                .flatMap(model -> queryUserDetailForModel(ref, number, model))
                .subscribe(response -> filterHwVisionMembers(observableEmitter, response),
                        throwable -> onNumberListFailure(observableEmitter, throwable));
    }

    /**
     * Fires after 10 seconds unless disposed first; the plain Throwable carries only the timeout
     * message.
     */
    private static void onQueryTimeout(ObservableEmitter<ContactPage> observableEmitter, Long aLong) {
        ErrorLogHelper.logInfo(LOG_TAG, "start queryUserDetail in delay call");
        observableEmitter.onError(new Throwable("queryUserDetail timeout"));

    }

    private static void logQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }
}
