/*
 * Keeps one process-wide receiver for system locale-change broadcasts, and register attaches that
 * single instance to a context. On each broadcast it sends the current locale tag to the native
 * conference SDK and refreshes attendee name formatting. It then walks the listener list, only for
 * locale-changed intents.
 */
package com.huawei.hwmbiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hwmsdk.NativeSDK;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LanguageUtil;
import unnamed.NullCast;
import unnamed.ErrorLogHelper;
import unnamed.AttendeeNameFormatter;

public class LocaleChangeReceiver extends BroadcastReceiver {

    private static final String TAG = LocaleChangeReceiver.class.getSimpleName();

    /**
     * A copy-on-write list, so the iteration in notifyListeners runs over a snapshot and is not
     * disturbed by concurrent adds or removes.
     */
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Holder idiom: the JVM creates INSTANCE on first access to this class, which is thread-safe
     * without explicit locking.
     */
    private static class InstanceHolder {
        private static final LocaleChangeReceiver INSTANCE = new LocaleChangeReceiver();

        static LocaleChangeReceiver getInstance() {
            return INSTANCE;
        }
    }

    private void notifyListeners(Locale locale) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            NullCast.checkIsNull(it.next());
        }
    }

    public static void register(Context context) {
        // A null context is ignored, and the receiver stays unregistered.
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(InstanceHolder.getInstance(), filter);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorLogHelper.logError(TAG, "receive locale change event!");

        // The language update and the name refresh run for every delivered intent, before the
        // action check below.
        NativeSDK.getConfMgrApi().setLocalLanguage(LanguageUtil.getLocaleTag(LanguageUtil.getLocale(context)));
        AttendeeNameFormatter.refresh();

        // getAction() must be non-null here or this line throws; only ACTION_LOCALE_CHANGED
        // reaches the listener walk.
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            notifyListeners(LanguageUtil.getLocale(context));
        }
    }

}
