/*
 * Builds message ids from a random four-character prefix, made once and kept in a static field,
 * followed by a rising counter. It also makes 32-character random ids and shortens long ids for
 * logs.
 */
package unnamed;

import android.text.TextUtils;

public abstract class PacketIds {
    private static String idPrefix = "";
    private static long sequence;

    /**
     * 获取下一个消息Id
     *
     * @return 消息Id
     */
    public static String nextId() {
        if (TextUtils.isEmpty(idPrefix)) {
            idPrefix = StringHelper.generateRandomString(4);
        }
        // For example, with prefix abcd the successive ids are abcd0, abcd1, abcd2.
        return idPrefix + sequence++;
    }

    public static String blockIdForLog(String packetId) {
        String id = packetId;
        // Empty ids or ids under 32 characters are returned unchanged; longer ones lose their
        // first eight characters and gain a BlockId_ prefix, so a 32-character id becomes BlockId_
        // plus its last 24 characters.
        if (!TextUtils.isEmpty(packetId) && packetId.length() >= 32) {
            try {
                id = "BlockId_" + packetId.substring(8);
            } catch (Exception exception) {
                ErrorLogHelper.logError("PacketIds", "Exception occurred when filtering registration packet id for log. " + exception);
                id = "UnexpectedId";
            }
        }
        return id;
    }

    public static String randomId() {
        return StringHelper.generateRandomString(32);
    }

}
