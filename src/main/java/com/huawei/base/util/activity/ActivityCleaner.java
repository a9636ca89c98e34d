package com.huawei.base.util.activity;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Lets go of a destroyed screen's views, so that nothing that outlives the screen (a web view's
 * threads, a pending callback) keeps them and the screen with them.
 */
public final class ActivityCleaner {
    private ActivityCleaner() {
    }

    public static void clean(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.removeAllViews();
        }
    }
}
