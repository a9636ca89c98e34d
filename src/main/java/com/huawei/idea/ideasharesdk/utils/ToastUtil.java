package com.huawei.idea.ideasharesdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the projection SDK's screens.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
