/*
 * Wraps contact queries, deletes and saves against a private contact database behind RxJava
 * Observables, and converts between the database's JSON records and CorporateContactInfoModel.
 * Each public method either builds an Observable.create whose body runs on subscription, or
 * returns one of the shared query or delete pipelines directly. Those bodies wait for the user
 * uuid from LoginInfoCache, flatMap it into a PrivateDbApiImpl call, and forward the TupResult or
 * error to the outer emitter through small static handlers. What each public method does is fixed
 * by the pipeline it calls and the type and params it passes, so read those rather than its name.
 * The only shared state is the static Application used to reach LoginInfoCache.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements ContactApi; the constructor is package-private, so code outside the package obtains
 * an instance through getInstance.
 */
public class CorporateContactRepository implements ContactApi {

    /**
     * Tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "ub1";

    /**
     * Static, so it is shared by all instances and by the static delete path; each construction
     * overwrites it with the Application passed in.
     */
    private static Application application;

    CorporateContactRepository(Application application) {
        this.application = application;
    }

    /**
     * Looks the repository up from ServiceLocator2 by class, passing the Application and a false
     * flag, and casts the result; synchronized so concurrent callers reach the locator one at a
     * time.
     */
    public static synchronized CorporateContactRepository getInstance(Application application){
        return (CorporateContactRepository) ServiceLocator2.getInstance().getService(CorporateContactRepository.class, application, false);
    }

    /**
     * query all contact info by contact uuid
     *
     * @param contactId contact uuid
     * @param emitter ObservableEmitter<List<CorporateContactInfoModel>
     */
    private void queryAllByUuid(String contactId, ObservableEmitter<List<CorporateContactInfoModel>> emitter) {
        // Sends the same type 40 request as queryByUuid, with the id as params, but hands on the
        // whole list instead of only its first element.
        queryCorporateContacts(40, contactId)
                .subscribe(infoList -> onQueryAllSuccess(emitter, infoList),
                        throwable -> onQueryAllByUuidError(emitter, throwable));
    }

    /**
     * Passes the list on unchanged when it has entries and a fresh empty ArrayList otherwise;
     * because a non-positive _retlen already arrives as an error, the empty branch runs only for a
     * positive count whose array holds no entries.
     */
    private static void onQueryAllSuccess(ObservableEmitter<List<CorporateContactInfoModel>> emitter, List infoList) {
        ErrorLogHelper.logError(TAG, "[queryAllCorporateContactInfoByUuid] succeed: "
                + infoList.size());
        if (infoList.size() > 0) {
            emitter.onNext(infoList);
        } else {
            emitter.onNext(new ArrayList<>());
        }
    }

    /**
     * Errors pass through unchanged, so subscribers of deleteContact, and
     * deleteContactFriendInternal in turn, see the failure on their error path.
     */
    private static void onQueryAllByUuidError(ObservableEmitter<List<CorporateContactInfoModel>> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[queryAllCorporateContactInfoByUuid] " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * query all contact
     *
     * @param type   contact type
     * @param params contact params
     * @return Observable<List<CorporateContactInfoModel>>
     */
    private Observable<List<CorporateContactInfoModel>> queryCorporateContacts(int type, String params) {
        // Logged when the Observable is built; the query itself starts only on subscription, and a
        // new query runs for every further subscription.
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfo] type: " + type);
        return Observable.create(emitter -> queryCorporateContactInfo(type, params, emitter));
    }

    /**
     * invoke sdk method to query all the contacts
     *
     * @param type    contact type
     * @param params  contact params
     * @param emitter ObservableEmitter<List<CorporateContactInfoModel>
     */
    private void queryCorporateContactInfo(int type, String params, ObservableEmitter<List<CorporateContactInfoModel>> emitter) {
        // Each uuid emitted by observeUserUuid triggers one queryContact call with the given type
        // and params, and every result or error is forwarded to the emitter created in
        // queryCorporateContacts.
        LoginInfoCache.getInstance(application).observeUserUuid().flatMap(uuid -> queryContactWithAccount(type, params, uuid))
                .subscribe(tupResultParam -> handleQueryCorporateResult(emitter, tupResultParam),
                        throwable -> onQueryCorporateError(emitter, throwable));
    }

    /**
     * RxJava 3's Function.apply is declared to throw Throwable, so this checked JSONException is
     * allowed inside the flatMap lambda.
     */
    private static ObservableSource<TupResult> queryContactWithAccount(int type, String params, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().queryContact(type, params);
    }

    private void handleQueryCorporateResult(ObservableEmitter<List<CorporateContactInfoModel>> emitter, TupResult tupResultParam)
            throws JSONException {
        // A reason key marks a failed database call: its text becomes the Throwable message and no
        // list is emitted.
        if (tupResultParam.has("reason")) {
            ErrorLogHelper.logWarning(TAG, "[queryCorporateContactInfo] result: " + tupResultParam.getString("reason"));
            emitter.onError(new Throwable(tupResultParam.getString("reason")));
        } else {
            List<CorporateContactInfoModel> contactInfos = new ArrayList<>();
            JSONObject jsonObj = tupResultParam.getParam();
            // A non-positive `_retlen` is reported as an error, not as an empty list, so callers
            // see "no contacts" through their error path. `searchContacts` and `getContactInfo`
            // therefore only emit a blank model when `_retlen` is positive but the list is empty.
            if (jsonObj.getInt("_retlen") > 0) {
                // getJSONArray throws JSONException if the list is missing; RxJava's lambda
                // observer catches a throw from the success consumer and sends it to
                // onQueryCorporateError, so it reaches the emitter as an error.
                JSONArray infoArray = jsonObj.getJSONArray("_contactinfolist");
                // Loops over the array's own length, not _retlen, so the emitted size follows the
                // real entries; for example _retlen 5 with 3 entries yields 3 models.
                for (int index = 0; index < infoArray.length(); index++) {
                    // Each entry must be a JSONObject with all required fields; a bad entry throws
                    // and fails the whole query instead of being skipped.
                    contactInfos.add(parseContact((JSONObject) infoArray.get(index)));
                }
                ErrorLogHelper.logError(TAG, "[queryCorporateContactInfo] succeed: "
                        + contactInfos.size());
                emitter.onNext(contactInfos);
            } else {
                ErrorLogHelper.logError(TAG, "[queryCorporateContactInfo] failed: tupResultParam"
                        + " _retLen <= 0");
                emitter.onError(new Throwable("tupResultParam _retLen <= 0"));
            }
        }
    }

    /**
     * Handles errors from observeUserUuid, from queryContact and from exceptions thrown while a
     * result is handled, all forwarded unchanged.
     */
    private static void onQueryCorporateError(ObservableEmitter<List<CorporateContactInfoModel>> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[queryCorporateContactInfo] " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * parse contact info json to model
     *
     * @param infoObj infoObj
     * @return CorporateContactInfoModel
     * @throws JSONException JSONException
     */
    private CorporateContactInfoModel parseContact(JSONObject infoObj)
            throws JSONException {
        // Fields read with getString or getInt are required and a missing one throws
        // JSONException; address, officephone, isCollect, deptIdList and contactType use opt reads
        // and fall back to an empty string or 0.
        CorporateContactInfoModel corporateContactInfo = new CorporateContactInfoModel();
        corporateContactInfo.setAccount(infoObj.getString("account"));
        corporateContactInfo.setAddress(infoObj.optString("address"));
        corporateContactInfo.setBindNum(infoObj.getString("bindno"));
        corporateContactInfo.setCorpName(infoObj.getString("corpname"));
        corporateContactInfo.setDeptName(infoObj.getString("deptname"));
        corporateContactInfo.setDeptNameCn(infoObj.getString("deptnamecn"));
        corporateContactInfo.setDeptNameEn(infoObj.getString("deptnameen"));
        corporateContactInfo.setDeptFullName(infoObj.getString("deptFullName"));
        corporateContactInfo.setDescription(infoObj.getString("desc"));
        corporateContactInfo.setEmail(infoObj.getString("email"));
        corporateContactInfo.setEnglishName(infoObj.getString("foreignname"));
        corporateContactInfo.setHardTerminal(infoObj.getInt("isHardTerminal"));
        corporateContactInfo.setIsRestrictedUser(infoObj.getInt("isRestrictedUser"));
        corporateContactInfo.setMobile(infoObj.getString("mobilephone"));
        corporateContactInfo.setName(infoObj.getString("name"));
        corporateContactInfo.setOfficePhone(infoObj.optString("officephone"));
        corporateContactInfo.setPinYin(infoObj.getString("qpinyin"));
        corporateContactInfo.setShortPhone(infoObj.getString("shortphone"));
        corporateContactInfo.setShowAccount(infoObj.getString("showaccount"));
        corporateContactInfo.setSignature(infoObj.getString("signature"));
        corporateContactInfo.setTimeStamp(infoObj.getString("timestamp"));
        corporateContactInfo.setTitle(infoObj.getString("title"));
        corporateContactInfo.setVmrId(infoObj.getString("vmrid"));
        corporateContactInfo.setContactId(infoObj.getString("contactid"));
        // Integer flags become true only for exactly 1; for example isExternalContact 2 gives
        // false.
        corporateContactInfo.setExternalContact(infoObj.getInt("isExternalContact") == 1);
        corporateContactInfo.setExternalType(infoObj.getInt("externalType"));
        corporateContactInfo.setId(infoObj.getInt("id"));
        // optInt gives 0 when isCollect is absent, so the model is then marked not collected.
        corporateContactInfo.setCollected(infoObj.optInt("isCollect") == 1);
        // deptIdList holds JSON array text; an empty or absent value leaves deptCodes at the
        // model's default, while text that is not an array makes the JSONArray constructor throw.
        if (!TextUtils.isEmpty(infoObj.optString("deptIdList"))) {
            corporateContactInfo.setDeptCodes(new JSONArray(infoObj.optString("deptIdList")));
        }
        corporateContactInfo.setType(infoObj.optString("contactType"));
        return corporateContactInfo;
    }

    /**
     * query corporate contact by contact id
     *
     * @param contactId contact id
     * @return Observable<CorporateContactInfoModel>
     */
    @Override
    public Observable<CorporateContactInfoModel> searchContacts(String contactId) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByContactId] start.");
        // Each subscription runs a new type 1 query with contactId as params.
        return Observable.create(emitter -> queryContactById(contactId, emitter));
    }

    /**
     * query corporate contact by contact id
     *
     * @param contactId contact id
     * @param emitter   ObservableEmitter<CorporateContactInfoModel>
     */
    private void queryContactById(String contactId, ObservableEmitter<CorporateContactInfoModel> emitter) {
        queryCorporateContacts(1, contactId)
                .subscribe(infoList -> onContactByIdSuccess(emitter, infoList),
                        throwable -> onContactByIdError(emitter, throwable));
    }

    /**
     * Only the element at index 0 is emitted when several match; an empty list gives a blank
     * model, so callers detect no match by its empty fields rather than by null.
     */
    private static void onContactByIdSuccess(ObservableEmitter<CorporateContactInfoModel> emitter, List infoList) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByContactId] succeed: "
                + infoList.size());
        if (infoList.size() > 0) {
            emitter.onNext((CorporateContactInfoModel) infoList.get(0));
        } else {
            emitter.onNext(new CorporateContactInfoModel());
        }
    }

    /**
     * A failed id lookup reaches the subscriber as an error, unlike the key search, which turns
     * errors into an empty list.
     */
    private static void onContactByIdError(ObservableEmitter<CorporateContactInfoModel> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[queryCorporateContactInfoByContactId] " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * query corporate contact by contact key word
     *
     * @param searchKey search key word
     * @return Observable<List<CorporateContactInfoModel>>
     */
    @Override
    public Observable<List<CorporateContactInfoModel>> queryContactByNumber(String searchKey) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByKey] start.");
        return Observable.create(emitter -> queryByKey(searchKey, emitter));
    }

    /**
     * query corporate contact by contact key word
     *
     * @param searchKey search key word
     * @param emitter   ObservableEmitter<List<CorporateContactInfoModel>>
     */
    private void queryByKey(String searchKey, ObservableEmitter<List<CorporateContactInfoModel>> emitter) {
        // The key goes through UriUtils.encode with utf-8 before it becomes params, so the type 41
        // query receives the encoded form and not the raw text.
        queryCorporateContacts(41,
                UriUtils.encode(searchKey, "utf-8"))
                .subscribe(infoList -> onKeySuccess(emitter, infoList),
                        throwable -> onKeyError(emitter, throwable));
    }

    /**
     * Emits only when the list has entries; an empty result produces no value on this path.
     */
    private static void onKeySuccess(ObservableEmitter<List<CorporateContactInfoModel>> emitter, List infoList) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByKey] succeed: "
                + infoList.size());
        if (infoList.size() > 0) {
            emitter.onNext(infoList);
        }
    }

    /**
     * Query errors, including the non-positive _retlen case, are emitted as an empty list instead
     * of onError.
     */
    private static void onKeyError(ObservableEmitter<List<CorporateContactInfoModel>> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[queryCorporateContactInfoByKey] " + throwable.toString());
        emitter.onNext(new ArrayList<>());
    }

    /**
     * query all corporate contacts
     *
     * @return Observable<List<CorporateContactInfoModel>>
     */
    @Override
    public Observable<List<CorporateContactInfoModel>> loadFavorites() {
        // Returns the shared pipeline with no wrapper handler, so a non-positive _retlen reaches
        // subscribers as an error and the parsed list is emitted as it is.
        return queryCorporateContacts(40, "");
    }

    /**
     * query corporate contact by contact uuid
     *
     * @param contactUuid contact uuid
     * @return Observable<CorporateContactInfoModel>
     */
    @Override
    public Observable<CorporateContactInfoModel> getContactInfo(String contactUuid) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByUuid] start. uuid:" + StringHelper.maskGeneric(contactUuid));
        return Observable.create(emitter -> queryByUuid(contactUuid, emitter));
    }

    /**
     * query corporate contact by contact uuid
     *
     * @param contactUuid contact uuid
     * @param emitter     ObservableEmitter<CorporateContactInfoModel>
     */
    private void queryByUuid(String contactUuid, ObservableEmitter<CorporateContactInfoModel> emitter) {
        // Same type 40 request as queryAllByUuid, with the uuid as params; only the first match is
        // kept.
        queryCorporateContacts(40, contactUuid)
                .subscribe(infoList -> onUuidSuccess(emitter, infoList),
                        throwable -> onUuidError(emitter, throwable));
    }

    private static void onUuidSuccess(ObservableEmitter<CorporateContactInfoModel> emitter, List infoList) {
        ErrorLogHelper.logError(TAG, "[queryCorporateContactInfoByUuid] succeed: "
                + infoList.size());
        if (infoList.size() > 0) {
            emitter.onNext((CorporateContactInfoModel) infoList.get(0));
        } else {
            emitter.onNext(new CorporateContactInfoModel());
        }
    }

    private static void onUuidError(ObservableEmitter<CorporateContactInfoModel> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[queryCorporateContactInfoByUuid] " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * delete corporate contacts
     *
     * @param type   contact type
     * @param params contact params
     * @return Observable<Integer>
     */
    private Observable<Integer> deleteCorporateContacts(int type, String params) {
        ErrorLogHelper.logError(TAG, "[deleteCorporateContactInfo] start.");
        // Mirrors queryCorporateContacts: it logs when built and starts a new delete on each
        // subscription.
        return Observable.create(emitter -> deleteCorporateContactInternal(type, params, emitter));
    }

    /**
     * invoke sdk method to delete corporate contacts
     *
     * @param type    contact type
     * @param params  contact params
     * @param emitter ObservableEmitter<Integer>
     */
    private static void deleteCorporateContactInternal(int type, String params, ObservableEmitter<Integer> emitter) {
        // Static, so it reaches LoginInfoCache through the static application field; each uuid
        // emission triggers one delContact call with the given type and params.
        LoginInfoCache.getInstance(application).observeUserUuid().flatMap(uuid -> deleteContactRequest(type, params, uuid))
                .subscribe(tupResultParam -> onDeleteSuccess(emitter, tupResultParam),
                        throwable -> onDeleteFailure(emitter, throwable));
    }

    private static ObservableSource<TupResult> deleteContactRequest(int type, String params, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().delContact(type, params);
    }

    private static void onDeleteSuccess(ObservableEmitter<Integer> emitter, TupResult tupResultParam) {
        ErrorLogHelper.logError(TAG, "[deleteCorporateContactInfo] succeed.");
        // The integer from getResult is the only output; onDeleteCheck treats a value of 1 as a
        // successful delete.
        emitter.onNext(tupResultParam.getResult());
    }

    private static void onDeleteFailure(ObservableEmitter<Integer> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[deleteCorporateContactInfo] failed: " + throwable
                .toString());
        emitter.onError(throwable);
    }

    /**
     * query all corporate contacts by contact uuid
     *
     * @param contactId contact uuid
     * @return Observable<List<CorporateContactInfoModel>>
     */
    @Override
    public Observable<List<CorporateContactInfoModel>> deleteContact(String contactId) {
        ErrorLogHelper.logError(TAG, "[queryAllCorporateContactInfoByUuid] start. uuid:" + StringHelper.maskGeneric(contactId));

        // Performs no delete: on subscription it runs the type 40 query for contactId and emits
        // the full list, which deleteContactFriendInternal then works from.
        return Observable.create(emitter -> queryAllByUuid(contactId, emitter));
    }

    @Override
    public Observable<Boolean> saveCorporateContact(CorporateContactInfoModel info) {
        // A null model yields an Observable that completes with no value, while deleteContacts
        // emits false for a null list.
        if (info == null) {
            return Observable.empty();
        }
        ErrorLogHelper.logError(TAG, "[saveCorporateContactInfo]: " + StringHelper.maskGeneric(info.getAccount()));
        return Observable.create(emitter -> saveContactInternal(info, emitter));
    }

    private void saveContactInternal(CorporateContactInfoModel info, ObservableEmitter<Boolean> emitter) {
        // Each uuid emission sends one addContact request carrying the model's JSON under the
        // _contactinfo key.
        LoginInfoCache.getInstance(application).observeUserUuid().flatMap(uuid -> addContact2(info, uuid))
                .subscribe(tupResultParam -> onSaveResult(emitter, tupResultParam),
                        throwable -> onSaveError(emitter, throwable));
    }

    private ObservableSource<TupResult> addContact2(CorporateContactInfoModel info, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().addContact(
                new JSONObject().put("_contactinfo", toJson(info)));
    }

    private static void onSaveResult(ObservableEmitter<Boolean> emitter, TupResult tupResultParam) throws JSONException {
        // A reason key means the save failed, and the reason text becomes the error message.
        if (tupResultParam.has("reason")) {
            ErrorLogHelper.logFatal(TAG, "[saveCorporateContactInfo] result: " +
                    tupResultParam.getString("reason"));
            emitter.onError(new Throwable(tupResultParam.getString("reason")));
        } else {
            ErrorLogHelper.logError(TAG, "[saveCorporateContactInfo] result: succeed.");
            // ContactChangedEvent is posted on the default EventBus before true is emitted, and
            // only on this single-save path; the batch save posts no event.
            EventBus.getDefault().post(new ContactChangedEvent());
            emitter.onNext(true);
        }
    }

    private static void onSaveError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[saveCorporateContactInfo] failed: " + throwable
                .toString());
        // Pipeline errors become false instead of onError, so callers of saveCorporateContact see
        // a reason-key failure as an error but other failures as false.
        emitter.onNext(false);
    }

    /**
     * transform CorporateContactInfoModel to JSON
     *
     * @param info CorporateContactInfoModel
     * @return JSONObject
     */
    private JSONObject toJson(CorporateContactInfoModel info) throws JSONException {
        // Builds the full record the database stores, filling fields the model lacks with empty
        // strings or 0; org.json's put drops the key when a value is null. bindno falls back to
        // the office phone when the bind number is empty, for example empty bindNum and
        // officePhone 12345 give bindno 12345, while officephone itself is written empty. Booleans
        // become 1 or 0 and deptCodes becomes its array text, or empty when null, matching how
        // parseContact reads deptIdList back.
        return new JSONObject()
                .put("account", info.getAccount())
                .put("address", info.getAddress())
                .put("bindno", TextUtils.isEmpty(info.getBindNum()) ? info
                        .getOfficePhone() : info.getBindNum())
                .put("corpname", info.getCorpName())
                .put("deptid", "")
                .put("deptname", info.getDeptName())
                .put("deptnamecn", info.getDeptNameCn())
                .put("deptnameen", info.getDeptNameEn())
                .put("deptFullName", info.getDeptFullName())
                .put("desc", info.getDescription())
                .put("email", info.getEmail())
                .put("espacenumber", "")
                .put("etag", "")
                .put("exparam", "")
                .put("externalType", info.getExternalType())
                .put("fax", "")
                .put("foreignname", info.getEnglishName())
                .put("gender", 0)
                .put("homephone", "")
                .put("imageid", "")
                .put("imagesynctime", "")
                .put("imno", "")
                .put("ipphone", "")
                .put("isExternalContact", info.isExternalContact() ? 1 : 0)
                .put("isHardTerminal", info.getHardTerminal())
                .put("isRestrictedUser", info.getIsRestrictedUser())
                .put("issecurity", 0)
                .put("mobileCountry", 0)
                .put("mobilephone", info.getMobile())
                .put("modifytime", "")
                .put("name", info.getName())
                .put("nativename", "")
                .put("nickname", "")
                .put("officephone", "")
                .put("officePhoneCountry", 0)
                .put("oldaccount", "")
                .put("otherphone", "")
                .put("otherphone2", "")
                .put("qpinyin", info.getPinYin())
                .put("shortphone", "")
                .put("showaccount", info.getShowAccount())
                .put("signature", info.getSignature())
                .put("staffid", 0)
                .put("staffno", "")
                .put("timestamp", info.getTimeStamp())
                .put("title", info.getTitle())
                .put("vmrid", info.getVmrId())
                .put("contactid", info.getContactId())
                .put("voip", "")
                .put("website", "")
                .put("zip", "")
                .put("isCollect", info.isCollected() ? 1 : 0)
                .put("deptIdList", info.getDeptCodes() == null ? "" : info
                        .getDeptCodes().toString())
                .put("contactType", info.getType())
                .put("countryInfo", "")
                .put("externalType", info.getExternalType());
    }

    /**
     * save a list of corporate contacts
     *
     * @param contactList contacts to save
     * @return Observable<Boolean>
     */
    @Override
    public Observable<Boolean> deleteContacts(List contactList) {
        // A null list emits false at once and touches no database; an empty list still sends a
        // batch request with _arraylen 0.
        if (contactList == null) {
            return Observable.just(false);
        }
        ErrorLogHelper.logError(TAG, "[saveCorporateContactInfo] list: " + contactList.size());
        // Saves rather than deletes: each subscription serialises the whole list again and sends
        // it as one addContactList request.
        return Observable.create(emitter -> saveContactList(contactList, emitter));
    }

    /**
     * query corporate contacts matching the given list
     *
     * @param contactNumberList values joined with commas as query param
     * @return Observable<List<CorporateContactInfoModel>>
     */
    @Override
    public Observable<List<CorporateContactInfoModel>> addContacts(List contactNumberList) {
        // The values are joined into one comma-separated params string, for example the entries
        // 100 and 200 become 100,200, for a type 3 query through the shared pipeline.
        return queryCorporateContacts(3, TextUtils.join(",", contactNumberList));
    }

    /**
     * delete corporate contacts with type 49 and param "1"
     *
     * @return Observable<Integer>
     */
    @Override
    public Observable<Integer> getCorporateContacts() {
        // Returns the shared delete pipeline unchanged, so subscribers get the raw result integer
        // or the error.
        return deleteCorporateContacts(49, "1");
    }

    /**
     * delete corporate contacts with type 40
     *
     * @return Observable<Integer>
     */
    @Override
    public Observable<Integer> loadLocalContacts() {
        return deleteCorporateContacts(40, "");
    }

    /**
     * delete contact info by contact id
     *
     * @param contactId contactId
     * @return Observable<Integer>
     */
    public Observable<Integer> deleteContactById(String contactId) {
        // Type 0 delete with the id as params; deleteFirstContact passes the model's numeric id
        // here as text.
        return deleteCorporateContacts(0, contactId);
    }

    /**
     * delete the first contact found by uuid that has a contact id, then save it without contact id
     *
     * @return Observable<Boolean>
     */
    @Override
    public Observable<Boolean> searchCorporateContacts(String contact) {
        ErrorLogHelper.logError(TAG, "[deleteCorporateContactFriend] start.");
        List<String> contacts = new ArrayList<>();
        contacts.add(contact);
        // On subscription it looks up the matches for contact, then deletes and re-saves one of
        // them; the Boolean emitted is the result of that re-save, or false on a failure.
        return Observable.create(emitter -> deleteContactFriendInternal(contact, emitter));
    }

    /**
     * delete the first contact found by uuid that has a contact id
     *
     * @param contactNumber String
     * @param emitter       ObservableEmitter<Boolean>
     */
    private void deleteContactFriendInternal(String contactNumber, ObservableEmitter<Boolean> emitter) {
        // Lookup errors, including the non-positive _retlen case, become false instead of an
        // error.
        deleteContact(contactNumber).subscribe(
                contactModelList -> deleteFirstContact(emitter, contactModelList),
                throwable -> onDeleteFriendError(emitter, throwable)
        );
    }

    private static void onDeleteFriendError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "deleteCorporateContactFriend failed " + throwable);
        emitter.onNext(false);
    }

    private void deleteFirstContact(ObservableEmitter<Boolean> emitter, List<CorporateContactInfoModel> list) {
        // With a null list, or no entry that has a contact id, nothing is emitted on this path.
        if (list == null) return;
        for (CorporateContactInfoModel contact : list) {
            // Entries without a contact id are skipped, so the first entry that has one is the one
            // acted on.
            if (TextUtils.isEmpty(contact.getContactId())) continue;
            // Deletes by the model's numeric id, not its contact id; for example id 7 is sent as
            // params "7".
            deleteContactById("" + contact.getId())
                    .flatMap(result -> onDeleteCheck(contact, result))
                    .subscribe(result -> onDeleteResult(emitter, result),
                            throwable -> onDeleteError(emitter, throwable)
                    );
            // Stops after the first eligible entry, so each call runs at most one delete and one
            // re-save.
            break;
        }
    }

    private static void onDeleteError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        // Any error from the delete or the re-save is reported as false.
        emitter.onNext(false);
    }

    private static void onDeleteResult(ObservableEmitter<Boolean> emitter, Boolean result) {
        emitter.onNext(result);
    }

    private ObservableSource<Boolean> onDeleteCheck(CorporateContactInfoModel contact, Integer result) {
        // Only a delete result of exactly 1 leads to the re-save; the model from the lookup list
        // is changed in place, losing its contact id and collected flag before it is stored again.
        if (result == 1) {
            contact.setContactId("");
            contact.setCollected(false);
            return saveCorporateContact(contact);
        }
        return Observable.just(false);
    }

    private void saveContactList(List<CorporateContactInfoModel> contactList, ObservableEmitter<Boolean> emitter)
            throws JSONException {
        // Serialises every model with the same toJson used for single saves; a JSONException from
        // any one ends the batch before a request is sent, and Observable.create turns that throw
        // into onError.
        JSONArray infoArray = new JSONArray();
        for (CorporateContactInfoModel info : contactList) {
            infoArray.put(toJson(info));
        }
        // _arraylen is read from the built array, so it always equals the number of entries sent.
        JSONObject param = new JSONObject().put("_contactinfolist", infoArray)
                .put("_arraylen", infoArray.length());

        LoginInfoCache.getInstance(application).observeUserUuid().flatMap(uuid -> addContactList2(param, uuid))
                .subscribe(tupResultParam -> onSaveListSuccess(emitter, tupResultParam),
                        throwable -> onSaveListError(emitter, throwable));
    }

    private static ObservableSource<TupResult> addContactList2(JSONObject param, String uuid) {
        return PrivateDbApiImpl.getInstance().addContactList(param);
    }

    /**
     * Any TupResult is reported as true here, whether or not it carries a reason key.
     */
    private static void onSaveListSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResultParam) {
        ErrorLogHelper.logError(TAG, "[saveCorporateContactInfo] list: succeed.");
        emitter.onNext(true);
    }

    private static void onSaveListError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[saveCorporateContactInfo] list: failed: " + throwable
                .toString());
        // Request failures become false, so subscribers of deleteContacts see false, unless
        // serialising failed first and produced an error.
        emitter.onNext(false);
    }
}
