package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the meeting server's REST side (not the real service): an HTTPS server on
 * 127.0.0.1 that answers the paths the app's HTTP client calls (/v1/usg/abs/..., /v1/usg/dcs/...,
 * /v1/usg/sss/meeting-files..., /v1/usg/acs|pms/privacy/..., /v1/cts/device/tms/...) from a
 * ServerStore, and serves the privacy statements that its answers link to as HTML pages. It makes
 * its own certificate for 127.0.0.1 and localhost, which the app accepts through its login
 * setting's CA certificate check. Errors come as the status with a body {"error_code": ...,
 * "error_msg": ...}.
 */
public final class MeetingServerStandIn {
    /** No session for the token sent. */
    static final String ERR_UNKNOWN_SESSION = "USG.000000001";

    /** The named user, department, contact or statement does not exist. */
    static final String ERR_NOT_FOUND = "USG.000000002";

    /** A device name is required. */
    static final String ERR_DEVICE_NAME = "USG.000000003";

    /** The activation code is wrong, or of another credential type. */
    static final String ERR_WRONG_CODE = "USG.000000004";

    /** A personal account may not activate a device. */
    static final String ERR_PERSONAL_ACCOUNT = "USG.000000005";

    /** The signed version is not the published one. */
    static final String ERR_NOT_LATEST = "USG.000000006";

    static final String ERR_FILE_NOT_EXIST = "USG.222010001";

    static final String ERR_OPEN_CROSS_CORP = "USG.222010003";

    static final String ERR_SAVE_CROSS_CORP = "USG.222010004";

    static final String ERR_SAVED_ALREADY = "USG.222010005";

    private static MeetingServerStandIn running;

    /**
     * The virtual-background segmentation model that the server's dynamic resources offer, served at
     * /models/virtualBackgroundModel.zip: a small zip with a placeholder segment_model.mnn (no real
     * model; the media engine that would load it is stood in for).
     */
    public static final byte[] SEGMENT_MODEL_ZIP = zip("segment_model.mnn", "stand-in segmentation model\n");

    /** Its SHA-256, the signature that the server's configuration gives with its address. */
    public static final String SEGMENT_MODEL_SHA256 = sha256(SEGMENT_MODEL_ZIP);

    private final ServerStore store;

    private final HttpsServer server;

    /**
     * Thrown by a handler to answer with a status other than 200: with the error body, or with
     * no body for 204 and 304.
     */
    private static final class Refusal extends Exception {
        final int status;

        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private MeetingServerStandIn(ServerStore store, int port) throws IOException {
        this.store = store;
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in on a free port (port 0) or the given one, once per process; later calls
     * return the running one.
     */
    public static synchronized MeetingServerStandIn start(ServerStore store, int port) throws IOException {
        if (running == null) {
            running = new MeetingServerStandIn(store, port);
        }
        return running;
    }

    /**
     * The store of the running stand-in, or null: the native SDK stand-in opens its sessions there,
     * so that the tokens of its sign-in are known here.
     */
    public static synchronized ServerStore runningStore() {
        return running == null ? null : running.store;
    }

    private static byte[] zip(String name, String content) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(bytes)) {
            out.putNextEntry(new java.util.zip.ZipEntry(name));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String sha256(byte[] content) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(content)) {
                hex.append(String.format("%02x", b));
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return hex.toString();
    }

    public String getAddress() {
        return "127.0.0.1";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "https://127.0.0.1:port", the form of the activation addresses. */
    public String getBaseUrl() {
        return "https://" + getAddress() + ":" + getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String text = new String(body, path.endsWith("/profile-images") || path.endsWith("/feedback")
                    || path.endsWith("/report") ? StandardCharsets.ISO_8859_1
                    : StandardCharsets.UTF_8);
            Object result = route(exchange, method, path, query, text);
            if (result instanceof byte[]) {
                send(exchange, 200, (byte[]) result, path.startsWith("/privacy-statements/")
                        ? "text/html; charset=utf-8" : "application/octet-stream");
            } else {
                send(exchange, 200, result.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Refusal refusal) {
            if (refusal.status == 204 || refusal.status == 304) {
                send(exchange, refusal.status, new byte[0], "application/json");
                return;
            }
            JSONObject error = new JSONObject();
            ServerStore.put(error, "error_code", refusal.code);
            ServerStore.put(error, "error_msg", refusal.getMessage());
            send(exchange, refusal.status, error.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (JSONException | RuntimeException e) {
            JSONObject error = new JSONObject();
            ServerStore.put(error, "error_code", "USG.000000000");
            ServerStore.put(error, "error_msg", "bad request: " + e.getMessage());
            send(exchange, 400, error.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query,
                         String body) throws Refusal, JSONException {
        synchronized (store) {
            if (path.matches("/v1/usg/(acs|pms)/privacy/latestversion")) {
                return latestVersion(query.get("privacyType"));
            }
            if (path.equals("/v1/usg/acs/privacy/latestcontent")) {
                String[] statement = statement(query.get("privacyType"));
                return versionAndContent(statement);
            }
            if (path.equals("/v1/cts/device/tms/privacystatements")) {
                return versionAndContent(statement(query.get("privacy_type")));
            }
            if (path.equals("/v1/cts/device/tms/privacystatements/url")) {
                return devicePrivacyUrls(query.get("privacy_type"));
            }
            if (path.equals("/models/virtualBackgroundModel.zip")) {
                return SEGMENT_MODEL_ZIP;
            }
            if (path.startsWith("/privacy-statements/")) {
                return statement(path.substring("/privacy-statements/".length()))[1]
                        .getBytes(StandardCharsets.UTF_8);
            }
            if (path.matches("/v1/usg/sss/meeting-files/[^/]+/content")) {
                String fileCode = path.split("/")[5];
                byte[] content = store.fileContents.get(fileCode);
                if (content == null) {
                    throw new Refusal(404, ERR_FILE_NOT_EXIST, "no such file");
                }
                return content;
            }
            ServerStore.User user = authenticate(exchange);
            if (path.equals("/v1/usg/abs/users") && method.equals("GET")) {
                return searchUsers(user, query);
            }
            if (path.equals("/v1/usg/abs/users/list") && method.equals("POST")) {
                return listUsers(user, new JSONArray(body), "THIRD_ACCOUNT".equals(query.get("idType")));
            }
            if (path.equals("/v1/usg/dcs/member")) {
                return member(user, method, body);
            }
            if (path.startsWith("/v1/usg/abs/departments/")) {
                return department(user, path.substring("/v1/usg/abs/departments/".length()));
            }
            if (path.startsWith("/v1/usg/abs/personal-external-contacts")) {
                return personalExternalContacts(user, method,
                        path.substring("/v1/usg/abs/personal-external-contacts".length()), query, body);
            }
            if (path.equals("/v1/usg/abs/external-contacts")) {
                return page(corpExternalContacts(user, query.get("searchKey")), query);
            }
            if (path.startsWith("/v1/usg/sss/meeting-files")) {
                return meetingFiles(user, method,
                        path.substring("/v1/usg/sss/meeting-files".length()), query, body);
            }
            if (path.equals("/v1/cts/device/tms/activate")
                    || path.equals("/v1/cts/device/tms/smart-rooms/scan-code-activate")) {
                return activate(user, new JSONObject(body), path.contains("smart-rooms"));
            }
            if (path.equals("/v1/usg/acs/privacy/online/latestversion")) {
                return onlineLatestVersion(user, query.get("privacy_type"));
            }
            if (path.matches("/v1/usg/(acs|pms)/privacy/sign") && method.equals("POST")) {
                return sign(user, new JSONObject(body));
            }
            if (path.equals("/v1/usg/abs/ctds")) {
                return ctds(user, method, body);
            }
            if (path.equals("/v1/ops/das/feedback") && method.equals("POST")) {
                return feedback(exchange, user, body);
            }
            if (path.equals("/v1/ops/das/report") && method.equals("POST")) {
                return report(exchange, user, body);
            }
            if (path.equals("/v1/usg/abs/profile-images")) {
                return profileImage(exchange, user, method, query, body);
            }
            if (path.equals("/v1/usg/acs/push-register") && method.equals("POST")) {
                JSONObject device = new JSONObject(body).put("userId", user.getId());
                store.pushDevices.put(device.getString("pushId"), device);
                return new JSONObject();
            }
            if (path.equals("/v1/usg/acs/push/devices") && method.equals("POST")) {
                store.pushDevices.values().removeIf(device -> device.optString("userId").equals(user.getId()));
                return new JSONObject();
            }
            throw new Refusal(404, ERR_NOT_FOUND, "no such path: " + method + " " + path);
        }
    }

    private ServerStore.User authenticate(HttpExchange exchange) throws Refusal {
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        if (token == null || token.isEmpty()) {
            token = exchange.getRequestHeaders().getFirst("X-Access-Token");
        }
        ServerStore.User user = store.userOfToken(token);
        if (user == null) {
            throw new Refusal(401, ERR_UNKNOWN_SESSION, "unknown session");
        }
        return user;
    }

    private JSONObject searchUsers(ServerStore.User user, Map<String, String> query) throws JSONException {
        String deptCode = query.get("deptCode");
        List<JSONObject> found = store.searchUsers(user.corpId, query.get("searchKey"),
                deptCode == null || deptCode.equals(user.corpId) ? "" : deptCode,
                !"false".equals(query.get("querySubDept")), query.get("searchScope"));
        return page(found, query);
    }

    private JSONObject page(List<JSONObject> items, Map<String, String> query) throws JSONException {
        int offset = parseInt(query.get("offset"), 0);
        int limit = parseInt(query.get("limit"), 20);
        JSONArray data = new JSONArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            data.put(items.get(i));
        }
        return new JSONObject().put("offset", offset).put("limit", limit).put("count", items.size())
                .put("data", data);
    }

    /** Users by id (or third account); one the directory lacks comes back with status 2. */
    private JSONArray listUsers(ServerStore.User user, JSONArray ids, boolean byThirdAccount) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            String id = ids.getJSONObject(i).optString("id");
            JSONObject found = null;
            for (ServerStore.User candidate : store.users.values()) {
                String key = byThirdAccount ? candidate.entry.optString("thirdAccount") : candidate.getId();
                boolean visible = candidate == user
                        || (user.corpId != null && user.corpId.equals(candidate.corpId));
                if (key.equals(id) && visible) {
                    found = candidate.entry;
                }
            }
            result.put(found != null ? found : new JSONObject().put("id", id).put("status", 2));
        }
        return result;
    }

    private JSONObject member(ServerStore.User user, String method, String body) throws JSONException {
        if (method.equals("PUT")) {
            JSONObject changes = new JSONObject(body);
            for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("name") || key.equals("phone") || key.equals("signature")) {
                    user.entry.put(key, changes.get(key));
                }
            }
            return new JSONObject();
        }
        JSONObject member = new JSONObject(user.entry.toString());
        String corpName = user.corpId == null ? "" : store.corpNames.get(user.corpId);
        return member.put("corp", new JSONObject().put("id", user.corpId == null ? "" : user.corpId)
                .put("name", corpName == null ? "" : corpName));
    }

    /**
     * The department and its sub-departments, each with its children, and whether it is the
     * user's own department. The enterprise's id (or "") names the root, the enterprise itself.
     */
    private JSONObject department(ServerStore.User user, String code) throws Refusal, JSONException {
        boolean root = code.isEmpty() || code.equals(user.corpId);
        JSONObject dept = store.departments.get(code);
        if (dept == null && !root) {
            throw new Refusal(404, ERR_NOT_FOUND, "no such department");
        }
        JSONArray children = new JSONArray();
        for (JSONObject other : store.departments.values()) {
            if (other.optString("parentCode").equals(root ? "" : code)
                    && (!other.has("corpId") || other.optString("corpId").equals(user.corpId))) {
                children.put(department(user, other.optString("deptCode")));
            }
        }
        String corpName = user.corpId == null ? null : store.corpNames.get(user.corpId);
        JSONObject result = root ? new JSONObject().put("deptCode", user.corpId == null ? "" : user.corpId)
                .put("deptName", corpName == null ? "" : corpName) : new JSONObject(dept.toString());
        return result.put("isLeafNode", children.length() == 0).put("isSelfNode", code.equals(user.deptCode))
                .put("childDepts", children);
    }

    private Object personalExternalContacts(ServerStore.User user, String method, String rest,
                                            Map<String, String> query, String body) throws Refusal, JSONException {
        if (rest.isEmpty() && method.equals("GET")) {
            List<JSONObject> own = new ArrayList<>();
            String key = query.get("searchKey") == null ? "" : query.get("searchKey");
            for (String id : user.externalIds) {
                JSONObject contact = store.externalContacts.get(id);
                if (contact.optString("name").contains(key) || contact.optString("phone").contains(key)) {
                    own.add(contact);
                }
            }
            return page(own, query);
        }
        if (rest.isEmpty() && method.equals("POST")) {
            JSONObject contact = new JSONObject(body);
            String id = UUID.randomUUID().toString();
            contact.put("id", id).put("isExternalContact", true).put("updateTime", System.currentTimeMillis());
            store.externalContacts.put(id, contact);
            user.externalIds.add(id);
            return new JSONObject().put("id", id);
        }
        if (rest.equals("/delete") && method.equals("POST")) {
            JSONArray ids = new JSONArray(body);
            for (int i = 0; i < ids.length(); i++) {
                if (user.externalIds.remove(ids.getString(i))) {
                    store.externalContacts.remove(ids.getString(i));
                }
            }
            return new JSONObject();
        }
        String id = rest.substring(1);
        if (!user.externalIds.contains(id)) {
            throw new Refusal(404, ERR_NOT_FOUND, "no such external contact");
        }
        JSONObject contact = store.externalContacts.get(id);
        if (method.equals("PUT")) {
            JSONObject changes = new JSONObject(body);
            for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                contact.put(key, changes.get(key));
            }
            contact.put("id", id).put("updateTime", System.currentTimeMillis());
        }
        return contact;
    }

    private List<JSONObject> corpExternalContacts(ServerStore.User user, String searchKey) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject contact : store.corpExternalContacts.getOrDefault(user.corpId, new ArrayList<>())) {
            if (searchKey == null || contact.optString("name").contains(searchKey)) {
                found.add(contact);
            }
        }
        return found;
    }

    private JSONObject meetingFiles(ServerStore.User user, String method, String rest,
                                    Map<String, String> query, String body) throws Refusal, JSONException {
        if (rest.isEmpty() && method.equals("GET")) {
            List<JSONObject> files = new ArrayList<>();
            String key = query.get("searchKey") == null ? "" : query.get("searchKey");
            for (Map.Entry<String, JSONObject> file : store.meetingFiles.entrySet()) {
                if (canRead(user, file.getKey()) && file.getValue().optString("topic").contains(key)) {
                    files.add(file.getValue());
                }
            }
            return page(files, query);
        }
        if (rest.equals("/open-meeting-file-list") || rest.equals("/save-to-personal-space")) {
            boolean save = rest.equals("/save-to-personal-space");
            String fileCode = new JSONObject(body).optString("fileCode");
            if (!store.meetingFiles.containsKey(fileCode)) {
                throw new Refusal(400, ERR_FILE_NOT_EXIST, "file does not exist");
            }
            if (user.corpId == null || !user.corpId.equals(store.fileOwnerCorps.get(fileCode))) {
                throw new Refusal(403, save ? ERR_SAVE_CROSS_CORP : ERR_OPEN_CROSS_CORP, "file of another enterprise");
            }
            if (!save) {
                return new JSONObject();
            }
            List<String> saved = store.savedFiles.computeIfAbsent(user.getId(), id -> new ArrayList<>());
            if (saved.contains(fileCode)) {
                throw new Refusal(400, ERR_SAVED_ALREADY, "file saved already");
            }
            saved.add(fileCode);
            return new JSONObject().put("saveResult", "SUCCESS");
        }
        String fileCode = rest.substring(1);
        for (Map.Entry<String, JSONObject> file : store.meetingFiles.entrySet()) { // the app asks by the file's topic
            fileCode = file.getValue().optString("topic").equals(rest.substring(1)) ? file.getKey() : fileCode;
        }
        if (!store.meetingFiles.containsKey(fileCode) || !canRead(user, fileCode)) {
            throw new Refusal(404, ERR_FILE_NOT_EXIST, "file does not exist");
        }
        return new JSONObject(store.meetingFiles.get(fileCode).toString())
                .put("pdfUrl", getBaseUrl() + "/v1/usg/sss/meeting-files/" + fileCode + "/content");
    }

    private boolean canRead(ServerStore.User user, String fileCode) {
        return user.corpId != null && user.corpId.equals(store.fileOwnerCorps.get(fileCode));
    }

    private JSONObject activate(ServerStore.User user, JSONObject request, boolean smartRooms)
            throws Refusal, JSONException {
        if (user.corpId == null) {
            throw new Refusal(403, ERR_PERSONAL_ACCOUNT, "a personal account may not activate a device");
        }
        String code = request.optString("activation_credential", request.optString("c"));
        ServerStore.Activation activation = store.activations.get(code);
        if (activation == null || (!smartRooms
                && activation.credentialType != request.optInt("activation_credential_type", -1))) {
            throw new Refusal(400, ERR_WRONG_CODE, "wrong activation code");
        }
        if (activation.activatedBy != null) {
            throw new Refusal(409, ERR_WRONG_CODE, "device activated already");
        }
        String deviceName = request.optString("device_name");
        if (deviceName.trim().isEmpty()) {
            throw new Refusal(400, ERR_DEVICE_NAME, "device name required");
        }
        activation.deviceName = deviceName;
        activation.activatedBy = user.getId();
        return new JSONObject().put("device_name", deviceName).put("corp_id", user.corpId);
    }

    private String[] statement(String privacyType) throws Refusal {
        String[] statement = store.privacyStatements.get(privacyType);
        if (statement == null) {
            throw new Refusal(404, ERR_NOT_FOUND, "no statement of type " + privacyType);
        }
        return statement;
    }

    private JSONObject versionAndContent(String[] statement) throws JSONException {
        return new JSONObject().put("version", statement[0]).put("content", ServerStore.base64(statement[1]));
    }

    private JSONObject latestVersion(String privacyType) throws Refusal, JSONException {
        String[] statement = statement(privacyType);
        String url = getBaseUrl() + "/privacy-statements/" + privacyType;
        return new JSONObject().put("version", statement[0])
                .put("privacy_url_ch", url).put("privacy_url_en", url)
                .put("service_url_ch", url).put("service_url_en", url)
                .put("change_url", url).put("change_url_en", url);
    }

    private JSONObject onlineLatestVersion(ServerStore.User user, String privacyType)
            throws Refusal, JSONException {
        JSONObject latest = latestVersion(privacyType);
        String signed = "";
        for (JSONObject signature : store.privacySignatures) {
            if (signature.optString("userId").equals(user.getId())
                    && signature.optString("privacyType").equals(privacyType)) {
                signed = signature.optBoolean("acceptSign") ? signature.optString("version") : "";
            }
        }
        return latest.put("signedVersion", signed).put("url", latest.optString("privacy_url_ch"))
                .put("urlEn", latest.optString("privacy_url_en"));
    }

    private JSONObject devicePrivacyUrls(String privacyType) throws Refusal, JSONException {
        String[] statement = statement(privacyType);
        String url = getBaseUrl() + "/privacy-statements/" + privacyType;
        return new JSONObject().put("version", statement[0])
                .put("privacy_statement_zh_url", url).put("privacy_statement_en_url", url)
                .put("protocol_statement_zh_url", url).put("protocol_statement_en_url", url);
    }

    private JSONObject sign(ServerStore.User user, JSONObject request) throws Refusal, JSONException {
        String privacyType = String.valueOf(request.opt("privacyType"));
        String[] statement = statement(privacyType);
        if (!statement[0].equals(request.optString("version"))) {
            throw new Refusal(400, ERR_NOT_LATEST, "version " + request.optString("version") + " is not the latest");
        }
        store.privacySignatures.add(new JSONObject().put("userId", user.getId())
                .put("deviceId", request.optString("deviceId")).put("privacyType", privacyType)
                .put("version", statement[0]).put("acceptSign", request.optBoolean("acceptSign")));
        return new JSONObject();
    }

    private JSONObject ctds(ServerStore.User user, String method, String body) throws Refusal, JSONException {
        if (method.equals("POST")) {
            JSONObject config = new JSONObject(body);
            user.ctdConfig = new JSONObject().put("country", config.optString("country"))
                    .put("callMode", config.optString("callMode"))
                    .put("callBackNumber", config.optString("callBackNumber")).toString();
            return new JSONObject();
        }
        if (user.ctdConfig == null) {
            throw new Refusal(404, ERR_NOT_FOUND, "no call-back setting");
        }
        return new JSONObject(user.ctdConfig);
    }

    /**
     * GET answers the image of the user "id" (204 when there is none, 304 when if-none-match
     * names its ETag); POST keeps the form part "file_path" as the caller's image.
     */
    private Object profileImage(HttpExchange exchange, ServerStore.User user, String method,
                                Map<String, String> query, String body) throws Refusal, JSONException {
        if (method.equals("POST")) {
            byte[] image = formPart(exchange.getRequestHeaders().getFirst("Content-Type"), body, "file_path");
            if (image == null) {
                throw new Refusal(400, "202040004", "no image in the request");
            }
            user.profileImage = image;
            user.profileEtag = UUID.randomUUID().toString();
            return new JSONObject();
        }
        ServerStore.User owner = store.users.get(query.get("id"));
        if (owner == null || !(owner == user || (user.corpId != null && user.corpId.equals(owner.corpId)))) {
            throw new Refusal(404, "202040001", "no such user");
        }
        if (owner.profileImage == null) {
            throw new Refusal(204, "", "");
        }
        exchange.getResponseHeaders().set("Etag", owner.profileEtag);
        if (owner.profileEtag.equals(exchange.getRequestHeaders().getFirst("if-none-match"))) {
            throw new Refusal(304, "", "");
        }
        return owner.profileImage;
    }

    /** Keeps a user's feedback: the form part "feedbackDTO" and the size of the log file part "file". */
    private JSONObject feedback(HttpExchange exchange, ServerStore.User user, String body)
            throws Refusal, JSONException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] details = formPart(contentType, body, "feedbackDTO");
        byte[] file = formPart(contentType, body, "file");
        if (details == null || file == null) {
            throw new Refusal(400, "OPS.231000001", "feedback needs its details and a file");
        }
        store.feedbacks.add(new JSONObject(new String(details, StandardCharsets.UTF_8))
                .put("userId", user.getId()).put("fileSize", file.length));
        return new JSONObject();
    }

    /** Keeps a user's report of a participant: the form part "reportDTO" (pictures and logs come as "file"). */
    private JSONObject report(HttpExchange exchange, ServerStore.User user, String body) throws Refusal, JSONException {
        byte[] details = formPart(exchange.getRequestHeaders().getFirst("Content-Type"), body, "reportDTO");
        if (details == null) {
            throw new Refusal(400, "OPS.231000001", "a report needs its details");
        }
        store.reports.add(new JSONObject(new String(details, StandardCharsets.UTF_8)).put("userId", user.getId()));
        return new JSONObject();
    }

    /** The content of the named part of a multipart form, or null. */
    private static byte[] formPart(String contentType, String body, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("x-request-id", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
