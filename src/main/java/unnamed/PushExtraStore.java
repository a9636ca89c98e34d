/*
 * Keeps one process-wide instance that holds an in-memory list of counters per key, and reads and
 * writes strings per action in the "mipush_extra" shared preferences. Counter methods lock on the
 * record list and preference methods lock on the instance. Every counter lookup builds a probe
 * PushCounter carrying only the key and compares it with stored records through equals.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushExtraStore {
    private Context mContext;

    private List<PushCounter> mRecords = new ArrayList<PushCounter>();

    private static volatile PushExtraStore sInstance = null;

    /**
     * Keeps the application context when there is one, and falls back to the given context when
     * getApplicationContext returns null.
     */
    private PushExtraStore(Context context) {
        this.mContext = context.getApplicationContext();
        if (this.mContext == null) {
            this.mContext = context;
        }
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context is kept, and
     * the context passed on later calls is ignored.
     */
    public static PushExtraStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushExtraStore.class) {
                if (sInstance == null) {
                    sInstance = new PushExtraStore(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns 0 for an unknown key. Otherwise it returns the count of the first stored record that
     * equals the probe.
     */
    public int getCount(String key) {
        synchronized (this.mRecords) {
            PushCounter push = new PushCounter();
            push.key = key;
            if (!this.mRecords.contains(push)) {
                return 0;
            }

            for (PushCounter item : this.mRecords) {
                if (item.equals(push)) {
                    return item.count;
                }
            }
            return 0;
        }
    }

    /**
     * The action's enum name is the preference key. An empty string comes back when nothing was
     * stored for that action.
     */
    public synchronized String getExtra(PushActionType action) {
        return this.mContext.getSharedPreferences("mipush_extra", 0).getString(action.name(), "");
    }

    /**
     * apply saves asynchronously, but the in-memory preferences already hold the new value, so a
     * following getExtra sees it.
     */
    public synchronized void putExtra(PushActionType action, String extra) {
        this.mContext.getSharedPreferences("mipush_extra", 0).edit()
                .putString(action.name(), extra)
                .apply();
    }

    /**
     * Resets the key's counter to 0. Any equal record is removed and a fresh one is appended, so
     * the key moves to the end of the list.
     */
    public void insertRecord(String key) {
        synchronized (this.mRecords) {
            PushCounter push = new PushCounter();
            push.count = 0;
            push.key = key;
            if (this.mRecords.contains(push)) {
                this.mRecords.remove(push);
            }
            this.mRecords.add(push);
        }
    }

    public boolean containsRecord(String key) {
        synchronized (this.mRecords) {
            PushCounter push = new PushCounter();
            push.key = key;
            if (!this.mRecords.contains(push)) {
                return false;
            }
            return true;
        }
    }


    /**
     * Increments the matching stored record, or a fresh PushCounter when none matches. Either way
     * the record is removed and appended again, moving it to the end of the list. Example: after
     * insertRecord the count is 0; two calls here find that same record and raise it to 1, then 2.
     */
    public void incrementRecord(String key) {
        synchronized (this.mRecords) {
            PushCounter item = new PushCounter();
            item.key = key;
            if (this.mRecords.contains(item)) {
                for (PushCounter existing : this.mRecords) {
                    if (item.equals(existing)) {
                        item = existing;
                        break;
                    }
                }
            }
            item.count++;
            // remove deletes the first element equal to item, which is item itself when it was
            // found above. For a new key nothing is removed before item is appended.
            this.mRecords.remove(item);
            this.mRecords.add(item);
        }
    }

    public void removeRecord(String key) {
        synchronized (this.mRecords) {
            PushCounter item = new PushCounter();
            item.key = key;
            if (this.mRecords.contains(item)) {
                this.mRecords.remove(item);
            }
        }
    }
}
