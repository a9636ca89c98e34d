/*
 * Turns an incoming Intent into a list of message objects by decoding its numeric type and letting
 * each registered PushMessageParser try to parse it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageParser implements PushMessageParser {
    /**
     * @param context 上下文
     * @param msg     intent
     * @return 解析得到的消息列表，intent 为空时返回 null
     */
    public static List parseMessages(Context context, Intent msg) {
        if (msg == null) {
            return null;
        }
        int type;
        try {
            String strType = msg.getStringExtra("type");
            // The type extra is decrypted with DesDecryptUtil and parsed as an int; any exception
            // from either step falls back to 4096 and is logged.
            type = Integer.parseInt(DesDecryptUtil.decrypt(strType));
        } catch (Exception e) {
            type = 4096;
            ErrorLogHelper.logError("MessageParser", "MessageParser--getMessageByIntent--Exception:" + e.getMessage());
        }
        ErrorLogHelper.logDebug("MessageParser", "MessageParser--getMessageByIntent--type:" + type);
        List result = new ArrayList();
        // Parsers are asked in registry order; null parsers and null results are skipped, so the
        // list may be empty but is never null here.
        for (PushMessageParser parser : (List<PushMessageParser>) PushClientManager.getInstance().getParsers()) {
            if (parser != null) {
                BaseMode mode = parser.parseMessage(context, type, msg);

                if (mode != null) {
                    result.add(mode);
                }
            }
        }
        return result;
    }
}
