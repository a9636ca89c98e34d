/*
 * Implements PushService by passing getRegId and register on to the imported push SDK classes. It
 * uses the Context given at construction and the caller's arguments unchanged.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.p;
import com.xiaomi.mipush.sdk.x;

public class MiPushTokenProvider implements PushService {
    private Context context;

    public MiPushTokenProvider(Context context){
        this.context = context;
    }

    @Override
    public String getRegId() {
        return x.c(context).t();
    }

    @Override
    public void register(NotificationHandler handler, MessageType warningType, PushListener3 listener) {
        p.h(context).z(handler,warningType,listener);
    }
}
