/*
 * A Callable that, when run, returns String.valueOf of the a_2.a result for the stored context and
 * identity.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

class RegIdCallable implements Callable {

    final PushManager pushManager;
    final Context context;
    final String identity;

    RegIdCallable(PushManager pushManager, Context context, String identity) {
        this.pushManager = pushManager;
        this.context = context;
        this.identity = identity;
    }

    public String getRegId() {
        return String.valueOf(com.xiaomi.push.service.a_2.a(context, identity));
    }

    @Override
    public Object call() {
        return getRegId();
    }

}
