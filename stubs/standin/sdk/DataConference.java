package standin.sdk;

import com.huawei.media.data.Conference;
import com.huawei.media.data.MultiCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the data-conference engine (the native library behind com.huawei.media.data.Conference)
 * and the data-conference server that it reaches: the app's client joins a meeting's data conference,
 * loads its components and takes and gives back the screen-share token; another client (a Participant)
 * shares its screen. It answers through Conference.multicallback on its own thread, as the engine does,
 * and carries no pixels.
 */
public final class DataConference {
    private static final DataConference INSTANCE = new DataConference();

    /** A client's user ID in the data conference: its meeting user ID above 0x10000, as the app counts its own. */
    static int dataUserId(int userId) {
        return 0x10000 + userId;
    }

    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-data-conf");
        thread.setDaemon(true);
        return thread;
    });

    /** The app's conferences by handle: the meeting (conference ID) and the app's user ID in it. */
    private final Map<Integer, int[]> conferences = new HashMap<>();

    /** Who holds the screen-share token, by conference ID. */
    private final Map<Integer, Integer> screenToken = new HashMap<>();

    private int lastHandle = 0x7100;

    private DataConference() {
    }

    static DataConference get() {
        return INSTANCE;
    }

    synchronized int create(String confNew) {
        lastHandle++;
        conferences.put(lastHandle, new int[] {number(confNew, "confID"), number(confNew, "userID")});
        return lastHandle;
    }

    synchronized int command(int handle, int command, String xml) {
        int[] conf = conferences.get(handle);
        if (conf == null) {
            return 1;
        }
        if (command == 100) {
            // joined (result 0)
            callback(handle, 1001, 0, 0, "");
        } else if (command == 109) {
            // each component of the bit set loads (result 0)
            int components = number(xml, "intparam");
            for (int component : new int[] {2, 512, 1024}) {
                if ((components & component) != 0) {
                    callback(handle, 1031, 0, component, "");
                }
            }
        } else if (command == 608 && !Integer.valueOf(conf[1]).equals(screenToken.get(conf[0]))) {
            // the screen share starts: the engine takes the token for the app
            token(conf[0], conf[1], true);
        } else if (command == 136 && number(xml, "tokenType") == 1) {
            if (number(xml, "operType") == 1) {
                token(conf[0], conf[1], true);
            } else if (Integer.valueOf(conf[1]).equals(screenToken.get(conf[0]))) {
                token(conf[0], conf[1], false);
            }
        }
        return 0;
    }

    synchronized int release(int handle) {
        int[] conf = conferences.remove(handle);
        if (conf != null && Integer.valueOf(conf[1]).equals(screenToken.get(conf[0]))) {
            screenToken.remove(conf[0]);
        }
        return 0;
    }

    /** The data user ID of whoever shares a screen in the meeting, or null. */
    synchronized Integer sharer(String confId) {
        return screenToken.get(Integer.parseInt(confId));
    }

    /** Another client takes the token and shares its screen (start), or stops and gives the token back. */
    synchronized void share(String confId, int userId, boolean start) {
        int conf = Integer.parseInt(confId);
        if (start == Integer.valueOf(userId).equals(screenToken.get(conf))) {
            return;
        }
        token(conf, userId, start);
        for (Map.Entry<Integer, int[]> joined : conferences.entrySet()) {
            if (joined.getValue()[0] == conf) {
                if (start) {
                    // the screen-share component is the one that shows (2), its state is viewing (1), a key frame
                    // and the first screen data follow
                    callback(joined.getKey(), 1004, 2, 0, "");
                    callback(joined.getKey(), 2121, 0, 1, "<MSG><action>0</action></MSG>");
                    callback(joined.getKey(), 2115, 0, 0, "");
                    callback(joined.getKey(), 2111, 0, 0, "");
                } else {
                    callback(joined.getKey(), 2121, 0, 0, "<MSG><action>0</action></MSG>");
                }
            }
        }
    }

    /**
     * The sharer begins (on) or ends its annotation, as the app's own client does with commands 684 and 604: the
     * engine tells each viewer the share's state again, with action 512 while the viewers may annotate too.
     */
    synchronized void annotate(String confId, int userId, boolean on) {
        int conf = Integer.parseInt(confId);
        if (!Integer.valueOf(userId).equals(screenToken.get(conf))) {
            return;
        }
        for (Map.Entry<Integer, int[]> joined : conferences.entrySet()) {
            if (joined.getValue()[0] == conf) {
                callback(joined.getKey(), 2121, 0, 1, "<MSG><action>" + (on ? 512 : 0) + "</action></MSG>");
            }
        }
    }

    /** The token moves to the user (owner, message type 2) or the user gives it back (3); every client hears it. */
    private void token(int conf, int userId, boolean take) {
        if (take) {
            screenToken.put(conf, userId);
        } else {
            screenToken.remove(conf);
        }
        String cookie = "<MSG><msgtype>" + (take ? 2 : 3) + "</msgtype><tokentype>1</tokentype><userid>" + userId
            + "</userid><usertype>0</usertype><result>0</result></MSG>";
        for (Map.Entry<Integer, int[]> joined : conferences.entrySet()) {
            if (joined.getValue()[0] == conf) {
                callback(joined.getKey(), 3000, 0, 0, cookie);
            }
        }
    }

    private void callback(int handle, int type, int value1, long value2, String cookie) {
        engineThread.execute(() -> Conference.getInstance().multicallback(handle, type, value1, value2, cookie, null));
    }

    private static int number(String xml, String tag) {
        Matcher matcher = Pattern.compile("<" + tag + ">(-?\\d+)</" + tag + ">").matcher(xml == null ? "" : xml);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /** Shadow of the engine's natives that the app's data conference calls; the others answer 0. */
    @Implements(Conference.class)
    public static class ShadowConference {
        @Implementation
        public int confMultiNew(MultiCallback callback, String types, int pipeId, byte[] destIp) {
            return get().create(types);
        }

        @Implementation
        public int confHandleMsg(int handleId, int callId, String msg, byte[] content) {
            return get().command(handleId, callId, msg);
        }

        @Implementation
        public int confRelease(int handleId) {
            return get().release(handleId);
        }
    }
}
