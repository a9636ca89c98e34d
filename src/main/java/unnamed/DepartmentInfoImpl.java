/*
 * Fetches a department tree and paged department contact lists over HTTPS and delivers them as
 * RxJava Observables. Each public call wraps an Observable.create whose emitter is passed down a
 * chain: the login info from LoginInfoCache, a filter that drops emissions while the native
 * conference state reports the user as anonymous, an authenticated request built from that
 * account's host, port and tokens, and a parser whose result goes to onNext. HTTP status failures
 * reach onError as ServerException. The page size is a static field shared by all instances and is
 * read whenever a contact request is built.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.api.DepartmentInfoApi;
import com.huawei.hwmbiz.contact.cache.model.ContactInfoBuilder;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.NativeSDK;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentInfoImpl implements DepartmentInfoApi {
    private static final String LOG_PREFIX = "qo1";
    private Application mContext;
    /**
     * Static, so setPageSize on any instance changes the limit and offset of every later contact
     * request; it starts at 500.
     */
    private static int pageSize = 500;

    /**
     * Private; instances are obtained through getInstance.
     */
    private DepartmentInfoImpl(Application application) {
        this.mContext = application;
    }

    /**
     * Reparses the data array with the CorporateContactInfoModel constructor and overwrites the
     * list that parseContactInfo stored for the same querySubDept and scope branch; the counts are
     * left untouched. Entries that fail to parse are dropped, and a missing data array leaves
     * contactResult unchanged.
     */
    private ContactResult applyContactList(JSONObject jsonObject, Boolean querySubDept, SearchScope searchScope, ContactResult contactResult) {
        CorporateContactInfoModel user;
        JSONArray jsonArray;
        try {
            jsonArray = jsonObject.getJSONArray("data");
        } catch (JSONException unused) {
            ErrorLogHelper.logWarning(LOG_PREFIX, " JSONException error ");
            jsonArray = null;
        }
        if (jsonArray != null) {
            List arrayList = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    user = new CorporateContactInfoModel(jsonArray.getJSONObject(i));
                } catch (JSONException unused2) {
                    ErrorLogHelper.logWarning(LOG_PREFIX, " JSONException error ");
                    user = null;
                }
                if (user != null) {
                    arrayList.add(user);
                }
            }
            ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] from server, get valid response, contact count: " + arrayList.size());
            if (querySubDept.booleanValue()) {
                if (searchScope == SearchScope.HARD_TERMINAL) {
                    contactResult.setSubDeptTerminalList(arrayList);
                } else if (searchScope == SearchScope.NORMAL_USER) {
                    contactResult.setSubDeptUserList(arrayList);
                } else {
                    contactResult.setSubDeptAllList(arrayList);
                }
            } else if (searchScope == SearchScope.HARD_TERMINAL) {
                contactResult.setTerminalList(arrayList);
            } else if (searchScope == SearchScope.NORMAL_USER) {
                contactResult.setUserList(arrayList);
            } else {
                contactResult.setAllList(arrayList);
            }
        }
        return contactResult;
    }

    /**
     * Asks ServiceLocator2 for this class with the application and the flag true, under the class
     * monitor, and casts the result to the API type.
     */
    public static synchronized DepartmentInfoApi getInstance(Application application) {
        DepartmentInfoApi departmentInfoApi;
        synchronized (DepartmentInfoImpl.class) {
            departmentInfoApi = (DepartmentInfoApi) ServiceLocator2.getInstance().getService(DepartmentInfoImpl.class, application, true);
        }
        return departmentInfoApi;
    }

    /**
     * Requests a page for the department including sub-departments, across all scopes. Results and
     * errors are forwarded to the outer emitter, but completion of the inner Observable is not.
     */
    private void subscribeContactsPage(String deptCode, int pageNo, ObservableEmitter<ContactResult> emitter) {
        downloadDepartmentContactInfo(deptCode, true, pageNo, SearchScope.ALL).subscribe(contactResult -> emitPageResult(emitter, contactResult), throwable -> emitPageFailure(emitter, throwable));
    }

    /**
     * Same forwarding, using the caller's querySubDept with scope ALL.
     */
    private void subscribeContactsWithSubDept(String deptCode, Boolean querySubDept, int pageNo, ObservableEmitter<ContactResult> emitter) {
        downloadDepartmentContactInfo(deptCode, querySubDept, pageNo, SearchScope.ALL).subscribe(emitter::onNext, throwable -> emitContactFailure(emitter, throwable));
    }

    /**
     * Same forwarding, using querySubDept true with the caller's scope.
     */
    private void subscribeContactsWithType(String deptCode, int pageNo, SearchScope searchScope, ObservableEmitter<ContactResult> emitter) {
        downloadDepartmentContactInfo(deptCode, true, pageNo, searchScope).subscribe(contactResult -> emitContactResult(emitter, contactResult), throwable -> emitContactFailure(emitter, throwable));
    }

    /**
     * Each login info emission that passes the filter starts a separate department request, so
     * several account emissions mean several onNext calls. If every emission is filtered out, this
     * chain gives the emitter neither onNext nor onError.
     */
    private void fetchDepartmentInfo(String deptCode, ObservableEmitter<List<DeptNode>> emitter) {
        LoginInfoCache.getInstance(mContext).observe().filter(accountInfo -> isDepartmentInfoAllowed(accountInfo)).subscribe(accountInfo -> requestDepartmentInfo(deptCode, emitter, accountInfo), throwable -> logDepartmentFailure(emitter, throwable));
    }

    /**
     * The accountInfo argument is ignored; the decision comes from the native conference state,
     * read again at each emission.
     */
    private static boolean isDepartmentInfoAllowed(LoginInfoModel accountInfo) {
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logError(LOG_PREFIX, "downloadDepartmentInfo getSelfIsAnonymous" + selfIsAnonymous);
        return !selfIsAnonymous;
    }

    private static void emitContactResult(ObservableEmitter<ContactResult> emitter, ContactResult contactResult) {
        emitter.onNext(contactResult);
    }

    private static void emitContactFailure(ObservableEmitter<ContactResult> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentContactInfo] Failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Same check as isDepartmentInfoAllowed, used on the contact path with its own log text.
     */
    private static boolean isNotAnonymous(LoginInfoModel accountInfo) {
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logError(LOG_PREFIX, "downloadDepartmentContactInfo getSelfIsAnonymous" + selfIsAnonymous);
        return !selfIsAnonymous;
    }

    /**
     * A body that is not a JSON object throws JSONException out of this success callback instead
     * of emitting.
     */
    private void handleContactResponse(ObservableEmitter<ContactResult> observableEmitter, String deptCode, Boolean querySubDept, SearchScope searchScope, String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] from server, get valid response.");
        observableEmitter.onNext(parseContactInfo(jsonObject, deptCode, querySubDept, searchScope));
    }

    private static void handleContactFailure(ObservableEmitter<ContactResult> observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentContactInfo] Failed: " + th.toString());
        // HTTP status failures are replaced by ServerException, which carries the status code and
        // the x-request-id response header; any other throwable is forwarded unchanged.
        if (th instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) th;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(), httpStatusException.getResponseHeaders().get("x-request-id")));
            return;
        }
        observableEmitter.onError(th);
    }

    /**
     * Sends the page query with the account's access and JWT tokens as headers. The response
     * string goes to handleContactResponse and a failure goes to handleContactFailure.
     */
    private void requestContactPage(int pageNo, String deptCode, Boolean querySubDept, SearchScope searchScope, ObservableEmitter<ContactResult> observableEmitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] token: " + StringHelper.maskTruncated(accountInfo.getAccessToken()));
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        ErrorLogHelper.logInfo(LOG_PREFIX, "[downloadDepartmentContactInfo] host ." + host + "  port:" + port);
        // Locale.ENGLISH keeps the port digits ASCII whatever the device locale.
        String format = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users", host, Integer.valueOf(port));
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] url " + format);
        // pageNo counts from 1: page 3 with pageSize 500 sends offset 1000 and limit 500, and page
        // 0 would send offset -500. pageSize is read here, when the request is built, not when the
        // Observable was created.
        HttpClient.newRequest(format).addHeader("X-Auth-Token", accountInfo.getAccessToken()).addHeader("X-JWT-Authorization", accountInfo.getJwtToken()).addParam("offset", (pageNo - 1) * pageSize).addParam("limit", pageSize).addParam("searchKey", "").addParam("deptCode", deptCode).addParam("querySubDept", querySubDept).addParam("searchScope", searchScope.getDescribe()).setScheduler(UtReporter.getInstance().getSubThreadSchedule()).execute().subscribe(response -> handleContactResponse(observableEmitter, deptCode, querySubDept, searchScope, response), throwable -> handleContactFailure(observableEmitter, throwable));
    }

    private void fetchContactsForAccount(int pageNo, String deptCode, Boolean querySubDept, SearchScope searchScope, ObservableEmitter<ContactResult> observableEmitter) {
        LoginInfoCache.getInstance(mContext).observe().filter(accountInfo -> isNotAnonymous(accountInfo)).subscribe(accountInfo -> requestContactPage(pageNo, deptCode, querySubDept, searchScope, observableEmitter, accountInfo), throwable -> logContactFailure(observableEmitter, throwable));
    }

    private static void logContactFailure(ObservableEmitter<ContactResult> observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentContactInfo]: " + th.toString());
        observableEmitter.onError(th);
    }

    private static void emitPageResult(ObservableEmitter<ContactResult> observableEmitter, ContactResult contactResult) {
        observableEmitter.onNext(contactResult);
    }

    private static void emitPageFailure(ObservableEmitter<ContactResult> observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentContactInfo] Failed: " + th.toString());
        observableEmitter.onError(th);
    }

    /**
     * Parsing starts at the response root with no parent and an empty parent code and name, so the
     * root node gets an empty parentCode and displayName.
     */
    private void handleDepartmentResponse(ObservableEmitter<List<DeptNode>> observableEmitter, String response) throws JSONException {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentInfo] from server, response.");
        JSONObject jsonObject = new JSONObject(response);
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentInfo] from server, get valid response.");
        observableEmitter.onNext(parseDepartmentInfo(null, "", "", jsonObject));
    }

    private static void handleDepartmentFailure(ObservableEmitter<List<DeptNode>> observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentInfo]: " + th.toString());
        if (th instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) th;
            observableEmitter.onError(new ServerException(httpStatusException.getStatusCode(), httpStatusException.getResponseHeaders().get("x-request-id")));
            return;
        }
        observableEmitter.onError(th);
    }

    /**
     * An empty or null deptCode leaves the URL ending in departments/ with nothing after the
     * slash.
     */
    private void requestDepartmentInfo(String deptCode, ObservableEmitter<List<DeptNode>> observableEmitter, LoginInfoModel accountInfo) {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentInfo] token: " + StringHelper.maskTruncated(accountInfo.getAccessToken()));
        String host = accountInfo.getServerUri();
        int port = accountInfo.getServerPort();
        ErrorLogHelper.logInfo(LOG_PREFIX, "[downloadDepartmentInfo] host ." + host + "  port:" + port);
        String format = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/departments/%s", host, Integer.valueOf(port), TextUtils.isEmpty(deptCode) ? "" : deptCode);
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentInfo] url " + format);
        // Sends the same header pair as the contact request; each response is parsed and emitted
        // as one flattened list.
        HttpClient.newRequest(format).addHeader("X-Auth-Token", accountInfo.getAccessToken()).addHeader("X-JWT-Authorization", accountInfo.getJwtToken()).setScheduler(UtReporter.getInstance().getSubThreadSchedule()).execute().subscribe(response -> handleDepartmentResponse(observableEmitter, response), throwable -> handleDepartmentFailure(observableEmitter, throwable));
    }

    private static void logDepartmentFailure(ObservableEmitter<List<DeptNode>> observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(LOG_PREFIX, "[downloadDepartmentInfo]: " + th.toString());
        observableEmitter.onError(th);
    }

    /**
     * Emits the current static value when subscribed and does not complete the emitter.
     */
    private static void emitPageSize(ObservableEmitter<Integer> emitter) {
        emitter.onNext(Integer.valueOf(pageSize));
    }

    /**
     * Runs only when the Observable from setPageSize is subscribed, so creating it without
     * subscribing leaves pageSize unchanged. There is no range check, so 0 makes every page
     * request send limit 0 and offset 0.
     */
    private static void storePageSize(int i, ObservableEmitter<Boolean> emitter) {
        pageSize = i;
        emitter.onNext(true);
    }

    /**
     * Flattens the department JSON into a pre-order list: this node first, then each child's
     * subtree in array order. For A with children B (which has child C) and D, the result is [A,
     * B, C, D], and each child's parent is set to its enclosing node. A node missing deptCode or
     * deptName yields an empty list, so its whole subtree is dropped.
     */
    private List<DeptNode> parseDepartmentInfo(DeptNode parent, String parentCode, String parentName, JSONObject jsonObject) {
        List<DeptNode> result = new ArrayList<>();
        DeptNode node = new DeptNode();
        String deptCode = jsonObject.optString("deptCode", "");
        String deptName = jsonObject.optString("deptName", "");
        if (!TextUtils.isEmpty(deptCode) && !TextUtils.isEmpty(deptName)) {
            node.setDeptCode(deptCode);
            node.setDeptName(jsonObject.optString("deptName", ""));
            // displayName receives the parent's name, not this department's name.
            node.setParentCode(TextUtils.isEmpty(parentCode) ? "" : parentCode);
            node.setDisplayName(TextUtils.isEmpty(parentName) ? "" : parentName);
            node.setParent(parent);
            // Missing flags default to true.
            node.setLeaf(jsonObject.optBoolean("isLeafNode", true));
            node.setSelfNode(jsonObject.optBoolean("isSelfNode", true));
            JSONArray childArray = jsonObject.optJSONArray("childDepts");
            if (childArray == null) {
                result.add(node);
                return result;
            }
            // collect codes and names of the direct children
            List<String> childCodes = new ArrayList<>();
            Map<String, String> childNames = new HashMap<>();
            for (int i = 0; i < childArray.length(); i++) {
                try {
                    JSONObject child = childArray.getJSONObject(i);
                    // Children without a code are left out of childDepts. A code without a name is
                    // kept there but gets no extras entry, and its recursive parse below returns
                    // nothing, so childDepts can list codes that have no node in the result.
                    // Repeated codes appear twice in the list, while the map keeps the last name.
                    if (!child.optString("deptCode", "").equals("")) {
                        childCodes.add(child.optString("deptCode", ""));
                        if (!child.optString("deptName", "").equals("")) {
                            childNames.put(child.optString("deptCode", ""), child.optString("deptName", ""));
                        }
                    }
                } catch (JSONException e) {
                    // Elements that are not JSON objects are logged and skipped, in both loops.
                    ErrorLogHelper.logWarning(LOG_PREFIX, "[parseDepartmentInfo] JSONException");
                }
            }
            node.setChildDepts(childCodes);
            node.setExtras(childNames);
            result.add(node);
            // then add each child subtree after this node
            for (int i = 0; i < childArray.length(); i++) {
                try {
                    result.addAll(parseDepartmentInfo(node, deptCode, deptName, childArray.getJSONObject(i)));
                } catch (JSONException e) {
                    ErrorLogHelper.logWarning(LOG_PREFIX, "[parseDepartmentInfo] JSONException");
                }
            }
        }
        return result;
    }

    /**
     * count comes from the response's count field, defaulting to 0. It is stored, with the list
     * built by ContactInfoBuilder, in the one field pair chosen by querySubDept and scope; any
     * scope other than HARD_TERMINAL or NORMAL_USER uses the all fields.
     */
    private ContactResult parseContactInfo(JSONObject jsonObject, String deptCode, Boolean querySubDept, SearchScope searchScope) {
        ContactResult contactResult = new ContactResult();
        contactResult.setDeptCode(deptCode);
        int count = jsonObject.optInt("count", 0);
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] from server, get valid response, count: " + count);
        CorporateContactInfoModel user;
        JSONArray jsonArray;
        try {
            jsonArray = jsonObject.getJSONArray("data");
        } catch (JSONException unused) {
            ErrorLogHelper.logWarning(LOG_PREFIX, " JSONException error");
            jsonArray = null;
        }
        List arrayList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    user = new ContactInfoBuilder(jsonArray.getJSONObject(i)).toModel();
                } catch (JSONException unused2) {
                    ErrorLogHelper.logWarning(LOG_PREFIX, " JSONException error");
                    user = null;
                }
                if (user != null) {
                    arrayList.add(user);
                }
            }
        }
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] from server, get valid response, contact count: " + arrayList.size());
        // querySubDept is unboxed here, so a null value throws.
        if (querySubDept.booleanValue()) {
            if (searchScope == SearchScope.HARD_TERMINAL) {
                contactResult.setSubDeptTerminalCount(count);
                contactResult.setSubDeptTerminalList(arrayList);
            } else if (searchScope == SearchScope.NORMAL_USER) {
                contactResult.setSubDeptUserCount(count);
                contactResult.setSubDeptUserList(arrayList);
            } else {
                contactResult.setSubDeptAllCount(count);
                contactResult.setSubDeptAllList(arrayList);
            }
        } else if (searchScope == SearchScope.HARD_TERMINAL) {
            contactResult.setTerminalCount(count);
            contactResult.setTerminalList(arrayList);
        } else if (searchScope == SearchScope.NORMAL_USER) {
            contactResult.setUserCount(count);
            contactResult.setUserList(arrayList);
        } else {
            contactResult.setAllCount(count);
            contactResult.setAllList(arrayList);
        }
        // A zero count skips the second pass, so the builder-parsed list survives only then. For
        // example, count 3 with three data entries ends with the list from the
        // CorporateContactInfoModel constructor.
        if (count == 0) {
            return contactResult;
        }
        return applyContactList(jsonObject, querySubDept, searchScope, contactResult);
    }

    @Override

    public Observable<List<DeptNode>> downloadDepartmentInfo(String deptCode) {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentInfo] start.");
        // The request starts only on subscription, and each subscription starts a new one. No path
        // in this class calls onComplete on these emitters.
        return Observable.create(emitter -> fetchDepartmentInfo(deptCode, emitter));
    }

    @Override

    public Observable<Integer> getPageSize() {
        return Observable.create(emitter -> emitPageSize(emitter));
    }

    @Override

    public Observable<Boolean> setPageSize(int i) {
        return Observable.create(emitter -> storePageSize(i, emitter));
    }

    @Override

    public Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, int pageNo) {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] start, departmentCode: " + deptCode + ", pageNo: " + pageNo);
        return Observable.create(emitter -> subscribeContactsPage(deptCode, pageNo, emitter));
    }

    @Override

    public Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, Boolean querySubDept, int pageNo) {
        return Observable.create(emitter -> subscribeContactsWithSubDept(deptCode, querySubDept, pageNo, emitter));
    }

    @Override

    public Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, int pageNo, SearchScope searchScope) {
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] start, departmentCode: " + deptCode + ", pageNo: " + pageNo);
        return Observable.create(emitter -> subscribeContactsWithType(deptCode, pageNo, searchScope, emitter));
    }

    @Override

    public Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, Boolean querySubDept, int pageNo, SearchScope searchScope) {
        // The switch is read when this method is called. If it is disabled, the result is an
        // Observable that emits one empty ContactResult and completes, with no network request.
        // The wrapper overloads call this inside their create lambda, so for them the switch is
        // read at subscription.
        if (!ContactQuerySwitch.isEnabled()) {
            ErrorLogHelper.logError(LOG_PREFIX, "[queryUserListByThirdAccount] contact query disabled, return empty");
            return Observable.just(new ContactResult());
        }
        ErrorLogHelper.logError(LOG_PREFIX, "[downloadDepartmentContactInfo] start, departmentCode: " + deptCode + ", pageNo: " + pageNo + ", pageSize: " + pageSize);
        return Observable.create(emitter -> fetchContactsForAccount(pageNo, deptCode, querySubDept, searchScope, emitter));
    }
}
