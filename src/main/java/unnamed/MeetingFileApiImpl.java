/*
 * Implements MeetingFileApi with lazy Observables: each public method wraps its work in
 * Observable.create, so nothing runs until subscription and each subscription repeats the work.
 * Past the save throttle, every flow first waits for LoginInfoCache to emit the login info. It
 * then builds the URL, either as HTTPS from the server address and port or from an activation
 * address fetched through UsgConfigImpl, and sends the request with access and JWT tokens as
 * headers. Results are parsed or passed through to the emitter, and failures become a
 * ServerException, an ApiException with a ServiceErrorCode, or the original throwable. Only the
 * save flow uses the shared fields lastRequestTime and waitingHubUploading.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.meetingfile.api.MeetingFileApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingFileApiImpl implements MeetingFileApi {
    private static final String logTag = "f15";

    private Application application;

    /**
     * Set to true when a save returns WAITING_HUB_UPLOADING, and cleared by any other save result
     * or by a save error; isRequestAllowed reads it to decide whether a throttled call completes
     * or gets no signal.
     */
    private boolean waitingHubUploading;
    /**
     * Time in ms at which the last save was let through; 0 means no save has happened yet, which
     * turns the one-second throttle off.
     */
    private long lastRequestTime;

    private MeetingFileApiImpl(Application application) {
        this.application = application;
    }

    @Override
    public Observable<WhiteboardFileInfo> queryWhiteboardFileList(int offset, int limit, String searchKey) {
        ErrorLogHelper.logError(logTag, " queryWhiteboardFileList offset: " + offset + " limit: " + limit);
        // The lambda runs once per subscriber, so each subscription sends its own request, while
        // the log line above runs at call time even if nobody subscribes.
        return Observable.create(emitter -> waitAndQueryWhiteboardFileList(offset, limit, searchKey, emitter));
    }

    private void waitAndQueryWhiteboardFileList(int offset, int limit, String searchKey,
            ObservableEmitter<WhiteboardFileInfo> emitter) {

        // The HTTP request waits for the login info; if LoginInfoCache fails, the error is logged
        // and passed on unchanged, and no request is sent.
        LoginInfoCache.getInstance(application).observe().subscribe(
                accountInfo1 -> requestWhiteboardFileList(offset, limit, searchKey, emitter,
                        accountInfo1),
                throwable -> {
                    ErrorLogHelper.logWarning(logTag,
                            "queryWhiteboardFileList waitContactRequestDepency error: "
                                    + throwable.toString());
                    emitter.onError(throwable);
        });

    }

    private void requestWhiteboardFileList(int offset, int limit, String searchKey,
                                           ObservableEmitter<WhiteboardFileInfo> emitter,
            LoginInfoModel accountInfo1) {
        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/sss/meeting-files", accountInfo1.getServerUri(),
                accountInfo1.getServerPort());

        ErrorLogHelper.logError(logTag, " queryWhiteboardFileList send http request "
                + StringHelper.maskUrl(url));
        MeetingFileApiImpl source = this;
        // Offset, limit and search key go as query parameters, and the call is given UtReporter's
        // sub-thread scheduler; the activation, open and save requests below set no scheduler.
        HttpClient.get(url)
                .addHeader("X-Access-Token", accountInfo1.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo1.getJwtToken())
                .addParam("offset", offset)
                .addParam("limit", limit)
                .addParam("searchKey", searchKey)
                .scheduler(UtReporter.getInstance().getSubThreadSchedule())
                .toObservable()
                .subscribe(body -> source.onWhiteboardFileListResponse(emitter, body),
                        throwable -> onWhiteboardFileListError(emitter, throwable),
                        () -> onWhiteboardFileListComplete());

    }

    private void onWhiteboardFileListResponse(ObservableEmitter<WhiteboardFileInfo> emitter,
                                              String response)
            throws JSONException {
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileList from server, get valid response.");
        // A body that is not JSON throws JSONException here; RxJava routes an exception thrown
        // inside this onNext callback to the error callback, so it reaches
        // onWhiteboardFileListError and then the subscriber.
        emitter.onNext(buildWhiteboardResultModel(new JSONObject(response)));
    }

    private static void onWhiteboardFileListError(ObservableEmitter<WhiteboardFileInfo> emitter,
                                                  Throwable throwable) {
        // HTTP status failures become a ServerException with the status code and the response's
        // x-request-id header, or an empty id when the exception has no headers; any other
        // throwable is passed on as it is.
        if (throwable instanceof HttpStatusException) {
            String requestId = "";
            HttpStatusException httpStatusCodeException = (HttpStatusException) throwable;
            if (httpStatusCodeException.getResponseHeaders() != null) {
                requestId = httpStatusCodeException.getResponseHeaders()
                        .get("x-request-id");
            }
            ErrorLogHelper.logWarning(logTag,
                    "queryWhiteboardFileList httpStatusCodeException error_code: "
                            + httpStatusCodeException.getErrorCode());
            ErrorLogHelper.logWarning(logTag,
                    "queryWhiteboardFileList httpStatusCodeException error_msg: "
                            + httpStatusCodeException.getErrorMsg());
            emitter.onError(new ServerException(httpStatusCodeException.getStatusCode(),
                    requestId));
        } else {
            ErrorLogHelper.logWarning(logTag,
                    "[queryWhiteboardFileList] from server, throwable: " + throwable.toString());
            emitter.onError(throwable);
        }
    }

    private static void onWhiteboardFileListComplete() {
        // Only logs; signalling the emitter is left to the response and error callbacks.
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileList from server, onComplete ");
    }

    private WhiteboardFileInfo buildWhiteboardResultModel(JSONObject jsonObject) {
        ErrorLogHelper.logError(logTag, " enter buildWhiteboardResultModel ");
        WhiteboardFileInfo whiteboardFileInfo = new WhiteboardFileInfo();
        // The setters run only after all three numbers parse. If limit, offset or count is
        // missing, the parse error reaches the caller through the error path.
        try {
            // limit
            int limit = jsonObject.getInt("limit");
            // offset
            int offset = jsonObject.getInt("offset");
            // total
            int total = jsonObject.getInt("count");

            ErrorLogHelper.logError(logTag, " buildWhiteboardResultModel offset: " + offset +
                    " limit: " + limit + " count: " + total);

            // data
            List<ConfFileInfo> data = new ArrayList<>();
            // A data field that is absent, JSON null or not an array leaves the list empty. Each
            // element is cast to JSONObject, and a non-object element throws ClassCastException;
            // that is not a JSONException, so it bypasses the catch below and reaches the error
            // path unwrapped.
            if (!jsonObject.isNull("data") && jsonObject.get("data") instanceof JSONArray) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        data.add(new ConfFileInfo(object));
                    }
                }
            }
            whiteboardFileInfo.setLimit(limit);
            whiteboardFileInfo.setCount(total);
            whiteboardFileInfo.setOffset(offset);
            whiteboardFileInfo.setData(data);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, " buildWhiteboardResultModel error");
            // Wrapping in an unchecked exception lets this method skip declaring JSONException;
            // the subscriber receives the wrapper with the parse error as its cause.
            throw new IllegalStateException(e);
        }
        return whiteboardFileInfo;
    }

    @Override
    public Observable<PdfFileInfo> queryWhiteboardFileDetail(String fileCode) {
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileDetail fileCode:" + fileCode);
        // Lazy like the list query: one detail request per subscription, sent only after the login
        // info arrives.
        return Observable.create(emitter -> queryWhiteboardFileDetailInternal(fileCode, emitter));
    }

    private void queryWhiteboardFileDetailInternal(String fileCode,
                                                   ObservableEmitter<PdfFileInfo> emitter) {
        LoginInfoCache.getInstance(application).observe().subscribe(
                accountInfo1 -> requestWhiteboardFileDetail(fileCode, emitter,
                        accountInfo1),
                throwable -> onWhiteboardDetailDependencyError(emitter,
                        throwable));
    }

    private static void requestWhiteboardFileDetail(String fileCode,
                                                    ObservableEmitter<PdfFileInfo> emitter,
                                                    LoginInfoModel accountInfo1) {
        String urlFormat = "https://%s:%d/v1/usg/sss/meeting-files/%s";
        String url = String.format(Locale.ENGLISH, urlFormat, accountInfo1.getServerUri(),
                accountInfo1.getServerPort(), fileCode);
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileDetail send http request. "
                + StringHelper.maskUrl(url));
        HttpClient.get(url)
                .addHeader("X-Access-Token", accountInfo1.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo1.getJwtToken())
                .scheduler(UtReporter.getInstance().getSubThreadSchedule())
                .toObservable()
                .subscribe(body -> onWhiteboardFileDetailResponse(emitter, body),
                        throwable -> onWhiteboardFileDetailError(emitter,
                                throwable),
                        () -> onWhiteboardFileDetailComplete());
    }

    private static void onWhiteboardFileDetailResponse(ObservableEmitter<PdfFileInfo> emitter,
                                                       String response)
            throws JSONException {
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileDetail from server, get valid response.");
        // Non-JSON text fails here and, as in the list query, reaches onWhiteboardFileDetailError;
        // otherwise the whole object is handed to PdfFileInfo.
        JSONObject jsonObject = new JSONObject(response);
        PdfFileInfo fileInfo = new PdfFileInfo(jsonObject);
        emitter.onNext(fileInfo);
    }

    private static void onWhiteboardFileDetailError(ObservableEmitter<PdfFileInfo> emitter, Throwable throwable) {
        // Same mapping as the list query: status failures become a ServerException carrying the
        // status code and x-request-id, and everything else passes through.
        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpStatusCodeException = (HttpStatusException) throwable;
            String requestId = "";
            if (httpStatusCodeException.getResponseHeaders() != null) {
                requestId = httpStatusCodeException.getResponseHeaders()
                        .get("x-request-id");
            }
            ErrorLogHelper.logWarning(logTag,
                    "queryWhiteboardFileDetail httpStatusCodeException error_code: "
                            + httpStatusCodeException.getErrorCode());
            ErrorLogHelper.logWarning(logTag,
                    "queryWhiteboardFileDetail httpStatusCodeException error_msg: "
                            + httpStatusCodeException.getErrorMsg());
            emitter.onError(new ServerException(
                    httpStatusCodeException.getStatusCode(), requestId));
        } else {
            ErrorLogHelper.logWarning(logTag,
                    "queryWhiteboardFileDetail from server, throwable: "
                    + throwable.toString());
            emitter.onError(throwable);
        }
    }

    private static void onWhiteboardFileDetailComplete() {
        ErrorLogHelper.logError(logTag, "queryWhiteboardFileDetail from server onComplete ");
    }

    private static void onWhiteboardDetailDependencyError(ObservableEmitter<PdfFileInfo> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "queryWhiteboardFileDetail " +
                "waitContactRequestDepency onError: " + throwable.toString());
        // A login info failure ends the stream before any HTTP request is made.
        emitter.onError(throwable);
    }

    @Override
    public Observable<String> activateIdeaHub(String credentialCode, int credentialType,
            String deviceName, String agreementVersion) {
        // Two token slots: fetchIdeaHubActivationAddress writes the access token to index 0 and
        // the JWT to index 1, and requestIdeaHubActivation reads them later. The array is made
        // once per call of this method, so all subscriptions to the returned Observable share it.
        String[] tokens = new String[2];
        return Observable.create(emitter ->
                activateIdeaHubWithAddress(tokens, credentialCode, credentialType,
                                           deviceName, agreementVersion, emitter));
    }

    private void activateIdeaHubWithAddress(String[] tokens, String credentialCode,
                                            int credentialType, String deviceName,
            String agreementVersion, ObservableEmitter<String> emitter) {

        // flatMap stores the tokens and switches to the activation address lookup for the IDEAHUB
        // device type. The POST is made only when an address arrives, and a failure in either step
        // goes to emitter.onError without mapping.
        LoginInfoCache.getInstance(application).observe().flatMap(
                accountInfo1 -> fetchIdeaHubActivationAddress(tokens, accountInfo1))
                .subscribe(address -> requestIdeaHubActivation(tokens, credentialCode,
                                                    credentialType, deviceName,
                                                    agreementVersion, emitter, address),
                                                    emitter::onError);

    }

    private ObservableSource<String> fetchIdeaHubActivationAddress(String[] tokens,
            LoginInfoModel accountInfo) {
        // These writes happen before the address source is returned, so they precede the token
        // reads in requestIdeaHubActivation.
        tokens[0] = accountInfo.getAccessToken();
        tokens[1] = accountInfo.getJwtToken();
        return UsgConfigImpl.getInstance(application).getActivationAddress(
                DeviceType3.IDEAHUB);
    }

    private static void requestIdeaHubActivation(String[] tokens, String credentialCode,
                                                 int credentialType, String deviceName,
            String agreementVersion, ObservableEmitter<String> emitter, String address)
            throws JSONException {
        String url = String.format(Locale.ENGLISH, "%s/v1/cts/device/tms/activate", address);
        ErrorLogHelper.logError(logTag, "[activateIdeaHub] url " + StringHelper.maskUrl(url));
        // The JSON body carries the credential, its type, the device name and the privacy policy
        // version; the put calls are why this method declares JSONException.
        HttpClient.post(url)
                .addHeader("X-Access-Token", tokens[0])
                .addHeader("X-JWT-Authorization", tokens[1])
                .stringBody(new JSONObject()
                        .put("activation_credential", credentialCode)
                        .put("activation_credential_type", credentialType)
                        .put("device_name", deviceName)
                        .put("privacy_policy_version", agreementVersion)
                        .toString())
                .toObservable()
                .subscribe(body -> onActivateIdeaHubSuccess(emitter,
                        body),
                        throwable -> onActivateIdeaHubError(emitter,
                                throwable));
    }

    private static void onActivateIdeaHubSuccess(ObservableEmitter<String> emitter, String body) {
        ErrorLogHelper.logError(logTag, "[activateIdeaHub] succeed");
        // Both activation flows report the same event name, with success or fail as the value and,
        // on failure, the throwable's text.
        UtReporter.getInstance().reportEvent("ut_event_activate_result", "success", "");
        emitter.onNext(body);
    }

    private static void onActivateIdeaHubError(ObservableEmitter<String> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[activateIdeaHub] failed: " + throwable.toString());
        UtReporter.getInstance().reportEvent("ut_event_activate_result", "fail", throwable.toString());
        // Timeouts become Common_Network_Timeout, and an HTTP status of 409, compared as a string,
        // becomes ActivateIdeaHub_Not_Repeat_Activation; every other HTTP status or error is
        // passed on unchanged.
        if (throwable instanceof java.net.SocketTimeoutException) {
            emitter.onError(new ApiException(ServiceErrorCode.
                    Common_Network_Timeout));
        } else if (throwable instanceof HttpStatusException) {
            if ("409".
                    equals(((HttpStatusException) throwable).getStatusCode())) {
                emitter.onError(new ApiException(ServiceErrorCode.
                        ActivateIdeaHub_Not_Repeat_Activation));
            } else {
                emitter.onError(throwable);
            }
        } else {
            emitter.onError(throwable);
        }
    }

    @Override
    public Observable<String> activateSmartRooms(Map deviceInfo, String deviceName, String agreementVersion) {
        return Observable.create(emitter -> activateSmartRoomsInternal(deviceName, agreementVersion, deviceInfo, emitter));
    }

    private void activateSmartRoomsInternal(String deviceName, String agreementVersion, Map deviceInfo,
                                    ObservableEmitter<String> emitter) throws JSONException{

        // Created inside the subscription, so each subscriber gets its own token slots, unlike
        // activateIdeaHub.
        String[] tokens = new String[2];
        // The two fixed fields go in first, so a deviceInfo entry with the same key overwrites
        // them, e.g. deviceName A with deviceInfo {device_name: B} sends device_name B; entries
        // with null keys are skipped.
        JSONObject requestBody = new JSONObject()
                .put("device_name", deviceName)
                .put("privacy_policy_version", agreementVersion);

        if (deviceInfo != null) {
            Set<String> keys = deviceInfo.keySet();
            for (String key : keys) {
                if (key != null) {
                    requestBody.put(key, deviceInfo.get(key));
                }
            }
        }
        // Three steps run in order: login info, then the SMARTROOMS activation address (which also
        // fills tokens), then the POST; the first failure skips the rest and goes to
        // onActivateSmartRoomsError.
        LoginInfoCache.getInstance(application).observe().flatMap(accountInfo1 -> fetchSmartRoomsActivationAddress(tokens,
                accountInfo1))
                .flatMap(address -> requestSmartRoomsActivation(tokens, requestBody, address))
                .subscribe(body -> onActivateSmartRoomsSuccess(emitter, body),
                           throwable -> onActivateSmartRoomsError(emitter, throwable));
    }

    private ObservableSource<String> fetchSmartRoomsActivationAddress(String[] tokens,
            LoginInfoModel accountInfo) {
        tokens[0] = accountInfo.getAccessToken();
        tokens[1] = accountInfo.getJwtToken();
        return UsgConfigImpl.getInstance(application).getActivationAddress(
                DeviceType3.SMARTROOMS);
    }

    private ObservableSource<String> requestSmartRoomsActivation(String[] tokens, JSONObject requestBody, String address) {
        String url = String.format(Locale.ENGLISH, "%s/v1/cts/device/tms/smart-rooms/scan-code-activate", address);
        ErrorLogHelper.logError(logTag, "[activateSmartRooms] url " + StringHelper.maskUrl(url));

        // This endpoint takes the access token as X-Auth-Token instead of X-Access-Token, and it
        // also sends X-Request-ID from DeviceUtils.getCloudLinkRandomId.
        return HttpClient.post(url)
                .addHeader("X-Request-ID", DeviceUtils.getCloudLinkRandomId(application))
                .addHeader("X-Auth-Token", tokens[0])
                .addHeader("X-JWT-Authorization", tokens[1])
                .stringBody(requestBody.toString())
                .toObservable();
    }

    private static void onActivateSmartRoomsSuccess(ObservableEmitter<String> emitter, String body) {
        ErrorLogHelper.logError(logTag, "[activateSmartRooms] succeed");
        UtReporter.getInstance().reportEvent("ut_event_activate_result", "success", "");
        emitter.onNext(body);
    }

    private static void onActivateSmartRoomsError(ObservableEmitter<String> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[activateSmartRooms] failed: " + throwable.toString());
        UtReporter.getInstance().reportEvent("ut_event_activate_result", "fail", throwable.toString());
        // Only timeouts are mapped; HTTP status errors, 409 included, reach the subscriber
        // unchanged, unlike in the other activation flow.
        if (throwable instanceof java.net.SocketTimeoutException) {
            emitter.onError(new ApiException(ServiceErrorCode.
                    Common_Network_Timeout));
        } else {
            emitter.onError(throwable);
        }
    }

    @Override
    public Observable<Boolean> openMeetingFileInIdeaHub(Map requestBody) {
        return Observable.create(emitter -> openMeetingFileInternal(requestBody, emitter));
    }

    private void openMeetingFileInternal(Map requestBody, ObservableEmitter<Boolean> emitter) {
        // Login info comes first, then the POST; a failure in either step goes to
        // onOpenMeetingFileError.
        LoginInfoCache.getInstance(application).observe()
                .flatMap(accountInfo1 -> requestOpenMeetingFile(
                        requestBody,
                        accountInfo1))
                .subscribe(body -> onOpenMeetingFileSuccess(emitter, body),
                        throwable -> onOpenMeetingFileError(emitter, throwable));
    }

    private static ObservableSource<String> requestOpenMeetingFile(Map requestBody, LoginInfoModel accountInfo) {
        String fmtUrl = "https://%s:%d/v1/usg/sss/meeting-files/open-meeting-file-list";
        String url = String.format(Locale.ENGLISH, fmtUrl, accountInfo.getServerUri(),
                accountInfo.getServerPort());
        ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] url " + StringHelper.maskUrl(url));

        return HttpClient.post(url)
                .addHeader("X-Access-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .bodyParams(requestBody)
                .toObservable();
    }

    private static void onOpenMeetingFileSuccess(ObservableEmitter<Boolean> emitter,
            String body) {
        ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] success.");
        // The response body is ignored: any successful reply emits true.
        emitter.onNext(true);
    }

    private static void onOpenMeetingFileError(ObservableEmitter<Boolean> emitter,
            Throwable throwable) {
        ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] failed:" + throwable.toString());
        // An HTTP error with a non-empty server code maps to one of three ApiExceptions. One with
        // an empty code falls through to the final Common_Api_ServerUnknowError, as does any
        // throwable that is neither HTTP nor a timeout or connection failure.
        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpException = ((HttpStatusException) throwable);
            String errorCode = httpException.getErrorCode();
            if (!TextUtils.isEmpty(errorCode)) {
                if (errorCode.equals("USG.222010003")) {
                    ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] not support cross corp.");
                    emitter.onError(new ApiException(
                            ServiceErrorCode.MeetingFile_OpenFileInIdeahub_CrossCorp));
                } else if (errorCode.equals("USG.222010001")) {
                    ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] qrcode is expired or not exist.");
                    emitter.onError(new ApiException(
                            ServiceErrorCode.MeetingFile_QrCode_ExpiredOrNotExist));
                } else {
                    ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] unknown error.");
                    emitter.onError(new ApiException(
                            ServiceErrorCode.Common_Api_ServerUnknowError));
                }
                return;
            }
        } else if (throwable instanceof java.net.SocketTimeoutException
                || throwable instanceof java.net.ConnectException) {
            // Timeouts and connection failures both become Common_Network_Disconnected.
            ErrorLogHelper.logError(logTag, "[openMeetingFileInIdeaHub] network error.");
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
            return;
        }

        emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ServerUnknowError));
    }

    @Override
    public Observable<String> saveMeetingFile(Map requestBody) {
        return Observable.create(emitter -> saveMeetingFileInternal(requestBody, emitter));
    }

    private void saveMeetingFileInternal(Map requestBody, ObservableEmitter<String> emitter) {
        // A throttled call returns before lastRequestTime is updated, so the one-second window
        // counts from the last allowed save, not the last attempt.
        if (!isRequestAllowed(emitter)) {
            return;
        }

        // Set before the login info arrives, so the window starts at subscription time, not when
        // the POST goes out.
        lastRequestTime = System.currentTimeMillis();
        LoginInfoCache.getInstance(application).observe()
                .flatMap(accountInfo1 -> buildSaveMeetingFileRequest(requestBody, accountInfo1))
                .subscribe(body -> onSaveMeetingFileResponse(emitter, body),
                        throwable -> onSaveMeetingFileError(emitter, throwable));
    }

    private static ObservableSource<String> buildSaveMeetingFileRequest(Map requestBody,
            LoginInfoModel accountInfo) {
        String fmtUrl = "https://%s:%d/v1/usg/sss/meeting-files/save-to-personal-space";
        String url = String.format(Locale.ENGLISH, fmtUrl, accountInfo.getServerUri(), accountInfo.getServerPort());
        ErrorLogHelper.logError(logTag, "[saveMeetingFile] url " + StringHelper.maskUrl(url));

        return HttpClient.post(url)
                .addHeader("X-Access-Token", accountInfo.getAccessToken())
                .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                .bodyParams(requestBody)
                .toObservable();
    }

    private void onSaveMeetingFileResponse(ObservableEmitter<String> emitter,
                                           String response) throws JSONException {
        // The body is parsed first, so non-JSON text throws here and is handled by
        // onSaveMeetingFileError like any non-HTTP failure.
        JSONObject object = new JSONObject(response);
        ErrorLogHelper.logError(logTag, "[saveMeetingFile] success:" + response);
        // The key is looked for anywhere in the raw text; optString then reads the top-level value
        // and returns an empty string if it is not there.
        if (response.contains("saveResult")) {
            // onNext comes before the completion check, so the subscriber sees the result even
            // when the stream then completes.
            emitter.onNext(object.optString("saveResult"));
            onSaveFileResultNotifyWaitingHubUploading(object.optString("saveResult"), emitter);
        } else {
            ErrorLogHelper.logWarning(logTag, "[saveMeetingFile] miss saveResult.");
            waitingHubUploading = false;
            emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ServerUnknowError));
        }
    }

    private void onSaveFileResultNotifyWaitingHubUploading(String saveResult,
                                                           ObservableEmitter<String> emitter) {
        // Completing here ends this subscription, and while the flag stays set, a save repeated
        // within one second is completed at once by isRequestAllowed.
        if (saveResult.equals("WAITING_HUB_UPLOADING")) {
            waitingHubUploading = true;
            emitter.onComplete();
        } else {
            waitingHubUploading = false;
        }
    }

    private void onSaveMeetingFileError(ObservableEmitter<String> emitter,
                                        Throwable throwable) {
        ErrorLogHelper.logError(logTag, "[saveMeetingFile] failed:" + throwable.toString());
        // Any failure clears the flag, so a throttled retry after an error gets no completion.
        waitingHubUploading = false;

        // Checked first, so a 429 reaches the subscriber as the original throwable instead of
        // being mapped to an ApiException below.
        if (ServerException.isHttpError429(throwable)) {
            emitter.onError(throwable);
            return;
        }
        if (throwable instanceof HttpStatusException) {
            HttpStatusException exception = ((HttpStatusException) throwable);
            String errorCode = exception.getErrorCode();
            // Three server codes map to specific ApiExceptions, and any other non-empty code maps
            // to Common_Api_ServerUnknowError; an HTTP error with an empty code falls through to
            // the same unknown error at the end.
            if (!TextUtils.isEmpty(errorCode)) {
                if (errorCode.equals("USG.222010004")) {
                    ErrorLogHelper.logError(logTag, "[saveMeetingFile] not " +
                            "support cross corp.");
                    emitter.onError(new ApiException(ServiceErrorCode
                                                             .MeetingFile_SaveFile_CrossCorp));
                } else if (errorCode.equals("USG.222010001")) {
                    ErrorLogHelper.logError(logTag, "[saveMeetingFile] qrcode " +
                            "is expired or not exist.");
                    emitter.onError(new ApiException(ServiceErrorCode
                            .MeetingFile_QrCode_ExpiredOrNotExist));
                } else if (errorCode.equals("USG.222010005")) {
                    ErrorLogHelper.logError(logTag, "[saveMeetingFile] can not " +
                            "save repeatedly.");
                    emitter.onError(new ApiException(ServiceErrorCode
                            .MeetingFile_SaveFile_Repeatedly));
                } else {
                    ErrorLogHelper.logError(logTag, "[saveMeetingFile] unknown " +
                            "error.");
                    emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ServerUnknowError));
                }

                return;
            }
        } else if (throwable instanceof java.net.SocketTimeoutException
                || throwable instanceof java.net.ConnectException) {
            ErrorLogHelper.logError(logTag, "[saveMeetingFile] network error.");
            emitter.onError(new ApiException(
                    ServiceErrorCode.Common_Network_Disconnected));
            return;
        }

        emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ServerUnknowError));
    }

    // rejects a request within 1s of the previous one; completes the emitter if still waiting for hub upload
    private boolean isRequestAllowed(ObservableEmitter<String> emitter) {
        // E.g. with lastRequestTime 10000, a call at 10600 (600 ms later) is rejected and one at
        // 11000 (exactly 1000 ms) is allowed; a rejected call gets onComplete only when
        // waitingHubUploading is set, and otherwise no signal at all.
        if (lastRequestTime != 0 && (System.currentTimeMillis() - lastRequestTime < 1000)) {
            if (waitingHubUploading) {
                emitter.onComplete();
            }
            return false;
        }
        return true;
    }
}
