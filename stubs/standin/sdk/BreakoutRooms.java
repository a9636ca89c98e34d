package standin.sdk;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the breakout rooms that the host's console opens in a meeting held by the
 * native-SDK stand-in: the rooms by ID, who is assigned to which, who is in which, who asks for
 * help, and the rooms' state (BreakoutConfStatus: 2 open, 3 closing).
 */
final class BreakoutRooms {
    /** Room names by room ID. */
    final Map<String, String> names = new LinkedHashMap<>();

    /** The room each attendee (userId) is assigned to. */
    final Map<Integer, String> assigned = new LinkedHashMap<>();

    /** The room each attendee is in; an attendee in none is in the main meeting. */
    final Map<Integer, String> in = new LinkedHashMap<>();

    final Set<Integer> askingHelp = new HashSet<>();

    int status = 2;

    final long startTime = System.currentTimeMillis() / 1000;

    /** The room the attendee is in, "" for the main meeting. */
    String roomOf(int userId) {
        return in.getOrDefault(userId, "");
    }
}
