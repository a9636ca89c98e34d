package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the meeting server's data (not the real service): the enterprise directory and
 * departments, each user's sessions and external contacts, meeting files, the activation codes of
 * room devices, the privacy statements and their signatures, call-back settings and profile
 * images.
 * MeetingServerStandIn answers the app's HTTP calls from it; the tests and the run fill it.
 */
public class ServerStore {
    /** A user of an enterprise (corpId not null) or a personal user (corpId null). */
    public static final class User {
        final JSONObject entry;

        String corpId;

        final String deptCode;

        final List<String> externalIds = new ArrayList<>();

        String ctdConfig;

        byte[] profileImage;

        String profileEtag;

        User(JSONObject entry, String corpId, String deptCode) {
            this.entry = entry;
            this.corpId = corpId;
            this.deptCode = deptCode;
        }

        public String getId() {
            return entry.optString("id");
        }
    }

    /** A room device waiting for activation with its code. */
    static final class Activation {
        final int credentialType;

        String deviceName;

        String activatedBy;

        Activation(int credentialType) {
            this.credentialType = credentialType;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();

    final Map<String, String> sessions = new LinkedHashMap<>();

    final Map<String, String> corpNames = new LinkedHashMap<>();

    final Map<String, JSONObject> departments = new LinkedHashMap<>();

    final Map<String, JSONObject> externalContacts = new LinkedHashMap<>();

    /** The external contacts that an enterprise lists for all its users, by corpId. */
    final Map<String, List<JSONObject>> corpExternalContacts = new LinkedHashMap<>();

    final Map<String, JSONObject> meetingFiles = new LinkedHashMap<>();

    final Map<String, byte[]> fileContents = new LinkedHashMap<>();

    final Map<String, String> fileOwnerCorps = new LinkedHashMap<>();

    final Map<String, List<String>> savedFiles = new LinkedHashMap<>();

    final Map<String, Activation> activations = new LinkedHashMap<>();

    final Map<String, String[]> privacyStatements = new LinkedHashMap<>();

    final List<JSONObject> privacySignatures = new ArrayList<>();

    /** The feedback users sent: its details, the user and the size of its log file. */
    public final List<JSONObject> feedbacks = new ArrayList<>();

    /** Reports of participants, as the users sent them. */
    public final List<JSONObject> reports = new ArrayList<>();

    /** The app's devices registered for push, by push token: the registration as the app sent it, with its user's id. */
    public final Map<String, JSONObject> pushDevices = new LinkedHashMap<>();

    public synchronized void addCorp(String corpId, String name) {
        corpNames.put(corpId, name);
    }

    /** A personal user creates the enterprise corpId of this name: the user is its first member, at its root. */
    public synchronized void addCorp(String corpId, String name, String founderId) {
        addCorp(corpId, name);
        users.get(founderId).corpId = corpId;
    }

    public synchronized void addDepartment(String deptCode, String deptName, String parentCode) {
        addDepartment(deptCode, deptName, parentCode, null);
    }

    /** A department of the enterprise corpId (null: one that every enterprise's directory shows). */
    public synchronized void addDepartment(String deptCode, String deptName, String parentCode, String corpId) {
        JSONObject dept = new JSONObject();
        put(dept, "corpId", corpId);
        put(dept, "deptCode", deptCode);
        put(dept, "deptName", deptName);
        put(dept, "parentCode", parentCode == null ? "" : parentCode);
        departments.put(deptCode, dept);
    }

    /** The code of the department of this name, or null if there is none. */
    public synchronized String deptCodeOf(String deptName) {
        for (JSONObject dept : departments.values()) {
            if (dept.optString("deptName").equals(deptName)) {
                return dept.optString("deptCode");
            }
        }
        return null;
    }

    /**
     * Adds a user of corpId (null for a personal account) in the directory shape the app parses.
     */
    public synchronized User addUser(String id, String account, String name, String number,
                                     String phone, String corpId, String deptCode) {
        JSONObject entry = new JSONObject();
        put(entry, "id", id);
        put(entry, "account", account);
        put(entry, "name", name);
        put(entry, "number", number);
        put(entry, "phone", phone);
        put(entry, "email", account + "@mail.invalid");
        put(entry, "thirdAccount", "third-" + account);
        put(entry, "statusCode", 0);
        put(entry, "status", 0);
        put(entry, "type", "NORMAL_USER");
        put(entry, "deptCodes", new JSONArray().put(deptCode == null ? "" : deptCode));
        JSONObject dept = deptCode == null ? null : departments.get(deptCode);
        put(entry, "deptName", dept == null ? "" : dept.optString("deptName"));
        put(entry, "updateTime", String.valueOf(System.currentTimeMillis()));
        User user = new User(entry, corpId, deptCode);
        users.put(id, user);
        return user;
    }

    /** Adds a room terminal of the directory, found by the hard-terminal search, with its SIP number as "bindno". */
    public synchronized User addHardTerminal(String id, String name, String number, String corpId) {
        User terminal = addUser(id, id, name, number, "", corpId, null);
        put(terminal.entry, "isHardTerminal", true);
        put(terminal.entry, "bindno", number);
        put(terminal.entry, "type", "HARD_TERMINAL");
        return terminal;
    }

    /** Adds an external contact that the enterprise corpId lists for its users. */
    public synchronized void addCorpExternalContact(String corpId, String name, String corpName, String phone) {
        JSONObject contact = new JSONObject();
        put(contact, "id", UUID.randomUUID().toString());
        put(contact, "name", name);
        put(contact, "corpName", corpName);
        put(contact, "phone", phone);
        put(contact, "type", "1");
        put(contact, "isExternalContact", true);
        put(contact, "updateTime", System.currentTimeMillis());
        corpExternalContacts.computeIfAbsent(corpId, key -> new ArrayList<>()).add(contact);
    }

    /** Opens a session of the user and returns its token. */
    public synchronized String login(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    /** Ends the session of the token. */
    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    public synchronized void addMeetingFile(String fileCode, String topic, String corpId,
                                            byte[] pdf) {
        JSONObject file = new JSONObject();
        put(file, "fileCode", fileCode);
        put(file, "topic", topic);
        put(file, "fileName", topic + ".pdf");
        put(file, "fileId", topic + ".pdf");
        put(file, "fileSize", pdf.length);
        put(file, "pdfFileSize", pdf.length);
        put(file, "creationTimestamp", System.currentTimeMillis());
        meetingFiles.put(fileCode, file);
        fileContents.put(fileCode, pdf);
        fileOwnerCorps.put(fileCode, corpId);
    }

    /** A device that waits to be activated with this code (credential type 0 for a QR code). */
    public synchronized void addActivationCode(String code, int credentialType) {
        activations.put(code, new Activation(credentialType));
    }

    /** Publishes a version of the statement of this privacy type, with its HTML text. */
    public synchronized void publishPrivacy(int privacyType, String version, String html) {
        privacyStatements.put(String.valueOf(privacyType), new String[] {version, html});
    }

    /** The user of a session token, or null. */
    synchronized User userOfToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    /**
     * Users of the corp whose name, account, number or phone contains searchKey, in
     * deptCode (and its sub-departments when querySubDept), of the scope ALL, NORMAL_USER or
     * HARD_TERMINAL.
     */
    synchronized List<JSONObject> searchUsers(String corpId, String searchKey, String deptCode,
                                              boolean querySubDept, String scope) {
        String key = searchKey == null ? "" : searchKey.toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (User user : users.values()) {
            if (corpId == null || !corpId.equals(user.corpId)) {
                continue;
            }
            boolean hardTerminal = user.entry.optBoolean("isHardTerminal");
            if (("HARD_TERMINAL".equals(scope) && !hardTerminal)
                    || ("NORMAL_USER".equals(scope) && hardTerminal)) {
                continue;
            }
            if (deptCode != null && !deptCode.isEmpty()
                    && !inDepartment(user.deptCode, deptCode, querySubDept)) {
                continue;
            }
            String text = String.join("\n", user.entry.optString("name"),
                    user.entry.optString("account"), user.entry.optString("number"),
                    user.entry.optString("phone"))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(key)) {
                found.add(user.entry);
            }
        }
        return found;
    }

    private boolean inDepartment(String userDept, String deptCode, boolean querySubDept) {
        String current = userDept;
        while (current != null && !current.isEmpty()) {
            if (current.equals(deptCode)) {
                return true;
            }
            if (!querySubDept) {
                return false;
            }
            JSONObject dept = departments.get(current);
            current = dept == null ? null : dept.optString("parentCode");
        }
        return false;
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * For the README's run: the enterprise and accounts of the native SDK stand-in's accounts file
     * (the same user ids that its sign-in reports), in two departments, with a room terminal, an
     * external contact of the enterprise, the personal users, a meeting file, a room device's activation code and published statements.
     */
    public synchronized void seedDemo() throws IOException, JSONException {
        String path = System.getProperty("standin.sdk.accounts", "stubs/standin/sdk/accounts.json");
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        String corpId = settings.optString("corpId");
        addCorp(corpId, settings.optString("corpName"));
        addDepartment("D1", "Head office", null, corpId);
        addDepartment("D11", "Engineering", "D1", corpId);
        JSONArray accounts = settings.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            boolean personal = account.optInt("corpType") == 2; // publicly registered: in no corporation
            String name = account.optString("account");
            addUser(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(), name,
                    account.optString("userName"), account.optString("sipNumber"), account.optString("phone"),
                    personal ? null : corpId, personal ? null : i == 0 ? "D1" : "D11");
        }
        addHardTerminal("t-room1", "Room 1", "+99109001", corpId);
        addCorpExternalContact(corpId, "Ella Partner", "Partner Ltd", "+8613700000009");
        addMeetingFile("F1", "Quarterly review", corpId, "%PDF-1.4\n%demo\n".getBytes(StandardCharsets.UTF_8));
        addActivationCode("ACT-123456", 0);
        publishPrivacy(0, "20240101", "<html><body>Device privacy statement</body></html>");
        publishPrivacy(1, "20240101", "<html><body>Privacy statement</body></html>");
        publishPrivacy(2, "20240101", "<html><body>User improvement plan</body></html>");
        publishPrivacy(3, "20240101", "<html><body>TV privacy statement</body></html>");
    }
}
