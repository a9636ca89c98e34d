/*
 * Runs as a foreground service for as long as it exists. onCreate creates a silent, low-importance
 * notification channel on API 26+, then calls startForeground with a notification that shows the
 * app name and the calling text and opens LauncherActivity when tapped. onDestroy clears both
 * texts and removes the notification with stopForeground(true). A failure of either call is logged
 * and not rethrown.
 */
package com.huawei.weLink;

import com.huawei.CloudLink.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import com.huawei.cloudlink.launcher.LauncherActivity;
import unnamed.ErrorLogHelper;

public class ForegroundService extends Service
{
    private static final String TAG = "ForegroundService";
    /**
     * Must match the id given to the builder in buildNotification, because on API 26+ the
     * notification is posted to the channel with this id.
     */
    private String channelId = "cloudlink_channelId";
    private String channelName = "cloudlink_channelName";
    private String appName = "";
    private String callingText = "";
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate()
    {
        ErrorLogHelper.logInfo(TAG, TAG + " enter onCreate ");
        super.onCreate();
        // 启动前台服务
        setupForegroundService();
    }

    /**
     * 构建通知消息
     *
     * @param title   标题
     * @param content 内容
     * @return Notification
     */
    private Notification buildNotification(String title, String content)
    {
        Intent notificationIntent = new Intent(getApplicationContext(), LauncherActivity.class);
        // NEW_TASK is needed because the activity is launched from a service context, outside any
        // task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // intent on each build.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder b = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            b.setChannelId(channelId);
        }

        return b.build();
    }

    /**
     * 启动前台服务
     */
    private void setupForegroundService()
    {
        ErrorLogHelper.logInfo(TAG, TAG + " enter setForeGroundService ");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            // The channel has no sound, so posting the notification is silent.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        callingText = getString(R.string.calling);
        appName = getString(R.string.weLink);
        try
        {
            // The notification id is 1; startForeground requires a non-zero id.
            startForeground(1, buildNotification(appName, callingText));
        }
        catch (Exception e)
        {
            ErrorLogHelper.logError(TAG, TAG + " startForeground error e: " + e.toString());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Keeps the platform's default restart behaviour for this service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        ErrorLogHelper.logInfo(TAG, TAG + " enter onDestroy ");
        super.onDestroy();
        callingText = "";
        appName = "";
        try
        {
            stopForeground(true);
        }
        catch (Exception e)
        {
            ErrorLogHelper.logError(TAG, TAG + " stopForeground e: " + e);
        }
    }
}
