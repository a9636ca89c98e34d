/*
 * Dispatches push data messages carried by an intent. The context, intent and callback service are
 * checked first, and any null is logged and ends the call. The rest runs on TaskExecutor:
 * MessageParser turns the intent into messages, and each non-null message goes to every non-null
 * data-message callback registered with PushServiceManager, along with the given service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

import java.util.Iterator;
import java.util.List;

public class MessageIntentParser {
    public static void parseIntent2(Context context, Intent intent,
                                    IDataMessageCallBackService iDataMessageCallBackService) {
        if (context == null) {
            ErrorLogHelper.logError("MessageIntentParser", "context is null , please check param of parseIntent()");
            return;
        }
        if (intent == null) {
            ErrorLogHelper.logError("MessageIntentParser", "intent is null , please check param of parseIntent()");
            return;
        }
        if (iDataMessageCallBackService == null) {
            ErrorLogHelper.logError("MessageIntentParser", "callback is null , please check param of parseIntent()");
            return;
        }

        // Parsing and dispatch run on the executor, so the caller returns before any callback
        // fires.
        TaskExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable

            public void run() {
                List<BaseMode> parseMessages;

                List callbacks;
                parseMessages = MessageParser.parseMessages(context, intent);
                // A null parse result dispatches nothing.
                if (parseMessages == null) {
                    return;
                }
                for (BaseMode baseMode : parseMessages) {
                    if (baseMode != null) {
                        // The callback list is fetched again for each message.
                        callbacks = PushServiceManager.getInstance().getDataMessageCallbacks();
                        Iterator it = callbacks.iterator();
                        while (it.hasNext()) {
                            PushDataCallback pushDataCallback = (PushDataCallback) it.next();
                            if (pushDataCallback != null) {
                                pushDataCallback.onDataMessage(context, baseMode, iDataMessageCallBackService);
                            }
                        }
                    }
                }
            }
        });
    }
}
