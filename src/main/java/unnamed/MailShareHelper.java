package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 *  邮箱相关类
 */
public class MailShareHelper {
    private static final String TAG = MailShareHelper.class.getSimpleName();

    /**
     * 分享到邮箱
     *
     * @param title 标题
     * @param content 内容
     * @param context Context
     * @param fileName 附件文件路径
     * @return 是否唤起邮箱成功
     */
    public static boolean shareFileByMail(String title, String content, Context context, String fileName) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置分享邮件
        intent.setType("application/octet-stream");

        // 设置邮件标题
        intent.putExtra(Intent.EXTRA_SUBJECT, title);

        // 设置邮件内容
        intent.putExtra(Intent.EXTRA_TEXT, content);

        File shareFile = new File(fileName);
        Uri uri = Uri.parse("file://" + shareFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: package com.x gives authority com.x.fileprovider, which must match a
            // provider the app declares for the file URI to resolve.
            String authority = context.getPackageName() + ".fileprovider";
            uri = UtReporter.getFileProvider().getFileUri(context, authority, shareFile);
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        result = ActivityNavigator.startActivity(context, Intent.createChooser(intent, "请选择邮件发送软件"));
        ErrorLogHelper.logError(TAG, "shareToMailWithFile result : " + result);
        return result;
    }
}
