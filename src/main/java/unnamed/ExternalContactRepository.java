/*
 * Reads, saves and deletes the current user's external contacts through the private database API,
 * and returns each operation as an RxJava Observable. A query runs from queryExternalContacts to
 * runQuery, which waits for the user uuid, issues the query and passes the result to
 * handleQueryResult, where parseExternalContact turns each JSON entry into a model. A save runs
 * the other way: toContactJson serialises each model and runSave submits the batch. A delete fans
 * a list of ids out to one request each and folds the answers into a single Boolean. The
 * Application given to the constructor sits in a static field that the static delete path also
 * reads.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository for external contacts. Every operation first resolves the current user's uuid from
 * LoginInfoCache, then calls the private database API. Nothing runs until the returned Observable is
 * subscribed.
 */
public class ExternalContactRepository implements ExternalContactApi {
    private static final String logTag = "e22";
    /**
     * Static so that the static runDelete can reach it; constructing a new instance replaces the
     * value for all of them.
     */
    private static Application application;

    /**
     * Package-private, so code outside the package goes through getInstance.
     */
    ExternalContactRepository(Application application1) {
        application = application1;
    }

    /**
     * Delegates to ServiceLocator2 with this class and the Application, and casts the returned
     * service to ExternalContactApi. The method is synchronized on the class.
     */
    public synchronized static ExternalContactApi getInstance(Application application) {
        return (ExternalContactApi) ServiceLocator2.getInstance().getService(ExternalContactRepository.class, application, false);
    }

    /**
     * Queries all external contacts.
     */
    @Override
    public Observable<List> queryAllExternalContact() {
        // Passes one fixed query type and parameter through unchanged to queryContact.
        return queryExternalContacts(49, "1");
    }

    /**
     * Logs the request and then defers the work. Each subscription to the returned Observable runs
     * runQuery again, so subscribing twice queries twice.
     */
    private Observable queryExternalContacts(int type, String param) {
        ErrorLogHelper.logError(logTag, "[queryExternalContact] start. type:" + type + " param:" + param);
        return Observable.create(observableEmitter -> runQuery(type, param, observableEmitter));
    }

    /**
     * Chains the uuid lookup into the database query and forwards the outcome to the outer
     * emitter. A failure in either the lookup or the query ends in onQueryFailed.
     */
    private void runQuery(int type, String param, ObservableEmitter observableEmitter) {
        LoginInfoCache.getInstance(application).observeUserUuid()
                .flatMap(uuid -> queryContactObservable(type, param, uuid))
                .subscribe(tupResult -> handleQueryResult(observableEmitter, tupResult), error -> onQueryFailed(observableEmitter, error));
    }

    /**
     * The uuid only sequences the call; queryContact receives just the type and the parameter.
     */
    private static ObservableSource<TupResult> queryContactObservable(int type, String param, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().queryContact(type, param);
    }

    /**
     * Any result that carries a reason key is treated as a failure and emitted as an error with
     * that text. Otherwise one sorted list of models is emitted.
     */
    private void handleQueryResult(ObservableEmitter observableEmitter, TupResult tupResult) throws JSONException {
        if (tupResult.has("reason")) {
            ErrorLogHelper.logWarning(logTag, "[queryExternalContact] result: " + tupResult.getString("reason"));
            observableEmitter.onError(new Throwable(tupResult.getString("reason")));
            return;
        }
        List<ExternalContactInfoModel> externalContactInfoModelList = new ArrayList();
        JSONObject fetchedExternalContactInfoListJsonObject = tupResult.getParam();
        // If the key is missing, getInt throws JSONException; RxJava routes a throw from this
        // consumer to the error consumer, so the caller receives an error. A count of zero or
        // below skips reading the array, and an empty list is emitted.
        int externalLen = fetchedExternalContactInfoListJsonObject.getInt("_retlen");
        if (externalLen > 0) {
            JSONArray externalJSONArray = fetchedExternalContactInfoListJsonObject.getJSONArray("_contactinfolist");
            // Loops over the real array length, not _retlen. For example, _retlen 5 with a
            // three-element array yields three models.
            for (int i = 0; i < externalJSONArray.length(); i++) {
                // An entry that is not a JSON object makes this cast throw ClassCastException.
                JSONObject jsonObject = (JSONObject) externalJSONArray.get(i);
                ExternalContactInfoModel externalContactInfoModel = parseExternalContact(jsonObject);
                externalContactInfoModelList.add(externalContactInfoModel);
            }
        }
        // Orders the list by the model's natural ordering, whatever order the database returned.
        Collections.sort(externalContactInfoModelList);
        ErrorLogHelper.logError(logTag, "[queryExternalContact] succeed: " + externalContactInfoModelList.size());
        observableEmitter.onNext(externalContactInfoModelList);
    }

    private static void onQueryFailed(ObservableEmitter observableEmitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[queryExternalContact] " + error.toString());
        observableEmitter.onError(error);
    }

    /**
     * Missing keys fall back to empty strings, except the type, which falls back to "0". Every
     * model built here is flagged as an external contact.
     */
    private ExternalContactInfoModel parseExternalContact(JSONObject jsonObject) {
        ExternalContactInfoModel externalContactInfoModel = new ExternalContactInfoModel();
        externalContactInfoModel.setOtherNumber(jsonObject.optString("otherphone", ""));
        externalContactInfoModel.setPhone(jsonObject.optString("mobilephone", ""));
        externalContactInfoModel.setEmail(jsonObject.optString("email", ""));
        externalContactInfoModel.setCorpName(jsonObject.optString("corpname", ""));
        externalContactInfoModel.setDeptName(jsonObject.optString("deptname", ""));
        externalContactInfoModel.setId(jsonObject.optString("contactid", ""));
        externalContactInfoModel.setName(jsonObject.optString("name", ""));
        externalContactInfoModel.setType(jsonObject.optString("externalType", "0"));
        // No default is given here; org.json's optString then returns an empty string for a
        // missing key.
        externalContactInfoModel.setCustomNumber(jsonObject.optString("bindno"));
        try {
            // Example: "42" gives 42L and an absent key gives 0L. A non-numeric value such as
            // "abc" throws NumberFormatException, which is only logged, and the model keeps its
            // initial update time.
            externalContactInfoModel.setUpdateTime(Long.valueOf(jsonObject.optString("timestamp", "0")));
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(logTag, " NumberFormatException : " + e.toString());
        }

        externalContactInfoModel.setExternalContact(true);
        return externalContactInfoModel;
    }

    /**
     * list.size() is read when the method is called, so a null list throws at that point rather
     * than on subscribe. The result emits TRUE on success and FALSE on failure instead of an
     * error.
     */
    @Override
    public Observable<Boolean> saveExternalContact(List list) {
        ErrorLogHelper.logError(logTag, "[saveExternalContacts]: " + list.size());
        return Observable.create(observableEmitter -> runSave(list, observableEmitter));
    }

    /**
     * A JSONException from serialisation escapes the create lambda, and RxJava turns it into an
     * error on the returned Observable.
     */
    private void runSave(List list, ObservableEmitter observableEmitter) throws JSONException {
        JSONArray externalContactDataJSONArray = new JSONArray();
        // Unchecked iteration: an element that is not an ExternalContactInfoModel throws
        // ClassCastException.
        Iterator<ExternalContactInfoModel> it = list.iterator();
        while (it.hasNext()) {
            externalContactDataJSONArray.put(toContactJson(it.next()));
        }
        // Pairs the contact array with its length under _arraylen; for example, three models give
        // _arraylen 3.
        JSONObject externalContactObject = new JSONObject()
                .put("_contactinfolist", externalContactDataJSONArray)
                .put("_arraylen", externalContactDataJSONArray.length());

        LoginInfoCache.getInstance(application).observeUserUuid()
                .flatMap(uuid -> addContactListObservable(externalContactObject, uuid))
                .subscribe(tupResult -> onSaveSucceeded(observableEmitter, tupResult), error -> onSaveFailed(observableEmitter, error));
    }

    private static ObservableSource<TupResult> addContactListObservable(JSONObject externalContactObject, String uuid) {
        // As with the query, the uuid only sequences the call; addContactList receives just the
        // payload.
        return PrivateDbApiImpl.getInstance().addContactList(externalContactObject);

    }

    /**
     * The TupResult content is not inspected; any emitted result counts as success.
     */
    private static void onSaveSucceeded(ObservableEmitter observableEmitter, TupResult tupResult) {
        ErrorLogHelper.logError(logTag, "[saveExternalContacts] success.");
        observableEmitter.onNext(Boolean.TRUE);
    }

    /**
     * A failure becomes FALSE rather than onError, so subscribers never see the Throwable.
     */
    private static void onSaveFailed(ObservableEmitter observableEmitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[saveExternalContacts] failed: " + error.toString());
        observableEmitter.onNext(Boolean.FALSE);
    }

    /**
     * Maps a model onto the full record shape sent to the database. Only a few fields come from
     * the model; the rest are fixed defaults such as id 0, isExternalContact 1 and isCollect 1.
     * Optional text fields go through isInvalidOrNull and become empty strings. Fields put without
     * that check, such as bindno or mobilephone, are left out when null, because JSONObject.put
     * removes a key given null. The type is written twice: as externalType (1 only for exactly
     * "CORP", 0 otherwise) and unchanged as contactType. The department name fills both deptname
     * and deptnamecn.
     */
    private JSONObject toContactJson(ExternalContactInfoModel externalContactInfoModel) throws JSONException {
        return new JSONObject()
                .put("id", 0)
                .put("account", "")
                .put("address", StringHelper.isInvalidOrNull(externalContactInfoModel.getAddress()) ? "" : externalContactInfoModel.getAddress())
                .put("bindno", externalContactInfoModel.getCustomNumber())
                .put("contactid", externalContactInfoModel.getId())
                .put("corpname", StringHelper.isInvalidOrNull(externalContactInfoModel.getCorpName()) ? "" : externalContactInfoModel.getCorpName())
                .put("deptid", "")
                .put("deptname", StringHelper.isInvalidOrNull(externalContactInfoModel.getDeptName()) ? "" : externalContactInfoModel.getDeptName())
                .put("deptnamecn", StringHelper.isInvalidOrNull(externalContactInfoModel.getDeptName()) ? "" : externalContactInfoModel.getDeptName())
                .put("deptnameen", "")
                .put("desc", "")
                .put("email", StringHelper.isInvalidOrNull(externalContactInfoModel.getEmail()) ? "" : externalContactInfoModel.getEmail())
                .put("espacenumber", "")
                .put("etag", "")
                .put("exparam", "")
                .put("externalType", "CORP".equals(externalContactInfoModel.getType()) ? 1 : 0)
                .put("fax", "")
                .put("foreignname", "")
                .put("gender", 0)
                .put("homephone", "")
                .put("imageid", "")
                .put("imagesynctime", "")
                .put("imno", "")
                .put("ipphone", "")
                .put("isExternalContact", 1)
                .put("isHardTerminal", 0)
                .put("isRestrictedUser", 0)
                .put("issecurity", 0)
                .put("mobileCountry", 0)
                .put("country", externalContactInfoModel.getCountry())
                .put("mobilephone", externalContactInfoModel.getPhone())
                .put("modifytime", "")
                .put("name", externalContactInfoModel.getName())
                .put("nativename", "")
                .put("nickname", "")
                .put("officephone", "")
                .put("officephone2", "")
                .put("officePhoneCountry", 0)
                .put("oldaccount", "")
                .put("otherphone", "")
                .put("otherphone2", "")
                .put("qpinyin", "")
                .put("shortphone", "")
                .put("showaccount", externalContactInfoModel.getName())
                .put("signature", "")
                .put("staffid", 0)
                .put("staffno", "")
                .put("timestamp", Long.toString(externalContactInfoModel.getUpdateTime()))
                .put("title", StringHelper.isInvalidOrNull(externalContactInfoModel.getPosition()) ? "" : externalContactInfoModel.getPosition())
                .put("vmrid", "")
                .put("voip", "")
                .put("website", "")
                .put("isCollect", 1)
                .put("contactType", externalContactInfoModel.getType())
                .put("countryInfo", "")
                .put("deptIdList", "")
                .put("zip", "");
    }

    /**
     * Fans the list out to one delete per id and emits a single Boolean, the AND of all per-id
     * results.
     */
    @Override
    public Observable<Boolean> deleteExternalContact(List list) {
        return Observable.create(observableEmitter -> deleteContacts(list, observableEmitter));
    }

    /**
     * fromArray wraps the whole list as one item, and fromIterable flattens it into single ids;
     * the cast assumes String ids. buffer collects exactly list.size() answers, so
     * emitAllSucceeded runs once after every id has answered. Because flatMap is used, the answers
     * need not follow the order of the ids. An error from any single delete goes straight to
     * onError.
     */
    private void deleteContacts(List list, ObservableEmitter observableEmitter) {
        Observable.fromArray((List<String>) list)
                .flatMap(Observable::fromIterable)
                .flatMap(this::deleteExternalContact)
                .buffer(list.size())
                .subscribe(booleanList -> emitAllSucceeded(observableEmitter, booleanList), observableEmitter::onError);
    }

    /**
     * Folds the answers with AND: [TRUE, TRUE, FALSE] gives false.
     */
    private static void emitAllSucceeded(ObservableEmitter observableEmitter, List booleanList) {
        boolean isSucceed = true;
        for (Boolean singleSucceed : (List<Boolean>) booleanList) {
            isSucceed = isSucceed && singleSucceed;
        }
        observableEmitter.onNext(isSucceed);
    }

    /**
     * Public overload for one id; it is also the per-id step of the list delete.
     */
    public Observable<Boolean> deleteExternalContact(String id) {
        return Observable.create(observableEmitter -> deleteContactAndEmit(id, observableEmitter));
    }

    private void deleteContactAndEmit(String id, ObservableEmitter observableEmitter) {
        // Single-id deletes use delete type 1. The integer result from the database is dropped and
        // TRUE is emitted in its place.
        deleteContactRequest(1, id).subscribe(result -> emitTrue(observableEmitter, result), error -> emitError(observableEmitter, error));
    }

    private static void emitError(ObservableEmitter observableEmitter, Throwable error) {
        observableEmitter.onError(error);
    }

    private static void emitTrue(ObservableEmitter observableEmitter, Integer result) {
        observableEmitter.onNext(Boolean.TRUE);
    }

    /**
     * Each subscription logs and issues a fresh request.
     */
    private Observable<Integer> deleteContactRequest(int type, String param) {
        ErrorLogHelper.logError(logTag, "[deleteExternalContact] start. type:" + type + " param:" + param);

        return Observable.create(observableEmitter -> runDelete(type, param, observableEmitter));
    }

    /**
     * Follows the same shape as runQuery: it waits for the uuid, then calls delContact. Failures
     * arrive as errors, not as the FALSE used by the save path.
     */
    private static void runDelete(int type, String param, ObservableEmitter observableEmitter) {
        LoginInfoCache.getInstance(application).observeUserUuid()
                .flatMap(uuid -> deleteContactObservable(type, param, uuid))
                .subscribe(tupResult -> onDeleteSucceeded(observableEmitter, tupResult), error -> onDeleteFailed(observableEmitter, error));
    }

    private static ObservableSource<TupResult> deleteContactObservable(int type, String param, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().delContact(type, param);
    }

    /**
     * Emits the database's integer result code, which deleteContactAndEmit ignores.
     */
    private static void onDeleteSucceeded(ObservableEmitter observableEmitter, TupResult tupResult) {
        ErrorLogHelper.logError(logTag, "[deleteExternalContact] succeed.");
        observableEmitter.onNext(tupResult.getResult());
    }

    private static void onDeleteFailed(ObservableEmitter observableEmitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[deleteExternalContact] failed: " + error.toString());
        observableEmitter.onError(error);
    }
}
