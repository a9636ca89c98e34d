package standin.cast;

import com.huawei.idea.ideasharesdk.jni.BelteRexSdkJni;
import com.huawei.idea.ideasharesdk.object.CastAuthType;
import com.huawei.idea.ideasharesdk.object.ShareStatus;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the meeting-room device that the projection SDK's native libraries
 * (idea_dataprojectionclient_jni, idea_om_devm_client, idea_om_devm_server) reach over Wi-Fi or
 * P2P. One device stands in the room: it shows an eight-digit cast code on its screen (here printed
 * on standard output at start), is found and connected by that code (any other is refused), takes
 * and stops the phone's projection and obeys the device-control calls, keeping what it was told
 * (projecting or not, mic, camera, speaker, volume). While the phone mirrors its screen (from when
 * the phone binds its renderer until it stops), it tells the phone its status and its client list, and
 * takes the phone's Home, Back and screen switch: it has two screens and shows the pages opened on them.
 * It answers through BelteRexSdkJni's own notifyCallback on its own thread, with the XML texts that
 * the SDK's Java side parses, as the library does. It projects no pixels.
 */
public final class RoomDevice {
    /** The event numbers of notifyCallback (ordinals of JniCallbackEvent) and errors (JniCallbackError). */
    private static final int ON_ERROR = 0;
    private static final int ON_CONNECT = 1;
    private static final int ON_DISCOVER = 2;
    private static final int ON_DISCONNECT = 3;
    private static final int ON_PLAY = 4;
    private static final int ON_STOP = 5;
    private static final int ON_REMOTE_STATUS = 6;
    private static final int ON_SET_MIC = 7;
    private static final int ON_SET_VOLUME = 8;
    private static final int ON_SET_SPEAKER = 9;
    private static final int ON_SET_CAMERA = 10;
    private static final int ON_LEAVE_CONF = 11;
    private static final int ON_END_CONF = 12;
    private static final int ON_UPDATE_MIC = 13;
    private static final int ON_UPDATE_CAMERA = 14;
    private static final int ON_UPDATE_VOLUME = 15;
    private static final int ON_UPDATE_SPEAKER = 16;
    private static final int ON_CHAIRMAN = 17;
    private static final int ON_SHARE_STATUS = 20;
    private static final int ON_CALL_STATUS = 21;
    private static final int ON_CAPABILITIES = 24;
    private static final int ON_STOP_MIRROR = 27;
    private static final int ON_MIRROR_STATUS = 29;
    private static final int ON_SCREEN_SWITCH = 30;
    private static final int ON_CLIENT_LIST = 37;
    private static final int ON_VIDEO_CAPTURE = 39;
    private static final int ERR_CONNECT = 1;
    private static final int ERR_SHARE_STOP = 4;
    private static final int ERR_LEAVE_CONF = 10;
    private static final int ERR_END_CONF = 11;
    private static final int ERR_PROJECTION_CODE = 15;
    private static final int MAX_VOLUME = 21;

    private static final RoomDevice INSTANCE = new RoomDevice();

    private final ExecutorService deviceThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-room-device");
        thread.setDaemon(true);
        return thread;
    });

    private final String name = "Room 1";

    private final String address = "127.0.0.1";

    private final String castCode;

    private ShareStatus status = ShareStatus.CONNECT_IDLE;

    /** The SDK side of the phone that is connected, told of what changes on the device. */
    private BelteRexSdkJni connected;

    private boolean inMeeting;

    /** Whether the connected phone shows and controls the device's screen (mirror control). */
    private boolean mirroring;

    private boolean captureGranted;

    private boolean micMuted;

    private boolean cameraMuted;

    private boolean speakerMuted;

    private int volume = 10;

    /** The rights ({@link CastAuthType} bits) of a Windows laptop also connected to the device, -1 while none is. */
    private int laptopAuth = -1;

    /** The index of the screen the device mirrors to the phone: its main screen 1 or its secondary screen 2. */
    private int shownScreen = 1;

    /** The pages the device's screen has shown, the shown one first: Back returns to the one shown before. */
    private final Deque<String> pages = new ArrayDeque<>(List.of("Home"));

    private RoomDevice() {
        castCode = String.format("%08d", new SecureRandom().nextInt(100000000));
        System.out.println("standin-room-device: '" + name + "' shows cast code " + castCode);
    }

    public static RoomDevice get() {
        return INSTANCE;
    }

    public String castCode() {
        return castCode;
    }

    public synchronized ShareStatus status() {
        return status;
    }

    public synchronized boolean micMuted() {
        return micMuted;
    }

    public synchronized boolean cameraMuted() {
        return cameraMuted;
    }

    public synchronized int volume() {
        return volume;
    }

    public synchronized String page() {
        return pages.peek();
    }

    public synchronized int shownScreen() {
        return shownScreen;
    }

    private void answer(BelteRexSdkJni sdk, int event, String data) {
        deviceThread.execute(() -> sdk.notifyCallback(event, data));
    }

    private void refuse(BelteRexSdkJni sdk, int error) {
        answer(sdk, ON_ERROR, "<errorresult><errcode>" + error + "</errcode></errorresult>");
    }

    private static String field(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">");
        int end = xml.indexOf("</" + tag + ">");
        return start < 0 || end < start ? "" : xml.substring(start + tag.length() + 2, end).trim();
    }

    private String remoteStatus() {
        return "<remoteservicestatus><mute>" + micMuted + "</mute><speakermute>" + speakerMuted
            + "</speakermute><cameramute>" + cameraMuted + "</cameramute><volume>" + volume
            + "</volume><chairman>" + inMeeting + "</chairman><callstatus>" + (inMeeting ? "CALLING" : "IDLE")
            + "</callstatus></remoteservicestatus>";
    }

    /**
     * The device's status as mirror control shows it: its two screens and the one shown, its mic and camera (true
     * when off) and volume, and that it takes Home and Back (1); it offers no annotation.
     */
    private String deviceStatus() {
        return "<remotedevicestatus><screeninfo><screennum>2</screennum><mirrorprojectscreen>" + shownScreen
            + "</mirrorprojectscreen><screen1><index>1</index></screen1><screen2><index>2</index></screen2>"
            + "</screeninfo><mic>" + micMuted + "</mic><camera>" + cameraMuted + "</camera><volume>" + volume
            + "</volume><homepagestate>1</homepagestate><rollbackstate>1</rollbackstate></remotedevicestatus>";
    }

    /**
     * The clients connected to the device: the phone (an Android phone named by its model), which may mirror,
     * project and moderate (7), with its service status (0 connected, 1 projecting, 4 mirroring).
     */
    private String clientList() {
        int service = mirroring ? 4 : status == ShareStatus.SHARING ? 1 : 0;
        String laptop = laptopAuth < 0 ? "" : "{\"clientID\":2,\"clientName\":\"Laptop\",\"clientType\":0,\"castAuthValue\":"
            + laptopAuth + ",\"serviceStatus\":0},";
        return "{\"count\":" + (laptopAuth < 0 ? 1 : 2) + ",\"status\":1,\"clients\":[" + laptop
            + "{\"clientID\":1,\"clientName\":\"" + android.os.Build.MODEL
            + "\",\"clientType\":1,\"castAuthValue\":7,\"serviceStatus\":" + service + "}]}";
    }

    /** A laptop connects to the device with no rights (listed first); the mirroring phone is told its clients. */
    public synchronized void laptopConnects() {
        laptopAuth = 0;
        if (mirroring) {
            answer(connected, ON_CLIENT_LIST, clientList());
        }
    }

    /**
     * The moderating phone gives (1) or takes (0) the laptop's right to be mirror-controlled (type 0) or to share (2)
     * and is told the clients again; the phone's own rights stay.
     */
    synchronized int setCastAuth(BelteRexSdkJni sdk, long clientId, int type, int value) {
        int bit = type == 0 ? CastAuthType.AUTH_MIRROR : type == 2 ? CastAuthType.AUTH_PROJECTION : CastAuthType.AUTH_MODERATOR;
        if (clientId == 2 && laptopAuth >= 0) {
            laptopAuth = value == 1 ? laptopAuth | bit : laptopAuth & ~bit;
        }
        answer(sdk, ON_CLIENT_LIST, clientList());
        return 0;
    }

    synchronized int discover(BelteRexSdkJni sdk, String discoverInfo) {
        if (!castCode.equals(field(discoverInfo, "castcode"))) {
            refuse(sdk, ERR_PROJECTION_CODE);
            return 0;
        }
        answer(sdk, ON_DISCOVER, "<discoverresult><code>" + castCode + "</code><addressnum>1</addressnum>"
            + "<addressarray>[" + address + "]</addressarray></discoverresult>");
        return 0;
    }

    synchronized int connect(BelteRexSdkJni sdk, String connectInfo) {
        if (!castCode.equals(field(connectInfo, "code")) || !field(connectInfo, "addressarray").contains(address)) {
            refuse(sdk, ERR_CONNECT);
            return 0;
        }
        status = ShareStatus.CONNECTED;
        connected = sdk;
        answer(sdk, ON_CONNECT, "<connectresult><devname>" + name + "</devname></connectresult>");
        answer(sdk, ON_CAPABILITIES, "<remotedevicecapability><hascamera>true</hascamera><hasmic>true</hasmic>"
            + "<maxvolume>" + MAX_VOLUME + "</maxvolume><imagecontrolstatus>true</imagecontrolstatus>"
            + "</remotedevicecapability>");
        return 0;
    }

    synchronized int disconnect(BelteRexSdkJni sdk) {
        status = ShareStatus.CONNECT_IDLE;
        connected = null;
        captureGranted = false;
        mirroring = false;
        answer(sdk, ON_DISCONNECT, "");
        return 0;
    }

    /**
     * Someone in the room starts a meeting on the device, which then chairs it: the connected phone
     * is told, and may control the device's speaker.
     */
    public synchronized void hostMeeting() {
        inMeeting = true;
        if (connected != null) {
            answer(connected, ON_CALL_STATUS, "CALLING");
            answer(connected, ON_CHAIRMAN, "true");
        }
    }

    /**
     * The device leaves its meeting, or ends it for all (it chairs every meeting it holds), and reports that it is
     * idle; outside a meeting it refuses.
     */
    synchronized int leaveConference(BelteRexSdkJni sdk, boolean end) {
        if (!inMeeting) {
            refuse(sdk, end ? ERR_END_CONF : ERR_LEAVE_CONF);
            return 0;
        }
        inMeeting = false;
        answer(sdk, end ? ON_END_CONF : ON_LEAVE_CONF, "");
        answer(sdk, ON_CALL_STATUS, "IDLE");
        return 0;
    }

    synchronized int setCaptureAuthResult(int result) {
        captureGranted = result == -1;
        return 0;
    }

    /** Projection starts once the phone's screen capture was granted; the capture is then ready. */
    synchronized int play(BelteRexSdkJni sdk) {
        if (status != ShareStatus.CONNECTED && status != ShareStatus.SHARING) {
            return ERR_CONNECT;
        }
        if (!captureGranted) {
            answer(sdk, ON_VIDEO_CAPTURE, "<videocapturestate><ready>false</ready></videocapturestate>");
            return 0;
        }
        status = ShareStatus.SHARING;
        pages.push("Projection");
        answer(sdk, ON_PLAY, "");
        answer(sdk, ON_VIDEO_CAPTURE, "<videocapturestate><ready>true</ready></videocapturestate>");
        answer(sdk, ON_SHARE_STATUS, "<sharestatusnotify><sharestatus>SHARING</sharestatus><reason>0</reason>"
            + "</sharestatusnotify>");
        return 0;
    }

    synchronized int stop(BelteRexSdkJni sdk) {
        if (status != ShareStatus.SHARING) {
            refuse(sdk, ERR_SHARE_STOP);
            return 0;
        }
        status = ShareStatus.CONNECTED;
        pages.removeIf("Projection"::equals);
        answer(sdk, ON_STOP, "");
        answer(sdk, ON_SHARE_STATUS, "<sharestatusnotify><sharestatus>CONNECTED</sharestatus><reason>0</reason>"
            + "</sharestatusnotify>");
        return 0;
    }

    /** The connected phone binds its renderer: mirroring starts, and the phone is told the device's status and clients. */
    synchronized int startMirror(BelteRexSdkJni sdk) {
        if (connected != sdk) {
            return ERR_CONNECT;
        }
        mirroring = true;
        answer(sdk, ON_MIRROR_STATUS, deviceStatus());
        answer(sdk, ON_CLIENT_LIST, clientList());
        return 0;
    }

    synchronized int stopMirror(BelteRexSdkJni sdk) {
        mirroring = false;
        answer(sdk, ON_STOP_MIRROR, "");
        answer(sdk, ON_CLIENT_LIST, clientList());
        return 0;
    }

    /** The mirroring phone's Home shows the device's home page; its Back returns to the page shown before. */
    synchronized int backHome(BelteRexSdkJni sdk) {
        if (!mirroring || connected != sdk) {
            return ERR_CONNECT;
        }
        pages.push("Home");
        return 0;
    }

    synchronized int rollback(BelteRexSdkJni sdk) {
        if (!mirroring || connected != sdk) {
            return ERR_CONNECT;
        }
        if (pages.size() > 1) {
            pages.pop();
        }
        return 0;
    }

    /** The mirroring phone switches the screen it sees: the device mirrors that screen of its two and tells it so. */
    synchronized int switchScreen(BelteRexSdkJni sdk, int index) {
        if (!mirroring || connected != sdk) {
            return ERR_CONNECT;
        }
        if (index == 1 || index == 2) {
            shownScreen = index;
        }
        answer(sdk, ON_SCREEN_SWITCH, String.valueOf(shownScreen));
        return 0;
    }

    synchronized int remoteServiceStatus(BelteRexSdkJni sdk) {
        answer(sdk, ON_REMOTE_STATUS, remoteStatus());
        return 0;
    }

    synchronized int setMicMute(BelteRexSdkJni sdk, boolean mute) {
        micMuted = mute;
        answer(sdk, ON_SET_MIC, "");
        answer(sdk, ON_UPDATE_MIC, String.valueOf(mute));
        if (mirroring) {
            answer(sdk, ON_MIRROR_STATUS, deviceStatus());
        }
        return 0;
    }

    synchronized int setCameraMute(BelteRexSdkJni sdk, boolean mute) {
        cameraMuted = mute;
        answer(sdk, ON_SET_CAMERA, "");
        answer(sdk, ON_UPDATE_CAMERA, String.valueOf(mute));
        if (mirroring) {
            answer(sdk, ON_MIRROR_STATUS, deviceStatus());
        }
        return 0;
    }

    synchronized int setSpeakerMute(BelteRexSdkJni sdk, boolean mute) {
        speakerMuted = mute;
        answer(sdk, ON_SET_SPEAKER, "");
        answer(sdk, ON_UPDATE_SPEAKER, String.valueOf(mute));
        return 0;
    }

    synchronized int setVolume(BelteRexSdkJni sdk, int level) {
        volume = Math.max(0, Math.min(MAX_VOLUME, level));
        answer(sdk, ON_SET_VOLUME, "");
        answer(sdk, ON_UPDATE_VOLUME, String.valueOf(volume));
        return 0;
    }
}
