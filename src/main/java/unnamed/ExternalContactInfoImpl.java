/*
 * Exposes add, modify, delete and search of personal and corporate external contacts as RxJava
 * Observables backed by HTTPS calls. Every public method defers its work through
 * Observable.create, so nothing is sent until subscription. Each chain first waits on
 * LoginInfoCache for the server address and tokens, then sends the request with both auth headers,
 * then parses the reply or maps the error. HTTP status failures become a ServerException carrying
 * the status code and the x-request-id header, and other errors pass through unchanged. No emitter
 * ever calls onComplete, so a subscriber receives at most one value or one error.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.api.ExternalContactInfoApi;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class ExternalContactInfoImpl implements ExternalContactInfoApi {
    /**
     * Tag shared by every log line in this class.
     */
    private static final String logTag = "u32";

    private Application application;

    /**
     * Private; callers obtain an instance through getInstance.
     */
    private ExternalContactInfoImpl(Application application) {
        this.application = application;
    }

    @Override
    public Observable<Boolean> addExternalContact(ExternalContactInfoModel contact) {
        // Deferred: the login lookup and the POST happen only when the Observable is subscribed,
        // and again for each new subscriber.
        return Observable.create(emitter -> addExternalContactWithAuth(contact, emitter));
    }

    @Override
    public Observable<Boolean> deleteExternalContact(String contactId) {
        // Wraps the single id so that single and batch deletes share one path; a null id still
        // yields a one-element list and so passes the emptiness check.
        List<String> contactIds = new ArrayList<>();
        contactIds.add(contactId);
        return deleteExternalContact(contactIds);
    }

    @Override
    public Observable<Boolean> deleteExternalContact(List<String> ids) {
        return Observable.create(emitter -> deleteExternalContactsWithAuth(ids, emitter));
    }

    @Override
    public Observable<Boolean> modifyExternalContact(ExternalContactInfoModel contact) {
        return Observable.create(emitter -> modifyExternalContactWithAuth(contact, emitter));
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryAllCorpExternalContact() {
        // Fetches only the first block, offset 0 with a limit of 500; later blocks are never
        // requested by this method.
        return queryCorpExternalContactsObservable(0, 500, "");
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryAllExternalContact() {
        // Same fixed 0/500 window as the corporate variant, but against the personal-contacts
        // endpoint with an empty search key.
        return queryExternalContact(0, 500, "");
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryCorpExternalContact(String keyword) {
        return queryCorpExternalContactsObservable(0, 500, keyword);
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryExternalContact(String keyword) {
        // Keyword search returns at most 20 results, starting at offset 0.
        return queryExternalContact(0, 20, keyword);
    }

    @Override
    public Observable<ExternalContactInfoModel> queryExternalContactById(String id) {
        return Observable.create(emitter -> queryExternalContactByIdWithAuth(id, emitter));
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryExternalContactByPhone(String phone) {
        // The phone number is sent as an ordinary search key to the same endpoint, so a match
        // depends on how the server searches, and at most 20 results come back.
        return queryExternalContact(0, 20, phone);
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryExternalContacts(String keyword) {
        // Unlike queryExternalContact, this stream never errors from the request: any failure
        // becomes an empty list.
        return Observable.create(emitter -> queryExternalContactsByKey(keyword, emitter));
    }

    @Override
    public Observable<List<ExternalContactInfoModel>> queryExternalContact(int pageIndex, int pageSize,
            String keyword) {
        // pageIndex is sent unchanged as the offset query parameter and is not multiplied by
        // pageSize.
        return Observable.create(emitter ->
                queryExternalContactsWithAuth(pageIndex, pageSize, keyword, emitter));
    }

    public static synchronized ExternalContactInfoApi getInstance(Application application) {
        // Synchronized so that concurrent first calls go through ServiceLocator2 one at a time;
        // the result is cast to the interface type.
        return (ExternalContactInfoApi) ServiceLocator2.getInstance()
                .getService(ExternalContactInfoImpl.class, application, true);
    }

    private void addExternalContactWithAuth(ExternalContactInfoModel contact,
            ObservableEmitter<Boolean> emitter) {
        // A request needs host, port and tokens from LoginInfoModel, so every operation waits for
        // them first. A failure at this stage ends the stream with that same error.
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestSaveExternalContact(contact, emitter, account),
                error -> emitSaveDependencyError(emitter, error));
    }

    private void requestSaveExternalContact(ExternalContactInfoModel contact,
            ObservableEmitter<Boolean> emitter, LoginInfoModel accountInfo) {
        // Locale.ENGLISH keeps the %d port in ASCII digits whatever the device locale is.
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/personal-external"
                + "-contacts", accountInfo.getServerUri(), accountInfo.getServerPort());
        ErrorLogHelper.logError(logTag, "[saveExternalContact] start. addExternalContact url "
                + StringHelper.maskUrl(url));
        // The body comes from the contact's getJsonToAdd; a reply goes to onSaveResponse and a
        // failure goes to emitSaveError.
        HttpClient
                .post(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(contact.getJsonToAdd().toString())
                .execute()
                .subscribe(response -> onSaveResponse(emitter, response),
                        error -> emitSaveError(emitter, error));
    }

    /**
     * A response that is not a JSON object throws JSONException from the first line.
     */
    private void onSaveResponse(ObservableEmitter<Boolean> emitter, String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        ErrorLogHelper.logError(logTag, "[saveExternalContact] get response.");
        // Success is judged only by an "id" key in the reply, so a successful HTTP status without
        // it still ends in an ADD_FAILED error.
        if (!json.has("id")) {
            ErrorLogHelper.logWarning(logTag, "[saveExternalContact] missing id.");
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_ADD_FAILED));
            return;
        }
        // The cache is reloaded from the server before the result is reported; both the success
        // and the failure callbacks emit true, so the add counts as done once the server returned
        // an id.
        ExternalContactsCache.getInstance(application)
                .loadFromUsg()
                .subscribe(contacts -> onSaveUsgLoaded(emitter, contacts),
                        error -> logSaveLoadFailure(emitter, error));
        ErrorLogHelper.logError(logTag, "[saveExternalContact] succeed.");
    }

    private static void emitSaveDependencyError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[saveExternalContact] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    /**
     * Example: a 404 carrying an x-request-id header reaches the subscriber as a ServerException
     * built from 404 and that header value.
     */
    private static void emitSaveError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[saveExternalContact] failed: " + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    /**
     * A reload failure is only logged; the caller still gets true because the server already
     * accepted the contact.
     */
    private static void logSaveLoadFailure(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[saveExternalContact] load usg failed:" + error.toString());
        emitter.onNext(true);
    }

    /**
     * The loaded list is not used; CountedItems(1) is posted only when the reload succeeds, and
     * before true is emitted.
     */
    private static void onSaveUsgLoaded(ObservableEmitter<Boolean> emitter, List contacts) {
        EventBus.getDefault().post(new CountedItems(1));
        emitter.onNext(true);
    }

    /**
     * A null or empty list is rejected before any login lookup or request, with a NO_ID error.
     */
    private void deleteExternalContactsWithAuth(List<String> ids, ObservableEmitter<Boolean> emitter) {
        if (ids == null || ids.size() == 0) {
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_NO_ID));
            return;
        }
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestDeleteExternalContacts(ids, emitter, account),
                error -> emitWaitDependencyError(emitter, error));
    }

    private void requestDeleteExternalContacts(List<String> ids,
            ObservableEmitter<Boolean> emitter, LoginInfoModel accountInfo) {
        // The ids are sent as a bare JSON array, so the ids "a" and "b" give the body ["a","b"].
        JSONArray jsonArray = new JSONArray();
        for (String id : ids) {
            jsonArray.put(id);
        }
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/personal-external"
                + "-contacts/delete", accountInfo.getServerUri(), accountInfo.getServerPort());
        ErrorLogHelper.logError(logTag, "[deleteExternalContact] start. url is " + StringHelper.maskUrl(url));
        HttpClient.post(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(jsonArray.toString())
                .execute()
                .subscribe(response -> deleteAfterServerResponse(ids, emitter, response),
                        error -> emitDeleteError(emitter, error));
    }

    /**
     * The response body is never inspected, so any successful HTTP reply counts as deleted. The
     * local database delete and the cache reload are both started, but their results are only
     * logged, and true is emitted regardless of either.
     */
    private void deleteAfterServerResponse(List<String> ids, ObservableEmitter<Boolean> emitter,
            String response) {
        ErrorLogHelper.logError(logTag, "[deleteExternalContact] get response.");
        ExternalContactRepository.getInstance(application)
                .deleteExternalContact(ids)
                .subscribe(result -> logDeleteDbResult(result),
                        error -> logDeleteDbFailure(error));
        ExternalContactsCache.getInstance(application)
                .loadFromUsg()
                .subscribe(contacts -> notifyContactsDeleted(ids, contacts),
                        error -> logDeleteLoadFailure(error));
        emitter.onNext(true);
    }

    private static void emitWaitDependencyError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[deleteExternalContact] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    /**
     * Same status mapping as emitSaveError, with delete-specific log text.
     */
    private static void emitDeleteError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[deleteExternalContact] Failure: " + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    private static void logDeleteDbResult(Boolean result) {
        ErrorLogHelper.logError(logTag, "[deleteExternalContact] delete db result:" + result);
    }

    private static void logDeleteDbFailure(Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[deleteExternalContact] delete db failed:" + error.toString());
    }

    private static void logDeleteLoadFailure(Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[deleteExternalContact] load usg failed:" + error.toString());
    }

    /**
     * CountedItems(3, ids) is posted only after a successful reload, carrying the deleted ids; the
     * loaded list itself is unused.
     */
    private static void notifyContactsDeleted(List<String> ids, List contacts) {
        EventBus.getDefault().post(new CountedItems(3, ids));
    }

    private void modifyExternalContactWithAuth(ExternalContactInfoModel contact,
            ObservableEmitter<Boolean> emitter) {
        // TextUtils.isEmpty rejects both a null and an empty id; a null contact throws at this
        // call, and Observable.create delivers that exception as onError.
        if (TextUtils.isEmpty(contact.getId())) {
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_NO_ID));
            return;
        }
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestModifyExternalContact(contact, emitter, account),
                error -> emitModifyDependencyError(emitter, error));
    }

    private void requestModifyExternalContact(ExternalContactInfoModel contact,
            ObservableEmitter<Boolean> emitter, LoginInfoModel accountInfo) {
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/personal-external"
                + "-contacts/" + contact.getId(), accountInfo.getServerUri(), accountInfo.getServerPort());
        ErrorLogHelper.logError(logTag, "[modifyExternalContact] start. url is " + StringHelper.maskUrl(url));
        // PUT replaces the contact at its id path with the same JSON shape that is used for
        // adding.
        HttpClient
                .put(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .setBody(contact.getJsonToAdd().toString())
                .execute()
                .subscribe(response -> onModifyResponse(emitter, response),
                        error -> emitModifyError(emitter, error));
    }

    private static void emitModifyDependencyError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[modifyExternalContact] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    /**
     * The reply body is ignored; as with add, the cache is reloaded and true is emitted whether
     * the reload succeeds or fails.
     */
    private void onModifyResponse(ObservableEmitter<Boolean> emitter, String response) {
        ErrorLogHelper.logError(logTag, "[modifyExternalContact] get response.");
        ExternalContactsCache.getInstance(application)
                .loadFromUsg()
                .subscribe(contacts -> onModifyUsgLoaded(emitter, contacts),
                        error -> logModifyLoadFailure(emitter, error));
    }

    private static void emitModifyError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[modifyExternalContact] Failure: " + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    private static void logModifyLoadFailure(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[modifyExternalContact] load usg failed:" + error.toString());
        emitter.onNext(true);
    }

    private static void onModifyUsgLoaded(ObservableEmitter<Boolean> emitter, List contacts) {
        // Event code 2 follows a modify, just as 1 follows an add and 3 follows a delete.
        EventBus.getDefault().post(new CountedItems(2));
        emitter.onNext(true);
    }

    /**
     * Defers the corporate query until subscription, mirroring what queryExternalContact does for
     * personal contacts.
     */
    private Observable<List<ExternalContactInfoModel>> queryCorpExternalContactsObservable(
            int pageIndex, int pageSize, String keyword) {
        return Observable.create(
                emitter -> queryCorpExternalContactsWithAuth(pageIndex, pageSize, keyword, emitter));
    }

    private void queryCorpExternalContactsWithAuth(int pageIndex, int pageSize, String keyword,
            ObservableEmitter<List<ExternalContactInfoModel>> emitter) {
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestCorpExternalContacts(pageIndex, pageSize, keyword, emitter, account),
                error -> emitCorpDependencyError(emitter, error));
    }

    private static void requestCorpExternalContacts(int pageIndex, int pageSize, String keyword,
            ObservableEmitter<List<ExternalContactInfoModel>> emitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logError(logTag, "[queryCorpExternalContact] start. offset:" + pageIndex
                + " pageSize:" + pageSize);
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/external-contacts",
                accountInfo.getServerUri(), accountInfo.getServerPort());
        // The searchScope=CORP parameter and the external-contacts path are what separate this
        // request from the personal query.
        HttpClient
                .get(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .addQueryParam("offset", pageIndex)
                .addQueryParam("searchKey", keyword)
                .addQueryParam("limit", pageSize)
                .addQueryParam("searchScope", "CORP")
                .execute()
                .subscribe(response -> parseCorpExternalContacts(emitter, response),
                        error -> emitCorpQueryError(emitter, error));
    }

    private static void emitCorpDependencyError(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryCorpExternalContact] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    private static void emitCorpQueryError(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryCorpExternalContact] from server, Failure: "
                + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    /**
     * A reply is accepted only if it has a "data" key. If "data" is present but "count" is
     * missing, getString throws JSONException. An empty data array gives an empty list. The list
     * is sorted by ExternalContactInfoModel's natural ordering, and CountedItems(0) is posted
     * before the list is emitted.
     */
    private static void parseCorpExternalContacts(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        if (json.has("data")) {
            String count = json.getString("count");
            ErrorLogHelper.logError(logTag, "[queryCorpExternalContact] from server, count:" + count);
            List<ExternalContactInfoModel> contacts = new ArrayList<>();
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                contacts.add(new ExternalContactInfoModel(dataArray.getJSONObject(i)));
            }
            Collections.sort(contacts);
            EventBus.getDefault().post(new CountedItems(0));
            emitter.onNext(contacts);
        } else {
            ErrorLogHelper.logError(logTag, "[queryCorpExternalContact] from server, has no data.");
            // A reply without "data" becomes a QUERY_NO_DATA error rather than an empty list.
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_QUERY_NO_DATA));
        }
    }

    private void queryExternalContactsWithAuth(int pageIndex, int pageSize, String keyword,
            ObservableEmitter<List<ExternalContactInfoModel>> emitter) {
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestExternalContacts(pageIndex, pageSize, keyword, emitter, account),
                error -> emitQueryDependencyError(emitter, error));
    }

    /**
     * Same flow as requestCorpExternalContacts, but against the personal endpoint and without a
     * searchScope parameter.
     */
    private static void requestExternalContacts(int pageIndex, int pageSize, String keyword,
            ObservableEmitter<List<ExternalContactInfoModel>> emitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logError(logTag, "[queryExternalContact] start. offset:" + pageIndex
                + " pageSize:" + pageSize + " searchKey:" + keyword);
        String url = String.format(Locale.ENGLISH,
                "https://%s:%d/v1/usg/abs/personal-external-contacts", accountInfo.getServerUri(),
                accountInfo.getServerPort());
        HttpClient
                .get(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .addQueryParam("offset", pageIndex)
                .addQueryParam("limit", pageSize)
                .addQueryParam("searchKey", keyword)
                .execute()
                .subscribe(response -> parseExternalContacts(emitter, response),
                        error -> emitQueryError(emitter, error));
    }

    private static void emitQueryDependencyError(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContact] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    private static void emitQueryError(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContact] from server, Failure: "
                + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    /**
     * Parses exactly like parseCorpExternalContacts; only the log text differs.
     */
    private static void parseExternalContacts(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        if (json.has("data")) {
            String count = json.getString("count");
            ErrorLogHelper.logError(logTag, "[queryExternalContact] from server, count:" + count);
            List<ExternalContactInfoModel> contacts = new ArrayList<>();
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                contacts.add(new ExternalContactInfoModel(dataArray.getJSONObject(i)));
            }
            Collections.sort(contacts);
            EventBus.getDefault().post(new CountedItems(0));
            emitter.onNext(contacts);
        } else {
            ErrorLogHelper.logError(logTag, "[queryExternalContact] from server, has no data.");
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_QUERY_NO_DATA));
        }
    }

    private void queryExternalContactByIdWithAuth(String contactId,
            ObservableEmitter<ExternalContactInfoModel> emitter) {
        // An empty or null id fails at once with NO_ID, before any login lookup or request.
        if (TextUtils.isEmpty(contactId)) {
            emitter.onError(new ApiException(ServiceErrorCode.Contact_EXTERNAL_CONTACT_NO_ID));
            return;
        }
        LoginInfoCache.getInstance(application).observe().subscribe(
                account -> requestExternalContactById(contactId, emitter, account),
                error -> emitByIdDependencyError(emitter, error));
    }

    private static void requestExternalContactById(String contactId,
            ObservableEmitter<ExternalContactInfoModel> emitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logError(logTag, "[queryExternalContactById] start.");
        // The id forms the last path segment of the GET URL.
        String url = String.format(Locale.ENGLISH,
                "https://%s:%d/v1/usg/abs/personal-external-contacts/" + contactId,
                accountInfo.getServerUri(), accountInfo.getServerPort());
        HttpClient
                .get(url)
                .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .execute()
                .subscribe(response -> parseExternalContactById(emitter, response),
                        error -> emitByIdError(emitter, error));
    }

    private static void emitByIdDependencyError(ObservableEmitter<ExternalContactInfoModel> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContactById] waitContactRequestDepency "
                + "failed:" + error.toString());
        emitter.onError(error);
    }

    private static void emitByIdError(ObservableEmitter<ExternalContactInfoModel> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContactById] from server, Failure: "
                + error.toString());
        if (error instanceof HttpStatusException) {
            HttpStatusException httpError = (HttpStatusException) error;
            emitter.onError(new ServerException(httpError.getStatusCode(),
                    httpError.getResponseHeaders().get("x-request-id")));
        } else {
            emitter.onError(error);
        }
    }

    /**
     * The whole reply is read as one contact object; no key is checked before the model is built
     * from it.
     */
    private static void parseExternalContactById(ObservableEmitter<ExternalContactInfoModel> emitter,
            String response) throws JSONException {
        ErrorLogHelper.logError(logTag, "[queryExternalContactById] get response.");
        JSONObject json = new JSONObject(response);
        emitter.onNext(new ExternalContactInfoModel(json));
    }

    private void queryExternalContactsByKey(String keyword,
            ObservableEmitter<List<ExternalContactInfoModel>> emitter) {
        // Reuses the 20-result keyword query but turns every failure into an empty list, so
        // subscribers can't tell "nothing found" from "request failed".
        queryExternalContact(0, 20, keyword).subscribe(
                contacts -> emitListResult(emitter, contacts),
                error -> emitEmptyOnError(emitter, error));
    }

    private static void emitListResult(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            List<ExternalContactInfoModel> contacts) {
        emitter.onNext(contacts);
    }

    private static void emitEmptyOnError(ObservableEmitter<List<ExternalContactInfoModel>> emitter,
            Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContacts] waitContactRequestDepency "
                + "failed:" + error.toString());
        // Reached for login, HTTP, parse and no-data failures alike.
        emitter.onNext(new ArrayList<>());
    }
}
