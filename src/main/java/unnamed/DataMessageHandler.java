/*
 * Receives push data messages and, for type 4103 only, casts them to DataMessage and hands them to
 * the callback service through ThreadUtils.execute.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

public class DataMessageHandler implements PushDataCallback {
    @Override
    public void onDataMessage(final Context context, BaseMode baseMode, final IDataMessageCallBackService mIDataMessageCallBackService) {
        // A null message is dropped silently.
        if(baseMode ==null){
            return;
        }
        // Messages of any other type are ignored.
        if(baseMode.getType() == 4103){
            final DataMessage dataMessage = (DataMessage)baseMode;
            // Without a callback service the message is dropped.
            if (mIDataMessageCallBackService != null ) {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        mIDataMessageCallBackService.processMessage(context, dataMessage);
                    }
                });
            }
        }
    }
}
