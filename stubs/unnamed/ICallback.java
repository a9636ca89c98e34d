// Stand-in for the callback interface of the vendor's 5G kit SDK (not served by any registry).
// The agent service it talks to is not available on this machine; replies that reach the Stub are
// handed to the client's Heartbeat dispatcher.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

public interface ICallback extends IInterface {
    void onResponse(InteractionResponse response);

    abstract class Stub extends Binder implements ICallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onResponse(InteractionResponse response) {
            Heartbeat.getInstance().post(response);
        }
    }
}
