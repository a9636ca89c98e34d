/*
 * Lazily created singleton that owns the app's notification channels and the current ongoing
 * notification. init stores the context and channel texts. On API 26 and above it deletes a list
 * of other channel ids, then creates a high-importance default channel and a low-importance normal
 * channel. setNotification picks a channel from a level and builds a notification from a
 * PendingIntentInfo. getNotification returns that notification or a generic "WeLink" one, and
 * release clears it. ensureInitialized re-runs init with the stored context, which lets channel
 * setup be retried after it threw.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationHelper {
    private static final String TAG = "yo2";
    /**
     * Created under the class lock in getInstance.
     */
    private static NotificationHelper helper;
    /**
     * This id and defaultChannelId are static, and init overwrites both with the caller's ids, so
     * every instance method uses the ids from the latest init.
     */
    private static String normalChannelId = "cloudlink_channelId_normal";
    public static String defaultChannelId = "cloudlink_channelId";
    /**
     * Ids deleted on each successful pass through init's channel setup. The list grows by the two
     * built-in ids when init receives a different default id.
     */
    private static String[] channelIds = new String[]{"HWNotificationManager_None", "my_channel_01", "HWNotificationManager_Default", "HWNotificationManager_Low"};

    private Context context;
    private String channelName;
    private String channelDescription;
    private Notification notification;
    private String currentChannelId;
    /**
     * Becomes true only after channel setup succeeds on API 26 and above, or on older versions
     * once a non-null context is given.
     */
    private boolean initialized = false;
    private NotificationManager notificationManager;

    private NotificationHelper() {
    }

    /**
     * Returns null when init has never stored a context. A null bundle still produces a
     * notification, using the fallback text on the same channel.
     */
    private Notification buildNotification(PendingIntentInfo bundle, String channelId) {
        if (this.context == null) {
            return null;
        }
        if (bundle == null) {
             return buildFallbackNotification(channelId);
        }

        ErrorLogHelper.logError(TAG," getNotification message == " + bundle.toString() + " channelId == " + channelId);
        Notification.Builder builder = new Notification.Builder(this.context);
        if (bundle.getPendingIntent() != null) {
            builder.setContentIntent(bundle.getPendingIntent());
        }
        builder.setContentTitle(bundle.getTitle());
        builder.setContentText(bundle.getContent());
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(bundle.getIconRes());
        // Priority and category apply to devices below API 26; from 26 on, the channel's
        // importance decides how the notification is shown.
        builder.setPriority( Notification.PRIORITY_HIGH);
        builder.setCategory("call");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        Notification build = builder.build();
        // Set after build so the notification plays the default sound.
        build.defaults = Notification.DEFAULT_SOUND;
        return build;
    }

    /**
     * Channels are created only if missing, so a channel that already exists keeps its settings.
     * Null texts become "". The second channel takes channelDescription as its name.
     */
    private void createChannels(NotificationManager notifyManager, String channelName, String channelDescription, String defaultId, String normalId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelName == null) {
                channelName = "";
            }
            if (!NotificationChannels.hasChannel(notifyManager, defaultId)) {
                NotificationChannel channel = ChannelFactory.createChannel(defaultId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLightColor(Color.GREEN);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notifyManager.createNotificationChannel(channel);
            }
            if (!NotificationChannels.hasChannel(notifyManager, normalId)) {
                if (channelDescription == null) {
                    channelDescription = "";
                }
                notifyManager.createNotificationChannel(ChannelFactory.createChannel(normalId, channelDescription, NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /**
     * Level 3 or higher maps to the high-importance default channel; for example, level 2 gives
     * the low-importance normal channel. currentChannelId is only logged here, not read.
     */
    private String getChannelIdForLevel(int level) {
        ErrorLogHelper.logError(TAG," getChannelId level == " + level + " ChannelId == " + currentChannelId);
        if (level >= 3) {
            return defaultChannelId;
        }

        return normalChannelId;
    }

    /**
     * Runs ensureInitialized first so the channels exist, but still returns null when no context
     * was ever stored.
     */
    private Notification buildDefaultNotification() {
        ErrorLogHelper.logError(TAG," getDefaultNotification ");
        ensureInitialized();
        if (this.context == null) {
            return null;
        }

        String title = "进行中";
        Notification.Builder builder = new Notification.Builder(this.context);
        builder.setContentTitle("WeLink");
        builder.setContentText(title);
        builder.setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Stores the fallback so later calls reuse the normal channel until release or
            // setNotification changes it.
            if (TextUtils.isEmpty(this.currentChannelId)) {
                this.currentChannelId = normalChannelId;
            }
            builder.setChannelId(this.currentChannelId);
        }

        Notification build = builder.build();
        build.defaults = Notification.DEFAULT_SOUND;
        return build;
    }

    /**
     * Its only caller, buildNotification, has already checked that context is non-null, so there
     * is no null check here.
     */
    private Notification buildFallbackNotification(String channelId) {
        ErrorLogHelper.logError(TAG," getDefaultNotification ");
        ensureInitialized();

        String title = "进行中";
        Notification.Builder builder = new Notification.Builder(this.context);
        builder.setContentTitle("WeLink");
        builder.setContentText(title);
        builder.setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }

        Notification build = builder.build();
        build.defaults = Notification.DEFAULT_SOUND;
        return build;
    }

    /**
     * The lock ensures that concurrent first calls create only one instance.
     */
    public static NotificationHelper getInstance() {
        synchronized (NotificationHelper.class) {
            if (helper == null) {
                helper = new NotificationHelper();
            }
        }
        return helper;
    }

    /**
     * Always true below API 26. On 26 and above it is false when init has not set the manager,
     * when the default channel does not exist, or when its importance is NONE, for example after
     * the user turned the channel off.
     */
    public boolean isChannelEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager == null ? null : notificationManager.getNotificationChannel(defaultChannelId);
            if (channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                ErrorLogHelper.logError(TAG,"notification channel is enable");
                return true;
            }
            ErrorLogHelper.logError(TAG,"notification channel is diable");
            return false;
        }
        return true;
    }

    /**
     * Does nothing without a stored context, and context is only stored by init. This retries an
     * init whose channel setup threw, using the saved texts and the current static ids.
     */
    void ensureInitialized() {
        ErrorLogHelper.logError(TAG, "checkInit. hasInit:" + this.initialized + " context:" + this.context);
        if (!this.initialized) {
            Context context = this.context;
            if (context != null) {
                init(context, this.channelName, this.channelDescription, defaultChannelId, normalChannelId);
            }
        }
    }

    public Notification getNotification() {
        return this.notification == null ? buildDefaultNotification() : this.notification;
    }

    /**
     * Once initialized, later calls return at once and ignore their arguments. A null context
     * stores nothing and leaves the helper uninitialized.
     */
    public void init(Context context, String channelName, String channelDescription, String defaultId, String normalId) {
        StringBuilder sb = new StringBuilder();
        sb.append("init ");
        sb.append("start!");
        ErrorLogHelper.logError(TAG, sb.toString());
        if (this.initialized) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("init : hasInit == ");
            sb2.append(this.initialized);
            ErrorLogHelper.logError( TAG,sb2.toString());
            return;
        }
        if (context != null) {
            this.context = context;
            this.channelName = channelName;
            this.channelDescription = channelDescription;
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ErrorLogHelper.logError(TAG,"init : the VERSION is after VERSION_CODES.O !");
                // Compares against the current static default. When ensureInitialized retries
                // init, it passes defaultChannelId itself, so the built-in ids are not appended a
                // second time.
                if (!defaultChannelId.equals(defaultId)) {
                    List idList = new ArrayList(Arrays.asList(channelIds));
                    idList.add("cloudlink_channelId");
                    idList.add("cloudlink_channelId_normal");
                    channelIds = (String[]) idList.toArray(new String[idList.size()]);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("init : his");
                    sb3.append(channelIds.length);
                    ErrorLogHelper.logError(TAG, sb3.toString());
                }
                // Updated before channel setup, so a retry after a failure passes these same ids
                // back in.
                defaultChannelId = defaultId;
                normalChannelId = normalId;
                try {
                    // Deletion runs before creation, so the new channels are made after the listed
                    // ids are removed.
                    NotificationChannels.deleteChannels(this.notificationManager, channelIds);
                    createChannels(this.notificationManager, channelName, channelDescription, defaultId, normalId);
                } catch (Exception e) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("init channel error:");
                    sb4.append(e.toString());
                    ErrorLogHelper.logWarning(TAG, sb4.toString());
                    return;
                }
            }
            this.initialized = true;
        }
    }

    /**
     * Initialization is kept. The next getNotification therefore builds the generic notification
     * on the normal channel.
     */
    public void release() {
        ErrorLogHelper.logError(TAG," release !");
        this.notification = null;
        this.currentChannelId = null;
    }

    /**
     * The stored notification is null if no context was ever provided.
     */
    public void setNotification(PendingIntentInfo intentInfo, int i) {
        ErrorLogHelper.logError(TAG," setNotification notification = " + intentInfo + " level = " + i);
        ensureInitialized();
        this.currentChannelId = getChannelIdForLevel(i);
        this.notification = buildNotification(intentInfo, this.currentChannelId);
    }
}
