/*
 * Receiver contract for a push data message, delivered with the Android context and the
 * data-message callback service.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

public interface PushDataCallback {
    void onDataMessage(Context context, BaseMode baseMode, IDataMessageCallBackService iDataMessageCallBackService);
}
