package standin.sdk;

import com.huawei.hwmbiz.state.IsMultiDeviceLoginedState;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.BindStatus;
import com.huawei.hwmsdk.enums.CreateConfType;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.GsonUtils;

/**
 * Stand-in for the native meeting SDK (libraries hwm_sdk_ext and mmr_sdk_platform_cpp) and for the
 * meeting and sign-in servers behind it. The shadows in JniShadows hand the natives of
 * com.huawei.hwmsdk.jni.* to it. It keeps the callback bridges that the façades register and calls
 * their methods by name with JSON from its own "native" thread, as the library does; it keeps the
 * local database and the key management of the JSON channel, the accounts of its settings file
 * (stubs/standin/sdk/accounts.json), the sign-in state and the meetings with their participants.
 * Video stays off; no media flows.
 */
public final class NativeSdkStandIn {
    private static final NativeSdkStandIn INSTANCE = new NativeSdkStandIn();

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Handles that the get*Api natives give out, one per API. */
    private final Map<String, Long> handles = new ConcurrentHashMap<>();

    /** The bridges registered through the set*Callback natives, by bridge class. */
    private final Map<String, BaseCallback> bridges = new ConcurrentHashMap<>();

    private final ExecutorService nativeThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-native-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private JSONObject settings;

    /** Whether the phone has no address (no network). */
    private boolean offline;

    private final Map<String, Meeting> meetings = new LinkedHashMap<>();

    private final Map<String, String> tokens = new HashMap<>();

    private final Map<String, String> nonces = new HashMap<>();

    /** The last code that each single sign-on domain's identity provider gave. */
    private final Map<String, String> ssoCodes = new HashMap<>();

    /** The account of each WeChat bind token handed out (weChatBindToken). */
    private final Map<String, String> bindTokens = new HashMap<>();

    private final Map<String, String> verifyCodes = new HashMap<>();

    /** The verification code that a room terminal shows and its projection code, by the random number of the refusal. */
    private final Map<String, String[]> projectionChecks = new HashMap<>();

    /** The room terminal (of accounts.json) that the phone is QR-paired with, or null while none. */
    private JSONObject pairedTerminal;

    /** Tokens of a passed code check (registration) and of a registration, by phone or account. */
    private final Map<String, String> registerTokens = new HashMap<>();

    private final Map<String, String> resetTokens = new HashMap<>();

    /** The gap of each slider picture handed out, by its token, and the last one of each account. */
    private final Map<String, int[]> sliders = new HashMap<>();

    private final Map<String, Integer> sliderGaps = new HashMap<>();

    private final Set<String> sliderPasses = new HashSet<>();

    /** The gap of the last slider picture of a controller pairing (its phone is not signed in). */
    private int controllerGap = -1;

    /** The room terminal (of accounts.json) that each phone, by its device ID, is paired with as its controller. */
    private final Map<String, JSONObject> controllers = new HashMap<>();

    /** A guest's join that waits for the phone check of its meeting, and the phone and slider gap of that check. */
    private JSONObject phoneJoin;

    private String phoneJoinPhone;

    private int phoneJoinGap = -1;

    /** Whether the app is in its meeting as a guest who passed the phone check (an anonymous conference login). */
    private boolean phoneGuest;
    /** The meetings this client was in, by the user (uuid) signed in then: its local meeting history. */
    private final Map<String, Set<String>> localHistory = new HashMap<>();

    private LocalDb db = new LocalDb();

    private Kmc kmc = new Kmc();

    private String serverAddr = "";

    private int serverPort;

    private String appId = "";

    private JSONObject user;

    private String usgToken = "";

    private String refreshToken = "";

    private boolean nonceLogin;

    private final Set<String> signedInBefore = new HashSet<>();

    /** Accounts that are also signed in on a computer (signInElsewhere). */
    private final Set<String> signedInElsewhere = new HashSet<>();

    private Map<String, JSONObject> applicants;

    private boolean firstLogin;

    private Meeting selfMeeting;

    private Meeting.Attendee selfAttendee;

    private boolean micOn = true;

    private boolean cameraOn;
    private int cameraPosition;

    private boolean speakerOn = true;

    private JSONObject virtualBackground = new JSONObject();

    private NativeSdkStandIn() {
    }

    public static NativeSdkStandIn get() {
        return INSTANCE;
    }

    // ---- boot and callbacks ----

    long handle(String api) {
        return handles.computeIfAbsent(api, name -> 0x5000L + handles.size() + 1);
    }

    int register(long cPointer) {
        BaseCallback bridge = BaseCallback.find(cPointer);
        if (bridge == null) {
            return SDKERR.SDK_PARAM_ERROR.getValue();
        }
        bridges.put(bridge.getClass().getSimpleName(), bridge);
        return 0;
    }

    /**
     * The library's start in a new process of the app: nothing signed in and no meeting on this
     * client; the database and the keys are read again from the app's files when it opens them. What
     * the servers hold (accounts, tokens, meetings) stays.
     */
    synchronized int initPrivate(JSONObject param) {
        if (selfMeeting != null) {
            selfMeeting.attendees.remove(selfAttendee.userId);
        }
        selfMeeting = null;
        selfAttendee = null;
        calling = false;
        user = null;
        micOn = true;
        cameraOn = false;
        speakerOn = true;
        db = new LocalDb();
        kmc = new Kmc();
        appId = param.optString("appId", appId);
        return 0;
    }

    synchronized int setServerAddress(JSONObject serverInfo) {
        serverAddr = serverInfo.optString("serverAddr");
        serverPort = serverInfo.optInt("serverPort");
        return 0;
    }

    /** Calls method of the bridge by name on the native thread, with a JSON text or no argument. */
    private void deliver(String bridge, String method, Object argument) {
        nativeThread.execute(() -> invoke(bridge, method, argument));
    }

    private void deliver(String bridge, String method, JSONObject json) {
        deliver(bridge, method, (Object) json.toString());
    }

    private void invoke(String bridgeName, String methodName, Object argument) {
        BaseCallback bridge = bridges.get(bridgeName);
        if (bridge == null) {
            return;
        }
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == (argument == null ? 0 : 1)) {
                try {
                    Object value = argument;
                    if (argument instanceof String && method.getParameterTypes()[0] != String.class) {
                        value = GsonUtils.fromJson((String) argument, method.getParameterTypes()[0]);
                    }
                    method.invoke(bridge, argument == null ? new Object[0] : new Object[] {value});
                } catch (ReflectiveOperationException | RuntimeException e) {
                    System.err.println("standin-native-sdk: " + bridgeName + "." + methodName + " failed: " + e);
                }
                return;
            }
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static JSONObject failure(SDKERR error) {
        return json("result", error.getValue(), "reasonDesc", error.getDescription());
    }

    // ---- the JSON channel: 80 database, 4 key management, 5 login and log upload ----

    synchronized int sendPrivateJsonMsg(int module, String text) {
        JSONObject request;
        try {
            request = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return SDKERR.SDK_PARAM_ERROR.getValue();
        }
        int cmd = request.optInt("cmd");
        JSONObject param = request.optJSONObject("param");
        if (param == null) {
            param = new JSONObject();
        }
        JSONObject reply = json("rsp", cmd, "sno", request.optInt("sno"), "description",
            request.optString("description"), "result", 0, "param", new JSONObject());
        try {
            if (module == 80) {
                JSONObject out = db.handle(cmd, param);
                reply.put("result", out == null ? SDKERR.SDK_PARAM_ERROR.getValue() : db.changes);
                reply.put("param", out == null ? new JSONObject() : out);
            } else if (module == 4) {
                try {
                    reply.put("param", kmc.handle(cmd, param));
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    reply.put("result", SDKERR.SDK_PARAM_ERROR.getValue());
                }
            }
            deliver("IPrivateJsonCallback", "notifyMsgFunPtr", json("cmd", module, "msg", reply.toString()));
            if (module == 5) {
                // no log-upload or upgrade server here: the notify that the request waits for refuses it
                int notify = cmd == 327729 ? 360491 : cmd == 327727 ? 360489 : cmd == 327726 ? 360487 : 0;
                if (notify != 0) {
                    JSONObject refusal = json("notify", notify, "result", SDKERR.SDK_PARAM_ERROR.getValue(),
                        "description", "no upload or upgrade server in the stand-in", "param", new JSONObject());
                    deliver("IPrivateJsonCallback", "notifyMsgFunPtr", json("cmd", module, "msg", refusal.toString()));
                }
            }
        } catch (JSONException e) {
            return SDKERR.SDK_PARAM_ERROR.getValue();
        }
        return 0;
    }

    // ---- sign-in ----

    private synchronized JSONObject settings() {
        if (settings == null) {
            String path = System.getProperty("standin.sdk.accounts", "stubs/standin/sdk/accounts.json");
            try {
                settings = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                System.err.println("standin-native-sdk: no accounts read from " + path + ": " + e);
                settings = new JSONObject();
            }
        }
        return settings;
    }

    // ---- people who asked to join the enterprise ----

    /** The applicants of the accounts file ("applicants"), each with its status: 0 waiting, 1 rejected. */
    private synchronized Map<String, JSONObject> applicants() {
        if (applicants == null) {
            applicants = new LinkedHashMap<>();
            JSONArray listed = settings().optJSONArray("applicants");
            for (int i = 0; listed != null && i < listed.length(); i++) {
                JSONObject applicant = listed.optJSONObject(i);
                applicants.put(applicant.optString("id"), applicant);
            }
        }
        return applicants;
    }

    /** The corporation an account or applicant belongs to: its own, else the accounts file's. */
    private String corpOf(JSONObject entry) {
        return entry.optString("corpName", settings().optString("corpName"));
    }

    /** The page of applicants in the asked status, of the signed-in administrator's own corporation. */
    synchronized int queryCorpApplicantList(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        JSONArray users = new JSONArray();
        int count = 0;
        for (JSONObject applicant : applicants().values()) {
            if (applicant.optInt("status") == param.optInt("status") && corpOf(applicant).equals(corpOf(user))) {
                if (count >= param.optInt("offset") && users.length() < param.optInt("limit")) {
                    users.put(applicant);
                }
                count++;
            }
        }
        deliver("IPrivateLoginResultCallback", "onQueryCorpApplicantListResult",
            json("result", 0, "content", json("count", count, "users", users)));
        return 0;
    }

    /** Accepting lets a waiting applicant in (it leaves the list for the department it applied to); rejecting keeps it as rejected. */
    synchronized int answerCorpApplicant(String applicantId, boolean accept) {
        JSONObject applicant = applicants().get(applicantId);
        String method = accept ? "onAcceptCorpApplicantResult" : "onRejectCorpApplicantResult";
        if (user == null || applicant == null || applicant.optInt("status") != 0) {
            deliver("IPrivateLoginResultCallback", method, failure(SDKERR.SDKERR_UNKOWN));
            return 0;
        }
        try {
            if (accept) {
                applicants().remove(applicantId);
                ServerStore store = MeetingServerStandIn.runningStore(); // the server's directory knows its new member
                if (store != null) {
                    String phone = applicant.optString("inviteeContact");
                    store.addUser(UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8)).toString(), phone,
                        applicant.optString("inviteeName"), "+991" + phone.substring(phone.length() - 5), phone,
                        settings().optString("corpId"), store.deptCodeOf(applicant.optString("deptFullName")));
                }
            } else {
                applicant.put("status", 1).put("auditor", user.optString("userName"))
                    .put("auditTime", System.currentTimeMillis());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IPrivateLoginResultCallback", method, json("result", 0));
        return 0;
    }

    private JSONObject findAccount(String name) {
        return name == null || name.isEmpty() ? null
            : accountWhere(account -> name.equals(account.optString("account")) || phoneOf(name).equals(account.optString("phone")));
    }

    /** A number as the app sends it, without its country code, is one of the app's fixed +86 area. */
    private static String phoneOf(String number) {
        return number.startsWith("+") ? number : "+86" + number;
    }

    private static String uuidOf(JSONObject account) {
        return UUID.nameUUIDFromBytes(account.optString("account").getBytes(StandardCharsets.UTF_8)).toString();
    }

    synchronized int loginByAccount(JSONObject info) {
        JSONObject account = findAccount(info.optString("account"));
        if (account == null) {
            return refuseLogin(SDKERR.USG_USER_NOT_EXIST);
        }
        if (!account.optString("password").equals(info.optString("password"))) {
            return refuseLogin(SDKERR.USG_ERR_PASSWORD);
        }
        return acceptLogin(account, false);
    }

    synchronized int sendReqVerifyCode(JSONObject param) {
        JSONObject account = findAccount(param.optString("account"));
        if (account == null) {
            deliver("IPrivateLoginResultCallback", "onSendReqVerifyCodeFailed", failure(SDKERR.USG_USER_NOT_EXIST));
            return 0;
        }
        if (!sliderPasses.remove(param.optString("token"))) { // the code is sent after a passed slider check
            deliver("IPrivateLoginResultCallback", "onSendReqVerifyCodeFailed", failure(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL));
            return 0;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        verifyCodes.put(account.optString("account"), code);
        // the stand-in's text message
        System.out.println("standin-native-sdk: verification code for " + account.optString("phone") + ": " + code);
        deliver("IPrivateLoginResultCallback", "onSendReqVerifyCodeSuccess", json("result", 0,
            "verifyCodeResultInfo", json("bindPhone", account.optString("phone"), "bindEmail", "", "expire", 300)));
        return 0;
    }

    /** The last verification code sent for an account or phone, as its owner would read it. */
    public synchronized String sentVerifyCode(String accountOrPhone) {
        return verifyCodes.get(codeKey(accountOrPhone));
    }

    /** A right code signs its account in; for a number with no account it lets the number register (sign-up). */
    synchronized int loginByVerifyCode(JSONObject info) {
        if (!takeCode(info.optString("phone"), info.optString("verifyCode"))) {
            return refuseLogin(SDKERR.USG_VERCODE_ERR);
        }
        JSONObject account = findAccount(info.optString("phone"));
        if (account == null) {
            registerTokens.put(UUID.randomUUID().toString(), phoneOf(info.optString("phone")));
            return refuseLogin(SDKERR.USG_APPID_ACCOUNT_NOT_BIND);
        }
        return acceptLogin(account, false);
    }

    synchronized int loginByToken(JSONObject info) {
        String name = tokens.get(info.optString("usgToken"));
        JSONObject account = findAccount(name);
        return account == null ? refuseLogin(SDKERR.SDK_LOGIN_E_ERR_JWTTOKEN_OUT_OF_DATE) : acceptLogin(account, false);
    }

    synchronized int loginByNonce(JSONObject info) {
        JSONObject account = findAccount(nonces.remove(info.optString("nonce")));
        return account == null ? refuseLogin(SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED) : acceptLogin(account, true);
    }

    // ---- registration, codes to a phone, the slider check and passwords ----

    /** Where a code for name is kept: its account, or the phone number that is not one yet. */
    private String codeKey(String name) {
        JSONObject account = findAccount(name);
        return account != null ? account.optString("account") : phoneOf(name);
    }

    /** Whether code is the one last sent for name; a right code is used up. */
    private boolean takeCode(String name, String code) {
        return code != null && !code.isEmpty() && verifyCodes.remove(codeKey(name), code);
    }

    synchronized int registerRequestVerifyCode(JSONObject info) {
        String number = info.optString("account");
        if (!number.matches("\\+?[0-9]{5,15}")) {
            deliver("IPrivateLoginResultCallback", "onRegisterRequestVerifyCodeFailed", failure(SDKERR.SDK_PARAM_ERROR));
            return 0;
        }
        // a number that asks again while its last code is unused passes the slider check first
        if (verifyCodes.containsKey(codeKey(number)) && !sliderPasses.remove(info.optString("sliderToken"))) {
            deliver("IPrivateLoginResultCallback", "onRegisterRequestVerifyCodeFailed", failure(SDKERR.USG_NEED_SLIDER_VERIFY));
            return 0;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        verifyCodes.put(codeKey(number), code);
        // the stand-in's text message
        System.out.println("standin-native-sdk: verification code for " + phoneOf(number) + ": " + code);
        deliver("IPrivateLoginResultCallback", "onRegisterRequestVerifyCodeSuccess", json("result", 0, "expire", 60));
        return 0;
    }

    /** A right code for a new number lets it register; for a number that has an account, it signs in. */
    synchronized int userRegisterPreVerify(JSONObject param) {
        String number = param.optString("account");
        if (!takeCode(number, param.optString("verifyCode"))) {
            deliver("IPrivateLoginResultCallback", "onUserRegisterPreVerifyResult", failure(SDKERR.USG_VERCODE_ERR));
            return 0;
        }
        JSONObject account = findAccount(number);
        String token = UUID.randomUUID().toString();
        registerTokens.put(token, account == null ? phoneOf(number) : account.optString("account"));
        deliver("IPrivateLoginResultCallback", "onUserRegisterPreVerifyResult", json("result", 0,
            "preVerifyResult", json("returnCode", account == null ? 0 : 1, "token", account == null ? "" : token)));
        return 0;
    }

    synchronized int userRegister(JSONObject param) {
        String phone = phoneOf(param.optString("account"));
        if (!registerTokens.containsValue(phone) || findAccount(phone) != null) {
            deliver("IPrivateLoginResultCallback", "onUserRegisterResult", failure(SDKERR.SDK_PARAM_ERROR));
            return 0;
        }
        registerTokens.values().remove(phone);
        JSONObject account = json("account", phone, "password", param.optString("password"), "userName",
            param.optString("name"), "phone", phone, "sipNumber", "+991" + phone.substring(phone.length() - 5), "corpType", 2);
        settings().optJSONArray("accounts").put(account);
        ServerStore store = MeetingServerStandIn.runningStore(); // the server's directory knows its new user
        if (store != null) {
            store.addUser(uuidOf(account), phone, param.optString("name"), account.optString("sipNumber"), phone, null, null);
        }
        String token = UUID.randomUUID().toString();
        registerTokens.put(token, phone);
        deliver("IPrivateLoginResultCallback", "onUserRegisterResult", json("result", 0, "token", token));
        return 0;
    }

    synchronized int loginByRegister(JSONObject info) {
        JSONObject account = findAccount(registerTokens.remove(info.optString("registerToken")));
        return account == null ? refuseLogin(SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED) : acceptLogin(account, false);
    }

    /** A picture with a gap and the piece that fills it; the piece's left edge is kept to check the slide. */
    synchronized int requestSlider(JSONObject info) {
        String name = info.optString("account");
        JSONObject account = findAccount(name);
        if (account == null && !name.matches("\\+?[0-9]{5,15}")) { // an account, or a number that asks for a code
            deliver("IPrivateLoginResultCallback", "onRequestSliderResult", failure(SDKERR.USG_USER_NOT_EXIST));
            return 0;
        }
        int gapX = 80 + RANDOM.nextInt(160);
        int pointY = 20 + RANDOM.nextInt(80);
        String[] pictures = sliderPictures(gapX, pointY);
        String token = UUID.randomUUID().toString();
        sliders.put(token, new int[] {gapX});
        sliderGaps.put(codeKey(name), gapX);
        deliver("IPrivateLoginResultCallback", "onRequestSliderResult", json("result", 0, "sliderInfoResult",
            json("token", token, "cutImage", pictures[0], "shadowImage", pictures[1], "pointY", pointY, "siteDomain", "")));
        return 0;
    }

    /** The piece and the picture with its gap at (gapX, pointY), as PNG data texts. */
    private static String[] sliderPictures(int gapX, int pointY) {
        return sliderPictures(gapX, pointY, 300, 150);
    }

    /** The piece and the picture (width by height) with its gap at (gapX, pointY), as PNG data texts. */
    private static String[] sliderPictures(int gapX, int pointY, int width, int height) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D painter = picture.createGraphics();
        painter.setColor(new java.awt.Color(0x9EC5E8));
        painter.fillRect(0, 0, width, height);
        painter.setColor(new java.awt.Color(0x404040));
        painter.fillRect(gapX, pointY, 40, 40);
        painter.dispose();
        java.awt.image.BufferedImage piece = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        painter = piece.createGraphics();
        painter.setColor(new java.awt.Color(0xF0A030));
        painter.fillRect(0, 0, 40, 40);
        painter.dispose();
        return new String[] {png(piece), png(picture)};
    }

    private static String png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Where the gap of the last slider picture for an account lies, as its user sees it. */
    public synchronized Integer sliderGap(String account) {
        return sliderGaps.get(codeKey(account));
    }

    /** A slide that ends within 5 pixels of the gap passes and gives the token that a code is sent with. */
    synchronized int checkSlider(JSONObject info) {
        return checkSlide(info.optString("token"), info.optInt("pointX"), "onCheckSliderResult", "checkResultInfo");
    }

    private int checkSlide(String picture, int pointX, String answer, String resultKey) {
        int[] gap = sliders.remove(picture);
        if (gap == null || Math.abs(pointX - gap[0]) > 5) {
            deliver("IPrivateLoginResultCallback", answer, failure(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL));
            return 0;
        }
        String token = UUID.randomUUID().toString();
        sliderPasses.add(token);
        deliver("IPrivateLoginResultCallback", answer, json("result", 0, resultKey, json("token", token)));
        return 0;
    }

    /** The slider check before a phone pairs as a controller: a picture of the size asked for, checked as the one above. */
    synchronized int requestControllerSlider(JSONObject info) {
        int width = info.optInt("width");
        int height = info.optInt("height");
        controllerGap = 80 + RANDOM.nextInt(width - 140);
        int pointY = 20 + RANDOM.nextInt(height - 70);
        String[] pictures = sliderPictures(controllerGap, pointY, width, height);
        String picture = UUID.randomUUID().toString();
        sliders.put(picture, new int[] {controllerGap});
        deliver("IPrivateLoginResultCallback", "onRequestControllerSliderResult", json("result", 0, "requestControllerSliderResult",
            json("verificationId", picture, "cutImage", pictures[0], "shadowImage", pictures[1], "pointY", pointY)));
        return 0;
    }

    /** Where the gap of the last controller pairing's slider picture lies, as the phone's user sees it. */
    public synchronized int controllerSliderGap() {
        return controllerGap;
    }

    synchronized int checkControllerSlider(JSONObject info) {
        return checkSlide(info.optString("verificationId"), info.optInt("pointX"), "onCheckControllerSliderResult",
            "checkControllerSliderResult");
    }

    /**
     * Pairing the phone, by its device ID, as a room terminal's controller: a paired phone gets the nonce with which
     * the controller page (the server's web page, not stood in for) controls the terminal. A phone that is not paired
     * is refused until it pairs by the code the terminal shows (its projection code) with the token of a passed slider
     * check; a code that no terminal shows is refused.
     */
    synchronized int requestPair(JSONObject info) {
        String device = info.optString("deviceId");
        String code = info.optString("pairCode");
        JSONObject terminal = code.isEmpty() ? controllers.get(device) : terminal("projectionCode", code);
        SDKERR error = code.isEmpty() ? (terminal == null ? SDKERR.USG_OFFLINE_PAIR_AUTH_FIXED_LINK_UNFOUND : null)
            : !sliderPasses.contains(info.optString("token")) ? SDKERR.SDK_LOGINLOGIC_NEED_REPAIR_FAILED
            : terminal == null ? SDKERR.USG_OFFLINE_PAIR_CODE_INVALID : null;
        if (error != null) {
            deliver("IPrivateLoginResultCallback", "onRequestPairResult", failure(error));
            return 0;
        }
        sliderPasses.remove(info.optString("token"));
        controllers.put(device, terminal);
        deliver("IPrivateLoginResultCallback", "onRequestPairResult", json("result", 0, "requestPairResult",
            json("nonce", Kmc.randomHex(32), "code", terminal.optString("number"))));
        return 0;
    }

    /** A right code for an account gives the token that sets its new password. */
    synchronized int checkVerifyCode(JSONObject param) {
        String name = param.optString("account");
        if (findAccount(name) == null || !takeCode(name, param.optString("verifyCode"))) {
            deliver("IPrivateLoginResultCallback", "onCheckVerifyCodeResult", failure(SDKERR.USG_VERCODE_ERR));
            return 0;
        }
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, codeKey(name));
        deliver("IPrivateLoginResultCallback", "onCheckVerifyCodeResult", json("result", 0,
            "checkVerifyCodeResult", json("token", token)));
        return 0;
    }

    synchronized int resetPassword(JSONObject param) {
        JSONObject account = findAccount(resetTokens.remove(param.optString("authToken")));
        if (account == null) {
            deliver("IPrivateLoginResultCallback", "onResetPasswordResult", failure(SDKERR.SDK_PARAM_ERROR));
            return 0;
        }
        setPassword(account, param.optString("newPassword"));
        deliver("IPrivateLoginResultCallback", "onResetPasswordResult", json("result", 0));
        return 0;
    }

    synchronized int changeRegisterPwd(JSONObject param) {
        SDKERR error = user == null ? SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED
            : !user.optString("password").equals(param.optString("oldLoginPwd")) ? SDKERR.USG_OLD_PWD_WRONG : null;
        if (error == null) {
            setPassword(user, param.optString("newLoginPwd"));
        }
        deliver("IPrivateLoginResultCallback", "onChangeRegisterPwdResult", error == null ? json("result", 0) : failure(error));
        return 0;
    }

    private static void setPassword(JSONObject account, String password) {
        try {
            account.put("password", password);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unbinds the signed-in account from its WeChat account ("weChatName" in accounts.json). */
    synchronized int unbindThirdApp(JSONObject info) {
        if (user == null || user.optString("weChatName").isEmpty()) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        user.remove("weChatName");
        deliver("IPrivateLoginResultCallback", "onUnbindThirdAppResult", json("result", 0));
        return 0;
    }

    synchronized int queryNonce() {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        String nonce = Kmc.randomHex(32);
        nonces.put(nonce, user.optString("account"));
        deliver("ILoginResultCallback", "onQueryNonceResult", json("result", 0, "nonce", nonce,
            "url", "https://" + serverAddr + "/#/login?nonce=" + nonce));
        return 0;
    }

    // ---- single sign-on: the corporation's identity provider, WeCom and WeChat ----

    /** The corporation's single sign-on ("sso" in accounts.json) when domain is its domain, else null. */
    private JSONObject ssoOf(String domain) {
        JSONObject sso = settings().optJSONObject("sso");
        return sso != null && sso.optString("domain").equalsIgnoreCase(domain) ? sso : null;
    }

    /**
     * The sign-in page of the identity provider of a domain that has one. The provider is a plain
     * stand-in: it signs in the domain's user ("account") at once and sends the browser back to
     * the app with a code, shown on standard output.
     */
    synchronized int getSsoAuthorizeUrl(String domain) {
        JSONObject sso = ssoOf(domain);
        if (sso == null) {
            deliver("IPrivateLoginResultCallback", "onGetSSOAuthorizeUrlResult", failure(SDKERR.USG_AUTH_NOT_SUPPORT_SSO));
            return 0;
        }
        String code = Kmc.randomHex(16);
        ssoCodes.put(sso.optString("domain"), code);
        System.out.println("standin-native-sdk: the identity provider of " + domain + " signs in " + sso.optString("account")
            + " and returns to cloudlink://welinksoftclient/h5page?page=ssoLogin&domain=" + domain + "&code=" + code);
        deliver("IPrivateLoginResultCallback", "onGetSSOAuthorizeUrlResult", json("result", 0,
            "ssoAuthorizeUrl", "https://" + serverAddr + "/sso/" + domain + "/authorize"));
        return 0;
    }

    /** The code that the identity provider of domain last sent back, as the user's browser has it. */
    public synchronized String ssoCode(String domain) {
        JSONObject sso = ssoOf(domain);
        return sso == null ? null : ssoCodes.get(sso.optString("domain"));
    }

    /** A code that the domain's identity provider gave signs in its user, once. */
    synchronized int loginBySso(JSONObject info) {
        JSONObject sso = ssoOf(info.optString("domain"));
        String code = info.optString("code");
        if (sso == null || code.isEmpty() || !ssoCodes.remove(sso.optString("domain"), code)) {
            deliver("IPrivateLoginResultCallback", "onLoginBySSOFailed", failure(SDKERR.USG_SSO_AUTH_FAILED));
            return 0;
        }
        return acceptLogin(findAccount(sso.optString("account")), false, "onLoginBySSOSuccess", "loginResult");
    }

    /** The WeCom app that signs in a domain's users ("weCom" of its single sign-on). */
    synchronized int querySsoSchemaConfig(String domain) {
        JSONObject sso = ssoOf(domain);
        JSONObject weCom = sso == null ? null : sso.optJSONObject("weCom");
        deliver("IPrivateLoginResultCallback", "onQuerySSOSchemaConfigResult", weCom == null
            ? failure(SDKERR.USG_AUTH_NOT_SUPPORT_SSO) : json("result", 0, "queryResult", weCom));
        return 0;
    }

    /** There is no WeChat sign-in server here to check a WeChat code with: it is refused. */
    synchronized int loginByWechat() {
        return refuseLogin(SDKERR.USG_THIRD_USER_INFO_HAS_INVALID);
    }

    /**
     * The bind token that a WeChat sign-in gives the account's WeChat user when a phone number
     * must be bound first (WeChat sign-ins themselves are refused here: no WeChat server).
     */
    public synchronized String weChatBindToken(String account) {
        String token = Kmc.randomHex(16);
        bindTokens.put(token, findAccount(account).optString("account"));
        return token;
    }

    /**
     * A right code for the number binds it to the account of the bind token, which is then signed
     * in; the app is told the account's name (bound through WeChat).
     */
    synchronized int bindAccountByWeChat(JSONObject info) {
        JSONObject account = findAccount(bindTokens.get(info.optString("bindToken")));
        String number = info.optString("userMessage");
        SDKERR error = account == null ? SDKERR.USG_HWACCOUNT_BIND_FAILED
            : !takeCode(number, info.optString("verifyCode")) ? SDKERR.USG_VERCODE_ERR : null;
        if (error != null) {
            deliver("IPrivateLoginResultCallback", "onBindAccountByWeChatResult", failure(error));
            return 0;
        }
        bindTokens.remove(info.optString("bindToken"));
        try {
            account.put("phone", phoneOf(number));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        acceptLogin(account, false); // its login result waits for no call
        deliver("IPrivateLoginResultCallback", "onBindAccountByWeChatResult", json("result", 0, "bindInfo",
            json("bindStatus", BindStatus.BIND_BY_WECHAT.getValue(), "userName", account.optString("userName"))));
        return 0;
    }

    /**
     * The nonce that the meeting server's web portal puts in its "open in the app" link for a user
     * signed in there (the portal itself is not stood in for: its user is named here).
     */
    public synchronized String portalNonce(String account) {
        String nonce = Kmc.randomHex(32);
        nonces.put(nonce, account);
        return nonce;
    }

    private int refuseLogin(SDKERR error) {
        deliver("IPrivateLoginResultCallback", "onLoginPrivateResult", failure(error));
        return 0;
    }

    private int acceptLogin(JSONObject account, boolean byNonce) {
        return acceptLogin(account, byNonce, "onLoginPrivateResult", "loginResultInfo");
    }

    private int acceptLogin(JSONObject account, boolean byNonce, String answer, String resultKey) {
        user = account;
        nonceLogin = byNonce;
        ServerStore serverStore = MeetingServerStandIn.runningStore();
        usgToken = serverStore == null ? UUID.randomUUID().toString() : serverStore.login(uuidOf(account));
        refreshToken = UUID.randomUUID().toString();
        tokens.put(usgToken, account.optString("account"));
        tokens.put(refreshToken, account.optString("account"));
        boolean first = signedInBefore.add(account.optString("account"));
        firstLogin = first;
        JSONObject result = json("uuid", uuidOf(account), "usgToken", usgToken, "refreshToken", refreshToken,
            "authDomain", serverAddr, "siteDomain", serverAddr, "isFirstLogin", first, "firstSuccessLogin", first,
            "utcTime", System.currentTimeMillis() / 1000, "isBindMobile", account.optString("phone").isEmpty() ? 0 : 1);
        deliver("IPrivateLoginResultCallback", answer, json("result", 0, resultKey, result));
        notifyLoginState();
        deliver("IPrivateLoginNotifyCallback", "onCorpConfigInfoChanged", json("config", corpConfig()));
        deliver("IPrivateLoginNotifyCallback", "onUserConfigInfoChanged", json("config", new JSONObject()));
        // The server's app configuration: its operations (feedback), help, customer-service,
        // download, price (benefits), VMR manual and room-device activation addresses name this server; the corporation may
        // activate room boards and pair the phone as a room device's controller.
        String site = "https://" + serverAddr + ":" + serverPort;
        // Its dynamic resources: the virtual-background model for middle-class phones, which the app
        // downloads, checks and unpacks.
        JSONObject model = json("url", site + "/models/virtualBackgroundModel.zip", "version", 1,
            "signature", MeetingServerStandIn.SEGMENT_MODEL_SHA256, "downloadInMeeting", true,
            "userConfig", json("clientPerfLevel", "middle"));
        JSONObject configuration = json("addressConfig", json("feedbackToOpsAddress", "https://" + serverAddr,
                "chineseHelpUrl", site + "/help?lang=zh", "otherLanguagesHelpUrl", site + "/help?lang=en",
                "smartCustomerServiceUrlCN", site + "/customer-service", "internetAddress", site + "/download",
                "ideahubActivationAddressCN", site, "ideahubActivationAddressINT", site,
                "priceAddressCN", site + "/price?lang=zh", "priceAddressEN", site + "/price?lang=en",
                "vmrUserManualAddressCN", site + "/vmr-manual?lang=zh", "vmrUserManualAddressEN", site + "/vmr-manual?lang=en"),
                "switchConfig", json("ideahubActivationSwitch", 1, "enableDeviceController", 1, "inviteOpenCamera", 1,
                    "forceCloseCamera", 1),
                "dynamicResConfig", json("resources", new JSONArray().put(json("module", "virtualBackgroundModel.mnn",
                    "name", "virtualBackgroundModel.mnn", "config", new JSONArray().put(model)))));
        deliver("IPrivateLoginNotifyCallback", "onAppConfigChanged", json("config", json("configuration", configuration)));
        // The same configuration as the object store hands it; then the media engine reports that it
        // runs such models (MNN on the CPU).
        deliver("IPrivateLoginNotifyCallback", "onConfigInfoChanged", json("config", json("configuration", configuration)));
        deliver("IConfDeviceNotifyCallback", "onAlgoAbilityChanged", json("algoAbility", 32));
        notifyConfList();
        postMultiDeviceState();
        return 0;
    }

    /**
     * The account signs in on a computer too, as its user would there. The app hears it as the
     * several-devices state that its IM engine (which these machines lack) posts.
     */
    public synchronized void signInElsewhere(String account) {
        signedInElsewhere.add(findAccount(account).optString("account"));
        postMultiDeviceState();
    }

    /**
     * The server signs the account out (as when it signs in on another phone): its tokens end and,
     * when it is this client's user, the app is told that it was kicked out.
     */
    public synchronized void kickOut(String account) {
        if (user == null || user != findAccount(account)) {
            return;
        }
        endTokens();
        deliver("ILoginNotifyCallback", "onKickoutNotify", json("reason", KickoutReason.KICKOUT_BY_LOGIN_ELSEWHERE.getValue(),
            "reasonDesc", KickoutReason.KICKOUT_BY_LOGIN_ELSEWHERE.getDescription()));
    }

    private void postMultiDeviceState() {
        if (user != null) {
            EventBus.getDefault().postSticky(new IsMultiDeviceLoginedState(signedInElsewhere.contains(user.optString("account"))));
        }
    }

    private void notifyLoginState() {
        deliver("ILoginNotifyCallback", "onLoginStateInfoChanged", json("loginStateInfo", loginState()));
        deliver("IPrivateLoginNotifyCallback", "onLoginPrivateStateInfoChanged", json("loginStatusInfo", privateLoginState()));
    }

    /** The signed-in user's tokens end, here and on the REST server. */
    private void endTokens() {
        tokens.remove(usgToken);
        tokens.remove(refreshToken);
        ServerStore serverStore = MeetingServerStandIn.runningStore();
        if (serverStore != null) {
            serverStore.logout(usgToken);
        }
    }

    synchronized int logout() {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        endTokens();
        user = null;
        deliver("ILoginResultCallback", "onLogoutResult", json("result", 0));
        notifyLoginState();
        return 0;
    }

    /**
     * The library answers each field of its model, an empty string, 0 or false where it has no
     * value, not a missing key: puts that empty value for each field of model that state lacks.
     */
    private static JSONObject withEmptyFields(JSONObject state, Class<?> model) {
        try {
            for (Class<?> type = model; type != Object.class; type = type.getSuperclass()) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    Class<?> kind = field.getType();
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || state.has(field.getName())) {
                        continue;
                    }
                    if (kind == String.class) {
                        state.put(field.getName(), "");
                    } else if (kind == boolean.class) {
                        state.put(field.getName(), false);
                    } else if (kind.isPrimitive() || kind.isEnum()) {
                        state.put(field.getName(), 0);
                    } else if (List.class.isAssignableFrom(kind)) {
                        state.put(field.getName(), new JSONArray());
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return state;
    }

    /**
     * There is no upgrade server: the version asked about is the one published, so the app hears
     * that it is up to date.
     */
    synchronized int queryVersionInfo(JSONObject versionInfo) {
        deliver("ILoginResultCallback", "onQueryVersionInfoResult", json("result", 0, "queryResultInfo",
            json("isConsistent", true, "upgradingVersion", versionInfo.optString("currentVersion"))));
        return 0;
    }

    synchronized JSONObject loginState() {
        return withEmptyFields(loginStateOf(), LoginStateInfo.class);
    }

    /**
     * The phone's address, which the app gives on each network change: with none, the link to the server is down and
     * a signed-in user's login is being restored (state 1) until an address comes back; each address given reports
     * the login again.
     */
    synchronized int setLocalIp(String ip) {
        offline = ip.isEmpty();
        if (user != null) {
            deliver("IPrivateLoginNotifyCallback", "onLoginPrivateStateInfoChanged", json("loginStatusInfo", privateLoginState()));
        }
        return 0;
    }

    private JSONObject loginStateOf() {
        if (user == null) {
            return json("loginState", 0, "authServerAddr", serverAddr, "authServerPort", serverPort, "appId", appId,
                "isAnonymousConfLogin", phoneGuest && selfMeeting != null);
        }
        return json("loginState", offline ? 1 : 2, "authServerAddr", serverAddr, "authServerPort", serverPort, "appId", appId,
            "accessToken", usgToken, "sipNumber", user.optString("sipNumber"), "account", user.optString("account"),
            "userName", user.optString("userName"), "uuid", uuidOf(user), "corpId", user.optString("corpId",
            settings().optString("corpId")), "authDomain", serverAddr, "isCallEnable", true, "isAnonymousConfLogin", false,
            "isNonceConfLogin", nonceLogin, "isCanCreateWebinar", false);
    }

    synchronized JSONObject privateLoginState() {
        JSONObject state = loginStateOf();
        try {
            state.put("jwtToken", user == null ? "" : usgToken).put("refreshToken", user == null ? "" : refreshToken)
                .put("confServerAddr", serverAddr).put("confServerPort", serverPort)
                .put("isBindPhone", user != null && !user.optString("phone").isEmpty())
                .put("weChatName", user == null ? "" : user.optString("weChatName"))
                .put("firstSuccessLogin", user != null && firstLogin).put("basicCallAbility", user != null)
                .put("corpType", user == null ? 0 : user.optInt("corpType"));
            // where the app registers its push token (the server's own address here)
            state.put("pushServerUrl", user == null ? "" : "https://" + serverAddr + ":" + serverPort);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return withEmptyFields(state, LoginPrivateStateInfo.class);
    }

    synchronized JSONObject corpConfig() {
        return withEmptyFields(user == null ? new JSONObject() : json("corpName", corpOf(user),
            "supportWaitingRoom", false, "hasRecordPerm", true, "allowGuestStartConf", true,
            "corpDisableConfSchedule", false, "isSMSEnable", true, "adminType", user.optInt("adminType", 2),
            "isCorpEnableInvitation", true, "enablePstn", user.optBoolean("enablePstn")), CorpConfigParam.class);
    }

    // ---- meetings ----

    private String newConfId() {
        String id;
        do {
            id = String.valueOf(900000000 + RANDOM.nextInt(99999999));
        } while (meetings.containsKey(id));
        return id;
    }

    private static String digits() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private List<Meeting> ownMeetings() {
        List<Meeting> own = new ArrayList<>();
        for (Meeting meeting : meetings.values()) {
            if (user != null && !meeting.ended && meeting.hostUuid.equals(uuidOf(user))) {
                own.add(meeting);
            }
        }
        return own;
    }

    /** Whether the account (null: a guest) is among the attendees that the meeting was booked with. */
    private boolean invited(Meeting meeting, JSONObject account) {
        JSONObject common = meeting.settings.optJSONObject("confCommonParam");
        JSONArray attendees = common == null ? null : common.optJSONArray("attendees");
        for (int i = 0; account != null && attendees != null && i < attendees.length(); i++) {
            if (account.optString("sipNumber").equals(attendees.optJSONObject(i).optString("number"))) {
                return true;
            }
        }
        return false;
    }

    /** The first account of accounts.json that passes the test, or null. */
    private JSONObject accountWhere(java.util.function.Predicate<JSONObject> test) {
        JSONArray accounts = settings().optJSONArray("accounts");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            if (test.test(accounts.optJSONObject(i))) {
                return accounts.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Why the meeting's server refuses one who joins it, an account (null: a guest), for who may join it
     * (ConfAllowJoinUserType 1: users of its host's corporation, 2: those it was booked with), or null.
     */
    private SDKERR refusal(Meeting meeting, JSONObject account) {
        JSONObject common = meeting.settings.optJSONObject("confCommonParam");
        int allowed = common == null ? 0 : common.optInt("confAllowJoinUser");
        JSONObject host = accountWhere(each -> uuidOf(each).equals(meeting.hostUuid));
        if (allowed == 1 && (account == null || host == null || account.optInt("corpType") == 2
            || host.optInt("corpType") == 2 || !corpOf(account).equals(corpOf(host)))) {
            return SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG;
        }
        return allowed == 2 && !invited(meeting, account) ? SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED : null;
    }

    /**
     * A user of accounts.json (by account) books a meeting from another client, inviting the user
     * of inviteeAccount (none when empty): the meeting is in the invitee's list too. Guests join it
     * without a password; allowJoinUser is who may join (ConfAllowJoinUserType: 0 everyone, 1 users of
     * the booker's corporation, 2 the invitee, 3 signed-in users only, so a guest checks a phone). Its guest link, which holds its ID, or null
     * for an unknown booker.
     */
    public synchronized String book(String hostAccount, String subject, String inviteeAccount, int allowJoinUser) {
        JSONObject host = findAccount(hostAccount);
        JSONObject invitee = findAccount(inviteeAccount);
        if (host == null) {
            return null;
        }
        // an hour from now, within the current day (the list offers Join for today's meetings)
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        long start = Math.min(System.currentTimeMillis() + 3600000L, tomorrow.getTimeInMillis() - 60000L);
        Meeting meeting = new Meeting(newConfId(), subject, digits(), "", Kmc.randomHex(16), uuidOf(host),
            host.optString("userName"), 1, start, start + 3600000L);
        JSONArray attendees = new JSONArray();
        if (invitee != null) {
            attendees.put(json("name", invitee.optString("userName"), "number", invitee.optString("sipNumber")));
        }
        // booked in the booker's zone, UTC (26 in the app's zone list), as a client always gives one
        meeting.settings = json("confCommonParam", json("subject", subject, "attendees", attendees,
            "confAllowJoinUser", allowJoinUser, "isGuestJoinConfWithoutPwd", true, "timezone", 26));
        meetings.put(meeting.confId, meeting);
        notifyConfList();
        return meeting.guestLink();
    }

    synchronized JSONObject confList() {
        JSONArray items = new JSONArray();
        try {
            for (Meeting meeting : ownMeetings()) {
                items.put(meeting.toListItem(Meeting.ROLE_HOST));
            }
            for (Meeting meeting : meetings.values()) {
                if (!meeting.ended && invited(meeting, user) && !ownMeetings().contains(meeting)) {
                    items.put(meeting.toListItem(Meeting.ROLE_ATTENDEE).put("hostPwd", "")); // the host's alone
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json("confListParam", json("confListItem", items));
    }

    private void notifyConfList() {
        deliver("IConfMgrNotifyCallback", "onConfListInfoChanged", confList());
    }

    private Meeting newMeeting(JSONObject param) {
        JSONObject common = param.optJSONObject("confCommonParam");
        if (common == null) {
            common = new JSONObject();
        }
        String subject = common.optString("subject");
        if (subject.isEmpty()) {
            subject = user.optString("userName") + "'s meeting";
        }
        String guestPwd = common.optBoolean("isGuestJoinConfWithoutPwd") ? "" : common.optString("guestPwd");
        if (guestPwd.isEmpty() && !common.optBoolean("isGuestJoinConfWithoutPwd")) {
            guestPwd = digits();
        }
        String confId = newConfId();
        if (common.optBoolean("vmrFlag") && common.optString("vmrId").equals(personalRoomId())) {
            // On the user's personal room: the meeting takes the room's ID and the room's guest password.
            confId = common.optString("vmrId");
            guestPwd = user.optString("roomGuestPwd");
        }
        long start = param.optLong("startTimeStamp") > 0 ? param.optLong("startTimeStamp") * 1000 : System.currentTimeMillis();
        int minutes = param.optInt("confLen", 0) > 0 ? param.optInt("confLen") : 60;
        Meeting meeting = new Meeting(confId, subject, digits(), guestPwd, Kmc.randomHex(16), uuidOf(user),
            user.optString("userName"), common.optInt("confMediaType"), start, start + minutes * 60000L);
        meeting.keep(param);
        meetings.put(meeting.confId, meeting);
        return meeting;
    }

    /** Books a recurring meeting: one meeting under one ID that keeps its rule. */
    synchronized int bookCycleConf(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        JSONObject book = param.optJSONObject("bookConfParam");
        Meeting meeting = newMeeting(book == null ? new JSONObject() : book);
        meeting.cycleParam = param.optJSONObject("cycleParam");
        try {
            deliver("IConfMgrResultCallback", "onBookCycleConfResult", json("result", 0, "bookConfResult",
                meeting.toListItem(Meeting.ROLE_HOST)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notifyConfList();
        return 0;
    }

    /** The meeting of this ID that the signed-in user holds and that has not ended, or null. */
    private Meeting heldMeeting(String confId) {
        Meeting meeting = meetings.get(confId);
        return meeting == null || meeting.ended || user == null || !meeting.hostUuid.equals(uuidOf(user)) ? null : meeting;
    }

    /** Edits a meeting the signed-in user holds: subject, start, length and its settings; a recurring one its rule too. */
    synchronized int modifyConf(JSONObject param, JSONObject cycleParam) {
        String result = cycleParam == null ? "onModifyConfResult" : "onModifyCycleConfResult";
        Meeting meeting = heldMeeting(param.optString("confId"));
        if (meeting == null) {
            deliver("IConfMgrResultCallback", result, failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return 0;
        }
        JSONObject common = param.optJSONObject("confCommonParam");
        if (common != null && !common.optString("subject").isEmpty()) {
            meeting.subject = common.optString("subject");
        }
        long length = param.optInt("confLen") > 0 ? param.optInt("confLen") * 60000L : meeting.endTime - meeting.startTime;
        long start = param.optLong("startTimeStamp") > 0 ? param.optLong("startTimeStamp") : param.optLong("startTime");
        if (start > 0) {
            meeting.startTime = start * 1000;
        }
        meeting.endTime = meeting.startTime + length;
        meeting.keep(param);
        meeting.cycleParam = cycleParam == null ? meeting.cycleParam : cycleParam;
        deliver("IConfMgrResultCallback", result, json("result", 0));
        notifyConfList();
        return 0;
    }

    /**
     * Changes one meeting of a recurring meeting the signed-in user holds (its start, length and settings), or cancels it
     * (result onModifySubCycleConfResult or onCancelSubCycleConfResult); the recurring meeting ends with its last meeting.
     */
    synchronized int changeSubConf(JSONObject param, boolean cancel) {
        String result = cancel ? "onCancelSubCycleConfResult" : "onModifySubCycleConfResult";
        Meeting meeting = heldMeeting(param.optString("confId"));
        String subConfId = param.optString("subConfID");
        try {
            JSONArray subs = meeting == null ? new JSONArray() : meeting.subConfs();
            boolean listed = false;
            for (int i = 0; i < subs.length(); i++) {
                listed |= subs.getJSONObject(i).optString("subConfID").equals(subConfId);
            }
            if (!listed) {
                deliver("IConfMgrResultCallback", result, failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
                return 0;
            }
            if (cancel) {
                meeting.cancelledSubs.add(subConfId);
                meeting.ended = meeting.subConfs().length() == 0;
            } else {
                meeting.changedSubs.put(subConfId, param);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IConfMgrResultCallback", result, json("result", 0));
        notifyConfList();
        return 0;
    }

    /** The meetings that ended with the signed-in user in them, run from within [begin, end] ms: all, or those of this client. */
    synchronized int queryHistory(long begin, long end, boolean local) {
        JSONArray list = new JSONArray();
        String self = user == null ? "" : uuidOf(user);
        Set<String> here = localHistory.getOrDefault(self, new HashSet<>());
        try {
            for (Meeting meeting : meetings.values()) {
                if (user != null && meeting.ended && meeting.ranFrom >= begin && meeting.ranFrom <= end
                    && (local ? here.contains(meeting.confId) : meeting.attendedBy.contains(self))) {
                    list.put(meeting.toHistory(self));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IPrivateConfMgrResultCallback", local ? "onQueryLocalHistoryConflistResult" : "onQueryHistoryConflistResult",
            json("result", 0, "confListInfo", json("numOfConf", list.length(), "confInfo", list)));
        return 0;
    }

    /** The attendees of a meeting (by its UUID) that ended with the signed-in user in it. */
    synchronized int queryHistoryAttendees(String confUuid) {
        try {
            for (Meeting meeting : meetings.values()) {
                if (user != null && meeting.ended && meeting.uuid.equals(confUuid) && meeting.attendedBy.contains(uuidOf(user))) {
                    deliver("IPrivateConfMgrResultCallback", "onQueryHistoryConfAttendeeResult", json("result", 0,
                        "attendeeResult", meeting.toHistoryAttendees()));
                    return 0;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IPrivateConfMgrResultCallback", "onQueryHistoryConfAttendeeResult", failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
        return 0;
    }

    synchronized int createConf(JSONObject param, boolean booking) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        if (selfMeeting != null && !booking) {
            return SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue();
        }
        Meeting meeting = newMeeting(param);
        try {
            JSONObject result = meeting.toListItem(Meeting.ROLE_HOST);
            if (booking) {
                deliver("IConfMgrResultCallback", "onBookConfResult", json("result", 0, "bookConfResult", result));
            } else {
                deliver("IConfMgrResultCallback", "onCreateConfResult", json("result", 0, "createConfResult", result));
                JSONObject device = param.optJSONObject("device");
                enter(meeting, user.optString("userName"), user.optString("sipNumber"), uuidOf(user), Meeting.ROLE_HOST,
                    device == null || device.optBoolean("isMicOn", true));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notifyConfList();
        return 0;
    }

    /**
     * A personal (publicly registered) user creates an enterprise: the user's account becomes its
     * enterprise's administrator, the server's directory holds the new corporation with the user as
     * its member, and the app hears the new corporation, its type and configuration.
     */
    synchronized int registerCorp(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        String corpId = "corp-" + Kmc.randomHex(8);
        try {
            user.put("corpType", 1).put("adminType", 0).put("corpName", param.optString("corpName")).put("corpId", corpId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ServerStore store = MeetingServerStandIn.runningStore();
        if (store != null) {
            store.addCorp(corpId, param.optString("corpName"), uuidOf(user));
        }
        deliver("IPrivateLoginResultCallback", "onRegisterCorpResult", json("result", 0, "corpId", corpId));
        notifyLoginState();
        deliver("IPrivateLoginNotifyCallback", "onCorpConfigInfoChanged", json("config", corpConfig()));
        return 0;
    }

    /** The corporation's invitation code, made when a member first asks for the invitation link. */
    private String invitationCode;

    /** The link that invites people to ask to join the signed-in user's corporation, through a channel. */
    synchronized int queryInvitationCode(String channelId) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        if (invitationCode == null) {
            invitationCode = Kmc.randomHex(8);
        }
        String link = "https://" + serverAddr + ":" + serverPort + "/invite/" + invitationCode
            + (channelId == null || channelId.isEmpty() ? "" : "?channel=" + channelId);
        deliver("IPrivateLoginResultCallback", "onQueryInvitationCodeResult", json("result", 0, "invitationCode",
            json("invitationLink", link)));
        return 0;
    }

    /** Direct calls that ring: the callee's number (digits), and the call's meeting. */
    private final Map<String, Meeting> ringingCalls = new HashMap<>();

    /** Whether the app's client still connects to the meeting of its own direct call (it is not connected yet). */
    private boolean calling;

    /**
     * A direct (P2P) call: a two-party meeting that the app holds as the caller, as createConf
     * answers; the attendee it invites by number rings until a test, playing the callee, answers
     * or rejects it. The app's client connects to the meeting 3 s (on the device's clock) after it
     * starts, or when the callee answers, if sooner.
     */
    synchronized int startP2PConf(JSONObject param) {
        calling = true;
        int result = createConf(param, false);
        JSONObject common = param.optJSONObject("confCommonParam");
        JSONArray invitees = common == null ? null : common.optJSONArray("attendees");
        for (int i = 0; result == 0 && invitees != null && i < invitees.length(); i++) {
            JSONObject invitee = invitees.optJSONObject(i);
            if (!invitee.optBoolean("isSelf")) {
                String number = invitee.optString("number").isEmpty() ? invitee.optString("thirdAccount")
                    : invitee.optString("number");
                ringingCalls.put(number.replaceAll("\\D", ""), selfMeeting);
            }
        }
        calling = result == 0 && ringingCalls.containsValue(selfMeeting);
        Meeting meeting = selfMeeting;
        if (calling) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> connectCall(meeting), 3000);
        }
        return result;
    }

    /** The app's client connects to the meeting of its own direct call, and learns its role there, if it still is in it and not yet connected. */
    private synchronized void connectCall(Meeting meeting) {
        if (calling && meeting == selfMeeting) {
            calling = false;
            deliver("IConfMgrNotifyCallback", "onConfConnectedNotify", json("confConnectedInfo", connectedInfo()));
            deliver("IConfStateNotifyCallback", "onSelfRoleChanged", json("confRole", selfAttendee.role));
        }
    }

    /** The meeting of the call that rings for this account (at its number or phone), taken off the ringing calls. */
    private Meeting ringingFor(JSONObject account) {
        Meeting meeting = account == null ? null : ringingCalls.remove(account.optString("sipNumber").replaceAll("\\D", ""));
        meeting = meeting != null || account == null ? meeting : ringingCalls.remove(account.optString("phone").replaceAll("\\D", ""));
        if (meeting == null || meeting.ended) {
            throw new IllegalArgumentException("no call rings for " + (account == null ? "an unknown account" : account.optString("account")));
        }
        return meeting;
    }

    /** The callee of accounts.json answers the call that rings for it: it joins the caller's meeting. */
    public synchronized Participant answer(String account) {
        JSONObject callee = findAccount(account);
        Meeting meeting = ringingFor(callee);
        connectCall(meeting);
        Participant participant = new Participant(this, meeting, callee.optString("userName"), uuidOf(callee),
            Meeting.ROLE_ATTENDEE);
        changed(meeting);
        return participant;
    }

    /** The callee of accounts.json rejects the call that rings for it: the call ends, the callee refused. */
    public synchronized void reject(String account) {
        endCall(ringingFor(findAccount(account)), SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_REFUSED_END_CONF);
    }

    /**
     * A click-to-dial call (call back): the server books a two-party meeting that the signed-in user hosts and phones
     * each attendee's number (the user's callback number, the callee's number); each rings until a test, playing that
     * account, answers or rejects it.
     */
    synchronized int bookCtdConf(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        Meeting meeting = newMeeting(param);
        JSONArray attendees = param.optJSONObject("confCommonParam").optJSONArray("attendees");
        for (int i = 0; i < attendees.length(); i++) {
            ringingCalls.put(attendees.optJSONObject(i).optString("number").replaceAll("\\D", ""), meeting);
        }
        try {
            deliver("IPrivateConfMgrResultCallback", "onBookCtdConfResult", json("result", 0, "bookCtdConfResult",
                meeting.toListItem(Meeting.ROLE_HOST)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notifyConfList();
        return 0;
    }

    /** A direct call ends for both sides: the callee refused it (result), or one side hung up (SDKERR.SDKERR_SUCCESS). */
    private void endCall(Meeting meeting, SDKERR result) {
        meeting.ended = true;
        for (Meeting.Attendee attendee : meeting.attendees.values()) {
            if (attendee.remote != null) {
                attendee.remote.inMeeting = false;
            }
        }
        meeting.attendees.clear();
        if (meeting == selfMeeting) {
            calling = false;
            selfMeeting = null;
            selfAttendee = null;
            deliver("IConfStateNotifyCallback", "onJoinStatusChanged", json("joinStatus", 0));
            deliver("IConfMgrNotifyCallback", "onConfEndedNotify", json("result", result.getValue(), "reasonDesc", "",
                "confEndInfo", json("confId", meeting.confId, "reason", "hangup", "isVideoConf", meeting.mediaType == 1,
                    "isP2PConf", true, "isClosedByOtherHost", false)));
        }
        notifyConfList();
    }

    /** The signed-in user's meeting rooms: a personal room under the user's number, no cloud rooms. */
    synchronized int queryVmrInfo() {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        String roomId = personalRoomId();
        deliver("IConfMgrResultCallback", "onQueryVmrInfoResult", json("result", 0, "personalVmrInfo",
            json("vmrId", roomId, "confId", roomId, "name", user.optString("userName"), "guestPwd",
                user.optString("roomGuestPwd"), "confAllowJoinUser", 0, "corpType", user.optInt("corpType")),
                "cloudVmrList", json("vmrs", new JSONArray(), "numOfVmrs", 0)));
        return 0;
    }

    /** The ID of the signed-in user's personal room: the user's number without its plus. */
    private String personalRoomId() {
        return user.optString("sipNumber").replace("+", "");
    }

    /** Sets the guest password of the signed-in user's personal room; another room is not the user's. */
    synchronized int modifyVmrInfo(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        if (!personalRoomId().equals(param.optString("vmrId"))) {
            deliver("IConfMgrResultCallback", "onModifyVmrInfoResult", failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return 0;
        }
        try {
            user.put("roomGuestPwd", param.optString("guestPwd"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IConfMgrResultCallback", "onModifyVmrInfoResult", json("result", 0));
        return 0;
    }

    /**
     * Casting to a room terminal of accounts.json by the projection code its screen shows: it starts a projection meeting
     * that the terminal holds, which the app joins. A user outside the terminal's corporation first
     * gives the four-digit verification code that the terminal shows (printed on standard output), with the
     * random number of the refusal. An unknown code or number is refused, a wrong verification code too.
     */
    synchronized int startProjection(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        // A pair code names the terminal; a random number answers the verification that a refusal asked for.
        String[] check = projectionChecks.get(param.optString("randomNumber"));
        JSONObject terminal = null;
        if (check != null) {
            terminal = terminal("projectionCode", check[1]);
        } else if (param.optString("randomNumber").isEmpty()) {
            terminal = terminal("projectionCode", param.optString("pairCode"));
        }
        SDKERR error = null;
        if (terminal == null) {
            error = SDKERR.USG_PROJECTION_CODE_ILLEGAL;
        } else if (check != null && !check[0].equals(param.optString("verifyCode"))) {
            error = SDKERR.USG_OFFLINE_PAIR_DOUBLE_CHECK_FAILED;
        } else if (check == null && user.optInt("corpType") == 2) {
            String random = digits();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            projectionChecks.put(random, new String[] {code, terminal.optString("projectionCode")});
            System.out.println("standin-native-sdk: terminal '" + terminal.optString("name") + "' shows verification code " + code);
            deliver("IConfMgrResultCallback", "onStartProjectionFailed", json("result", SDKERR.USG_PROJECTION_CROSS_CORP.getValue(),
                "startProjectionFailedInfo", json("randomNumber", random)));
            return 0;
        }
        if (error != null) {
            deliver("IConfMgrResultCallback", "onStartProjectionFailed", failure(error));
            return 0;
        }
        projectionChecks.remove(param.optString("randomNumber"));
        long start = System.currentTimeMillis();
        Meeting meeting = new Meeting(newConfId(), terminal.optString("name"), digits(), digits(), Kmc.randomHex(16),
            "terminal-" + terminal.optString("number"), terminal.optString("name"), 1, start, start + 3600000L);
        meetings.put(meeting.confId, meeting);
        deliver("IConfMgrResultCallback", "onStartProjectionSuccess", json("result", 0, "startProjectionResult",
            json("confId", meeting.confId, "confPassword", meeting.guestPwd)));
        return 0;
    }

    /** The verification code that the room terminal shows for the random number of a refusal, as its screen shows it. */
    public synchronized String shownProjectionCode(String randomNumber) {
        String[] check = projectionChecks.get(randomNumber);
        return check == null ? null : check[0];
    }

    /**
     * Calling a hard (room) terminal of the corporation into a meeting the signed-in user holds, by
     * the number its QR code shows: the terminals are the corporation's "terminals" of
     * accounts.json. An unknown terminal is refused.
     */
    synchronized int inviteHardTerminal(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        JSONObject terminal = settings().optString("corpId").equals(param.optString("orgId"))
            ? terminal("number", param.optString("number")) : null;
        callTerminal(heldMeeting(param.optString("confId")), terminal, "IPrivateEvvoVexResultCallback",
            "onInviteHardTerminalByScanQRCodeResult");
        return 0;
    }

    /** Ends the phone's QR pairing with a room terminal, if one holds; a terminal called into a meeting stays in it. */
    synchronized int endQrCodePair() {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        pairedTerminal = null;
        deliver("IPrivateConfMgrResultCallback", "onEndQrCodePairResult", json("result", 0));
        return 0;
    }

    /**
     * Pairing with a room terminal by the pair code and signature of the QR code it shows, to call
     * it into a meeting of that ID and password; a code that no terminal signed is refused.
     */
    synchronized int scanPairCodeForJoin(JSONObject param) {
        if (user == null) {
            return SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED.getValue();
        }
        Meeting meeting = meetings.get(param.optString("confId"));
        JSONObject terminal = terminal("pairCode", param.optString("pairCode"));
        boolean passwordOk = meeting != null && !meeting.ended && (meeting.hostPwd.equals(param.optString("confPassword"))
            || meeting.guestPwd.equals(param.optString("confPassword")));
        JSONObject signed = terminal == null || !terminal.optString("signKey").equals(param.optString("signature")) ? null : terminal;
        callTerminal(passwordOk ? meeting : null, signed, "IPrivateLoginResultCallback", "onScanPairCodeForJoinResult");
        if (passwordOk && signed != null) {
            pairedTerminal = signed;
        }
        return 0;
    }

    /** ConfPairState: paired (0) while the phone's QR pairing with a room terminal holds, else not paired (1). */
    synchronized int confPairState() {
        return pairedTerminal != null ? 0 : 1;
    }

    private JSONObject terminal(String key, String value) {
        JSONArray terminals = settings().optJSONArray("terminals");
        for (int i = 0; terminals != null && i < terminals.length(); i++) {
            if (terminals.optJSONObject(i).optString(key).equals(value)) {
                return terminals.optJSONObject(i);
            }
        }
        return null;
    }

    /** Calls the terminal into the meeting, which it joins as an attendee unless it is in it, and answers the result. */
    private void callTerminal(Meeting meeting, JSONObject terminal, String bridge, String result) {
        if (meeting == null || terminal == null) {
            deliver(bridge, result, failure(meeting == null ? SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST : SDKERR.USG_USER_NOT_EXIST));
            return;
        }
        String uuid = "terminal-" + terminal.optString("number");
        boolean in = false;
        for (Meeting.Attendee attendee : meeting.attendees.values()) {
            in |= attendee.uuid.equals(uuid);
        }
        if (!in) {
            meeting.add(terminal.optString("name"), terminal.optString("number"), uuid, Meeting.ROLE_ATTENDEE, null);
        }
        deliver(bridge, result, json("result", 0));
    }

    /**
     * The detail of a meeting that has not ended: for its host, or without the host's password for
     * another member (invited or in it); else CONF_NOT_EXIST.
     */
    synchronized int queryConfInfo(String confId) {
        Meeting meeting = meetings.get(confId);
        boolean host = heldMeeting(confId) != null;
        if (!host && (meeting == null || meeting.ended || user == null
            || !invited(meeting, user) && !meeting.attendedBy.contains(uuidOf(user)))) {
            deliver("IConfMgrResultCallback", "onQueryConfInfoResult", failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return 0;
        }
        try {
            JSONObject detail = host ? meeting.toDetail(Meeting.ROLE_HOST) : meeting.toDetail(Meeting.ROLE_ATTENDEE).put("hostPwd", "");
            deliver("IConfMgrResultCallback", "onQueryConfInfoResult", json("result", 0, "confDetailInfo", detail));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    /** Cancels a meeting (result onCancelConfResult or onCancelCycleConfResult) the signed-in user holds: it ends and leaves the list. */
    synchronized int cancelConf(JSONObject param, String result) {
        Meeting meeting = heldMeeting(param.optString("confId"));
        if (meeting == null) {
            deliver("IConfMgrResultCallback", result, failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return 0;
        }
        meeting.ended = true;
        deliver("IConfMgrResultCallback", result, json("result", 0));
        notifyConfList();
        return 0;
    }

    /**
     * Joins the app to a meeting. by is "id" (password checked), "link" or "random" (the link's
     * random checked); the result goes to the bridge of the call's API.
     */
    synchronized int join(JSONObject param, String by, boolean anonymous) {
        if (selfMeeting != null) {
            return SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue();
        }
        String bridge = "id".equals(by) ? "IConfMgrResultCallback" : "IPrivateConfMgrResultCallback";
        String confId = param.optString("confId");
        Meeting meeting = meetings.get(confId);
        boolean signedIn = user != null && !anonymous;
        int role = Meeting.ROLE_ATTENDEE;
        SDKERR error = null;
        if (meeting == null || meeting.ended) {
            error = SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST;
        } else if (signedIn && meeting.hostUuid.equals(uuidOf(user))) {
            role = Meeting.ROLE_HOST;
        } else if ("verify".equals(by)) {
            // its password was checked before the phone check
        } else if ("id".equals(by)) {
            String password = param.optString("confPassword");
            if (!password.isEmpty() && password.equals(meeting.hostPwd)) {
                role = Meeting.ROLE_HOST;
            } else if (meeting.webinar && password.equals(meeting.audiencePwd)) {
                role = Meeting.ROLE_AUDIENCE;
            } else if (!meeting.guestPwd.isEmpty() && !password.equals(meeting.guestPwd)) {
                error = password.isEmpty() ? SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD : SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
            }
        } else if (!meeting.random.equals(param.optString("random", param.optString("confPwdMapVal", param.optString("confRandom"))))) {
            error = SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD;
        }
        if (error == null && !signedIn && !"verify".equals(by) && meeting.onlySignedIn()) {
            error = SDKERR.CMS_AUTH_INVALID_UUID; // a guest verifies a phone first
            phoneJoin = param;
            phoneJoinPhone = null;
        }
        if (error == null && role != Meeting.ROLE_HOST) {
            error = refusal(meeting, signedIn ? user : null);
        }
        if (error != null) {
            JSONObject failed = failure(error);
            try {
                failed.put("joinConfFailedInfo", json("confId", confId, "confPwd", param.optString("confPassword"),
                    "errMsg", error.getDescription(), "isMicOn", param.optBoolean("isMicOn"), "isCamOn", false));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            deliver(bridge, "onJoinConfFailed", failed);
            return 0;
        }
        boolean mic = param.optBoolean("isMicOn", true);
        deliver(bridge, "onJoinConfSuccess", json("result", 0, "joinConfResultInfo",
            json("joinStatus", meeting.joinStatus(role),
            "isMicOn", mic && !meeting.allMuted, "isCamOn", false, "isSpkOn", true, "needMute", meeting.allMuted)));
        String name = signedIn ? user.optString("userName") : param.optString("nickname", "Guest");
        phoneGuest = "verify".equals(by);
        enter(meeting, name, signedIn ? user.optString("sipNumber") : "", signedIn ? uuidOf(user) : "", role, mic);
        return 0;
    }

    private void enter(Meeting meeting, String name, String number, String uuid, int role, boolean mic) {
        localHistory.computeIfAbsent(uuid, key -> new HashSet<>()).add(meeting.confId);
        selfMeeting = meeting;
        selfAttendee = meeting.add(name, number, uuid, role, null);
        selfAttendee.mute = selfAttendee.mute || !mic;
        micOn = !selfAttendee.mute;
        if (!calling) {
            deliver("IConfMgrNotifyCallback", "onConfConnectedNotify", json("confConnectedInfo", connectedInfo()));
        }
        deliver("IConfStateNotifyCallback", "onJoinStatusChanged", json("joinStatus", meeting.joinStatus(role)));
        if (!calling) {
            deliver("IConfStateNotifyCallback", "onSelfRoleChanged", json("confRole", role));
        }
        deliver("IConfStateNotifyCallback", "onSelfConstantInfoChanged", json("constantInfo", selfConstantInfo()));
        deliver("IConfStateNotifyCallback", "onMeetingInfoChanged", json("meetingInfo", meetingInfo()));
        deliver("IConfDeviceNotifyCallback", "onMicStateChanged", json("isOn", micOn));
        if (meeting.cloudRecordState != 0) {
            deliver("IConfStateNotifyCallback", "onConfCloudRecordChanged", json("cloudRecordInfo", cloudRecord()));
        }
        tellVoteInfo(meeting);
        deliver("IConfStateNotifyCallback", "onConfIsSupportSubtitleChanged", json("isSupportSubtitle", true));
        deliver("IConfStateNotifyCallback", "onSupportSecondaryDialingNotify", json("isSupportSecondaryDialing", true));
        deliver("IPrivateConfMgrNotifyCallback", "onJoinShareConfParamNotify", json("joinShareConfParamInfo",
            shareConfParam(meeting)));
        changed(meeting);
    }

    /** Where the app's client joins the meeting's data conference (sharing): this machine's server, one address. */
    private JSONObject shareConfParam(Meeting meeting) {
        return json("confId", meeting.confId, "serverAddr", "127.0.0.1", "sbcAddress", "127.0.0.1", "cryptKey",
            meeting.uuid, "siteId", "1", "userId", String.valueOf(selfAttendee.userId), "userName", selfAttendee.name,
            "userUri", selfAttendee.uuid.isEmpty() ? selfAttendee.name : selfAttendee.uuid);
    }

    // ---- a guest's phone check, for a meeting that only signed-in users may join ----

    /** A slider picture for the phone that the guest gives; the code goes to it once the piece fills the gap. */
    synchronized int checkNeedSliderAuth(String phone) {
        if (phoneJoin == null || !phone.matches("\\+?[0-9]{5,15}")) {
            deliver("IPrivateConfMgrResultCallback", "onCheckNeedSliderAuthResult",
                failure(phoneJoin == null ? SDKERR.CMS_AUTH_INVALID_RANDOM : SDKERR.SDK_PARAM_ERROR));
            return 0;
        }
        phoneJoinPhone = phoneOf(phone);
        deliver("IPrivateConfMgrResultCallback", "onCheckNeedSliderAuthResult", json("result", 0, "sliderInfo", phoneSlider()));
        return 0;
    }

    synchronized int refreshSlider() {
        if (phoneJoinPhone == null) {
            deliver("IPrivateConfMgrResultCallback", "onRefreshSliderResult", failure(SDKERR.CMS_AUTH_INVALID_RANDOM));
            return 0;
        }
        deliver("IPrivateConfMgrResultCallback", "onRefreshSliderResult", json("result", 0, "sliderInfo", phoneSlider()));
        return 0;
    }

    /** A new picture, kept in two files as the library keeps it, that the app reads by their names. */
    private JSONObject phoneSlider() {
        phoneJoinGap = 80 + RANDOM.nextInt(160);
        int pointY = 20 + RANDOM.nextInt(80);
        String[] pictures = sliderPictures(phoneJoinGap, pointY);
        try {
            File piece = File.createTempFile("standin-slider", ".txt");
            File picture = File.createTempFile("standin-shadow", ".txt");
            piece.deleteOnExit();
            picture.deleteOnExit();
            Files.write(piece.toPath(), pictures[0].getBytes(StandardCharsets.UTF_8));
            Files.write(picture.toPath(), pictures[1].getBytes(StandardCharsets.UTF_8));
            return json("sliderImageName", piece.getPath(), "shadowImageName", picture.getPath(), "pointY", pointY);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the gap of the last phone-check picture lies, as the guest sees it. */
    public synchronized int phoneSliderGap() {
        return phoneJoinGap;
    }

    /** A slide that ends within 5 pixels of the gap sends a code to the phone; either way the picture is used up. */
    synchronized int requestVerifycode(int pointX) {
        boolean hit = phoneJoinPhone != null && phoneJoinGap >= 0 && Math.abs(pointX - phoneJoinGap) <= 5;
        phoneJoinGap = -1;
        if (!hit) {
            deliver("IPrivateConfMgrResultCallback", "onRequestVerifycodeResult", failure(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL));
            return 0;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        verifyCodes.put(codeKey(phoneJoinPhone), code);
        // the stand-in's text message
        System.out.println("standin-native-sdk: verification code for " + phoneJoinPhone + ": " + code);
        deliver("IPrivateConfMgrResultCallback", "onRequestVerifycodeResult", json("result", 0));
        return 0;
    }

    /** The right code lets the waiting join in, as a guest of the meeting. */
    synchronized int joinConfByVerifyCode(String code) {
        if (phoneJoinPhone == null || !takeCode(phoneJoinPhone, code)) {
            deliver("IPrivateConfMgrResultCallback", "onJoinConfFailed",
                failure(phoneJoinPhone == null ? SDKERR.CMS_AUTH_INVALID_RANDOM : SDKERR.CMS_AUTH_VERIFY_CODE_FAIL));
            return 0;
        }
        JSONObject param = phoneJoin;
        phoneJoin = null;
        phoneJoinPhone = null;
        return join(param, "verify", true);
    }

    /** After a change in a meeting: the app, when in it, gets the new lists and states. */
    private void changed(Meeting meeting) {
        if (meeting != selfMeeting || selfAttendee == null) {
            return;
        }
        try {
            JSONArray infos = meeting.attendeeArray(selfAttendee.userId);
            deliver("IConfStateNotifyCallback", "onAttendeeListChanged", (Object) json("attendeeSize", infos.length(),
                "capacitySize", infos.length(), "attendeeInfos", infos).toString());
            JSONArray waiting = waitingList();
            deliver("IConfStateNotifyCallback", "onWaitingListChanged", (Object) json("attendeeSize", waiting.length(),
                "capacitySize", waiting.length(), "attendeeInfos", waiting).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver("IConfStateNotifyCallback", "onConfAttendeeSizeChanged", json("attendeeSizeInfo", attendeeSize()));
        deliver("IConfStateNotifyCallback", "onConfIsAllMutedChanged", json("isAllMuted", meeting.allMuted));
        deliver("IConfStateNotifyCallback", "onConfHandupInfoChanged", json("handupInfo", handupInfo()));
        if (meeting.webinar) {
            deliver("IConfStateNotifyCallback", "onConfIsAllowAudienceJoinChanged",
                json("isAllowJoin", meeting.allowAudienceJoin));
            deliver("IConfStateNotifyCallback", "onAudienceInfoSizeChanged", json("showAudienceInfo", audienceSize()));
            deliver("IConfStateNotifyCallback", "onAudienceListChanged", (Object) json("attendeeSize", audience().length(),
                "attendeeInfos", audience()).toString());
        }
    }

    synchronized JSONObject connectedInfo() {
        if (selfMeeting == null) {
            return new JSONObject();
        }
        String room = selfRoom();
        return json("confId", room.isEmpty() ? selfMeeting.confId : room, "confSubject", room.isEmpty()
            ? selfMeeting.subject : selfMeeting.breakout.names.get(room), "confMediaType",
            selfMeeting.mediaType, "vmrConfId", "", "isCallTransConf", false, "joinStatus",
            selfMeeting.joinStatus(selfAttendee.role));
    }

    /** The base facts of a meeting the stand-in holds; empty for an unknown ID. */
    synchronized JSONObject confBaseInfo(String confId) {
        Meeting meeting = meetings.get(confId);
        if (meeting == null) {
            return new JSONObject();
        }
        return json("confId", meeting.confId, "confSubject", meeting.subject, "guestPwd", meeting.guestPwd,
            "scheduserName", meeting.hostName, "scheduserUuid", meeting.hostUuid, "mediaType", meeting.mediaType,
            "startTime", meeting.startTime, "endTime", meeting.endTime, "isExperienceConf", false);
    }

    synchronized JSONObject meetingInfo() {
        if (selfMeeting == null) {
            return new JSONObject();
        }
        try {
            JSONObject info = selfMeeting.toListItem(selfAttendee.role).put("imGroupId", selfMeeting.chatChannel())
                .put("cimGroupId", selfMeeting.chatChannel()).put("orgId", settings().optString("corpId"))
                .put("isBreakoutSubConf", !selfRoom().isEmpty()).put("confServerType", 2).put("supportBreakoutConf", selfMeeting.breakout != null)
                .put("recordMode", selfMeeting.recordMode).put("isCreator", selfMeeting.hostUuid.equals(selfAttendee.uuid))
                .put("liveRoomAddress", "https://meeting.standin/live/" + selfMeeting.confId)
                .put("autoMuteMode", selfMeeting.autoMuteMode).put("hardTerminalAutoMuteMode", selfMeeting.hardTerminalAutoMuteMode);
            if (!selfRoom().isEmpty()) {
                info.put("confId", selfRoom()).put("confSubject", selfMeeting.breakout.names.get(selfRoom()));
            }
            if (selfAttendee.role != Meeting.ROLE_HOST) {
                info.remove("hostPwd");
                info.remove("hostJoinUri");
            }
            return info;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The meeting's local recording: the host lets attendees record on their devices; this client records nothing itself. */
    synchronized JSONObject localRecord() {
        return json("clientRecMode", selfMeeting == null ? 0 : selfMeeting.clientRecMode,
            "isSupportClientRecord", true, "localRecordState", 0);
    }

    /** The host sets who may record locally (ClientRecordMode); the meeting's local-record info follows. */
    synchronized int setLocalRecordMode(int mode) {
        if (hostControl("onSetLocalRecordModeResult", false)) {
            selfMeeting.clientRecMode = mode;
            deliver("IConfStateNotifyCallback", "onConfLocalRecordChanged", json("localRecordInfo", localRecord()));
        }
        return 0;
    }

    synchronized JSONObject cloudRecord() {
        return json("cloudRecordState", selfMeeting == null ? 0 : selfMeeting.cloudRecordState);
    }

    synchronized boolean locked() {
        return selfMeeting != null && selfMeeting.locked;
    }

    synchronized boolean waitingRoomOpen() {
        return selfMeeting != null && selfMeeting.waitingRoomOpen;
    }

    synchronized boolean hasCohost() {
        for (Meeting.Attendee attendee : selfMeeting == null ? new ArrayList<Meeting.Attendee>()
            : selfMeeting.attendees.values()) {
            if (attendee.role == Meeting.ROLE_COHOST) {
                return true;
            }
        }
        return false;
    }

    synchronized JSONArray waitingList() {
        JSONArray list = new JSONArray();
        try {
            for (Meeting.Attendee attendee : selfMeeting == null ? new ArrayList<Meeting.Attendee>()
                : selfMeeting.waiting.values()) {
                list.put(attendee.toJson(selfAttendee.userId));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    synchronized JSONObject selfConstantInfo() {
        if (selfAttendee == null) {
            return new JSONObject();
        }
        return json("userId", selfAttendee.userId, "number", selfAttendee.number, "orgId", settings().optString("corpId"));
    }

    synchronized JSONObject selfName() {
        return selfAttendee == null ? new JSONObject() : json("name", selfAttendee.name);
    }

    synchronized JSONObject attendeeSize() {
        int size = 0;
        for (Meeting.Attendee attendee : selfMeeting == null ? new ArrayList<Meeting.Attendee>() : selfMeeting.attendees.values()) {
            size += attendee.role == Meeting.ROLE_AUDIENCE ? 0 : 1; // a webinar's audience is counted apart
        }
        return json("audioAttendeeSize", size, "videoAttendeeSize", 0);
    }

    synchronized JSONObject handupInfo() {
        int count = 0;
        String last = "";
        for (Meeting.Attendee attendee : selfMeeting == null ? new ArrayList<Meeting.Attendee>()
            : new ArrayList<>(selfMeeting.attendees.values())) {
            if (attendee.handup) {
                count++;
                last = String.valueOf(attendee.userId);
            }
        }
        return json("handupCount", count, "handupUserId", last);
    }

    synchronized JSONArray attendees() {
        try {
            return selfMeeting == null ? new JSONArray() : selfMeeting.attendeeArray(selfAttendee.userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized JSONObject attendee(int userId) {
        Meeting.Attendee attendee = selfMeeting == null ? null : selfMeeting.attendees.get(userId);
        try {
            return attendee == null ? new JSONObject() : json("attendeeInfo", attendee.toJson(selfAttendee.userId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized boolean inConf() {
        return selfMeeting != null && !calling;
    }

    synchronized int selfRole() {
        return selfAttendee == null ? Meeting.ROLE_ATTENDEE : selfAttendee.role;
    }

    synchronized boolean allMuted() {
        return selfMeeting != null && selfMeeting.allMuted;
    }

    synchronized boolean selfHandup() {
        return selfAttendee != null && selfAttendee.handup;
    }

    synchronized boolean micOn() {
        return micOn;
    }

    synchronized boolean hasHost() {
        if (selfMeeting != null) {
            for (Meeting.Attendee attendee : selfMeeting.attendees.values()) {
                if (attendee.role == Meeting.ROLE_HOST && (selfMeeting.breakout == null
                    || selfMeeting.breakout.roomOf(attendee.userId).equals(selfRoom()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app leaves its meeting, or ends it for everyone. */
    synchronized int leave(boolean end) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        Meeting meeting = selfMeeting;
        String result = end ? "onEndConfResult" : "onLeaveConfResult";
        if (end && selfAttendee.role != Meeting.ROLE_HOST) {
            deliver("IEvvoVexResultCallback", result, failure(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION));
            return 0;
        }
        meeting.attendees.remove(selfAttendee.userId);
        selfMeeting = null;
        selfAttendee = null;
        calling = false;
        if (end) {
            meeting.ended = true;
            for (Meeting.Attendee attendee : meeting.attendees.values()) {
                attendee.remote.inMeeting = false;
            }
            meeting.attendees.clear();
        }
        deliver("IEvvoVexResultCallback", result, json("result", 0));
        deliver("IConfStateNotifyCallback", "onJoinStatusChanged", json("joinStatus", 0));
        deliver("IConfMgrNotifyCallback", "onConfEndedNotify", json("result", 0, "reasonDesc", "",
            "confEndInfo", json("confId", meeting.confId, "reason", end ? "end" : "leave", "isVideoConf",
                meeting.mediaType == 1, "isClosedByOtherHost", false)));
        if (end) {
            notifyConfList();
        }
        return 0;
    }

    /** The app mutes or unmutes its own microphone. */
    synchronized int muteMicrophone(boolean mute) {
        micOn = !mute;
        if (selfAttendee != null) {
            selfAttendee.mute = mute;
        }
        deliver("IConfDeviceNotifyCallback", "onMicStateChanged", json("isOn", micOn));
        if (selfMeeting != null) {
            changed(selfMeeting);
        }
        return 0;
    }

    synchronized boolean cameraOn() {
        return cameraOn;
    }

    synchronized boolean speakerOn() {
        return speakerOn;
    }

    /** The app opens or closes its camera: no frames flow, the state is kept and told. */
    synchronized int openCamera(boolean open) {
        cameraOn = open;
        deliver("IConfDeviceNotifyCallback", "onCameraStateChanged", json("status", open ? 1 : 0));
        return 0;
    }

    /** The app switches between the front camera (position 0) and the back one (1): the position is kept. */
    synchronized int switchCamera() {
        cameraPosition = 1 - cameraPosition;
        return 0;
    }

    synchronized int cameraPosition() {
        return cameraPosition;
    }

    /** The media engine puts the background that the app sets (VirtualBackgroundInfo) behind the camera's picture. */
    synchronized int setVirtualBackground(JSONObject info) {
        virtualBackground = info;
        return 0;
    }

    /** The background behind this phone's camera picture: its mode (VirtualBackgroundMode: 0 blurred, 1 none, 2 a picture) and the picture. */
    public synchronized String getVirtualBackground() {
        return virtualBackground.optInt("mode") + " " + virtualBackground.optString("imagePath");
    }

    /** The phone's cameras, as the media engine lists them: the one in use is at the kept position. */
    synchronized JSONArray cameraDevices() {
        JSONArray cameras = new JSONArray();
        for (int i = 0; i < android.hardware.Camera.getNumberOfCameras(); i++) {
            cameras.put(json("index", i, "deviceId", i, "deviceName", "Camera " + i, "isUsing", i == cameraPosition));
        }
        return cameras;
    }

    synchronized int muteSpeaker(boolean mute) {
        speakerOn = !mute;
        deliver("IConfDeviceNotifyCallback", "onSpeakStateChanged", json("isOn", speakerOn));
        return 0;
    }

    /** The app (as host, or for itself) mutes one attendee. */
    synchronized int muteAttendee(int userId, boolean mute) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        Meeting.Attendee target = selfMeeting.attendees.get(userId);
        SDKERR error = target == null ? SDKERR.CMS_PARTICIPANT_NOT_EXIST
            : target != selfAttendee && selfAttendee.role != Meeting.ROLE_HOST ? SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION : null;
        if (error != null) {
            deliver("IEvvoVexResultCallback", "onMuteAttendeeResult", failure(error));
            return 0;
        }
        deliver("IEvvoVexResultCallback", "onMuteAttendeeResult", json("result", 0, "isMute", mute));
        setMute(selfMeeting, target, mute);
        return 0;
    }

    private void setMute(Meeting meeting, Meeting.Attendee target, boolean mute) {
        target.mute = mute;
        if (target == selfAttendee) {
            micOn = !mute;
            deliver("IConfDeviceNotifyCallback", "onMicStateChanged", json("isOn", micOn));
        }
        changed(meeting);
    }

    synchronized int muteAll(boolean mute) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        if (selfAttendee.role != Meeting.ROLE_HOST) {
            deliver("IEvvoVexResultCallback", "onMuteAllAttendeeResult", failure(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION));
            return 0;
        }
        selfMeeting.allMuted = mute;
        for (Meeting.Attendee attendee : selfMeeting.attendees.values()) {
            if (attendee.role != Meeting.ROLE_HOST && mute) {
                attendee.mute = true;
            }
        }
        deliver("IEvvoVexResultCallback", "onMuteAllAttendeeResult", json("result", 0, "isMute", mute));
        changed(selfMeeting);
        return 0;
    }

    synchronized int handUp(int userId, boolean up) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        Meeting.Attendee target = selfMeeting.attendees.get(userId);
        // anyone raises or lowers their own hand; the host may lower others'
        if (target == null || (target != selfAttendee && (up || selfAttendee.role != Meeting.ROLE_HOST))) {
            deliver("IEvvoVexResultCallback", "onAttendeeHandsupResult", failure(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION));
            return 0;
        }
        target.handup = up;
        deliver("IEvvoVexResultCallback", "onAttendeeHandsupResult", json("result", 0, "isHandUp", up));
        if (target == selfAttendee) {
            deliver("IConfStateNotifyCallback", "onSelfHandupChanged", json("isHandup", up));
        }
        changed(selfMeeting);
        return 0;
    }

    // ---- host controls: each answers on the result bridge, and the others see the change ----

    /** The attendee the host (or co-host) acts on, or null after a refusal delivered to result. */
    private Meeting.Attendee target(int userId, String result, boolean hostOnly) {
        Meeting.Attendee target = selfMeeting == null ? null : selfMeeting.attendees.get(userId);
        if (target == null && selfMeeting != null) {
            target = selfMeeting.waiting.get(userId);
        }
        boolean allowed = selfAttendee != null && (selfAttendee.role == Meeting.ROLE_HOST
            || !hostOnly && selfAttendee.role == Meeting.ROLE_COHOST);
        SDKERR error = target == null ? SDKERR.CMS_PARTICIPANT_NOT_EXIST : allowed ? null
            : SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
        if (error != null) {
            deliver("IEvvoVexResultCallback", result, failure(error));
            return null;
        }
        deliver("IEvvoVexResultCallback", result, json("result", 0));
        return target;
    }

    private boolean hostControl(String result, boolean hostOnly) {
        return hostControl("IEvvoVexResultCallback", result, hostOnly);
    }

    private boolean hostControl(String bridge, String result, boolean hostOnly) {
        boolean allowed = selfAttendee != null && (selfAttendee.role == Meeting.ROLE_HOST
            || !hostOnly && selfAttendee.role == Meeting.ROLE_COHOST);
        deliver(bridge, result, allowed ? json("result", 0)
            : failure(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION));
        return allowed;
    }

    synchronized int removeAttendee(int userId) {
        Meeting.Attendee target = target(userId, "onRemoveAttendeeResult", false);
        if (target != null) {
            selfMeeting.attendees.remove(userId);
            selfMeeting.waiting.remove(userId);
            if (target.remote != null) {
                target.remote.inMeeting = false;
            }
            changed(selfMeeting);
        }
        return 0;
    }

    /**
     * Calls the people whom the host or a co-host invites: each comes in as another client under the number called, a user
     * of accounts.json when the invitee names one by account or number.
     */
    synchronized int addAttendee(JSONObject param) {
        JSONArray invitees = param.optJSONArray("attendees");
        if (!hostControl("onAddAttendeeResult", false) || selfMeeting == null || invitees == null) {
            return 0;
        }
        for (int i = 0; i < invitees.length(); i++) {
            JSONObject invitee = invitees.optJSONObject(i);
            JSONObject account = findAccount(invitee.optString("accountId"));
            String number = invitee.optString("number");
            if (account == null && !number.isEmpty()) {
                account = accountWhere(each -> number.equals(each.optString("sipNumber")));
            }
            new Participant(this, selfMeeting, account == null ? invitee.optString("name") : account.optString("userName"),
                invitee.optString("number"), account == null ? "" : uuidOf(account), Meeting.ROLE_ATTENDEE)
                .self.phone = invitee.optInt("type") == 5 || invitee.optInt("type") == 7; // AttendeeType: a mobile or fixed phone
        }
        changed(selfMeeting);
        return 0;
    }

    /** The host or a co-host dials a key (SecondaryDialingContent: 0-9, 10 *, 11 #) to the attendee it names. */
    synchronized int callSecondaryDialing(JSONObject info) {
        Meeting.Attendee target = target(info.optInt("userId"), "onCallSecondaryDialingResult", false);
        if (target != null) {
            target.keys.append("0123456789*#".charAt(info.optInt("dialContent")));
        }
        return 0;
    }

    /** The keys dialled so far to the attendee called at this phone number, as it heard them, or null if none is in a meeting. */
    public synchronized String dialedKeys(String number) {
        for (Meeting meeting : meetings.values()) {
            for (Meeting.Attendee attendee : meeting.attendees.values()) {
                if (attendee.phone && attendee.number.equals(number)) {
                    return attendee.keys.toString();
                }
            }
        }
        return null;
    }

    // ---- vote ----

    /** Votes are on in every meeting, on the meeting server's vote page; none has been published yet. */
    private void tellVoteInfo(Meeting meeting) {
        deliver("IPrivateConfStateNotifyCallback", "onVoteInfoNotify", json("voteInfo", json("voteEnable", true,
            "hasVote", meeting.votePublished, "pageUrl", "https://" + serverAddr + ":" + serverPort + "/vote/" + meeting.confId)));
    }

    /** Another client acts as the meeting's host: only its host or a co-host may. */
    private static void requireHostBy(Participant host) {
        if (host.self.role != Meeting.ROLE_HOST && host.self.role != Meeting.ROLE_COHOST) {
            throw new IllegalArgumentException(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION.name());
        }
    }

    /** The host publishes a vote on the vote page: the meeting's clients are told that it has one. */
    synchronized void publishVoteBy(Participant host) {
        requireHostBy(host);
        host.meeting.votePublished = true;
        if (host.meeting == selfMeeting) {
            tellVoteInfo(selfMeeting);
        }
    }

    // ---- simultaneous interpretation ----

    /** The host opens interpretation with language channels (as EN, FR): the meeting's clients are told. */
    synchronized void openInterpretationBy(Participant host, List<String> languages) {
        requireHostBy(host);
        host.meeting.interpretLanguages = languages;
        if (host.meeting == selfMeeting) {
            deliver("IConfStateNotifyCallback", "onConfIsSimuInterpretOpenedChanged", json("isSimuInterpretOpened", true));
        }
    }

    synchronized boolean simuInterpretOpened() {
        return selfMeeting != null && selfMeeting.interpretLanguages != null;
    }

    /** The meeting's language channels (ConfLanguageChannelInfo): the original audio, and each language interpreted by a person. */
    synchronized JSONArray simuInterpret() {
        JSONArray channels = new JSONArray();
        List<String> languages = new ArrayList<>();
        if (simuInterpretOpened()) {
            languages.add("ORIGIN");
            languages.addAll(selfMeeting.interpretLanguages);
        }
        for (String language : languages) {
            channels.put(json("languageCode", com.huawei.hwmsdk.enums.ConfSupportLanguageType.valueOf(
                "SUPPORT_LANGUAGE_TYPE_" + language).getValue(), "abbreviation", language, "interpreterType", 0));
        }
        return channels;
    }

    /** The user's channel: the user listens to the one last set, or to the original audio (1). */
    synchronized JSONObject selfInterpreter() {
        return selfAttendee == null ? new JSONObject() : json("listenChannel", selfAttendee.listenChannel, "isInterpreter", false,
            "isListenOriginalVoice", selfAttendee.includeOriginalVoice == 1,
            "excludeOriginalVoiceSubType", selfAttendee.excludeOriginalVoiceSubType);
    }

    synchronized int setLanguageChannel(JSONObject param) {
        if (!simuInterpretOpened()) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        // an invalid channel (37) or include type (0) leaves that setting as it is: the original-voice choice sends both
        if (param.optInt("listenChannel") != 37) {
            selfAttendee.listenChannel = param.optInt("listenChannel");
        }
        if (param.optInt("includeOriginalVoice") != 0) {
            selfAttendee.includeOriginalVoice = param.optInt("includeOriginalVoice");
            selfAttendee.excludeOriginalVoiceSubType = param.optInt("excludeOriginalVoiceSubType", 1);
        }
        deliver("IEvvoVexResultCallback", "onSetLanguageChannelResult", json("result", 0));
        deliver("IConfStateNotifyCallback", "onSelfInterpreterChanged", json("selfInterpreterInfo", selfInterpreter()));
        return 0;
    }

    /** A one-time nonce with which a page of the meeting server (the vote page) signs the user in. */
    synchronized int queryNonceByType() {
        if (user == null) {
            deliver("IPrivateConfMgrResultCallback", "onQueryNonceByTypeResult", failure(SDKERR.SDK_LOGIN_E_ERR_NOT_LOGINED));
            return 0;
        }
        String nonce = Kmc.randomHex(32);
        nonces.put(nonce, user.optString("account"));
        deliver("IPrivateConfMgrResultCallback", "onQueryNonceByTypeResult", json("result", 0, "nonce", nonce,
            "reasonDesc", ""));
        return 0;
    }

    // ---- network detection ----

    private JSONObject netDetectSrvs = new JSONObject();

    /** The media servers (MS, SBC) are the meeting server here: its address once signed in. */
    synchronized String mediaServerUrl() {
        return user == null ? "{}" : json("urlInfo", json("url", serverAddr + ":" + serverPort)).toString();
    }

    synchronized int setNetDetectSrvs(JSONObject srvs) {
        netDetectSrvs = srvs;
        return 0;
    }

    /**
     * Probes, in turn, the internet (the middle server), the server (SBC) and the firewall (MS) by
     * connecting to the server port, and tells each delay; a host that cannot be reached is not told,
     * so the app's wait for it runs out.
     */
    synchronized int netDetect(int type) {
        String[] hosts = {netDetectSrvs.optString("middleSrv"), netDetectSrvs.optString("sbcSrv"),
            netDetectSrvs.optString("msSrv")};
        int port = serverPort;
        new Thread(() -> {
            for (int state = 1; state <= hosts.length; state++) {
                long start = System.nanoTime();
                try (java.net.Socket socket = new java.net.Socket()) {
                    socket.connect(new java.net.InetSocketAddress(hosts[state - 1], port), 2000);
                } catch (java.io.IOException | IllegalArgumentException e) {
                    continue;
                }
                long delay = Math.max(1, (System.nanoTime() - start) / 1_000_000);
                deliver("IPrivateUtilsNotifyCallback", "onNetDetectInfoNotify", json("utilsNetDetectResult",
                    json("currentState", state, "totalState", hosts.length, "averageDelay", delay,
                        "maxDelay", String.valueOf(delay), "minDelay", String.valueOf(delay), "discard", "0",
                        "result", delay < 100 ? 0 : delay < 300 ? 1 : 2, "isProxy", false, "isReturn", true,
                        "sn", String.valueOf(state))));
            }
        }, "standin-net-detect").start();
        return 0;
    }

    /** Renames oneself, or another attendee as host or co-host. */
    synchronized int rename(JSONObject param) {
        int userId = param.optInt("userId");
        boolean self = selfAttendee != null && userId == selfAttendee.userId;
        if (self) {
            deliver("IEvvoVexResultCallback", "onRenameResult", json("result", 0));
        }
        Meeting.Attendee target = self ? selfAttendee : target(userId, "onRenameResult", false);
        if (target != null) {
            target.name = param.optString("newName");
            changed(selfMeeting);
        }
        return 0;
    }

    /** Makes an attendee co-host, or takes the right back. */
    synchronized int setCohostRight(int userId, boolean grant) {
        Meeting.Attendee target = target(userId, "onSetCohostRightResult", true);
        if (target != null) {
            target.role = grant ? Meeting.ROLE_COHOST : Meeting.ROLE_ATTENDEE;
            deliver("IConfStateNotifyCallback", "onConfHasCoHostChanged", json("hasCoHost", hasCohost()));
            changed(selfMeeting);
        }
        return 0;
    }

    /** Hands the host role to an attendee: the app becomes an attendee. */
    synchronized int grantHostRole(int userId) {
        Meeting.Attendee target = target(userId, "onGrantHostRoleResult", true);
        if (target != null && target != selfAttendee) {
            target.role = Meeting.ROLE_HOST;
            selfAttendee.role = Meeting.ROLE_ATTENDEE;
            deliver("IConfStateNotifyCallback", "onSelfRoleChanged", json("confRole", Meeting.ROLE_ATTENDEE));
            deliver("IConfStateNotifyCallback", "onConfHostChanged", json("hostUserId", userId));
            changed(selfMeeting);
        }
        return 0;
    }

    /** A locked meeting lets no one else join. */
    synchronized int lockConf(boolean lock) {
        if (hostControl("onLockConfResult", false)) {
            selfMeeting.locked = lock;
            deliver("IConfStateNotifyCallback", "onConfIsLockedChanged", json("isLocked", lock));
        }
        return 0;
    }

    /** A webinar's host pauses it (its audience sees the paused page) or goes on with it. */
    synchronized int pauseConf(boolean pause) {
        if (hostControl("onPauseConfResult", false)) {
            selfMeeting.paused = pause;
            deliver("IConfStateNotifyCallback", "onConfIsPausedChanged", json("isPaused", pause));
        }
        return 0;
    }

    /** A webinar's host lets its audience in to watch, or closes it: its audience waits until it opens. */
    synchronized int allowAudienceJoin(boolean allow) {
        if (hostControl("onAllowAudienceJoinResult", false)) {
            selfMeeting.allowAudienceJoin = allow;
            deliver("IConfStateNotifyCallback", "onConfIsAllowAudienceJoinChanged", json("isAllowJoin", allow));
        }
        return 0;
    }

    /** The webinar's host on another client pauses it or goes on (pause), or opens or closes its audience join. */
    synchronized void webinarStateBy(Participant host, Boolean pause, Boolean allowJoin) {
        requireHostBy(host);
        int status = joinStatus();
        host.meeting.paused = pause == null ? host.meeting.paused : pause;
        host.meeting.allowAudienceJoin = allowJoin == null ? host.meeting.allowAudienceJoin : allowJoin;
        if (host.meeting == selfMeeting) {
            if (status != joinStatus()) {
                deliver("IConfStateNotifyCallback", "onJoinStatusChanged", json("joinStatus", joinStatus()));
            }
            deliver("IConfStateNotifyCallback", pause == null ? "onConfIsAllowAudienceJoinChanged"
                : "onConfIsPausedChanged", pause == null ? json("isAllowJoin", allowJoin) : json("isPaused", pause));
        }
    }

    /** The app's JoinStatusType: 0 out of a meeting. */
    synchronized int joinStatus() {
        return selfMeeting == null ? 0 : selfMeeting.joinStatus(selfAttendee.role);
    }

    synchronized boolean paused() {
        return selfMeeting != null && selfMeeting.paused;
    }

    synchronized boolean audienceJoinAllowed() {
        return selfMeeting != null && selfMeeting.allowAudienceJoin;
    }

    /** With the waiting room open, those who join wait until the host lets them in. */
    synchronized int openWaitingRoom(boolean open) {
        if (hostControl("onOpenWaitingRoomResult", false)) {
            selfMeeting.waitingRoomOpen = open;
            deliver("IConfStateNotifyCallback", "onConfIsOpenWaitingRoomChanged", json("isOpenWaitingRoom", open));
        }
        return 0;
    }

    /** The host lets attendees unmute themselves (0), rename themselves (1) or open their cameras (2), or stops it. */
    synchronized int allowAttendee(int what, boolean allow) {
        String[] results = {"onAllowAttendeeUnMuteResult", "onAllowAttendeeRenameResult", "onAllowAttendeeOpenCameraResult"};
        if (hostControl(results[what], false)) {
            if (what == 0) {
                selfMeeting.allowUnmute = allow;
                deliver("IConfStateNotifyCallback", "onConfIsAllowUnmuteChanged", json("allowUnmute", allow));
            } else if (what == 1) {
                selfMeeting.allowRename = allow;
                deliver("IConfStateNotifyCallback", "onConfIsAllowRenameChanged", json("isAllow", allow));
            } else {
                selfMeeting.allowOpenCamera = allow;
                deliver("IConfStateNotifyCallback", "onIsAllowOpenCameraChanged", json("isAllow", allow));
            }
        }
        return 0;
    }

    /** The host mutes (or not) those who join later on a soft client, or (hard) on a room terminal. */
    synchronized int setAutoMute(boolean hard, boolean mute) {
        if (hostControl("onSetAutoMuteResult", false)) {
            if (hard) {
                selfMeeting.hardTerminalAutoMuteMode = mute ? 1 : 2;
            } else {
                selfMeeting.autoMuteMode = mute ? 1 : 2;
            }
            deliver("IConfStateNotifyCallback", "onMeetingInfoChanged", json("meetingInfo", meetingInfo()));
        }
        return 0;
    }

    /** The host or a co-host lets everyone annotate shares (0) or only the sharer and the hosts (1). */
    synchronized int setAnnotationPermission(int permission) {
        if (hostControl("IPrivateEvvoVexResultCallback", "onSetAnnotationPermissionResult", false)) {
            selfMeeting.annotationPermission = permission;
            deliver("IPrivateConfStateNotifyCallback", "onAnnotationPermissionChanged",
                json("permission", permission, "isConfLevel", true));
        }
        return 0;
    }

    synchronized int annotationPermission() {
        return selfMeeting == null ? 0 : selfMeeting.annotationPermission;
    }

    /** Whether the host lets attendees unmute themselves (0), rename themselves (1) or open their cameras (2). */
    synchronized boolean allowed(int what) {
        return selfMeeting == null || (what == 0 ? selfMeeting.allowUnmute : what == 1 ? selfMeeting.allowRename
            : selfMeeting.allowOpenCamera);
    }

    /** A webinar's host or co-host lets a member of its audience speak, or stops it. */
    synchronized int allowAudienceSpeak(int userId, boolean allow) {
        Meeting.Attendee target = target(userId, "onAllowAudienceSpeakResult", false);
        if (target != null) {
            target.allowSpeaking = allow && target.role == Meeting.ROLE_AUDIENCE;
            changed(selfMeeting);
        }
        return 0;
    }

    /** A webinar's host makes a member of its audience a panelist (ConfRole 0), or a panelist one of the audience (2). */
    synchronized int switchRoleByHost(int userId, int role) {
        Meeting.Attendee target = target(userId, "onSwitchRoleByHostResult", true);
        if (target != null && target.role != Meeting.ROLE_HOST) {
            target.role = role;
            target.allowSpeaking = false;
            changed(selfMeeting);
        }
        return 0;
    }

    synchronized int moveToWaitingRoom(int userId) {
        Meeting.Attendee target = target(userId, "onMoveToWaitingRoomResult", false);
        if (target != null && selfMeeting.attendees.remove(userId) != null) {
            target.role = Meeting.ROLE_WAITING;
            selfMeeting.waiting.put(userId, target);
            changed(selfMeeting);
        }
        return 0;
    }

    /** Lets a waiting attendee in (the flag asks to admit it by itself next time; removing one refuses it). */
    synchronized int allowWaitingAttendeeEnter(int userId, boolean autoAdmit) {
        Meeting.Attendee target = target(userId, "onAllowWaitingAttendeeEnterResult", false);
        if (target != null && selfMeeting.waiting.remove(userId) != null) {
            target.role = Meeting.ROLE_ATTENDEE;
            selfMeeting.attendees.put(userId, target);
            changed(selfMeeting);
        }
        return 0;
    }

    /** Cloud recording by CloudRecordType: 0 start, 1 pause, 2 stop, 3 continue. */
    synchronized int operateCloudRecord(int type) {
        if (hostControl("onOperateCloudRecordResult", false)) {
            selfMeeting.cloudRecordState = type == 2 ? 0 : type == 1 ? 2 : 1;
            deliver("IConfStateNotifyCallback", "onConfCloudRecordChanged", json("cloudRecordInfo", cloudRecord()));
        }
        return 0;
    }

    /** The host (or co-host) broadcasts one attendee's video to everyone, or ends that. */
    synchronized int broadcastAttendee(int userId, boolean broadcast) {
        Meeting.Attendee target = target(userId, "onBroadcastAttendeeResult", false);
        if (target != null) {
            for (Meeting.Attendee attendee : selfMeeting.attendees.values()) {
                attendee.broadcast = broadcast && attendee == target;
            }
            tell(target, broadcast ? "broadcast to everyone" : "broadcast ended");
            deliver("IConfStateNotifyCallback", "onConfBroadcastInfoChanged",
                json("broadcastInfo", json("broadcastedUserId", broadcast ? userId : 0)));
            changed(selfMeeting);
        }
        return 0;
    }

    /** Invites an attendee to share its screen, or withdraws the invitation. */
    synchronized int inviteShare(int userId, boolean invite) {
        Meeting.Attendee target = target(userId, "onInviteShareResult", false);
        if (target != null) {
            target.inviteShare = invite;
            tell(target, invite ? "invited to share" : "share invitation withdrawn");
            changed(selfMeeting);
        }
        return 0;
    }

    /** Asks an attendee to open (or close) its camera: its client asks its user. */
    synchronized int inviteOpenCamera(int userId, boolean open) {
        Meeting.Attendee target = target(userId, "onInviteOpenCameraResult", false);
        if (target != null) {
            tell(target, open ? "asked to open the camera" : "asked to close the camera");
        }
        return 0;
    }

    /** Lets an attendee record the meeting on its own device, or takes that back. */
    synchronized int localRecordGrantAttendee(int userId, boolean allow) {
        Meeting.Attendee target = target(userId, "onLocalRecordGrantAttendeeResult", false);
        if (target != null) {
            target.localRecord = allow;
            tell(target, allow ? "may record locally" : "may not record locally");
            changed(selfMeeting);
        }
        return 0;
    }

    /** The host's answer (AnswerType: 0 reject, 1 accept) to an attendee who asked for cloud recording. */
    synchronized int answerStartCloudRecordRequest(JSONObject param) {
        Meeting.Attendee requester = selfMeeting == null ? null : selfMeeting.attendees.get(param.optInt("userId"));
        if (requester != null) {
            tell(requester, param.optInt("answerType") == 1 ? "cloud record request accepted"
                : "cloud record request rejected");
        }
        return 0;
    }

    /** Starts (CloudLiveType 1) or stops (0) streaming the meeting live. */
    synchronized int operateCloudLive(int type) {
        if (hostControl("onOperateCloudLiveResult", false)) {
            selfMeeting.cloudLive = type == 1;
            deliver("IConfStateNotifyCallback", "onConfCloudLiveChanged", json("cloudLiveStatus", cloudLiveStatus()));
        }
        return 0;
    }

    /** CloudLiveStatus: 0 running; 1 (no status) otherwise. */
    synchronized int cloudLiveStatus() {
        return selfMeeting != null && selfMeeting.cloudLive ? 0 : 1;
    }

    /** Another client asks the host for cloud recording, or for leave to record locally. */
    synchronized void recordRequestBy(Participant by, boolean cloud) {
        if (by.inMeeting && by.meeting == selfMeeting && selfAttendee.role == Meeting.ROLE_HOST) {
            deliver("IEvvoVexNotifyCallback", cloud ? "onStartCloudRecordRequestNotify"
                : "onLocalRecordPermissionRequestNotify", json("param", json("userId", by.self.userId)));
        }
    }

    private static void tell(Meeting.Attendee attendee, String notice) {
        if (attendee.remote != null) {
            attendee.remote.notices.add(notice);
        }
    }

    // ---- incoming calls: another user calls the app's user into a meeting ----

    /** The meeting whose call rings on this client, until answered, and the call's handle. */
    private Meeting ringing;

    private int ringHandle;

    /**
     * A user of accounts.json (by account) starts a meeting and calls the app's signed-in user
     * into it, as the server rings an invitee: the caller's client holds the meeting, and the app
     * gets the incoming-call notify with a handle to accept or reject it by. Null when the app is
     * signed out or already in a meeting or call: nothing rings then.
     */
    public synchronized Participant call(String callerAccount, String subject, boolean video) {
        JSONObject caller = findAccount(callerAccount);
        if (caller == null || user == null || selfMeeting != null || ringing != null) {
            return null;
        }
        long now = System.currentTimeMillis();
        Meeting meeting = new Meeting(newConfId(), subject, digits(), digits(), Kmc.randomHex(16), uuidOf(caller),
            caller.optString("userName"), video ? 1 : 0, now, now + 3600000L);
        meetings.put(meeting.confId, meeting);
        Participant host = new Participant(this, meeting, caller.optString("userName"), uuidOf(caller), Meeting.ROLE_HOST);
        ringing = meeting;
        ringHandle = 100 + RANDOM.nextInt(100000);
        deliver("IConfMgrNotifyCallback", "onConfIncomingNotify", json("confIncomingInfo", json("confId", meeting.confId,
            "confHandle", ringHandle, "subject", subject, "confMediaType", meeting.mediaType, "isP2PConf", false,
            "confServerType", 2, "immediatelyConfStartMode", 0, "cameraState", 0, "vmrConfId", "",
            "inviteName", meeting.hostName, "inviteUserId", caller.optString("sipNumber"), "inviteCorpId",
            settings().optString("corpId"), "inviteAliasCN", meeting.hostName, "inviteAliasEN", meeting.hostName,
            "inviteExtendedField", "", "schedulerName", meeting.hostName, "schedulerAliasCN", meeting.hostName,
            "schedulerAliasEN", meeting.hostName, "schedulerExtendedField", "", "number", user.optString("sipNumber"),
            "thirdUserId", "")));
        return host;
    }

    /**
     * A user of accounts.json (by account) holds a webinar from another client: panelists join it
     * by its ID and panelistPwd, its audience by audiencePwd. Returns the host's client.
     */
    public synchronized Participant webinar(String hostAccount, String subject, String panelistPwd, String audiencePwd) {
        JSONObject host = findAccount(hostAccount);
        long now = System.currentTimeMillis();
        Meeting meeting = new Meeting(newConfId(), subject, digits(), panelistPwd, Kmc.randomHex(16), uuidOf(host),
            host.optString("userName"), 1, now, now + 3600000L);
        meeting.webinar = true;
        meeting.audiencePwd = audiencePwd;
        meetings.put(meeting.confId, meeting);
        return new Participant(this, meeting, host.optString("userName"), uuidOf(host), Meeting.ROLE_HOST);
    }

    /** The audience of the app's webinar, as the app's panelists see it. */
    synchronized JSONArray audience() {
        try {
            return selfMeeting == null ? new JSONArray() : selfMeeting.array(selfAttendee.userId, true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized JSONObject audienceSize() {
        int size = audience().length();
        return json("actualAudienceSize", size, "audienceSizeShowMode", 0, "multipliedAudienceSize", size);
    }

    /** In a meeting, or a call rings: the library's state for an invitation still to answer. */
    synchronized boolean inConfOrRinging() {
        return selfMeeting != null || ringing != null;
    }

    /** Answers the ringing call of that handle: accepted (with the AcceptConfParam), the app enters the meeting as an attendee. */
    synchronized int answerCall(int confHandle, JSONObject param) {
        boolean accept = param != null;
        String result = accept ? "onAcceptConfResult" : "onRejectConfResult";
        if (ringing == null || confHandle != ringHandle) {
            deliver("IConfMgrResultCallback", result, failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return 0;
        }
        Meeting meeting = ringing;
        ringing = null;
        if (!accept || meeting.ended) {
            deliver("IConfMgrResultCallback", result, meeting.ended ? failure(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST) : json("result", 0));
            // the call's session on this client ends
            deliver("IConfMgrNotifyCallback", "onConfEndedNotify", json("result", 0, "reasonDesc", "", "confEndInfo",
                json("confId", meeting.confId, "reason", "reject", "isVideoConf", meeting.mediaType == 1,
                    "isClosedByOtherHost", false)));
            return 0;
        }
        deliver("IConfMgrResultCallback", result, json("result", 0, "acceptConfResultInfo",
            json("confMediaType", meeting.mediaType)));
        cameraOn = param.optBoolean("isCamOn");
        enter(meeting, user.optString("userName"), user.optString("sipNumber"), uuidOf(user), Meeting.ROLE_ATTENDEE,
            param.optBoolean("isMicOn", true));
        return 0;
    }

    // ---- subtitles: the server's speech recognition of what the others say ----

    /** The meeting in which the app has subtitles open. */
    private Meeting subtitleMeeting;

    synchronized int openSubtitle(boolean open) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        subtitleMeeting = open ? selfMeeting : null;
        deliver("IEvvoVexResultCallback", "onOpenSubtitleResult", json("result", 0));
        return 0;
    }

    /**
     * A participant says something: with subtitles open in that meeting, the app gets the words as
     * recognized, live and for the record. No translation service stands in, so the subtitle is
     * the original (untranslated, TargetLanguageType default) whatever language the app subscribes.
     */
    synchronized void sayBy(Participant by, String words) {
        if (!by.inMeeting || by.meeting != selfMeeting || subtitleMeeting != selfMeeting) {
            return;
        }
        long now = System.currentTimeMillis();
        String name = by.self.name;
        JSONObject subtitle = json("userId", by.self.userId, "name", name, "aliasCN", name, "aliasEN", name,
            "speakerCN", name, "speakerEN", name, "userCN", name, "userEN", name, "originalMsg", words,
            "translatedMsg", "", "translateLanguage", 0, "isFinal", true, "isRecognize", true, "isExistVoicePrint", false,
            "beginTime", now, "endTime", now, "connectionTime", now, "timeStamp", now, "tag", "");
        deliver("IEvvoVexNotifyCallback", "onRealTimeSubtitleInfoNotify", json("realTimeSubtitle", subtitle));
        deliver("IEvvoVexNotifyCallback", "onSubtitleRecordNotify", json("subtitleInfo", json("realTimeSubtitle",
            subtitle, "msgId", UUID.randomUUID().toString(), "timeStamp", now)));
    }

    // ---- chat ----

    private JSONObject post(Meeting meeting, Meeting.Attendee sender, String channel, String content, String clientMsgId) {
        return post(meeting, sender, channel, content, clientMsgId, null);
    }

    /** A message to the meeting's channel, or (with their uuids) privately to some attendees. */
    private JSONObject post(Meeting meeting, Meeting.Attendee sender, String channel, String content, String clientMsgId,
        List<String> privateTo) {
        JSONObject message = json("senderName", sender.name, "senderUserUuid", sender.uuid, "senderUserAgent", "",
            "serverSendTime", System.currentTimeMillis(), "contentType", 0, "msgId", (long) meeting.messages.size() + 1,
            "clientMsgId", clientMsgId, "content", content, "audienceType", 0,
            "channelId", channel.isEmpty() ? meeting.chatChannel() : channel);
        meeting.messages.add(message);
        for (Meeting.Attendee attendee : meeting.attendees.values()) {
            if (attendee != sender && attendee.remote != null && (privateTo == null || privateTo.contains(attendee.uuid))) {
                attendee.remote.chat.add(sender.name + ": " + content);
            }
        }
        if (sender != selfAttendee && meeting == selfMeeting) {
            deliver("IEvvoVexNotifyCallback", "onChatMessageRefreshNotify", json("info", json("channelId",
                message.optString("channelId"), "latestMsgId", message.optLong("msgId"), "msgTotalCount",
                meeting.messages.size(), "messageList", new JSONArray().put(message))));
        }
        return message;
    }

    synchronized int sendChatMessage(JSONObject param) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        JSONObject info = param.optJSONObject("msgInfo");
        if (info == null) {
            info = new JSONObject();
        }
        JSONObject options = info.optJSONObject("options");
        List<String> privateTo = null;
        if (options != null && options.optBoolean("isPrivate")) {
            privateTo = new ArrayList<>();
            JSONArray users = options.optJSONArray("privateUserInfos");
            for (int i = 0; users != null && i < users.length(); i++) {
                privateTo.add(users.optJSONObject(i).optString("priviteUserUuid"));
            }
        }
        JSONObject message = post(selfMeeting, selfAttendee, info.optString("channelId"), info.optString("content"),
            info.optString("clientMsgId"), privateTo);
        if (privateTo != null) {
            try {
                message.put("options", options); // the meeting's chat so far tells it private
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        deliver("IEvvoVexResultCallback", "onSendChatMessageResult", json("result", 0, "info", json("clientMsgId",
            message.optString("clientMsgId"), "msgId", message.optLong("msgId"), "serverSendTime",
            message.optLong("serverSendTime"), "channelId", message.optString("channelId"))));
        return 0;
    }

    synchronized int queryChatMessage(JSONObject param) {
        if (selfMeeting == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        String channel = param.optString("channelId");
        long from = param.optLong("startMsgId");
        long to = param.optLong("endMsgId");
        JSONArray list = new JSONArray();
        long min = 0;
        long max = 0;
        for (JSONObject message : selfMeeting.messages) {
            long id = message.optLong("msgId");
            if ((channel.isEmpty() || channel.equals(message.optString("channelId"))) && id >= from && (to <= 0 || id <= to)) {
                list.put(message);
                min = min == 0 ? id : Math.min(min, id);
                max = Math.max(max, id);
            }
        }
        deliver("IEvvoVexResultCallback", "onQueryChatMessageResult", json("result", 0, "info", json("channelId",
            channel, "maxMsgId", max, "minMsgId", min, "msgTotalCount", list.length(), "messageList", list)));
        return 0;
    }

    // ---- breakout rooms ----

    /**
     * The host's console opens breakout rooms: each room by its name with the names of the
     * attendees it moves there. The app, when assigned, is moved as the library moves it (by force).
     */
    synchronized void openBreakoutRoomsBy(Participant host, Map<String, List<String>> rooms) {
        Meeting meeting = host.meeting;
        if (!host.inMeeting || host.self.role != Meeting.ROLE_HOST) {
            throw new IllegalArgumentException(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION.name());
        }
        meeting.breakout = new BreakoutRooms();
        for (Map.Entry<String, List<String>> room : rooms.entrySet()) {
            String id = meeting.confId + "-" + (meeting.breakout.names.size() + 1);
            meeting.breakout.names.put(id, room.getKey());
            for (Meeting.Attendee attendee : meeting.attendees.values()) {
                if (room.getValue().contains(attendee.name)) {
                    meeting.breakout.assigned.put(attendee.userId, id);
                    if (attendee.remote != null) {
                        // another client follows the move at once
                        meeting.breakout.in.put(attendee.userId, id);
                    }
                }
            }
        }
        if (meeting == selfMeeting) {
            deliver("IConfStateNotifyCallback", "onBreakoutConfStateChanged", json("breakoutConfStatus", 2));
            String id = meeting.breakout.assigned.get(selfAttendee.userId);
            if (id != null) {
                deliver("IEvvoVexNotifyCallback", "onMoveAttendeeInBreakoutConfNotify", json("moveBreakoutConfAttendeeInfo",
                    json("targetBreakoutId", id, "targetBreakoutName", meeting.breakout.names.get(id), "moveType", 0)));
            }
        }
    }

    /** The host's console closes the rooms: they count down, and those in them are asked back. */
    synchronized void stopBreakoutRoomsBy(Participant host) {
        Meeting meeting = host.meeting;
        if (meeting.breakout == null || host.self.role != Meeting.ROLE_HOST) {
            throw new IllegalArgumentException(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION.name());
        }
        meeting.breakout.status = 3;
        // the other clients go back to the main meeting when asked
        meeting.breakout.in.keySet().removeIf(userId -> !meeting.attendees.containsKey(userId)
            || meeting.attendees.get(userId).remote != null);
        if (meeting == selfMeeting) {
            deliver("IConfStateNotifyCallback", "onBreakoutConfStateChanged", json("breakoutConfStatus", 3));
        }
    }

    /** The names of the attendees who ask the host for help, as the host's console shows them. */
    synchronized List<String> helpRequests(Meeting meeting) {
        List<String> names = new ArrayList<>();
        for (Meeting.Attendee attendee : meeting.attendees.values()) {
            if (meeting.breakout != null && meeting.breakout.askingHelp.contains(attendee.userId)) {
                names.add(attendee.name);
            }
        }
        return names;
    }

    /** The name of the room the attendee is in, or null in the main meeting. */
    synchronized String roomOf(Meeting meeting, String name) {
        for (Meeting.Attendee attendee : meeting.attendees.values()) {
            if (attendee.name.equals(name) && meeting.breakout != null) {
                return meeting.breakout.names.get(meeting.breakout.roomOf(attendee.userId));
            }
        }
        return null;
    }

    private String selfRoom() {
        return selfMeeting == null || selfMeeting.breakout == null ? "" : selfMeeting.breakout.roomOf(selfAttendee.userId);
    }

    synchronized int joinBreakoutConf(JSONObject param) {
        String id = param.optString("breakoutID");
        BreakoutRooms rooms = selfMeeting == null ? null : selfMeeting.breakout;
        if (rooms == null || rooms.status != 2 || !rooms.names.containsKey(id)) {
            JSONObject failed = failure(SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START);
            try {
                failed.put("joinConfFailedInfo", json("confId", id, "errMsg", SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START
                    .getDescription(), "isMicOn", param.optBoolean("isMicOn"), "isCamOn", false));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            deliver("IConfMgrResultCallback", "onJoinConfFailed", failed);
            return 0;
        }
        rooms.in.put(selfAttendee.userId, id);
        moved(param, "IEvvoVexNotifyCallback", "onBreakoutConfConnectedNotify");
        return 0;
    }

    synchronized int returnMainConf(JSONObject param) {
        if (selfMeeting == null || selfMeeting.breakout == null) {
            return SDKERR.SDK_CONF_NOT_IN_CONF.getValue();
        }
        selfMeeting.breakout.in.remove(selfAttendee.userId);
        selfMeeting.breakout.askingHelp.remove(selfAttendee.userId);
        moved(param, "IConfMgrNotifyCallback", "onConfConnectedNotify");
        return 0;
    }

    /** The app is in another room (or back in the main meeting): the join's answer, then the new room's facts. */
    private void moved(JSONObject param, String bridge, String connected) {
        deliver("IEvvoVexResultCallback", "onJoinBreakoutConfSuccess", json("result", 0, "joinConfResultInfo",
            json("joinStatus", 1, "isMicOn", param.optBoolean("isMicOn"), "isCamOn", false, "isSpkOn",
                param.optBoolean("isSpkOn", true), "needMute", false)));
        deliver(bridge, connected, json("confConnectedInfo", connectedInfo()));
        deliver("IConfStateNotifyCallback", "onMeetingInfoChanged", json("meetingInfo", meetingInfo()));
        deliver("IConfStateNotifyCallback", "onConfHasHostChanged", json("hasHost", hasHost()));
        changed(selfMeeting);
    }

    /** Asks the host for help in the app's room (askHelpType 1), or takes the request back (0). */
    synchronized int askHelp(JSONObject param) {
        if (selfRoom().isEmpty()) {
            deliver("IEvvoVexResultCallback", "onAskHelpResult", failure(SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START));
            return 0;
        }
        if (param.optInt("askHelpType") == 1) {
            selfMeeting.breakout.askingHelp.add(selfAttendee.userId);
        } else {
            selfMeeting.breakout.askingHelp.remove(selfAttendee.userId);
        }
        deliver("IEvvoVexResultCallback", "onAskHelpResult", json("result", 0));
        return 0;
    }

    synchronized int breakoutState() {
        return selfMeeting == null || selfMeeting.breakout == null ? 0 : selfMeeting.breakout.status;
    }

    /** The rooms' settings: closed by the host with a minute's count down, no free moving between rooms. */
    synchronized JSONObject breakoutSetting() {
        return selfMeeting == null || selfMeeting.breakout == null ? new JSONObject() : json("stopCountdown", 1,
            "freeAccess", 1, "autoStop", 1, "duration", 30, "countdownSeconds", 60);
    }

    synchronized JSONObject breakoutInfo() {
        if (selfMeeting == null || selfMeeting.breakout == null) {
            return new JSONObject();
        }
        return json("mainConfInfo", json("confID", selfMeeting.confId, "title", selfMeeting.subject, "owner",
            selfMeeting.hostName, "ownerID", selfMeeting.hostUuid, "generalPwd", selfMeeting.guestPwd, "displayID",
            selfMeeting.confId, "startTimeStamp", selfMeeting.startTime / 1000, "duration",
            (selfMeeting.endTime - selfMeeting.startTime) / 60000), "cimGroupId", selfMeeting.chatChannel(),
            "countdownSeconds", 60, "startBCTimeStamp", selfMeeting.breakout.startTime, "stopBCTimeStamp", 0);
    }

    private JSONObject breakoutAttendee(Meeting.Attendee attendee) {
        BreakoutRooms rooms = selfMeeting.breakout;
        String id = rooms.in.getOrDefault(attendee.userId, rooms.assigned.getOrDefault(attendee.userId, ""));
        return json("userName", attendee.name, "userUuid", attendee.uuid, "breakoutID", id, "breakoutName",
            rooms.names.getOrDefault(id, ""), "role", attendee.role, "isAnonymous", attendee.uuid.isEmpty(),
            "callNumber", attendee.number, "askHelpStatus", rooms.askingHelp.contains(attendee.userId) ? 1 : 0,
            "userAgent", "", "orgID", settings().optString("corpId"), "supportBreakoutConf", true);
    }

    synchronized JSONObject selfBreakoutInfo() {
        return selfMeeting == null || selfMeeting.breakout == null ? new JSONObject() : breakoutAttendee(selfAttendee);
    }

    synchronized JSONArray breakoutAttendees() {
        JSONArray list = new JSONArray();
        for (Meeting.Attendee attendee : selfMeeting == null || selfMeeting.breakout == null
            ? new ArrayList<Meeting.Attendee>() : selfMeeting.attendees.values()) {
            list.put(breakoutAttendee(attendee));
        }
        return list;
    }

    synchronized JSONArray breakoutRooms() {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> room : selfMeeting == null || selfMeeting.breakout == null
            ? new HashMap<String, String>().entrySet() : selfMeeting.breakout.names.entrySet()) {
            list.put(json("breakoutID", room.getKey(), "breakoutName", room.getValue()));
        }
        return list;
    }

    // ---- other participants ----

    /**
     * Adds another participant's client to a meeting, as a user of another device would join it by
     * its ID and password (the host password makes it a host), signed in as the account of its user name (another name
     * is a guest). Refused like the app's join: an IllegalArgumentException names the SDK error.
     */
    public synchronized Participant join(String confId, String password, String name) {
        Meeting meeting = meetings.get(confId);
        if (meeting == null || meeting.ended) {
            throw new IllegalArgumentException(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST.name());
        }
        int role = !password.isEmpty() && password.equals(meeting.hostPwd) ? Meeting.ROLE_HOST
            : meeting.webinar && password.equals(meeting.audiencePwd) ? Meeting.ROLE_AUDIENCE : Meeting.ROLE_ATTENDEE;
        if (role == Meeting.ROLE_ATTENDEE && !meeting.guestPwd.isEmpty() && !meeting.guestPwd.equals(password)) {
            throw new IllegalArgumentException(SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.name());
        }
        SDKERR refused = role == Meeting.ROLE_HOST ? null : refusal(meeting, accountWhere(each -> name.equals(each.optString("userName"))));
        if (refused != null) {
            throw new IllegalArgumentException(refused.name());
        }
        if (meeting.locked) {
            throw new IllegalArgumentException(SDKERR.CMS_CONF_LOCKED.name());
        }
        boolean selfHost = meeting == selfMeeting && selfAttendee.role == Meeting.ROLE_HOST;
        Participant participant = new Participant(this, meeting, name,
            UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(), role);
        if (selfHost && selfAttendee.role != Meeting.ROLE_HOST) {
            deliver("IConfStateNotifyCallback", "onSelfRoleChanged", json("confRole", selfAttendee.role));
        }
        if (meeting.waitingRoomOpen && role != Meeting.ROLE_HOST) {
            participant.self.role = Meeting.ROLE_WAITING;
            meeting.attendees.remove(participant.self.userId);
            meeting.waiting.put(participant.self.userId, participant.self);
        }
        changed(meeting);
        return participant;
    }

    synchronized void muteAttendeeBy(Participant by, int userId, boolean mute) {
        Meeting.Attendee target = by.meeting.attendees.get(userId);
        boolean mayUnmute = mute || by.meeting.allowUnmute || by.self.role == Meeting.ROLE_HOST;
        if (by.inMeeting && target != null && mayUnmute && (target == by.self || by.self.role == Meeting.ROLE_HOST)) {
            setMute(by.meeting, target, mute);
        }
    }

    synchronized void handUpBy(Participant by, boolean up) {
        if (by.inMeeting) {
            by.self.handup = up;
            changed(by.meeting);
        }
    }

    synchronized void chatBy(Participant by, String text) {
        if (by.inMeeting) {
            post(by.meeting, by.self, "", text, UUID.randomUUID().toString());
        }
    }

    /** Another client starts or stops sharing its screen: the meeting's attendees and its data conference hear it. */
    synchronized void shareBy(Participant by, boolean start) {
        if (by.inMeeting) {
            by.self.sharing = start;
            changed(by.meeting);
            DataConference.get().share(by.meeting.confId, DataConference.dataUserId(by.self.userId), start);
        }
    }

    synchronized void leaveBy(Participant by) {
        if (by.inMeeting && by.meeting.settings.optInt("createType") == CreateConfType.CREATE_CONF_P2P.getValue()) {
            endCall(by.meeting, SDKERR.SDKERR_SUCCESS);
        } else if (by.inMeeting) {
            if (by.self.sharing) {
                // the engine ends a leaving sharer's share and takes the token back
                shareBy(by, false);
            }
            by.inMeeting = false;
            by.meeting.attendees.remove(by.self.userId);
            changed(by.meeting);
        }
    }
}
