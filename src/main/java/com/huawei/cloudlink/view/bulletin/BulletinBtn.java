package com.huawei.cloudlink.view.bulletin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The bulletin entry in the home page header. The home page shows it only on the meetings tab and
 * calls onHomeResume each time it comes back to the front. The tree holds no bulletin source, so
 * there are no notices to load and the entry stays empty.
 */
public class BulletinBtn extends FrameLayout {

    public BulletinBtn(@NonNull Context context) {
        super(context);
    }

    public BulletinBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletinBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the home page's onResume; with no bulletin source there is nothing to refresh.
     */
    public void onHomeResume() {
    }
}
