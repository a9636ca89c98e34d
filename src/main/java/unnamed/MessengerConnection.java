/*
 * ServiceConnection for a MessengerClient. On connect, it wraps the binder in a Messenger, clears
 * the binding flag, sends each queued message in queue order and empties the queue. On disconnect,
 * it clears the messenger and the flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;

class MessengerConnection implements ServiceConnection {
    final MessengerClient owner;

    MessengerConnection(final MessengerClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // Synchronizes on the owner, so the drain and clear run as one step relative to other code
        // locked on the same owner.
        synchronized (this.owner) {
            this.owner.serviceMessenger = new Messenger(service);
            this.owner.binding = false;
            // Flush the messages queued while the service was not yet bound
            for (final Message message : (List<Message>) this.owner.pendingMessages) {
                try {
                    this.owner.serviceMessenger.send(message);
                }
                catch (RemoteException ex) {
                    ErrorLogHelper.logError("MessengerConnection", "" + ex);
                }
            }
            this.owner.pendingMessages.clear();
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        this.owner.serviceMessenger = null;
        this.owner.binding = false;
    }
}
